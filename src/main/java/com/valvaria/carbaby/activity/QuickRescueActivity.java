/*
 * Shows a pull-to-refresh list of quick repair and rescue sellers near the user, loaded page by
 * page. requestList sends the stored location, the city and a paging cursor. The reply is parsed
 * in onFailure into rescueList and shown through QuickRescueAdapter. The first reply sets up the
 * adapter and an empty view; later ones replace or append depending on isFirstPage. Loading starts
 * from a Handler message posted 200 ms after onCreate.
 */
package com.valvaria.carbaby.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.adapter.QuickRescueAdapter;
import com.valvaria.carbaby.bean.QuickRescueBean;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.parser.QuickRescueListParser;
import com.valvaria.carbaby.util.Logger;
import com.valvaria.carbaby.util.PrefsUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.alibaba.fastjson.JSONException;

public class QuickRescueActivity extends BaseActivity implements ResultCallback {
    /**
     * Each reply path ends with onRefreshComplete, so the pull indicator is released.
     */
    PullToRefreshListView listView;
    boolean isFirstPage = true;
    private ImageButton backButton, mapButton;
    private TextView titleText;
    private RequestSender httpClient;
    private SharedPreferences prefs;
    private Bundle result;
    /**
     * A raw list whose items are cast to QuickRescueBean when the cursor is built.
     */
    private ArrayList rescueList;
    private QuickRescueAdapter adapter;

    /**
     * The cursor is the sellerId of the last shown row: with 15 rows, rescueList.get(14) supplies
     * it. The first page, or an empty list, sends "0". Preset coordinates are used when none are
     * stored.
     */
    final void requestList() {
        httpClient = new RequestSender(this);
        httpClient.setUrl("http://203.0.113.10/cbbpro/sellerAction");
        Map params = new HashMap();
        params.put("type", "quickRescueList");
        params.put("latitude", prefs.getString("latitude", "39.542637"));
        params.put("longitude", prefs.getString("longitude", "116.232922"));
        if (isFirstPage)
            params.put("lastdateId", "0");
        else if (rescueList != null && adapter != null && adapter.getCount() != 0)
            params.put("lastdateId", "" + ((QuickRescueBean) rescueList.get(adapter.getCount() - 1)).getSellerId());
        else
            params.put("lastdateId", "0");
        // Prefers city_selected, falling back to the stored cityName and then to a built-in
        // default city name.
        params.put("city", TextUtils.isEmpty(PrefsUtil.getString("city_selected")) ? PrefsUtil.getString("cityName", "北京") : PrefsUtil.getString("city_selected"));
        httpClient.send(params, this);
    }

    private void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.lv_list);
        backButton = (ImageButton) findViewById(R.id.ib_back);
        titleText = (TextView) findViewById(R.id.tv_title);
        mapButton = (ImageButton) findViewById(R.id.iv_title_right);
        titleText.setText("快修救援");
        mapButton.setImageResource(R.drawable.selector_iv_ditu);
        mapButton.setOnClickListener(new QuickRescueMapListener(this));
        backButton.setOnClickListener(new QuickRescueListCloseListener(this));
    }

    @Override
    public void onSuccess(String message) {
        Logger.debug(message);
        showToast(message);
        listView.onRefreshComplete();
    }

    /**
     * The status "0" path only shows erroString; the status "1" path updates the list.
     */
    @Override
    public void onFailure(String message) {
        Logger.info(message);
        try {
            result = QuickRescueListParser.parse(message);
            if ("0".equals(result.getString("status"))) {
                showToast(result.getString("erroString"));
            } else if ("1".equals(result.getString("status"))) {
                // The first status-"1" reply always lands here and adds the no-data view to the
                // list's parent once. It returns early, so the isFirstPage branch only handles
                // later replies.
                if (rescueList == null || adapter == null) {
                    rescueList =
                            (ArrayList) result.getSerializable("lists");
                    adapter = new QuickRescueAdapter(this,
                            rescueList);
                    listView.setAdapter(adapter);
                    View view = View.inflate(this, R.layout.view_nodata, null);
                    view.setPadding(0, 300, 0, 300);
                    ((ViewGroup) listView.getParent()).addView(view);
                    listView.setEmptyView(view);
                    listView.onRefreshComplete();
                    return;
                }
                if (isFirstPage) {
                    rescueList = (ArrayList) result.getSerializable("lists");
                    adapter = new QuickRescueAdapter(this, rescueList);
                    listView.setAdapter(adapter);
                } else {
                    ArrayList subList = (ArrayList) result.getSerializable("lists");
                    // An empty page shows a toast and keeps the current rows.
                    if (subList.size() == 0)
                        showToast("没有更多信息");
                    else {
                        rescueList.addAll(subList);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Placed after the try/catch, so it also runs when parsing throws a JSONException, unlike
        // ParkListActivity.
        listView.onRefreshComplete();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_general);
        initViews();
        // prefs is set here, after initViews, so it must be ready before requestList reads it.
        prefs = getSharedPreferences("UserInfo", MODE_PRIVATE);
        // The three labels apply only to the pull-up loading layout, because the arguments are
        // includeStart=false and includeEnd=true.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在载入...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("放开可以刷新...");
        listView.setScrollingWhileRefreshingEnabled(true);
        listView.setOnRefreshListener(new QuickRescueRefreshListener(this));
        // The delayed message is handled by QuickRescueListHandler, which is given this activity.
        Handler handler = new Handler(new QuickRescueListHandler(this));
        handler.sendEmptyMessageDelayed(0, 200L);
    }
}
