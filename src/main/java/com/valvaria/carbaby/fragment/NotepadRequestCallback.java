package com.valvaria.carbaby.fragment;

import com.a.a.a_2;
import com.a.a.e;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;

class NotepadRequestCallback implements ResultCallback {

    final NotepadFragment notepad;
    
    NotepadRequestCallback(NotepadFragment fragment) {
        this.notepad = fragment;
    }
    
    @Override
    public void onSuccess(String result) {
        notepad.loadingDialog.cancel();
        Logger.debug(result);
        notepad.showToast(result);
    }

    @Override
    public void onFailure(String error) {
        Logger.info(error);
        e json = a_2.b(error);
        String status = json.g("status");
        if ("1".equals(status)) {
            notepad.loadingDialog.cancel();
            notepad.loadAccBooks(notepad.monthText.getText().toString());
        } else if ("0".equals(status)) {
            notepad.loadingDialog.cancel();
            notepad.showToast(json.g("erroString"));
        }
    }
    
}
