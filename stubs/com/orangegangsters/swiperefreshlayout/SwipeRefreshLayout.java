/* Small working replacement for orangegangsters' swipe-refresh library (not served as a jar): a
 * layout around one scrolling child. Swiped down with the child at its top, or up with it at its
 * bottom (as the direction allows), past a threshold and released, it shows a bar in the scheme's
 * first colour at that end and tells its OnRefreshListener the end, until setRefreshing(false). */
package com.orangegangsters.swiperefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh(SwipeRefreshLayoutDirection direction);
    }

    private final View bar;
    private OnRefreshListener listener;
    private SwipeRefreshLayoutDirection direction = SwipeRefreshLayoutDirection.TOP;
    private SwipeRefreshLayoutDirection swiping;
    private float downY;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        bar = new View(context);
        bar.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (4 * getResources().getDisplayMetrics().density)));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setDirection(SwipeRefreshLayoutDirection direction) {
        this.direction = direction;
    }

    public void setColorSchemeResources(int... colorResIds) {
        // Only the first colour is used, as the background of the flat bar; the library's progress
        // indicator cycles through all the given colours.
        bar.setBackgroundColor(getResources().getColor(colorResIds[0]));
    }

    public void setRefreshing(boolean refreshing) {
        bar.setVisibility(refreshing ? VISIBLE : GONE);
    }

    private boolean isRefreshing() {
        return bar.getVisibility() == VISIBLE;
    }

    private boolean allows(SwipeRefreshLayoutDirection end) {
        return direction == end || direction == SwipeRefreshLayoutDirection.BOTH;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || isRefreshing()) return false;
        View child = getChildAt(0);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            swiping = null;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && swiping == null
                && Math.abs(ev.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            if (ev.getY() > downY && allows(SwipeRefreshLayoutDirection.TOP) && !child.canScrollVertically(-1)) {
                swiping = SwipeRefreshLayoutDirection.TOP;
            } else if (ev.getY() < downY && allows(SwipeRefreshLayoutDirection.BOTTOM) && !child.canScrollVertically(1)) {
                swiping = SwipeRefreshLayoutDirection.BOTTOM;
            }
        }
        return swiping != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (swiping != null && ev.getAction() == MotionEvent.ACTION_UP) {
            if (Math.abs(ev.getY() - downY) > 60 * getResources().getDisplayMetrics().density) {
                ((LayoutParams) bar.getLayoutParams()).gravity =
                        swiping == SwipeRefreshLayoutDirection.TOP ? Gravity.TOP : Gravity.BOTTOM;
                setRefreshing(true);
                if (listener != null) listener.onRefresh(swiping);
            }
            swiping = null;
        }
        return swiping != null;
    }
}
