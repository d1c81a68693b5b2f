/*
 * Stand-in for the Google Maps SDK (Play services), which is not served here: it draws nothing
 * and only keeps what the app hands it.
 */
package com.google.android.gms.maps.model;

public final class LatLng {
	public final double latitude;
	public final double longitude;

	public LatLng(double latitude, double longitude) {
		// Values are kept as given here, whereas the SDK clamps latitude to ±90 and wraps
		// longitude into -180 to 180.
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
