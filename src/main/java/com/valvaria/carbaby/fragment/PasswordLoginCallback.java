/*
 * Receives the reply to the automatic login that RegisterPasswordFragment starts after a password
 * reset. onFailure parses the reply with LoginParser. Status "0" shows a failure toast and opens
 * the login screen. Status "1" stores the new password in the app-wide user bean, saves the
 * session and sets push tags. onSuccess only logs.
 */
package com.valvaria.carbaby.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.valvaria.carbaby.activity.App;
import com.valvaria.carbaby.activity.LoginActivity;
import com.valvaria.carbaby.bean.UserBean;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.parser.LoginParser;
import com.valvaria.carbaby.util.Logger;
import com.valvaria.carbaby.util.UserSession;

import com.alibaba.fastjson.JSONException;

class PasswordLoginCallback implements ResultCallback{
    final RegisterPasswordFragment fragment;
    PasswordLoginCallback(RegisterPasswordFragment fragment){this.fragment = fragment;}
    @Override
    public void onSuccess(String result) {
        Logger.debug(result);
    }

    @Override
    public void onFailure(String response) {
        Logger.info(response);
        try{
            Bundle loginBundle = LoginParser.parse(response);
            // A status other than "0" or "1" falls through with no toast and no navigation.
            if("0".equals(loginBundle.getString("status")))
            {
                Toast.makeText(App.getAppContext(),"登陆失败！",Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
                fragment.getActivity().startActivity(intent);
            }else if("1".equals(loginBundle.getString("status"))){

                // The bean is fetched, given the new password and set back, so it holds that
                // password before saveUserInfo and setPushTags run.
                UserBean userBean = App.getInstance().getUserBean();
                userBean.setUserPassword(fragment.password);
                App.getInstance().setUserBean(userBean);
                UserSession.saveUserInfo();
                UserSession.setPushTags();

                Toast.makeText(App.getAppContext(),"登陆成功！",Toast.LENGTH_SHORT).show();
            }
        }catch (JSONException e){
            // A reply LoginParser cannot parse is only printed; the user sees nothing.
            e.printStackTrace();
        }
    }
}
