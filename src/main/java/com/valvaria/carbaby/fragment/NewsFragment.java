/*
 * Shows one tab's news feed as a list with a header item, loading pages from a news web API.
 * onCreateView binds the views and sets up the two-way swipe layout, onActivityCreated starts the
 * first load, and onRefresh either reloads from the start or asks for the page after the last
 * shown item. Replies come back through the ResultCallback methods: onFailure parses the JSON body
 * and rebuilds or extends the list, while onSuccess only logs the text and shows it. The
 * refreshFromTop flag, set before each request, tells the reply handler which of the two cases it
 * is handling.
 */
package com.valvaria.carbaby.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.adapter.NewsAdapter;
import com.valvaria.carbaby.bean.NewsBean;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;
import com.valvaria.carbaby.util.PrefsUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.orangegangsters.swiperefreshlayout.SwipeRefreshLayout;
import com.orangegangsters.swiperefreshlayout.SwipeRefreshLayout.OnRefreshListener;
import com.orangegangsters.swiperefreshlayout.SwipeRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NewsFragment extends BaseFragment implements ResultCallback, OnRefreshListener {

    @InjectView(R.id.lv_list)
    ListView lv;

    @InjectView(R.id.layout_refresh_view)
    SwipeRefreshLayout refreshView;

    /**
     * Holds NewsBean items; it is passed to NewsAdapter, cleared on a full reload and appended to
     * in place when more is loaded, followed by notifyDataSetChanged.
     */
    ArrayList newsList = new ArrayList();
    private NewsAdapter adapter;

    /**
     * True means the next reply replaces the list and header; false means it appends a page. It
     * starts true, so the first request sends lastId 0.
     */
    private boolean refreshFromTop = true;
    private SimpleDraweeView headImage;
    private TextView headTitle;
    NewsBean headNews;

    private void loadNews() {
        RequestSender httpRequest = new RequestSender(getActivity());
        String url = "http://203.0.113.10/api/newsAction";
        httpRequest.setUrl(url);

        Map<String, String> params = new HashMap<String, String>();
        params.put("type", "getNewsList");
        // The fragment must be created with an arguments bundle holding "tab", which selects the
        // feed type.
        params.put("useType", getArguments().getString("tab"));
        // A null or empty stored user id is sent as "0".
        if (TextUtils.isEmpty(PrefsUtil.getString("userId"))) {
            params.put("userId", "0");
        } else {
            params.put("userId", PrefsUtil.getString("userId"));
        }
        if (refreshFromTop) {
            params.put("lastId", "0");
        } else {
            // With nothing loaded yet, a bottom pull falls back to the first page.
            if (newsList == null || adapter == null || adapter.getCount() == 0) {
                params.put("lastId", "0");
            } else {
                // Paging cursor: the item at position adapter.getCount()-1 in newsList gives
                // lastId, so with 20 items shown, the id of the item at index 19 is sent.
                NewsBean newsBean = (NewsBean) newsList.get(adapter.getCount() - 1);
                params.put("lastId", newsBean.getId() + "");
            }
        }

        httpRequest.send(params, this);
    }

    private void showRefreshing() {
        if (refreshView != null) {
            refreshView.setRefreshing(true);
            // Disabling the layout stops a second swipe from starting another request until
            // hideRefreshing re-enables it.
            refreshView.setEnabled(false);
        }
    }

    private void hideRefreshing() {
        if (refreshView != null) {
            refreshView.setRefreshing(false);
            refreshView.setEnabled(true);
        }
    }

    /**
     * 下拉或加载更多
     *
     * @param direction
     */
    @Override
    public void onRefresh(SwipeRefreshLayoutDirection direction) {
        switch (direction) {
            case TOP:
                refreshFromTop = true;
                loadNews();
                showRefreshing();
                break;
            case BOTTOM:
                refreshFromTop = false;
                loadNews();
                showRefreshing();
                break;
        }
    }

    /**
     * 处理服务器返回信息失败
     *
     * @param content
     */
    @Override
    public void onSuccess(String content) {
        // Logs the content at error level, shows it as a toast and ends the spinner; no list state
        // changes.
        Logger.error(content);
        showToast(content);
        hideRefreshing();
    }

    @Override
    public void onFailure(String content) {
        //解析成json及更新界面
        Logger.info(content);
        JSONObject jsonObject = JSON.parseObject(content);
        String status = jsonObject.getString("status");
        // Status "1" carries data; "0" carries a message in "erroString"; any other status only
        // ends the spinner.
        if ("1".equals(status)) {
            // Because adapter is null until the first reply, that reply always takes the rebuild
            // path, even if a bottom pull started it.
            if (adapter == null || refreshFromTop) {
                newsList.clear();

                // The reply nests a "news" object holding "obj" for the header item and "list" for
                // the rows; the header fields are written into headNews and the header views set
                // up in onCreateView.
                JSONObject headJson = jsonObject.getJSONObject("news").getJSONObject("obj");

                headImage.setImageURI(Uri.parse(headJson.getString("adUrl")));
                headNews.setId(headJson.getIntValue("id"));
                headNews.setThumbnailImagePath(headJson.getString("adUrl"));
                headNews.setTitle(headJson.getString("title"));
                headTitle.setText(headJson.getString("title"));
                JSONArray array = jsonObject.getJSONObject("news").getJSONArray("list");
                for (int i = 0; i < array.size(); i++) {
                    // Each element is turned back into JSON text and parsed into a NewsBean.
                    NewsBean news = JSON.parseObject(array.getJSONObject(i).toString(), NewsBean.class);
                    newsList.add(news);
                }

                // A new adapter is built over newsList and set on the list each time the list is
                // rebuilt.
                adapter = new NewsAdapter(getActivity(), newsList);
                lv.setAdapter(adapter);
                hideRefreshing();
            } else {
                //上拉加载的时候增加数据
                ArrayList list = new ArrayList();
                JSONArray array = jsonObject.getJSONObject("news").getJSONArray("list");
                for (int i = 0; i < array.size(); i++) {
                    NewsBean news = JSON.parseObject(array.getJSONObject(i).toString(), NewsBean.class);
                    list.add(news);
                }
                // An empty page leaves the list unchanged and tells the user there is no more.
                if (list.size() == 0) {
                    showToast("没有更多信息");
                } else {
                    newsList.addAll(list);
                    adapter.notifyDataSetChanged();
                }

            }
        } else if ("0".equals(status)) {
            showToast(jsonObject.getString("erroString"));
        }
        // Runs for every status, so the spinner always ends and swiping is enabled again.
        hideRefreshing();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so lv, refreshView and the header views already exist when a
        // reply arrives.
        loadNews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_news, container, false);
        // Fills lv and refreshView; it must run before they are used below.
        ButterKnife.inject(this, view);

        refreshView.setOnRefreshListener(this);
        // BOTH allows a pull at the top (reload) and at the bottom (load more), which onRefresh
        // tells apart by direction.
        refreshView.setDirection(SwipeRefreshLayoutDirection.BOTH);
        refreshView.setColorSchemeResources(R.color.bg_blue, R.color.green_light,
                R.color.orange_light, R.color.red_light);

        lv.setOnItemClickListener(new NewsItemClickListener(this));

        // The header layout is inflated without a parent, and only its layout_head frame goes into
        // the list, added here before any adapter is set.
        View head = inflater.inflate(R.layout.head_car_news, null);
        headImage = (SimpleDraweeView) head.findViewById(R.id.iv_head);
        headTitle = (TextView) head.findViewById(R.id.tv_title);
        FrameLayout layout = (FrameLayout) head.findViewById(R.id.layout_head);
        // An empty bean that each full reload fills with the header item's id, image path and
        // title.
        headNews = new NewsBean();
        headImage.setOnClickListener(new HeadClickListener(this));

        lv.addHeaderView(layout);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows on return to the screen once data has been loaded.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


}
