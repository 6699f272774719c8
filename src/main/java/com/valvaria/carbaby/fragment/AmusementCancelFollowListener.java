/*
 * Reacts to the option picked in the dialog opened by a long press on an amusement row: the row's
 * adapter item id selects an entry in the fragment's beans, whose ids go with the row position to
 * updateStatus.
 */
package com.valvaria.carbaby.fragment;

import android.widget.AdapterView;

import com.valvaria.carbaby.widget.dialog.CustomListDialog.ListClickListener;

/**
 * </p> 类详细描述：取消关注监听事件
 * </p> 
 */
class AmusementCancelFollowListener implements ListClickListener {
	/** 父类 */
	final AmusementItemLongClickListener owner;
	/** 当前选中的view */
	final AdapterView<?> view;
	/** 长按的行 */
	final int position;

	AmusementCancelFollowListener(AmusementItemLongClickListener amusementItemLongClickListener, AdapterView<?> parent, int position) {
		this.owner = amusementItemLongClickListener;
		this.view = parent;
		this.position = position;
	}

	@Override
	public void onListItemSelected(int index, String[] items, String value) {
		// 执行取消关注的动作
		owner.fragment.updateStatus(owner.fragment.beans.get((int) view.getAdapter().getItemId(position)).getIds(), position);

	}

}
