/*
 * Shows the info popup with no title bar. On close it writes InfoPopup=false to the
 * TravelApplication preferences only when the box is checked, so a plain close lets the popup
 * appear again.
 */
package com.galnevio.TravelApp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;

/**
 * The app's information, shown on each launch until the user chooses not to see it again.
 */
public class InfoPopupActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must precede setContentView; window features cannot be requested after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.info_popup);

		final CheckBox chkDontShowAgain = (CheckBox) findViewById(R.id.chkDontShowAgain);
		findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// MainActivity reads this flag on every launch.
				if (chkDontShowAgain.isChecked())
					getSharedPreferences("TravelApplication", MODE_PRIVATE).edit().putBoolean("InfoPopup", false)
							.commit();
				// commit() has already written the flag synchronously by the time the screen
				// finishes.
				finish();
			}
		});
	}
}
