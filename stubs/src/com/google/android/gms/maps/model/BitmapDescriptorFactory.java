/*
 * Stand-in for the Google Maps SDK (Play services), which is not served here: it draws nothing
 * and only keeps what the app hands it.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
	public static BitmapDescriptor defaultMarker(float hue) {
		return new BitmapDescriptor(hue);
	}
}
