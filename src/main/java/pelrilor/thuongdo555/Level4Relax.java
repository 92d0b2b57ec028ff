/*
 * Shows the details of one place from a SQLite table: an intro text, an image and a column of
 * label/value rows such as contact, address, phone, fax, website and email. onCreate takes the
 * table name, a WHERE clause and the place name from the intent extras, opens the database and
 * sizes the two columns from the screen width. It then calls readDB to fill the string fields and
 * copies them into the views. Empty rows are hidden, and the rows that stay visible alternate
 * between two border backgrounds. After layout, onWindowFocusChanged gives each row's label and
 * value the same height, and onDestroy closes the helper that owns the database.
 */
package pelrilor.thuongdo555;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

public class Level4Relax extends Activity {
	
	/**
	 * Opened in onCreate before readDB runs; readDB is its only reader, so readDB must not be
	 * called before this is assigned.
	 */
	private SQLiteDatabase db;
    private DataBaseHelper mDbHelper;
    /**
     * Table name and WHERE clause from the extras; readDB passes both to query as they are, with
     * no selection arguments.
     */
    private String DB_TABLE;
    private String DBQuery;
    /**
     * Place name from the extras; it is used for the title and the name row, not read from the
     * table.
     */
    private String DBName;
    
    /**
     * Each field starts as "" in onCreate and is replaced only when readDB finds exactly one row,
     * so every later equals("") and substring call sees a non-null string.
     */
    private String strImage;
    private String strIntroduce;
    private String strContact;
    private String strAddress;
    private String strPhone;
    private String strFax;
    private String strWebsite;
    private String strEmail;
    private String strOther;
    
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
    	
        setContentView(R.layout.level4relax);
        strImage = "";
        strIntroduce = "";
        strContact = "";
        strAddress = "";
        strPhone = "";
        strFax = "";
        strWebsite = "";
        strEmail = "";
        strOther = "";
        DB_TABLE = "";
        DBQuery = "";
        DBName = "";
        // Picks the background for the next row: 1 gives border1, anything else gives border2.
        // Starting at 2 means the first visible row gets border2.
        int border = 2;
        
        Bundle extras = getIntent().getExtras();
        
        // With no extras at all, the table, query and name all stay "".
        if (extras != null)
        {
        	DB_TABLE = extras.getString("tableName");
        	DBQuery = extras.getString("strQuery");
        	DBName = extras.getString("strName");
        	
        	//set tieu de la ten dia diem
        	setTitle(DBName);
        }
        
        //Lay db travel
        mDbHelper = new DataBaseHelper(this);
    	// The helper keeps this database open until onDestroy closes it.
    	db = mDbHelper.getWritableDatabase();
    	
    	
    	TextView txtRelaxDes = (TextView) this.findViewById(R.id.txtRelaxDescription);
        ImageView imgView = (ImageView) findViewById(R.id.Relax_image);
        TextView lblRelaxOther = (TextView) this.findViewById(R.id.lblRelaxOther);
        TextView txtRelaxOther = (TextView) this.findViewById(R.id.txtRelaxOther);
        
        TextView lblRelaxName = (TextView) this.findViewById(R.id.lblRelaxName);
        TextView txtRelaxName = (TextView) this.findViewById(R.id.txtRelaxName);
        TextView lblRelaxContact = (TextView) this.findViewById(R.id.lblRelaxContact);
        TextView txtRelaxContact = (TextView) this.findViewById(R.id.txtRelaxContact);
        TextView lblRelaxAddress = (TextView) this.findViewById(R.id.lblRelaxAddress);
        TextView txtRelaxAddress = (TextView) this.findViewById(R.id.txtRelaxAddress);
        TextView lblRelaxPhone = (TextView) this.findViewById(R.id.lblRelaxPhone);
        TextView txtRelaxPhone = (TextView) this.findViewById(R.id.txtRelaxPhone);
        TextView lblRelaxFax = (TextView) this.findViewById(R.id.lblRelaxFax);
        TextView txtRelaxFax = (TextView) this.findViewById(R.id.txtRelaxFax);
        TextView lblRelaxWebsite = (TextView) this.findViewById(R.id.lblRelaxWebsite);
        TextView txtRelaxWebsite = (TextView) this.findViewById(R.id.txtRelaxWebsite);
        TextView lblRelaxEmail = (TextView) this.findViewById(R.id.lblRelaxEmail);
        TextView txtRelaxEmail = (TextView) this.findViewById(R.id.txtRelaxEmail);
        
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		float devWidth = display.getWidth();
		
		// Splits the screen a quarter for labels and three quarters less 15 px for values; for
		// example, a 480 px wide screen gives 120 and 345.
		int lblWidth = (int) (devWidth/4.0F);
		int txtWidth = (int) (3.0F*devWidth/4.0F)-15;
		
		//set do rong
		txtRelaxName.setWidth(txtWidth);
		txtRelaxContact.setWidth(txtWidth);
		txtRelaxAddress.setWidth(txtWidth);
		txtRelaxPhone.setWidth(txtWidth);
		txtRelaxFax.setWidth(txtWidth);
		txtRelaxWebsite.setWidth(txtWidth);
		txtRelaxEmail.setWidth(txtWidth);
		lblRelaxName.setWidth(lblWidth);
		lblRelaxContact.setWidth(lblWidth);
		lblRelaxAddress.setWidth(lblWidth);
		lblRelaxPhone.setWidth(lblWidth);
		lblRelaxFax.setWidth(lblWidth);
		lblRelaxWebsite.setWidth(lblWidth);
		lblRelaxEmail.setWidth(lblWidth);
		
		// Any exception here, from readDB or a missing value, skips every
		// remaining step. Rows after the failing step keep their layout text, visibility and
		// background.
		try
        {
			// readDB throws when no row matches, so control jumps to the catch before any text is
			// set.
			readDB();
			txtRelaxDes.setText(strIntroduce);
			// Drops the last four characters, meant for an extension, and lowercases the rest to
			// form a drawable name, e.g. "Beach.png" gives "beach". An image value shorter than
			// four characters gives "".
			String imageName = strImage.substring(0, Math.max(0, strImage.length() - 4)).toLowerCase();
			int imgRawID = getResources().getIdentifier(imageName, "drawable", getPackageName());
			imgView.setImageResource(imgRawID);
			txtRelaxOther.setText(strOther);
			
			//neu khong co phan khac thi an di
			if(strOther.equals(""))
			{
				lblRelaxOther.setVisibility(View.GONE);
				txtRelaxOther.setVisibility(View.GONE);
			}
			
			//viet name
	        txtRelaxName.setText(DBName);
	        //border for name
	        if (border == 1)
	        {
	        	// Hidden rows still get a background here, but the toggle below runs only for
	        	// shown rows.
	        	lblRelaxName.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
	        	txtRelaxName.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
	        }
	        else
	        {
	        	lblRelaxName.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
	        	txtRelaxName.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
	        }
	        //neu name rong, khong co border, border dc giu nguyen
	        if(DBName.equals(""))
	        {
	        	lblRelaxName.setVisibility(View.GONE);
	        	txtRelaxName.setVisibility(View.GONE);
	        }
	        else
	        {
	        	// Flips the background only when the row is shown. Trace: name shown gets border2
	        	// and sets 1; an empty contact gets border1 but is hidden and leaves 1; the
	        	// address then gets border1 and sets 2.
	        	if(border == 1)
		        {
		        	border = 2;
		        }
		        else
		        {
		        	border = 1;
		        }
	        }
	        
	        //viet contact
	        txtRelaxContact.setText(strContact);
	        //border for contact
	        if (border == 1)
	        {
	        	lblRelaxContact.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
	        	txtRelaxContact.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
	        }
	        else
	        {
	        	lblRelaxContact.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
	        	txtRelaxContact.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
	        }
	        //neu contact rong, khong co border, border dc giu nguyen
	        if(strContact.equals(""))
	        {
	        	lblRelaxContact.setVisibility(View.GONE);
	        	txtRelaxContact.setVisibility(View.GONE);
	        }
	        else
	        {
	        	if(border == 1)
		        {
		        	border = 2;
		        }
		        else
		        {
		        	border = 1;
		        }
	        }
	        
	        //viet address
	        txtRelaxAddress.setText(strAddress);
	        //border for address
	        if (border == 1)
	        {
	        	lblRelaxAddress.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
	        	txtRelaxAddress.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
	        }
	        else
	        {
	        	lblRelaxAddress.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
	        	txtRelaxAddress.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
	        }
	        //neu address rong, khong co border, border dc giu nguyen
	        if(strAddress.equals(""))
	        {
	        	lblRelaxAddress.setVisibility(View.GONE);
	        	txtRelaxAddress.setVisibility(View.GONE);
	        }
	        else
	        {
	        	if(border == 1)
		        {
		        	border = 2;
		        }
		        else
		        {
		        	border = 1;
		        }
	        }
	        
	        //viet phone
	        txtRelaxPhone.setText(setPhoneFax(strPhone));
	        //border for phone
	        if (border == 1)
	        {
	        	lblRelaxPhone.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
	        	txtRelaxPhone.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
	        }
	        else
	        {
	        	lblRelaxPhone.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
	        	txtRelaxPhone.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
	        }
	        //neu phone rong, khong co border, border dc giu nguyen
	        if(strPhone.equals(""))
	        {
	        	lblRelaxPhone.setVisibility(View.GONE);
	        	txtRelaxPhone.setVisibility(View.GONE);
	        }
	        else
	        {
	        	if(border == 1)
		        {
		        	border = 2;
		        }
		        else
		        {
		        	border = 1;
		        }
	        }
	        
	        //viet fax
	        txtRelaxFax.setText(setPhoneFax(strFax));
	        //border for fax
	        if (border == 1)
	        {
	        	lblRelaxFax.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
	        	txtRelaxFax.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
	        }
	        else
	        {
	        	lblRelaxFax.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
	        	txtRelaxFax.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
	        }
	        //neu fax rong, khong co border, border dc giu nguyen
	        if(strFax.equals(""))
	        {
	        	lblRelaxFax.setVisibility(View.GONE);
	        	txtRelaxFax.setVisibility(View.GONE);
	        }
	        else
	        {
	        	if(border == 1)
		        {
		        	border = 2;
		        }
		        else
		        {
		        	border = 1;
		        }
	        }
	        
	        //viet website
	        txtRelaxWebsite.setText(strWebsite);
	        //border for website
	        if (border == 1)
	        {
	        	lblRelaxWebsite.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
	        	txtRelaxWebsite.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
	        }
	        else
	        {
	        	lblRelaxWebsite.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
	        	txtRelaxWebsite.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
	        }
	        //neu website rong, khong co border, border dc giu nguyen
	        if(strWebsite.equals(""))
	        {
	        	lblRelaxWebsite.setVisibility(View.GONE);
	        	txtRelaxWebsite.setVisibility(View.GONE);
	        }
	        else
	        {
	        	if(border == 1)
		        {
		        	border = 2;
		        }
		        else
		        {
		        	border = 1;
		        }
	        }
	        
	        //viet email
	        txtRelaxEmail.setText(strEmail);
	        //border for email
	        if (border == 1)
	        {
	        	lblRelaxEmail.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
	        	txtRelaxEmail.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
	        }
	        else
	        {
	        	lblRelaxEmail.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
	        	txtRelaxEmail.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
	        }
	        //neu email rong, khong co border, border dc giu nguyen
	        if(strEmail.equals(""))
	        {
	        	lblRelaxEmail.setVisibility(View.GONE);
	        	txtRelaxEmail.setVisibility(View.GONE);
	        }
        }
        catch (Exception e){
			// Only a fixed message is logged. The exception's type and stack trace are not
			// recorded, and the screen stays up with whatever was set before the failure.
			Log.e("", "Loi");
		}
    }
    
    //set lai chieu cao cho cac dong thong tin
	public void onWindowFocusChanged (boolean hasFocus)
	{
		// Heights are only known after layout, which is why equalizing runs here and not in
		// onCreate. This callback fires both when focus is gained and when it is lost, and
		// hasFocus is not checked, so the rows are re-equalized each time.
		super.onWindowFocusChanged(hasFocus);
		
		TextView lblRelaxName = (TextView) this.findViewById(R.id.lblRelaxName);
        TextView txtRelaxName = (TextView) this.findViewById(R.id.txtRelaxName);
        TextView lblRelaxContact = (TextView) this.findViewById(R.id.lblRelaxContact);
        TextView txtRelaxContact = (TextView) this.findViewById(R.id.txtRelaxContact);
        TextView lblRelaxAddress = (TextView) this.findViewById(R.id.lblRelaxAddress);
        TextView txtRelaxAddress = (TextView) this.findViewById(R.id.txtRelaxAddress);
        TextView lblRelaxPhone = (TextView) this.findViewById(R.id.lblRelaxPhone);
        TextView txtRelaxPhone = (TextView) this.findViewById(R.id.txtRelaxPhone);
        TextView lblRelaxFax = (TextView) this.findViewById(R.id.lblRelaxFax);
        TextView txtRelaxFax = (TextView) this.findViewById(R.id.txtRelaxFax);
        TextView lblRelaxWebsite = (TextView) this.findViewById(R.id.lblRelaxWebsite);
        TextView txtRelaxWebsite = (TextView) this.findViewById(R.id.txtRelaxWebsite);
        TextView lblRelaxEmail = (TextView) this.findViewById(R.id.lblRelaxEmail);
        TextView txtRelaxEmail = (TextView) this.findViewById(R.id.txtRelaxEmail);
        
        //set lai height cho nhan va noi dung moi dong
        setNewHeight(lblRelaxName, txtRelaxName);
        // Each pair is handled on its own, so a row grows to its taller half without affecting the
        // other rows.
        setNewHeight(lblRelaxContact, txtRelaxContact);
        setNewHeight(lblRelaxAddress, txtRelaxAddress);
        setNewHeight(lblRelaxPhone, txtRelaxPhone);
        setNewHeight(lblRelaxFax, txtRelaxFax);
        setNewHeight(lblRelaxWebsite, txtRelaxWebsite);
        setNewHeight(lblRelaxEmail, txtRelaxEmail);
    }
    
  //Doc DB
  	private void readDB() throws Exception 
  	{
  		// The getString indexes below follow this array's order; moving a column here shifts which
  		// field it lands in.
  		String[] arrColumns = { "ZRELAXNAME", "ZRELAXPHOTOLINK", "ZRELAXINTRODUCE", "ZRELAXOTHER", "ZRELAXCONTACT", "ZRELAXADDRESS", "ZRELAXPHONENUMBER", "ZRELAXFAX", "ZRELAXWEBSITE", "ZRELAXEMAIL"};
  		// A null DBQuery makes SQLite return every row of the table.
  		Cursor c = db.query(DB_TABLE, arrColumns, DBQuery, null, null, null, null);
  		// No match: the cursor is closed before the throw so it is not leaked, and the throw makes
  		// onCreate skip all filling.
  		if (c.getCount() == 0) { c.close(); throw new Exception(); }
  		c.moveToFirst();
  		// Fields are filled only for exactly one row. With two or more matches they keep "", so
  		// onCreate hides every row except name and Other stays hidden too.
  		if (c.getCount() == 1) 
  		{
  			strImage = c.getString(1);
  			strIntroduce = c.getString(2);
  			strOther = c.getString(3);
  			strContact = c.getString(4);
  			strAddress = c.getString(5);
  			strPhone = c.getString(6);
  			strFax = c.getString(7);
  			strWebsite = c.getString(8);
  			strEmail = c.getString(9);
  			
  			// A NULL column comes back as null; turning it into "" keeps the equals and substring
  			// calls in onCreate from throwing.
  			if (strImage == null) strImage = "";
  			if (strIntroduce == null) strIntroduce = "";
  			if (strOther == null) strOther = "";
  			if (strContact == null) strContact = "";
  			if (strAddress == null) strAddress = "";
  			if (strPhone == null) strPhone = "";
  			if (strFax == null) strFax = "";
  			if (strWebsite == null) strWebsite = "";
  			if (strEmail == null) strEmail = "";
  			
  		}
  		c.close();
  	}
  	
  	@Override
  	protected void onDestroy()
  	{
  		super.onDestroy();
  		// Closes the helper that opened db in onCreate.
  		mDbHelper.close();
  	}
  	
  	//Hàm giúp set lại height cho nhãn và nội dung bằng nhau
  		private static void setNewHeight(TextView lbl, TextView txt)
  		{
  			// Both heights are 0 before the first layout pass, which is why the caller runs this
  			// only once the window has focus.
  			int lblHeight = lbl.getHeight();
  			int txtHeight = txt.getHeight();
  			
  			// Raises the shorter view to the taller one's height. For example, a 40 px label next
  			// to a 96 px wrapped value gets set to 96. When the heights are equal, the label is
  			// set to its own height.
  			if (lblHeight > txtHeight)
  			{
  				txt.setHeight(lblHeight);	
  			}
  			else
  			{
  				lbl.setHeight(txtHeight);
  			}
  		}
  		
  		//ham kiem tra phone hoac fax
  		private static String setPhoneFax(String num)
  		{
  			// Adds the +84 prefix only to a string made entirely of digits that does not already
  			// start with 0084. For example, "0903123456" becomes "+840903123456", while "08 3823"
  			// with a space and "" stay unchanged because the pattern needs one or more digits and
  			// nothing else.
  			String return_string = num;
  			
  			// A value starting with "+" never matches the digit-only pattern, so it is returned
  			// unchanged.
  			if(return_string.matches("^[0-9]+$") && !return_string.startsWith("0084") && !return_string.startsWith("+84"))
  			{
  				return_string = "+84" + return_string;
  			}
  			
  			return return_string;
  		}
}
