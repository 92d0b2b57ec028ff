/*
 * Shows the details of one attraction. onCreate takes a table name, a selection clause and a
 * display name from the launching Intent's extras, and readDB loads the matching row into the
 * string fields. onCreate then fills the description, the image and the labelled rows, hiding each
 * empty row and giving the visible rows alternating border1 and border2 backgrounds. Label columns
 * get a quarter of the screen width and value columns the rest minus 15 pixels. After layout,
 * onWindowFocusChanged evens out the height of each label/value pair with setNewHeight. The helper
 * opened in onCreate is closed in onDestroy.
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

public class Level5Attraction extends Activity
{
	/**
	 * Owns the connection held in db; onDestroy closes it through this helper.
	 */
	private DataBaseHelper mDbHelper;
	private SQLiteDatabase db;
	/**
	 * Table, selection clause and display name passed in as Intent extras; DBQuery is used as a
	 * raw WHERE clause with no bound arguments.
	 */
	private String DB_TABLE, DBQuery, DBName;
	/**
	 * Column values of the single matching row; readDB turns SQL NULLs into "" so the equals and
	 * substring calls in onCreate never see null.
	 */
	private String strImage, strIntroduce, strContact, strAddress, strPhone, strFax, strWebsite, strEmail, strOther;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level5attraction);
		
		/* Khoi tao cac bien */
		strImage = ""; strIntroduce = ""; strContact = ""; strAddress = ""; strPhone = ""; strFax = ""; strWebsite = ""; strEmail = ""; strOther = "";
		// Empty defaults for when the Intent carries no extras.
		DB_TABLE = ""; DBQuery = ""; DBName = "";
		// Starts at 2, so the Name row, the first row to take a border, gets border2.
		int border = 2;
		/* Nhan thong tin tu Intent */
		Bundle bData = getIntent().getExtras();
		if (bData != null)
		{
			DB_TABLE = bData.getString("tableName");
			DBQuery = bData.getString("strQuery");
			DBName = bData.getString("strName");
			this.setTitle(DBName);
		}
		
		// Khai bao va goi DataBaseHelper
		mDbHelper = new DataBaseHelper(this);
		// Stored in db for readDB to use.
		db = mDbHelper.getWritableDatabase();
		
		/* Khai bao gan cho cac text view */
		TextView txtAttraction5Des = (TextView) findViewById(R.id.txtAttraction5Description);
		ImageView imgView = (ImageView) findViewById(R.id.Attraction5_image);
		TextView lblAttraction5Other = (TextView) findViewById(R.id.lblAttraction5Other);
		TextView txtAttraction5Other= (TextView) findViewById(R.id.txtAttraction5Other);
		TextView lblAttraction5Name = (TextView) findViewById(R.id.lblAttraction5Name);
		TextView txtAttraction5Name = (TextView) findViewById(R.id.txtAttraction5Name);
		TextView lblAttraction5Contact = (TextView) findViewById(R.id.lblAttraction5Contact);
		TextView txtAttraction5Contact= (TextView) findViewById(R.id.txtAttraction5Contact);
		TextView lblAttraction5Address = (TextView) findViewById(R.id.lblAttraction5Address);
		TextView txtAttraction5Address = (TextView) findViewById(R.id.txtAttraction5Address);
		TextView lblAttraction5Phone = (TextView) findViewById(R.id.lblAttraction5Phone);
		TextView txtAttraction5Phone= (TextView) findViewById(R.id.txtAttraction5Phone);
		TextView lblAttraction5Fax = (TextView) findViewById(R.id.lblAttraction5Fax);
		TextView txtAttraction5Fax= (TextView) findViewById(R.id.txtAttraction5Fax);
		TextView lblAttraction5Website = (TextView) findViewById(R.id.lblAttraction5Website);
		TextView txtAttraction5Website = (TextView) findViewById(R.id.txtAttraction5Website);
		TextView lblAttraction5Email = (TextView) findViewById(R.id.lblAttraction5Email);
		TextView txtAttraction5Email = (TextView) findViewById(R.id.txtAttraction5Email);
		
		// Lay width cua mang hinh dien thoai
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		// Example: a 480-pixel-wide display gives lblWidth 120 and txtWidth 360-15 = 345.
		float devicePixelWidth = display.getWidth();
		int lblWidth = (int) (devicePixelWidth/4);
		int txtWidth = (int) (3*devicePixelWidth/4)-15;
		// Gan lai kich thuoc cho cac text view
		txtAttraction5Name.setWidth(txtWidth); txtAttraction5Contact.setWidth(txtWidth); txtAttraction5Address.setWidth(txtWidth);
		txtAttraction5Phone.setWidth(txtWidth); txtAttraction5Fax.setWidth(txtWidth); txtAttraction5Website.setWidth(txtWidth);
		txtAttraction5Email.setWidth(txtWidth);
		lblAttraction5Name.setWidth(lblWidth); lblAttraction5Contact.setWidth(lblWidth); lblAttraction5Address.setWidth(lblWidth);
		lblAttraction5Phone.setWidth(lblWidth); lblAttraction5Fax.setWidth(lblWidth); lblAttraction5Website.setWidth(lblWidth);
		lblAttraction5Email.setWidth(lblWidth);
		
		// Any failure here, such as no matching row, jumps to the catch. Every field set after that
		// point then keeps its layout default.
		try{
			/* Lay thong tin tu data base */
			readDB();
			/* Dua thong tin len txtAttraction5Des */
			txtAttraction5Des.setText(strIntroduce);
			
			/* Bo phan duoi 4 ky tu cua ten hinh (vd: .jpg) */
			String imageName = strImage.substring(0,Math.max(0,strImage.length()-4)).toLowerCase();
			
			// The image name drops its last four characters and is lower-cased before the lookup,
			// so "Beach.JPG" becomes "beach". A name shorter than four characters becomes "".
			// getIdentifier returns 0 when no drawable has that name.
			int imageResource = getResources().getIdentifier(imageName, "drawable", getPackageName());
			imgView.setImageResource(imageResource);
			
			/* Hien thi thong tin khac neu co */
			txtAttraction5Other.setText(strOther);
			// The Other row takes no border and does not change the alternation.
			if (strOther.equals("")) { lblAttraction5Other.setVisibility(View.GONE); txtAttraction5Other.setVisibility(View.GONE);}
			/* Hien thi ten neu co */
			txtAttraction5Name.setText(DBName);
			/* Set mau cho ten */
			if (border == 1) {lblAttraction5Name.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
			// A row's pair gets border1 or border2 from the current value of border, and border
			// flips only when the row is shown. So only the visible rows alternate. Example: Name
			// and Address filled, Contact empty. Name gets border2 and flips border to 1. Contact
			// is hidden and does not flip it. Address gets border1 and flips it back to 2.
			txtAttraction5Name.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));}
			else {lblAttraction5Name.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
			txtAttraction5Name.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));}
			/* An hien Name theo the tat ca thong tin */
			if (DBName.equals("")) {lblAttraction5Name.setVisibility(View.GONE); txtAttraction5Name.setVisibility(View.GONE);}
			else {if (border == 1) border = 2; else border = 1;}
			/* Hien thi Contact neu co */
			txtAttraction5Contact.setText(strContact);
			/* Set mau cho Contact */
			if (border == 1) {lblAttraction5Contact.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
			txtAttraction5Contact.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));}
			else {lblAttraction5Contact.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
			txtAttraction5Contact.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));}
			/* An hien Contact theo the tat ca thong tin */
			if (strContact.equals("")) {lblAttraction5Contact.setVisibility(View.GONE); txtAttraction5Contact.setVisibility(View.GONE);}
			else {if (border == 1) border = 2; else border = 1;}
			/* Hien thi Address neu co */
			txtAttraction5Address.setText(strAddress);
			/* Set mau cho Address */
			if (border == 1) {lblAttraction5Address.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
			txtAttraction5Address.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));}
			else {lblAttraction5Address.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
			txtAttraction5Address.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));}
			/* An hien Address theo the tat ca thong tin */
			if (strAddress.equals("")) {lblAttraction5Address.setVisibility(View.GONE); txtAttraction5Address.setVisibility(View.GONE);}
			else {if (border == 1) border = 2; else border = 1;}
			/* Hien thi Phone neu co */
			txtAttraction5Phone.setText(setPhoneFax(strPhone));
			/* Set mau cho Phone */
			if (border == 1) {lblAttraction5Phone.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
			// The shown number is reformatted by setPhoneFax, but the hide test below uses the raw
			// strPhone.
			txtAttraction5Phone.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));}
			else {lblAttraction5Phone.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
			txtAttraction5Phone.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));}
			/* An hien Phone theo the tat ca thong tin */
			if (strPhone.equals("")) {lblAttraction5Phone.setVisibility(View.GONE); txtAttraction5Phone.setVisibility(View.GONE);}
			else {if (border == 1) border = 2; else border = 1;}
			/* Hien thi Fax neu co */
			txtAttraction5Fax.setText(setPhoneFax(strFax));
			/* Set mau cho Fax */
			if (border == 1) {lblAttraction5Fax.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
			txtAttraction5Fax.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));}
			else {lblAttraction5Fax.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
			txtAttraction5Fax.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));}
			/* An hien Fax theo the tat ca thong tin */
			if (strFax.equals("")) {lblAttraction5Fax.setVisibility(View.GONE); txtAttraction5Fax.setVisibility(View.GONE);}
			else {if (border == 1) border = 2; else border = 1;}
			/* Hien thi Website neu co */
			txtAttraction5Website.setText(strWebsite);
			/* Set mau cho Website */
			if (border == 1) {lblAttraction5Website.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
			txtAttraction5Website.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));}
			else {lblAttraction5Website.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
			txtAttraction5Website.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));}
			/* An hien Website theo the tat ca thong tin */
			if (strWebsite.equals("")) {lblAttraction5Website.setVisibility(View.GONE); txtAttraction5Website.setVisibility(View.GONE);}
			else {if (border == 1) border = 2; else border = 1;}
			/* Hien thi Email neu co */
			txtAttraction5Email.setText(strEmail);
			/* Set mau cho Email */
			if (border == 1) {lblAttraction5Email.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
			txtAttraction5Email.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));}
			else {lblAttraction5Email.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
			txtAttraction5Email.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));}
			/* An hien Email theo the tat ca thong tin */
			if (strEmail.equals("")) {lblAttraction5Email.setVisibility(View.GONE); txtAttraction5Email.setVisibility(View.GONE);}
		}catch(Exception e)
		{
			// Only a fixed message is logged. The activity stays open, showing whatever was set
			// before the failure.
			Log.e("", "Loi");
		}
	}
	
	/**
	 * Runs on every focus change, whether gained or lost. Measured heights exist only after
	 * layout, so the pairs are evened out here and not in onCreate. The views are looked up again
	 * because the references from onCreate were local.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
	    super.onWindowFocusChanged(hasFocus);
	    
    	TextView lblAttraction5Name = (TextView) findViewById(R.id.lblAttraction5Name);
    	TextView txtAttraction5Name = (TextView) findViewById(R.id.txtAttraction5Name);
    	TextView lblAttraction5Contact = (TextView) findViewById(R.id.lblAttraction5Contact);
		TextView txtAttraction5Contact= (TextView) findViewById(R.id.txtAttraction5Contact);
		TextView lblAttraction5Address = (TextView) findViewById(R.id.lblAttraction5Address);
		TextView txtAttraction5Address = (TextView) findViewById(R.id.txtAttraction5Address);
		TextView lblAttraction5Phone = (TextView) findViewById(R.id.lblAttraction5Phone);
		TextView txtAttraction5Phone= (TextView) findViewById(R.id.txtAttraction5Phone);
		TextView lblAttraction5Fax = (TextView) findViewById(R.id.lblAttraction5Fax);
		TextView txtAttraction5Fax= (TextView) findViewById(R.id.txtAttraction5Fax);
		TextView lblAttraction5Website = (TextView) findViewById(R.id.lblAttraction5Website);
		TextView txtAttraction5Website = (TextView) findViewById(R.id.txtAttraction5Website);
		TextView lblAttraction5Email = (TextView) findViewById(R.id.lblAttraction5Email);
		TextView txtAttraction5Email = (TextView) findViewById(R.id.txtAttraction5Email);
		
    	// Each label is paired with its own value view so that both cells of a row end up the same
    	// height.
    	setNewHeight(lblAttraction5Name, txtAttraction5Name);
    	setNewHeight(lblAttraction5Contact, txtAttraction5Contact);
    	setNewHeight(lblAttraction5Address, txtAttraction5Address);
    	setNewHeight(lblAttraction5Phone, txtAttraction5Phone);
    	setNewHeight(lblAttraction5Fax, txtAttraction5Fax);
    	setNewHeight(lblAttraction5Website, txtAttraction5Website);
    	setNewHeight(lblAttraction5Email, txtAttraction5Email);
	}
	
	/* Ham goi thong tin tu DB */
	private void readDB() throws Exception
	{
		// The getString indexes 1 to 9 below follow this column order; changing the list means
		// shifting them. Index 0 is not read.
		String[] cols = new String[] {"ZAREANAME", "ZAREAPHOTOLINK", "ZAREAINTRODUCE",
				"ZAREAOTHER", "ZAREACONTACT", "ZAREAADDRESS", "ZAREAPHONENUMBER",
				"ZAREAFAX", "ZAREAWEBSITE", "ZAREAEMAIL"};
		// If DBQuery were null, the query would have no WHERE clause and would return every row of
		// the table.
		Cursor c = db.query(DB_TABLE, cols, DBQuery, null, null, null, null);
		
		// No match closes the cursor, then throws to the catch in onCreate.
		if (c.getCount() == 0) {c.close(); throw new Exception();}
		else
		{
			c.moveToFirst();
			// Only an exactly-one-row result fills the fields. With two or more rows the fields
			// keep their "" defaults, so every data row is hidden and only the Name row can show.
			if (c.getCount()==1)
			{
				strImage=c.getString(1);
				strIntroduce=c.getString(2);
				strOther=c.getString(3);
				strContact=c.getString(4);
				strAddress=c.getString(5);
				strPhone=c.getString(6);
				strFax=c.getString(7);
				strWebsite=c.getString(8);
				strEmail=c.getString(9);
				
				// SQL NULL columns come back as null; replacing them with "" keeps the later
				// equals and substring calls from throwing.
				if (strImage == null) {strImage = "";}
				if (strIntroduce == null) {strIntroduce = "";}
				if (strOther == null) {strOther = "";}
				if (strContact == null) {strContact = "";}
				if (strAddress == null) {strAddress = "";}
				if (strPhone == null) {strPhone = "";}
				if (strFax == null) {strFax = "";}
				if (strWebsite == null) {strWebsite = "";}
				if (strEmail == null) {strEmail = "";}
			}
			c.close();
		}
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Closing the helper also closes the database it handed out.
		mDbHelper.close();
	}
	
	/**
	 * Raises the shorter view to the taller one's height. Example: label 40 and value 96 sets the
	 * label to 96. On a tie the label is set to its own height.
	 */
	private static void setNewHeight(TextView lbl, TextView txt) {
		int lblHeight = lbl.getHeight();
		int txtHeight = txt.getHeight();
		if (lblHeight > txtHeight) {
			txt.setHeight(lblHeight);
		} else {
			lbl.setHeight(txtHeight);
		}
	}
	/* Lay chuoi so dien thoai/fax vao va doan xem chuoi co o dang dung +84 hoac 0084 khong.
	 * Neu khong, them doan +84 vao o dau */
	private static String setPhoneFax (String strInput) {
		// Only all-digit strings are prefixed with "+84". "0903123456" becomes "+840903123456".
		// "+84903123456" fails the digit check and is returned as is. "0084903123456" is all
		// digits but starts with "0084", so it is also unchanged. "" fails the one-or-more match
		// and stays empty.
		String strReturn = strInput;
		if (strReturn.matches("^[0-9]+$")) {
			if (!strReturn.startsWith("0084")
				&& !strReturn.startsWith("+84")) {
				strReturn = "+84" + strReturn;
			}
		}
		return strReturn;								
	}
}
