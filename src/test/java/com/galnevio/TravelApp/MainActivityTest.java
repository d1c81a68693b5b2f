/*
 * Checks the home screen end to end. The first launch copies the bundled database, lists every
 * stage and starts the instruction popup, then the info popup. A later launch keeps the database
 * unless the stored version code marks an update. Other tests cover the German locale, the
 * overlays, rows and links, leading zeros in station info, text scaling on a dense screen and the
 * stage coordinates in MainActivity.latLongs.
 */
package com.galnevio.TravelApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnevio.TravelApp.data.ConstantData;
import com.galnevio.TravelApp.data.LatLongClass;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class MainActivityTest extends AppTest {

	private static String title(MainActivity home, int row) {
		LinearLayout stages = (LinearLayout) home.findViewById(R.id.linearStages);
		// Each stage row is a LinearLayout whose second child holds the title.
		return ((TextView) ((LinearLayout) stages.getChildAt(row)).getChildAt(1)).getText().toString();
	}

	@Test
	public void firstLaunchCopiesTheDatabaseListsEveryStageAndShowsBothPopups() {
		MainActivity home = launchHome();

		// The bundled English table yields 55 rows, from Lithuania's stage 1 to Germany's stage
		// 46.
		assertEquals(55, ((LinearLayout) home.findViewById(R.id.linearStages)).getChildCount());
		assertEquals("Lithuania, stage 1", title(home, 0));
		assertEquals("Germany, stage 46", title(home, 54));
		assertEquals(Arrays.asList("InstructionPopUp", "InfoPopupActivity"), startedScreens(home));
	}

	@Test
	public void secondLaunchKeepsTheDatabaseAndShowsNoInstructions() {
		// Drains the first launch's started screens, so the second launch's list holds only its
		// own.
		startedScreens(launchHome());
		ContentValues row = new ContentValues();
		row.put("stageID", 99);
		// The extra row marks the copied database; had the second launch copied it again, the row
		// would be gone and the count back at 55.
		ConstantData.dbAdapter.insertTableData("stages_detail_en", row);

		MainActivity home = launchHome();

		assertEquals(56, ((LinearLayout) home.findViewById(R.id.linearStages)).getChildCount());
		assertEquals(Arrays.asList("InfoPopupActivity"), startedScreens(home));
	}

	@Test
	public void germanLocaleShowsGermanStagesAndLabels() {
		// Set before launching, so the launch already runs under the German locale.
		Locale.setDefault(Locale.GERMANY);

		MainActivity home = launchHome();

		assertEquals("Litauen, Etappe 1", title(home, 0));
		assertEquals("Impressum", ((TextView) home.findViewById(R.id.txtImprint)).getText().toString());
		// Identity comparison, holding LANGUAGE to the LANGUAGE_DE constant itself and not just an
		// equal string.
		assertTrue(ConstantData.LANGUAGE == ConstantData.LANGUAGE_DE);
	}

	@Test
	public void overlaysRowsAndLinksOpenTheirScreens() {
		MainActivity home = launchHome();
		ViewGroup frameParent = (ViewGroup) home.findViewById(R.id.frameParent);
		LinearLayout stages = (LinearLayout) home.findViewById(R.id.linearStages);

		// The map itself, then one overlay per country.
		assertEquals(7, frameParent.getChildCount());
		// Overlay child 4 opens the country screen with COUNTRY_ID 4.
		Intent country = click(frameParent.getChildAt(4));
		assertEquals(CountryViewActivity.class.getName(), country.getComponent().getClassName());
		assertEquals(4, country.getIntExtra(CountryViewActivity.COUNTRY_ID, 0));

		// Row 29 of the full list opens stageID 271, not 30, so a row passes the table's stageID
		// rather than its position.
		Intent stage = click(stages.getChildAt(29));
		assertEquals(CountryDetailActivity.class.getName(), stage.getComponent().getClassName());
		assertEquals(271, stage.getIntExtra(CountryViewActivity.STAGE_ID, 0));

		assertEquals(ImpressumActivity.class.getName(), click(home.findViewById(R.id.txtImprint)).getComponent().getClassName());
		assertEquals(MapLegendsActivity.class.getName(),
				click(home.findViewById(R.id.txtMapLegend)).getComponent().getClassName());
	}

	@Test
	public void updateReplacesTheOpenDatabaseWithTheBundledOne() {
		MainActivity home = launchHome();
		startedScreens(home);
		// As on a device, where Android opens the database with write-ahead logging.
		Cursor wal = ConstantData.dbAdapter.execQuery("PRAGMA journal_mode=WAL", null);
		// With write-ahead logging on, recent writes sit in a separate -wal file, so this checks
		// that replacing the database also drops writes held there.
		wal.moveToFirst();
		wal.close();
		ContentValues row = new ContentValues();
		row.put("stageID", 99);
		ConstantData.dbAdapter.insertTableData("stages_detail_en", row);
		// A stored version code of 0 makes the next launch treat the app as updated, so it copies
		// the bundled database again and shows both popups.
		home.getSharedPreferences("TravelApplication", Context.MODE_PRIVATE).edit().putInt("previousVersionCode", 0)
				.commit();

		home = launchHome();

		assertEquals(55, ((LinearLayout) home.findViewById(R.id.linearStages)).getChildCount());
		assertEquals(Arrays.asList("InstructionPopUp", "InfoPopupActivity"), startedScreens(home));
	}

	@Test
	public void stationInfoKeepsDigitTextAsGiven() {
		launchHome();
		ContentValues row = new ContentValues();
		row.put("value", "0800");
		ConstantData.dbAdapter.insertTableData("stationinfo_pl", row);

		Cursor cursor = ConstantData.dbAdapter.execQuery("SELECT value FROM stationinfo_pl", null);
		cursor.moveToFirst();
		assertEquals("0800", cursor.getString(0));
		cursor.close();
	}

	@Test
	@Config(qualifiers = "hdpi")
	public void stageTextIsScaledOnceOnADenseScreen() {
		MainActivity home = launchHome();
		LinearLayout row = (LinearLayout) ((LinearLayout) home.findViewById(R.id.linearStages)).getChildAt(0);
		float size = home.getResources().getDimension(R.dimen.detail_text_size);

		// getDimension is already in pixels for hdpi, so equality shows the size was applied once
		// and not multiplied by density again.
		assertEquals(size, ((TextView) row.getChildAt(0)).getTextSize(), 0.01);
		assertEquals(size, ((TextView) row.getChildAt(1)).getTextSize(), 0.01);
	}

	@Test
	public void eachStageStartsWhereTheLastEndedAndStaysShort() {
		launchHome();
		// distanceBetween writes the distance into index 0 of this array.
		float[] metres = new float[1];
		for (int stage = 1; stage <= 46; stage++) {
			LatLongClass leg = MainActivity.latLongs.get(stage);
			Location.distanceBetween(leg.latlng1.latitude, leg.latlng1.longitude, leg.latlng2.latitude,
					leg.latlng2.longitude, metres);
			// Each stage is under 50 km from start to end.
			assertTrue("stage " + stage + ": " + metres[0] + " m", metres[0] < 50000);
			if (stage > 1) {
				// Delta 0: each stage starts exactly where the previous one ended.
				assertEquals(MainActivity.latLongs.get(stage - 1).latlng2.latitude, leg.latlng1.latitude, 0);
				assertEquals(MainActivity.latLongs.get(stage - 1).latlng2.longitude, leg.latlng1.longitude, 0);
			}
		}
	}
}
