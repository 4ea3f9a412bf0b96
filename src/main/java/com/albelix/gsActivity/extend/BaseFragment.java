package com.albelix.gsActivity.extend;

import androidx.fragment.app.Fragment;

import com.albelix.module.Module;

import org.parceler.Parcels;

/**
 * The app's fragments, handed their module in the "Module_PARCEL_KEY" argument.
 */
public class BaseFragment extends Fragment {

    /**
     * The module from the arguments; null when none was given.
     */
    public Module getModule() {
        // The key must match the one ShopFrontActivity wraps the module under. Null arguments give
        // null.
        return getArguments() == null ? null : Parcels.unwrap(getArguments().getParcelable("Module_PARCEL_KEY"));
    }
}
