package com.albelix.config;

import android.text.TextUtils;

import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;

/**
 * The app's settings, kept as resource values (res/values/config.xml).
 */
public class Config {

    /**
     * The backend's base URL, ending with a slash.
     */
    public static String getBaseUrl() {
        // Appending an API path to this gives the request URL.
        return App.instance().getString(R.string.config_base_url);
    }

    /**
     * The current account's id, or null when there is none.
     */
    public static String getCurrentAccountId() {
        String accountId = App.instance().getString(R.string.config_account_id);
        // An empty resource value counts as no account.
        return TextUtils.isEmpty(accountId) ? null : accountId;
    }
}
