/*
 * Hosts a payment flow in one container: the bill detail first, then the wash-card list, then an
 * Alipay web page. The fragments drive the flow by calling showBuyCardFragment and
 * showPayFragment, and they share state through the public getters and setters for amount,
 * castCount, payParams and the paying flag. While the activity lives, the "isPaying" preference is
 * true and a broadcast receiver for the finish-pay action is registered. Both are undone in
 * onDestroy.
 */
package com.valvaria.carbaby.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.activity.pay.AlipayWebFragment;
import com.valvaria.carbaby.activity.pay.CardListFragment;
import com.valvaria.carbaby.activity.pay.OrderDetailFragment;
import com.valvaria.carbaby.util.PrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 账单详情及支付弹出窗口
 */
public class PopPayMainActivity extends FragmentActivity {
    /**
     * In the shown code only FGT1 is used, as the detail fragment's tag and back-stack name.
     */
    private final String fragmentTag1, fragmentTag2, fragmentTag3;
    ImageButton backButton;
    TextView titleView;
    FragmentManager fragmentManager;
    private LinearLayout container;
    private OrderDetailFragment detailFragment;
    private PopPayFinishReceiver payReceiver;
    private TextView rightTitle;
    private String orderId;// 订单号
    private int castCount;// 购卡次数
    private double amount;// 金额
    private HashMap payParams;// 支付信息

    private boolean paying;// 支付中

    /**
     * Sets the final tags and creates fragmentStack before onCreate runs, so initViews can add to
     * it.
     */
    public PopPayMainActivity() {
        fragmentTag1 = "FGT1";
        fragmentTag2 = "FGT2";
        fragmentTag3 = "FGT3";
        paying = false;
        fragmentStack = new ArrayList();
    }

    /**
     * Records each fragment in the order it was shown: first the detail, then each card-list or
     * pay fragment.
     */
    ArrayList<android.support.v4.app.Fragment> fragmentStack;

    /**
     * Must run before initViews, which begins a transaction on fragmentManager.
     */
    private void ensureFragmentManager() {
        if (fragmentManager == null)
            fragmentManager = getSupportFragmentManager();
    }

    private void initViews() {
        backButton = (ImageButton) findViewById(R.id.ib_back);
        // Hidden on the bill detail page; the two show methods make it visible when moving on.
        backButton.setVisibility(View.GONE);
        titleView = (TextView) findViewById(R.id.tv_title);
        rightTitle = (TextView) findViewById(R.id.tv_title_right);
        container = (LinearLayout) findViewById(R.id.layout_chengview);

        rightTitle.setOnClickListener(new PopPayCallPhoneListener(this));
        backButton.setOnClickListener(new PopPayBackListener(this));

        detailFragment = new OrderDetailFragment();
        Bundle bundle = new Bundle();
        titleView.setText("账单详情");
        bundle.putString("title", "账单详情");
        detailFragment.setArguments(bundle);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Only the detail fragment is added to the back stack. The later pages use replace without
        // addToBackStack.
        transaction.add(R.id.layout_chengview, detailFragment, fragmentTag1);
        transaction.addToBackStack(fragmentTag1);
        transaction.commit();
        fragmentStack.add(detailFragment);
    }

    public String getOrderId() {
        return orderId;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * Stores castCount so the later pages can read it through getCastCount.
     */
    public void showBuyCardFragment(int castCount) {
        this.castCount = castCount;
        if (!backButton.isShown())
            backButton.setVisibility(View.VISIBLE);
        CardListFragment fragment = new CardListFragment();
        Bundle bundle = new Bundle();
        titleView.setText("购买车宝宝洗车卡");
        bundle.putString("title", "购买车宝宝洗车卡");
        fragment.setArguments(bundle);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.layout_chengview, fragment);
        transaction.commit();
        fragmentStack.add(fragment);
    }

    public void showPayFragment(HashMap payParams) {
        this.payParams = payParams;
        if (!backButton.isShown())
            backButton.setVisibility(View.VISIBLE);
        AlipayWebFragment fragment = new AlipayWebFragment();
        Bundle bundle = new Bundle();
        titleView.setText("支付宝支付");
        bundle.putString("title", "支付宝支付");
        fragment.setArguments(bundle);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.layout_chengview, fragment);
        transaction.commit();
        fragmentStack.add(fragment);
    }

    /**
     * An empty body means the system back key does nothing here; leaving goes only through the
     * title back button's listener.
     */
    @Override
    public void onBackPressed() {
        // 不响应返回键
    }

    public void setPaying(boolean b) {
        paying = b;
    }

    public boolean isPaying() {
        return paying;
    }

    public HashMap getPayParams() {
        return payParams;
    }

    public int getCastCount() {
        return castCount;
    }

    public double getAmount() {
        return amount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 重建时不恢复旧的Fragment，账单详情重新加载
        super.onCreate(null);
        setContentView(R.layout.activity_cast_detail);
        orderId = getIntent().getStringExtra("orderId");
        // Stays true until onDestroy clears it, so other code can tell that this payment screen is
        // open.
        PrefsUtil.putBoolean("isPaying", true);
        ensureFragmentManager();
        initViews();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.valvaria.carbaby.FinishPayReceiver");// 创建Action过滤器
        payReceiver = new PopPayFinishReceiver(this);
        // Registered here and unregistered in onDestroy. The pair must stay matched, or
        // unregisterReceiver will throw.
        registerReceiver(payReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PrefsUtil.putBoolean("isPaying", false);
        unregisterReceiver(payReceiver);
    }
}
