/*
 * Stand-in for the Google Maps SDK (Play services), which is not served here: it draws nothing
 * and only keeps what the app hands it.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
	private final List<Marker> markers = new ArrayList<Marker>();
	private CameraUpdate camera;
	private boolean myLocationEnabled;
	private OnInfoWindowClickListener onInfoWindowClickListener;

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options);
		markers.add(marker);
		return marker;
	}

	public void moveCamera(CameraUpdate update) {
		camera = update;
	}

	/**
	 * The listener is never called in this stub, whereas the SDK calls it when an info window is
	 * tapped.
	 */
	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		onInfoWindowClickListener = listener;
	}

	public List<Marker> getMarkers() {
		return markers;
	}

	public CameraUpdate getCamera() {
		return camera;
	}
}
