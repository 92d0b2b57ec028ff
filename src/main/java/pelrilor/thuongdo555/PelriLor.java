package pelrilor.thuongdo555;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

public class PelriLor extends Activity {
    
	ImageView imageView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
	}
	
	/* Ham xu li su kien khi cham tay vao ban do */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();

        // ACTION_MASK strips the pointer index bits, so a second finger going down also matches.
        switch (action & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_POINTER_DOWN:{
        	// The action index picks the pointer that went down.
        	float xPos = event.getX(event.getActionIndex());
        	float yPos = event.getY(event.getActionIndex());
				processIfTouch(xPos, yPos);
            break;
        }
        }

		// The default result is returned whether or not a region was hit.
		return super.onTouchEvent(event);
	}
	
	/* Ham quy dinh voi moi thanh pho voi toa do se chuyen sang man hinh nao */
	public void processIfTouch(float xPos, float yPos) {
		if (getPointInRect(xPos , yPos , 50, 40, 91, 63)) {
			Intent myIntent = new Intent(PelriLor.this, Level2ViewController.class);
			myIntent.putExtra("province", "Sa Pa");
			// Every region opens Level2ViewController with the name in the "province" extra and
			// request code 0.
			startActivityForResult(myIntent, 0);
		}
		else if (getPointInRect(xPos , yPos , 97, 63, 147, 90)) {
			Intent myIntent = new Intent(PelriLor.this, Level2ViewController.class);
			myIntent.putExtra("province", "Ha Noi Capital");
			startActivityForResult(myIntent, 0);
		}
		else if (getPointInRect(xPos , yPos , 153, 88, 223, 102)) {
			Intent myIntent = new Intent(PelriLor.this, Level2ViewController.class);
			myIntent.putExtra("province", "Ha Long Bay");
			startActivityForResult(myIntent, 0);
		}
		else if ((getPointInRect(xPos , yPos , 165, 215, 177, 226))
				|| (getPointInRect(xPos , yPos , 174, 205, 200, 219))){
			Intent myIntent = new Intent(PelriLor.this, Level2ViewController.class);
			myIntent.putExtra("province", "Hue City");
			startActivityForResult(myIntent, 0);
		}
		else if (getPointInRect(xPos , yPos , 190, 241, 255, 256)) {
			Intent myIntent = new Intent(PelriLor.this, Level2ViewController.class);
			myIntent.putExtra("province", "Hoi An");
			startActivityForResult(myIntent, 0);
		}
		else if (getPointInRect(xPos , yPos , 183, 227, 255, 238)) {
			Intent myIntent = new Intent(PelriLor.this, Level2ViewController.class);
			myIntent.putExtra("province", "Da Nang City");
			startActivityForResult(myIntent, 0);
		}
		else if (getPointInRect(xPos , yPos , 168, 355, 215, 377)) {
			Intent myIntent = new Intent(PelriLor.this, Level2ViewController.class);
			myIntent.putExtra("province", "Da Lat");
			startActivityForResult(myIntent, 0);
		}
		else if (getPointInRect(xPos , yPos , 221, 349, 309, 361)) {
			Intent myIntent = new Intent(PelriLor.this, Level2ViewController.class);
			myIntent.putExtra("province", "Nha Trang");
			startActivityForResult(myIntent, 0);
		}
		else if (getPointInRect(xPos , yPos , 186, 392, 272, 409)) {
			Intent myIntent = new Intent(PelriLor.this, Level2ViewController.class);
			myIntent.putExtra("province", "Phan Thiet");
			startActivityForResult(myIntent, 0);
		}
		else if (getPointInRect(xPos , yPos , 23, 381, 151, 405)) {
			Intent myIntent = new Intent(PelriLor.this, Level2ViewController.class);
			myIntent.putExtra("province", "Ho Chi Minh City");
			startActivityForResult(myIntent, 0);
		}
		else if (getPointInRect(xPos , yPos , 114, 414, 222, 448)) {
			Intent myIntent = new Intent(PelriLor.this, Level2ViewController.class);
			myIntent.putExtra("province", "Cuu Long Delta");
			startActivityForResult(myIntent, 0);
		}
		else if (getPointInRect(xPos , yPos , 14, 412, 86, 442)) {
			Intent myIntent = new Intent(PelriLor.this, Level2ViewController.class);
			myIntent.putExtra("province", "Phu Quoc Island");
			startActivityForResult(myIntent, 0);
		}
	}
	
	/* Ham tinh toa do tren ban do thuc */
	public boolean getPointInRect(float xPointTouch, float yPointTouch, float x1, float y1, float x2, float y2) {
		/* Phan khai bao cac bien */
	    double x1after, y1after, x2after, y2after, heightabs= 0.0, widthabs = 0.0, factor = 1.5;
	    boolean inside = false;
	
	    /* Phan xu li */
	    WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		float devicePixelWidth = display.getWidth();
		float devicePixelHeight = display.getHeight();
		
		Rect visibleFrame = new Rect();
		Window window= getWindow();
		window.getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
		// The top of the visible frame is taken as the status bar height, which getHeight still
		// counts.
		float StatusBarHeight= visibleFrame.top;
		/* StatusBarHeight vi status bar chiem mot phan nen khi lay devicePixelHeight con tinh luon status bar */
		
		/* Neu ti le cao/rong cua man hinh lon hon 1.5 */
		if ((devicePixelHeight-StatusBarHeight)/devicePixelWidth > factor) {
			widthabs = 0.0f;
			heightabs = (devicePixelHeight+StatusBarHeight-factor*devicePixelWidth)/2;
			/* Chuyen toa do x,y cua cac diem them vao */
			x1after = devicePixelWidth/320*x1;
			y1after = devicePixelWidth/320*y1+heightabs;
			x2after = devicePixelWidth/320*x2;
			y2after = devicePixelWidth/320*y2+heightabs;
		}
		/* Neu ti le cao/rong cua man hinh khong lon hon 1.5 */
		else {
			// Otherwise the map is scaled by the usable height over 480, moved down past the
			// status bar and centred: it is (devicePixelHeight-StatusBarHeight)/factor wide.
			widthabs = (devicePixelWidth-(devicePixelHeight-StatusBarHeight)/factor)/2;
			heightabs = 0.0f;
			/* Chuyen toa do x,y cua cac diem them vao */
			x1after = widthabs+(devicePixelHeight-StatusBarHeight)/480*x1;
			y1after = (devicePixelHeight-StatusBarHeight)/480*y1+StatusBarHeight;
			x2after = widthabs+(devicePixelHeight-StatusBarHeight)/480*x2;
			y2after = (devicePixelHeight-StatusBarHeight)/480*y2+StatusBarHeight;
		}
		
		/* Thuc hien cau lenh tra ve gia tri */
		if ((xPointTouch>=x1after) && (yPointTouch>=y1after) && (xPointTouch<=x2after) && (yPointTouch<=y2after)) {
			inside = true;
		}
		return inside;
	}
}
