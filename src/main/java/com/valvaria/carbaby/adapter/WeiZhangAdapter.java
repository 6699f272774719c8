/*
 * Lists records, each showing a date, an area, a description, a fine and points. The fine and
 * points are placed in an HTML font tag in an orange colour and rendered with Html.fromHtml.
 * Records with status N get a visible marker icon and a framed background image; the rest hide the
 * icon and use a white background. Child views are cached once per inflated row in a
 * WeiZhangViewHolder kept in the tag.
 */
package com.valvaria.carbaby.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.bean.WeiZhangBean;

import java.util.List;

public class WeiZhangAdapter extends BaseAdapter {

	private List records;
	private Context context;
	
	public WeiZhangAdapter(Context context, List records) {
		this.context = context;
		this.records = records;
	}
	
	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WeiZhangViewHolder holder;
		if(convertView == null) {
			// The row is inflated with a null parent, and its holder is cached in the tag for
			// recycled rows.
			convertView = LayoutInflater.from(context).inflate(R.layout.csy_listitem_result, null);
			holder = new WeiZhangViewHolder();
			holder.date = (TextView) convertView.findViewById(R.id.tv_date);
			holder.area = (TextView) convertView.findViewById(R.id.tv_area);
			holder.info = (TextView) convertView.findViewById(R.id.tv_info);
			holder.money= (TextView) convertView.findViewById(R.id.tv_money);
			holder.fen  = (TextView) convertView.findViewById(R.id.tv_fen);
			holder.noHandleIcon = (ImageView) convertView.findViewById(R.id.iv_no_handle);
			holder.frame = (LinearLayout) convertView.findViewById(R.id.linearLayout1);
			convertView.setTag(holder);
		} else {
			holder = (WeiZhangViewHolder) convertView.getTag();
		}
		WeiZhangBean record = (WeiZhangBean) records.get(position);
		holder.date.setText(record.getOccurDate());
		holder.area.setText(record.getOccurArea());
		holder.info.setText(record.getInfo());
		// Example: money 200 gives the label followed by 200 drawn in #ff630a.
		String moneyVal = "罚款<font color='#ff630a'>" +record.getMoney()+ "</font>";
		holder.money.setText(Html.fromHtml(moneyVal));
		String fenVal = "扣分<font color='#ff630a'>" +record.getFen()+ "</font>";
		holder.fen.setText(Html.fromHtml(fenVal));
		// Both branches set the icon and the background, so a recycled row never keeps another
		// record's look; INVISIBLE still keeps the icon's space in the layout.
		if("N".equals(record.getStatus())) {
			holder.noHandleIcon.setVisibility(View.VISIBLE);
			holder.frame.setBackgroundResource(R.mipmap.csy_frame_nohandle);
		} else {
			holder.noHandleIcon.setVisibility(View.INVISIBLE);
			holder.frame.setBackgroundColor(Color.WHITE);
		}
		return convertView;
	}

}
