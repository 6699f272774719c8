/* Small working replacement for the InfiniteIndicator library (not served as a jar): a carousel.
 * It shows the sliders added to it in a ViewPager, with a dot for each page marking the current one;
 * between startAutoScroll and stopAutoScroll it turns to the next page every few seconds. Infinite,
 * it wraps round from the last page to the first. */
package cn.lightsky.infiniteindicator;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Scroller;

import cn.lightsky.infiniteindicator.slideview.BaseSliderView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class InfiniteIndicatorLayout extends FrameLayout {
    /**
     * This stub defines only Center_Bottom, unlike the library, whose IndicatorPosition also
     * offers other placements such as the centre, top, left and right.
     */
    public enum IndicatorPosition {
        Center_Bottom(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

        final int gravity;

        IndicatorPosition(int gravity) {
            this.gravity = gravity;
        }
    }

    private static final long INTERVAL = 2500;
    private final List<BaseSliderView> sliders = new ArrayList<BaseSliderView>();
    private final ViewPager pager;
    private final LinearLayout dots;
    private boolean infinite;
    private final Runnable turnPage = new Runnable() {
        public void run() {
            if (sliders.size() > 1) pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            postDelayed(this, INTERVAL);
        }
    };

    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            // an infinite carousel has pages enough to go on turning; each shows slider position % size
            return infinite && sliders.size() > 1 ? sliders.size() * 1000 : sliders.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = sliders.get(position % sliders.size()).getView();
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    };

    public InfiniteIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setAdapter(adapter);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                IndicatorPosition.Center_Bottom.gravity));
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markDot();
            }
        });
    }

    public void addSlider(BaseSliderView slider) {
        sliders.add(slider);
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(size / 2, size, size / 2, size);
        // Each dot here is a plain square View that markDot paints white or grey, unlike the
        // library's default indicator, which draws round dots.
        dots.addView(new View(getContext()), params);
        adapter.notifyDataSetChanged();
        markDot();
    }

    private void markDot() {
        for (int i = 0; i < dots.getChildCount(); i++) {
            boolean current = i == pager.getCurrentItem() % sliders.size();
            dots.getChildAt(i).setBackgroundColor(current ? Color.WHITE : Color.GRAY);
        }
    }

    public void setIndicatorPosition(IndicatorPosition position) {
        ((LayoutParams) dots.getLayoutParams()).gravity = position.gravity;
        dots.requestLayout();
    }

    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
        adapter.notifyDataSetChanged();
    }

    /** Makes a page turn take factor times as long as the pager's own. */
    public void setScrollDurationFactor(final double factor) {
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(pager, new Scroller(getContext(), new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
                }
            });
        } catch (ReflectiveOperationException e) {
            // this pager keeps its own duration
        }
    }

    public void startAutoScroll() {
        removeCallbacks(turnPage);
        postDelayed(turnPage, INTERVAL);
    }

    public void stopAutoScroll() {
        removeCallbacks(turnPage);
    }
}
