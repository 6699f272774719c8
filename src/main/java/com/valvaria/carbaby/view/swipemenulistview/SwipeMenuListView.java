/*
 * Wraps the caller's adapter so each row is a horizontal MenuRow holding the item view followed by
 * menu buttons, and scrolls that row sideways to reveal them. On DOWN, onTouchEvent records the
 * touched row. It starts a swipe once the horizontal move passes the touch slop and outruns the
 * vertical one, scrolls the row within 0..menuWidth, and on release snaps it fully open or closed.
 * openRow remembers the row left open, and touching any other row closes it.
 */
package com.valvaria.carbaby.view.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.valvaria.carbaby.view.DelegatingAdapter;

/**
 * A ListView whose rows carry a menu to their right. Swiping a row sideways to the left shows its
 * menu (the SwipeMenuCreator fills it); a tap on a menu button closes the row and calls the
 * OnMenuItemClickListener with the row's position, the menu and the button's index.
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    /**
     * Minimum horizontal travel in pixels before a drag counts as a swipe rather than a tap or a
     * list scroll.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * Row's scrollX at ACTION_DOWN, so a drag on an already open row continues from menuWidth
     * instead of jumping.
     */
    private int startScroll;
    private boolean swiping;
    private MenuRow touchedRow;
    private MenuRow openRow;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                // pointToPosition gives an adapter position, and subtracting the first visible
                // position turns it into a child index. Off the rows, getChildAt returns null, and
                // then touchedRow is null.
                View child = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
                touchedRow = child instanceof MenuRow ? (MenuRow) child : null;
                // A touch anywhere but the open row closes it at once, before the gesture goes on.
                if (openRow != null && openRow != touchedRow) {
                    openRow.scrollTo(0, 0);
                    openRow = null;
                }
                startScroll = touchedRow == null ? 0 : touchedRow.getScrollX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!swiping && touchedRow != null && Math.abs(dx) > touchSlop
                        && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    swiping = true;
                    // Once a swipe starts, the ListView gets a cancel so it drops any pending
                    // click, press state or scroll for this gesture.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) {
                    // dx is negative for a leftward move, so startScroll - dx grows. The clamp
                    // keeps it between closed (0) and fully open. Example: with menuWidth 300,
                    // start 0 and dx -120, scrollX becomes 120.
                    touchedRow.scrollTo(Math.max(0, Math.min(touchedRow.menuWidth, (int) (startScroll - dx))), 0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    // Opens when more than half the menu is showing: with menuWidth 300, scrollX
                    // 160 snaps to 300 and 150 snaps back to 0.
                    boolean open = touchedRow.getScrollX() * 2 > touchedRow.menuWidth;
                    touchedRow.scrollTo(open ? touchedRow.menuWidth : 0, 0);
                    openRow = open ? touchedRow : null;
                    // Consuming the release keeps the ListView from treating the end of a swipe as
                    // an item click.
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** A row: the adapter's view at full width, then the menu buttons beyond the right edge. */
    class MenuRow extends LinearLayout implements View.OnClickListener {
        final SwipeMenu menu;
        /**
         * Sum of the button widths, which is also the largest horizontal scroll the row allows.
         */
        int menuWidth;
        /**
         * Adapter position of the bound item, set on each bind by MenuAdapter.getView and reported
         * by onClick.
         */
        int position;

        MenuRow(Context context) {
            super(context);
            menu = new SwipeMenu(context);
            // Without a creator the menu stays empty, menuWidth stays 0 and the row can never
            // scroll open.
            if (menuCreator != null) {
                menuCreator.create(menu);
            }
            for (int i = 0; i < menu.items.size(); i++) {
                SwipeMenuItem item = menu.items.get(i);
                ImageView button = new ImageView(context);
                button.setBackground(item.background);
                button.setScaleType(ImageView.ScaleType.CENTER);
                if (item.icon != 0) {
                    button.setImageResource(item.icon);
                }
                // The tag holds the button's index in menu.items, which onClick reads back.
                button.setTag(i);
                button.setOnClickListener(this);
                addView(button, new LayoutParams(item.width, LayoutParams.MATCH_PARENT));
                menuWidth += item.width;
            }
        }

        void setContent(View content) {
            // More children than buttons means an item view from an earlier bind sits at index 0;
            // removing it keeps the row at one item view.
            if (getChildCount() > menu.items.size()) {
                removeViewAt(0);
            }
            // A view can have only one parent, so a reused item view is detached from wherever it
            // still hangs.
            if (content.getParent() != null) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            // Index 0 places the item before the buttons. Its full width pushes them past the
            // right edge until the row scrolls.
            addView(content, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        @Override
        public void onClick(View v) {
            // The row closes before the listener runs, so the callback sees no open row.
            scrollTo(0, 0);
            openRow = null;
            if (onMenuItemClickListener != null) {
                onMenuItemClickListener.onMenuItemClick(position, menu, (Integer) v.getTag());
            }
        }
    }

    /** Hands everything to the caller's adapter and puts each of its views into a MenuRow. */
    class MenuAdapter extends DelegatingAdapter {

        MenuAdapter(ListAdapter adapter) {
            super(adapter);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : new MenuRow(getContext());
            // The previously bound item view goes back as convertView so the caller's adapter can
            // reuse it.
            View old = row.getChildCount() > row.menu.items.size() ? row.getChildAt(0) : null;
            row.setContent(adapter.getView(position, old, row));
            row.position = position;
            // A recycled row may have been left open; every bind shows it closed.
            row.scrollTo(0, 0);
            return row;
        }
    }
}
