package com.albelix.utils;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.albelix.myfitapplib.R;
import com.albelix.views.MFToolbar;

/**
 * Sets up an activity's toolbar as its action bar.
 */
public class ActionBarUtils {

    /**
     * Makes the layout's MFToolbar (id toolbar) the activity's action bar, with the back arrow when
     * showBack is true.
     */
    public static void setActionBar(Activity activity, boolean showBack) {
        // This throws ClassCastException for an activity that is not an AppCompatActivity.
        AppCompatActivity compatActivity = (AppCompatActivity) activity;
        // The layout must hold an MFToolbar with the id toolbar.
        MFToolbar toolbar = compatActivity.findViewById(R.id.toolbar);
        compatActivity.setSupportActionBar(toolbar);
        compatActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(showBack);
    }
}
