/*
 * Sets up the shop front screen and, only on a fresh start, adds one ShopFrontTabFragment to the
 * container. The fragment gets the module, parcelled under "Module_PARCEL_KEY", and the shop front
 * id. When the intent carries no module, one is built from resources: its name, its tab list and
 * its default tab.
 */
package com.albelix.shopFront;

import android.os.Bundle;

import com.albelix.module.ShopFrontModule;
import com.albelix.myfitapplib.R;
import com.albelix.utils.ActionBarUtils;
import com.albelix.utils.BaseActivity;

import java.util.Arrays;

import org.parceler.Parcels;

/**
 * The app's start: the shop front's tabs under the MFToolbar. The module and the shop front id come
 * from the intent's "Module_PARCEL_KEY" and "ModelHomeScreen_PARCEL_KEY" extras when given, else from
 * the app's settings (res/values/config.xml).
 */
public class ShopFrontActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mf_shopfront_activity);
        ActionBarUtils.setActionBar(this, false);
        updateActionBar();
        if (savedInstanceState != null) {
            // After a restore, the fragment manager brings back the earlier fragment itself, so
            // adding another here would stack a second copy.
            return;
        }
        ShopFrontModule module = getModule();
        if (module == null) {
            module = new ShopFrontModule();
            module.name = getString(R.string.shopfront_module_name);
            module.activityTabs = Arrays.asList(getResources().getStringArray(R.array.shopfront_tabs));
            module.tabDefault = getString(R.string.shopfront_tab_default);
        }
        String shopFrontId = getIntent().getStringExtra("ModelHomeScreen_PARCEL_KEY");
        if (shopFrontId == null) {
            shopFrontId = getString(R.string.config_shopfront_id);
        }
        Bundle arguments = new Bundle();
        arguments.putParcelable("Module_PARCEL_KEY", Parcels.wrap(ShopFrontModule.class, module));
        ShopFrontTabFragment fragment = new ShopFrontTabFragment();
        fragment.setArguments(arguments);
        fragment.setShopFrontId(shopFrontId);
        getSupportFragmentManager().beginTransaction().add(R.id.shopfront_container, fragment).commit();
    }

    @Override
    public ShopFrontModule getModule() {
        // Narrows BaseActivity's module to a ShopFrontModule; a module of another type raises
        // ClassCastException here.
        return (ShopFrontModule) super.getModule();
    }
}
