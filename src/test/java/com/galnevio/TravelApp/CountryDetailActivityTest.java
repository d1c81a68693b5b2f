/*
 * Checks that stage 312 of the bundled English tables fills all four text views, and that its
 * useful-info button forwards the same stage.
 */
package com.galnevio.TravelApp;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

public class CountryDetailActivityTest extends AppTest {

	private static String text(CountryDetailActivity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void stageShowsItsTextsAndOpensItsUsefulInfo() {
		// Copies the database and opens the shared adapter before the detail screen reads from it.
		launchHome();
		CountryDetailActivity detail = start(CountryDetailActivity.class,
				new Intent().putExtra(CountryViewActivity.STAGE_ID, 312));

		assertEquals("31.2", text(detail, R.id.txtStageNumber));
		assertEquals("Poland (west), stage 31.2", text(detail, R.id.txtTitle));
		assertEquals("Stage 31.2 runs along the Polish coast.", text(detail, R.id.txtIntroductoryText));
		assertEquals("Stage 31.2 starts at 54.0922, 15.7944 and ends at 54.1833, 15.5833.", text(detail, R.id.txtDetailText));

		Intent usefulInfo = click(detail.findViewById(R.id.btnUsefulInfo));
		// The explicit component and the STAGE_ID extra together show that the click opens the
		// same stage's useful info.
		assertEquals(Stage_UsefulInfoActivity.class.getName(), usefulInfo.getComponent().getClassName());
		assertEquals(312, usefulInfo.getIntExtra(CountryViewActivity.STAGE_ID, 0));
	}
}
