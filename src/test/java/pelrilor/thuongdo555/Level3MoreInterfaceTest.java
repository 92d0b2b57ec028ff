/*
 * Opens the city information screen from the Da Nang menu's More button and checks it against that
 * province's row. It covers the title, the texts, the rows expected hidden, the alternating row
 * backgrounds and the photo looked up by drawable name.
 */
package pelrilor.thuongdo555;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pelrilor.thuongdo555.Screens.shown;
import static pelrilor.thuongdo555.Screens.text;

import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Level3MoreInterfaceTest {

	@Test
	public void cityInformationShowsTheRowOfTheProvince() {
		Level3MoreInterface info = Screens.open(Screens.menu("Da Nang City").findViewById(R.id.btnMore),
				Level3MoreInterface.class);

		assertEquals("Da Nang City - Detail", info.getTitle().toString());
		// Only the start of the description is compared, so the rest of its text can change
		// without failing the test.
		assertTrue(text(info, R.id.txtDescription).startsWith("Da Nang is the largest city of central Vietnam"));
		assertEquals("Da Nang City", text(info, R.id.txtName));
		assertEquals("Da Nang International Airport (DAD), in the city", text(info, R.id.txtAirport));
		assertEquals("+841022", text(info, R.id.txtPhone));
		assertEquals("danangfantasticity.com", text(info, R.id.txtWeb));
		assertFalse(shown(info, R.id.txtArea));
		assertFalse(shown(info, R.id.lblEmail));
		// The airport and season rows are expected on different stripes, border2 and border1, so
		// the background alternates between shown rows.
		assertEquals(R.drawable.border2, shadowOf(info.findViewById(R.id.txtAirport).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.border1, shadowOf(info.findViewById(R.id.lblSeason).getBackground()).getCreatedFromResId());
		ImageView image = info.findViewById(R.id.more_image);
		// The photo is a drawable found by name, so the expected id comes from getIdentifier
		// rather than from an R.drawable constant.
		assertEquals(info.getResources().getIdentifier("danang", "drawable", info.getPackageName()),
				shadowOf(image.getDrawable()).getCreatedFromResId());
	}
}
