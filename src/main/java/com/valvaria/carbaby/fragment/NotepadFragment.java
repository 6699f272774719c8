/*
 * Shows one month's ledger: income and outgo totals, a sticky-header list of records grouped by
 * date, and an empty-state view. currentMonth starts at the current month, changes through
 * DatePickListener, and loadAccBooks is called with it on every resume while logged in. The list
 * reply arrives in onFailure, which refills accBeans and creates or refreshes the adapter. Row
 * taps go to AccBookItemClickListener for editing, long presses to AccBookLongClickListener for
 * deleting, and the title action opens BookkeepingAty for a new record.
 */
package com.valvaria.carbaby.fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valvaria.carbaby.R;
import com.valvaria.carbaby.activity.BookkeepingAty;
import com.valvaria.carbaby.activity.LoginActivity;
import com.valvaria.carbaby.adapter.AccBookAdapter;
import com.valvaria.carbaby.bean.AccBean;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.DateUtil;
import com.valvaria.carbaby.util.DialogUtils;
import com.valvaria.carbaby.util.Logger;
import com.valvaria.carbaby.util.PrefsUtil;
import com.valvaria.carbaby.util.UserSession;
import com.valvaria.carbaby.view.stickylistheaders.StickyListHeadersListView;
import com.valvaria.carbaby.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class NotepadFragment extends BaseFragment implements View.OnClickListener, ResultCallback {

    private ImageButton backButton;
    private TextView titleText;
    private TextView rightTitleText;
    private TextView incomeText;
    private TextView outgoText;
    /**
     * Package-private so DatePickListener can read and write the shown month.
     */
    TextView monthText;
    private ImageView arrowIcon;
    private Button analysisButton;

    private StickyListHeadersListView listView;
    private AccBookAdapter adapter;
    private ViewStub noDataStub;
    private View noDataView;

    /**
     * One list for the fragment's whole life; the adapter holds this same instance, so reloads
     * must change it in place.
     */
    private ArrayList accBeans;   //用于显示视图的数据
    /**
     * Set by DeleteConfirmListener when a delete starts.
     */
    LoadingDialog loadingDialog;
    String currentMonth;  // 当前选中的月份，onResume 时按它加载

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Set before the view exists so the first onResume already has a month to load.
        currentMonth = DateUtil.currentMonth();
        View view = inflater.inflate(R.layout.activity_notepad,
                container, false);
        findViews(view);
        setClickListeners();
        return view;
    }

    private void findViews(View view) {
        backButton = (ImageButton) view.findViewById(R.id.ib_title_back);
        rightTitleText = (TextView) view.findViewById(R.id.tv_title_right);
        titleText = (TextView) view.findViewById(R.id.tv_title);
        rightTitleText.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.GONE);
        rightTitleText.setText("+记一笔");
        titleText.setText("记账本");
        incomeText = (TextView) view.findViewById(R.id.tv_income);
        outgoText = (TextView) view.findViewById(R.id.tv_outgo);
        monthText = (TextView) view.findViewById(R.id.tv_mounth);
        arrowIcon = (ImageView) view.findViewById(R.id.iv_arrow);
        noDataStub = (ViewStub) view.findViewById(R.id.vs_nodata);
        analysisButton = (Button) view.findViewById(R.id.btn_outgo_analysis);
        listView = (StickyListHeadersListView) view.findViewById(R.id.lv_list);
        monthText.setText(DateUtil.currentMonth());
        accBeans = new ArrayList();
    }

    /**
     * Needs noDataView inflated first, which onFailure does before calling this; shows the empty
     * view for 0 items, hides it otherwise, and touches visibility only when it would change.
     */
    private void updateEmptyView(ArrayList dataList) {
        if (dataList.size() == 0) {
            if (!noDataView.isShown()) {
                noDataView.setVisibility(View.VISIBLE);
            }
        } else {
            if (noDataView.isShown()) {
                noDataView.setVisibility(View.GONE);
            }
        }
    }

    private void setClickListeners() {
        rightTitleText.setOnClickListener(this);
        monthText.setOnClickListener(this);
        arrowIcon.setOnClickListener(this);
        analysisButton.setOnClickListener(this);
        listView.setOnItemClickListener(new AccBookItemClickListener(this));
        listView.setOnItemLongClickListener(new AccBookLongClickListener(this));
    }

    /**
     * Requests one user's records for a month given in the label's yyyy-MM form; the reply comes
     * back to this fragment's callbacks.
     */
    final void loadAccBooks(String time) {
        RequestSender requestSender = new RequestSender(getActivity());
        requestSender.setUrl("http://203.0.113.10/cbbpro/userAction");
        Map params = new HashMap();
        params.put("type", "getMyAccBook");
        params.put("userId", PrefsUtil.getString("userId"));
        params.put("time", time);
        requestSender.send(params, this);
    }

    /**
     * Only the id is sent; position is not part of the request, and the reply goes to
     * AccBookDeleteCallback rather than to this fragment.
     */
    final void deleteAccBook(int id, int position) {
        RequestSender requestSender = new RequestSender(getActivity());
        requestSender.setUrl("http://203.0.113.10/cbbpro/userAction");
        Map params = new HashMap();
        params.put("type", "delMyAccBook");
        params.put("id", String.valueOf(id));
        requestSender.send(params, new AccBookDeleteCallback(this));
    }

    @Override
    public void onSuccess(String result) {
        // Only logs the reply and shows it as a toast; totals and list are not touched here.
        Logger.debug(result);
        showToast(result);
    }

    @Override
    public void onFailure(String response) {
        Logger.info(response);
        // A ViewStub can be inflated only once, so the inflated view is kept and reused on later
        // replies.
        if(noDataView == null) {
            noDataView = noDataStub.inflate();
        }
        JSONObject json = JSON.parseObject(response);
        String status = json.getString("status");
        if("1".equals(status)) {
            incomeText.setText(json.getString("getMoney"));   // 更新总收入
            outgoText.setText(json.getString("payMoney"));   // 更新总支出
            // Cleared rather than replaced so the adapter, which holds this same list, sees the
            // new rows.
            accBeans.clear();  // 先清空之前的数据
            JSONArray arr = JSON.parseArray(json.getString("list"));  // 记账数据集合
            // Each group carries a date and an accBookList; its rows are flattened into accBeans,
            // each tagged with the group's date and index, e.g. every row of the second group gets
            // parentId 1.
            for(int i = 0; i < arr.size(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                String parentName = obj.getString("date");
                JSONArray jArray = JSON.parseArray(obj.getString("accBookList"));
                for(int j = 0; j < jArray.size(); j++) {
                    AccBean bean = JSON.parseObject(jArray.getJSONObject(j).toString(),  AccBean.class);
                    bean.setParentName(parentName);
                    bean.setParentId(i);
                    accBeans.add(bean);
                }
            }
            // The first reply creates the adapter on accBeans; later replies only notify it of the
            // changed contents.
            if(adapter == null) {
                adapter = new AccBookAdapter(getActivity(), accBeans);
                listView.setAdapter(adapter);
            }  else {
                adapter.notifyDataSetChanged();
            }
            updateEmptyView(accBeans);
        } else if ("0".equals(status)){
            showToast(json.getString("erroString"));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!UserSession.isLoggedIn()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_title_right:
            if (!UserSession.isLoggedIn()) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                getActivity().startActivity(
                        new Intent(getActivity(), BookkeepingAty.class));
            }
            break;
        // The month label and its arrow both open the month picker.
        case R.id.tv_mounth:
        case R.id.iv_arrow:  
            if (!UserSession.isLoggedIn()) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                DatePickerDialog.OnDateSetListener listener = new DatePickListener(this);
                try {
                    // The picker starts at the shown month: the label is parsed as yyyy-MM, and
                    // Calendar.MONTH is zero-based like the picker, so no shift is needed; a parse
                    // failure is printed and no picker opens.
                    Calendar c = DateUtil.parseCalendarWithPattern(monthText.getText().toString(), "yyyy-MM");
                    DialogUtils.showDatePickerWithListener(getActivity(), listener, c.get(Calendar.YEAR), c.get(Calendar.MONTH), -1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
        }
    }

   @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from BookkeepingAty, but
        // only while the user is logged in.
        if (UserSession.isLoggedIn()) {
            loadAccBooks(currentMonth);
        }
    }

}
