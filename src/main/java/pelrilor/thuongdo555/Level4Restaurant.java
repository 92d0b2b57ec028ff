/*
 * Shows one restaurant's details as a table of labels and values. onCreate reads a table name, a
 * WHERE clause and a display name from the launching intent's extras, opens the database through
 * DataBaseHelper, and calls readDB to copy one matching row into the string fields. It then sizes
 * every label to a quarter of the screen width and every value to the rest, fills the views, hides
 * rows whose value is empty, and alternates two border backgrounds over the rows that stay
 * visible. After layout, onWindowFocusChanged evens out each label and value height, and onDestroy
 * closes the helper.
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

public class Level4Restaurant extends Activity {

	/**
	 * Owns the database connection that readDB queries; onDestroy closes it.
	 */
	private DataBaseHelper mDbHelper;
	private SQLiteDatabase db;
	/**
	 * Table, raw WHERE clause and display name taken from the intent extras; DBName also fills the
	 * name row and the window title.
	 */
	private String DB_TABLE;
	private String DBQuery;
	private String DBName;
	/**
	 * Column values of the row that readDB loads; readDB turns a null column into "" so that later
	 * equals and substring calls always get a string.
	 */
	private String strImage;
	private String strIntroduce;
	private String strOther;
	private String strContact;
	private String strAddress;
	private String strPhone;
	private String strFax;
	private String strWebsite;
	private String strEmail;
	
	
    public void onCreate(Bundle savedInstanceState) { 
    	super.onCreate(savedInstanceState);
    	this.setContentView(R.layout.level4restaurant);
    	// Reset before readDB so that if the query matches more than one row, every field is still
    	// an empty string.
    	strImage = "";
    	strIntroduce = "";
    	strContact = "";
    	strAddress = "";
    	strPhone = "";
    	strFax = "";
    	strWebsite = "";
    	strEmail = "";
    	strOther = "";
    	// Picks the drawable for the next bordered row: 1 means border1 and any other value means
    	// border2; it flips only after a row that stays visible.
    	int border = 2;
    	DB_TABLE = "";
    	DBQuery = "";
    	DBName = "";
    	// Without extras the three query strings stay empty and no title is set.
    	Bundle bundle = getIntent().getExtras();
    	if (bundle != null){
    		DB_TABLE = bundle.getString("tableName");
    		DBQuery = bundle.getString("strQuery");
    		DBName = bundle.getString("strName");
    		this.setTitle(DBName);
    	}
    	mDbHelper = new DataBaseHelper(this);
		db = mDbHelper.getWritableDatabase();
    	
    	TextView txtRestaurantDes = (TextView) findViewById(R.id.txtRestaurantDescription);
    	ImageView imgView= (ImageView) findViewById(R.id.Restaurant_image);
    	TextView lblRestaurantOther = (TextView) findViewById(R.id.lblRestaurantOther);
    	TextView txtRestaurantOther = (TextView) findViewById(R.id.txtRestaurantOther);    	
    	TextView lblRestaurantName = (TextView) findViewById(R.id.lblRestaurantName);
    	TextView txtRestaurantName = (TextView) findViewById(R.id.txtRestaurantName);
    	TextView lblRestaurantContact = (TextView) findViewById(R.id.lblRestaurantContact);
    	TextView txtRestaurantContact = (TextView) findViewById(R.id.txtRestaurantContact);
    	TextView lblRestaurantAddress = (TextView) findViewById(R.id.lblRestaurantAddress);
    	TextView txtRestaurantAddress = (TextView) findViewById(R.id.txtRestaurantAddress);
    	TextView lblRestaurantPhone = (TextView) findViewById(R.id.lblRestaurantPhone);
    	TextView txtRestaurantPhone = (TextView) findViewById(R.id.txtRestaurantPhone);
    	TextView lblRestaurantFax = (TextView) findViewById(R.id.lblRestaurantFax);
    	TextView txtRestaurantFax = (TextView) findViewById(R.id.txtRestaurantFax);
    	TextView lblRestaurantWebsite = (TextView) findViewById(R.id.lblRestaurantWebsite);
    	TextView txtRestaurantWebsite = (TextView) findViewById(R.id.txtRestaurantWebsite);
    	TextView lblRestaurantEmail = (TextView) findViewById(R.id.lblRestaurantEmail);
    	TextView txtRestaurantEmail = (TextView) findViewById(R.id.txtRestaurantEmail);
    	
    	// Widths are set in pixels from the display width, so label plus value come to 15 pixels
    	// less than the screen: for 480 pixels, labels get 120 and values get 3*480/4 - 15 = 345.
    	WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
    	Display display = wm.getDefaultDisplay();
		float deviceWidth = display.getWidth();
		
		int widthLabel = (int)(deviceWidth/4);
        int widthText = (int)(3*deviceWidth/4) - 15;
        
        txtRestaurantName.setWidth(widthText);
        txtRestaurantContact.setWidth(widthText);
        txtRestaurantAddress.setWidth(widthText);
        txtRestaurantPhone.setWidth(widthText);
        txtRestaurantFax.setWidth(widthText);
        txtRestaurantWebsite.setWidth(widthText);
        txtRestaurantEmail.setWidth(widthText);

        lblRestaurantName.setWidth(widthLabel);
        lblRestaurantContact.setWidth(widthLabel);
        lblRestaurantAddress.setWidth(widthLabel);
        lblRestaurantPhone.setWidth(widthLabel);
        lblRestaurantFax.setWidth(widthLabel);
        lblRestaurantWebsite.setWidth(widthLabel);
        lblRestaurantEmail.setWidth(widthLabel);
        
        
        // Any exception from here on, including readDB finding no row, is only logged, and the
        // views not yet filled keep their layout defaults.
        try{
	    	readDB();
	    	txtRestaurantDes.setText(strIntroduce);
			// Drops the last four characters, such as a file extension, and lowercases the rest to
			// form a drawable name: "Pho.JPG" becomes "pho", and a string shorter than four
			// characters gives an empty name.
			String imageName = strImage.substring(0, Math.max(0, strImage.length() - 4)).toLowerCase();
			// getIdentifier returns 0 when no drawable has that name.
			int resID = this.getResources().getIdentifier(imageName,"drawable",this.getPackageName());
			imgView.setImageResource(resID);
			
			txtRestaurantOther.setText(strOther);
			
			// The "other" row is outside the alternating border sequence; it is only hidden when
			// empty.
			if (strOther.equals("")){
				lblRestaurantOther.setVisibility(View.GONE);
				txtRestaurantOther.setVisibility(View.GONE);
			}
			
			// The seven rows below all follow one pattern: set the text, paint the row with the
			// current border, then hide it if empty or else flip border. For example, border
			// starts at 2, so the name row gets border2 and border becomes 1. An empty contact row
			// is painted border1 but hidden, so border stays 1 and the address row also gets
			// border1, which keeps the visible rows alternating.
			txtRestaurantName.setText(DBName);
			if (border == 1){
				lblRestaurantName.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
				txtRestaurantName.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
			} else {
				lblRestaurantName.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
				txtRestaurantName.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
			}
			if (DBName.equals("")){
				lblRestaurantName.setVisibility(View.GONE);
				txtRestaurantName.setVisibility(View.GONE);
			} else if (border == 1) {
					border = 2;
				} else{
					border = 1;
				}
			
			txtRestaurantContact.setText(strContact);
			if (border == 1){
				lblRestaurantContact.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
				txtRestaurantContact.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
			} else {
				lblRestaurantContact.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
				txtRestaurantContact.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
			}
			if (strContact.equals("")){
				lblRestaurantContact.setVisibility(View.GONE);
				txtRestaurantContact.setVisibility(View.GONE);
			} else if (border == 1) {
					border = 2;
				} else{
					border = 1;
				}
			
			txtRestaurantAddress.setText(strAddress);
			if (border == 1){
				lblRestaurantAddress.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
				txtRestaurantAddress.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
			} else {
				lblRestaurantAddress.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
				txtRestaurantAddress.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
			}
			if (strAddress.equals("")){
				lblRestaurantAddress.setVisibility(View.GONE);
				txtRestaurantAddress.setVisibility(View.GONE);
			} else if (border == 1) {
					border = 2;
				} else{
					border = 1;
				}
			
			// The shown text goes through setPhoneFax, while the emptiness test below checks the
			// raw strPhone.
			txtRestaurantPhone.setText(setPhoneFax(strPhone));
			if (border == 1){
				lblRestaurantPhone.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
				txtRestaurantPhone.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
			} else {
				lblRestaurantPhone.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
				txtRestaurantPhone.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
			}
			if (strPhone.equals("")){
				lblRestaurantPhone.setVisibility(View.GONE);
				txtRestaurantPhone.setVisibility(View.GONE);
			} else if (border == 1) {
					border = 2;
				} else{
					border = 1;
				}
			
			txtRestaurantFax.setText(setPhoneFax(strFax));
			if (border == 1){
				lblRestaurantFax.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
				txtRestaurantFax.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
			} else {
				lblRestaurantFax.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
				txtRestaurantFax.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
			}
			if (strFax.equals("")){
				lblRestaurantFax.setVisibility(View.GONE);
				txtRestaurantFax.setVisibility(View.GONE);
			} else if (border == 1) {
					border = 2;
				} else{
					border = 1;
				}
			
			txtRestaurantWebsite.setText(strWebsite);
			if (border == 1){
				lblRestaurantWebsite.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
				txtRestaurantWebsite.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
			} else {
				lblRestaurantWebsite.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
				txtRestaurantWebsite.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
			}
			if (strWebsite.equals("")){
				lblRestaurantWebsite.setVisibility(View.GONE);
				txtRestaurantWebsite.setVisibility(View.GONE);
			} else if (border == 1) {
					border = 2;
				} else{
					border = 1;
				}
			
			// Last bordered row, so border is not flipped after it.
			txtRestaurantEmail.setText(strEmail);
			if (border == 1){
				lblRestaurantEmail.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
				txtRestaurantEmail.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
			} else {
				lblRestaurantEmail.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
				txtRestaurantEmail.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
			}
			if (strEmail.equals("")){
				lblRestaurantEmail.setVisibility(View.GONE);
				txtRestaurantEmail.setVisibility(View.GONE);
			}
		}catch(Exception e){
			 Log.e("", "Loi");
		}
	}
	
	/**
	 * Heights are known only after layout, so matching runs here on every focus change rather than
	 * in onCreate. The views are looked up again because onCreate holds them only in local
	 * variables.
	 */
	public void onWindowFocusChanged(boolean hasFocus){
		super.onWindowFocusChanged(hasFocus);
		
		TextView lblRestaurantName = (TextView) findViewById(R.id.lblRestaurantName);
    	TextView txtRestaurantName = (TextView) findViewById(R.id.txtRestaurantName);
    	TextView lblRestaurantContact = (TextView) findViewById(R.id.lblRestaurantContact);
    	TextView txtRestaurantContact = (TextView) findViewById(R.id.txtRestaurantContact);
    	TextView lblRestaurantAddress = (TextView) findViewById(R.id.lblRestaurantAddress);
    	TextView txtRestaurantAddress = (TextView) findViewById(R.id.txtRestaurantAddress);
    	TextView lblRestaurantPhone = (TextView) findViewById(R.id.lblRestaurantPhone);
    	TextView txtRestaurantPhone = (TextView) findViewById(R.id.txtRestaurantPhone);
    	TextView lblRestaurantFax = (TextView) findViewById(R.id.lblRestaurantFax);
    	TextView txtRestaurantFax = (TextView) findViewById(R.id.txtRestaurantFax);
    	TextView lblRestaurantWebsite = (TextView) findViewById(R.id.lblRestaurantWebsite);
    	TextView txtRestaurantWebsite = (TextView) findViewById(R.id.txtRestaurantWebsite);
    	TextView lblRestaurantEmail = (TextView) findViewById(R.id.lblRestaurantEmail);
    	TextView txtRestaurantEmail = (TextView) findViewById(R.id.txtRestaurantEmail);
    	
    	setNewHeight(lblRestaurantName, txtRestaurantName);
    	setNewHeight(lblRestaurantContact, txtRestaurantContact);
    	setNewHeight(lblRestaurantAddress, txtRestaurantAddress);
    	setNewHeight(lblRestaurantPhone, txtRestaurantPhone);
    	setNewHeight(lblRestaurantFax, txtRestaurantFax);
    	setNewHeight(lblRestaurantWebsite, txtRestaurantWebsite);
    	setNewHeight(lblRestaurantEmail, txtRestaurantEmail);
		
	}

	/**
	 * Queries DB_TABLE with DBQuery as the raw WHERE clause and no selection arguments. If no row
	 * matches, it closes the cursor and throws. Exactly one row fills the fields from columns 1, 2
	 * and 4 to 10. More than one row leaves the fields as they were before the call.
	 */
	private void readDB() throws Exception{
    	String[] columns = new String[]{
    			"ZRESTAURANTNAME"	,	//0
    			"ZRESTAURANTPHOTOLINK",		//1
    			"ZRESTAURANTINTRODUCE"	,	//2
    			"ZRESTAURANTGROUP"	,	//3
    			"ZRESTAURANTOTHER"	,	//4
    			"ZRESTAURANTCONTACT"	,	//5
    			"ZRESTAURANTADDRESS"	,	//6
    			"ZRESTAURANTPHONENUMBER",
    			"ZRESTAURANTFAX"	,
    			"ZRESTAURANTWEBSITE"	,
    			"ZRESTAURANTEMAIL"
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
    			strOther = c.getString(4);
    			strContact = c.getString(5);
    			strAddress = c.getString(6);
    			strPhone = c.getString(7);
    			strFax = c.getString(8);
    			strWebsite = c.getString(9);
    			strEmail = c.getString(10);
    			// Null columns become "", which the equals checks and the substring in onCreate
    			// rely on.
    			if (strImage == null)
    				strImage = "";
    			if (strIntroduce == null)
    				strIntroduce = "";
    			if (strOther == null)
    				strOther = "";
    			if (strContact == null)
    				strContact = "";
    			if (strAddress == null)
    				strAddress = "";
    			if (strPhone == null)
    				strPhone = "";
    			if (strFax == null)
    				strFax = "";
    			if (strWebsite == null)
    				strWebsite = "";
    			if (strEmail == null)
    				strEmail = "";
    		}
    	}
    	c.close();
    }
	
	/**
	 * Closing the helper closes the database that db came from.
	 */
	protected void onDestroy(){
		super.onDestroy();
		mDbHelper.close();
	}
	
	/**
	 * Raises the shorter of the two views to the taller one's current height so that a label and
	 * its value line up; on a tie, the label is set to its own height.
	 */
	private static void setNewHeight(TextView tvLabel, TextView tvText){
		int heightLabel = tvLabel.getHeight();
		int heightText = tvText.getHeight();
		if (heightLabel > heightText)
			tvText.setHeight(heightLabel);
		else
			tvLabel.setHeight(heightText);
	}
	
	/**
	 * Adds +84 only to input made entirely of digits that does not already start with 0084. For
	 * example, "0912345678" becomes "+840912345678" and "0084912" stays the same. An empty string,
	 * or text with a space, dash or plus sign, fails the regex and is returned unchanged. Callers
	 * pass readDB's non-null fields.
	 */
	private static String setPhoneFax(String strInput)
	{
			String strReturn = strInput;
			if (strReturn.matches("^[0-9]+$")){
				if (!(strReturn.startsWith("0084") || (strReturn.startsWith("+84"))))
						strReturn = "+84" + strReturn;
			}
			return strReturn;
	}
}
