/*
 * Static holder for state that every screen reads: the database adapter opened by the first
 * screen, the language that picks the *_en, *_de or *_pl tables, and the nearby-search category
 * and address. It also offers two helpers, dp-to-pixel conversion and a check for a connected
 * network. The fields are plain unsynchronized statics that callers reassign.
 */
package com.galnevio.TravelApp.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galnevio.TravelApp.database.University_DBAdapter;

/**
 * Values shared by every screen: the one open database adapter, the chosen language and the
 * nearby-search settings.
 */
public class ConstantData {

	// Opened once by whichever screen comes first and shared by all.
	public static University_DBAdapter dbAdapter;

	/**
	 * Lowercase codes, which screens match with equalsIgnoreCase when choosing a table.
	 */
	public static final String LANGUAGE_EN = "en";
	public static final String LANGUAGE_DE = "de";
	public static final String LANGUAGE_PL = "pl";

	// Always one of the LANGUAGE_* constants, so screens may compare it with ==.
	public static String LANGUAGE = LANGUAGE_EN;

	// The place types of the nearby search, already encoded for the query string
	// (tourism, accommodation and restaurants, separated by "|").
	public static String category = "tourist_attraction%7Clodging%7Crestaurant";

	// Address of the Places nearby search; the system property "nearbysearch.url" points a run
	// at another server.
	public static String NEARBY_SEARCH_URL = System.getProperty("nearbysearch.url",
			"https://maps.googleapis.com/maps/api/place/nearbysearch/json");

	/**
	 * dp to whole pixels for the display's density, for example 5 dp at density 2.0 gives 10 px.
	 */
	public static int convertDpToPixel(float dp, Context context) {
		// The cast truncates rather than rounds: 5 dp at density 1.5 is 7.5, giving 7 px.
		return (int) (dp * context.getResources().getDisplayMetrics().density);
	}

	public static boolean isInternetConnectionAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null when the device has no active network, which yields false; a network that is still
		// connecting also yields false.
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}
}
