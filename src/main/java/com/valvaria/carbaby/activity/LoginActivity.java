/*
 * Signs the user in by phone number and password and keeps a short history of accounts typed here.
 * onCreate binds the views, restores the history from the private file account.obj, prefills the
 * most recent account and feeds the history to the account field's drop-down. onDestroy writes the
 * history back with the current account moved to the end. Clicking login checks both fields, sends
 * the loginUser request and shows a loading dialog. The reply is parsed in onFailure, where status
 * "1" stores the typed password in the app's user bean, saves the session, opens the payment
 * screen when an order id is present and closes this screen.
 */
package com.valvaria.carbaby.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.bean.UserBean;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.parser.LoginParser;
import com.valvaria.carbaby.util.AppUtil;
import com.valvaria.carbaby.util.Logger;
import com.valvaria.carbaby.util.UserSession;
import com.valvaria.carbaby.util.ValidateUtil;
import com.valvaria.carbaby.widget.LoadingDialog;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.alibaba.fastjson.JSONException;

/**
 * 登录Activity
 */
public class LoginActivity extends BaseActivity implements TextWatcher, View.OnClickListener,
        ResultCallback {

    private RequestSender requestHelper;
    private String account;
    /**
     * Captured on each login click. Once the server accepts the login, the password is copied into
     * the user bean.
     */
    private String password;
    private LoadingDialog loadingDialog;
    private SharedPreferences preferences;
    private AutoCompleteTextView accountInput;
    private EditText passwordInput;
    private TextView registerView, forgetPasswordView;
    private Button loginButton;

    /**
     * Ordered oldest first and newest last, with at most five entries after onDestroy trims it. It
     * stays this empty list when account.obj cannot be read.
     */
    private ArrayList<String> accountHistory = new ArrayList<String>();
    /**
     * Parsed login reply. Only status and erroString are read from it here.
     */
    private Bundle response;

    private void loadAccountHistory() {
        ObjectInputStream reader = null;
        try {
            FileInputStream inputStream = openFileInput("account.obj");
            reader = new ObjectInputStream(inputStream);
            // 取得保存的登录账号
            accountHistory = (ArrayList<String>) reader.readObject();

            int itemCount = accountHistory.size();
            if (itemCount > 0) {
                // 默认填写上一次登录的用户帐号
                accountInput.setText(accountHistory.get(itemCount - 1));
                // Moves the cursor after the prefilled text.
                accountInput.setSelection(accountInput.getText().length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void bindViews() {
        accountInput = (AutoCompleteTextView) findViewById(R.id.et_login_account);
        passwordInput = (EditText) findViewById(R.id.et_login_password);
        loginButton = (Button) findViewById(R.id.btn_login);
        forgetPasswordView = (TextView) findViewById(R.id.tv_forget_password);
        registerView = (TextView) findViewById(R.id.tv_register);

        loginButton.setOnClickListener(this);
        registerView.setOnClickListener(this);
        forgetPasswordView.setOnClickListener(this);
    }

    /**
     * 执行登录操作
     */
    private void requestLogin() {
        // A new sender is made on every login attempt.
        requestHelper = new RequestSender(this);
        requestHelper.setUrl("http://203.0.113.10/app/userAction");
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", "loginUser");
        params.put("userPhone",
                accountInput.getText().toString());
        params.put("userPassword",
                passwordInput.getText().toString());
        params.put("appVersion", String.valueOf(AppUtil.getVersionCode(App.getAppContext())));
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        params.put("deviceCode", telephonyManager.getDeviceId());
        params.put("appFlag", "0");
        requestHelper.send(params, this);
    }

    @Override
    public void onSuccess(String response) {
        Logger.debug(response);
        showToast(response);
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void onFailure(String response) {
        Logger.info(response);
        try {
            this.response = LoginParser.parse(response);

            String status = this.response.getString("status");
            // Status "0" shows the server's message and "1" completes the login. Any other value
            // leaves the dialog open.
            if ("0".equals(status)) {
                loadingDialog.cancel();
                showToast(this.response.getString("erroString"));
            } else if ("1".equals(status)) {
                loadingDialog.cancel();
                App app = App.getInstance();
                UserBean user = app.getUserBean();
                // This is the password captured in onClick, not the current field text.
                user.setUserPassword(password);
                app.setUserBean(user);

                UserSession.saveUserInfo();
                UserSession.setPushTags();
                Logger.debug("orderId:"+user.getOrderId());
                // When the user has an order id, the payment screen is opened and receives that id
                // before this screen closes.
                if (!TextUtils.isEmpty(user.getOrderId())){
                    Intent intent=new Intent(this,PopPayMainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                 );
                    intent.putExtra("orderId",user.getOrderId());
                    startActivity(intent);
                }
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            loadingDialog.cancel();
            showToast(response);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The history is saved on destroy rather than after a successful login. As a result, the
        // last typed account is remembered even if the login failed or was never tried.
        String account = accountInput.getText().toString();
        // 删除已存在的Item
        accountHistory.remove(account);
        // 加入到最后一项
        accountHistory.add(account);
        // 最多保存5条记录
        if (accountHistory.size() > 5) {
            // With five saved accounts a to e and a new account f, the list grows to six and the
            // oldest, a, is dropped, leaving b to f. Re-entering an account already listed does
            // not grow the list, because it was removed first.
            accountHistory.remove(0);
        }

        ObjectOutputStream writer = null;
        try {
            // MODE_PRIVATE replaces the file's contents, so the file holds just the list written
            // last.
            FileOutputStream out = openFileOutput("account.obj", Context.MODE_PRIVATE);
            writer = new ObjectOutputStream(out);
            writer.writeObject(accountHistory);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);

        bindViews();
        // History is loaded before the text watcher is attached at the end of onCreate. Because of
        // that order, prefilling the account does not trigger afterTextChanged and clear the
        // password.
        loadAccountHistory();

        preferences = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);

        // AutoCompleteTextView设置历史输入
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, accountHistory);
        accountInput.setAdapter(adapter);
        accountInput.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any edit to the account, including picking a suggestion, empties the password. A
        // password typed for one account is therefore not kept after the account changes.
        passwordInput.setText("");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                account = accountInput.getText().toString();
                password = passwordInput.getText().toString();
                // Both fields are validated before any request is sent. The loading dialog is
                // created only on this path, right after the request is sent.
                if (ValidateUtil.isEmpty(account) || ValidateUtil.isEmpty(password)) {
                    showToast("账号或密码不能为空");
                } else {
                    requestLogin();
                    loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
                    loadingDialog.show();
                }
                break;
            case R.id.tv_register:
                openActivity(RegisterActivity.class);
                break;
            case R.id.tv_forget_password:
                // The registration screen is reused for password recovery, told apart by the
                // "action" extra.
                openActivityWithStringExtra(RegisterActivity.class, "action",
                        "action_forget_password");
                break;
            default:
                break;
        }
    }

}
