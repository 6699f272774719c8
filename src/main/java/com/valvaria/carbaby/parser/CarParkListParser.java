/*
 * Turns a car park list response into a Bundle. Status "1" yields an ArrayList of ParkBean under
 * "lists", and status "0" copies the server's erroString. The raw status is added last so callers
 * can branch on it. Any other status leaves only the status entry.
 */
package com.valvaria.carbaby.parser;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valvaria.carbaby.bean.ParkBean;

import java.util.ArrayList;

public class CarParkListParser {
    public static Bundle parse(String carParkListjsonStr){
        Bundle bundle = new Bundle();
        
        JSONObject jsonObject = JSON.parseObject(carParkListjsonStr);
        
        String status = jsonObject.getString("status");
        
        if("1".equals(status)){
            JSONArray jsonArray = jsonObject.getJSONArray("carparkList");
            ArrayList<ParkBean> lists = new ArrayList<ParkBean>();
            // Each element keeps its seller inside a cpSellerBean string, which is parsed on its
            // own into ParkBean; the element's other fields are dropped.
            for(int i=0;i<jsonArray.size();i++){
                //获取sellerBean
                ParkBean sellerBean = JSON.parseObject(jsonArray.getJSONObject(i).getString("cpSellerBean"), ParkBean.class);
                lists.add(sellerBean);
            }
            bundle.putSerializable("lists", lists);
            
        }else if("0".equals(status)){
            bundle.putString("erroString", jsonObject.getString("erroString"));
        }
        bundle.putString("status", status);
        return bundle;
    }
}
