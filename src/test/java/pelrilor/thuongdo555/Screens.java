package pelrilor.thuongdo555;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens the screens as the app does: each with the intent that the screen before it sends. */
final class Screens {
	private Screens() {
	}

	/** The destination menu, as a touch on the map opens it. */
	static Level2ViewController menu(String province) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Level2ViewController.class);
		intent.putExtra("province", province);
		return Robolectric.buildActivity(Level2ViewController.class, intent).setup().get();
	}

	/** Clicks the view and opens the screen that the click starts, which must be a next. */
	static <T extends Activity> T open(View view, Class<T> next) {
		view.performClick();
		Intent intent = shadowOf((Activity) view.getContext()).getNextStartedActivity();
		assertEquals(next.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(next, intent).setup().get();
	}

	/** The row of a list, thumbnail and name, whose name is given. */
	static TableRow entry(ViewGroup list, String name) {
		for (int i = 0; i < list.getChildCount(); i++) {
			if (list.getChildAt(i) instanceof TableLayout) {
				TableRow row = (TableRow) ((TableLayout) list.getChildAt(i)).getChildAt(0);
				if (((TextView) row.getChildAt(1)).getText().toString().equals(name)) {
					return row;
				}
			}
		}
		throw new AssertionError("no entry " + name);
	}

	/** The detail screen of an entry: the province's menu, its button, then a tap on the name. */
	static <T extends Activity> T detail(String province, int button, String name, Class<T> screen) {
		Level3Others list = open(menu(province).findViewById(button), Level3Others.class);
		return open(entry((ViewGroup) list.findViewById(R.id.level3otherslinear), name).getChildAt(1), screen);
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static boolean shown(Activity screen, int id) {
		return screen.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/** Sets one field of the rows with the given name in the shipped database. */
	static void update(String table, String column, String value, String nameColumn, String name) {
		ContentValues values = new ContentValues();
		values.put(column, value);
		new DataBaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase()
				.update(table, values, nameColumn + " = ?", new String[] { name });
	}
}
