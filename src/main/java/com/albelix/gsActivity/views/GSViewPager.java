/*
 * Gates swiping on pagingEnabled: while it is false, both touch overrides return false without
 * calling ViewPager. Drags then neither turn the page nor get taken from child views, while
 * setCurrentItem still moves the pager.
 */
package com.albelix.gsActivity.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off; setCurrentItem still changes the page.
 */
public class GSViewPager extends ViewPager {

    private boolean pagingEnabled = true;

    public GSViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Short-circuiting skips super entirely, so the pager's drag tracking sees no events while
        // paging is off.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }
}
