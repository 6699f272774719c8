/*
 * Handles the reply to a violation query started by AddCarQueryItemClickListener and remembers
 * which car number the query was for. onFailure reads the JSON "state": "0" toasts the reply's
 * errorString, and "1" opens WeiZhangResultActivity with the raw reply as "wsResponse" and the
 * number as "carNumber". onSuccess logs and toasts the raw response.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;

class ViolationQueryCallback implements ResultCallback {
    final AddCarQueryItemClickListener listener;
    final String carNumber;

    ViolationQueryCallback(AddCarQueryItemClickListener listener, String carNumber) {
        this.listener = listener;
        this.carNumber = carNumber;
    }

    @Override
    public void onFailure(String response) {
        Logger.info(response);
        // The dialog is cancelled before parsing, so it closes even if parsing throws or the state
        // is neither "0" nor "1".
        listener.activity.loadingDialog.cancel();
        JSONObject json = JSON.parseObject(response);
        String state = json.getString("state");

        if ("0".equals(state)) {
            String errorString = json.getString("errorString");
            Toast.makeText(App.getAppContext(), errorString, Toast.LENGTH_SHORT).show();
            //显示Toast
        } else if ("1".equals(state)) {
            Bundle bundle = new Bundle();
            bundle.putString("wsResponse", response);
            bundle.putString("carNumber", carNumber);
            Intent intent = new Intent(listener.activity, WeiZhangResultActivity.class);
            intent.putExtras(bundle);
            listener.activity.startActivity(intent);
        }

    }

    @Override
    public void onSuccess(String response) {
        Logger.info(response);
        listener.activity.showToast(response);
        // Here the dialog is cancelled only when one exists.
        if (listener.activity.loadingDialog != null) {
            listener.activity.loadingDialog.cancel();
        }
    }
}
