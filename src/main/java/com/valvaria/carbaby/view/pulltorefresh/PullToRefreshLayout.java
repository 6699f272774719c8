package com.valvaria.carbaby.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Wraps one pullable child (its first child). Pulled down while the child is at its top, then let
 * go far enough, it calls onRefresh; pulled up while the child is at its end, onLoadMore. It stays
 * in that state, with a hint shown, until refreshFinish(0 done, 1 failed).
 */
public class PullToRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    private final float trigger;
    private OnRefreshListener onRefreshListener;
    private View content;
    private TextView hint;
    private boolean busy;
    private float startY;
    private float pull;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        trigger = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        hint = new TextView(getContext());
        hint.setGravity(Gravity.CENTER);
        hint.setVisibility(GONE);
        addView(hint, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (trigger / 2)));
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * Ends the running refresh or load and brings the child back. result is 0 when it succeeded
     * and 1 when it failed; the callers report a failure themselves.
     */
    public void refreshFinish(int result) {
        busy = false;
        move(0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (busy || content == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - startY;
                if ((dy > 0 && !content.canScrollVertically(-1)) || (dy < 0 && !content.canScrollVertically(1))) {
                    hint.setText(Math.abs(dy) >= trigger ? "释放立即刷新" : dy > 0 ? "下拉刷新" : "上拉加载更多");
                    move(dy / 2);
                } else {
                    startY = ev.getY();
                    move(0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pull * 2 >= trigger && onRefreshListener != null) {
                    busy = true;
                    hint.setText("正在刷新...");
                    move(trigger / 2);
                    onRefreshListener.onRefresh(this);
                } else if (pull * 2 <= -trigger && onRefreshListener != null) {
                    busy = true;
                    hint.setText("正在加载...");
                    move(-trigger / 2);
                    onRefreshListener.onLoadMore(this);
                } else {
                    move(0);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Shifts the child by offset and shows the hint in the gap it leaves. */
    private void move(float offset) {
        pull = offset;
        content.setTranslationY(offset);
        hint.setVisibility(offset == 0 ? GONE : VISIBLE);
        ((LayoutParams) hint.getLayoutParams()).gravity = offset > 0 ? Gravity.TOP : Gravity.BOTTOM;
        hint.requestLayout();
    }
}
