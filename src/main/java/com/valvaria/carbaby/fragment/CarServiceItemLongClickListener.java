/*
 * On a long press on a car-service row, shows a list dialog titled with that seller's name and one
 * unfollow option, and wires CarServiceCancelFollowListener to act on the pressed row.
 */
package com.valvaria.carbaby.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.valvaria.carbaby.util.DialogUtils;

/**
 * </p> 类详细描述：长按监听事件
 * </p> 
 */
class CarServiceItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final CarServiceFragment owner;

	CarServiceItemLongClickListener(CarServiceFragment carServiceFragment) {
		this.owner = carServiceFragment;
	}

	/**
	 * Returning true consumes the long press, so no item click follows it.
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// 显示列表dialog
		DialogUtils.showListDialog(owner.getActivity(), owner.beans.get(
				(int) parent.getAdapter().getItemId(position)).getSellerName(), new String[] { "取消关注该商家" }, new CarServiceCancelFollowListener(this, parent, position));
		// 返回true
		return true;
	}
}
