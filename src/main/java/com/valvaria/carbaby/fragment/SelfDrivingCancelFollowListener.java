/*
 * Carries out the single option of SelfDrivingItemLongClickListener's dialog by asking
 * SelfDrivingFragment to update the follow status of the long-pressed row.
 */
package com.valvaria.carbaby.fragment;

import android.widget.AdapterView;

import com.valvaria.carbaby.widget.dialog.CustomListDialog.ListClickListener;

/**
 * 删除商家监听器</br> 
 * 
 */
class SelfDrivingCancelFollowListener implements ListClickListener {
	/** view */
	final AdapterView<?> view;
	/** 长按的行 */
	final int position;
	/** 监听器 */
	final SelfDrivingItemLongClickListener owner;

	/**
	 * The parent and position are kept from the long press because the dialog answers later.
	 */
	SelfDrivingCancelFollowListener(SelfDrivingItemLongClickListener selfDrivingItemLongClickListener, AdapterView<?> parent, int position) {
		this.owner = selfDrivingItemLongClickListener;
		this.view = parent;
		this.position = position;
	}

	/**
	 * The index, items and value are ignored; the item is found by the adapter's id for the stored
	 * position.
	 */
	@Override
	public void onListItemSelected(int index, String[] items, String value) {
		// 更新关注状态
		owner.fragment.updateStatus(owner.fragment.items.get((int) view.getAdapter().getItemId(position)).getIds(), position);
	}
}
