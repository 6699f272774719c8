package com.valvaria.carbaby.fragment;

import android.widget.AdapterView;

import com.valvaria.carbaby.bean.CooperateBean;
import com.valvaria.carbaby.widget.dialog.CustomListDialog.ListClickListener;

class CooperateItemSelectListener implements ListClickListener {
	final FoodItemLongClickListener owner;
	final AdapterView listView;

	CooperateItemSelectListener(FoodItemLongClickListener listener, AdapterView view) {
		owner = listener;
		listView = view;
	}

	public void onListItemSelected(int position, String[] values,
			String selectedValue) {
		owner.owner
				.updateStatus(
						owner.owner.items
								.get((int) listView.getAdapter().getItemId(
										position)).getIds(), position);
	}
}
