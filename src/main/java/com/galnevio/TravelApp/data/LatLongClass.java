/*
 * Holds two map coordinates as a pair, set once through the constructor and read through public
 * fields.
 */
package com.galnevio.TravelApp.data;

import com.google.android.gms.maps.model.LatLng;

public class LatLongClass {
	public LatLng latlng1;
	public LatLng latlng2;
	
	

	public LatLongClass(LatLng latlng1,LatLng latlng2) {
		this.latlng1 = latlng1;
		this.latlng2 = latlng2;
	}
}
