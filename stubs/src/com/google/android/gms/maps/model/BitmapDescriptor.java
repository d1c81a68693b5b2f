/*
 * Stand-in for the Google Maps SDK (Play services), which is not served here: it draws nothing
 * and only keeps what the app hands it.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
	// The colour of a default marker, 0 to 360.
	final float hue;

	BitmapDescriptor(float hue) {
		this.hue = hue;
	}
}
