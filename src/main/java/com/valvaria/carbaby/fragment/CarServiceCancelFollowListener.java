/*
 * Reacts to the option picked in the dialog opened by a long press on a car-service row: the row's
 * adapter item id picks an entry in the fragment's beans, and its ids plus the row position go to
 * that fragment's updateStatus.
 */
package com.valvaria.carbaby.fragment;

import android.widget.AdapterView;

import com.valvaria.carbaby.widget.dialog.CustomListDialog.ListClickListener;

/**
 * 关注商家监听事件，进行指定选中事件处理</br> 
 * 
 */
class CarServiceCancelFollowListener implements ListClickListener {
	/** 父类 */
	final CarServiceItemLongClickListener owner;
	/** 当前选中的view */
	final AdapterView<?> view;
	/** 长按的行 */
	final int position;

	CarServiceCancelFollowListener(CarServiceItemLongClickListener carServiceItemLongClickListener, AdapterView<?> parent, int position) {
		this.owner = carServiceItemLongClickListener;
		this.view = parent;
		this.position = position;
	}

	@Override
	public void onListItemSelected(int index, String[] items, String value) {
		// 更新关注状态
		owner.owner.updateStatus(owner.owner.beans.get((int) view.getAdapter().getItemId(position)).getIds(), position);

	}

}
