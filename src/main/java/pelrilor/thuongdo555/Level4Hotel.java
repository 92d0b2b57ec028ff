/*
 * Shows one hotel's details on a screen. onCreate reads the table name, WHERE clause and hotel
 * name from the intent extras and opens the database through DataBaseHelper, then readDB copies
 * one matching row into the string fields. onCreate then fills an image, a description and nine
 * label/value rows, hiding each row whose value is empty and giving the visible rows alternating
 * border backgrounds. Once the window gets focus and the rows have been laid out,
 * onWindowFocusChanged makes each label and its value the same height. The helper opened in
 * onCreate is closed in onDestroy.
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

public class Level4Hotel extends Activity {
	/**
	 * Opened in onCreate and closed in onDestroy; db is the handle taken from it, and readDB
	 * queries it directly.
	 */
	private DataBaseHelper mDbHelper;
	private SQLiteDatabase db;
	/**
	 * The str fields hold one hotel row as read by readDB. Each starts as "" in onCreate and
	 * readDB turns a null column into "", so the rest of onCreate can call equals on them without
	 * a null check.
	 */
	private String strImage;
	private String strIntroduce;
	private String strQuality;
	private String strPrice;
	private String strOther;
	private String strContact;
	private String strAddress;
	private String strPhone;
	private String strFax;
	private String strWebsite;
	private String strEmail;
	/**
	 * Taken from the intent extras "tableName", "strQuery" and "strName". They are the table to
	 * query, the selection passed to db.query as its WHERE clause, and the name shown both as the
	 * window title and in the name row.
	 */
	private String DB_TABLE;
	private String DBQuery;
	private String DBName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level4hotel);
		// Initialize the global variables
		strImage = "";
		strIntroduce = "";
		strContact = "";
		strAddress = "";
		strPhone = "";
		strFax = "";
		strWebsite = "";
		strEmail = "";
		strQuality = "";
		strPrice = "";
		strOther = "";
		// Chooses border1 (flag 1) or border2 (flag 2) for the next row, and flips only after a
		// row that stays visible, so hidden rows don't break the alternation. Starting at 2: a
		// shown name gets border2 and flips the flag to 1; an empty contact gets border1 but is
		// hidden, and the flag stays 1; the address then gets border1 and flips the flag to 2.
		int lineColorFlag = 2;
		DB_TABLE = "";
		DBQuery = "";
		DBName = "";

		// Read the values passed in the intent
		Bundle bundle = this.getIntent().getExtras();
		// Without extras the three values stay "" and the window title is left unchanged.
		if (bundle != null) {
			DB_TABLE = bundle.getString("tableName");
			DBQuery = bundle.getString("strQuery");
			DBName = bundle.getString("strName");
			this.setTitle(DBName);
		}

		// The helper must be opened before readDB runs, since readDB queries db and does not open
		// it itself.
		mDbHelper = new DataBaseHelper(Level4Hotel.this);
		db = mDbHelper.getWritableDatabase();
		// Link the objects with the variables
		TextView txtHotelDescription = (TextView) findViewById(R.id.txtHotelDescription);
		ImageView imageHotel = (ImageView) findViewById(R.id.Hotel_image);
		TextView lblHotelOther = (TextView) findViewById(R.id.lblHotelOther);
		TextView txtHotelOther = (TextView) findViewById(R.id.txtHotelOther);
		TextView lblHotelName = (TextView) findViewById(R.id.lblHotelName);
		TextView txtHotelName = (TextView) findViewById(R.id.txtHotelName);
		TextView lblHotelQuality = (TextView) findViewById(R.id.lblHotelQuality);
		TextView txtHotelQuality = (TextView) findViewById(R.id.txtHotelQuality);
		TextView lblHotelPrice = (TextView) findViewById(R.id.lblHotelPrice);
		TextView txtHotelPrice = (TextView) findViewById(R.id.txtHotelPrice);
		TextView lblHotelContact = (TextView) findViewById(R.id.lblHotelContact);
		TextView txtHotelContact = (TextView) findViewById(R.id.txtHotelContact);
		TextView lblHotelAddress = (TextView) findViewById(R.id.lblHotelAddress);
		TextView txtHotelAddress = (TextView) findViewById(R.id.txtHotelAddress);
		TextView lblHotelPhone = (TextView) findViewById(R.id.lblHotelPhone);
		TextView txtHotelPhone = (TextView) findViewById(R.id.txtHotelPhone);
		TextView lblHotelFax = (TextView) findViewById(R.id.lblHotelFax);
		TextView txtHotelFax = (TextView) findViewById(R.id.txtHotelFax);
		TextView lblHotelWebsite = (TextView) findViewById(R.id.lblHotelWebsite);
		TextView txtHotelWebsite = (TextView) findViewById(R.id.txtHotelWebsite);
		TextView lblHotelEmail = (TextView) findViewById(R.id.lblHotelEmail);
		TextView txtHotelEmail = (TextView) findViewById(R.id.txtHotelEmail);

		// Set default width of txt and lbl
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		float deviceWidth = display.getWidth();
		// Labels take a quarter of the display width in pixels and values three quarters less 15.
		// On a 480-pixel wide display that is 120 for labels and 360 - 15 = 345 for values, cast
		// down to whole pixels.
		int lblWidth = (int) (deviceWidth / 4);
		int txtWidth = (int) (3 * deviceWidth / 4) - 15;
		// Set value field
		txtHotelName.setWidth(txtWidth);
		txtHotelContact.setWidth(txtWidth);
		txtHotelAddress.setWidth(txtWidth);
		txtHotelPhone.setWidth(txtWidth);
		txtHotelFax.setWidth(txtWidth);
		txtHotelWebsite.setWidth(txtWidth);
		txtHotelEmail.setWidth(txtWidth);
		txtHotelQuality.setWidth(txtWidth);
		txtHotelPrice.setWidth(txtWidth);
		// Set label
		lblHotelName.setWidth(lblWidth);
		lblHotelContact.setWidth(lblWidth);
		lblHotelAddress.setWidth(lblWidth);
		lblHotelPhone.setWidth(lblWidth);
		lblHotelFax.setWidth(lblWidth);
		lblHotelWebsite.setWidth(lblWidth);
		lblHotelEmail.setWidth(lblWidth);
		lblHotelQuality.setWidth(lblWidth);
		lblHotelPrice.setWidth(lblWidth);

		// Everything below depends on readDB. An exception from it skips all the filling, hiding
		// and border setting in this block, so no row is filled or hidden.
		try {
			// Read data from database
			readDB();
			// Display introduction
			txtHotelDescription.setText(strIntroduce);
			// Display image
			String imageFileName = strImage.substring(0, Math.max(0, strImage.length() - 4))
					.toLowerCase();
			// The name above drops the last four characters and lowercases the rest, so
			// "Hotel_A.png" becomes "hotel_a"; an empty or shorter image name gives "". getIdentifier
			// returns 0 when no drawable has that name, and the image stays empty.
			int resourceId = getResources().getIdentifier(imageFileName,
					"drawable", getPackageName());
			imageHotel.setImageResource(resourceId);
			// Other
			txtHotelOther.setText(strOther);
			// The Other row takes no part in the border alternation and gets no width, unlike the
			// nine rows around it.
			if (strOther.equals("")) {
				lblHotelOther.setVisibility(View.GONE);
				txtHotelOther.setVisibility(View.GONE);
			}
			// Display name
			txtHotelName.setText(DBName);
			// Each row below follows the same steps: pick the border from the flag, hide the row
			// when its value is empty, and flip the flag only when the row stays visible. The
			// border is set even on a row that is then hidden.
			if (lineColorFlag == 1) {
				lblHotelName.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.border1));
				txtHotelName.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.border1));
			} else {
				lblHotelName.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.border2));
				txtHotelName.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.border2));
			}
			// The name row is hidden when DBName is empty, for example when the intent carried no
			// extras.
			if (DBName.equals("")) {
				lblHotelName.setVisibility(View.GONE);
				txtHotelName.setVisibility(View.GONE);
			} else {
				if (lineColorFlag == 1) {
					lineColorFlag = 2;
				} else {
					lineColorFlag = 1;
				}
			}

			// Contact
			txtHotelContact.setText(strContact);
			if (lineColorFlag == 1) {
				lblHotelContact.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.border1));
				txtHotelContact.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.border1));
			} else {
				lblHotelContact.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.border2));
				txtHotelContact.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.border2));
			}
			if (strContact.equals("")) {
				lblHotelContact.setVisibility(View.GONE);
				txtHotelContact.setVisibility(View.GONE);
			} else {
				if (lineColorFlag == 1) {
					lineColorFlag = 2;
				} else {
					lineColorFlag = 1;
				}
			}

			// Address
			txtHotelAddress.setText(strAddress);
			if (lineColorFlag == 1) {
				lblHotelAddress.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.border1));
				txtHotelAddress.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.border1));
			} else {
				lblHotelAddress.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.border2));
				txtHotelAddress.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.border2));
			}
			if (strAddress.equals("")) {
				lblHotelAddress.setVisibility(View.GONE);
				txtHotelAddress.setVisibility(View.GONE);
			} else {
				if (lineColorFlag == 1) {
					lineColorFlag = 2;
				} else {
					lineColorFlag = 1;
				}
			}

			// Phone
			txtHotelPhone.setText(setPhoneFax(strPhone));
			if (lineColorFlag == 1) {
				lblHotelPhone.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.border1));
				txtHotelPhone.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.border1));
			} else {
				lblHotelPhone.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.border2));
				txtHotelPhone.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.border2));
			}
			if (strPhone.equals("")) {
				lblHotelPhone.setVisibility(View.GONE);
				txtHotelPhone.setVisibility(View.GONE);
			} else {
				if (lineColorFlag == 1) {
					lineColorFlag = 2;
				} else {
					lineColorFlag = 1;
				}
			}

			// Fax
			txtHotelFax.setText(setPhoneFax(strFax));
			if (lineColorFlag == 1) {
				lblHotelFax.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.border1));
				txtHotelFax.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.border1));
			} else {
				lblHotelFax.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.border2));
				txtHotelFax.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.border2));
			}
			if (strFax.equals("")) {
				lblHotelFax.setVisibility(View.GONE);
				txtHotelFax.setVisibility(View.GONE);
			} else {
				if (lineColorFlag == 1) {
					lineColorFlag = 2;
				} else {
					lineColorFlag = 1;
				}
			}

			// Website
			txtHotelWebsite.setText(strWebsite);
			if (lineColorFlag == 1) {
				lblHotelWebsite.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.border1));
				txtHotelWebsite.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.border1));
			} else {
				lblHotelWebsite.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.border2));
				txtHotelWebsite.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.border2));
			}
			if (strWebsite.equals("")) {
				lblHotelWebsite.setVisibility(View.GONE);
				txtHotelWebsite.setVisibility(View.GONE);
			} else {
				if (lineColorFlag == 1) {
					lineColorFlag = 2;
				} else {
					lineColorFlag = 1;
				}
			}

			// Email
			txtHotelEmail.setText(strEmail);
			if (lineColorFlag == 1) {
				lblHotelEmail.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.border1));
				txtHotelEmail.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.border1));
			} else {
				lblHotelEmail.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.border2));
				txtHotelEmail.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.border2));
			}
			if (strEmail.equals("")) {
				lblHotelEmail.setVisibility(View.GONE);
				txtHotelEmail.setVisibility(View.GONE);
			} else {
				if (lineColorFlag == 1) {
					lineColorFlag = 2;
				} else {
					lineColorFlag = 1;
				}
			}

			// Quality
			txtHotelQuality.setText(strQuality);
			if (lineColorFlag == 1) {
				lblHotelQuality.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.border1));
				txtHotelQuality.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.border1));
			} else {
				lblHotelQuality.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.border2));
				txtHotelQuality.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.border2));
			}
			if (strQuality.equals("")) {
				lblHotelQuality.setVisibility(View.GONE);
				txtHotelQuality.setVisibility(View.GONE);
			} else {
				if (lineColorFlag == 1) {
					lineColorFlag = 2;
				} else {
					lineColorFlag = 1;
				}
			}

			// Price
			txtHotelPrice.setText(strPrice);
			if (lineColorFlag == 1) {
				lblHotelPrice.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.border1));
				txtHotelPrice.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.border1));
			} else {
				lblHotelPrice.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.border2));
				txtHotelPrice.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.border2));
			}
			// Price is the last row, so the flag is not flipped after it.
			if (strPrice.equals("")) {
				lblHotelPrice.setVisibility(View.GONE);
				txtHotelPrice.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			// A catch-all covers a missing row and view errors alike. The screen stays partly
			// filled.
			Log.e("", "Loi");
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Heights are read here rather than in onCreate because views report a height of 0 until
		// they have been laid out, and this callback runs later.
		super.onWindowFocusChanged(hasFocus);

		TextView lblHotelName = (TextView) findViewById(R.id.lblHotelName);
		TextView txtHotelName = (TextView) findViewById(R.id.txtHotelName);
		TextView lblHotelContact = (TextView) findViewById(R.id.lblHotelContact);
		TextView txtHotelContact = (TextView) findViewById(R.id.txtHotelContact);
		TextView lblHotelAddress = (TextView) findViewById(R.id.lblHotelAddress);
		TextView txtHotelAddress = (TextView) findViewById(R.id.txtHotelAddress);
		TextView lblHotelPhone = (TextView) findViewById(R.id.lblHotelPhone);
		TextView txtHotelPhone = (TextView) findViewById(R.id.txtHotelPhone);
		TextView lblHotelFax = (TextView) findViewById(R.id.lblHotelFax);
		TextView txtHotelFax = (TextView) findViewById(R.id.txtHotelFax);
		TextView lblHotelWebsite = (TextView) findViewById(R.id.lblHotelWebsite);
		TextView txtHotelWebsite = (TextView) findViewById(R.id.txtHotelWebsite);
		TextView lblHotelEmail = (TextView) findViewById(R.id.lblHotelEmail);
		TextView txtHotelEmail = (TextView) findViewById(R.id.txtHotelEmail);
		TextView lblHotelQuality = (TextView) findViewById(R.id.lblHotelQuality);
		TextView txtHotelQuality = (TextView) findViewById(R.id.txtHotelQuality);
		TextView lblHotelPrice = (TextView) findViewById(R.id.lblHotelPrice);
		TextView txtHotelPrice = (TextView) findViewById(R.id.txtHotelPrice);

		// Set new height for lbl and txt
		setNewHeight(lblHotelName, txtHotelName);
		setNewHeight(lblHotelContact, txtHotelContact);
		setNewHeight(lblHotelAddress, txtHotelAddress);
		setNewHeight(lblHotelPhone, txtHotelPhone);
		setNewHeight(lblHotelFax, txtHotelFax);
		setNewHeight(lblHotelWebsite, txtHotelWebsite);
		setNewHeight(lblHotelEmail, txtHotelEmail);
		setNewHeight(lblHotelQuality, txtHotelQuality);
		setNewHeight(lblHotelPrice, txtHotelPrice);
	}

	/**
	 * Queries DB_TABLE with DBQuery as the selection and with no selection arguments, grouping or
	 * ordering. Each getString index below is the position of its column in this array, so the
	 * array and the indices must change together.
	 */
	private void readDB() throws Exception {
		String[] columns = new String[] { "ZHOTELNAME", "ZHOTELPHOTOLINK",
				"ZHOTELINTRODUCE", "ZHOTELQUALITY", "ZHOTELPRICE",
				"ZHOTELOTHER", "ZHOTELCONTACT", "ZHOTELADDRESS",
				"ZHOTELPHONENUMBER", "ZHOTELFAX", "ZHOTELWEBSITE",
				"ZHOTELEMAIL" };
		Cursor c = db.query(DB_TABLE, columns, DBQuery, null, null, null, null);

		// Zero rows is signalled by an exception, which onCreate catches. The cursor is closed
		// first.
		if (c.getCount() == 0) {
			c.close();
			throw new Exception();
		}

		// A cursor starts before its first row, so this move is needed before any getString call.
		c.moveToFirst();
		// Fields are filled only when exactly one row matches. With several rows they keep the
		// values set in onCreate.
		if (c.getCount() == 1) {
			strImage = c.getString(1);
			strIntroduce = c.getString(2);
			strQuality = c.getString(3);
			strPrice = c.getString(4);
			strOther = c.getString(5);
			strContact = c.getString(6);
			strAddress = c.getString(7);
			strPhone = c.getString(8);
			strFax = c.getString(9);
			strWebsite = c.getString(10);
			strEmail = c.getString(11);
			// A null column becomes "", so the equals checks in onCreate hide that row instead of
			// failing.
			if (strImage == null) {
				strImage = "";
			}
			if (strIntroduce == null) {
				strIntroduce = "";
			}
			if (strPrice == null) {
				strPrice = "";
			}
			if (strOther == null) {
				strOther = "";
			}
			if (strContact == null) {
				strContact = "";
			}
			if (strAddress == null) {
				strAddress = "";
			}
			if (strPhone == null) {
				strPhone = "";
			}
			if (strFax == null) {
				strFax = "";
			}
			if (strWebsite == null) {
				strWebsite = "";
			}
			if (strEmail == null) {
				strEmail = "";
			}
			if (strQuality == null) {
				strQuality = "";
			}
		}
		// Closed on the path that fills the fields as well as on the several-row path that leaves
		// them as they were.
		c.close();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the helper opened in onCreate; db was obtained from it.
		mDbHelper.close();
	}

	/**
	 * Gives the shorter of the two views the height of the taller one. With a label 40 px high and
	 * a value 90 px high, the label is set to 90; with equal heights the label is set to its own
	 * height.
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

	// Prefix a plain digit number with the +84 country code
	private static String setPhoneFax(String inp) {
		String rt = inp;
		// Only strings made wholly of digits are changed: "912345678" becomes "+84912345678". An
		// empty string (the pattern needs at least one digit) and "091 234" come back as given,
		// and so does "0084912345678" because of its prefix.
		if (rt.matches("^[0-9]+$")) {
			if (!(rt.startsWith("0084")
					|| rt.startsWith("+84"))) {
				rt = "+84" + rt;
			}
		}
		return rt;
	}
}
