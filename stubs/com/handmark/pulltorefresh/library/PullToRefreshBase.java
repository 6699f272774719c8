/* Small working replacement for handmark's PullToRefresh library (not served as a jar): a vertical
 * layout around a scrolling view with a loading label above and below it. Pulled down at its top,
 * or up at its bottom in Mode.BOTH, past a threshold and released, it refreshes: the label shows the
 * refreshing text and the OnRefreshListener2 method for that end runs, until onRefreshComplete. */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase extends LinearLayout {
    public enum Mode {
        PULL_FROM_START, BOTH
    }

    public interface OnRefreshListener2 {
        void onPullDownToRefresh(PullToRefreshBase refreshView);

        void onPullUpToRefresh(PullToRefreshBase refreshView);
    }

    private static final int PULL = 0, RELEASE = 1, REFRESHING = 2;

    /** One end's label: the texts for pull, release and refreshing, shown by state. */
    static class LoadingLayout extends TextView implements ILoadingLayout {
        final CharSequence[] labels = {"下拉刷新...", "松开刷新...", "正在载入..."};

        LoadingLayout(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            setPadding(0, pad, 0, pad);
            setVisibility(GONE);
        }

        void show(int state) {
            setText(labels[state]);
            setVisibility(VISIBLE);
        }

        public void setPullLabel(CharSequence label) {
            labels[PULL] = label;
        }

        public void setReleaseLabel(CharSequence label) {
            labels[RELEASE] = label;
        }

        public void setRefreshingLabel(CharSequence label) {
            labels[REFRESHING] = label;
        }
    }

    protected final View refreshableView;
    private final LoadingLayout header, footer;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2 listener;
    private boolean refreshing, scrollingWhileRefreshing;
    private LoadingLayout pulling;
    private float downY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new LoadingLayout(context);
        footer = new LoadingLayout(context);
        refreshableView = createRefreshableView(context, attrs);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected abstract View createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2 listener) {
        this.listener = listener;
    }

    public final void setScrollingWhileRefreshingEnabled(boolean enabled) {
        scrollingWhileRefreshing = enabled;
    }

    public final ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
        return new ILoadingLayout() {
            public void setPullLabel(CharSequence label) {
                if (includeStart) header.setPullLabel(label);
                if (includeEnd) footer.setPullLabel(label);
            }

            public void setReleaseLabel(CharSequence label) {
                if (includeStart) header.setReleaseLabel(label);
                if (includeEnd) footer.setReleaseLabel(label);
            }

            public void setRefreshingLabel(CharSequence label) {
                if (includeStart) header.setRefreshingLabel(label);
                if (includeEnd) footer.setRefreshingLabel(label);
            }
        };
    }

    /** Starts a refresh from the top, as a pull down would. */
    public final void setRefreshing() {
        startRefreshing(header);
    }

    public final void onRefreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
    }

    private void startRefreshing(LoadingLayout end) {
        refreshing = true;
        end.show(REFRESHING);
        if (listener == null) return;
        if (end == header) {
            listener.onPullDownToRefresh(this);
        } else {
            listener.onPullUpToRefresh(this);
        }
    }

    private boolean pastThreshold(float y) {
        return Math.abs(y - downY) > 60 * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing) return !scrollingWhileRefreshing;
        track(ev);
        return pulling != null;
    }

    /** Keeps where a touch began and, once it moves past the slop at a ready end, which end it pulls. */
    private void track(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = null;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && pulling == null
                && Math.abs(ev.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            if (ev.getY() > downY && isReadyForPullStart()) {
                pulling = header;
            } else if (ev.getY() < downY && mode == Mode.BOTH && isReadyForPullEnd()) {
                pulling = footer;
            }
        }
    }

    /** Takes the touches the list leaves (an empty list takes none) and those of a pull. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing) return true;
        track(ev);
        if (pulling == null) return true;
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            pulling.show(pastThreshold(ev.getY()) ? RELEASE : PULL);
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            if (ev.getAction() == MotionEvent.ACTION_UP && pastThreshold(ev.getY())) {
                startRefreshing(pulling);
            } else {
                pulling.setVisibility(GONE);
            }
            pulling = null;
        }
        return true;
    }
}
