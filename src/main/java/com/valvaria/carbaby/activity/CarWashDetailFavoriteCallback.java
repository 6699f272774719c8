/*
 * Network callback for the favorite request on the car wash detail screen. onSuccess only logs the
 * raw response. onFailure parses the reply as JSON and branches on its status field. For "1" it
 * shows succString and switches favoriteButton to the checked icon; for "0" it shows erroString.
 */
package com.valvaria.carbaby.activity;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;

class CarWashDetailFavoriteCallback
        implements ResultCallback
{
    private final CarWashDetailAty activity;

    CarWashDetailFavoriteCallback(CarWashDetailAty activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseString)
    {
        Logger.debug(responseString);
    }

    @Override
    public void onFailure(String reply)
    {
        Logger.info(reply);
        com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSON.parseObject(reply);
        // A status other than "1" or "0", including a missing one, matches neither branch, so the
        // reply is only logged and the UI is left unchanged.
        String status = json.getString("status");

        // "1": added to favorites, "0": server reported an error
        if ("1".equals(status))
        {
            activity.showToast(json.getString("succString"));
            activity.favoriteButton.setImageResource(R.mipmap.ic_favorite_checked);
        }
        else if ("0".equals(status))
            activity.showToast(json.getString("erroString"));
    }
}
