/*
 * Opens the destination menu with a province extra and checks that it takes that province as its
 * title. It also checks that More starts the city information screen, and that a category button
 * starts the list with both the province and the button's type name.
 */
package pelrilor.thuongdo555;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Level2ViewControllerTest {

	@Test
	public void menuIsTitledWithTheProvinceAndOpensItsScreens() {
		Level2ViewController menu = Screens.menu("Hue City");
		assertEquals("Hue City", menu.getTitle().toString());

		// getNextStartedActivity takes the oldest started intent off the queue, so each click's
		// intent is read right after the click.
		menu.findViewById(R.id.btnMore).performClick();
		Intent more = shadowOf(menu).getNextStartedActivity();
		assertEquals(Level3MoreInterface.class.getName(), more.getComponent().getClassName());
		assertEquals("Hue City", more.getStringExtra("province"));

		menu.findViewById(R.id.btnHotel).performClick();
		Intent hotels = shadowOf(menu).getNextStartedActivity();
		assertEquals(Level3Others.class.getName(), hotels.getComponent().getClassName());
		assertEquals("Hue City", hotels.getStringExtra("province"));
		assertEquals("Hotels", hotels.getStringExtra("type"));
	}
}
