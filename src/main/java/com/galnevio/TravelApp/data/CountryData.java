/*
 * Holds one route country's name behind a getter, with no setter or constructor.
 */
package com.galnevio.TravelApp.data;

/**
 * One country of the route; nothing fills name yet, so getName() returns null.
 */
public class CountryData {
	private String name;

	public String getName() {
		return name;
	}
}
