/*
 * Starts the map screen and checks that it shows the map image with no title, across the width of
 * the window. A touch on a region must start the destination menu with that region's province, and
 * a touch elsewhere must start nothing. Touches are given as points of the map image, so the same
 * points serve on the default screen and on a taller one.
 */
package pelrilor.thuongdo555;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class PelriLorTest {

	@Test
	public void startShowsTheMapWithoutTitle() {
		PelriLor map = Robolectric.buildActivity(PelriLor.class).setup().get();

		ImageView image = map.findViewById(R.id.mainmap);
		assertEquals(R.drawable.mainmap, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertTrue(map.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertEquals(map.getWindow().getDecorView().getWidth(), image.getWidth());
	}

	@Test
	public void touchesInsideRegionsOpenTheirDestination() {
		PelriLor map = Robolectric.buildActivity(PelriLor.class).setup().get();

		assertEquals("Ha Noi Capital", provinceTouchedAt(map, 122, 76));
		assertEquals("Ho Chi Minh City", provinceTouchedAt(map, 87, 393));
	}

	@Test
	@Config(qualifiers = "w320dp-h640dp")
	public void touchesOnAScreenTallerThanTheMapOpenTheirDestination() {
		PelriLor map = Robolectric.buildActivity(PelriLor.class).setup().get();

		// The map points are the same as on any screen; only their place in the window changes,
		// and provinceTouchedAt works that out.
		assertEquals("Sa Pa", provinceTouchedAt(map, 70, 50));
		assertEquals("Phu Quoc Island", provinceTouchedAt(map, 50, 427));
	}

	@Test
	public void touchOutsideEveryRegionOpensNothing() {
		PelriLor map = Robolectric.buildActivity(PelriLor.class).setup().get();

		assertNull(provinceTouchedAt(map, 300, 20));
	}

	/** Touches the point (mapX, mapY) of the 320 x 480 map where the screen shows it. */
	private static String provinceTouchedAt(PelriLor map, float mapX, float mapY) {
		ImageView image = map.findViewById(R.id.mainmap);
		float[] point = { mapX, mapY };
		// The image matrix takes the point from image pixels to view pixels, including the scaling
		// and offset that the ImageView applies. Adding the view's location in the window then
		// gives the window coordinates for the touch.
		image.getImageMatrix().mapPoints(point);
		int[] origin = new int[2];
		image.getLocationInWindow(origin);
		// Only ACTION_DOWN is sent, so the screen has to react to the down event alone.
		map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
				origin[0] + point[0], origin[1] + point[1], 0));
		Intent next = shadowOf(map).getNextStartedActivity();
		// No started activity means that the touch hit no region.
		if (next == null) {
			return null;
		}
		assertEquals(Level2ViewController.class.getName(), next.getComponent().getClassName());
		return next.getStringExtra("province");
	}
}
