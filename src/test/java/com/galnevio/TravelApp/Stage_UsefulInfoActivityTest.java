/*
 * Checks the useful-info screen against a local nearby-search server, started on a free port for
 * each test and reached through ConstantData.NEARBY_SEARCH_URL. The screen puts markers on the
 * stage's two ends, lists its info rows by type and adds one marker per place found. Offline it
 * makes no search. Leaving mid-search drops both the search and its dialog.
 */
package com.galnevio.TravelApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import com.galnevio.TravelApp.data.ConstantData;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import places.NearbySearchServer;

public class Stage_UsefulInfoActivityTest extends AppTest {
	private HttpServer places;

	@Before
	public void startPlaces() throws Exception {
		// Port 0 lets the system pick a free port; the places come from stubs/places.tsv.
		places = NearbySearchServer.start(0, new File("stubs/places.tsv"));
		// Set after start, because the port is only known once the server is bound.
		ConstantData.NEARBY_SEARCH_URL = "http://127.0.0.1:" + places.getAddress().getPort() + NearbySearchServer.PATH;
	}

	@After
	public void stopPlaces() {
		// Delay 0 stops the server at once, so the next test can bind again.
		places.stop(0);
	}

	private static GoogleMap map(Stage_UsefulInfoActivity screen) {
		return ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
	}

	/** Opens stage 1 from the home screen's database and waits for both nearby searches. */
	private static Stage_UsefulInfoActivity openStageOne(int expectedMarkers) throws InterruptedException {
		launchHome();
		Stage_UsefulInfoActivity screen = start(Stage_UsefulInfoActivity.class,
				new Intent().putExtra(CountryViewActivity.STAGE_ID, 1));
		// Polls up to 100 times at 50 ms, about 5 s, idling the main looper each time so that
		// results posted back from the search are applied; it returns early once the expected
		// markers are present.
		for (int i = 0; i < 100 && map(screen).getMarkers().size() < expectedMarkers; i++) {
			Thread.sleep(50);
			idle();
		}
		return screen;
	}

	@Test
	public void stageShowsItsEndsItsInfoAndThePlacesNearBothEnds() throws Exception {
		// Five markers: the two stage ends plus three places.
		Stage_UsefulInfoActivity screen = openStageOne(5);
		List<Marker> markers = map(screen).getMarkers();

		assertEquals(MainActivity.latLongs.get(1).latlng1, markers.get(0).getOptions().getPosition());
		assertEquals(MainActivity.latLongs.get(1).latlng2, markers.get(1).getOptions().getPosition());
		// The camera is centred on the stage start.
		assertEquals(MainActivity.latLongs.get(1).latlng1, map(screen).getCamera().target);
		// Heading, header, text, telephone and website of the one tourist-information row.
		assertEquals(5, ((ViewGroup) screen.findViewById(R.id.linerar_touristInformation)).getChildCount());
		// For stage 1, the accommodation section is visible and the restaurant section is gone.
		assertEquals(View.VISIBLE, screen.findViewById(R.id.linerar_accommodationFacility).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.linerar_RestaurantFacilities).getVisibility());

		// Compared as a set, since the two searches may finish in either order.
		Set<String> found = new HashSet<String>();
		for (Marker marker : markers.subList(2, markers.size()))
			found.add(marker.getOptions().getTitle());
		assertEquals(new HashSet<String>(Arrays.asList("Seaside Guest House", "Harbour Fish Bar", "Dune Viewpoint")), found);
	}

	@Test
	public void offlineNoSearchIsMade() throws Exception {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, isInternetConnectionAvailable returns false.
		shadowOf(connectivity).setActiveNetworkInfo(null);

		Stage_UsefulInfoActivity screen = openStageOne(2);

		assertEquals(2, map(screen).getMarkers().size());
		// No dialog was ever created.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void leavingWhileASearchRunsEndsTheSearchAndItsDialog() {
		final List<Runnable> searches = new ArrayList<Runnable>();
		// Queued runnables are collected rather than run, so the search can be run after the
		// screen has gone.
		ShadowPausedAsyncTask.overrideExecutor(searches::add);
		launchHome();
		ActivityController<Stage_UsefulInfoActivity> screen = Robolectric.buildActivity(Stage_UsefulInfoActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), Stage_UsefulInfoActivity.class)
						.putExtra(CountryViewActivity.STAGE_ID, 1))
				.setup();
		// Setup queues exactly one search task.
		assertEquals(1, searches.size());

		screen.pause().stop().destroy();
		// Runs the search only after destroy.
		searches.get(0).run();
		idle();

		// The late result queued no further task.
		assertEquals(1, searches.size());
		// The dialog exists but is no longer showing.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
