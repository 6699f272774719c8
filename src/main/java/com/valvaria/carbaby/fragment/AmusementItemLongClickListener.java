/*
 * On a long press in AmusementFragment's list, shows a one-option dialog titled with the seller's
 * name, and AmusementCancelFollowListener handles the choice.
 */
package com.valvaria.carbaby.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.valvaria.carbaby.util.DialogUtils;

class AmusementItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final AmusementFragment fragment;
    AmusementItemLongClickListener(AmusementFragment fragment){this.fragment = fragment;}

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, final long id) {
        // The adapter's item id for the row, not the raw position, indexes fragment.beans.
        String showSellerName = fragment.beans.get((int) parent.getAdapter().getItemId(position)).getSellerName();
        DialogUtils.showListDialog(fragment.getActivity(), showSellerName, new String[]{"取消关注该商家"}, new AmusementCancelFollowListener(this, parent, position));
        return true;
    }
}
