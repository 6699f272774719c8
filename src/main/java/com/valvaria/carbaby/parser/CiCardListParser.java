package com.valvaria.carbaby.parser;

import android.os.Bundle;

import com.a.a.a_2;
import com.a.a.b_2;
import com.a.a.e;
import com.valvaria.carbaby.bean.CiCardBean;

import java.util.ArrayList;

public class CiCardListParser {
    /**
     * The Bundle always holds "status". It holds "lists" only for "1" and "erroString" only for
     * "0". Any other status, including null, gives status alone.
     */
    public static Bundle parse(String ciCardListJsonStr) {
        Bundle bundle = new Bundle();

        e jsonObject = a_2.b(ciCardListJsonStr);

        String status = jsonObject.g("status");

        if ("1".equals(status)) {
            ArrayList<CiCardBean> lists = new ArrayList<CiCardBean>();
            b_2 jsonArray = jsonObject.e("ciCardList");
            for (int j = 0; j < jsonArray.size(); j++) {

                CiCardBean ciCardBean = (CiCardBean)a_2.a(jsonArray.get(j).toString(), CiCardBean.class);

                lists.add(ciCardBean);
            }
            // An empty ciCardList still stores an empty list under "lists".
            bundle.putSerializable("lists", lists);

        } else if ("0".equals(status)) {
            bundle.putString("erroString", jsonObject.g("erroString"));
        }
        bundle.putString("status", status);
        return bundle;
    }

}
