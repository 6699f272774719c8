/*
 * Shows a history of spend records, choosing each row's wording by the record's user type: 1 is a
 * car wash at a seller, 2 a wash card purchase and 3 a card binding. Each row shows a project
 * label, a count or seller name, a formatted end time and an amount, with the money title shown
 * for purchases. Child views are cached in a SpendViewHolder stored in the row's tag, so they are
 * looked up once per inflated row.
 */
package com.valvaria.carbaby.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.bean.SpendBean;

import java.util.ArrayList;

public class SpendAdapter extends BaseAdapter {
	
	private Context context;
	private ArrayList spends;
	
	public SpendAdapter(Context context,ArrayList spends){
		this.context = context;
		this.spends = spends;
	}

	@Override
	public int getCount() {
		return spends.size();
	}

	@Override
	public Object getItem(int position) {
		return spends.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SpendViewHolder holder;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_list_spend_item, null);
			holder = new SpendViewHolder();
			holder.projectView = (TextView)convertView.findViewById(R.id.tv_spend_item_project);
			holder.countView = (TextView)convertView.findViewById(R.id.tv_spend_item_count);
			holder.timeView = (TextView)convertView.findViewById(R.id.tv_spend_item_time);
			holder.moneyView = (TextView)convertView.findViewById(R.id.tv_spend_item_money);
			holder.moneyTitleView = (TextView) convertView.findViewById(R.id.tv_spend_item_money_title);
			convertView.setTag(holder);
		}else{
			holder = (SpendViewHolder)convertView.getTag();
		}
		
		SpendBean spend = (SpendBean)spends.get(position);
		// For a wash, the count view shows the seller name and the money view shows the number of
		// washes, and the money title is hidden.
		if(spend.getUserType()==1){
			holder.projectView.setText("洗车");
			holder.countView.setText(spend.getSellerName());
			// The end time is inserted into the spend_item_time string resource through
			// String.format, so that resource needs a placeholder that accepts a String.
			String time = String.format(context.getResources().getString(R.string.spend_item_time),spend.getEndTime());
			holder.timeView.setText(time);
			holder.moneyView.setText(spend.getPayCiShu());
			holder.moneyTitleView.setVisibility(View.GONE);
		}else if(spend.getUserType()==2){
			holder.projectView.setText("购买洗车卡");
			holder.countView.setText(spend.getPayCiShu());
			String time = String.format(context.getResources().getString(R.string.spend_item_time),spend.getEndTime());
			holder.timeView.setText(time);
			holder.moneyView.setText(spend.getTotalPrice());
			holder.moneyTitleView.setVisibility(View.VISIBLE);
		}else if(spend.getUserType()==3){
			holder.projectView.setText("绑定洗车卡");
			holder.countView.setText(spend.getPayCiShu());
			String time = String.format(context.getResources().getString(R.string.spend_item_time),spend.getEndTime());
			holder.timeView.setText(time);
			holder.moneyView.setText("");
			holder.moneyTitleView.setText("");
		}
		
		return convertView;
	}
	
}
