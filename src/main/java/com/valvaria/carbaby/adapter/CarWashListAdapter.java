/*
 * Backs the car wash search list; each row shows a CarWashBean's name, address, distance, work
 * hours and logo. Tapping a row opens its detail screen through CarWashClickListener. Views are
 * cached in a CarWashListViewHolder in the row tag, and the logo loads asynchronously with
 * placeholders.
 */
package com.valvaria.carbaby.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.bean.CarWashBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

public class CarWashListAdapter extends BaseAdapter {
	/**
	 * Package-visible because CarWashClickListener starts the detail activity with it.
	 */
	Context context;
	/**
	 * Raw list; each element is cast to CarWashBean when its row is bound.
	 */
	private ArrayList carWashes;

	public CarWashListAdapter(Context context,ArrayList carWashes){
		this.context = context;
		this.carWashes = carWashes;
	}

	@Override
	public int getCount() {
		return carWashes.size();
	}

	@Override
	public Object getItem(int position) {
		return carWashes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CarWashListViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_list_carwash_item, null);
			viewHolder = new CarWashListViewHolder();
			viewHolder.workTimeLayout=(LinearLayout)convertView.findViewById(R.id.layout_worktime);
			viewHolder.logoView=(ImageView)convertView.findViewById(R.id.iv_list_seller_logo);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_item_title);
			viewHolder.addressView = (TextView) convertView.findViewById(R.id.tv_item_address);
			viewHolder.distanceView = (TextView) convertView.findViewById(R.id.tv_item_km);
			viewHolder.workTimeView = (TextView) convertView.findViewById(R.id.tv_item_time);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CarWashListViewHolder) convertView.getTag();
		}

		CarWashBean model = (CarWashBean)carWashes.get(position);
		// Set on each bind, so a recycled row always shows the work-time block.
		viewHolder.workTimeLayout.setVisibility(View.VISIBLE);
		viewHolder.titleView.setText(model.getSellerName());
		viewHolder.addressView.setText(model.getSellerAddress());
		// The distance and work-time strings are shown exactly as the bean gives them, with no
		// formatting here.
		viewHolder.distanceView.setText(model.getDistance());
		viewHolder.workTimeView.setText(model.getSellerWorkTime());

		//加载图片
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.mipmap.default_list)
				.showImageForEmptyUri(R.mipmap.default_list)
				.showImageOnFail(R.mipmap.default_list)
				.displayer(new RoundedBitmapDisplayer(8))
				.cacheInMemory(true)
				.build();

		ImageLoader.getInstance().displayImage(model.getSellerLogoImg(), viewHolder.logoView, options);

		//设置事件
		convertView.setOnClickListener(new CarWashClickListener(this,model));

		return convertView;
	}

}
