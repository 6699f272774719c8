/*
 * Handles the server reply to a favourite-car deletion by removing the row at the stored position
 * from carAdapter when the reply reports status "1".
 */
package com.valvaria.carbaby.activity;

import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;

class DeleteCarResultCallback implements ResultCallback {
    private final MyLoveCarActivity activity;
    /**
     * This is captured when the swipe happens, and it must still name the deleted car's row when
     * the reply arrives.
     */
    private final int position;

    DeleteCarResultCallback(MyLoveCarActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(String result) {
        Logger.debug(result);
    }

    @Override
    public void onFailure(String result) {
        Logger.info(result);
        com.alibaba.fastjson.JSONObject jo = com.alibaba.fastjson.JSON.parseObject(result);
        String status = jo.getString("status");
        if ("1".equals(status)) {
            activity.carAdapter.getItems().remove(position);
            activity.carAdapter.notifyDataSetChanged();
        }
    }
}
