/*
 * Shows one favourite car as a form that either adds a new car or views and then edits an existing
 * one, chosen by the "action" extra. The editing flag held by App switches the title-bar button
 * between entering edit mode and saving, and the photo and model controls respond only while the
 * flag is set. A new photo goes from a chooser dialog to a camera or album result, then through a
 * 2:1 crop into a shared temp file, and is then decoded, recompressed and Base64-encoded into
 * imageData. The model picker returns brand and model names, and saveCarInfo posts these with the
 * typed fields and imageData; the JSON reply is parsed in onFailure.
 */
package com.valvaria.carbaby.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.bean.CarBean;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.storage.StoragePaths;
import com.valvaria.carbaby.util.Base64;
import com.valvaria.carbaby.util.Logger;
import com.valvaria.carbaby.util.ValidateUtil;
import com.valvaria.carbaby.widget.alertdialog.linebtn.AlertDialogBtn;
import com.valvaria.carbaby.widget.alertdialog.linebtn.AlertDialogBtnStyle;
import com.valvaria.carbaby.widget.alertdialog.linebtn.AlertDialogButtonLine;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyLoveCarDetailAty extends BaseActivity
		implements View.OnClickListener, ResultCallback {
	private ImageButton backButton;
	private TextView rightText, titleText;
	private EditText modelEdit, ageEdit, numberEdit, nicknameEdit;
	private ImageView logoView, takePhotoView, modelView;
	private RelativeLayout takePhotoLayout;
	private Bitmap bitmap;
	private Uri imageUri;
	/**
	 * Base64 JPEG of the cropped photo; it stays empty when no new photo was chosen, so an empty
	 * favCarImg is posted.
	 */
	private String imageData = "";
	private String action;
	private SharedPreferences prefs;
	private RequestSender requester;
	/**
	 * Set only in edit mode and sent only with an update request.
	 */
	private int carId;
	private final int mode = 1;
	/**
	 * Brand and model are kept apart from modelEdit, which shows them joined by two spaces; these
	 * fields, not the text box, are what gets saved.
	 */
	private String brandName = "";
	private String modelName = "";
	AlertDialogButtonLine photoDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_my_lovecar); 
		initViews();
		bindListeners();
		action = getIntent().getStringExtra("action");
		if ("action_add_lovecar".equals(action)) {
			// Set after initViews, which clears the flag, so add mode starts directly in editing
			// with the photo area shown.
			App.getInstance().setEditing(true);
 			rightText.setText("保存");
			titleText.setText("添加爱车");
			takePhotoLayout.setVisibility(View.VISIBLE); 
			setEditable(true);
		} else {
			// 编辑资料

			App.getInstance().setEditing(false);
 			rightText.setText("编辑");
			titleText.setText("爱车资料");
			// The edit path requires a CarBean under "carbean"; its id becomes carId for the later
			// update request.
			CarBean info = (CarBean) getIntent()
					.getSerializableExtra("carbean");

			carId  = info.getFavCarId();
			nicknameEdit.setText(info.getFavCarNickName());
			modelName = info.getFavCarModel();
            brandName = info.getFavCarBrandName();
			modelEdit.setText(brandName+"  "+modelName);
			ageEdit.setText(info.getFavCarAge()); 
			numberEdit.setText(info.getFavCarNumber());
			ImageLoader.getInstance().displayImage(info.getFavCarImg(),
					logoView);
			setEditable(false);
		}

		// 图片布局位置
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// The logo is half as tall as the screen is wide, which matches the 2:1 crop; a
		// 1080-pixel-wide screen gives a 540-pixel-high image.
		LayoutParams parms = new LayoutParams(LayoutParams.FILL_PARENT,
				dm.widthPixels / 2);
		logoView.setLayoutParams(parms);

	}

	/**
	 * Decodes at a quarter of the width and height, so a 1600x800 crop comes back at about
	 * 400x200. Returns null if the stream cannot be opened or decoded, and try-with-resources
	 * closes the stream in either case.
	 */
	private Bitmap decodeBitmap(Uri uri) {
		// How much to reduce the original image.. Make it a power of 2.
		final int SAMPLE_SIZE = 4;
		Bitmap b = null;
		try (InputStream in = getContentResolver().openInputStream(uri)) {
			BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
			sampleOptions.inSampleSize = SAMPLE_SIZE;
			b = BitmapFactory.decodeStream(in, null, sampleOptions);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return b;
	}

	/**
	 * Reads the crop from the temp file rather than from the intent, because cropImage asks for
	 * return-data false; the extras are only checked for presence. After a successful decode the
	 * bitmap is shown, recompressed as JPEG at quality 90 and Base64-encoded into imageData.
	 */
	private void loadCroppedImage(Intent data) {
		Bundle extras = data.getExtras();
		if (extras != null) {
			File file = new File(StoragePaths.tempDir
					+ StoragePaths.carImageFile);
			Uri uri = Uri.fromFile(file);
			bitmap = decodeBitmap(uri) ;
			if (bitmap != null) {
				logoView.setImageBitmap(bitmap);
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
				byte[] bis = stream.toByteArray();
				imageData = new String(Base64.encode(bis));
			}
		}
	}

	/**
	 * modelEdit is never enabled here; the model changes only through modelView, whose
	 * clickability follows editable. Each cursor is moved to the end of its text.
	 */
	private void setEditable(boolean editable) {
		nicknameEdit.setEnabled(editable);
		ageEdit.setEnabled(editable);
		numberEdit.setEnabled(editable); 
		nicknameEdit.setSelection(nicknameEdit.getText().length());
		modelEdit.setSelection(modelEdit.getText().length());
		ageEdit.setSelection(ageEdit.getText().length());
		numberEdit.setSelection(numberEdit.getText().length());
		 modelView.setClickable(editable);
	}

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.ib_title_back);
		rightText = (TextView) findViewById(R.id.tv_title_right);
		titleText = (TextView) findViewById(R.id.tv_title);
		nicknameEdit = (EditText) findViewById(R.id.et_car_nickname);
		modelEdit = (EditText) findViewById(R.id.et_car_model);
		ageEdit = (EditText) findViewById(R.id.et_car_age);
		numberEdit = (EditText) findViewById(R.id.et_car_number);
		logoView = (ImageView) findViewById(R.id.iv_car_logo);
		takePhotoView = (ImageView) findViewById(R.id.iv_take_photo);
		modelView = (ImageView) findViewById(R.id.iv_car_model);
		takePhotoLayout = (RelativeLayout) findViewById(R.id.layout_take_photo); 
		rightText.setVisibility(View.VISIBLE);
		prefs = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		requester = new RequestSender(this);
		// Clears the shared editing flag; onCreate sets it afterwards in add mode.
		App.getInstance().setEditing(false);

	}

	private void bindListeners() {
		rightText.setOnClickListener(this);
		backButton.setOnClickListener(this);
		takePhotoView.setOnClickListener(this);
		modelView.setOnClickListener(this); 
	}

	private void saveCarInfo() {
		requester.setUrl("http://203.0.113.10/cbbpro/userAction");
		Map<String, String> params = new HashMap<String, String>();
		params.put("favCarUserId", prefs.getString("userId", ""));// 用户ID
		// Updates carry favCarId and adds do not, so carId's default of 0 is never sent for a new
		// car.
		if (!"action_add_lovecar".equals(action)) { 
			params.put("type", "updateMyLoveCar");// 类型
			params.put("favCarId", String.valueOf(carId)); 
		} else {
			params.put("type", "addMyLoveCar");// 类型 
		} 
		params.put("favCarBrandName", brandName);// 品牌
		params.put("favCarModel", modelName);// 车型
		params.put("favCarAge", ageEdit.getText().toString().trim());// 年代
		params.put("favCarNumber", numberEdit.getText().toString().trim());// 车牌号
		params.put("favCarNickName", nicknameEdit.getText().toString().trim());// 爱车昵称
		params.put("favCarImg", imageData);// 图片

		requester.send(params, this);

	}

	/**
	 * A new dialog is built on every photo tap and replaces photoDialog, which the two listeners
	 * read back through dialog().
	 */
	private void createPhotoDialog() {
		List<AlertDialogBtn> btns = new ArrayList<AlertDialogBtn>();
		btns.add(new AlertDialogBtn("拍照", AlertDialogBtnStyle.NORMAL,
				new TakePhotoListener(this)));
		btns.add(new AlertDialogBtn("从手机相册选择", AlertDialogBtnStyle.NORMAL,
				new PickPhotoListener(this))); 
		photoDialog = new AlertDialogButtonLine(this, btns, null); 
	}

	private void showPhotoDialog() {
		// The temp directory is created before the dialog opens so the camera and crop outputs
		// have somewhere to be written.
		File dir = new File(StoragePaths.tempDir);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		photoDialog.show();
	}

	/**
	 * Starts the system crop activity with a 2:1 box scaled to w by h. It writes a JPEG into the
	 * same temp file the camera path reads and returns with request code 5.
	 */
	public void cropImage(Uri uri, int w, int h) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 2);
		intent.putExtra("aspectY", 1);

		intent.putExtra("outputX", w);
		intent.putExtra("outputY", h);
		intent.putExtra("scale", true);
		intent.putExtra(
				MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(new File(StoragePaths.tempDir
						+ StoragePaths.carImageFile)));
		intent.putExtra("return-data", false);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true); // no face detection
		intent.putExtra("scale", true);
		intent.putExtra("scaleUpIfNeeded", true);
		startActivityForResult(intent, 5);
	}

	/**
	 * Shows the raw response and cancels the photo dialog if one was built.
	 */
	@Override
	public void onSuccess(String response) {
		Logger.debug(response);
		showToast(response);
		if(photoDialog != null){
			photoDialog.cancel();
		}	
		
	}

	@Override
	public void onFailure(String response) {
		Logger.info(response);
		// The reply carries a status: "1" means saved, "0" brings a message under erroString, and
		// any other value does nothing.
		com.alibaba.fastjson.JSONObject result = com.alibaba.fastjson.JSON.parseObject(response);
		String status = result.getString("status");

		if ("1".equals(status)) {
			showToast("保存成功");
			// A save puts the form back into view mode and hides the photo area.
			setEditable(false);
			App.getInstance().setEditing(false);
			rightText.setText("编辑");
			takePhotoLayout.setVisibility(View.GONE);
		} else if ("0".equals(status)) {
			showToast(result.getString("erroString"));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Any result that is not RESULT_OK, such as a cancelled crop, is ignored and leaves
		// imageData unchanged.
		if (resultCode == RESULT_OK)
			switch (requestCode) {
			// Request 3 brings an image URI in the result's data, which is cropped to 1600x800.
			case 3:
				if (data != null) {
					imageUri = data.getData();
					cropImage(imageUri, 1600, 800);
				}
				break;
			// Request 4 brings no URI, so the picture is taken from the shared temp file.
			case 4:
				File picture = new File(StoragePaths.tempDir
						+ StoragePaths.carImageFile);
				imageUri = Uri.fromFile(picture);
				cropImage(imageUri, 1600, 800);
				break;
			case 5:
				if (data != null) {
					loadCroppedImage(data);
				}
				break;
			// Request 100 comes from ListCarBrand, started by the model button, and needs extras
			// holding brand_name and model_name.
			case 100: {
			    Bundle result = data.getExtras();  
				brandName = result.getString("brand_name");
				modelName = result.getString("model_name");
				modelEdit.setText(brandName+"  "+modelName);  
				break;
				}
			default:
				break;
			}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_title_right:
			// The first tap enters editing. While editing, the same button saves, but only once
			// the plate number is non-empty and passes ValidateUtil.isCarNumber.
			if (!App.getInstance().isEditing()) {
				App.getInstance().setEditing(true);
				rightText.setText("保存");
				setEditable(true);  
				takePhotoLayout.setVisibility(View.VISIBLE);
			} else {
				if (TextUtils.isEmpty(numberEdit.getText().toString().trim())) {
					showToast("车牌号不能为空");
				} else if (ValidateUtil.isCarNumber(numberEdit.getText().toString()
						.trim())) {
					saveCarInfo();
				} else {
					showToast("车牌号格式不正确");
				} 
			}
			break;

		case R.id.iv_take_photo:
			// Photo and model taps are ignored unless editing.
			if (App.getInstance().isEditing()) {
				createPhotoDialog();
				showPhotoDialog();
			}
			break;

		case R.id.iv_car_model:
			if (App.getInstance().isEditing()) {
				Intent it = new Intent(); 
				it.setClass(this, ListCarBrand.class);		
				startActivityForResult(it, 100);  }
			break;

		case R.id.ib_title_back:
			finish();
			break;

		default: 
		}
	}
 
	

	/** The camera for the car photo, into its own temp file. */
	static class TakePhotoListener extends MyInfoActivity.AvatarCameraListener {

		/**
		 * Passes the car image file name, which is the same name that request 4 and the crop use
		 * inside StoragePaths.tempDir.
		 */
		TakePhotoListener(MyLoveCarDetailAty activity) {
			super(activity, StoragePaths.carImageFile);
		}

		@Override
		AlertDialogButtonLine dialog() {
			return ((MyLoveCarDetailAty) activity).photoDialog;
		}
	}

	/** The album for the car photo. */
	static class PickPhotoListener extends MyInfoActivity.AvatarAlbumListener {

		PickPhotoListener(MyLoveCarDetailAty activity) {
			super(activity);
		}

		@Override
		AlertDialogButtonLine dialog() {
			return ((MyLoveCarDetailAty) activity).photoDialog;
		}
	}
}
