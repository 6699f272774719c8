package com.valvaria.carbaby.activity;

import android.widget.AdapterView;

import com.valvaria.carbaby.bean.CooperateBean;
import com.valvaria.carbaby.widget.dialog.CustomListDialog;

/**
 * Handles the choice made in the long-press dialog; the list view is kept to map the choice to
 * cooperateList.
 */
class CooperateActionListener implements CustomListDialog.ListClickListener {
    final CooperateItemLongClickListener parent;
    final AdapterView view;

    CooperateActionListener(CooperateItemLongClickListener parent, AdapterView view) {
        this.parent = parent;
        this.view = view;
    }

    /**
     * i is the row chosen in the dialog and is passed on to updateAttentionStatus.
     */
    public void onListItemSelected(int i, String[] strings, String action) {
        parent.activity.updateAttentionStatus(((CooperateBean) parent.activity.cooperateList
                .get((int) view.getAdapter().getItemId(i))).getIds(),i);
    }
}
