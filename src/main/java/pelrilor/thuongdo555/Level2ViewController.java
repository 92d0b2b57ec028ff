package pelrilor.thuongdo555;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The menu of one destination: city information, and the five category lists that
 * Level3Others shows for the types it knows.
 */
public class Level2ViewController extends Activity {
	private String province;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level2viewcontroller);
		province = "";
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			province = extras.getString("province");
		}
		setTitle(province);

		findViewById(R.id.btnMore).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(v.getContext(), Level3MoreInterface.class);
				intent.putExtra("province", province);
				startActivityForResult(intent, 0);
			}
		});
		setTypeButton(R.id.btnAttraction, "Attractions");
		setTypeButton(R.id.btnEntertainment, "Entertainment & Shopping");
		setTypeButton(R.id.btnHotel, "Hotels");
		setTypeButton(R.id.btnDining, "Dining");
		setTypeButton(R.id.btnTraffic, "Transport");
	}

	/** A click on the button opens the list of that type for this province. */
	private void setTypeButton(int buttonId, final String type) {
		findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(v.getContext(), Level3Others.class);
				intent.putExtra("province", province);
				intent.putExtra("type", type);
				startActivityForResult(intent, 0);
			}
		});
	}
}
