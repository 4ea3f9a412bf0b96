/*
 * Shows a vertical, centred panel inflated from mf_flash_message, with a title, a subtitle and a
 * button, in place of a screen's content. Callers set the texts and a click listener, then call
 * present(), which decides each part's visibility from its current text. hide() hides the panel
 * and resets the texts and the listener, so each message is built from scratch.
 */
package com.albelix.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albelix.myfitapplib.R;

/**
 * A screen's message in place of its content: a title, a subtitle and a retry button, each shown
 * only when it has text. hide() clears it, so each present() shows only what was set since.
 */
public class FlashMessage extends LinearLayout {

    public interface OnClickRefreshListener {
        void onClicked(FlashMessage message);
    }

    private final TextView title;
    private final TextView subTitle;
    private final Button button;
    /**
     * The listener may be null. The click handler checks for null, so button clicks after hide()
     * do nothing.
     */
    private OnClickRefreshListener listener;

    public FlashMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        inflate(context, R.layout.mf_flash_message, this);
        title = findViewById(R.id.flash_title);
        subTitle = findViewById(R.id.flash_subtitle);
        button = findViewById(R.id.flash_button);
        // The button's handler is set once here and forwards to whichever listener is current, so
        // setOnButtonClickListener can swap the listener without touching the button.
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClicked(FlashMessage.this);
                }
            }
        });
    }

    public void setTitleText(String text) {
        title.setText(text);
    }

    public void setSubTitleText(String text) {
        subTitle.setText(text);
    }

    public void setReTryButtonText(String text) {
        button.setText(text);
    }

    public void setOnButtonClickListener(OnClickRefreshListener listener) {
        this.listener = listener;
    }

    public void present() {
        // Visibility is decided from the text at call time. A setter called after present()
        // therefore changes nothing on screen until present() runs again.
        title.setVisibility(TextUtils.isEmpty(title.getText()) ? GONE : VISIBLE);
        subTitle.setVisibility(TextUtils.isEmpty(subTitle.getText()) ? GONE : VISIBLE);
        button.setVisibility(TextUtils.isEmpty(button.getText()) ? GONE : VISIBLE);
        setVisibility(VISIBLE);
    }

    public void hide(boolean animated) {
        // The fade plays only when the panel is showing, so hiding a panel that is already gone
        // does not animate it.
        if (animated && getVisibility() == VISIBLE) {
            startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out));
        }
        setVisibility(GONE);
        // Clearing every text means a later message shows only what it sets. For example, a
        // message with title and button followed by one that sets only a title shows no button.
        title.setText(null);
        subTitle.setText(null);
        button.setText(null);
        listener = null;
    }
}
