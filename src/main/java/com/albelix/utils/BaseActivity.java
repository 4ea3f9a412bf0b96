package com.albelix.utils;

import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.albelix.module.Module;
import com.albelix.myfitapplib.R;
import com.albelix.views.MFToolbar;

import org.parceler.Parcels;

/**
 * The app's activities: an MFToolbar as action bar (ActionBarUtils), a progress wheel (id
 * progress_wheel) in the layout, the event logger, and the module handed on in the intent.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Tints the toolbar's icons, title and menu white.
     */
    public void updateActionBar() {
        // The layout must hold the toolbar; without it, this throws NullPointerException.
        MFToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setItemColor(ContextCompat.getColor(this, R.color.white));
    }

    public ActionBar getActiveActionBar() {
        return getSupportActionBar();
    }

    public void updateRefreshColor(SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setColorSchemeResources(R.color.light_blue);
    }

    public void showProgressWheel() {
        // The layout must hold progress_wheel, or this throws NullPointerException.
        findViewById(R.id.progress_wheel).setVisibility(View.VISIBLE);
    }

    public void hideProgressWheel(boolean animated) {
        View wheel = findViewById(R.id.progress_wheel);
        // Only a visible wheel fades. GONE is set at once either way, and the fade plays over it.
        if (animated && wheel.getVisibility() == View.VISIBLE) {
            wheel.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
        }
        wheel.setVisibility(View.GONE);
    }

    public KinesisEventLog getEventLogger() {
        // Each call gives a new logger with its own event id and timestamp, so keep one instance
        // per event.
        return new KinesisEventLog(this);
    }

    /**
     * The module this screen belongs to, from the intent's "Module_PARCEL_KEY"; null when none.
     */
    public Module getModule() {
        return Parcels.unwrap(getIntent().getParcelableExtra("Module_PARCEL_KEY"));
    }

    /**
     * The action bar's back arrow goes back.
     */
    @Override
    public boolean onSupportNavigateUp() {
        // Returning true marks the up press as handled.
        finish();
        return true;
    }
}
