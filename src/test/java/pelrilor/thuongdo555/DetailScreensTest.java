/*
 * Checks the five kinds of detail screen against rows of the shipped travel database. Each screen
 * is reached as a user reaches it, through Screens.detail: the province's menu, a category button,
 * then a tap on the entry in the list. Each test reads the shown texts, which views are hidden and
 * which drawable the photo was made from. The attraction and place tests go one level further,
 * into a place of the attraction. One test first blanks photo links with Screens.update, which
 * must run before the screens open so that their queries read the changed rows.
 */
package pelrilor.thuongdo555;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static pelrilor.thuongdo555.Screens.detail;
import static pelrilor.thuongdo555.Screens.shown;
import static pelrilor.thuongdo555.Screens.text;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

	/**
	 * Gives the resource id that the image view's drawable was created from, as Robolectric's
	 * shadow records it. The expected photo is found by name, so it is compared with drawable()
	 * rather than with an R.drawable constant.
	 */
	private static int imageOf(Activity screen, int imageId) {
		return shadowOf(((ImageView) screen.findViewById(imageId)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * Looks a drawable up by its resource name in the app's package; getIdentifier gives 0 when no
	 * drawable has that name.
	 */
	private static int drawable(Activity screen, String name) {
		return screen.getResources().getIdentifier(name, "drawable", screen.getPackageName());
	}

	@Test
	public void attractionShowsItsRowAndItsPlaces() {
		// Builds the whole chain from a fresh menu, so each call opens new activities and queries
		// the database again.
		Level4Attraction temple = detail("Ha Noi Capital", R.id.btnAttraction, "Temple of Literature",
				Level4Attraction.class);

		assertEquals("Temple of Literature", temple.getTitle().toString());
		assertEquals("Built in 1070 to honour Confucius; the Imperial Academy, the first university of Vietnam, "
				+ "opened here in 1076.", text(temple, R.id.txtAreaDescription));
		assertEquals("Ticket required.", text(temple, R.id.txtAreaOther));
		assertEquals("58 Quoc Tu Giam Street, Dong Da District", text(temple, R.id.txtAreaAddress));
		assertEquals("vanmieu.gov.vn", text(temple, R.id.txtAreaWebsite));
		assertFalse(shown(temple, R.id.txtAreaPhone));
		assertEquals(drawable(temple, "han_are_0220"), imageOf(temple, R.id.Area_image));
		assertEquals("Destination In Temple of Literature", text(temple, R.id.lblChildDes));
		// The attraction screen lists its places in this layout, and the test expects two entries
		// in it for this attraction.
		ViewGroup places = temple.findViewById(R.id.level4attraction);
		assertEquals(2, places.getChildCount());

		// Child 1 of an entry row is its name cell. A tap on it must start Level5Attraction, which
		// Screens.open checks before it builds that screen from the started intent.
		Level5Attraction pavilion = Screens.open(Screens.entry(places, "Khue Van Cac").getChildAt(1),
				Level5Attraction.class);
		assertEquals("Khue Van Cac", pavilion.getTitle().toString());
		assertEquals("The Constellation of Literature pavilion, a symbol of Ha Noi.",
				text(pavilion, R.id.txtAttraction5Description));
	}

	@Test
	public void rowsAreFilledWhenThePhotoLinkIsEmpty() {
		// All three updates run before any screen is opened, so each detail query sees an empty
		// photo link. The assertions then check that the rest of each row is still filled in and
		// that the views expected hidden in the other tests stay hidden.
		Screens.update("ZTBLTRAVELAREA", "ZAREAPHOTOLINK", "", "ZAREANAME", "Temple of Literature");
		Screens.update("ZTBLHOTEL", "ZHOTELPHOTOLINK", "", "ZHOTELNAME", "Sofitel Legend Metropole Hanoi");
		Screens.update("ZTBLRESTAURANT", "ZRESTAURANTPHOTOLINK", "", "ZRESTAURANTNAME", "Bun Cha Huong Lien");

		Level4Attraction temple = detail("Ha Noi Capital", R.id.btnAttraction, "Temple of Literature",
				Level4Attraction.class);
		assertEquals("vanmieu.gov.vn", text(temple, R.id.txtAreaWebsite));
		assertFalse(shown(temple, R.id.txtAreaPhone));
		Level4Hotel hotel = detail("Ha Noi Capital", R.id.btnHotel, "Sofitel Legend Metropole Hanoi", Level4Hotel.class);
		assertEquals("From about 7,000,000 VND a night", text(hotel, R.id.txtHotelPrice));
		Level4Restaurant bunCha = detail("Ha Noi Capital", R.id.btnDining, "Bun Cha Huong Lien", Level4Restaurant.class);
		assertEquals("24 Le Van Huu Street, Hai Ba Trung District", text(bunCha, R.id.txtRestaurantAddress));
		assertFalse(shown(bunCha, R.id.lblRestaurantWebsite));
	}

	@Test
	public void placeShowsItsRow() {
		Level4Attraction cuChi = detail("Ho Chi Minh City", R.id.btnAttraction, "Cu Chi Tunnels",
				Level4Attraction.class);
		ViewGroup places = cuChi.findViewById(R.id.level4attraction);
		// Here the tap is on child 0, the thumbnail cell, so this test also expects the thumbnail
		// to open the place, as the name cell does in attractionShowsItsRowAndItsPlaces.
		Level5Attraction benDuoc = Screens.open(Screens.entry(places, "Ben Duoc").getChildAt(0),
				Level5Attraction.class);

		assertEquals("Ben Duoc", text(benDuoc, R.id.txtAttraction5Name));
		assertEquals("The part of the tunnels further from the city, with a memorial temple.",
				text(benDuoc, R.id.txtAttraction5Description));
		assertFalse(shown(benDuoc, R.id.lblAttraction5Other));
		assertEquals(drawable(benDuoc, "hcm_are_0265"), imageOf(benDuoc, R.id.Attraction5_image));
	}

	@Test
	public void hotelShowsItsRow() {
		// Both the title and the name field carry the hotel's name, and the photo must come from
		// the drawable named here.
		Level4Hotel hotel = detail("Ha Noi Capital", R.id.btnHotel, "Sofitel Legend Metropole Hanoi", Level4Hotel.class);

		assertEquals("Sofitel Legend Metropole Hanoi", hotel.getTitle().toString());
		assertEquals("Sofitel Legend Metropole Hanoi", text(hotel, R.id.txtHotelName));
		assertEquals("5 stars", text(hotel, R.id.txtHotelQuality));
		assertEquals("From about 7,000,000 VND a night", text(hotel, R.id.txtHotelPrice));
		assertEquals("Opened in 1901.", text(hotel, R.id.txtHotelOther));
		assertEquals("15 Ngo Quyen Street, Hoan Kiem District", text(hotel, R.id.txtHotelAddress));
		assertEquals("h1555@sofitel.com", text(hotel, R.id.txtHotelEmail));
		assertEquals(drawable(hotel, "han_hot_0199"), imageOf(hotel, R.id.Hotel_image));
	}

	@Test
	public void entertainmentAndShoppingShowsItsRow() {
		Level4Relax theatre = detail("Ha Noi Capital", R.id.btnEntertainment, "Thang Long Water Puppet Theatre",
				Level4Relax.class);

		assertEquals("Water puppet shows, an art of the Red River Delta, with live music.",
				text(theatre, R.id.txtRelaxDescription));
		assertEquals("Several shows a day.", text(theatre, R.id.txtRelaxOther));
		assertEquals("57B Dinh Tien Hoang Street, Hoan Kiem District", text(theatre, R.id.txtRelaxAddress));
		assertEquals("thanglongwaterpuppet.org", text(theatre, R.id.txtRelaxWebsite));
		assertFalse(shown(theatre, R.id.txtRelaxContact));
		assertEquals(drawable(theatre, "han_rel_0048"), imageOf(theatre, R.id.Relax_image));
	}

	@Test
	public void diningShowsItsRow() {
		Level4Restaurant bunCha = detail("Ha Noi Capital", R.id.btnDining, "Bun Cha Huong Lien", Level4Restaurant.class);

		assertEquals("Grilled pork with rice noodles and herbs.", text(bunCha, R.id.txtRestaurantDescription));
		assertEquals("Known as Obama bun cha since the US president ate here in 2016.",
				text(bunCha, R.id.txtRestaurantOther));
		assertEquals("24 Le Van Huu Street, Hai Ba Trung District", text(bunCha, R.id.txtRestaurantAddress));
		assertFalse(shown(bunCha, R.id.lblRestaurantWebsite));
		assertEquals(drawable(bunCha, "han_res_0081"), imageOf(bunCha, R.id.Restaurant_image));
	}

	@Test
	public void transportShowsItsRow() {
		Level4Traffic metro = detail("Ho Chi Minh City", R.id.btnTraffic, "Metro line 1", Level4Traffic.class);

		assertEquals("The first metro line of the city, from Ben Thanh to Suoi Tien.",
				text(metro, R.id.txtTrafficDescription));
		assertEquals("From 7,000 to 20,000 VND a trip", text(metro, R.id.txtTrafficPrice));
		assertEquals("Opened in December 2024.", text(metro, R.id.txtTrafficOther));
		assertFalse(shown(metro, R.id.txtTrafficHelp));
		assertEquals(drawable(metro, "hcm_tra_0046"), imageOf(metro, R.id.Traffic_image));
	}
}
