/*
 * Handles the server reply for removing the cooperating seller at a given list position. onFailure
 * parses the JSON reply. Status "1" shows a toast, removes that entry from cooperateList and
 * refreshes the adapter; any other status toasts the reply's "erroString" text. onSuccess logs the
 * raw response and shows it as a toast.
 */
package com.valvaria.carbaby.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;

class DeleteCooperateCallback implements ResultCallback {
    final TestTabActivity activity;
    final int position;

    DeleteCooperateCallback(TestTabActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onFailure(String response) {
        Logger.info(response);
        JSONObject json = JSON.parseObject(response);
        String status = json.getString("status");
        if ("1".equals(status)) {
            activity.showToast("删除成功");
            // remove(int) shifts later entries down, so the stored position must still match the
            // entry when the reply arrives.
            activity.cooperateList.remove(position);
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.showToast(json.getString("erroString"));
        }
    }

    @Override
    public void onSuccess(String response) {
        Logger.debug(response);
        activity.showToast(response);
    }
}
