package com.valvaria.carbaby.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.activity.BuyCiCardAty;
import com.valvaria.carbaby.activity.OrderCicardAty;
import com.valvaria.carbaby.activity.PayFailActivity;
import com.valvaria.carbaby.alipay.AlipayWebActivity;
import com.valvaria.carbaby.bean.CiCardBean;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.payment.AlipayPayment;
import com.valvaria.carbaby.payment.PaymentCallback;
import com.valvaria.carbaby.util.AppUtils;
import com.valvaria.carbaby.util.Logger;
import com.valvaria.carbaby.widget.LoadingDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarWashCardAdapter extends BaseAdapter implements PaymentCallback,ResultCallback{
	
	Context context;
	private List cards;
	private RequestSender requester;
	LoadingDialog loadingDialog;
	private String orderId;
	boolean castPayFailed = false;
	
	public CarWashCardAdapter(Context context,List cards){
		this.context = context;
		this.cards = cards;
		loadingDialog = new LoadingDialog(context, R.style.LoadingDialog);
	}
	
	private void requestPayment(){
		if(requester == null){
			requester = new RequestSender(context);
		}
		requester.setUrl("http://203.0.113.10/cbbpro/orderAction");
		Map params = new HashMap();
		params.put("type", "payHandler");
		params.put("orderId", orderId);
		requester.send(params, new PaymentRequestCallback(this));
	}

	private void startPayment(HashMap params){
		if(!AppUtils.isAppInstalled(context,"com.eg.android.AlipayGphone")){
			Logger.info("您未安装支付宝钱包");
			Intent intent = new Intent();
			intent.setClass(context, AlipayWebActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("map", params);
			intent.putExtras(bundle);
			context.startActivity(intent);
		}else{
			AlipayPayment paymentRequest = new AlipayPayment(context,this);
			paymentRequest.pay(params);
		}
	}

	@Override
	public void onSuccess(String result) {
		Logger.debug(result);
		if (loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	public void submitCardOrder(String userId,String ciCardId){
		requester = new RequestSender(context);
		requester.setUrl("http://203.0.113.10/cbbpro/orderAction");
		Map params = new HashMap();
		params.put("type", "addOrderAsCicard");
		params.put("userId", userId);
		params.put("ciCardId", ciCardId);
		requester.send(params, this);
	}
	
	@Override
	public void onFailure(String result) {
		Logger.info(result);
		JSONObject json = JSON.parseObject(result); 
		String status = json.getString("status");
		if("1".equals(status)){//成功
			JSONObject orderJson = JSON.parseObject(json.getString("orderInfo"));
			orderId = orderJson.getString("orderId");
			String totalPrice = orderJson.getString("totalPrice");
			HashMap params = new HashMap();
			params.put("price", totalPrice);
			params.put("orderId", orderId);
			params.put("goodsName", "车宝宝洗车卡");
			params.put("goodsBody", "车宝宝洗车卡");
			if (loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
			startPayment(params);
		}else if("0".equals(status)){
			String erroString = json.getString("erroString");
			if (loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}	
	}

	@Override
	public void onPaySuccess(String result) {
		System.out.println(result);
		//支付到宝时，跳转到订单详情界面
		requestPayment();
		if(castPayFailed){
			Intent intent = new Intent(context,PayFailActivity.class);
			intent.putExtra("castCount", ((BuyCiCardAty)context).castCount);
			context.startActivity(intent);
		}else{
			Intent intent = new Intent(context,OrderCicardAty.class);
			intent.putExtra("orderId", orderId);
			intent.putExtra("userType", "2");
			context.startActivity(intent);
		}
	}

	@Override
	public void onPayConfirming(String result) {
		System.out.println(result);
	}

	@Override
	public void onPayFailure(String result) {
		System.out.println(result);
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
		CardViewHolder holder;
		if(convertView == null){
			holder = new CardViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.buy_carwash_card_item, null);
			holder.numView = (TextView) convertView.findViewById(R.id.ciCard_num);
			holder.typeView = (TextView) convertView
					.findViewById(R.id.ciCard_type);
			holder.totalPriceView = (TextView) convertView
					.findViewById(R.id.ciCard_total_price);
			holder.everyPriceView = (TextView) convertView
					.findViewById(R.id.ciCard_eveyci_price);
			holder.delPriceView = (TextView) convertView
					.findViewById(R.id.ciCard_del_price);
			holder.buyButton = (Button)convertView.findViewById(R.id.btn_buy);
			convertView.setTag(holder);
		}else{
			holder = (CardViewHolder)convertView.getTag();
		}
		final CiCardBean card = (CiCardBean)cards.get(position);
		holder.numView.setText(card.getCiCardNumStr());
		if("5".equals(card.getCiCardNumStr())){
			holder.everyPriceView.setVisibility(View.VISIBLE);
			holder.delPriceView.setVisibility(View.VISIBLE);
			holder.everyPriceView.setText(card.getFinalEveyCiPrice());
			holder.delPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);   
			holder.delPriceView.getPaint().setAntiAlias(true);
			holder.delPriceView.setText(card.getFinalTotalPrice());
		}else{
			holder.everyPriceView.setVisibility(View.GONE);
			holder.delPriceView.setVisibility(View.GONE);
		}
		holder.typeView.setText("次卡"+card.getCiCardUserTypeStr());
		holder.totalPriceView.setText(card.getCiCardPriceStr());
		holder.buyButton.setOnClickListener(new CardBuyClickListener(this,card));
		return convertView;
	}
}
