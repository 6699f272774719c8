/* Small working replacement for handmark's PullToRefresh library (not served as a jar): a ListView
 * that refreshes when pulled (see PullToRefreshBase). The layout's attributes also style the list. */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase {
    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context, attrs);
        // the layout's id names this view, not the inner list
        listView.setId(android.R.id.list);
        return listView;
    }

    private ListView list() {
        return (ListView) refreshableView;
    }

    public void setAdapter(ListAdapter adapter) {
        list().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        list().setOnItemClickListener(listener);
    }

    public void setEmptyView(View emptyView) {
        list().setEmptyView(emptyView);
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView list = list();
        return list.getCount() == 0 || (list.getFirstVisiblePosition() == 0
                && list.getChildAt(0) != null && list.getChildAt(0).getTop() >= list.getPaddingTop());
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView list = list();
        View last = list.getChildAt(list.getChildCount() - 1);
        return list.getCount() == 0 || (list.getLastVisiblePosition() == list.getCount() - 1
                && last != null && last.getBottom() <= list.getHeight() - list.getPaddingBottom());
    }
}
