/*
 * Checks a country screen built from the COUNTRY_ID extra: its header, one clickable row and one
 * map overlay per stage, each opening a stage detail, and a back image that finishes the screen. A
 * second test runs on an hdpi screen to check that text sizes from dimension resources are not
 * scaled by density a second time.
 */
package com.galnevio.TravelApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class CountryViewActivityTest extends AppTest {

	@Test
	public void countryListsItsStagesAsRowsAndOverlaysThatOpenThem() {
		launchHome();
		CountryViewActivity country = start(CountryViewActivity.class,
				new Intent().putExtra(CountryViewActivity.COUNTRY_ID, 5));

		assertEquals("Poland (west)", ((TextView) country.findViewById(R.id.txtViewHeader)).getText().toString());
		ViewGroup stages = (ViewGroup) country.findViewById(R.id.linearStages);
		ViewGroup frameParent = (ViewGroup) country.findViewById(R.id.frameParent);
		// Country 5 has 21 stage rows in the bundled data.
		assertEquals(21, stages.getChildCount());
		// The map, then one overlay per stage.
		assertEquals(22, frameParent.getChildCount());

		// The first row starts stage 26.
		assertEquals(26, click(stages.getChildAt(0)).getIntExtra(CountryViewActivity.STAGE_ID, 0));
		// Child 21 is the last overlay, after the map at index 0, and it starts stage 37.
		Intent overlay = click(frameParent.getChildAt(21));
		assertEquals(CountryDetailActivity.class.getName(), overlay.getComponent().getClassName());
		assertEquals(37, overlay.getIntExtra(CountryViewActivity.STAGE_ID, 0));

		country.findViewById(R.id.imgBack).performClick();
		assertTrue(country.isFinishing());
	}

	@Test
	@Config(qualifiers = "hdpi")
	public void headerAndStageTextAreScaledOnceOnADenseScreen() {
		launchHome();
		CountryViewActivity country = start(CountryViewActivity.class,
				new Intent().putExtra(CountryViewActivity.COUNTRY_ID, 2));
		ViewGroup row = (ViewGroup) ((ViewGroup) country.findViewById(R.id.linearStages)).getChildAt(0);
		// getDimension already returns pixels for hdpi, so an extra density multiply would make
		// the sizes 1.5 times too large and fail the equality within 0.01.
		float detail = country.getResources().getDimension(R.dimen.detail_text_size);

		assertEquals(country.getResources().getDimension(R.dimen.header_text_size),
				((TextView) country.findViewById(R.id.txtViewHeader)).getTextSize(), 0.01);
		assertEquals(detail, ((TextView) row.getChildAt(0)).getTextSize(), 0.01);
		assertEquals(detail, ((TextView) row.getChildAt(1)).getTextSize(), 0.01);
	}
}
