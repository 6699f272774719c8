/*
 * Parses a ci card list response: status "1" gives an ArrayList of CiCardBean under "lists",
 * status "0" gives erroString, and the status string is always added.
 */
package com.valvaria.carbaby.parser;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valvaria.carbaby.bean.CiCardBean;

import java.util.ArrayList;

public class CiCardListParser {
    public static Bundle parse(String ciCardListJsonStr) {
        Bundle bundle = new Bundle();

        JSONObject jsonObject = JSON.parseObject(ciCardListJsonStr);

        String status = jsonObject.getString("status");

        if ("1".equals(status)) {
            ArrayList<CiCardBean> lists = new ArrayList<CiCardBean>();
            JSONArray jsonArray = jsonObject.getJSONArray("ciCardList");
            for (int j = 0; j < jsonArray.size(); j++) {

                // get(j).toString() serialises the element back to text so fastjson can bind it to
                // CiCardBean; the list keeps server order.
                CiCardBean ciCardBean = JSON.parseObject(jsonArray.get(j).toString(), CiCardBean.class);

                lists.add(ciCardBean);
            }
            bundle.putSerializable("lists", lists);

        } else if ("0".equals(status)) {
            bundle.putString("erroString", jsonObject.getString("erroString"));
        }
        bundle.putString("status", status);
        return bundle;
    }

}
