/*
 * Runs when the delete entry of the long-press menu is chosen, asking NotepadFragment to delete
 * the captured row by its id and showing a loading dialog while the request runs.
 */
package com.valvaria.carbaby.fragment;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.bean.AccBean;
import com.valvaria.carbaby.widget.LoadingDialog;
import com.valvaria.carbaby.widget.dialog.CustomListDialog.ListClickListener;

class DeleteConfirmListener implements ListClickListener {

    final AccBookLongClickListener listener;
    final AccBean bean;
    
    DeleteConfirmListener(AccBookLongClickListener listener, AccBean bean) {
        this.listener = listener;
        this.bean = bean;
    }
    
    @Override
    public void onListItemSelected(int position, String[] items,
            String selectedItem) {
        // position here is the index of the chosen menu entry, not of the list row.
        listener.notepad.deleteAccBook(bean.getId(), position);
        // The dialog is stored in the fragment's field so code that holds the fragment can reach
        // and dismiss it.
        listener.notepad.loadingDialog = new LoadingDialog(listener.notepad.getActivity(), R.style.LoadingDialog);
        listener.notepad.loadingDialog.show();
    }

}
