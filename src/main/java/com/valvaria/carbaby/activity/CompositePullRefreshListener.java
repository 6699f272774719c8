package com.valvaria.carbaby.activity;

/**
 * Both callbacks reload parks: a sets isRefresh true, b sets it false.
 */
class CompositePullRefreshListener
        implements com.handmark.pulltorefresh.library.p
{
    private final CompositeActivity activity;

    CompositePullRefreshListener(CompositeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void a(com.handmark.pulltorefresh.library.g refreshView)
    {
        // 执行刷新任务
        activity.isRefresh = true;
        // isRefresh is set before requestParks so it already holds when the request runs.
        activity.requestParks();
    }

    @Override
    public void b(com.handmark.pulltorefresh.library.g refreshView)
    {
        activity.isRefresh = false;
        activity.requestParks();
    }
}
