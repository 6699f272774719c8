package com.valvaria.carbaby.fragment;

import android.widget.AdapterView;

import com.valvaria.carbaby.widget.dialog.CustomListDialog.ListClickListener;

/**
 * </p> 类详细描述：取消关注监听事件
 * </p> 
 */
class AmusementCancelFollowListener implements ListClickListener {
	/** 父类 */
	final CooperateItemLongClickListener owner;
	/** 当前选中的view */
	final AdapterView<?> view;

	AmusementCancelFollowListener(CooperateItemLongClickListener cooperateItemLongClickListener, AdapterView<?> parent) {
		this.owner = cooperateItemLongClickListener;
		this.view = parent;
	}

	@Override
	public void onListItemSelected(int index, String[] items, String value) {
		// 执行取消关注的动作
		owner.fragment.updateStatus(owner.fragment.beans.get((int) view.getAdapter().getItemId(index)).getIds(), index);

	}

}
