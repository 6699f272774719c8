/*
 * Applies the server reply to a message deletion: on status "1" it removes every checked message
 * from the adapter and leaves edit mode, and on status "0" it shows the server's error text.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

import com.valvaria.carbaby.bean.MessageBean;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;

import java.util.Map;

class DeleteMessageResultCallback implements ResultCallback {
    private final MyMessageActivity activity;

    DeleteMessageResultCallback(MyMessageActivity activity) {
        this.activity = activity;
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
            activity.showToast("删除成功");
            // 更新列表数据
            Map map = activity.adapter.getCheckedStates();
            int itemCount = activity.adapter.getCount();
            for (int i = 0; i < itemCount; i++) {
                // Once removeItem shrinks getCount, the difference counts removals so far and
                // keeps the index on the next unvisited item: with five items and the second and
                // fourth checked, i goes 0,1,2,3,4 and the index goes 0,1,1,2,2.
                int currentIndex = i - (itemCount - activity.adapter.getCount());
                MessageBean messageBean = (MessageBean) activity.adapter.getItem(currentIndex);
                // A message that is missing from the map, or mapped to false, stays in the list.
                if (map.get(messageBean.getMessId()) != null) {
                    if ((Boolean) map.get(messageBean.getMessId())) {
                        activity.adapter.getCheckedStates().remove(messageBean.getMessId());
                        activity.adapter.removeItem(currentIndex);
                    }
                }
            }
            activity.rightText.setText("编辑");
            App.getInstance().setEditing(false);
            activity.bottomLayout.setVisibility(View.GONE);
            activity.selectAllButton.setText("全    选");

            if (activity.adapter != null) {
                activity.adapter.notifyDataSetChanged();
            }
            activity.updateEmptyState();
        } else if ("0".equals(status)) {
            activity.showToast(jo.getString("erroString"));
        }
    }
}
