package com.galnevio.TravelApp.data;

/**
 * One country of the route; name stays null until set.
 */
public class CountryData {
	private String name;

	public String getName() {
		return name;
	}
}
