/*
 * Acts on the choice made in the long-press dialog for a cooperating-seller row by asking the
 * activity to update that seller's attention status. The bean is found by using the adapter's item
 * id for the stored row as the index into cooperateList.
 */
package com.valvaria.carbaby.activity;

import android.widget.AdapterView;

import com.valvaria.carbaby.bean.CooperateBean;
import com.valvaria.carbaby.widget.dialog.CustomListDialog;

class CooperateActionListener implements CustomListDialog.ListClickListener {
    final CooperateItemLongClickListener parent;
    final AdapterView view;
    /** The row long-pressed. */
    final int position;

    CooperateActionListener(CooperateItemLongClickListener parent, AdapterView view, int position) {
        this.parent = parent;
        this.view = view;
        this.position = position;
    }

    /**
     * The long-pressed row position is passed on to updateAttentionStatus; index is the dialog's item.
     */
    public void onListItemSelected(int index, String[] strings, String action) {
        parent.activity.updateAttentionStatus(((CooperateBean) parent.activity.cooperateList
                .get((int) view.getAdapter().getItemId(position))).getIds(),position);
    }
}
