/*
 * Holds one place's details, filled field by field by callers; every value is a string except
 * latLng and price_level, which starts at 0.
 */
package com.galnevio.TravelApp.data;

import com.google.android.gms.maps.model.LatLng;

public class LocationData {

	public String name;
	public String icon;
	public String address;
	public String distance;
	public String rating;
	public String vicinity;
	public String place_id;
	public String url;
	public int price_level = 0;
	public String types;
	public LatLng latLng;
	public String id;
	public String website;
	public String nextPageToken;
	public String phoneNo;
	public String internationalPhoneNo;
	public String review;
	public String openingHour;

}
