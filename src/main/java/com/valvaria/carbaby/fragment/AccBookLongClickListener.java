/*
 * Long-pressing a ledger row opens a one-entry menu titled with the row's category name; choosing
 * the entry hands the row to DeleteConfirmListener, which starts the delete.
 */
package com.valvaria.carbaby.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.valvaria.carbaby.adapter.AccBookAdapter;
import com.valvaria.carbaby.bean.AccBean;
import com.valvaria.carbaby.util.DialogUtils;

class AccBookLongClickListener implements AdapterView.OnItemLongClickListener {

    final NotepadFragment notepad;

    AccBookLongClickListener(NotepadFragment fragment) {
        this.notepad = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
            int position, long id) {
        final AccBean accBean = (AccBean) parent.getAdapter().getItem(position);
        final String content = AccBookAdapter.getCategoryName(accBean
                .getType());
        DialogUtils.showListDialog(notepad.getActivity(), content,
                new String[] { "删除该账单" }, new DeleteConfirmListener(this,
                        accBean));
        // Returning true consumes the long press, so the item click listener does not also open
        // the edit screen.
        return true;
    }

}
