/*
 * Opens the bookkeeping screen in edit mode for a tapped ledger row, copying that row's fields
 * into the launch Intent so the form starts filled in.
 */
package com.valvaria.carbaby.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valvaria.carbaby.activity.BookkeepingAty;
import com.valvaria.carbaby.bean.AccBean;

class AccBookItemClickListener implements AdapterView.OnItemClickListener {
    
    final NotepadFragment notepad;
    
    AccBookItemClickListener(NotepadFragment fragment) {
        this.notepad = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The row is read from the list's own adapter, so it always matches the entry shown at the
        // tapped position.
        AccBean accBean = (AccBean) parent.getAdapter().getItem(position);
        final Intent intent = new Intent(notepad.getActivity(), BookkeepingAty.class);
        intent.putExtra("date", accBean.getRiqi()); // 日期
        intent.putExtra("payType", accBean.getPayType());
        intent.putExtra("type", accBean.getType());
        intent.putExtra("money", accBean.getMoney());
        intent.putExtra("remark", accBean.getContent());
        intent.putExtra("id", accBean.getId()); // 记一笔的id
        // Marks the launch as an edit of an existing record; the "id" extra tells which record.
        intent.putExtra("action", "action_edit_accbook");
        notepad.startActivity(intent);
    }

}
