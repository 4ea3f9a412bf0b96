package com.albelix.gsActivity.utils;

/**
 * App-wide flags between screens: whether the bookings list needs reloading when a page shows
 * (nothing in this module sets it).
 */
public class GSBus {

    /**
     * One shared instance, created with the class. The flag is a plain field with no
     * synchronization.
     */
    private static final GSBus INSTANCE = new GSBus();

    private boolean needToUpdateBookingsList = false;

    public static GSBus getInstance() {
        return INSTANCE;
    }

    public boolean isNeedToUpdateBookingsList() {
        return needToUpdateBookingsList;
    }
}
