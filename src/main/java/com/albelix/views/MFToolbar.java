/*
 * Tints a Toolbar's icons, text and overflow menu items with one colour and repeats the tint after
 * every layout pass. colorizeToolbar builds one SRC_IN colour filter and passes it to doColorizing
 * for each direct child. doColorizing then recurses through nested ViewGroups. setItemColor
 * applies the colour at once, and onLayout applies it again so that children the Toolbar adds or
 * rebuilds later are tinted as well.
 */
package com.albelix.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.albelix.myfitapplib.R;

public class MFToolbar extends Toolbar {
    /**
     * As an int field this is 0 until setItemColor runs, so any layout pass before that tints with
     * 0, which in ARGB is fully transparent.
     */
    int itemColor;
    Context ctxt;
    public MFToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MFToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MFToolbar(Context ctxt){
        super(ctxt);
        this.ctxt = ctxt;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Log.d("LL","onLayout");
        super.onLayout(changed, l, t, r, b);
        // Only an Activity context is handed on, and ctxt is set only by the one-argument
        // constructor; the other two constructors leave it null.
        MFToolbar.colorizeToolbar(this,itemColor, this.ctxt instanceof Activity ? (Activity) this.ctxt : null );
    }

    /**
     * Stores the colour and tints at once rather than waiting for the next layout pass.
     */
    public void setItemColor(int itemColor) {
        this.itemColor = itemColor;
        MFToolbar.colorizeToolbar(this,this.itemColor, this.ctxt instanceof Activity ? (Activity) this.ctxt : null );
    }

    public static void colorizeToolbar(
            Toolbar toolbar, int toolbarIconsColor, Activity activity) {
        // SRC_IN keeps each drawable's alpha shape and replaces its colour with toolbarIconsColor.
        // The same filter instance is shared by every view in the walk.
        final PorterDuffColorFilter colorFilter =
                new PorterDuffColorFilter(toolbarIconsColor, PorterDuff.Mode.SRC_IN);

        for (int i = 0; i < toolbar.getChildCount(); i++) {
            final View v = toolbar.getChildAt(i);

            doColorizing(v, colorFilter, toolbarIconsColor);
        }
        // The walk already recolours the title views that exist, but these calls also store the
        // colour in the Toolbar for title or subtitle views it creates later.
        toolbar.setTitleTextColor(toolbarIconsColor);
        toolbar.setSubtitleTextColor(toolbarIconsColor);
    }

    /**
     * Walks depth-first from v. A view with either excluded id returns before any tint or
     * recursion, so its whole subtree keeps its colours too.
     */
    public static void doColorizing(View v, ColorFilter colorFilter, int itemColour) {

        // These views keep their own colours
        if (v.getId() == R.id.conversation_contact_photo) {
            return;
        }
        if (v.getId() == R.id.message_badge) {
            return;
        }
        if (v instanceof ImageButton) {
            if (((ImageButton) v).getDrawable() != null) {
                ((ImageButton) v).getDrawable().setAlpha(255);
                ((ImageButton) v).getDrawable().setColorFilter(colorFilter);
            }
        }

        if (v instanceof ImageView) {
            ImageView imageView = (ImageView)v;
            if (imageView.getDrawable()!=null) {
                // Alpha is reset to fully opaque before filtering, so a drawable that was dimmed
                // earlier shows the new colour at full strength.
                imageView.getDrawable().setAlpha(255);
                imageView.getDrawable().setColorFilter(colorFilter);
            }
        }

        if (v instanceof AutoCompleteTextView) {
            ((AutoCompleteTextView) v).setTextColor(itemColour);
        }

        if (v instanceof TextView) {
            ((TextView) v).setTextColor(itemColour);
        }
        if (v instanceof EditText) {
            ((EditText) v).setTextColor(itemColour);
        }
        // Recursion reaches children at any depth, including the ActionMenuView handled below,
        // because it is also a ViewGroup.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                doColorizing(((ViewGroup) v).getChildAt(i), colorFilter,itemColour);
            }
        }

        // This code deals with the overflow menu
        if (v instanceof ActionMenuView) {
            for (int i = 0; i < ((ActionMenuView) v).getChildCount(); i++) {
                final View innerView = ((ActionMenuView) v).getChildAt(i);

                if (innerView instanceof ActionMenuItemView) {
                    // getCompoundDrawables returns four slots (left, top, right, bottom), and
                    // unused slots hold null.
                    int drawablesCount = ((ActionMenuItemView) innerView).getCompoundDrawables().length;
                    for (int j = 0; j < drawablesCount; j++) {
                        if (((ActionMenuItemView) innerView).getCompoundDrawables()[j] != null) {
                            ((ActionMenuItemView) innerView).getCompoundDrawables()[j].setColorFilter(colorFilter);
                        }
                    }
                }
            }
        }

    }
}
