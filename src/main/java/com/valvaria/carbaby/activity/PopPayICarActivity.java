/*
 * Shows the details of one order, identified by the intent's orderId and fetched from the server,
 * and keeps the user on this screen because the back key is ignored. onCreate binds the views,
 * reads the id, sets the shared isPaying preference to true and registers a receiver for the
 * pay-finished broadcast. It then sends the request, whose response listener receives this
 * activity. showOrderDetail rebuilds the detail rows from a result map and sets the button text
 * from the order status. onDestroy resets isPaying and unregisters the receiver.
 */
package com.valvaria.carbaby.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.util.PrefsUtil;

import java.util.HashMap;
import java.util.Map;

public class PopPayICarActivity extends android.support.v4.app.FragmentActivity {

    @InjectView(R.id.ib_back)
    ImageButton ibBack;
    @InjectView(R.id.tv_title)
    TextView tvTile;
    @InjectView(R.id.btn_confirm_cast)
    Button btnConfirmCase;
    @InjectView(R.id.tv_title_right)
    TextView titleRight;
    @InjectView(R.id.layout_chengview)
    LinearLayout layoutChange;
    private FragmentManager fragmentManager;
    private String orderId;

    /**
     * Set from the loaded order; 1 and 0 are the only values that change the button text.
     */
    int status = 0;// 订单状态

    HashMap detailMap;

    /**
     * The order matters: views must be injected before setupViews uses them, and orderId must be
     * read before loadOrder puts it in the request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cast_detail);
        ButterKnife.inject(this);
        setupViews();

        readIntentAndRegister();

        loadOrder();
    }

    @Override
    public void onBackPressed() {
        // 不响应(手机返回键)
    }

    /**
     * Undoes both actions of readIntentAndRegister, so isPaying is true only while this screen
     * exists.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        PrefsUtil.putBoolean("isPaying", false);
        unregisterReceiver(payFinishReceiver);
    }

    /**
     * 显示订单详情
     */
    void showOrderDetail(HashMap detailMap) {
        // Clearing first lets a repeated call replace the rows instead of appending a second copy.
        layoutChange.removeAllViews();

        layoutChange.addView(createInfoRow("流水号", (String)detailMap.get("orderId"), 0));
        layoutChange.addView(createInfoRow("服务项目", (String)detailMap.get("description"), 0));
        layoutChange.addView(createInfoRow("本次消费", (String)detailMap.get("totalPrice"), 0));
        // 添加分割线
        layoutChange.addView(createDivider());
        layoutChange.addView(createInfoRow("服务商家", (String)detailMap.get("sellerName"), 0));
        layoutChange.addView(createInfoRow("商家地址", (String)detailMap.get("sellerAddress"), 0));
        layoutChange.addView(createInfoRow("交易时间", (String)detailMap.get("startTime"), 0));

        // The status entry must be an Integer. For example, 1 shows a close label and 0 a pay
        // label, while any other value leaves the previous text.
        status = (Integer)detailMap.get("status");
        if (status == 1) {
            btnConfirmCase.setText("关闭");
        } else if (status == 0) {
            btnConfirmCase.setText("付款");
        }
    }

    /**
     * 绘制订单详情的一行
     */
    private View createInfoRow(String title, String content, int textColorId) {
        // Inflated without a parent, so the row's layout parameters come from addView on the
        // container.
        View infoRowView = getLayoutInflater().inflate(R.layout.cast_info_item, null);
        TextView tvTitle = (TextView)infoRowView.findViewById(R.id.tv_cast_info_title);
        TextView tvContent = (TextView)infoRowView.findViewById(R.id.tv_cast_info_content);
        tvTitle.setText(title);
        tvContent.setText(content);
        // A colour id of 0 keeps the layout's own text colour; every call in this class passes 0.
        if (textColorId != 0) {
            tvContent.setTextColor(getResources().getColor(textColorId));
        }
        return infoRowView;
    }

    /** 支付完成的广播接收器 */
    private PopPayFinishReceiver payFinishReceiver;

    private void setupViews() {

        // The manager is fetched only once, even if setup runs again.
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();

        }

        // The back button is hidden, matching the ignored back key, so the confirm button is the
        // way to leave.
        ibBack.setVisibility(View.GONE);
        tvTile.setText("订单详情");
        btnConfirmCase.setVisibility(View.VISIBLE);
        btnConfirmCase.setOnClickListener(new ConfirmClickListener(this));

        titleRight.setOnClickListener(new PopPayCallPhoneListener(this));

    }

    private void readIntentAndRegister() {
        // 获取传过来的参数
        orderId = getIntent().getStringExtra("orderId");
        // Raised before the request goes out; onDestroy is the only place here that lowers it.
        PrefsUtil.putBoolean("isPaying", true);
        // 注册支付完成的广播接收
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.valvaria.carbaby.FinishPayReceiver");
        payFinishReceiver = new PopPayFinishReceiver(this);
        // The receiver is held in a field so onDestroy can unregister the same instance.
        registerReceiver(payFinishReceiver, intentFilter);
    }

    /**
     * 加载订单详情
     */
    private void loadOrder() {
        RequestSender httpRequest = new RequestSender(this);
        httpRequest.setUrl("http://203.0.113.10/cbbpro/orderAction");
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", "getNoPayOrder"); // 接口类型
        // orderId may be null if the intent lacked the extra; it is sent as is.
        params.put("orderId", orderId); // 订单ID

        httpRequest.send(params, new OrderResponseListener(PopPayICarActivity.this));
    }

    /**
     * 绘制分割线（自定义粗细）
     */
    private View createDivider() {
        // A one-pixel-high view that fills the container width and uses a colour resource as its
        // background.
        View view = new View(this);
        ViewGroup.LayoutParams layoutParams =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        view.setLayoutParams(layoutParams);
        view.setBackgroundResource(R.color.ciCard_del_price);
        return view;

    }

}
