/*
 * Screen for filing an appeal against an order, with optional photos and a text note. Picked photo
 * paths arrive in onActivityResult. There each photo is decoded, compressed into the image cache
 * directory, and its file name is recorded in imageNames. The appeal button then builds a
 * multipart form from those cached files, the order_id intent extra and the note text, and posts
 * it asynchronously. initViews, which onCreate calls after view injection, sets up the photo grid
 * and the shared image loader once.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.adapter.PhotoGridAdapter;
import com.valvaria.carbaby.widget.LoadingDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ns.mutiphotochoser.utils.DensityUtil;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import net.bither.util.NativeUtil;

public class AppealActivity extends BaseActivity {

    @InjectView(R.id.ib_title_back)
    ImageButton ibBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_appeal)
    Button btnAppeal;
    @InjectView(R.id.gridView)
    GridView gridView;
    @InjectView(R.id.et_feedback)
    EditText etFeedBack;

    private PhotoGridAdapter photoAdapter = null;
    /**
     * Raw paths from the photo picker. It stays null until the first successful pick, and it is
     * the field the submit check inspects.
     */
    private ArrayList photoPaths;

    LoadingDialog loadingDialog;
    /**
     * Holds file names, not paths, of the compressed copies inside getImageCacheDir().
     * uploadAppeal resolves each name against that directory, so both places must use the same
     * folder.
     */
    ArrayList imageNames = new ArrayList();

    private void initViews() {
        tvTitle.setText("问题申诉");
        ibBack.setOnClickListener(this);
        btnAppeal.setOnClickListener(this);
        initImageLoader();
        // Fits as many 116-unit cells as the width allows after a 12-unit margin. For example, on
        // a 1080-pixel screen where toPx gives 36 and 348, (1080 - 36) / 348 = 3 columns.
        int columnCount = (getResources().getDisplayMetrics().widthPixels - DensityUtil.toPx(12.0F, this)) / DensityUtil.toPx(116.0F, this);
        gridView.setNumColumns(columnCount);
        photoAdapter = new PhotoGridAdapter(this);
        gridView.setAdapter(photoAdapter);
    }

    private void initImageLoader() {
        ImageLoader imageLoader = ImageLoader.getInstance();
        // Returning early keeps any configuration already set on the singleton, so a later call
        // here changes nothing.
        if (imageLoader.isInited()) {
            return;
        }
        DisplayImageOptions.Builder ob = new DisplayImageOptions.Builder();
        ob.cacheInMemory(true);
        ob.cacheOnDisk(true);
        ob.showImageOnLoading(R.drawable.default_photo);
        ob.showImageOnFail(R.drawable.default_photo);
        ob.considerExifParams(true);
        ob.bitmapConfig(Bitmap.Config.RGB_565);
        ob.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY);
        ob.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300));
        com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder clb = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(getApplication());
        clb.defaultDisplayImageOptions(ob.build());
        clb.memoryCacheSize(getMemoryCacheSize()); // 设置内存缓存大小

        // 初始化缓存目录
        try {
            File file = new File(getImageCacheDir() + File.separator + "images");
            // The disk cache lives in an images subfolder of the same directory used for
            // compressed uploads, capped at 1024 * 1024 * 500 = 524,288,000 bytes. If construction
            // throws IOException, the loader is initialised without this disk cache setting.
            clb.diskCache(new com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache(file,
                    com.nostra13.universalimageloader.core.DefaultConfigurationFactory.createFileNameGenerator(),
                    1024 * 1024 * 500L));
        } catch (IOException e) {
            e.printStackTrace();
        }

        imageLoader.init(clb.build());
    }

    /**
     * 图片加载器使用的内存缓存大小
     *
     * @return 缓存大小（字节）
     */
    private int getMemoryCacheSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        int rate = 3; // 缓存的大小;屏幕像素大小*一个像素4字节*缓存图片个数
        // For a 1080 x 1920 screen this gives 1080 * 1920 * 4 * 3 = 24,883,200 bytes, enough for
        // about three full-screen 4-byte-per-pixel bitmaps.
        int memoryCacheSize = screenWidth * screenHeight * 4 * rate;
        return memoryCacheSize;
    }

    private void uploadAppeal() {
        loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        loadingDialog.show();
        MultipartBuilder multipartBuilder = new MultipartBuilder();
        // Adds one file part per successfully compressed photo. With no photos, only the text
        // fields are sent.
        for (int i = 0; i < imageNames.size(); i++) {
            multipartBuilder.addFormDataPart("file", "a.jpg", RequestBody.create(MediaType.parse("image/png"), new File(getImageCacheDir(), (String) imageNames.get(i))));
        }
        RequestBody requestBody = multipartBuilder.type(MultipartBuilder.FORM)
                .addFormDataPart("type", "addAppealOrder")
                .addFormDataPart("orderId", getIntent().getStringExtra("order_id"))
                .addFormDataPart("detail", etFeedBack.getText().toString())
                .build();
        Request request = new Request.Builder().url("http://203.0.113.10/app/uploadAction").post(requestBody).build();
        // The call is enqueued, so AppealUploadCallback, which holds this activity, handles the
        // result later. The loading dialog shown above is not dismissed in this method.
        App.getInstance().getHttpClient().newCall(request).enqueue(new AppealUploadCallback(this));
    }

    final File getImageCacheDir() {
        // Prefers the external cache and falls back to internal cache when external storage is
        // unavailable. Compression and upload must both get the same directory from this method.
        if (getExternalCacheDir() != null) {
            return getExternalCacheDir();
        } else {
            return getCacheDir();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick leaves the previous selection and imageNames untouched.
        if (RESULT_OK != resultCode) {
            return;
        }

        switch (requestCode) {
            case 1:
                photoPaths = data.getStringArrayListExtra("com.ns.mutiphotochoser.extra.PHOTO_PATHS");
                photoAdapter.setPhotoPaths(photoPaths);
                // Clearing first means a new pick replaces the set of files to upload rather than
                // extending it.
                imageNames.clear();
                File cacheDir = getImageCacheDir();
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                for (int i = 0; i < photoPaths.size(); i++) {
                    try {
                        Bitmap bitmap = BitmapFactory.decodeFileDescriptor(new FileInputStream((String) photoPaths.get(i)).getFD(), null, options);
                        // Keeps only the part after the last slash, so /sdcard/DCIM/a1.jpg becomes
                        // a1.jpg. A path without a slash gives index 0 and is kept whole.
                        String path = ((String) photoPaths.get(i)).substring(((String) photoPaths.get(i)).lastIndexOf("/") + 1, ((String) photoPaths.get(i)).length());
                        NativeUtil.compressBitmap(bitmap, 50, new File(cacheDir, path).getAbsolutePath(), false);
                        //将压缩后的图片名称保存到列表中，上传时创建RequestBody使用
                        imageNames.add(path);
                    } catch (Exception e) {
                        // A photo that fails to open, decode or compress is left out of
                        // imageNames, and the loop continues with the rest.
                        e.printStackTrace();
                    }
                }

                break;
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_title_back:
                finish();
                break;
            case R.id.btn_appeal:
                // Submission needs at least one picked photo or a non-empty note. The check looks
                // at photoPaths, not imageNames.
                if ((photoPaths != null && photoPaths.size() != 0) || !TextUtils.isEmpty(etFeedBack.getText())) {
                    uploadAppeal();
                } else {
                    showToast("请填写内容");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appeal);
        // Injection must come after setContentView, so the views exist, and before initViews,
        // which uses them.
        ButterKnife.inject(this);
        initViews();
    }
}
