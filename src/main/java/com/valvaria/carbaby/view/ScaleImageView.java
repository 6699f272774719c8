/*
 * A pressable image that shrinks to 95% while held and, when tapped, calls one HomeClickListener
 * after the normal click handling.
 */
package com.valvaria.carbaby.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A home-screen tile: it shrinks a little while pressed, and a tap calls its HomeClickListener.
 */
public class ScaleImageView extends ImageView {

    public interface HomeClickListener {
        void onclick();
    }

    private HomeClickListener homeClickListener;

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnHomeClick(HomeClickListener homeClickListener) {
        this.homeClickListener = homeClickListener;
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // The scale follows every pressed-state change, so a release or a cancelled press restores
        // the full size of 1.
        setScaleX(pressed ? 0.95f : 1f);
        setScaleY(pressed ? 0.95f : 1f);
    }

    @Override
    public boolean performClick() {
        // Any ordinary OnClickListener runs first. A set HomeClickListener then also runs and
        // makes the click count as handled even when nothing else handled it.
        boolean handled = super.performClick();
        if (homeClickListener != null) {
            homeClickListener.onclick();
            return true;
        }
        return handled;
    }
}
