/*
 * Holds the app's custom Maps receive permission name as a string constant.
 */
package com.galnevio.TravelApp;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String MAPS_RECEIVE="com.galnevio.TravelApp.permission.MAPS_RECEIVE";
    }
}
