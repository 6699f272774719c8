/*
 * Binds rows of a database cursor to list items showing a car number, a fine and penalty points.
 * newView inflates the item layout, and bindView then fills it, using a holder cached in the
 * view's tag so the child lookups run once per inflated view. Empty money or points values are
 * replaced with zero placeholders before each is wrapped in an HTML font tag and coloured.
 */
package com.valvaria.carbaby.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvaria.carbaby.R;

public class CarCursorAdapter extends CursorAdapter {
	
	private LayoutInflater inflater;
	
	public CarCursorAdapter(Context context, Cursor cursor) {
		// Passing false turns off auto-requery, so this adapter does not re-query the cursor when
		// its content changes.
		super(context, cursor, false);
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Returns the holder stored in the tag; on first use it finds the child views and stores a new
	 * holder, so later binds of the same view skip findViewById.
	 */
	private CarViewHolder getCarViewHolder(View view) {
		CarViewHolder holder = (CarViewHolder) view.getTag();
		if(holder == null) {
			holder = new CarViewHolder();
			holder.layout = (RelativeLayout) view.findViewById(R.id.layout_weizhang);
			holder.carNumber = (TextView) view.findViewById(R.id.tv_carnumber);
			holder.money   = (TextView) view.findViewById(R.id.tv_money);
			holder.fen     = (TextView) view.findViewById(R.id.tv_fen);
			holder.arrow   = (ImageView) view.findViewById(R.id.arrow_right);
			view.setTag(holder);
		}
		return holder;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		CarViewHolder holder = getCarViewHolder(view);
		String carNumber = cursor.getString(cursor.getColumnIndex("car_number"));
		holder.carNumber.setText(carNumber);
		String money = cursor.getString(cursor.getColumnIndex("money"));
		String fen   = cursor.getString(cursor.getColumnIndex("fen"));
		// TextUtils.isEmpty treats both null and "" as empty, so a missing column value still
		// shows a zero amount instead of "null".
		if(TextUtils.isEmpty(money))  money = "￥0";
		if(TextUtils.isEmpty(fen))  fen = "-0分";
		String moneyVal = "罚款  <font color='#ff630a'>" +money+ "</font>";
		holder.money.setText(Html.fromHtml(moneyVal));
		String fenVal = "扣分  <font color='#ff630a'>" +fen+ "</font>";
		holder.fen.setText(Html.fromHtml(fenVal));
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		// Inflating with a null parent means the list does not apply the layout params declared on
		// the item's root.
		return inflater.inflate(R.layout.csy_listitem_car, null);
	}

}
