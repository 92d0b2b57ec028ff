/*
 * Shows a detail page for one area record and a list of its child destinations, reading both from
 * a SQLite table whose name and filter text arrive as Intent extras. onCreate copies the extras
 * into fields, opens the database through DataBaseHelper and sizes the label and value columns
 * from the screen width. It then calls readDB, which fills the string fields and completes
 * AttractionQuery, and only after that calls readDB2, which needs that completed clause to add one
 * tappable row per child. Empty fields hide their row and visible rows alternate between two
 * backgrounds. onWindowFocusChanged later evens out label and value heights, and tapping a child
 * opens Level5Attraction with a narrower query.
 */
package pelrilor.thuongdo555;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

public class Level4Attraction extends Activity {
        
        /**
         * The helper is kept as a field so onDestroy can close it; db is the single handle that
         * both readDB and readDB2 query.
         */
        private DataBaseHelper mDbHelper;
        private SQLiteDatabase db;
        /**
         * Column values of the one matching record; readDB turns SQL nulls into empty strings so
         * that the later equals("") checks, substring and setPhoneFax never receive null.
         */
        private String strImage,strIntroduce,strContact,strAddress,strPhone,strFax,strWebsite,strEmail,strOther;
        /**
         * Values from the Intent extras: the table to query, the WHERE clause text for this area,
         * and the display name used for the title, the first row and the child header.
         */
        private String DB_TABLE,DBQuery,DBName;
        /**
         * Starts as a clause prefix from the Intent; readDB appends an equality on the record's
         * ZAREAGROUP value, and readDB2 and both click handlers then use the completed clause.
         */
        private String AttractionQuery;
        @Override
            public void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);
                    setContentView(R.layout.level4attraction);
                    // Every field starts as an empty string so it stays non-null when there are no
                    // extras or when readDB throws before assigning it.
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
            		// visible rows alternate between border1 and border2 backgrounds
            		int border = 2;
            		// Without extras the strings keep their empty defaults, the title is not set
            		// and AttractionQuery stays null.
            		Bundle bundle = getIntent().getExtras();
                    if (bundle != null) {
                    	DB_TABLE = bundle.getString("tableName");
                    	DBQuery = bundle.getString("strQuery");
                    	DBName = bundle.getString("strName");
                    	AttractionQuery =  bundle.getString("AttractionQuery");
                    	setTitle(DBName);
                    }
                    mDbHelper = new DataBaseHelper(this);
                    db = mDbHelper.getWritableDatabase();
            		
                    TextView txtAreaDes = (TextView) findViewById(R.id.txtAreaDescription);
                    ImageView imgView = (ImageView) findViewById(R.id.Area_image);
                    TextView lblAreaOther = (TextView) findViewById(R.id.lblAreaOther);
                    TextView txtAreaOther = (TextView) findViewById(R.id.txtAreaOther);
                    TextView lblAreaName = (TextView) findViewById(R.id.lblAreaName);
                    TextView txtAreaName = (TextView) findViewById(R.id.txtAreaName);
                    TextView lblAreaContact = (TextView) findViewById(R.id.lblAreaContact);
                    TextView txtAreaContact = (TextView) findViewById(R.id.txtAreaContact);
                    TextView lblAreaAddress = (TextView) findViewById(R.id.lblAreaAddress);
                    TextView txtAreaAddress = (TextView) findViewById(R.id.txtAreaAddress);
                    TextView lblAreaPhone = (TextView) findViewById(R.id.lblAreaPhone);
                    TextView txtAreaPhone = (TextView) findViewById(R.id.txtAreaPhone);
                    TextView lblAreaFax = (TextView) findViewById(R.id.lblAreaFax);
                    TextView txtAreaFax = (TextView) findViewById(R.id.txtAreaFax);
                    TextView lblAreaWebsite = (TextView) findViewById(R.id.lblAreaWebsite);
                    TextView txtAreaWebsite = (TextView) findViewById(R.id.txtAreaWebsite);
                    TextView lblAreaEmail = (TextView) findViewById(R.id.lblAreaEmail);
                    TextView txtAreaEmail = (TextView) findViewById(R.id.txtAreaEmail);
                    
                    // Example: a 480-pixel-wide display gives lblWidth 120 and txtWidth 360 - 15 =
                    // 345, so each label takes a quarter of the width and each value the rest
                    // minus a margin.
                    WindowManager manager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        		    Display display = manager.getDefaultDisplay();
        		    float deviceWidth = display.getWidth();
            		int lblWidth = (int) (deviceWidth/4);
            		int txtWidth = (int) (3*deviceWidth/4) - 15;
            		
            		txtAreaName.setWidth(txtWidth);
            		txtAreaContact.setWidth(txtWidth);
            		txtAreaAddress.setWidth(txtWidth);
            		txtAreaPhone.setWidth(txtWidth);
            		txtAreaFax.setWidth(txtWidth);
            		txtAreaWebsite.setWidth(txtWidth);
            		txtAreaEmail.setWidth(txtWidth);
            		
            		lblAreaName.setWidth(lblWidth);
            		lblAreaContact.setWidth(lblWidth);
            		lblAreaAddress.setWidth(lblWidth);
            		lblAreaPhone.setWidth(lblWidth);
            		lblAreaFax.setWidth(lblWidth);
            		lblAreaWebsite.setWidth(lblWidth);
            		lblAreaEmail.setWidth(lblWidth);
		            // Any exception here, including readDB's own throw when no record matches,
		            // skips all remaining field setup in this block and is only logged.
		            try {
		                    readDB();
		                    txtAreaDes.setText(strIntroduce);
		                    // Drops the last four characters, meant for an extension such as
		                    // ".jpg", so "Museum.png" becomes "museum"; Math.max keeps the end
		                    // index at zero for names shorter than four characters, and the
		                    // lowercase step matches drawable resource naming.
		                    String fileName = strImage.substring(0, Math.max(0, strImage.length()-4));
		    				fileName = fileName.toLowerCase();
		    				// getIdentifier returns 0 when no drawable has that name; unlike
		    				// setAddContent, there is no fallback drawable here.
		    				int id = getResources().getIdentifier(fileName, "drawable", getPackageName());
		    				imgView.setImageResource(id);
		                    txtAreaOther.setText(strOther);
		                    if (strOther.equals("")) {
								lblAreaOther.setVisibility(View.GONE);
						    	txtAreaOther.setVisibility(View.GONE);
							}
                            // The name row shows DBName from the Intent rather than the ZAREANAME
                            // column, which readDB queries but never reads.
                            txtAreaName.setText(DBName);
                            // Each row takes its background from the current border value, and
                            // border flips only when the row stays visible, so hidden rows never
                            // break the alternation. Trace: border starts at 2, name shown gets
                            // border2 and flips to 1, contact shown gets border1 and flips to 2,
                            // address empty gets border2 but is hidden so no flip, and phone then
                            // gets border2.
                            if (border == 1) {
                            	lblAreaName.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
                            	txtAreaName.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
                            } else {
                            	lblAreaName.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
                            	txtAreaName.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
                            }
                            if (DBName.equals("")) {
								lblAreaName.setVisibility(View.GONE);
						    	txtAreaName.setVisibility(View.GONE);
							} else {
								if (border == 1) border = 2; else border = 1;
							}

                            txtAreaContact.setText(strContact);
                            if (border == 1) {
                            	lblAreaContact.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
                            	txtAreaContact.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
                            } else {
                            	lblAreaContact.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
                            	txtAreaContact.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
                            }
                            if (strContact.equals("")) {
								lblAreaContact.setVisibility(View.GONE);
						    	txtAreaContact.setVisibility(View.GONE);
							} else {
								if (border == 1) border = 2; else border = 1;
							}
                            
                            txtAreaAddress.setText(strAddress);
                            if (border == 1) {
                            	lblAreaAddress.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
                            	txtAreaAddress.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
                            } else {
                            	lblAreaAddress.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
                            	txtAreaAddress.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
                            }
                            if (strAddress.equals("")) {
								lblAreaAddress.setVisibility(View.GONE);
						    	txtAreaAddress.setVisibility(View.GONE);
							} else {
								if (border == 1) border = 2; else border = 1;
							}
                            
                            // The phone text goes through setPhoneFax, but the visibility check
                            // still tests the raw strPhone, which is fine because setPhoneFax
                            // returns an empty input unchanged.
                            txtAreaPhone.setText(setPhoneFax(strPhone));
                            if (border == 1) {
                            	lblAreaPhone.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
                            	txtAreaPhone.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
                            } else {
                            	lblAreaPhone.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
                            	txtAreaPhone.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
                            }
                            if (strPhone.equals("")) {
								lblAreaPhone.setVisibility(View.GONE);
						    	txtAreaPhone.setVisibility(View.GONE);
							} else {
								if (border == 1) border = 2; else border = 1;
							}
                            
                            txtAreaFax.setText(setPhoneFax(strFax));
                            if (border == 1) {
                            	lblAreaFax.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
                            	txtAreaFax.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
                            } else {
                            	lblAreaFax.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
                            	txtAreaFax.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
                            }
                            if (strFax.equals("")) {
								lblAreaFax.setVisibility(View.GONE);
						    	txtAreaFax.setVisibility(View.GONE);
							} else {
								if (border == 1) border = 2; else border = 1;
							}
                            
                            txtAreaWebsite.setText(strWebsite);
                            if (border == 1) {
                            	lblAreaWebsite.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
                            	txtAreaWebsite.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
                            } else {
                            	lblAreaWebsite.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
                            	txtAreaWebsite.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
                            }
                            if (strWebsite.equals("")) {
								lblAreaWebsite.setVisibility(View.GONE);
						    	txtAreaWebsite.setVisibility(View.GONE);
							} else {
								if (border == 1) border = 2; else border = 1;
							}
                            
                            txtAreaEmail.setText(strEmail);
                            if (border == 1) {
                            	lblAreaEmail.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
                            	txtAreaEmail.setBackgroundDrawable(getResources().getDrawable(R.drawable.border1));
                            } else {
                            	lblAreaEmail.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
                            	txtAreaEmail.setBackgroundDrawable(getResources().getDrawable(R.drawable.border2));
                            }
                            // Email is the last row, so there is no flip after it.
                            if (strEmail.equals("")) {
								lblAreaEmail.setVisibility(View.GONE);
						    	txtAreaEmail.setVisibility(View.GONE);
							}

            		} catch (Exception e) {
		            		Log.e("", "Loi");
		            }
            		// readDB2 runs in its own try so the child list is still attempted when the
            		// first block failed; its query depends on AttractionQuery, which readDB
            		// completes only when exactly one record matched.
            		LinearLayout layout = (LinearLayout)findViewById(R.id.level4attraction);
            		try {
        		    	 readDB2(this, layout);
        		    } catch (Exception e) {
        		            Log.e("", "Loi");
        		    }
            }
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
            	super.onWindowFocusChanged(hasFocus);
            	TextView lblAreaName = (TextView) findViewById(R.id.lblAreaName);
                TextView txtAreaName = (TextView) findViewById(R.id.txtAreaName);
                TextView lblAreaContact = (TextView) findViewById(R.id.lblAreaContact);
                TextView txtAreaContact = (TextView) findViewById(R.id.txtAreaContact);
                TextView lblAreaAddress = (TextView) findViewById(R.id.lblAreaAddress);
                TextView txtAreaAddress = (TextView) findViewById(R.id.txtAreaAddress);
                TextView lblAreaPhone = (TextView) findViewById(R.id.lblAreaPhone);
                TextView txtAreaPhone = (TextView) findViewById(R.id.txtAreaPhone);
                TextView lblAreaFax = (TextView) findViewById(R.id.lblAreaFax);
                TextView txtAreaFax = (TextView) findViewById(R.id.txtAreaFax);
                TextView lblAreaWebsite = (TextView) findViewById(R.id.lblAreaWebsite);
                TextView txtAreaWebsite = (TextView) findViewById(R.id.txtAreaWebsite);
                TextView lblAreaEmail = (TextView) findViewById(R.id.lblAreaEmail);
                TextView txtAreaEmail = (TextView) findViewById(R.id.txtAreaEmail);
                
            	// Each call gives the shorter view of a label/value pair the height of the taller
            	// one, so a wrapped value and its label line up in one row.
            	setNewHeight(lblAreaName,txtAreaName);
            	setNewHeight(lblAreaContact,txtAreaContact);
            	setNewHeight(lblAreaAddress,txtAreaAddress);
            	setNewHeight(lblAreaPhone,txtAreaPhone);
            	setNewHeight(lblAreaFax,txtAreaFax);
            	setNewHeight(lblAreaWebsite,txtAreaWebsite);
            	setNewHeight(lblAreaEmail,txtAreaEmail);
            }
            /**
             * Restricts the Intent's clause to ZAREALEVEL = 1 and reads column indexes 1 to 10 in
             * the order of the columns array. No row throws so the caller skips field setup; more
             * than one row leaves every field at its default and does not extend AttractionQuery,
             * so readDB2 then queries with the unextended prefix.
             */
            private void readDB() throws Exception {
                        String strQuery = DBQuery + " AND ZAREALEVEL = 1";

                        String[] columns = { "ZAREANAME", "ZAREAPHOTOLINK", "ZAREAINTRODUCE", "ZAREAOTHER", "ZAREACONTACT", "ZAREAADDRESS", "ZAREAPHONENUMBER", "ZAREAFAX", "ZAREAWEBSITE", "ZAREAEMAIL", "ZAREAGROUP"};
                        Cursor cu1 = db.query(
                                        DB_TABLE,
                                        columns,
                                        strQuery,
                                        null,
                                        null, null,
                                        null);
                        // The cursor is closed before throwing so the failure path does not leave
                        // it open.
                        if (cu1.getCount()==0) { cu1.close(); throw new Exception(); }
                        cu1.moveToFirst();
                        if(cu1.getCount() == 1)
                        {
                                strImage = cu1.getString(1);
                                strIntroduce  = cu1.getString(2);
                                strOther = cu1.getString(3);
                                strContact = cu1.getString(4);
                                strAddress = cu1.getString(5);
                                strPhone = cu1.getString(6);
                                strFax = cu1.getString(7);
                                strWebsite = cu1.getString(8);
                                strEmail = cu1.getString(9);
                                // Example: a prefix X and a group value G1 give X = "G1", with the
                                // value wrapped in double quotes inside the SQL text.
                                AttractionQuery = AttractionQuery + " = " + '\"' + cu1.getString(10) + '\"';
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
                        cu1.close();	
                
            }
            /**
             * If the heights are equal the label is set to its own height, a no-op; before layout
             * both heights are 0 and the label gets height 0.
             */
            private static void setNewHeight(TextView lbl,TextView txt) {
            	int h1 = lbl.getHeight();
                int h2 = txt.getHeight();
                if (h1 > h2) {
                	txt.setHeight(h1);
                } else {
                	lbl.setHeight(h2);
                }
            }
            /**
             * Adds the "+84" prefix only to all-digit strings that do not already start with
             * "0084": "912345678" becomes "+84912345678", "0084912345678" is kept, and
             * "+84912345678", "091-234" or "" fail the digits-only pattern and are returned as
             * given. A null input would throw on matches, which readDB's null handling avoids.
             */
            private static String setPhoneFax(String inp) {
                String rt = inp;
                if (rt.matches("^[0-9]+$")) {
                        if (!(rt.startsWith("0084")) && !(rt.startsWith("+84"))) {
                                rt = "+84" + rt;
                        }
                }
                return rt;
            }

            /**
             * Lists every row matching the completed AttractionQuery, taking only the name and
             * photo columns. With no rows it hides the child header and throws, which onCreate
             * catches and logs; otherwise each row is appended to the given layout in cursor
             * order.
             */
            private void readDB2(Context context, LinearLayout layout) throws Exception {
                    String[] childColumns = { "ZAREANAME","ZAREAPHOTOLINK"};
                    Cursor cu2 = db.query(DB_TABLE, childColumns,
                                    AttractionQuery, null, null, null,
                                    null, null);
                    
                   // The cursor is closed and the header hidden before the throw, since the caller
                   // only logs the exception.
                   if (cu2.getCount()==0) { cu2.close(); findViewById(R.id.lblChildDes).setVisibility(View.GONE); throw new Exception(); }
                   cu2.moveToFirst();
                   TextView lblChildDes = (TextView) findViewById(R.id.lblChildDes);
                   
                   if(cu2.getCount() >= 1)
                   {                    	
                	   // The header names the parent area using DBName from the Intent.
                	   lblChildDes.setText("Destination In "+DBName);
                	   do {
                               // Column 0 is the child name and column 1 its photo file name,
                               // matching the order of childColumns.
                               setAddContent(cu2.getString(0), cu2.getString(1), context, layout);
                       } while (cu2.moveToNext());
                   } else {
                	   lblChildDes.setVisibility(View.GONE);
                   }
                   cu2.close();
            }
            @Override
            protected void onDestroy() {
            	super.onDestroy();
            	// Closing the helper in onDestroy releases the database that onCreate opened with
            	// getWritableDatabase.
            	mDbHelper.close();
            }
            /**
             * Builds a one-row table per child, image left and name right, and appends it to the
             * layout. Example: a 480-pixel display gives w1 465, imgW 93, imgH 62 (a 3:2 box),
             * txtW 372 and txtH 64, so the text cell is two pixels taller than the image.
             */
            private void setAddContent(String con,String photo, Context context, LinearLayout layout) {
                    WindowManager windowmanager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
            		Display disp = windowmanager.getDefaultDisplay();
            		float w1 = disp.getWidth() - 15;
            		TableLayout tbl = new TableLayout(context);
            		tbl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    TableRow row = new TableRow(context);
                    row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    int imgW = (int) (w1/5);
                    int imgH = imgW*2/3;
                    int txtW = (int) (w1-imgW);
                    int txtH = 2 + imgH;
                    ImageView imgCon = new ImageView(context);
                  //Load image from the drawable named after the photo file, with a default fallback
                	String fileName = photo.substring(0, Math.max(0, photo.length()-4));
    				fileName = fileName.toLowerCase();
    				int id = getResources().getIdentifier(fileName, "drawable", getPackageName());
    				// When no drawable matches, a fixed default drawable is used so decodeResource
    				// below receives a real resource id.
    				if (id==0) id = getResources().getIdentifier("vietnamtimelesscharm", "drawable", getPackageName());				
    				imgCon.setImageResource(id);
    				// Decodes the full resource and scales it to imgW by imgH; the scaled bitmap
    				// replaces the image set from the resource one line earlier.
    				Bitmap originalImage = BitmapFactory.decodeResource(getResources(), id);
    				Bitmap resizedbitmap1=Bitmap.createScaledBitmap(originalImage, imgW, imgH, true);
    				imgCon.setImageBitmap(resizedbitmap1);
                	// The tag stores the child name so the image click handler can build the same
                	// query as the text click, which reads the name from the TextView instead.
                	imgCon.setTag(con);
                    imgCon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.level3contentbackground));
                    imgCon.setPadding(0, 1, 0, 1);
                    row.addView(imgCon);
                    TextView txtCon = new TextView(context);
                    txtCon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.level3contentbackground));
                    txtCon.setText(con);
                    txtCon.setTextColor(Color.rgb(0, 0, 0));
                    txtCon.setClickable(true);
                    txtCon.setHeight(txtH);
                    txtCon.setWidth(txtW);
                    txtCon.setGravity(Gravity.CENTER_VERTICAL);
                    txtCon.setPadding(15, 1, 0, 1);
                    row.addView(txtCon);
                    tbl.addView(row);
                    layout.addView(tbl);
                    
                    // Opens Level5Attraction for the tapped child: the table name is passed on,
                    // the name comes from the TextView text, and the query is AttractionQuery
                    // extended with an equality on this table's ZAREANAME column, with the name in
                    // double quotes.
                    txtCon.setOnClickListener(new View.OnClickListener() {
                    	@Override
                    	public void onClick(View v) {
                    		
                    		TextView localText = (TextView)v;
                    		Intent mIntent = new Intent(v.getContext(), Level5Attraction.class);
                    		mIntent.putExtra("tableName", DB_TABLE);
                    		mIntent.putExtra("strName", localText.getText());
                    		mIntent.putExtra("strQuery", AttractionQuery + "AND " + DB_TABLE + ".ZAREANAME = " + '\"' + localText.getText() + '\"');
                    		startActivityForResult(mIntent, 0);	
                    		} // End of onClick(View v)
                    	  });
                    
                    // Same navigation as the text row, but the child name is read back from the
                    // tag set above, since an ImageView has no text.
                    imgCon.setOnClickListener(new View.OnClickListener() {
                    	@Override
                    	public void onClick(View v) {
                    		ImageView localImg = (ImageView)v;
                    		Intent mIntent = new Intent(v.getContext(), Level5Attraction.class);
                    		mIntent.putExtra("tableName", DB_TABLE);
                    		mIntent.putExtra("strName", (String)localImg.getTag());
                    		mIntent.putExtra("strQuery", AttractionQuery + "AND " + DB_TABLE + ".ZAREANAME = " + '\"' + localImg.getTag() + '\"');
                    		startActivityForResult(mIntent, 0);		
                    		} // End of onClick(View v)
                    	  });
            }

}
