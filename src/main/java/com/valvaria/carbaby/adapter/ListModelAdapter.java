/*
 * Shows ListModel names using the city row layout, with views cached in a ListModelViewHolder.
 * Each model's id is kept on the name view's tag.
 */
package com.valvaria.carbaby.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.bean.ListModel;

import java.util.List;

public class ListModelAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Raw list; getView casts each element to ListModel.
	 */
	private List items;

	public ListModelAdapter(Context context,List items){
		this.context=context;
		this.items=items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListModelViewHolder viewHolder = null;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(
					R.layout.csy_listitem_citys,null);
			viewHolder = new ListModelViewHolder();
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.txt_name);
			convertView.setTag(viewHolder);

		}else{
			viewHolder = (ListModelViewHolder)convertView.getTag();

		}

		ListModel model = (ListModel)items.get(position);
		viewHolder.nameText.setText(model.getTextName());
		// The id goes on the TextView's tag, apart from the row view's tag, which holds the
		// holder; code that wants the id must read it from nameText.
		viewHolder.nameText.setTag(model.getNameId());

		return convertView;
	}
}
