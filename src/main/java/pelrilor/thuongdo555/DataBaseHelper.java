package pelrilor.thuongdo555;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the travel database, and on first use makes its tables from the data files in assets:
 * one tab-separated file a table, named after it, whose header row names the columns.
 */
public class DataBaseHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "travel.db";
	private static final int DB_VERSION = 1;
	private static final String[] TABLES = { "ZTBLCITYINFO", "ZTBLTRAVELAREA", "ZTBLRELAX",
			"ZTBLHOTEL", "ZTBLRESTAURANT", "ZTBLTRAFFIC" };
	private final Context context;

	public DataBaseHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		for (String table : TABLES) {
			try {
				loadTable(db, table);
			} catch (IOException e) {
				throw new SQLException("Cannot read the data of " + table, e);
			}
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// There is only the first version.
	}

	/**
	 * Columns are declared TEXT: the screens compare them with bare numbers such as
	 * ZCITYCODE = 5, which TEXT affinity turns into text. An empty field is stored as "".
	 */
	private void loadTable(SQLiteDatabase db, String table) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				context.getAssets().open(table + ".tsv"), "UTF-8"));
		try {
			String[] columns = reader.readLine().split("\t");
			StringBuilder create = new StringBuilder("CREATE TABLE " + table + " (");
			for (int i = 0; i < columns.length; i++) {
				create.append(i == 0 ? "" : ", ").append(columns[i]).append(" TEXT");
			}
			db.execSQL(create.append(")").toString());
			String line;
			while ((line = reader.readLine()) != null) {
				String[] fields = line.split("\t", -1);
				ContentValues values = new ContentValues();
				for (int i = 0; i < columns.length; i++) {
					values.put(columns[i], i < fields.length ? fields[i] : "");
				}
				db.insertOrThrow(table, null, values);
			}
		} finally {
			reader.close();
		}
	}
}
