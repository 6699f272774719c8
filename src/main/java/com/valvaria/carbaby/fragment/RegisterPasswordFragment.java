/*
 * Password step shared by registration and password reset, told apart by an "action" extra of
 * "action_forget_password" on the host activity. PasswordNextClickListener validates the input. In
 * the reset flow, submitNewPassword posts an updatePass request. onFailure handles the reply and,
 * on status "1", logs in and opens the main screen. In registration the listener uses the static
 * fragmentManager, set in onCreateView, to push the car-binding step.
 */
package com.valvaria.carbaby.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.activity.MainActivity;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.parser.TimeParser;
import com.valvaria.carbaby.util.Logger;
import com.valvaria.carbaby.util.UserSession;

import java.util.HashMap;
import java.util.Map;

import com.alibaba.fastjson.JSONException;

public class RegisterPasswordFragment extends BaseFragment implements ResultCallback {
    private Button nextButton;
    private ProgressBar progressBar;
    EditText passwordEdit;
    EditText confirmEdit;
    String phone;
    String password;
    String confirmPassword;
    /**
     * Static and reassigned on each onCreateView, so it refers to the manager of the most recently
     * created instance's activity.
     */
    static FragmentManager fragmentManager;
    private Bundle response;
    private RequestSender requestSender;
    private TextView titleRight;

    /**
     * Expects phone from the arguments, and password already trimmed and validated by
     * PasswordNextClickListener.
     */
    final void submitNewPassword(){
        requestSender = new RequestSender(getActivity());
        requestSender.setUrl("http://203.0.113.10/cbbpro/userAction");
        Map<String,String> params = new HashMap<String, String>();
        params.put("type","updatePass");
        params.put("userPhone", phone);
        params.put("userPassword", password);
        requestSender.send(params, this);
    }

    @Override
    public void onSuccess(String result) {
        Logger.debug(result);
        showToast(result);
    }

    @Override
    public void onFailure(String reply) {
        try{
            response = TimeParser.parse(reply);
            // Status "0" shows the server's erroString; a status that is neither "0" nor "1" does
            // nothing.
            if("0".equals(response.getString("status"))){showToast(response.getString("erroString"));}
            if("1".equals(response.getString("status"))){
                Toast.makeText(getActivity(),"密码修改成功！",Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getActivity(), MainActivity.class);
                // Logs in with the new password through PasswordLoginCallback; the main screen
                // starts whatever that login returns.
                UserSession.login(phone,password,new PasswordLoginCallback(this));
                startActivity(intent);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        passwordEdit.requestFocus();

        // getArguments() must be non-null here, or this line throws.
        phone = getArguments().getString("phoneNum");

        nextButton.setOnClickListener(new PasswordNextClickListener(this));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentManager = getActivity().getSupportFragmentManager();
        View view = inflater.inflate(R.layout.register_password,container,false);

        passwordEdit = (EditText)view.findViewById(R.id.editText_register_password_first);
        confirmEdit = (EditText)view.findViewById(R.id.editText_register_password_confirm);
        nextButton = (Button)view.findViewById(R.id.btn_register);

        progressBar = (ProgressBar)getActivity().findViewById(R.id.pb_register);
        titleRight = (TextView)getActivity().findViewById(R.id.tv_title_right);

        SpannableString passwordHint = new SpannableString("密码(6到16位必须包含英文和数字)");
        SpannableString confirmHint = new SpannableString("确认密码");
        // One 15dp span (true selects dip units) covers each whole hint, so the hint text is
        // smaller while the typed text keeps its size.
        AbsoluteSizeSpan hintSize = new AbsoluteSizeSpan(15,true);
        passwordHint.setSpan(hintSize, 0, passwordHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        confirmHint.setSpan(hintSize, 0, confirmHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        passwordEdit.setHint(new SpannedString(passwordHint));
        confirmEdit.setHint(new SpannedString(confirmHint));

        // Reset ends on this step, so the button reads as confirm. Registration continues to
        // another step, so it reads as next.
        if("action_forget_password".equals(getActivity().getIntent().getStringExtra("action"))){
            nextButton.setText("确认");
        }
        else{
            nextButton.setText("下一步");
        }

        return view;
    }

    @Override
    public void onResume(){
        super.onResume();
        // Hides the skip control that the car-binding step shows, for example when the user comes
        // back here with Back.
        titleRight.setVisibility(View.GONE);
        // Progress is 100 in the reset flow, where this is the last step, and 75 in registration,
        // where the car step follows at 100.
        if("action_forget_password".equals(getActivity().getIntent().getStringExtra("action"))){
            progressBar.setProgress(100);
        }
        else{
            progressBar.setProgress(75);
        }
    }
}
