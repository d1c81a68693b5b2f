package com.galnevio.TravelApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnevio.TravelApp.data.ConstantData;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;

public class MainActivityTest extends AppTest {

	private static String title(MainActivity home, int row) {
		LinearLayout stages = (LinearLayout) home.findViewById(R.id.linearStages);
		return ((TextView) ((LinearLayout) stages.getChildAt(row)).getChildAt(1)).getText().toString();
	}

	@Test
	public void firstLaunchCopiesTheDatabaseListsEveryStageAndShowsBothPopups() {
		MainActivity home = launchHome();

		assertEquals(55, ((LinearLayout) home.findViewById(R.id.linearStages)).getChildCount());
		assertEquals("Lithuania, stage 1", title(home, 0));
		assertEquals("Germany, stage 46", title(home, 54));
		assertEquals(Arrays.asList("InstructionPopUp", "InfoPopupActivity"), startedScreens(home));
	}

	@Test
	public void secondLaunchKeepsTheDatabaseAndShowsNoInstructions() {
		startedScreens(launchHome());
		ContentValues row = new ContentValues();
		row.put("stageID", 99);
		ConstantData.dbAdapter.insertTableData("stages_detail_en", row);

		MainActivity home = launchHome();

		assertEquals(56, ((LinearLayout) home.findViewById(R.id.linearStages)).getChildCount());
		assertEquals(Arrays.asList("InfoPopupActivity"), startedScreens(home));
	}

	@Test
	public void germanLocaleShowsGermanStagesAndLabels() {
		Locale.setDefault(Locale.GERMANY);

		MainActivity home = launchHome();

		assertEquals("Litauen, Etappe 1", title(home, 0));
		assertEquals("Impressum", ((TextView) home.findViewById(R.id.txtImprint)).getText().toString());
		assertTrue(ConstantData.LANGUAGE == ConstantData.LANGUAGE_DE);
	}

	@Test
	public void overlaysRowsAndLinksOpenTheirScreens() {
		MainActivity home = launchHome();
		ViewGroup frameParent = (ViewGroup) home.findViewById(R.id.frameParent);
		LinearLayout stages = (LinearLayout) home.findViewById(R.id.linearStages);

		// The map itself, then one overlay per country.
		assertEquals(7, frameParent.getChildCount());
		Intent country = click(frameParent.getChildAt(4));
		assertEquals(CountryViewActivity.class.getName(), country.getComponent().getClassName());
		assertEquals(4, country.getIntExtra(CountryViewActivity.COUNTRY_ID, 0));

		Intent stage = click(stages.getChildAt(29));
		assertEquals(CountryDetailActivity.class.getName(), stage.getComponent().getClassName());
		assertEquals(271, stage.getIntExtra(CountryViewActivity.STAGE_ID, 0));

		assertEquals(ImpressumActivity.class.getName(), click(home.findViewById(R.id.txtImprint)).getComponent().getClassName());
		assertEquals(MapLegendsActivity.class.getName(),
				click(home.findViewById(R.id.txtMapLegend)).getComponent().getClassName());
	}
}
