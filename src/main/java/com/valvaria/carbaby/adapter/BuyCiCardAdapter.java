/*
 * Lists prepaid card offers and runs their purchase from each row's buy button.
 * CiCardClickListener calls submitCiCardOrder, and the order reply arrives in onFailure. That
 * reply supplies the order id and price to startPayment, and a finished Alipay payment leads to
 * sendPayHandler and a screen change. The adapter is the ResultCallback for the order request and
 * the PaymentCallback for the payment, so the orderId field carries state from the order reply to
 * the pay-handler request and the order screen. The context is cast to PopPayMainActivity in
 * several places, so the adapter must be built with that activity as its context.
 */
package com.valvaria.carbaby.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valvaria.carbaby.R;
import com.valvaria.carbaby.activity.OrderCicardAty;
import com.valvaria.carbaby.activity.PayFailActivity;
import com.valvaria.carbaby.activity.PopPayMainActivity;
import com.valvaria.carbaby.bean.CiCardBean;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.payment.AlipayPayment;
import com.valvaria.carbaby.payment.PaymentCallback;
import com.valvaria.carbaby.util.AppUtil;
import com.valvaria.carbaby.util.Logger;
import com.valvaria.carbaby.widget.LoadingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyCiCardAdapter extends BaseAdapter implements PaymentCallback, ResultCallback{
	Context context;
	/**
	 * Raw list; getView casts each element to CiCardBean, so any other element type throws
	 * ClassCastException when its row is bound.
	 */
	private List cards;
	private RequestSender httpClient;
	/**
	 * Set only when an order reply with status "1" is parsed in onFailure; sendPayHandler and
	 * onPaySuccess read it afterwards, so before such a reply it is null.
	 */
	private String orderId;
	/**
	 * Package-visible so CiCardClickListener can show it on click; the order reply paths dismiss
	 * it, each after checking isShowing.
	 */
	LoadingDialog loadingDialog;

	public BuyCiCardAdapter(Context context,List cards){
		this.context = context;
		this.cards=cards;
		loadingDialog=new LoadingDialog(context,R.style.LoadingDialog);
	}

	/**
	 * Tells the server the order is paid, with type payHandler and the stored orderId. It reuses
	 * the client made by submitCiCardOrder or creates one if none exists. The reply goes to
	 * CiCardOrderCallback, which only logs it.
	 */
	private void sendPayHandler(){
		if(httpClient==null){
			httpClient = new RequestSender(context);
		}
		httpClient.setUrl("http://203.0.113.10/cbbpro/orderAction");
		Map params=new HashMap();
		params.put("type","payHandler");
		params.put("orderId",orderId);
		httpClient.send(params,new CiCardOrderCallback(this));
	}

	/**
	 * If the Alipay package is not installed, it shows a toast and hands the same params to the
	 * host activity's pay fragment. Otherwise AlipayPayment pays, with this adapter receiving the
	 * onPay callbacks.
	 */
	private void startPayment(HashMap payParams){
		// 校验用户手机上是否安装了支付宝应用
		if(!AppUtil.isAppInstalled(context,"com.eg.android.AlipayGphone")){
			Toast.makeText(context, "您未安装支付宝钱包", Toast.LENGTH_SHORT).show();
			((PopPayMainActivity)context).showPayFragment(payParams);
		}else{
			AlipayPayment alipayPayment = new AlipayPayment(context,this);
			alipayPayment.pay(payParams);
		}

	}

	@Override
	public void onSuccess(String jsonText) {
		Logger.debug(jsonText);

		if (loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
	}

	/**
	 * Builds a new client on every call and posts an addOrderAsCicard request; the reply comes
	 * back to this adapter's onSuccess or onFailure.
	 */
	public void submitCiCardOrder(String userId,String ciCardId){
		httpClient = new RequestSender(context);
		httpClient.setUrl("http://203.0.113.10/cbbpro/orderAction");
		Map params = new HashMap();
		params.put("type","addOrderAsCicard");
		params.put("userId",userId);
		params.put("ciCardId",ciCardId);
		httpClient.send(params,this);
	}

	@Override
	public void onFailure(String jsonText) {
		Logger.info(jsonText);
		JSONObject resultObject = JSON.parseObject(jsonText);
		String status = resultObject.getString("status");
		if("1".equals(status)){
			String orderInfo = resultObject.getString("orderInfo");
			JSONObject orderInfoObject = JSONObject.parseObject(orderInfo);
			orderId = orderInfoObject.getString("orderId");
			String totalPrice = orderInfoObject.getString("totalPrice");
			// These four keys go unchanged to AlipayPayment or to the fallback pay fragment.
			HashMap payParams=new HashMap();
			payParams.put("price",totalPrice);
			payParams.put("orderId",orderId);
			payParams.put("goodsName","车宝宝洗车卡");
			payParams.put("goodsBody","车宝宝洗车卡");
			if (loadingDialog.isShowing()){
				loadingDialog.dismiss();
			}
			startPayment(payParams);
		}else if("0".equals(status)){
			String erroString = resultObject.getString("erroString");
			if (loadingDialog.isShowing()){
				loadingDialog.dismiss();
			}
		}
	}

	@Override
	public void onPaySuccess(String message) {
		System.out.println(message);
		sendPayHandler();
		if(((PopPayMainActivity)context).isPaying()) {
			Intent intent = new Intent(context, PayFailActivity.class);
			intent.putExtra("castCount",((PopPayMainActivity)context).getAmount());
			context.startActivity(intent);
		}else{
			Intent intent = new Intent(context,OrderCicardAty.class);
			intent.putExtra("orderId",orderId);
			intent.putExtra("userType","2");
			context.startActivity(intent);
			((PopPayMainActivity)context).finish();
		}
	}

	@Override
	public void onPayConfirming(String message) {
		System.out.println(message);
	}

	@Override
	public void onPayFailure(String message) {
		System.out.println(message);
	}

	@Override
	public int getCount() {
		return cards.size();
	}

	@Override
	public Object getItem(int position) {
		return cards.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CiCardViewHolder cardviewHolder = null;
		if(convertView == null){
			cardviewHolder = new CiCardViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.buy_carwash_card_item,null);

			cardviewHolder.cardNumText = (TextView) convertView.findViewById(R.id.ciCard_num);
			cardviewHolder.cardTypeText = (TextView) convertView.findViewById(R.id.ciCard_type);
			cardviewHolder.totalPriceText = (TextView) convertView.findViewById(R.id.ciCard_total_price);
			cardviewHolder.everyCiPriceText = (TextView) convertView.findViewById(R.id.ciCard_eveyci_price);
			cardviewHolder.delPriceText = (TextView) convertView.findViewById(R.id.ciCard_del_price);
			cardviewHolder.buyButton = (Button) convertView.findViewById(R.id.btn_buy);
			convertView.setTag(cardviewHolder);

		}else{
			cardviewHolder = (CiCardViewHolder) convertView.getTag();
		}

		CiCardBean cardBean = (CiCardBean)cards.get(position);

		cardviewHolder.cardNumText.setText(cardBean.getCiCardNumStr());
		if("5".equals(cardBean.getCiCardNumStr())){
			cardviewHolder.everyCiPriceText.setVisibility(View.VISIBLE);
			cardviewHolder.delPriceText.setVisibility(View.VISIBLE);
			cardviewHolder.everyCiPriceText.setText(cardBean.getFinalEveyCiPrice());
			// setFlags replaces every paint flag, which is why anti-aliasing is turned back on in
			// the next line.
			cardviewHolder.delPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中横线
			cardviewHolder.delPriceText.getPaint().setAntiAlias(true);//抗锯齿
			cardviewHolder.delPriceText.setText(cardBean.getFinalTotalPrice());
		}else{
			cardviewHolder.everyCiPriceText.setVisibility(View.GONE);
			cardviewHolder.delPriceText.setVisibility(View.GONE);
		}

		cardviewHolder.cardTypeText.setText("次卡"+cardBean.getCiCardUserTypeStr());
		cardviewHolder.totalPriceText.setText(cardBean.getCiCardPriceStr());

		//设置购买事件
		cardviewHolder.buyButton.setOnClickListener(new CiCardClickListener(this,cardBean));

		return convertView;
	}

}
