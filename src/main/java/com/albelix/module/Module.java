package com.albelix.module;

/**
 * A module of the app, a feature shown under its own name.
 */
public class Module {

    /**
     * ShopFrontModule$$Parcelable writes and reads this field directly.
     */
    public String name;

    public String getName() {
        return name;
    }
}
