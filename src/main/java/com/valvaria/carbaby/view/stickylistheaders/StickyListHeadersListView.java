package com.valvaria.carbaby.view.stickylistheaders;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.valvaria.carbaby.view.DelegatingAdapter;

/**
 * A ListView for a StickyListHeadersAdapter: the first row of each group carries the group's
 * header above it, and the header of the group at the top of the list stays drawn at the top
 * while its rows scroll under it. Positions and item clicks are those of the adapter's rows.
 */
public class StickyListHeadersListView extends ListView {
    private View stickyHeader;

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter instanceof StickyListHeadersAdapter
                ? new HeaderAdapter((StickyListHeadersAdapter) adapter) : adapter);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!(getAdapter() instanceof HeaderAdapter) || getChildCount() == 0) {
            return;
        }
        stickyHeader = ((HeaderAdapter) getAdapter()).stickyAdapter.getHeaderView(getFirstVisiblePosition(), stickyHeader, this);
        stickyHeader.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        stickyHeader.layout(0, 0, getWidth(), stickyHeader.getMeasuredHeight());
        stickyHeader.draw(canvas);
    }

    /** Wraps each row with its group's header when it is the group's first row. */
    static class HeaderAdapter extends DelegatingAdapter {
        final StickyListHeadersAdapter stickyAdapter;

        HeaderAdapter(StickyListHeadersAdapter adapter) {
            super(adapter);
            this.stickyAdapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Row row = convertView instanceof Row ? (Row) convertView : new Row(parent.getContext());
            boolean first = position == 0 || stickyAdapter.getHeaderId(position) != stickyAdapter.getHeaderId(position - 1);
            row.removeAllViews();
            if (first) {
                row.header = stickyAdapter.getHeaderView(position, row.header, row);
                row.addView(detach(row.header));
            }
            row.item = adapter.getView(position, row.item, row);
            row.addView(detach(row.item));
            return row;
        }

        private static View detach(View view) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return view;
        }
    }

    static class Row extends LinearLayout {
        View header;
        View item;

        Row(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }
    }
}
