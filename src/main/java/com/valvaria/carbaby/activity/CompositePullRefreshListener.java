package com.valvaria.carbaby.activity;

/**
 * Both callbacks reload parks: a pull down sets isRefresh true, a pull up sets it false.
 */
class CompositePullRefreshListener
        implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2
{
    private final CompositeActivity activity;

    CompositePullRefreshListener(CompositeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase refreshView)
    {
        // 执行刷新任务
        activity.isRefresh = true;
        // isRefresh is set before requestParks so it already holds when the request runs.
        activity.requestParks();
    }

    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase refreshView)
    {
        activity.isRefresh = false;
        activity.requestParks();
    }
}
