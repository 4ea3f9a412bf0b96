package com.albelix.module;

import java.util.List;

import org.parceler.Parcel;

/**
 * The shop front module: its tab pages by type ("DISCOVERY", "LIST") and the one shown first.
 */
@Parcel
public class ShopFrontModule extends Module {

    /**
     * Null and empty stay distinct across parceling (count -1 for null).
     */
    public List<String> activityTabs;
    public String tabDefault;

    public List<String> getActivityTabs() {
        return activityTabs;
    }

    public String getTabDefault() {
        return tabDefault;
    }
}
