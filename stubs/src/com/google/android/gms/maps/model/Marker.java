/*
 * Stand-in for the Google Maps SDK (Play services), which is not served here: it draws nothing
 * and only keeps what the app hands it.
 */
package com.google.android.gms.maps.model;

public final class Marker {
	private final MarkerOptions options;

	public Marker(MarkerOptions options) {
		this.options = options;
	}

	/**
	 * The SDK's Marker has no getOptions.
	 */
	public MarkerOptions getOptions() {
		return options;
	}

	public void hideInfoWindow() {
		// No info window is ever drawn.
	}
}
