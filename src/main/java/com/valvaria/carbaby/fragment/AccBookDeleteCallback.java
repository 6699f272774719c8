/*
 * Handles the server's answer to deleting an account-book entry in NotepadFragment, closing the
 * fragment's loading dialog and then either showing a toast or reloading the list.
 */
package com.valvaria.carbaby.fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;

class AccBookDeleteCallback implements ResultCallback {

    final NotepadFragment notepad;
    
    AccBookDeleteCallback(NotepadFragment fragment) {
        this.notepad = fragment;
    }
    
    @Override
    public void onSuccess(String result) {
        notepad.loadingDialog.cancel();
        Logger.debug(result);
        notepad.showToast(result);
    }

    @Override
    public void onFailure(String response) {
        Logger.info(response);
        JSONObject json = JSON.parseObject(response);
        String status = json.getString("status");
        // Status "1" reloads the account books for the month text now shown, so the list drops the
        // deleted entry; status "0" shows the server's erroString; any other status does nothing.
        if ("1".equals(status)) {
            notepad.loadingDialog.cancel();
            notepad.loadAccBooks(notepad.monthText.getText().toString());
        } else if ("0".equals(status)) {
            notepad.loadingDialog.cancel();
            notepad.showToast(json.getString("erroString"));
        }
    }
    
}
