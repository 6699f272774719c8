/*
 * Lists city names in csy_listitem_citys rows. Each list element is a Map whose "NAME" value is
 * shown, and views are cached in a CityViewHolder in the row tag.
 */
package com.valvaria.carbaby.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvaria.carbaby.R;

import java.util.ArrayList;
import java.util.Map;

public class CityListAdapter extends BaseAdapter {

	/**
	 * Raw list of Map elements; getView casts each one.
	 */
	private ArrayList cities;
	private Context context;

	public CityListAdapter(Context context, ArrayList cities) {
		this.cities = cities;
		this.context = context;
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// New rows are inflated and tagged with a holder; recycled rows get the holder back from
		// their tag.
		CityViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.csy_listitem_citys, null);
			holder = new CityViewHolder();
			holder.nameText = (TextView) convertView
					.findViewById(R.id.txt_name);
			convertView.setTag(holder);

		} else {
			holder = (CityViewHolder) convertView.getTag();
		}

		Map cityMap = (Map) cities.get(position);
		// The value must be a CharSequence or the cast throws; a missing key gives null and an
		// empty row.
		CharSequence name = (CharSequence) cityMap.get("NAME");
		holder.nameText.setText(name);

		return convertView;
	}
}
