package com.valvaria.carbaby.parser;

import android.os.Bundle;

import com.a.a.a_2;
import com.a.a.b_2;
import com.a.a.e;
import com.valvaria.carbaby.bean.ParkBean;

import java.util.ArrayList;

public class CarParkListParser {
    /**
     * Result keys: "lists" for status "1", "erroString" for "0", and "status" always.
     */
    public static Bundle parse(String carParkListjsonStr){
        Bundle bundle = new Bundle();
        
        e jsonObject = a_2.b(carParkListjsonStr);
        
        String status = jsonObject.g("status");
        
        if("1".equals(status)){
            b_2 jsonArray = jsonObject.e("carparkList");
            ArrayList<ParkBean> lists = new ArrayList<ParkBean>();
            for(int i=0;i<jsonArray.size();i++){
                //获取sellerBean
                ParkBean sellerBean = (ParkBean) a_2.a(jsonArray.a(i).g("cpSellerBean").toString(), ParkBean.class);
                lists.add(sellerBean);
            }
            bundle.putSerializable("lists", lists);
            
        }else if("0".equals(status)){
            bundle.putString("erroString", jsonObject.g("erroString"));
        }
        bundle.putString("status", status);
        return bundle;
    }
}
