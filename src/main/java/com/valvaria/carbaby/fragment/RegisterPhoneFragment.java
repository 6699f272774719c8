/*
 * First step of both registration and password reset: the user enters a phone number,
 * PhoneNextClickListener validates it, and requestVerificationCode posts a code request. onFailure
 * parses the reply. Status "1" replaces this fragment with RegisterIdentifyingFragment and passes
 * it the phone number; status "0" shows the server's error. In the reset flow, signalled by the
 * activity's action extra, the terms checkbox and link are hidden and a different request type is
 * sent.
 */
package com.valvaria.carbaby.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.parser.TimeParser;
import com.valvaria.carbaby.util.Logger;

import java.util.HashMap;
import java.util.Map;

import com.alibaba.fastjson.JSONException;

public class RegisterPhoneFragment extends BaseFragment implements ResultCallback{

    private Button nextButton;
    CheckBox agreeCheck;
    private TextView termText;
    private ProgressBar progressBar;
    EditText phoneEdit;
    private Bundle response;
    String phone;
    private FragmentManager fragmentManager;
    private TextView titleRight;

    final void requestVerificationCode(){
        RequestSender requestSender = new RequestSender(getActivity());
        // This request calls setShouldCache(false); the requests in the other fragments do not.
        requestSender.setShouldCache(false);
        requestSender.setUrl("http://203.0.113.10/cbbpro/userAction");
        Map<String,String> params = new HashMap<String, String>();
        // The reset flow sends type vCodeHandler2 with flag "1"; registration sends vCodeHandler
        // with no flag.
        if("action_forget_password".equals(getActivity().getIntent().getStringExtra("action"))){
            params.put("type","vCodeHandler2");
            params.put("flag","1");
        }
        else{
            params.put("type","vCodeHandler");
        }

        params.put("userPhone", phone);
        requestSender.send(params, this);
    }

    @Override
    public void onSuccess(String result) {
        Logger.debug(result);
        showToast(result);
    }

    @Override
    public void onFailure(String reply) {
        Logger.info(reply);
        try{
            response = TimeParser.parse(reply);
            if("0".equals(response.getString("status"))){
                showToast(response.getString("erroString"));
            }else if("1".equals(response.getString("status"))){
                // fragmentManager was set in onCreateView; the back-stack entry lets Back return
                // to the phone step.
                FragmentTransaction ft = fragmentManager.beginTransaction();
                RegisterIdentifyingFragment fragment = new RegisterIdentifyingFragment();
                Bundle args = new Bundle();
                args.putString("phoneNum", phone);
                fragment.setArguments(args);
                ft.replace(R.id.fragmentContent, fragment);
                ft.addToBackStack("RegisterFragmentTwo");
                ft.commit();
            }
        }catch (JSONException e){
            // An unparsable reply is also shown to the user as raw text, unlike in the other
            // fragments.
            e.printStackTrace();
            showToast(reply);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        phoneEdit.requestFocus();

        nextButton.setOnClickListener(new PhoneNextClickListener(this));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        fragmentManager = getActivity().getSupportFragmentManager();
        View view = inflater.inflate(R.layout.register_phone_num,container,false);
        phoneEdit = (EditText)view.findViewById(R.id.editText_register_phonenum);
        nextButton = (Button)view.findViewById(R.id.btnNext);
        agreeCheck = (CheckBox)view.findViewById(R.id.check_agree);
        termText = (TextView)view.findViewById(R.id.service_term);

        progressBar = (ProgressBar)getActivity().findViewById(R.id.pb_register);
        titleRight = (TextView)getActivity().findViewById(R.id.tv_title_right);

        // Terms do not apply to password reset, so the checkbox and its link are hidden;
        // PhoneNextClickListener skips the agreement check in the same case.
        if("action_forget_password".equals(getActivity().getIntent().getStringExtra("action"))){
            agreeCheck.setVisibility(View.GONE);
            termText.setVisibility(View.GONE);
        }

        termText.setOnClickListener(new TermOfServiceClickListener(this));

        return view;
    }

    @Override
    public void onResume(){
        super.onResume();
        titleRight.setVisibility(View.GONE);
        // Progress starts at 33 in the reset flow and at 25 in registration. Those sequences end
        // at 100 on the password step and on the car step respectively.
        if("action_forget_password".equals(getActivity().getIntent().getStringExtra("action"))){
            progressBar.setProgress(33);
        }
        else{
            progressBar.setProgress(25);
        }
    }
}
