/*
 * Draws a scrollable row of text tabs bound to a ViewPager. setViewPager builds one TextView per
 * page title and makes this strip the pager's page-change listener. The pager's scroll callbacks
 * then set currentPosition and currentOffset, which onDraw uses to slide the indicator, and a page
 * selection restyles the tab colours. Style setters either restyle the tabs or only redraw,
 * depending on whether the value lives on the tabs or is painted by onDraw.
 */
package com.valvaria.carbaby.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page title of the ViewPager it is given. A tap on a tab shows its page;
 * an indicator under the current tab follows the pager as it scrolls, above a full-width
 * underline, and the current tab's text takes the selected colour.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Null until setViewPager; the tab click listeners read it at click time.
     */
    private ViewPager pager;
    /**
     * Index of the page the pager reports as current, or as the left page while scrolling; set by
     * setViewPager and the page callbacks.
     */
    private int currentPosition;
    /**
     * Fraction from 0 to 1 of the way from currentPosition toward the next page, as given by
     * onPageScrolled.
     */
    private float currentOffset;
    /**
     * When true the tabs share the width equally; otherwise each tab wraps its text.
     */
    private boolean shouldExpand;
    /**
     * ARGB black with alpha 0x1A out of 0xFF, so the divider and underline are faint.
     */
    private int dividerColor = 0x1A000000;
    private int underlineColor = 0x1A000000;
    /**
     * Pixel heights: the underline starts at 1 dp and the indicator at three times that.
     */
    private int underlineHeight;
    private int indicatorHeight;
    private int indicatorColor = 0xFF666666;
    private int textColor = 0xFF666666;
    private int selectedTextColor = 0xFF666666;
    private int textSize;
    private int tabBackground;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill-viewport lets the container stretch to the strip's width, which shouldExpand needs
        // to spread tabs; setWillNotDraw(false) makes onDraw run to paint the underline, indicator
        // and dividers.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // 14 sp converted to pixels, because updateTabStyles applies the size in COMPLEX_UNIT_PX.
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        underlineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        // The indicator starts at three times the truncated 1 dp: 2 and 6 px at density 2, 1 and 3
        // px at density 1.5.
        indicatorHeight = underlineHeight * 3;
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // setOnPageChangeListener replaces any listener set earlier on the pager, so the strip
        // becomes its only listener of that kind.
        pager.setOnPageChangeListener(this);
        currentPosition = pager.getCurrentItem();
        // Clearing old tabs first lets setViewPager be called again after the adapter changes; the
        // tab count follows the adapter's count at this moment only.
        tabsContainer.removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            // The tag holds the page index for the shared click code; a tap goes through the
            // pager, whose page change then reaches onPageSelected to restyle.
            tab.setTag(i);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PagerSlidingTabStrip.this.pager.setCurrentItem((Integer) v.getTag());
                }
            });
            tabsContainer.addView(tab);
        }
        // Styling runs after all tabs exist because updateTabStyles walks the container's
        // children.
        updateTabStyles();
    }

    private void updateTabStyles() {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            // Width 0 with weight 1 splits the width evenly: 4 tabs in a 400 px strip get 100 px
            // each.
            tab.setLayoutParams(shouldExpand ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            tab.setPadding(padding, 0, padding, 0);
            tab.setBackgroundResource(tabBackground);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            // Only the tab at currentPosition takes selectedTextColor; both colours start equal,
            // so no difference shows until setSelectedTextColor.
            tab.setTextColor(i == currentPosition ? selectedTextColor : textColor);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        paint.setColor(underlineColor);
        // The underline spans the container's width, which can exceed the visible width when the
        // tabs scroll, and it is drawn even with no tabs.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);
        // Without tabs there is no indicator to place, and getChildAt would return null.
        if (tabsContainer.getChildCount() == 0) {
            return;
        }
        View tab = tabsContainer.getChildAt(currentPosition);
        float left = tab.getLeft();
        float right = tab.getRight();
        // Mid-swipe the indicator moves toward the next tab: with the current tab at 0 to 100, the
        // next at 100 to 250 and offset 0.4, left is 40 and right is 160; the last tab has no next
        // one.
        if (currentOffset > 0 && currentPosition < tabsContainer.getChildCount() - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left += (next.getLeft() - left) * currentOffset;
            right += (next.getRight() - right) * currentOffset;
        }
        paint.setColor(indicatorColor);
        canvas.drawRect(left, height - indicatorHeight, right, height, paint);
        paint.setColor(dividerColor);
        // Dividers sit only between neighbouring tabs, hence count - 1; each is underlineHeight
        // wide and spans the middle half of the height.
        for (int i = 0; i < tabsContainer.getChildCount() - 1; i++) {
            float x = tabsContainer.getChildAt(i).getRight();
            canvas.drawRect(x, height / 4f, x + underlineHeight, height * 3 / 4f, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Position and offset together mark the indicator's spot mid-scroll; invalidate only
        // redraws, without restyling the text.
        currentPosition = position;
        currentOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        // The offset is reset so the indicator snaps to the selected tab, and the styles are
        // reapplied so the text colour follows.
        currentOffset = 0;
        updateTabStyles();
        invalidate();
    }

    /**
     * Scroll state changes are ignored; the strip reacts only to offsets and selection.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Takes effect on existing tabs at once, and tabs built later by setViewPager get it too,
     * since that ends with updateTabStyles.
     */
    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        updateTabStyles();
    }

    /**
     * This setter and the next three change only values painted by onDraw, so a redraw is enough.
     */
    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setUnderlineHeight(int underlineHeight) {
        this.underlineHeight = underlineHeight;
        invalidate();
    }

    public void setIndicatorHeight(int indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
        invalidate();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    /** Text size in pixels. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        updateTabStyles();
    }

    /**
     * A tab-level value, so the tabs are restyled rather than just redrawn.
     */
    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        updateTabStyles();
    }

    /** A drawable resource behind each tab; 0 for none. */
    public void setTabBackground(int tabBackground) {
        this.tabBackground = tabBackground;
        updateTabStyles();
    }
}
