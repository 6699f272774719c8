/*
 * Lets the user pay for a card or an i-car item, choose a payment method and start the payment.
 * onCreate reads goods_type, goods_price, goods_name and cardId from the starting intent and shows
 * the price and name. Pressing pay passes the user, card, method and i-car flag to PaymentApi.pay.
 * startPayment sends its payment map to the Alipay app if it is installed, or to a web page if
 * not. A reported success runs onPaymentFinished, which fetches the order, opens the matching
 * detail screen, broadcasts a finish action and closes this screen.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.alipay.AlipayWebActivity;
import com.valvaria.carbaby.api.PaymentApi;
import com.valvaria.carbaby.payment.AlipayPayment;
import com.valvaria.carbaby.util.AppUtil;
import com.valvaria.carbaby.util.Logger;

import java.util.HashMap;

public class PaymentActivity extends BaseActivity{
    @InjectView(R.id.ib_title_back) ImageButton ibBack;
    @InjectView(R.id.tv_title) TextView tvTitle;
    @InjectView(R.id.tv_goods_name) TextView tvGoodsName;
    @InjectView(R.id.tv_goods_price) TextView tvGoodsPrice;
    @InjectView(R.id.layout_zhifubao) RelativeLayout layoutZhiFuBao;
    @InjectView(R.id.layout_yinlian) RelativeLayout layoutYinLian;
    @InjectView(R.id.btn_pay) Button btnPay;
    @InjectView(R.id.cb_zhifubao) CheckBox cbZhiFuBao;
    @InjectView(R.id.cb_yinlian) CheckBox cbYinLian;

    /**
     * payType becomes yinLianType when the yinlian row or box is chosen, and emptyValue for the
     * zhifubao one. Its empty starting value matches the zhifubao box that initViews checks.
     */
    private final String emptyValue = "";
    private final String yinLianType = "1";
    private final String zhiFuBaoType = "2";
    String payType = "";
    private String isICarGoods = "";
    String orderId = "";
    private String cardId = "";

    private void initViews(){
        tvTitle.setText("支付");
        ibBack.setOnClickListener(this);
        layoutZhiFuBao.setOnClickListener(this);
        layoutYinLian.setOnClickListener(this);
        btnPay.setOnClickListener(this);
        cbZhiFuBao.setOnClickListener(this);
        cbYinLian.setOnClickListener(this);
        cbZhiFuBao.setChecked(true);
    }

    void startPayment(HashMap map){
        // Without that package, the map goes as a serializable extra to AlipayWebActivity under
        // request code 100, and the outcome comes back through onActivityResult. With it,
        // AlipayPayment pays and reports to PaymentResultCallback.
        if (!AppUtil.isAppInstalled(this,"com.eg.android.AlipayGphone")){
            Logger.info("您未安装支付宝钱包");
            Intent intent = new Intent();
            intent.setClass(this,AlipayWebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("map",map);
            intent.putExtras(bundle);
            startActivityForResult(intent,100);
        } else {
            new AlipayPayment(this,new PaymentResultCallback(this)).pay(map);
        }
    }

    /**
     * 当支付成功
     */
    final void onPaymentFinished(){
        loadOrder();
        Intent intent;
        // type_card opens OrderCicardAty with userType 2, and type_i_car opens SpendCardDetailAty
        // with isComt and userType 4. Any other type gets a bare Intent with no component, which
        // the check below skips, so only the broadcast and finish follow.
        if ("type_card".equals(getIntent().getStringExtra("goods_type"))){
            intent = new Intent(this, OrderCicardAty.class);
            intent.putExtra("userType", "2");
        } else if ("type_i_car".equals(getIntent().getStringExtra("goods_type"))){
            intent = new Intent(this, SpendCardDetailAty.class);
            intent.putExtra("isComt",true);
            intent.putExtra("userType", "4");
        } else {
            intent = new Intent();
        }
        intent.putExtra("orderId",orderId);
        // 其他商品没有订单详情页
        if (intent.getComponent() != null) {
            startActivity(intent);
        }

        // Sends the FinishPayReceiver action to whatever receivers are registered for it before
        // this screen closes.
        Intent intent1 = new Intent();
        intent1.setAction("com.valvaria.carbaby.FinishPayReceiver");
        sendBroadcast(intent1);
        finish();
    }

    private void loadOrder(){
        PaymentApi.fetchOrder(this,orderId,new OrderLoadCallback(this));
    }

    public void submitPayment(String userId, String cardId, String type, String isICarGoods){
        PaymentApi.pay(this,userId, cardId, type, isICarGoods, new PaySubmitCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every request code is handled the same way; only the pay_result extra is read. success,
        // fail and cancel are matched ignoring case, and only success runs onPaymentFinished.
        if (data != null) {
            String str = data.getExtras().getString("pay_result");
            String msg = "";

            if ("success".equalsIgnoreCase(str)){
                msg = "支付成功";
                onPaymentFinished();
            } else if ("fail".equalsIgnoreCase(str)){
                msg = "支付失败！";
            } else if ("cancel".equalsIgnoreCase(str)){
                msg = "支付取消";
            }
            showToast(msg);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_zhifubao:
            case R.id.cb_zhifubao:
                payType = emptyValue;
                cbZhiFuBao.setChecked(true);
                cbYinLian.setChecked(false);
                break;
            case R.id.layout_yinlian:
            case R.id.cb_yinlian:
                payType = yinLianType;
                cbZhiFuBao.setChecked(false);
                cbYinLian.setChecked(true);
                break;
            case R.id.btn_pay:
                submitPayment(getUserInfo().getUserId(),cardId,payType, isICarGoods);
                break;
            case R.id.ib_title_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.inject(this);
        // A type_card price loses its first character and gains 元, so "X30" shows "30元". An i-car
        // price is cut just after its first 元, so "88元/次" shows "88元"; with no 元 the text becomes
        // empty. Other types leave the price unset, and only type_card sets cardId.
        String goodsPrice = getIntent().getStringExtra("goods_price");
        if ("type_card".equals(getIntent().getStringExtra("goods_type"))){
            cardId = getIntent().getStringExtra("cardId");
            tvGoodsPrice.setText(goodsPrice.substring(1,goodsPrice.length()) + "元");
        } else if ("type_i_car".equals(getIntent().getStringExtra("goods_type"))){
            isICarGoods = "1";
            tvGoodsPrice.setText(goodsPrice.substring(0,goodsPrice.indexOf("元")+1));
        }
        tvGoodsName.setText(getIntent().getStringExtra("goods_name"));
        initViews();
    }
}
