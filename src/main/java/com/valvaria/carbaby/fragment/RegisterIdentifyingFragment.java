/*
 * Runs the verification-code step of registration or password recovery. It shows the phone number
 * from its arguments and requests a code as soon as the activity is ready. Send replies start the
 * resend countdown, the next-step button submits the typed code, and a successful check moves on
 * to the password step with the same number.
 */
package com.valvaria.carbaby.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * 输入验证码fragment
 * 
 */
public class RegisterIdentifyingFragment extends BaseFragment implements ResultCallback {

	/** 下一步 */
	private Button nextButton;
	/** 电话号码 */
	private TextView phoneText;

	/** fragment管理器 */
	private FragmentManager fragmentManager;
	/** 手机号码 */
	private String phoneNum;
	/** 定时任务 */
	ResendCountDownTimer countDownTimer;
	/** 重新发送验证码 */
	Button resendButton;
	/** 输入验证码的编辑框 */
	EditText codeEdit;
	/** http协议 */
	private RequestSender httpRequest;
	/** 相应的数据 */
	Bundle response;
	/** 注册流程控制按钮 */
	private TextView rightTitle;
	/** 进度条显示 */
	private ProgressBar progressBar;

	/**
	 * Inflates the code-entry layout and finds its views; progressBar and rightTitle belong to the
	 * host activity's layout, so they are looked up through getActivity().
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// 存放fm
		fragmentManager = this.getActivity().getSupportFragmentManager();
		// 填充view
		View view = inflater.inflate(R.layout.register_phone_identifying, container, false);
		// 获取控件
		codeEdit = (EditText) view.findViewById(R.id.editText_register_identifying);
		nextButton = (Button) view.findViewById(R.id.btn_next);
		resendButton = (Button) view.findViewById(R.id.button_register_identifying_resend);
		phoneText = (TextView) view.findViewById(R.id.tv_register_phone_number);
		// 获取父控件
		progressBar = (ProgressBar) getActivity().findViewById(R.id.pb_register);
		rightTitle = (TextView) getActivity().findViewById(R.id.tv_title_right);
		return view;
	}

	/**
	 * Runs after onCreateView, so the views exist. Expects a "phoneNum" argument, requests a code
	 * at once, then attaches the resend and next-step listeners.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// 获取焦点
		codeEdit.requestFocus();
		// 获取手机号
		phoneNum = this.getArguments().getString("phoneNum");
		phoneText.setText(phoneNum);
		// 发送验证码
		requestSendCode();
		// 设置获取验证码的点击事件
		resendButton.setOnClickListener(new ResendCodeClickListener(this));
		// 设置下一步监听事件
		nextButton.setOnClickListener(new NextStepClickListener(this));
	}

	/**
	 * Cancels a running countdown so it stops updating resendButton after the fragment is
	 * destroyed.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// 如果定时器存在，则关闭定时器
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}

	/**
	 * 请求发送验证码
	 */
	final void requestSendCode() {
		// 开始向后台发送请求
		httpRequest = new RequestSender(getActivity());
		// Each call builds a new RequestSender and keeps it in httpRequest.
		httpRequest.setUrl("http://203.0.113.10/cbbpro/userAction");
		Map<String, String> params = new HashMap<String, String>();
		// Action "action_forget_password" on the host intent selects the recovery variant with
		// flag 1; any other or missing action selects the registration variant.
		if("action_forget_password".equals(getActivity().getIntent().getStringExtra("action"))){
			params.put("type", "vCodeHandler2");// 忘记密码发送验证码接口 flag=1
			params.put("flag", "1");// 忘记密码注册标识
		}else{
			params.put("type", "vCodeHandler");// 注册时发送验证码接口
		}
		params.put("userPhone", phoneNum);
		// Replies go to SendCodeCallback, which starts the countdown, not to this fragment.
		httpRequest.send(params, new SendCodeCallback(this));
	}

	/**
	 * 请求校验验证码
	 */
	final void requestValidateCode() {
		// 开始向后台发送请求
		httpRequest = new RequestSender(getActivity());
		httpRequest.setUrl("http://203.0.113.10/cbbpro/userAction");
		Map<String, String> params = new HashMap<String, String>();
		params.put("type", "validateCode");// 验证
		params.put("userPhone", phoneNum);
		// The code is sent as typed, without the trim used by NextStepClickListener's emptiness
		// check.
		params.put("authCode", codeEdit.getText().toString());
		httpRequest.send(params, this);
	}

	@Override
	public void onSuccess(String data) {
		Logger.debug(data);
		showToast(data);
	}

	/**
	 * Handles the validation reply: status "0" toasts erroString, status "1" opens
	 * RegisterPasswordFragment, any other status does nothing, and a JSONException is only
	 * printed.
	 */
	@Override
	public void onFailure(String data) {
		Logger.info(data);
		try {
			response = TimeParser.parse(data);
			if ("0".equals(response.getString("status"))) {
				// 提示错误
				showToast(response.getString("erroString"));
			}
			if ("1".equals(response.getString("status"))) {
				// 开启任务
				FragmentTransaction transaction = fragmentManager.beginTransaction();
				RegisterPasswordFragment fragment = new RegisterPasswordFragment();

				// 设置参数
				Bundle args = new Bundle();
				args.putString("phoneNum", phoneNum);
				fragment.setArguments(args);

				// Replacing the fragment and adding the transaction to the back stack lets Back
				// return to this code step.
				transaction.replace(R.id.fragmentContent, fragment);
				transaction.addToBackStack("RegisterFragmentThree");
				transaction.commit();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Runs on each resume, including a return from the password step: hides the right title and
	 * sets progress to 66 for recovery or 50 for registration.
	 */
	@Override
	public void onResume() {
		super.onResume();
		rightTitle.setVisibility(View.GONE);
		if("action_forget_password".equals(getActivity().getIntent().getStringExtra("action"))){
			progressBar.setProgress(66);//进度条设置
		}else{
			progressBar.setProgress(50);//进度条设置
		}
	}
}
