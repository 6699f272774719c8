/*
 * On a long press of a seller row, shows a one-item list dialog titled with the seller's name. The
 * choice goes to a CooperateActionListener that remembers the adapter and row.
 */
package com.valvaria.carbaby.activity;

import android.widget.AdapterView;

import com.valvaria.carbaby.bean.CooperateBean;
import com.valvaria.carbaby.util.DialogUtils;

class CooperateItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final TestTabActivity activity;

    CooperateItemLongClickListener(TestTabActivity activity) {
        this.activity = activity;
    }

    public boolean onItemLongClick(android.widget.AdapterView adapterView, android.view.View view, int position, long id) {
        DialogUtils.showListDialog(activity, ((CooperateBean) activity.cooperateList.get((int) adapterView.getAdapter().getItemId(position))).getSellerName(), new String[]{"取消关注该商家"}, new CooperateActionListener(this, adapterView, position));
        // Returning true consumes the long press.
        return true;
    }
}
