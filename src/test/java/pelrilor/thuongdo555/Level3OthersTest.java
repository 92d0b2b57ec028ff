/*
 * Checks the category list screen: its title and its hotels grouped under quality headings from
 * higher to lower. It also checks what a tap on an entry starts, the empty list for an unknown
 * province or type, and the thumbnail of an entry whose photo has no drawable. The list layout
 * holds TextView headings and, for each entry, a TableLayout whose first TableRow has the
 * thumbnail in cell 0 and the name in cell 1.
 */
package pelrilor.thuongdo555;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Level3OthersTest {

	@Test
	public void hotelListHasSectionsDescendingAndOpensTheTappedHotel() {
		Level3Others list = Screens.open(Screens.menu("Ha Noi Capital").findViewById(R.id.btnHotel),
				Level3Others.class);
		ViewGroup layout = list.findViewById(R.id.level3otherslinear);

		assertEquals("Ha Noi Capital - Hotels", list.getTitle().toString());
		List<String> shown = new ArrayList<String>();
		for (int i = 0; i < layout.getChildCount(); i++) {
			// Flattens the layout into one list of strings, with headings in brackets and entries
			// given by their name cell, so one assertion checks the order of both. Any child that
			// is not a TextView is taken to be an entry table.
			shown.add(layout.getChildAt(i) instanceof TextView
					? "[" + ((TextView) layout.getChildAt(i)).getText() + "]"
					: ((TextView) ((TableRow) ((ViewGroup) layout.getChildAt(i)).getChildAt(0)).getChildAt(1)).getText().toString());
		}
		assertEquals(List.of("[5 stars]", "Sofitel Legend Metropole Hanoi", "JW Marriott Hotel Hanoi",
				"[4 stars]", "Mercure Hanoi La Gare", "Novotel Hanoi Thai Ha"), shown);

		TableRow metropole = Screens.entry(layout, "Sofitel Legend Metropole Hanoi");
		// Both cells of the row must start the same intent: the hotel detail screen, its table and
		// name, and a query with the name in double quotes and the city code the test fixes.
		for (int cell = 0; cell < 2; cell++) {
			metropole.getChildAt(cell).performClick();
			Intent detail = shadowOf(list).getNextStartedActivity();
			assertEquals(Level4Hotel.class.getName(), detail.getComponent().getClassName());
			assertEquals("ZTBLHOTEL", detail.getStringExtra("tableName"));
			assertEquals("Sofitel Legend Metropole Hanoi", detail.getStringExtra("strName"));
			assertEquals("ZTBLHOTEL.ZCITYCODE = 2 AND ZTBLHOTEL.ZHOTELNAME = \"Sofitel Legend Metropole Hanoi\"",
					detail.getStringExtra("strQuery"));
		}
	}

	@Test
	public void unknownProvinceOrTypeLeavesTheListEmpty() {
		assertEquals(0, listSize("Atlantis", "Hotels"));
		assertEquals(0, listSize("Ha Noi Capital", "Museums"));
	}

	@Test
	public void photoWithNoDrawableGetsTheDefaultThumbnail() {
		// The photo link is set to a name with no drawable before the list opens. The changed row
		// and an untouched row are then expected to show different colours at the same pixel.
		Screens.update("ZTBLHOTEL", "ZHOTELPHOTOLINK", "missing_0001.jpg", "ZHOTELNAME", "Mercure Hanoi La Gare");
		Level3Others list = Screens.open(Screens.menu("Ha Noi Capital").findViewById(R.id.btnHotel),
				Level3Others.class);
		ViewGroup layout = list.findViewById(R.id.level3otherslinear);

		assertEquals(Color.rgb(0xC0, 0x39, 0x2B), thumbnailColour(Screens.entry(layout, "Mercure Hanoi La Gare")));
		assertEquals(Color.rgb(0x1F, 0x5F, 0xA8), thumbnailColour(Screens.entry(layout, "Novotel Hanoi Thai Ha")));
	}

	/**
	 * Reads one pixel of the thumbnail's bitmap; the cast fails if the thumbnail is not a
	 * BitmapDrawable.
	 */
	private static int thumbnailColour(TableRow row) {
		ImageView thumbnail = (ImageView) row.getChildAt(0);
		return ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getPixel(5, 5);
	}

	private static int listSize(String province, String type) {
		// Builds the list straight from an intent rather than through the menu, so it can be given
		// a province or type that no button sends.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Level3Others.class);
		intent.putExtra("province", province);
		intent.putExtra("type", type);
		Level3Others list = Robolectric.buildActivity(Level3Others.class, intent).setup().get();
		return ((ViewGroup) list.findViewById(R.id.level3otherslinear)).getChildCount();
	}
}
