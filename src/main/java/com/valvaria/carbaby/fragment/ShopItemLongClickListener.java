/*
 * On a long press on a shop row, shows a list dialog titled with that seller's name and one
 * unfollow option; ShopCancelFollowListener receives this listener, the list and the row position.
 */
package com.valvaria.carbaby.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.valvaria.carbaby.util.DialogUtils;

/**
 * 关注商家长按监听，弹出取消关注对话框
 */
class ShopItemLongClickListener implements AdapterView.OnItemLongClickListener {

	/** fragment */
	final ShopFragment owner;

	ShopItemLongClickListener(ShopFragment shopFragment) {
		this.owner = shopFragment;
	}

	/**
	 * Returning true consumes the long press, so no item click follows it.
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// 显示底部dialog，确认删除
		DialogUtils.showListDialog(owner.getActivity(), owner.items.get(
				(int) parent.getAdapter().getItemId(position)).getSellerName(), new String[] { "取消关注该商家" },
				new ShopCancelFollowListener(this, parent, position));

		// 返回true
		return true;
	}
}
