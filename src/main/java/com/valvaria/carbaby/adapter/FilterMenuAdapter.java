/*
 * Shows a string array of filter choices with a check icon on the selected row. setSelected
 * changes the selection and refreshes the list, and the icon's visibility is reset on every bind.
 */
package com.valvaria.carbaby.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvaria.carbaby.R;

public class FilterMenuAdapter extends BaseAdapter {
	private Context context;
	private String[] menuItems;
	/**
	 * Starts at the first row; any value outside 0 to length-1 marks no row.
	 */
	private int selectedIndex = 0;

	public FilterMenuAdapter(Context context, String[] menuItems) {
		this.context = context;
		this.menuItems = menuItems;
	}
	
	/**
	 * notifyDataSetChanged makes the list rebind its visible rows, so the check icon moves to the
	 * new position.
	 */
	public void setSelected(int position){
		this.selectedIndex = position;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return menuItems.length;
	}

	@Override
	public Object getItem(int position) {
		return menuItems[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override 
	public View getView(int position, View convertView, ViewGroup parent) {
		FilterMenuViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.filter_menu_item, null);
			
			holder = new FilterMenuViewHolder();
			holder.titleText = (TextView) convertView
					.findViewById(R.id.tv_filter_menu_con);
			holder.checkIcon = (ImageView) convertView
					.findViewById(R.id.img_filter_menu);
			convertView.setTag(holder);
		} else {
			holder = (FilterMenuViewHolder) convertView.getTag();

		}

		holder.titleText.setText(menuItems[position]);
		
		// Both branches set visibility, so a recycled row never keeps a check from its earlier
		// position.
		if(position == selectedIndex){
			holder.checkIcon.setVisibility(View.VISIBLE);
		}else{
			holder.checkIcon.setVisibility(View.GONE);
		}

		return convertView;
	}
}
