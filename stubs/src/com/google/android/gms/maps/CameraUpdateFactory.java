/*
 * Stand-in for the Google Maps SDK (Play services), which is not served here: it draws nothing
 * and only keeps what the app hands it.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
	/**
	 * Works at any time here, whereas the SDK needs MapsInitializer or a ready map before this
	 * call.
	 */
	public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
		return new CameraUpdate(latLng, zoom);
	}
}
