/*
 * Shows the profile of the user whose userId is stored in the UserInfo preferences, loads it from
 * the server in onCreate, and lets the user edit and save it. The right title button switches into
 * a one-way edit mode. The first tap unlocks the nickname, signature, sex, birthday and avatar
 * inputs, and every later tap posts all fields to the server. A new avatar comes from the camera
 * or the album and goes through the system cropper, which writes the shared temp image file. That
 * file is decoded at reduced size and Base64-encoded into headImgData, which the save request
 * carries. Both requests use one RequestSender whose URL is set before each send, and the load
 * reply is parsed in onFailure.
 */
package com.valvaria.carbaby.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.storage.StoragePaths;
import com.valvaria.carbaby.bean.UserBean;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.AppUtil;
import com.valvaria.carbaby.util.Base64;
import com.valvaria.carbaby.util.DateUtil;
import com.valvaria.carbaby.util.DialogUtils;
import com.valvaria.carbaby.util.Logger;
import com.valvaria.carbaby.widget.CircleImageView;
import com.valvaria.carbaby.widget.LoadingDialog;
import com.valvaria.carbaby.widget.alertdialog.linebtn.AlertDialogBtn;
import com.valvaria.carbaby.widget.alertdialog.linebtn.AlertDialogBtnStyle;
import com.valvaria.carbaby.widget.alertdialog.linebtn.AlertDialogButtonLine;
import com.valvaria.carbaby.widget.alertdialog.linebtn.AlertBtnOnClickListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的资料
 * 
 */
public class MyInfoActivity extends BaseActivity implements View.OnClickListener, ResultCallback {

	private ImageButton backButton;
	// 编辑
	TextView rightButton;
	// 标题
	private TextView titleText;
	// 头像
	private CircleImageView headImage;
	// 添加头像
	TextView addHeadText;
	// 昵称
	EditText nicknameEdit;
	// 性别
	TextView sexText;
	// 个性签名
	EditText signEdit;
	// 生日
	private TextView birthdayText;
	// 生日选择的布局
	private RelativeLayout birthdayLayout;
	// 编辑性别RadioGroup
	RadioGroup sexGroup;
	// 男
	private RadioButton maleButton;
	// 女
	private RadioButton femaleButton;

	/**
	 * Both prefs and userPrefs open the same UserInfo preferences. userPrefs supplies userId to
	 * requests, and prefs stores the nickname after a load.
	 */
	SharedPreferences prefs;
	// 待裁剪头像的Uri
	private Uri cropUri;
	// 上传服务器头像图片
	private String headImgData;
	// 头像图片
	private Bitmap headBitmap;
	// 拍照上传头像Dialog
	AlertDialogButtonLine photoDialog;
	// 编辑标记
	boolean editing = false;

	LoadingDialog loadingDialog;

	private SharedPreferences userPrefs;

	/**
	 * Shared by the load and save requests, and each of them sets the URL before calling send.
	 */
	private RequestSender requester;

	/**
	 * 解析头像文件
	 *
	 * @param uri
	 */
	private Bitmap decodeSampledBitmap(Uri uri) {
		// Stays null if the stream cannot be opened or decoded; handleCropResult checks for null
		// before using it.
		Bitmap bitmap = null;
		try (InputStream in = getContentResolver().openInputStream(uri)) {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// Decodes at a quarter of each side, so a 1600x1600 crop becomes a 400x400 bitmap,
			// which keeps memory use and the uploaded data small.
			opts.inSampleSize = 4;
			bitmap = BitmapFactory.decodeStream(in, null, opts);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * 对裁剪头像结果的处理
	 *
	 * @param data
	 */
	private void handleCropResult(Intent data) {
		// The cropper is asked not to return data, so the image is read from the temp file it
		// wrote, and the extras only need to be non-null.
		Bundle extras = data.getExtras();
		if (extras != null) {
			// 获取到裁剪后的头像文件
			File headFile = new File(StoragePaths.tempDir + StoragePaths.cbbImageFile);
			headBitmap = decodeSampledBitmap(Uri.fromFile(headFile));
			if (headBitmap != null) {
				// The round copy is only for display; the square headBitmap is what gets
				// compressed and uploaded.
				Bitmap circleBitmap = AppUtil.toRoundBitmap(headBitmap);
				headImage.setImageBitmap(circleBitmap);
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// The image is compressed as JPEG at quality 80 and Base64-encoded into
				// headImgData. The save request sends it as userHeadImg only when it is non-empty,
				// so an unchanged avatar is not sent.
				headBitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
				byte[] buffer = baos.toByteArray();
				headImgData = new String(Base64.encode(buffer));
			}
		}
	}

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.ib_title_back);
		rightButton = (TextView) findViewById(R.id.tv_title_right);
		titleText = (TextView) findViewById(R.id.tv_title);
		addHeadText = (TextView) findViewById(R.id.tv_addHead);
		nicknameEdit = (EditText) findViewById(R.id.et_nickname);
		sexText = (TextView) findViewById(R.id.tv_user_sex);
		signEdit = (EditText) findViewById(R.id.tv_sign);
		birthdayText = (TextView) findViewById(R.id.tv_birthday);
		birthdayLayout = (RelativeLayout) findViewById(R.id.layout_birthday);
		headImage = (CircleImageView) findViewById(R.id.profileHead);
		sexGroup = (RadioGroup) findViewById(R.id.group_sex);
		maleButton = (RadioButton) findViewById(R.id.male);
		femaleButton = (RadioButton) findViewById(R.id.female);

		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText("编辑");
		titleText.setText("我的资料");

		// Both fields start read-only, and the first tap on the right button makes them editable.
		nicknameEdit.setFocusable(false); // 默认不可获得焦点
		signEdit.setFocusable(false); // 默认不可获得焦点

		userPrefs = getSharedPreferences("UserInfo", MODE_PRIVATE);
		requester = new RequestSender(this);
		prefs = getSharedPreferences("UserInfo", MODE_PRIVATE);
	}
	private void bindListeners() {
		rightButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		birthdayLayout.setOnClickListener(this);
		sexText.setOnClickListener(this);
		headImage.setOnClickListener(this);
	}
	/**
	 * 加载用户信息
	 */
	private void loadUserInfo() {
		// Requests the profile with type getUserDate, sending an empty string if no userId is
		// stored. The reply comes back to this activity's callbacks.
		requester.setUrl("http://203.0.113.10/cbbpro/userAction");
		Map<String, String> params = new HashMap<>();
		params.put("type", "getUserDate");
		params.put("userId", userPrefs.getString("userId", ""));
		requester.send(params, this);
	}
	private void buildAvatarDialog() {
		List<AlertDialogBtn> btns = new ArrayList<>();
		AlertDialogBtn takePhotoBtn = new AlertDialogBtn(
				"拍照",
				AlertDialogBtnStyle.NORMAL,
				new AvatarCameraListener(this));
		btns.add(takePhotoBtn);
		AlertDialogBtn selectAlbumBtn = new AlertDialogBtn(
				"从手机相册选择",
				AlertDialogBtnStyle.NORMAL,
				new AvatarAlbumListener(this));
		btns.add(selectAlbumBtn);
		// Rebuilt on each avatar tap. The listeners read photoDialog only when clicked, so it is
		// assigned by then.
		photoDialog = new AlertDialogButtonLine(MyInfoActivity.this, btns, null);
	}

	private void showAvatarDialog() {
		// Creates the temp directory so that the camera and the cropper can write the image file
		// into it.
		File temp = new File(StoragePaths.tempDir);
		if (!temp.exists()) {
			temp.mkdirs();
		}
		photoDialog.show();
	}
	public void startCrop(Uri uri, int orgWidth, int orgHeight) {
		// Opens the system crop screen with a 1:1 aspect, and its result comes back as request 5.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", orgWidth);
		intent.putExtra("outputY", orgHeight);
		// The crop is written to the same temp file the camera uses, replacing it, and
		// handleCropResult reads it from there.
		Uri tempUri = Uri.fromFile(new File(StoragePaths.tempDir + StoragePaths.cbbImageFile));
		intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
		intent.putExtra("return-data", false);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true); // no face detection
		intent.putExtra("scale", true);
		intent.putExtra("scaleUpIfNeeded", true);
		startActivityForResult(intent, 5);
	}

	/**************************** 实现ResultCallback接口 ************************************/
	@Override
	public void onSuccess(String resultJson) {
		Logger.debug(resultJson);
		// Shows the raw reply text and closes the avatar dialog if one has been built.
		showToast(resultJson);
		if (photoDialog != null) {
			photoDialog.cancel();
		}
	}

	@Override
	public void onFailure(String resultJson) {
		Logger.info(resultJson);
		// Parses the load reply. Status 1 fills the form, status 0 shows erroString, and any other
		// status changes nothing.
		com.alibaba.fastjson.JSONObject jsonObj = com.alibaba.fastjson.JSON.parseObject(resultJson);
		String status = jsonObj.getString("status");
		if("1".equals(status)){
			com.alibaba.fastjson.JSONObject userData = jsonObj.getJSONObject("userDate");
			nicknameEdit.setText(userData.getString("userNickName"));
			// A userSex of 1 shows 男, and any other value shows 女, which matches how a save maps
			// the radio buttons back.
			sexText.setText(userData.getIntValue("userSex")==1?"男":"女");
			String birthday = userData.getString("userBirthday");
			birthdayText.setText(birthday);
			signEdit.setText(userData.getString("userSignature"));
			// 加载用户头像图片
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.cacheInMemory(true)
					.cacheOnDisk(true)
					.showImageForEmptyUri(R.mipmap.profile_head)
					.showImageOnFail(R.mipmap.profile_head).build();
			// If the image URL is empty or fails to load, the default profile_head image is shown.
			ImageLoader.getInstance().displayImage(userData.getString("userHeadImg"), headImage, options);
			// The nickname is also kept in the app-wide UserBean and in preferences under
			// userNickName.
			UserBean userBean = App.getInstance().getUserBean();
			userBean.setUserNickName(userData.getString("userNickName"));
			App.getInstance().setUserBean(userBean);
			prefs.edit().putString("userNickName",
					userData.getString("userNickName")).apply();
		}else if("0".equals(status)){
			showToast(jsonObj.getString("erroString"));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored entirely, and in that case super is not called
		// either.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			// The album returns the picked image's Uri in data, and that image is then cropped at
			// 1600x1600.
			case 3: // 相册中选择图片
				if (data != null) {
					cropUri = data.getData();
					startCrop(cropUri, 1600, 1600);
				}
				break;
			case 4: // 调用相机拍照
				// The camera writes to the temp file given in EXTRA_OUTPUT, so data is not read in
				// this case.
				File temp = new File(StoragePaths.tempDir + StoragePaths.cbbImageFile);
				cropUri = Uri.fromFile(temp);
				startCrop(cropUri, 1600, 1600);
				break;
			case 5: // 裁剪头像的返回
				if (data != null) {
					handleCropResult(data);
				}
				break;
			default:
				break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_title_right:
			// On the first tap, enter edit mode and stop here; because editing stays true, later
			// taps skip this block and save.
			if (!editing) {
				rightButton.setText("保存");
				nicknameEdit.setFocusableInTouchMode(true); // 设置EditText点击后获得焦点
				nicknameEdit.setFocusable(true);
				nicknameEdit.setHint("请输入昵称");
				nicknameEdit.setSelection(nicknameEdit.getText().length()); // 将光标移至文字末尾
				signEdit.setFocusableInTouchMode(true); // 设置EditText点击后获得焦点
				signEdit.setFocusable(true);
				addHeadText.setVisibility(View.VISIBLE);
				signEdit.setHint("想说点什么...");
				signEdit.setSelection(signEdit.getText().length()); // 将光标移至文字末尾
				// Copies the shown sex into the radio buttons, and any text other than 男 selects
				// female.
				if ("男".equals(sexText.getText())) {
					maleButton.setChecked(true);
					femaleButton.setChecked(false);
				} else {
					maleButton.setChecked(false);
					femaleButton.setChecked(true);
				}
				sexGroup.setVisibility(View.VISIBLE);
				sexText.setVisibility(View.GONE);
				editing = true;
				break;
			}

			// Shown while the save request runs, and MyInfoSaveResultCallback receives the reply.
			loadingDialog = new LoadingDialog(MyInfoActivity.this,
					R.style.LoadingDialog);
			loadingDialog.show();
			requester.setUrl("http://203.0.113.10/cbbpro/userAction");
			Map<String, String> params = new HashMap<>();
			params.put("type", "updateUserDate");
			params.put("userId", userPrefs.getString("userId", ""));
			params.put("userNickName", nicknameEdit.getText().toString().trim());
			// Male sends 1, and anything else sends 0, including when no button is checked.
			if (sexGroup.getCheckedRadioButtonId() == R.id.male) {
				params.put("userSex", "1");
			} else {
				params.put("userSex", "0");
			}
			params.put("userSignature", signEdit.getText().toString().trim());
			// The birthday is sent exactly as displayed, as the picker or the load reply left it.
			params.put("userBirthday", birthdayText.getText().toString());
			if(!TextUtils.isEmpty(headImgData)){
				params.put("userHeadImg", headImgData);
			}
			requester.send(params, new MyInfoSaveResultCallback(this));

			break;
		case R.id.profileHead:
			// The avatar can only be changed in edit mode.
			if (editing) {
				// 显示会员头像选择Dialog
				buildAvatarDialog();
				showAvatarDialog();
			}
			break;
			case R.id.layout_birthday:
				//选择出生日期
				if (editing) {
					try {
						String birthday = birthdayText.getText().toString();
						Calendar calendar;
						// An existing birthday sets the picker's starting date, and with none it
						// opens on today. A parse error is caught below, and then the picker does
						// not open.
						if (!TextUtils.isEmpty(birthday)) {
							calendar = DateUtil.parseCalendar(birthday);
						} else {
							calendar = Calendar.getInstance();
						}

						// The month passed here is the zero-based Calendar.MONTH value, and
						// birthdayText is the view the picker writes into.
						DialogUtils.showDatePicker(this, birthdayText,
								calendar.get(Calendar.YEAR),
								calendar.get(Calendar.MONTH),
								calendar.get(Calendar.DAY_OF_MONTH));
					}catch (Exception e){
						e.printStackTrace();
					}
				}
				break;
			case R.id.ib_title_back:
				finish();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_information);
		// Views must be bound before listeners are set and before the load starts, because its
		// reply writes into them.
		initViews();
		bindListeners();
		loadUserInfo();
	}

	/** Takes the photo with the camera into the temp file; the result comes back as request 4. */
	static class AvatarCameraListener implements AlertBtnOnClickListener {
		final Activity activity;
		private final String imageFile;

		/**
		 * Uses the shared temp image file name, which is the same file that request 4 reads back.
		 */
		AvatarCameraListener(MyInfoActivity activity) {
			this(activity, StoragePaths.cbbImageFile);
		}

		AvatarCameraListener(Activity activity, String imageFile) {
			this.activity = activity;
			this.imageFile = imageFile;
		}

		/** The photo dialog, built after this listener. */
		AlertDialogButtonLine dialog() {
			// The cast requires the listener's activity to be a MyInfoActivity.
			return ((MyInfoActivity) activity).photoDialog;
		}

		@Override
		public void onclick() {
			// Closes the chooser before switching to the camera.
			dialog().dismiss();
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(StoragePaths.tempDir + imageFile)));
			activity.startActivityForResult(intent, 4);
		}
	}

	/** Picks the photo from the album; the result comes back as request 3. */
	static class AvatarAlbumListener extends AvatarCameraListener {

		AvatarAlbumListener(Activity activity) {
			// No file name is needed, because the album result returns a content Uri instead of
			// writing a file.
			super(activity, null);
		}

		@Override
		public void onclick() {
			dialog().dismiss();
			Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setType("image/*");
			activity.startActivityForResult(intent, 3);
		}
	}
}
