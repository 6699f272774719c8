/*
 * Applies the server reply to a profile save. Status "1" takes the screen out of edit mode and
 * copies the edited values into the current user and preferences, and status "0" shows the
 * server's error text. Both statuses close the loading dialog.
 */
package com.valvaria.carbaby.activity;

import android.text.TextUtils;
import android.view.View;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.bean.UserBean;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;

class MyInfoSaveResultCallback implements ResultCallback {
    private final MyInfoActivity activity;

    MyInfoSaveResultCallback(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        Logger.debug(result);
        activity.loadingDialog.cancel();
        activity.showToast("修改失败！");
    }

    @Override
    public void onFailure(String result) {
        Logger.info(result);
        com.alibaba.fastjson.JSONObject jo = com.alibaba.fastjson.JSON.parseObject(result);
        String status = jo.getString("status");
        if ("1".equals(status)) {
            activity.loadingDialog.cancel();
            activity.rightButton.setText("编辑");
            // Making the fields non-focusable stops them from being edited once the profile is
            // saved.
            activity.nicknameEdit.setFocusable(false);
            activity.signEdit.setFocusable(false);
            activity.nicknameEdit.setHint("");
            activity.signEdit.setHint("");
            // 隐藏上传头像
            activity.addHeadText.setVisibility(View.GONE);
            activity.editing = false;
            // The radio group's checked id becomes the read-only sex label shown in its place: the
            // male button gives "男", and anything else, including no selection, gives "女".
            if (activity.sexGroup.getCheckedRadioButtonId() == R.id.male) {
                activity.sexText.setText("男");
            } else {
                activity.sexText.setText("女");
            }
            activity.sexText.setVisibility(View.VISIBLE);
            activity.sexGroup.setVisibility(View.GONE);
            // 保存用户信息
            UserBean userBean = App.getInstance().getUserBean();
            String headImageUrl = jo.getString("imageUrl");
            // An empty or missing imageUrl keeps the previous head image in both the preferences
            // and the user bean.
            if (!TextUtils.isEmpty(headImageUrl)) {
                activity.prefs.edit().putString("userHeadImg", headImageUrl).apply();
                userBean.setUserHeadImg(headImageUrl);
            }
            userBean.setUserNickName(activity.nicknameEdit.getText().toString().trim());
            // The nickname is saved to preferences as well as to the bean, while the signature is
            // only set on the bean.
            activity.prefs.edit().putString("userNickName", activity.nicknameEdit.getText().toString().trim()).apply();
            userBean.setUserSignature(activity.signEdit.getText().toString().trim());
            App.getInstance().setUserBean(userBean);
            activity.showToast("保存成功");
        } else if ("0".equals(status)) {
            activity.loadingDialog.cancel();
            activity.showToast(jo.getString("erroString"));
        }
    }
}
