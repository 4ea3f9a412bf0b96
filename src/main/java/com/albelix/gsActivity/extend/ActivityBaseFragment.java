package com.albelix.gsActivity.extend;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.albelix.utils.BaseActivity;
import com.albelix.utils.KinesisEventLog;

/**
 * A page hosted by a BaseActivity, using its action bar, progress wheel and event logger.
 */
public abstract class ActivityBaseFragment extends BaseFragment {

    public abstract void pageDidLoad();

    protected abstract void userDidClickOnLoginButton();

    /**
     * Valid only while attached to a BaseActivity. When detached, getActivity() is null and every
     * helper below throws. Any other host fails the cast.
     */
    private BaseActivity host() {
        return (BaseActivity) getActivity();
    }

    public void updateRefreshColor(SwipeRefreshLayout swipeRefreshLayout) {
        host().updateRefreshColor(swipeRefreshLayout);
    }

    public void hideProgressWheel(boolean animated) {
        host().hideProgressWheel(animated);
    }

    public KinesisEventLog getEventLogger() {
        return host().getEventLogger();
    }

    /**
     * Shows the title in the host's action bar.
     */
    public void setTitle(String title) {
        host().getActiveActionBar().setTitle(title);
    }
}
