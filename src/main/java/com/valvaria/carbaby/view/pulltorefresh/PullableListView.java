package com.valvaria.carbaby.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list that sits inside a PullToRefreshLayout. The layout asks it whether it stands at its top
 * or end (View.canScrollVertically) before a pull starts.
 */
public class PullableListView extends ListView {

    public PullableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
