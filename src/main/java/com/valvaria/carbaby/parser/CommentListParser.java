/*
 * Parses a comment list response into a Bundle holding "status", plus "lists" of CommentBean on
 * status "1" or erroString on "0". Each comment also takes the author's head image and nickname
 * from its nested userBean.
 */
package com.valvaria.carbaby.parser;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valvaria.carbaby.bean.CommentBean;

import java.util.ArrayList;

public class CommentListParser {
    public static Bundle parse(String commentListJsonStr) {
        Bundle bundle = new Bundle();

        JSONObject jsonObject = JSON.parseObject(commentListJsonStr);

        String status = jsonObject.getString("status");

        if ("1".equals(status)) {
            ArrayList<CommentBean> lists = new ArrayList<CommentBean>();
            // commentList is read with getString and passed to JSONArray.parseArray, unlike the other list
            // parsers, which call getJSONArray on the top-level object.
            JSONArray jsonArray = JSONArray.parseArray(jsonObject.getString("commentList"));
            for (int j = 0; j < jsonArray.size(); j++) {

                // Each element is parsed twice: once into CommentBean for its own fields, then
                // again as a generic object to reach the nested userBean string.
                CommentBean commentBean = JSON.parseObject(jsonArray.get(j).toString(), CommentBean.class);
                JSONObject userBean = JSONObject.parseObject(JSONObject.parseObject(jsonArray.get(j).toString()).getString("userBean"));
                // Only the head image and nickname are copied from userBean; its other keys are
                // ignored.
                commentBean.setUserHeadImg(userBean.getString("userHeadImg"));
                commentBean.setUserNickName(userBean.getString("userNickName"));
                lists.add(commentBean);
            }
            bundle.putSerializable("lists", lists);

        } else if ("0".equals(status)) {
            bundle.putString("erroString", jsonObject.getString("erroString"));
        }
        bundle.putString("status", status);
        return bundle;
    }

}
