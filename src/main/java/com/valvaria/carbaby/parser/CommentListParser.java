package com.valvaria.carbaby.parser;

import android.os.Bundle;

import com.a.a.a_2;
import com.a.a.b_2;
import com.a.a.e;
import com.valvaria.carbaby.bean.CommentBean;

import java.util.ArrayList;

public class CommentListParser {
    /**
     * Result keys: "lists" for status "1", "erroString" for "0", and "status" always.
     */
    public static Bundle parse(String commentListJsonStr) {
        Bundle bundle = new Bundle();

        e jsonObject = a_2.b(commentListJsonStr);

        String status = jsonObject.g("status");

        if ("1".equals(status)) {
            ArrayList<CommentBean> lists = new ArrayList<CommentBean>();
            // commentList is read with g and passed to b_2.c, unlike the other list parsers, which
            // call e on the top-level object.
            b_2 jsonArray = b_2.c(jsonObject.g("commentList"));
            for (int j = 0; j < jsonArray.size(); j++) {

                CommentBean parkBean = (CommentBean)a_2.a(jsonArray.get(j).toString(), CommentBean.class);
                // Each element is turned into a string a second time to reach its userBean. The
                // head image and nickname are then copied onto the comment.
                e userBeanO = e.b(e.b(jsonArray.get(j).toString()).g("userBean"));
                parkBean.setUserHeadImg(userBeanO.g("userHeadImg"));
                parkBean.setUserNickName(userBeanO.g("userNickName"));
                lists.add(parkBean);
            }
            bundle.putSerializable("lists", lists);

        } else if ("0".equals(status)) {
            bundle.putString("erroString", jsonObject.g("erroString"));
        }
        bundle.putString("status", status);
        return bundle;
    }

}
