/*
 * Runs the single option of FoodItemLongClickListener's dialog: asks the fragment reached through
 * owner.owner to update the follow status of the long-pressed item.
 */
package com.valvaria.carbaby.fragment;

import android.widget.AdapterView;

import com.valvaria.carbaby.bean.CooperateBean;
import com.valvaria.carbaby.widget.dialog.CustomListDialog.ListClickListener;

class FoodCancelFollowListener implements ListClickListener {
	final FoodItemLongClickListener owner;
	final AdapterView listView;
	/** 长按的行 */
	final int position;

	FoodCancelFollowListener(FoodItemLongClickListener listener, AdapterView view, int position) {
		owner = listener;
		listView = view;
		this.position = position;
	}

	public void onListItemSelected(int index, String[] values,
			String selectedValue) {
		// The index and values are ignored; the item is found by the adapter's id for the stored
		// position, and that position is passed on.
		owner.owner
				.updateStatus(
						owner.owner.items
								.get((int) listView.getAdapter().getItemId(
										position)).getIds(), position);
	}
}
