/*
 * Tests two ways of recoloring an appcompat Toolbar's contents, both on a context themed with
 * R.style.AppTheme. The first test calls the static MFToolbar.colorizeToolbar on a plain Toolbar.
 * It checks that icons, text, title and subtitle all take the color, while two views marked by
 * their ids keep their own looks. The second test checks that setItemColor on an MFToolbar built
 * in code tints an icon button added to it.
 */
package com.albelix.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;

import com.albelix.myfitapplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MFToolbarTest {

    @Test
    public void colorizeTintsIconsTextTitleAndSubtitleButNotTheKeptViews() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        Toolbar toolbar = new Toolbar(context);
        // Setting a non-empty title and subtitle makes the Toolbar create its own TextViews as
        // children, which is how the loop below can find them among the toolbar's children.
        toolbar.setTitle("Shop");
        toolbar.setSubtitle("Featured");
        ImageButton button = new ImageButton(context);
        button.setImageDrawable(new GradientDrawable());
        // The alpha is lowered to 80 so the assertion after colorizing shows that the drawable's
        // alpha is brought back to 255, not just filtered.
        button.getDrawable().setAlpha(80);
        TextView text = new TextView(context);
        // The photo and badge sit inside a nested FrameLayout, so keeping them untouched depends
        // on their ids, not on them being direct toolbar children.
        FrameLayout group = new FrameLayout(context);
        ImageView photo = new ImageView(context);
        photo.setId(R.id.conversation_contact_photo);
        photo.setImageDrawable(new GradientDrawable());
        TextView badge = new TextView(context);
        badge.setId(R.id.message_badge);
        // Green is set beforehand so the final assertion can show the badge's text color was left
        // as it was, not replaced by red.
        badge.setTextColor(Color.GREEN);
        group.addView(photo);
        group.addView(badge);
        toolbar.addView(button);
        toolbar.addView(text);
        toolbar.addView(group);

        MFToolbar.colorizeToolbar(toolbar, Color.RED, null);

        // SRC_IN keeps the icon's shape but replaces its colors with the given color.
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN), button.getDrawable().getColorFilter());
        assertEquals(255, button.getDrawable().getAlpha());
        assertEquals(Color.RED, text.getCurrentTextColor());
        // The title and subtitle TextViews are found by their text, and exactly two must match, so
        // both were created and both were tinted.
        int titles = 0;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView && (((TextView) child).getText().toString().equals("Shop")
                    || ((TextView) child).getText().toString().equals("Featured"))) {
                assertEquals(Color.RED, ((TextView) child).getCurrentTextColor());
                titles++;
            }
        }
        assertEquals(2, titles);
        // A null color filter means the view with id conversation_contact_photo was skipped.
        assertNull(photo.getDrawable().getColorFilter());
        assertEquals(Color.GREEN, badge.getCurrentTextColor());
    }

    @Test
    public void aToolbarMadeInCodeWithAThemedContextTintsItsIcons() {
        MFToolbar toolbar = new MFToolbar(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        ImageButton button = new ImageButton(toolbar.getContext());
        button.setImageDrawable(new GradientDrawable());
        toolbar.addView(button);
        // The toolbar is measured and laid out to 400 by 56 pixels, with the button already added,
        // before setItemColor is called.
        toolbar.measure(0, 0);
        toolbar.layout(0, 0, 400, 56);
        toolbar.setItemColor(Color.RED);
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN), button.getDrawable().getColorFilter());
    }
}
