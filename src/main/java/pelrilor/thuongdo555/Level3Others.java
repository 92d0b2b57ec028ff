/*
 * Lists the entries of one listing category for one province, both taken from the launching
 * Intent's extras, in rows read from a SQLite table. onCreate maps the category to a table name
 * and the province to a numeric city code, then readDB queries the distinct sort-group values of
 * that table and, for each group, the rows belonging to it. Each group becomes a full-width header
 * via setAddGroup, and each row becomes a thumbnail-plus-name table row via setAddContent. The
 * fields DB_TABLE, DBQuery and AttractionQuery are filled before the rows exist and are read later
 * by the click listeners, which open a category-specific detail activity with a where-clause built
 * from the tapped name.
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

public class Level3Others extends Activity {
    private DataBaseHelper mDbHelper;
    private SQLiteDatabase db;
    /**
     * Table chosen from strType in onCreate; it stays empty when the type matches none of the five
     * known categories.
     */
    private String DB_TABLE = "";
    /**
     * Where-clause prefix ending in the category's name column with no comparison; the click
     * handlers append = "name" to it when a row is tapped.
     */
    private String DBQuery = "";
	/**
	 * Set only for Attractions: selects level 2 rows of the same city and ends at the ZAREAGROUP
	 * column, so it is passed on unfinished to the detail activity.
	 */
	private String AttractionQuery = "";
    private String strProvince, strType;
    /**
     * City code used in every where-clause built in readDB; 0 when the province name is not
     * recognised.
     */
    private int proCode;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Empty defaults let a launch without extras reach the empty-string check further down
        // instead of loading anything.
        strProvince = "";
		strType = "";
		Bundle extras = getIntent().getExtras(); 
		if(extras !=null)
		{
			strProvince = extras.getString("province");
			strType = extras.getString("type");
		}
		
		// For example a province of "Hue City" and type "Hotels" give the title "Hue City -
		// Hotels".
		setTitle(strProvince + " - " + strType);
		DB_TABLE = "";		
		if (strType.equals("Attractions")) {
			DB_TABLE = "ZTBLTRAVELAREA";
		} else if (strType.equals("Entertainment & Shopping")) {
			DB_TABLE = "ZTBLRELAX";
		} else if (strType.equals("Hotels")) {
			DB_TABLE = "ZTBLHOTEL";
		} else if (strType.equals("Dining")) {
			DB_TABLE = "ZTBLRESTAURANT";
		} else if (strType.equals("Transport")) {
			DB_TABLE = "ZTBLTRAFFIC";
		} 

		
		// Codes follow these branches, not their order: Nha Trang is 7 and Da Lat is 8, and any
		// unlisted name gives 0.
		if (strProvince.equals ("Sa Pa")) {
			proCode = 1;
		} else if (strProvince.equals("Ha Noi Capital")) {
			proCode = 2;
		} else if (strProvince.equals("Ha Long Bay")) {
			proCode = 3;
		} else if (strProvince.equals("Hue City")) {
			proCode = 4;
		} else if (strProvince.equals("Da Nang City")) {
			proCode = 5;
		} else if (strProvince.equals("Hoi An")) {
			proCode = 6;
		} else if (strProvince.equals("Da Lat")) {
			proCode = 8;
		} else if (strProvince.equals("Nha Trang")) {
			proCode = 7;
		} else if (strProvince.equals("Phan Thiet")) {
			proCode = 9;
		} else if (strProvince.equals("Ho Chi Minh City")) {
			proCode = 10;
		} else if (strProvince.equals("Cuu Long Delta")) {
			proCode = 11;
		} else if (strProvince.equals("Phu Quoc Island")) {
			proCode = 12;
		} else {
			proCode = 0;
		}       
        
        setContentView(R.layout.level3others);
        
        LinearLayout layout = (LinearLayout) findViewById(R.id.level3otherslinear);        
    	
    	// readDB depends on db being open here; the helper is closed again in onDestroy.
    	mDbHelper = new DataBaseHelper(this);
		db = mDbHelper.getWritableDatabase();
		
		// Loading runs only when both extras are non-empty. Any exception from readDB, including
		// the one it throws for an empty result, is only logged, and views already added before
		// the failure stay on screen.
		if (!strProvince.equals("") && !strType.equals("")) {
			try {
				readDB(this, layout);	
			} catch (Exception e) {
				Log.e("", "Loi");
			}	 
		}
		
    }
    
    /**
     * Runs two levels of queries: first one row per distinct sort value (the group headers), then,
     * for each group, the name and photo link of every matching row. Column 0 of the first query
     * is the group title, and columns 0 and 1 of the second are the name and photo file.
     */
    private void readDB (Context context, LinearLayout layout) throws Exception {
		String[] columns = {""};
		String[] contentCols = {""};
		String strGroup = "", strOrder = " ASC";		
		String fieldName = "";
		if (strType.equals("Attractions")) {
			columns = new String[]{"ZAREASORT"};
			strGroup = "ZAREASORT";
			// Attractions also select ZAREAGROUP as a third column, but only the first two columns
			// are read below.
			contentCols = new String[]{"ZAREANAME",
									 "ZAREAPHOTOLINK",
									 "ZAREAGROUP"};
			fieldName = "ZAREANAME";
		} else if (strType.equals("Entertainment & Shopping")) {
			columns = new String[]{"ZRELAXSORT"};
			contentCols = new String[]{"ZRELAXNAME",
								     "ZRELAXPHOTOLINK"};
			strGroup = "ZRELAXSORT";
			fieldName = "ZRELAXNAME";
		} else if (strType.equals("Hotels")) {
			columns = new String[]{"ZHOTELSORT"};
			contentCols = new String[]{"ZHOTELNAME",
								     "ZHOTELPHOTOLINK"};
			strGroup = "ZHOTELSORT";
			// Only hotel groups are listed in descending order of their sort column; every other
			// category is ascending.
			strOrder = " DESC";
			fieldName = "ZHOTELNAME";
		} else if (strType.equals("Dining")) {
			columns = new String[]{"ZRESTAURANTSORT"};
			contentCols = new String[]{"ZRESTAURANTNAME",
								     "ZRESTAURANTPHOTOLINK"};
			strGroup = "ZRESTAURANTSORT";
			fieldName = "ZRESTAURANTNAME";
		} else if (strType.equals("Transport")) {
			columns = new String[]{"ZTRAFFICSORT"};
			contentCols = new String[]{"ZTRAFFICNAME",
								     "ZTRAFFICPHOTOLINK"};
			strGroup = "ZTRAFFICSORT";
			fieldName = "ZTRAFFICNAME";
		}
		String selection;
		if (strType.equals("Attractions")) {
			
			// Attractions list only level "1" rows; for Hue City the selection is
			// ZTBLTRAVELAREA.ZCITYCODE = 4 AND ZAREALEVEL = "1".
			selection =  DB_TABLE + ".ZCITYCODE" + 
										" = " + proCode + " AND ZAREALEVEL" + " = \"1\"" ;
			
			AttractionQuery = DB_TABLE + ".ZCITYCODE" + 
			" = " + proCode + " AND ZAREALEVEL" + " = 2" +
			" AND " + DB_TABLE + ".ZAREAGROUP";
		} else {
			// For example Hotels in Hue City give ZTBLHOTEL.ZCITYCODE = 4.
			selection = DB_TABLE + ".ZCITYCODE" + " = " + proCode;
		}
		// Grouping by the sort column collapses the rows to one per distinct value, ordered for
		// hotels as ZHOTELSORT DESC.
		Cursor c = db.query(DB_TABLE, columns, selection, null, strGroup, null, strGroup + strOrder, null);
		// With no groups nothing is added and the throw reaches the catch in onCreate.
		if (c.getCount() == 0) { c.close(); throw new Exception(); }
		c.moveToFirst();
		if (c.getCount()>=1) {
			do {			
				setAddGroup(c.getString(0), context, layout);
				// The group value is matched as a quoted literal, e.g. ZTBLHOTEL.ZCITYCODE = 4 AND
				// ZTBLHOTEL.ZHOTELSORT = "A".
				String contentWhere = selection + " AND " + DB_TABLE + "." + strGroup + " = \"" + c.getString(0) + "\"";
				// Rebuilt on every group with the same text, e.g. ZTBLHOTEL.ZCITYCODE = 4 AND
				// ZTBLHOTEL.ZHOTELNAME.
				DBQuery = selection + " AND " + DB_TABLE + "." + fieldName;
				Cursor c2 = db.query(DB_TABLE, contentCols, contentWhere, null, null, null, null, null);
				// A group with no rows aborts the whole load after closing both cursors; headers
				// and rows of earlier groups remain.
				if (c2.getCount() == 0) { c2.close(); c.close(); throw new Exception(); }
				c2.moveToFirst();
				if (c2.getCount()>=1) {
					do {						
						setAddContent (c2.getString(0), c2.getString(1), context, layout);
					} while(c2.moveToNext());
				}
				c2.close();
				
			} while(c.moveToNext());
		}
		c.close();
	}
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the helper opened in onCreate, which is the one that supplied db.
        mDbHelper.close();
    }
    
    /**
     * Adds a black-text header on the group background, stretched to the display width in pixels.
     */
    private void setAddGroup(String title, Context context, LinearLayout layout) {
    	TextView group = new TextView(context);
        group.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.level3groupbackground));
        group.setText(title);
        group.setPadding(4, 2, 4, 2);   
        group.setTextColor(Color.rgb(0, 0, 0));      
        
        WindowManager windowmanager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);       
        Display disp = windowmanager.getDefaultDisplay();
        final float deviceW = disp.getWidth();
        group.setWidth((int) deviceW);
        layout.addView(group);
    }
    
    /**
     * Appends a one-row table: a thumbnail from the drawable whose name is the photo file in lower
     * case without its extension, then the entry name. Both cells open the same detail screen.
     */
    private void setAddContent (String con, String photo, Context context, LinearLayout layout) {
    	
    	WindowManager windowmanager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);       
        Display disp = windowmanager.getDefaultDisplay();
        final float deviceW = disp.getWidth();
    	
        TableLayout tbl = new TableLayout(context);
        tbl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        
        TableRow row = new TableRow(context);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        
        // Image cell is one fifth of the screen at a 3:2 ratio and the text takes the rest; on a
        // 480 px wide display imgW = 96, imgH = 64, txtW = 384, txtH = 66.
        int imgW = (int) (deviceW / 5);
        int imgH = imgW*2/3;
        int txtW = (int) (deviceW - imgW);
        int txtH = imgH + 2;
        
        //Cell 1
        ImageView imgCon = new ImageView(context);
        //image file trim to delete the 4-char extension (e.g. ".jpg")
        String imageName = photo.substring(0, Math.max(0, photo.length()-4));
        //image name only lower case
        imageName = imageName.toLowerCase();
        int resID;
        //get id from name
        resID = getResources().getIdentifier(imageName, "drawable", getPackageName());
        //if not found get default image
        if (resID == 0)
        	resID = getResources().getIdentifier("vietnamtimelesscharm", "drawable", getPackageName());

        imgCon.setImageResource(resID);        
		Bitmap bmp=BitmapFactory.decodeResource(getResources(), resID);
		// Scaling to exactly imgW by imgH makes every thumbnail the same size whatever the source
		// aspect ratio; this bitmap replaces the resource set just above.
		Bitmap resizedbitmap=Bitmap.createScaledBitmap(bmp, imgW, imgH, true);
	    imgCon.setImageBitmap(resizedbitmap);
	    // The tag carries the name so the image's click handler can build the same query that the
	    // text handler builds from getText.
	    imgCon.setTag(con);

	    imgCon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.level3contentbackground));
	    imgCon.setPadding(0, 1, 0, 1);
	    
	    row.addView(imgCon);
    	
        //cell 2        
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
      //event listener when click on content
        txtCon.setOnClickListener(new View.OnClickListener() {
		
		// The activity is chosen from strType; any type other than the four named ones falls
		// through to Level4Traffic. strQuery becomes, e.g., ZTBLHOTEL.ZCITYCODE = 4 AND
		// ZTBLHOTEL.ZHOTELNAME = "Name".
		@Override
		public void onClick(View v) {
			TextView localText = (TextView) v;
			if (strType.equals("Attractions")) {
				Intent intent = new Intent(v.getContext(), Level4Attraction.class);    
				intent.putExtra("tableName", DB_TABLE);
				// getText returns a CharSequence, so this extra is stored as a CharSequence, while
				// the image handler stores a String.
				intent.putExtra("strName", localText.getText());
				intent.putExtra("strQuery", DBQuery + " = \"" + localText.getText() + "\"");
				// Only the attraction screen receives AttractionQuery, as built in readDB.
				intent.putExtra("AttractionQuery", AttractionQuery);
				startActivityForResult(intent, 0);
			} else if (strType.equals("Entertainment & Shopping")) {
				Intent intent = new Intent(v.getContext(), Level4Relax.class);    
				intent.putExtra("tableName", DB_TABLE);
				intent.putExtra("strName", localText.getText());
				intent.putExtra("strQuery", DBQuery + " = \"" + localText.getText() + "\"");
				startActivityForResult(intent, 0);
			} else if (strType.equals("Hotels")) {
				Intent intent = new Intent(v.getContext(), Level4Hotel.class);    
				intent.putExtra("tableName", DB_TABLE);
				intent.putExtra("strName", localText.getText());
				intent.putExtra("strQuery", DBQuery + " = \"" + localText.getText() + "\"");
				startActivityForResult(intent, 0);
			} else if (strType.equals("Dining")) {
				Intent intent = new Intent(v.getContext(), Level4Restaurant.class);    
				intent.putExtra("tableName", DB_TABLE);
				intent.putExtra("strName", localText.getText());
				intent.putExtra("strQuery", DBQuery + " = \"" + localText.getText() + "\"");
				startActivityForResult(intent, 0);
			} 
			else {
				Intent intent = new Intent(v.getContext(), Level4Traffic.class);    
				intent.putExtra("tableName", DB_TABLE);
				intent.putExtra("strName", localText.getText());
				intent.putExtra("strQuery", DBQuery + " = \"" + localText.getText() + "\"");
				startActivityForResult(intent, 0);
			}
		}
	});
        //Event listener when click on Logo
        imgCon.setOnClickListener(new View.OnClickListener() {
    		
    		// Mirrors the text listener but takes the name from the view's tag instead of its
    		// text.
    		@Override
    		public void onClick(View v) {
    			ImageView localImg = (ImageView) v;
    			if (strType.equals("Attractions")) {
    				Intent intent = new Intent(v.getContext(), Level4Attraction.class);    
        			intent.putExtra("tableName", DB_TABLE);
        			intent.putExtra("strName", (String) localImg.getTag());
        			intent.putExtra("strQuery", DBQuery + " = \"" + localImg.getTag() + "\"");
        			intent.putExtra("AttractionQuery", AttractionQuery);
        			startActivityForResult(intent, 0);
    			} else if (strType.equals("Entertainment & Shopping")) {
    				Intent intent = new Intent(v.getContext(), Level4Relax.class);    
        			intent.putExtra("tableName", DB_TABLE);
        			intent.putExtra("strName", (String) localImg.getTag());
        			intent.putExtra("strQuery", DBQuery + " = \"" + localImg.getTag() + "\"");
        			startActivityForResult(intent, 0);
    			} else if (strType.equals("Hotels")) {
    				Intent intent = new Intent(v.getContext(), Level4Hotel.class);    
        			intent.putExtra("tableName", DB_TABLE);
        			intent.putExtra("strName", (String) localImg.getTag());
        			intent.putExtra("strQuery", DBQuery + " = \"" + localImg.getTag() + "\"");
        			startActivityForResult(intent, 0);
    			} else if (strType.equals("Dining")) {
    				Intent intent = new Intent(v.getContext(), Level4Restaurant.class);    
        			intent.putExtra("tableName", DB_TABLE);
        			intent.putExtra("strName", (String) localImg.getTag());
        			intent.putExtra("strQuery", DBQuery + " = \"" + localImg.getTag() + "\"");
        			startActivityForResult(intent, 0);
    			} 
    			else {
    				Intent intent = new Intent(v.getContext(), Level4Traffic.class);    
        			intent.putExtra("tableName", DB_TABLE);
        			intent.putExtra("strName", (String) localImg.getTag());
        			intent.putExtra("strQuery", DBQuery + " = \"" + localImg.getTag() + "\"");
        			startActivityForResult(intent, 0);
    			}
    		}
    	});
    }
}
