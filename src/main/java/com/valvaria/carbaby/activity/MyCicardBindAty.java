/*
 * Binds a wash card to the signed-in user. btnOk rejects an empty card number; otherwise it sends
 * a "bdingWashCarCard" request with the typed number and the stored userId, then shows a loading
 * dialog. onFailure parses the JSON status of the reply and closes the dialog. It then either
 * opens a confirmation dialog that reports the added wash count or shows the server's error as a
 * toast.
 */
package com.valvaria.carbaby.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valvaria.carbaby.R;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.DialogUtils;
import com.valvaria.carbaby.util.Logger;
import com.valvaria.carbaby.util.PrefsUtil;
import com.valvaria.carbaby.widget.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class MyCicardBindAty extends BaseActivity implements ResultCallback {

	@InjectView(R.id.tv_title)
	TextView titleName;
	@InjectView(R.id.ib_title_back)
	ImageButton ibBack;
	@InjectView(R.id.et_cicard_number)
	EditText etCiCardNumber;
	private LoadingDialog loadingDialog;// 加载等待框

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_cicard);
		ButterKnife.inject(this);
		titleName.setText("绑定车宝宝洗车卡");
	}

	@OnClick(R.id.ib_title_back)
	public void back() {
		finish();
	}

	@OnClick(R.id.btn_bind_card)
	public void btnOk() {
		// Emptiness is checked on the untrimmed text, so a number made only of spaces passes and
		// is sent as typed.
		if (TextUtils.isEmpty(etCiCardNumber.getText().toString())) {
			showToast("请输入洗车卡卡号");
		} else {
			bindCard();
			// Each tap creates a new dialog and replaces the field, so the reply handlers cancel
			// only the latest one.
			loadingDialog = new LoadingDialog(MyCicardBindAty.this,
					R.style.LoadingDialog);
			loadingDialog.show();
		}
	}

	/**
	 * 绑定车宝宝洗车卡
	 */
	private void bindCard() {
		RequestSender requestSender = new RequestSender(MyCicardBindAty.this);
		requestSender.setUrl("http://203.0.113.10/cbbpro/userAction");
		Map<String, String> params = new HashMap<String, String>();
		params.put("type", "bdingWashCarCard");
		params.put("cardNumId", etCiCardNumber.getText().toString());
		// userId comes from PrefsUtil rather than from a SharedPreferences field held by this
		// class.
		params.put("userId", PrefsUtil.getString("userId"));
		requestSender.send(params, MyCicardBindAty.this);
	}

	@Override
	public void onSuccess(String result) {
		Logger.debug(result);
		this.showToast(result);
		// The null check covers a reply that arrives when no dialog has been created.
		if (loadingDialog != null) {
			loadingDialog.cancel();
		}
	}

	@Override
	public void onFailure(String reply) {
		Logger.info(reply);
		JSONObject json = JSON.parseObject(reply);
		String status = json.getString("status");
		// Read before the status check, so it is null when the key is absent, as on a reply that
		// carries only an error.
		String ciCardNumber = json.getString("ciShu");
		if ("1".equals(status)) {
			loadingDialog.cancel();
			// The listener receives this activity and the added count; e.g. a "ciShu" of "10" puts
			// 10 into the message.
			DialogUtils.showConfirmDialog(
					this,
					"您的卡绑定成功，您的洗车卡增加" + ciCardNumber + "次洗车次数，去我的洗车卡里查看！",
					"去查看", false, new BindSuccessDialogListener(
							MyCicardBindAty.this, ciCardNumber));
		} else if ("0".equals(status)) {
			loadingDialog.cancel();
			// The server's text under "erroString" is shown as is; a status other than "1" or "0"
			// leaves the dialog open.
			String message = json.getString("erroString");
			this.showToast(message);

		}
	}
}
