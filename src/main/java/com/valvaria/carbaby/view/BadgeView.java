/*
 * Lays a red pill-shaped count badge over a target view by swapping the target for a FrameLayout
 * that holds both. The constructor does the swap once, so the target must already have a ViewGroup
 * parent. Afterwards the margin and position setters edit the one params object and reapply it.
 */
package com.valvaria.carbaby.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A red count badge over a corner of a target view. The target is moved into a frame in its
 * place, and the badge is laid over it there, hidden until show(). Positions 1 to 5: top left, top
 * right, bottom left, bottom right, centre.
 */
public class BadgeView extends TextView {
    /**
     * Indexed by position - 1 in setBadgePosition: position 2 gives GRAVITIES[1], top right, the
     * starting gravity; values outside 1 to 5 throw ArrayIndexOutOfBoundsException.
     */
    private static final int[] GRAVITIES = {Gravity.TOP | Gravity.LEFT, Gravity.TOP | Gravity.RIGHT,
            Gravity.BOTTOM | Gravity.LEFT, Gravity.BOTTOM | Gravity.RIGHT, Gravity.CENTER};

    private final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, GRAVITIES[1]);

    public BadgeView(Context context, View target) {
        super(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        // A corner radius larger than half the badge's height draws the short ends as semicircles;
        // 100 px covers badges up to 200 px tall.
        background.setCornerRadius(100);
        setBackground(background);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        // Horizontal padding is twice 3 dp and vertical padding is 0: at density 2 each side gets
        // 12 px.
        int padding = (int) (3 * getResources().getDisplayMetrics().density);
        setPadding(padding * 2, 0, padding * 2, 0);
        setVisibility(GONE);
        ViewGroup parent = (ViewGroup) target.getParent();
        // The target's index and layout params are saved before removal so the frame takes its
        // exact slot and size; removal comes first because a view can have only one parent.
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams targetParams = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout frame = new FrameLayout(context);
        // The target fills the frame, and the badge is added after it so it draws on top.
        frame.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frame.addView(this, params);
        parent.addView(frame, index, targetParams);
    }

    public void setBadgeMargin(int horizontal, int vertical) {
        params.setMargins(horizontal, vertical, horizontal, vertical);
        // setLayoutParams is called again so the changed margins take effect in a new layout.
        setLayoutParams(params);
    }

    public void setBadgePosition(int position) {
        params.gravity = GRAVITIES[position - 1];
        setLayoutParams(params);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
