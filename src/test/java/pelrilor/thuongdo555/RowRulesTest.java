/*
 * Checks the label and value rows on the hotel detail screen: which rows are hidden and the
 * alternating backgrounds of the rows still shown. It also checks that the +84 prefix goes only on
 * phone and fax numbers written in digits alone, and that a label takes its value's height once
 * the window gets focus.
 */
package pelrilor.thuongdo555;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;
import static pelrilor.thuongdo555.Screens.detail;
import static pelrilor.thuongdo555.Screens.shown;
import static pelrilor.thuongdo555.Screens.text;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The label/value rows that every detail screen shows, here on the hotel screen. */
@RunWith(RobolectricTestRunner.class)
public class RowRulesTest {

	private static Level4Hotel hotel(String province, String name) {
		return detail(province, R.id.btnHotel, name, Level4Hotel.class);
	}

	/**
	 * A row's label and value must share one background; the helper asserts this and returns it,
	 * so each test compares one id per row.
	 */
	private static int stripe(Activity screen, int labelId, int valueId) {
		int label = shadowOf(screen.findViewById(labelId).getBackground()).getCreatedFromResId();
		assertEquals(label, shadowOf(screen.findViewById(valueId).getBackground()).getCreatedFromResId());
		return label;
	}

	@Test
	public void emptyRowsAreHiddenAndTheShownRowsAlternateStripes() {
		Level4Hotel hotel = hotel("Ho Chi Minh City", "Park Hyatt Saigon");

		// The four shown rows alternate, starting with border2, while the rows listed below are
		// expected hidden.
		assertEquals(R.drawable.border2, stripe(hotel, R.id.lblHotelName, R.id.txtHotelName));
		assertEquals(R.drawable.border1, stripe(hotel, R.id.lblHotelAddress, R.id.txtHotelAddress));
		assertEquals(R.drawable.border2, stripe(hotel, R.id.lblHotelPhone, R.id.txtHotelPhone));
		assertEquals(R.drawable.border1, stripe(hotel, R.id.lblHotelQuality, R.id.txtHotelQuality));
		for (int id : new int[] { R.id.lblHotelContact, R.id.txtHotelContact, R.id.lblHotelFax, R.id.txtHotelFax,
				R.id.lblHotelWebsite, R.id.lblHotelEmail, R.id.lblHotelPrice, R.id.txtHotelPrice, R.id.lblHotelOther }) {
			assertFalse(shown(hotel, id));
		}
	}

	@Test
	public void onlyDigitOnlyPhoneAndFaxNumbersGetTheCountryCode() {
		Level4Hotel metropole = hotel("Ha Noi Capital", "Sofitel Legend Metropole Hanoi");
		assertEquals("+8402438266919", text(metropole, R.id.txtHotelPhone));
		assertEquals("+8402438266920", text(metropole, R.id.txtHotelFax));

		// A number with spaces and a leading + is shown as stored.
		assertEquals("+84 28 3824 1234", text(hotel("Ho Chi Minh City", "Park Hyatt Saigon"), R.id.txtHotelPhone));

		// After these updates, numbers starting with 00 or + are expected unchanged, so only
		// numbers of digits alone get the prefix.
		Screens.update("ZTBLHOTEL", "ZHOTELPHONENUMBER", "00842438266919", "ZHOTELNAME", "Sofitel Legend Metropole Hanoi");
		Screens.update("ZTBLHOTEL", "ZHOTELFAX", "+842438266920", "ZHOTELNAME", "Sofitel Legend Metropole Hanoi");
		metropole = hotel("Ha Noi Capital", "Sofitel Legend Metropole Hanoi");
		assertEquals("00842438266919", text(metropole, R.id.txtHotelPhone));
		assertEquals("+842438266920", text(metropole, R.id.txtHotelFax));
	}

	@Test
	public void labelTakesTheHeightOfItsValueWhenTheWindowGetsFocus() {
		Level4Hotel hotel = hotel("Ha Noi Capital", "Sofitel Legend Metropole Hanoi");
		TextView label = hotel.findViewById(R.id.lblHotelAddress);
		TextView value = hotel.findViewById(R.id.txtHotelAddress);
		value.setText("15 Ngo Quyen Street\nHoan Kiem District\nHa Noi");
		// Idling the main looper runs the layout pass, so the heights read are those for the
		// three-line text; without it the heights would not yet reflect the new text.
		shadowOf(Looper.getMainLooper()).idle();
		assertNotEquals(value.getHeight(), label.getHeight());

		// Focus is what makes the label copy its value's height, and a second idle lets that
		// layout finish before the heights are compared.
		hotel.onWindowFocusChanged(true);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(value.getHeight(), label.getHeight());
	}
}
