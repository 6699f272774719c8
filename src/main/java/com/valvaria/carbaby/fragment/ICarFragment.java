/*
 * Lists car-wash sellers near the stored location and pages them from the server: pulling down
 * reloads and pulling up appends. onCreateView and onRefresh call requestSellerList, which builds
 * the query from the tab argument, the saved coordinates in the UserInfo preferences, the chosen
 * city and a lastdateId cursor, and passes this fragment as the callback. onFailure parses the
 * response text and either replaces or extends the list. onSuccess shows the given text as a
 * toast. Both callbacks clear the refreshing state, and refreshFromTop, set before each request,
 * decides whether a result replaces the list or is added to it.
 */
package com.valvaria.carbaby.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.adapter.CarWashListAdapter;
import com.valvaria.carbaby.bean.CarWashBean;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.parser.CarWashListParser;
import com.valvaria.carbaby.util.Logger;
import com.valvaria.carbaby.util.PrefsUtil;
import com.orangegangsters.swiperefreshlayout.SwipeRefreshLayout;
import com.orangegangsters.swiperefreshlayout.SwipeRefreshLayout.OnRefreshListener;
import com.orangegangsters.swiperefreshlayout.SwipeRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ICarFragment extends BaseFragment implements ResultCallback, OnRefreshListener {
    @InjectView(R.id.layout_refresh_view)
    SwipeRefreshLayout refreshView;
    @InjectView(R.id.lv_list)
    ListView lv;

    /**
     * The same list instance backs the adapter, so appending to it and notifying the adapter shows
     * the new rows.
     */
    ArrayList<CarWashBean> carWashList;

    private CarWashListAdapter adapter;

    private SharedPreferences prefs;
    /**
     * Starts true, so the first load from onCreateView replaces the list and sends cursor 0.
     */
    private boolean refreshFromTop = true;

    /**
     * 发送请求到数据服务器
     */
    private void requestSellerList() {
        RequestSender httpRequest = new RequestSender(getActivity());
        httpRequest.setUrl("http://203.0.113.10/cbbpro/sellerAction");
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", "washcarSellerList"); // 接口类型
        params.put("tab", getArguments().getString("tab"));
        // The fixed defaults apply only when the preferences lack a saved value.
        params.put("latitude", prefs.getString("latitude", "39.542637")); // 纬度
        params.put("longitude", prefs.getString("longitude", "116.232922")); // 经度

        // Cursor 0 asks for the first page. A pull-up instead sends the seller id of the last
        // shown row; for example, with 10 rows it sends the id at index 9.
        if (refreshFromTop) {
            params.put("lastdateId", "0");
        } else {
            // With no data yet, a pull-up falls back to the first page.
            if (carWashList != null && adapter != null && adapter.getCount() != 0) {
                params.put("lastdateId", "" + carWashList.get(adapter.getCount() - 1).getSellerId());
            } else {
                params.put("lastdateId", "0");
            }
        }
        //选择城市
        String city =
                TextUtils.isEmpty(PrefsUtil.getString("city_selected")) ? PrefsUtil.getString("cityName", "北京")
                        : PrefsUtil.getString("city_selected");
        // The city comes from city_selected when it is set, otherwise from the stored cityName
        // with a built-in default.
        params.put("city", city); // 城市
        httpRequest.send(params, this);
    }

    /**
     * Disabling the layout while loading stops a second swipe from starting another request until
     * hideRefreshing re-enables it.
     */
    private void showRefreshing() {
        if (refreshView != null) {
            // 开始刷新
            refreshView.setRefreshing(true);
            refreshView.setEnabled(false);
        }
    }

    private void hideRefreshing() {
        if (refreshView != null) {
            refreshView.setRefreshing(false);
            refreshView.setEnabled(true);
        }
    }

    // 刷新监听
    @Override
    public void onRefresh(SwipeRefreshLayoutDirection direction) {
        switch (direction) {
            case TOP: {// 下拉
                // 刷新数据
                refreshFromTop = true;
                requestSellerList();
                // The request is sent before the spinner is shown; the result arrives later
                // through the callbacks.
                showRefreshing();
                break;
            }
            case BOTTOM: { // 上拉
                // 加载数据
                refreshFromTop = false;
                requestSellerList();
                showRefreshing();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String volleyError) {
        Logger.error(volleyError);
        showToast(volleyError);

        hideRefreshing();

    }

    @Override
    public void onFailure(String response) {
        Logger.info(response);
        // Any exception in parsing or in the casts is printed and ignored, and the spinner is
        // still cleared below.
        try {
            Bundle bundle = CarWashListParser.parse(response);
            // JSON数据解析
            if ("0".equals(bundle.getString("status"))) {
                showToast(bundle.getString("erroString"));
            } else if ("1".equals(bundle.getString("status"))) {
                // Replaces the list on a pull-down or when nothing is shown yet, and creates a new
                // adapter for it.
                if (carWashList == null || adapter == null || refreshFromTop) {
                    carWashList = (ArrayList<CarWashBean>) bundle.getSerializable("lists");
                    adapter = new CarWashListAdapter(getActivity(), carWashList);
                    lv.setAdapter(adapter);
                } else { // 上拉加载

                    ArrayList<CarWashBean> listData = (ArrayList<CarWashBean>) bundle.getSerializable("lists");
                    // An empty page means the end was reached, so the list is left as it was.
                    if (listData.size() == 0) {
                        showToast("没有更多信息");
                    } else {
                        carWashList.addAll(listData);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        hideRefreshing();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_news, container, false);
        ButterKnife.inject(this, view);

        // The same preferences file supplies the latitude and longitude read in requestSellerList,
        // so it must be set before the first request.
        prefs = getActivity().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);

        refreshView.setOnRefreshListener(this);
        // BOTH enables pull-down and pull-up, which onRefresh maps to reload and append.
        refreshView.setDirection(SwipeRefreshLayoutDirection.BOTH);
        refreshView.setColorSchemeResources(R.color.bg_blue, R.color.green_light, R.color.orange_light,
                R.color.red_light);

        // Item clicks go to a separate listener that holds this fragment.
        lv.setOnItemClickListener(new ICarItemClickListener(this));

        // 请求网络数据
        requestSellerList();

        return view;
    }
}
