/*
 * Shows a feedback form with a send action in the title bar and posts the typed text, with the
 * stored user id, as an addFeedBack request. Views and the request sender are set up in onCreate,
 * while the back and send click listeners are attached in onResume, so they are rebound each time
 * the screen returns. The server reply arrives through the ResultCallback methods: onFailure
 * parses it as JSON and treats status "1" as delivered, clearing the input, while onSuccess only
 * logs and toasts the raw reply.
 */
package com.valvaria.carbaby.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valvaria.carbaby.R;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈Activity
 */
public class FeedBackActivity extends BaseActivity implements ResultCallback {
    private ImageButton backButton;
    private TextView rightTitleView, titleView;

    EditText feedbackInput;
    private RequestSender requestHelper;
    /**
     * Text sent by submitFeedback. It is package-private so other classes in this package can set
     * it. It must hold the message before submitFeedback runs, because that method reads this
     * field and not the input view.
     */
    String content;

    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        backButton = (ImageButton) findViewById(R.id.ib_title_back);
        rightTitleView = (TextView) findViewById(R.id.tv_title_right);
        titleView = (TextView) this.findViewById(R.id.tv_title);
        feedbackInput = (EditText) findViewById(R.id.et_feedback);
        // Source of userId in submitFeedback. If the key is absent, an empty string is sent.
        preferences = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        requestHelper = new RequestSender(this);

        rightTitleView.setVisibility(View.VISIBLE);
        rightTitleView.setText("发送");
        titleView.setText("意见反馈");
    }

    @Override
    protected void onResume() {
        super.onResume();
        backButton.setOnClickListener(new FeedBackCloseListener(this));
        rightTitleView.setOnClickListener(new FeedBackSubmitListener(this));
    }

    /**
     * 提交意见反馈
     */
    final void submitFeedback() {
        requestHelper.setUrl("http://203.0.113.10/app/systemAction");
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", "addFeedBack");
        params.put("userId", preferences.getString("userId", ""));
        params.put("content", content);
        requestHelper.send(params, this);
    }

    @Override
    public void onSuccess(String response) {
        Logger.debug(response);
        showToast(response);
    }

    @Override
    public void onFailure(String response) {
        Logger.info(response);
        String status=JSON.parseObject(response).getString("status");
        // Status "1" clears the input so the same text is not sent again. Any other value,
        // including no status at all, shows the retry toast.
        if ("1".equals(status)) {
            showToast("意见已反馈");
            feedbackInput.setText("");
        } else {
            showToast("发送失败，请稍后重试！");
        }
    }

}
