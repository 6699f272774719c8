/*
 * Shows a paged, pull-to-refresh list of CooperateBean items that the server returns for tab 5.
 * onCreateView inflates the layout, binds the views and installs the item click listeners.
 * onActivityCreated then installs the refresh listener and starts the first load. loadData sends
 * the request with this fragment as its callback, and onFailure parses the reply into beans, the
 * list the adapter shares. isFirstPage decides whether a reply replaces the list or is appended to
 * it.
 */
package com.valvaria.carbaby.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valvaria.carbaby.R;
import com.valvaria.carbaby.adapter.CooperateAdapter;
import com.valvaria.carbaby.bean.CooperateBean;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;
import com.valvaria.carbaby.util.PrefsUtil;
import com.valvaria.carbaby.view.pulltorefresh.PullToRefreshLayout;
import com.valvaria.carbaby.view.pulltorefresh.PullableListView;

import java.util.ArrayList;
import java.util.HashMap;

public class AmusementFragment extends BaseFragment implements ResultCallback {

    @InjectView(R.id.lv_list)
    PullableListView lv;

    @InjectView(R.id.layout_refresh_view)
    PullToRefreshLayout refreshView;

    CooperateAdapter adapter;

    /**
     * Backing list handed to CooperateAdapter. Rows appended here appear on screen once
     * notifyDataSetChanged is called.
     */
    ArrayList<CooperateBean> beans = new ArrayList<>();

    /**
     * True makes loadData ask for the first page (lastId 0) and makes onFailure replace the list
     * instead of appending to it.
     */
    boolean isFirstPage = true;

    /**
     * Sends an updateStatus request for the item id. The reply goes to AmusementDeleteCallback,
     * which is given this fragment and the row index.
     */
    final void updateStatus(int id, int index) {
        RequestSender rs = new RequestSender(getActivity());
        rs.setUrl("http://203.0.113.10/app/userAction");
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "updateStatus");
        params.put("id", String.valueOf(id));
        rs.send(params, new AmusementDeleteCallback(this, index));
    }

    final void loadData() {
        RequestSender rs = new RequestSender(getActivity());
        rs.setUrl("http://203.0.113.10/app/userAction");
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "getMyAttention");
        params.put("tab", "5");
        // With no stored user id, the request sends 0 in its place.
        if (TextUtils.isEmpty(PrefsUtil.getString("userId"))) {
            params.put("userId", "0");
        } else {
            params.put("userId", PrefsUtil.getString("userId"));
        }

        if (isFirstPage) {
            params.put("lastId", "0");
        } else {
            // The next page is keyed by the ids of the last row shown: with 20 rows,
            // beans.get(19).getIds() becomes lastId. A missing adapter or an empty one falls back
            // to 0, as for a first page.
            if (beans != null && adapter != null && adapter.getCount() != 0) {
                params.put("lastId", "" + beans.get(adapter.getCount() - 1).getIds());
            } else {
                params.put("lastId", "0");
            }
        }
        rs.send(params, this);
    }

    @Override
    public void onSuccess(String response) {
        // Logs the raw reply, shows it as a toast, then ends the refresh with code 1.
        Logger.debug(response);
        showToast(response);
        refreshView.refreshFinish(1);
    }

    @Override
    public void onFailure(String response) {
        Logger.info(response);
        // The reply must be a JSON object with a status field; the list items are under
        // myAttention.
        JSONObject jsonObject = JSON.parseObject(response);
        String status = jsonObject.getString("status");
        if ("1".equals(status)) {

            // First reply since the fragment was set up: build the adapter around beans and stop
            // here, whatever isFirstPage says.
            if (adapter == null) {
                JSONArray attentionArray = jsonObject.getJSONArray("myAttention");
                for (int i = 0; i < attentionArray.size(); i++) {
                    CooperateBean bean = JSON.parseObject(attentionArray.getJSONObject(i).toString(), CooperateBean.class);
                    beans.add(bean);
                }
                adapter = new CooperateAdapter(getActivity(), beans);
                lv.setAdapter(adapter);
                refreshView.refreshFinish(0);
                return;

            }

            // Refresh: clear and refill beans, then attach a new adapter over the same list.
            if (isFirstPage) {
                beans.clear();
                JSONArray attentionArray = jsonObject.getJSONArray("myAttention");
                for (int i = 0; i < attentionArray.size(); i++) {
                    CooperateBean bean = JSON.parseObject(attentionArray.getJSONObject(i).toString(), CooperateBean.class);

                    beans.add(bean);
                }

                adapter = new CooperateAdapter(getActivity(), beans);
                lv.setAdapter(adapter);
            } else {
                // Next page: parse into a separate list first, so an empty page can be detected
                // and leaves the shown list untouched.
                ArrayList arrayList = new ArrayList<>();
                JSONArray attentionArray = jsonObject.getJSONArray("myAttention");
                for (int i = 0; i < attentionArray.size(); i++) {
                    CooperateBean bean = JSON.parseObject(attentionArray.getJSONObject(i).toString(), CooperateBean.class);
                    arrayList.add(bean);
                }

                if (arrayList.size() == 0) {
                    showToast("没有更多信息");
                } else {
                    beans.addAll(arrayList);
                    adapter.notifyDataSetChanged();
                }
            }


        } else if ("0".equals(status)) {
            // Status 0 shows the server's erroString. Any other status only ends the refresh
            // below.
            showToast(jsonObject.getString("erroString"));
        }
        // Ends the refresh with code 0 on every path except the first-load branch, which does this
        // itself before returning.
        refreshView.refreshFinish(0);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views are already bound here because onCreateView runs before onActivityCreated.
        refreshView.setOnRefreshListener(new AmusementRefreshListener(this));
        loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_food, container, false);
        // Binding must come before the listeners below, since lv is null until inject fills it.
        ButterKnife.inject(this, view);
        lv.setOnItemClickListener(new AmusementItemClickListener(this));
        lv.setOnItemLongClickListener(new AmusementItemLongClickListener(this));
        return view;
    }
}
