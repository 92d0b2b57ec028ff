/*
 * Shows one traffic entry's details as a label and value table: name, price and help rows with
 * alternating borders, plus an intro text, an image and an "other" row. onCreate reads a table, a
 * WHERE clause and a name from the intent extras, opens the database and calls readDB to load one
 * row. It then fills the views and hides the empty rows. onWindowFocusChanged equalizes row
 * heights after layout, and onDestroy closes the helper.
 */
package pelrilor.thuongdo555;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

public class Level4Traffic extends Activity {

	/**
	 * Owns the connection that readDB queries; onDestroy closes it.
	 */
	private DataBaseHelper mDbHelper;
	private SQLiteDatabase db;
	/**
	 * Table, raw WHERE clause and display name from the intent extras; DBName also fills the name
	 * row and the title.
	 */
	private String DB_TABLE;
	private String DBQuery;
	private String DBName;
	/**
	 * Values of the single row that readDB loads; each stays "" when its column is null or when
	 * the query matches several rows.
	 */
	private String strImage;
	private String strIntroduce;
	private String strPrice;
	private String strHelp;
	private String strOther;
	
	
    public void onCreate(Bundle savedInstanceState) { 
    	super.onCreate(savedInstanceState);
    	this.setContentView(R.layout.level4traffic);
    	strImage = "";
    	strIntroduce = "";
    	strPrice = "";
    	strHelp = "";
    	strOther = "";
    	// Chooses the drawable for the next bordered row: 1 is border1 and any other value is
    	// border2.
    	int border = 2;
    	DB_TABLE = "";
    	DBQuery = "";
    	DBName = "";
    	Bundle bundle = getIntent().getExtras();
    	if (bundle != null){
    		DB_TABLE = bundle.getString("tableName");
    		DBQuery = bundle.getString("strQuery");
    		DBName = bundle.getString("strName");
    		this.setTitle(DBName);
    	}
    	mDbHelper = new DataBaseHelper(this);
		db = mDbHelper.getWritableDatabase();
    	
    	TextView txtTrafficDes = (TextView) findViewById(R.id.txtTrafficDescription);
    	ImageView imgView= (ImageView) findViewById(R.id.Traffic_image);
    	TextView lblTrafficOther = (TextView) findViewById(R.id.lblTrafficOther);
    	TextView txtTrafficOther = (TextView) findViewById(R.id.txtTrafficOther);
    	TextView lblTrafficName = (TextView) findViewById(R.id.lblTrafficName);
    	TextView txtTrafficName = (TextView) findViewById(R.id.txtTrafficName);
    	TextView lblTrafficPrice = (TextView) findViewById(R.id.lblTrafficPrice);
    	TextView txtTrafficPrice = (TextView) findViewById(R.id.txtTrafficPrice);
    	TextView lblTrafficHelp = (TextView) findViewById(R.id.lblTrafficHelp);
    	TextView txtTrafficHelp = (TextView) findViewById(R.id.txtTrafficHelp);

    	
    	WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
    	Display display = wm.getDefaultDisplay();
		float deviceWidth = display.getWidth();
		
		// Labels get a quarter of the display width and values three quarters minus 15 pixels; for
		// example, 720 gives 180 and 525.
		int widthLabel = (int)(deviceWidth/4);
        int widthText = (int)(3*deviceWidth/4) - 15;
        
        txtTrafficName.setWidth(widthText);
        txtTrafficPrice.setWidth(widthText);
        txtTrafficHelp.setWidth(widthText);

        lblTrafficName.setWidth(widthLabel);
        lblTrafficPrice.setWidth(widthLabel);
        lblTrafficHelp.setWidth(widthLabel);

        
        
        // An exception here, such as readDB finding no row, is only logged and leaves the later
        // views untouched.
        try{
	    	readDB();
	    	txtTrafficDes.setText(strIntroduce);
			// Drops the last four characters and lowercases the rest to get a drawable name; a
			// string shorter than four characters becomes an empty name.
			String imageName = strImage.substring(0, Math.max(0, strImage.length() - 4)).toLowerCase();
			int resID = this.getResources().getIdentifier(imageName,"drawable",this.getPackageName());
			imgView.setImageResource(resID);
			
			txtTrafficOther.setText(strOther);
			
			if (strOther.equals("")){
				lblTrafficOther.setVisibility(View.GONE);
				txtTrafficOther.setVisibility(View.GONE);
			}
			
			// The name, price and help rows alternate border1 and border2, and border flips only
			// after a visible row. With border starting at 2 and an empty price, the name row gets
			// border2 and the help row gets border1.
			txtTrafficName.setText(DBName);
			if (border == 1){
				lblTrafficName.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
				txtTrafficName.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
			} else {
				lblTrafficName.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
				txtTrafficName.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
			}
			if (DBName.equals("")){
				lblTrafficName.setVisibility(View.GONE);
				txtTrafficName.setVisibility(View.GONE);
			} else if (border == 1) {
					border = 2;
				} else{
					border = 1;
				}
			
			txtTrafficPrice.setText(strPrice);
			if (border == 1){
				lblTrafficPrice.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
				txtTrafficPrice.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
			} else {
				lblTrafficPrice.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
				txtTrafficPrice.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
			}
			if (strPrice.equals("")){
				lblTrafficPrice.setVisibility(View.GONE);
				txtTrafficPrice.setVisibility(View.GONE);
			} else if (border == 1) {
					border = 2;
				} else{
					border = 1;
				}
			
			txtTrafficHelp.setText(strHelp);
			if (border == 1){
				lblTrafficHelp.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
				txtTrafficHelp.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
			} else {
				lblTrafficHelp.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
				txtTrafficHelp.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
			}
			if (strHelp.equals("")){
				lblTrafficHelp.setVisibility(View.GONE);
				txtTrafficHelp.setVisibility(View.GONE);
			}
		}catch(Exception e){
			 Log.e("", "Loi");
		}
	}
	
	/**
	 * Runs after layout so that measured heights exist; it finds the three bordered pairs again
	 * and gives each label and value the taller of their two heights.
	 */
	public void onWindowFocusChanged(boolean hasFocus){
		super.onWindowFocusChanged(hasFocus);
		
		TextView lblTrafficName = (TextView) findViewById(R.id.lblTrafficName);
    	TextView txtTrafficName = (TextView) findViewById(R.id.txtTrafficName);
    	TextView lblTrafficPrice = (TextView) findViewById(R.id.lblTrafficPrice);
    	TextView txtTrafficPrice = (TextView) findViewById(R.id.txtTrafficPrice);
    	TextView lblTrafficHelp = (TextView) findViewById(R.id.lblTrafficHelp);
    	TextView txtTrafficHelp = (TextView) findViewById(R.id.txtTrafficHelp);

    	
    	setNewHeight(lblTrafficName, txtTrafficName);
    	setNewHeight(lblTrafficPrice, txtTrafficPrice);
    	setNewHeight(lblTrafficHelp, txtTrafficHelp);
		
	}

	/**
	 * Queries DB_TABLE with DBQuery as the raw WHERE clause. If no row matches, it closes the
	 * cursor and throws. Exactly one row copies columns 1 to 5 into the fields. More rows leave
	 * the fields as onCreate set them.
	 */
	private void readDB() throws Exception{
    	String[] columns = new String[]{
    			"ZTRAFFICNAME"	,	//0
    			"ZTRAFFICPHOTOLINK",		//1
    			"ZTRAFFICINTRODUCE"	,	//2
    			"ZTRAFFICPRICE"	,	//3
    			"ZTRAFFICHELP"	,	//4
    			"ZTRAFFICOTHER"	,	//5

    	};
    	Cursor c = db.query(DB_TABLE, columns, DBQuery
    			, null, null, null, null);
    	if (c.getCount() == 0 ){
    		c.close();
    		throw new Exception();
    	} else{
    		c.moveToFirst();
    		if (c.getCount() == 1){
    			strImage = c.getString(1);
    			strIntroduce = c.getString(2);
    			strPrice = c.getString(3);
    			strHelp = c.getString(4);
    			strOther = c.getString(5);
    			
    			// Nulls become "" so that the equals checks and the substring in onCreate get
    			// strings.
    			if (strImage == null)
    				strImage = "";
    			if (strIntroduce == null)
    				strIntroduce = "";
    			if (strPrice == null)
    				strPrice = "";
    			if (strHelp == null)
    				strHelp = "";
    			if (strOther == null)
    				strOther = "";
    		}
    	}
    	c.close();
    }
	
	/**
	 * Closes the helper that supplied db.
	 */
	protected void onDestroy(){
		super.onDestroy();
		mDbHelper.close();
	}
	
	/**
	 * Sets the shorter view to the taller one's height; on a tie, the label keeps its own height.
	 */
	private static void setNewHeight(TextView tvLabel, TextView tvText){
		int heightLabel = tvLabel.getHeight();
		int heightText = tvText.getHeight();
		if (heightLabel > heightText)
			tvText.setHeight(heightLabel);
		else
			tvLabel.setHeight(heightText);
	}

}
