/*
 * Shows a detail page for one travel destination whose display name arrives as the intent extra
 * "province". onCreate maps that name to a numeric city code, opens the database helper and sizes
 * the label/value rows from the screen width. It then calls readDB to copy one row of ZTBLCITYINFO
 * into the string fields and fills the rows from them, hiding empty rows and alternating two
 * backgrounds across the rows that stay visible. Once the window is laid out, onWindowFocusChanged
 * makes each label as tall as its value. onDestroy closes the helper opened in onCreate.
 */
package pelrilor.thuongdo555;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Activity for one destination; state flows one way, from the intent to the fields set by readDB
 * and then to the views.
 */
public class Level3MoreInterface extends Activity {
    
	/**
	 * Created and opened in onCreate and closed in onDestroy, so its lifetime matches the
	 * activity's.
	 */
	private DataBaseHelper mDbHelper;
	//Khoi tao
	private String province;
	/**
	 * Value compared with ZCITYCODE in readDB; set by the name chain in onCreate, with 0 for any
	 * name it does not list.
	 */
	private int proCode;
	/**
	 * Writable handle taken from mDbHelper; readDB is its only user, so it must be assigned before
	 * readDB runs.
	 */
	private SQLiteDatabase db;
	private static final String DB_TABLE = "ZTBLCITYINFO";


	/**
	 * Each of these fields starts as "", so any field readDB does not overwrite keeps its row
	 * hidden. That happens when the query returns more than one row.
	 */
	private String cityImage="";
   	private String cityDes="";
	private String cityTraffic="";
	private String cityArea="";
	private String cityPopulation="";
	private String cityPassenger="";
	private String cityAirport="";
	private String citySeason="";
	private String cityContact="";
	private String cityAddress="";
	private String cityPhone="";
	private String cityFax="";
	private String cityWeb="";
	private String cityEmail="";
   @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);        
    	setContentView(R.layout.level3moreinterface);
		// Reset before reading extras so that an intent without extras still gives a non-null
		// name, the title " - Detail" and code 0.
		province = "";
        Bundle extras = getIntent().getExtras(); 
        if(extras !=null)
        {
        	province= extras.getString("province");
        }
        this.setTitle(province + " - Detail");
        // Maps each listed display name to the ZCITYCODE of its row. The codes do not follow the
        // order of the chain: Nha Trang is 7 and Da Lat is 8. Names must match exactly, including
        // case and spacing.
        if(province.equals("Sa Pa"))
        {
        	proCode=1;
        }
        else
        	if(province.equals("Ha Noi Capital"))
            {
            	proCode=2;
            }
        	else 
        		if(province.equals("Ha Long Bay"))
        		{
        			proCode=3;
        		}
        		else
        			if(province.equals("Hue City"))
        			{
        				proCode=4;
        			}
        			else
        				if(province.equals("Da Nang City"))
        				{
        					proCode=5;
        				}
        				else
        					if(province.equals("Hoi An"))
        					{
        						proCode=6;
        					}
        					else
        						if(province.equals("Da Lat"))
        						{
        							proCode=8;
        						}
        						else
        							if(province.equals("Nha Trang"))
        							{
        								proCode=7;
        							}
        							else
        								if(province.equals("Phan Thiet"))
        								{
        									proCode=9;
        								}
        								else
        									if(province.equals("Ho Chi Minh City"))
        									{
        										proCode=10;
        									}
        									else
        										if(province.equals("Cuu Long Delta"))
        										{
        											proCode=11;
        										}
        										else
        											if (province.equals("Phu Quoc Island"))
        											{
        												proCode=12;
        											}
        											else
        											{
        												// An unlisted name still reaches readDB, which then
        												// queries code 0.
        												proCode=0;
        											}
		// The helper is opened here, before readDB, because readDB reads the db field directly.
		mDbHelper = new DataBaseHelper(this);
		db = mDbHelper.getWritableDatabase();
	      // Selects the background for the next row: 1 means border1, and any other value means
	      // border2. It starts at 2, so the first visible data row gets border2.
	      int border=2;

		TextView txtDes = (TextView) this.findViewById(R.id.txtDescription);
	    
	    ImageView imgCity = (ImageView) this.findViewById(R.id.more_image);
	    
	///////////NAME///////////////
		TextView txtName = (TextView) this.findViewById(R.id.txtName);
	    TextView lblName = (TextView) this.findViewById(R.id.lblName);
	
	//////////TRAFFIC////////////
	    TextView txtTraffic = (TextView) this.findViewById(R.id.txtTransport);
	    TextView lblTraffic = (TextView) this.findViewById(R.id.lblTransport);
	/////////AREA////////////////
		TextView txtArea = (TextView) this.findViewById(R.id.txtArea);
	    TextView lblArea = (TextView) this.findViewById(R.id.lblArea);
	   ////////POPULATION///////////////
	    TextView txtPopulation = (TextView) this.findViewById(R.id.txtPopulation);
	    TextView lblPopulation = (TextView) this.findViewById(R.id.lblPopulation);
	    //////////PASSENGER////////////
	    
		TextView txtPassenger = (TextView) this.findViewById(R.id.txtPassenger);
	    TextView lblPassenger = (TextView) this.findViewById(R.id.lblPassenger);
	    //////////AIRPORT//////////////
	    TextView txtAirport = (TextView) this.findViewById(R.id.txtAirport);
	    TextView lblAirport = (TextView) this.findViewById(R.id.lblAirport);
	    //////////SEASON///////////////
	    TextView txtSeason = (TextView) this.findViewById(R.id.txtSeason);
	    TextView lblSeason = (TextView) this.findViewById(R.id.lblSeason);
	    /////////CONTACT///////////////
	    TextView txtContact = (TextView) this.findViewById(R.id.txtContact);
	    TextView lblContact = (TextView) this.findViewById(R.id.lblContact);
	   /////////ADDRESS///////////////
	    TextView txtAddress = (TextView) this.findViewById(R.id.txtAddress);
	    TextView lblAddress = (TextView) this.findViewById(R.id.lblAddress);
	    /////////PHONE///////////////
	    TextView txtPhone = (TextView) this.findViewById(R.id.txtPhone);
	    TextView lblPhone = (TextView) this.findViewById(R.id.lblPhone);
	    /////////FAX///////////////
	    TextView txtFax= (TextView) this.findViewById(R.id.txtFax);
	    TextView lblFax = (TextView) this.findViewById(R.id.lblFax);
	    /////////WEBSITE///////////////
	    TextView txtWeb = (TextView) this.findViewById(R.id.txtWeb);
	    TextView lblWeb = (TextView) this.findViewById(R.id.lblWeb);
	    /////////EMAIL///////////////
	    TextView txtEmail = (TextView) this.findViewById(R.id.txtEmail);
	    TextView lblEmail = (TextView) this.findViewById(R.id.lblEmail);

		// labels take a quarter of the screen width, values the rest
		float deviceW = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getWidth();
		// A 480-pixel-wide display gives lblW = 120 and txtW = 360 - 15 = 345. Both values are
		// truncated to int.
		int lblW = (int) (deviceW / 4);
		int txtW = (int) (3 * deviceW / 4) - 15;

		// Only widths are set here; heights depend on wrapped text and are matched later in
		// onWindowFocusChanged.
		txtName.setWidth(txtW);
		txtArea.setWidth(txtW);
    	txtPopulation.setWidth(txtW);
    	txtPassenger.setWidth(txtW);
    	txtAirport.setWidth(txtW);
    	txtSeason.setWidth(txtW);
    	txtContact.setWidth(txtW);
    	txtAddress.setWidth(txtW);
    	txtPhone.setWidth(txtW);
    	txtFax.setWidth(txtW);
    	txtWeb.setWidth(txtW);
    	txtEmail.setWidth(txtW);
			
		lblName.setWidth(lblW);
		lblArea.setWidth(lblW);
    	lblPopulation.setWidth(lblW);
    	lblPassenger.setWidth(lblW);
    	lblAirport.setWidth(lblW);
    	lblSeason.setWidth(lblW);
    	lblContact.setWidth(lblW);
    	lblAddress.setWidth(lblW);
    	lblPhone.setWidth(lblW);
    	lblFax.setWidth(lblW);
    	lblWeb.setWidth(lblW);
    	lblEmail.setWidth(lblW);

    	try
        {
        	// readDB must run before any setText below. If it throws because no row matches, the
        	// rest of this block is skipped and the views keep their layout defaults.
        	this.readDB();
        	txtDes.setText(cityDes);
        	/////////NAME///////////////
        	txtName.setText(province);
        	/////////TRAFFIC///////////
        	txtTraffic.setText(cityTraffic);
        	// The traffic row only loses its label text when empty. It stays visible and does not
        	// take part in the border alternation.
        	if(cityTraffic.equals(""))
        	{
        		lblTraffic.setText("");
        	}
        	///////AREA/////////
        	txtArea.setText(cityArea);
        	// In each row a background is applied before the emptiness check, and border is
        	// flipped only when the row stays visible. A hidden row therefore does not use up a
        	// color. Example: area shown with border2 flips border to 1; population empty is
        	// hidden; passenger then gets border1.
        	if(border==1)
        	{
        		lblArea.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
        		txtArea.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
        	}
        	else
        	{

        		lblArea.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
        		txtArea.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
        	}
        	// An empty value hides both halves of the row with GONE, so the row takes no space and
        	// the next row moves up.
        	if(cityArea.equals(""))
        	{
        		lblArea.setVisibility(View.GONE);
        		txtArea.setVisibility(View.GONE);
        	}
        	else
        	{
        		if(border==1)
        		{
        			border=2;
        		}
        		else
        		{
        			border=1;
        		}
        	}
        	/////////POPULATION///////////////
        	txtPopulation.setText(cityPopulation);
        	// Same pattern as area: this row's color depends on how many earlier rows were
        	// visible.
        	if(border==1)
        	{
        		lblPopulation.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
        		txtPopulation.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
        	}
        	else
        	{

        		lblPopulation.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
        		txtPopulation.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
        	}
        	// If cityPopulation is null rather than empty, which getString returns for SQL NULL,
        	// this call throws. The catch below then ends all further filling.
        	if(cityPopulation.equals(""))
        	{
        		lblPopulation.setVisibility(View.GONE);
        		txtPopulation.setVisibility(View.GONE);
        	}
        	else
        	{
        		if(border==1)
        		{
        			border=2;
        		}
        		else
        		{
        			border=1;
        		}
        	}
        	/////////PASSENGER///////////////
        	txtPassenger.setText(cityPassenger);
        	if(border==1)
        	{
        		lblPassenger.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
        		txtPassenger.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
        	}
        	else
        	{

        		lblPassenger.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
        		txtPassenger.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
        	}
        	if(cityPassenger.equals(""))
        	{
        		lblPassenger.setVisibility(View.GONE);
        		txtPassenger.setVisibility(View.GONE);
        	}
        	else
        	{
        		if(border==1)
        		{
        			border=2;
        		}
        		else
        		{
        			border=1;
        		}
        	}
        	///////////AIRPORT//////////////////
        	txtAirport.setText(cityAirport);
        	// Airport row, same alternation rule.
        	if(border==1)
        	{
        		lblAirport.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
        		txtAirport.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
        	}
        	else
        	{

        		lblAirport.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
        		txtAirport.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
        	}
        	if(cityAirport.equals(""))
        	{
        		lblAirport.setVisibility(View.GONE);
        		txtAirport.setVisibility(View.GONE);
        	}
        	else
        	{
        		if(border==1)
        		{
        			border=2;
        		}
        		else
        		{
        			border=1;
        		}
        	}
        	//////////////SEASON///////////////
        	txtSeason.setText(citySeason);
        	// Season row, same alternation rule.
        	if(border==1)
        	{
        		lblSeason.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
        		txtSeason.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
        	}
        	else
        	{

        		lblSeason.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
        		txtSeason.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
        	}
        	if(citySeason.equals(""))
        	{
        		lblSeason.setVisibility(View.GONE);
        		txtSeason.setVisibility(View.GONE);
        	}
        	else
        	{
        		if(border==1)
        		{
        			border=2;
        		}
        		else
        		{
        			border=1;
        		}
        	}
        	//////////////CONTACT///////////////
        	txtContact.setText(cityContact);
        	// Contact row, same alternation rule.
        	if(border==1)
        	{
        		lblContact.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
        		txtContact.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
        	}
        	else
        	{

        		lblContact.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
        		txtContact.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
        	}
        	if(cityContact.equals(""))
        	{
        		lblContact.setVisibility(View.GONE);
        		txtContact.setVisibility(View.GONE);
        	}
        	else
        	{
        		if(border==1)
        		{
        			border=2;
        		}
        		else
        		{
        			border=1;
        		}
        	}
        	//////////////ADDRESS///////////////
        	txtAddress.setText(cityAddress);
        	// Address row, same alternation rule.
        	if(border==1)
        	{
        		lblAddress.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
        		txtAddress.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
        	}
        	else
        	{

        		lblAddress.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
        		txtAddress.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
        	}
        	if(cityAddress.equals(""))
        	{
        		lblAddress.setVisibility(View.GONE);
        		txtAddress.setVisibility(View.GONE);
        	}
        	else
        	{
        		if(border==1)
        		{
        			border=2;
        		}
        		else
        		{
        			border=1;
        		}
        	}
        	//////////////PHONE///////////////
        	txtPhone.setText(setPhoneFax(cityPhone));
        	if(border==1)
        	{
        		lblPhone.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
        		txtPhone.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
        	}
        	else
        	{

        		lblPhone.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
        		txtPhone.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
        	}
        	if(cityPhone.equals(""))
        	{
        		lblPhone.setVisibility(View.GONE);
        		txtPhone.setVisibility(View.GONE);
        	}
        	else
        	{
        		if(border==1)
        		{
        			border=2;
        		}
        		else
        		{
        			border=1;
        		}
        	}
        	//////////////FAX///////////////
        	txtFax.setText(setPhoneFax(cityFax));
        	if(border==1)
        	{
        		lblFax.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
        		txtFax.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
        	}
        	else
        	{

        		lblFax.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
        		txtFax.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
        	}
        	if(cityFax.equals(""))
        	{
        		lblFax.setVisibility(View.GONE);
        		txtFax.setVisibility(View.GONE);
        	}
        	else
        	{
        		if(border==1)
        		{
        			border=2;
        		}
        		else
        		{
        			border=1;
        		}
        	}
        	//////////////WEB///////////////
        	txtWeb.setText(cityWeb);
        	// Web row, same alternation rule.
        	if(border==1)
        	{
        		lblWeb.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
        		txtWeb.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
        	}
        	else
        	{

        		lblWeb.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
        		txtWeb.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
        	}
        	if(cityWeb.equals(""))
        	{
        		lblWeb.setVisibility(View.GONE);
        		txtWeb.setVisibility(View.GONE);
        	}
        	else
        	{
        		if(border==1)
        		{
        			border=2;
        		}
        		else
        		{
        			border=1;
        		}
        	}
        	/////////////////EMAIL/////////////////
        	txtEmail.setText(cityEmail);
        	// Email row, same alternation rule.
        	if(border==1)
        	{
        		lblEmail.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
        		txtEmail.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
        	}
        	else
        	{

        		lblEmail.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
        		txtEmail.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
        	}
        	// Email is the last alternating row, so border is not flipped afterwards.
        	if(cityEmail.equals(""))
        	{
        		lblEmail.setVisibility(View.GONE);
        		txtEmail.setVisibility(View.GONE);
        	}
    	           
        	// drop the file extension to get the drawable name
        	String imageName = cityImage.substring(0, Math.max(0, cityImage.length()-4));
            // The image column is resolved by name against this package's drawables, after the
            // last four characters are dropped. For example, "hoian.png" becomes "hoian". A value
            // shorter than four characters gives "", which names no drawable.
            int resID = getResources().getIdentifier(imageName , "drawable", getPackageName());
        	// Runs only if every earlier step succeeded, since any exception skips to the catch.
        	imgCity.setImageResource(resID);
        }
    	catch(Exception ex)
        {
    		// Handles every exception from the try block, including the one readDB throws for a
    		// missing row. The exception itself is not logged, and the partly filled views stay as
    		// they are.
    		Log.e("", "Loi");
        }
    }
    @Override
	public void onWindowFocusChanged(boolean hasFocus) {
    	super.onWindowFocusChanged(hasFocus);
    	// Views are looked up again because onCreate kept them only in local variables.
    	TextView txtName = (TextView) this.findViewById(R.id.txtName);
        TextView lblName = (TextView) this.findViewById(R.id.lblName);
        

    	TextView txtArea = (TextView) this.findViewById(R.id.txtArea);
        TextView lblArea = (TextView) this.findViewById(R.id.lblArea);
        

        TextView txtPopulation = (TextView) this.findViewById(R.id.txtPopulation);
        TextView lblPopulation = (TextView) this.findViewById(R.id.lblPopulation);
        TextView txtPassenger = (TextView) this.findViewById(R.id.txtPassenger);
        TextView lblPassenger = (TextView) this.findViewById(R.id.lblPassenger);
        

        TextView txtAirport = (TextView) this.findViewById(R.id.txtAirport);
        TextView lblAirport = (TextView) this.findViewById(R.id.lblAirport);
        TextView txtSeason = (TextView) this.findViewById(R.id.txtSeason);
        TextView lblSeason = (TextView) this.findViewById(R.id.lblSeason);
        TextView txtContact = (TextView) this.findViewById(R.id.txtContact);
        TextView lblContact = (TextView) this.findViewById(R.id.lblContact);
        TextView txtAddress = (TextView) this.findViewById(R.id.txtAddress);
        TextView lblAddress = (TextView) this.findViewById(R.id.lblAddress);
        TextView txtPhone = (TextView) this.findViewById(R.id.txtPhone);
        TextView lblPhone = (TextView) this.findViewById(R.id.lblPhone);
        TextView txtFax= (TextView) this.findViewById(R.id.txtFax);
        TextView lblFax = (TextView) this.findViewById(R.id.lblFax);
        TextView txtWeb = (TextView) this.findViewById(R.id.txtWeb);
        TextView lblWeb = (TextView) this.findViewById(R.id.lblWeb);
        TextView txtEmail = (TextView) this.findViewById(R.id.txtEmail);
        TextView lblEmail = (TextView) this.findViewById(R.id.lblEmail);
        
        
        // Each call affects only its own label/value pair, so the order of these calls does not
        // change the result.
        setNewHeight(lblPassenger, txtPassenger);
        
        setNewHeight(lblName, txtName);
        setNewHeight(lblArea, txtArea);
        setNewHeight(lblPopulation, txtPopulation);
        setNewHeight(lblAirport, txtAirport);
        setNewHeight(lblSeason, txtSeason);

        setNewHeight(lblContact, txtContact);
        setNewHeight(lblAddress, txtAddress);
        setNewHeight(lblPhone, txtPhone);
        setNewHeight(lblFax, txtFax);
        setNewHeight(lblWeb, txtWeb);
        setNewHeight(lblEmail, txtEmail);
    }
  //////Readdata//////////////////
    private void readDB() throws Exception 
    {   
        // The order of these columns fixes the getString indices below: 0 is the introduction, 1
        // the photo name and 13 the email.
        String[] columns = new String[] { "ZCITYINTRODUCE","ZCITYLINKPHOTO","ZCITYTRAFFIC","ZCITYAREA","ZCITYPOPULATION","ZCITYPASSENGER","ZCITYAIRPORT","ZCITYTRAVELSEASON","ZCITYCONTACT","ZCITYADDRESS","ZCITYTRAVELPHONENUMBER","ZCITYTRAVELFAX","ZCITYTRAVELWEBSITE","ZCITYTRAVELEMAIL" };        
        // The integer is concatenated into the selection. proCode 6 gives "ZTBLCITYINFO.ZCITYCODE
        // = 6".
        String where = "ZTBLCITYINFO.ZCITYCODE" + " = " + proCode;
        Cursor c = db.query(DB_TABLE, columns, where, null,null, null, null);
        // No matching row: the cursor is closed before throwing, so the caller's catch does not
        // leave it open.
        if(c.getCount()==0)
        {
        	c.close();
        	throw (new Exception());
        }
        // Moves to the only row when exactly one matched; positions this way before the getString
        // calls.
        c.moveToFirst();
    	// The fields are copied only when exactly one row matched. With more than one row they
    	// keep their "" defaults and the optional rows are hidden.
    	if(c.getCount()==1)
        {
        	// Any column may return null for SQL NULL; onCreate's equals("") checks then throw
        	// inside its try block.
        	cityDes = c.getString(0);
        	cityImage=c.getString(1);
        	cityTraffic=c.getString(2);
		   	cityArea = c.getString(3);
		   	cityPopulation=c.getString(4);
		   	cityPassenger=c.getString(5);
		    cityAirport=c.getString(6);
		    citySeason=c.getString(7);
		    cityContact=c.getString(8);
		    cityAddress=c.getString(9);
        	cityPhone =c.getString(10);
        	cityFax =c.getString(11);
        	cityWeb =c.getString(12);
        	cityEmail =c.getString(13);
        }
        // Closed on every path that returns normally; the zero-row path closed it above.
        c.close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the database opened through the helper in onCreate.
        mDbHelper.close();
    }

    /////////////////setNewHeight/////////
private static void setNewHeight(TextView lbl, TextView txt) {
	// Makes both views the height of the taller one. Example: label 40 and value 60 set the label
	// to 60. On a tie the label is set to its own height, which changes nothing.
	int lblHeight=lbl.getHeight();
	int txtHeight=txt.getHeight();
	if(lblHeight>txtHeight)
	{
		txt.setHeight(lblHeight);
	}
	else
	{
		lbl.setHeight(txtHeight);
	}
}
//////////////////////////Phone/////////////
// prefixes plain digit numbers with the Vietnamese country code
private static String setPhoneFax(String phoneFax) {
	String newPhoneFax=phoneFax;
	// Only strings of one or more digits qualify. Numbers with spaces, dashes or a leading "+",
	// and the empty string, are returned unchanged.
	if(phoneFax.matches("^[0-9]+$"))
	{
		// An all-digit number not already starting with 0084 is prefixed. Example: "0543822355"
		// becomes "+840543822355", with its leading zero kept.
		if(!phoneFax.startsWith("0084") && !phoneFax.startsWith("+84"))
		{
			newPhoneFax="+84"+newPhoneFax;
		}
	}
	return newPhoneFax;
}
}
