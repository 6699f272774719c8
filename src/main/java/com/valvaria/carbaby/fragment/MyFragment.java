/*
 * Shows the user's profile screen: avatar, nickname or phone, signature and an unread-message
 * badge, plus entries that open other screens. onCreateView inflates the layout, opens the
 * "UserInfo" preferences and registers this fragment as click listener for each entry. onResume
 * then rebuilds the header from the App's UserBean and the stored logout flag every time the
 * fragment comes back to the front. Most entries send a logged-out user to LoginActivity instead
 * of their target, and the service-line entry opens a dialog whose choice CallTelListener handles.
 */
package com.valvaria.carbaby.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.activity.App;
import com.valvaria.carbaby.activity.LoginActivity;
import com.valvaria.carbaby.activity.MyCarLifeActivity;
import com.valvaria.carbaby.activity.MyCicardActivity;
import com.valvaria.carbaby.activity.MyInfoActivity;
import com.valvaria.carbaby.activity.MyLoveCarActivity;
import com.valvaria.carbaby.activity.MyMessageActivity;
import com.valvaria.carbaby.activity.SettingActivity;
import com.valvaria.carbaby.activity.SpendListActivity;
import com.valvaria.carbaby.bean.UserBean;
import com.valvaria.carbaby.view.BadgeView;
import com.valvaria.carbaby.widget.CircleImageView;
import com.valvaria.carbaby.util.DialogUtils;
import com.valvaria.carbaby.util.PrefsUtil;
import com.valvaria.carbaby.util.UserSession;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class MyFragment extends Fragment implements View.OnClickListener {

    private CircleImageView headImage;
    private TextView phoneText;
    private TextView signatureText;
    private ImageView messageIcon;
    /**
     * Preferences file "UserInfo", holding the logout flag and the fallback phone number read in
     * onResume.
     */
    private SharedPreferences prefs;
    /**
     * Copied from the UserBean on each onResume, not at creation.
     */
    private String headImageUrl;
    private String nickName;
    private String signature;
    /**
     * Created lazily on the message icon the first time an unread count is seen, then only shown
     * or hidden; null means no badge was ever needed.
     */
    private BadgeView badgeView;
    private LinearLayout collectLayout;
    private LinearLayout messageLayout;
    private LinearLayout settingLayout;
    private RelativeLayout myOrderLayout;
    private RelativeLayout myCicardLayout;
    private RelativeLayout myLoveCarLayout;
    private RelativeLayout carLifeLayout;
    private RelativeLayout myInfoLayout;
    private RelativeLayout carbabyTelLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.me_fragment, container, false);
        // Must be opened here because onResume reads prefs without a null check.
        prefs = getActivity().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        // findViews has to run first, since setClickListeners uses the views it assigns.
        findViews(view);
        setClickListeners();
        return view;
    }
    
    
    private void setClickListeners() {
        myOrderLayout.setOnClickListener(this);
        myInfoLayout.setOnClickListener(this);
        carbabyTelLayout.setOnClickListener(this);
        collectLayout.setOnClickListener(this);
        messageLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        myCicardLayout.setOnClickListener(this);
        myLoveCarLayout.setOnClickListener(this);
        carLifeLayout.setOnClickListener(this);
    }

    private void findViews(View view) {
        headImage = (CircleImageView) view.findViewById(R.id.iv_head);
        messageIcon = (ImageView) view.findViewById(R.id.iv_message);
        myInfoLayout = (RelativeLayout) view
                .findViewById(R.id.layout_my_information);
        phoneText = (TextView) view.findViewById(R.id.tv_user_phone);
        signatureText = (TextView) view.findViewById(R.id.tv_user_signature);
        collectLayout = (LinearLayout) view.findViewById(R.id.layout_collect);
        messageLayout = (LinearLayout) view.findViewById(R.id.layout_message);
        settingLayout = (LinearLayout) view.findViewById(R.id.layout_setting);
        myOrderLayout = (RelativeLayout) view
                .findViewById(R.id.layout_my_order);
        myCicardLayout = (RelativeLayout) view
                .findViewById(R.id.layout_my_cicard);
        myLoveCarLayout = (RelativeLayout) view
                .findViewById(R.id.layout_my_love_car);
        carLifeLayout = (RelativeLayout) view.findViewById(R.id.layout_car_life);
        carbabyTelLayout = (RelativeLayout) view.findViewById(R.id.layout_carbaby_tel);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Redirects to login as soon as the host activity exists; the fragment itself stays in
        // place behind the login screen.
        if (!UserSession.isLoggedIn()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        // Every case except settings and the service line is gated on UserSession.isLoggedIn(); a
        // logged-out tap opens LoginActivity instead of the target.
        switch (v.getId()) {
        case R.id.layout_my_information:
            if (!UserSession.isLoggedIn()) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                Intent it = new Intent(getActivity(), MyInfoActivity.class);
                startActivity(it);
            }
            break;
        case R.id.layout_message:
            if (!UserSession.isLoggedIn()) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                // Opening messages hides the badge and resets the stored count to 0, so the next
                // onResume finds nothing unread; when no badge exists the stored count is left as
                // it is.
                if(badgeView != null) {
                    badgeView.hide();
                    PrefsUtil.putInt("red_point_num", 0);
                }
                Intent intent = new Intent(getActivity(), MyMessageActivity.class);
                startActivity(intent);
            }
            break;
        case R.id.layout_collect:
            if (!UserSession.isLoggedIn()) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                // This entry and the order entry both open SpendListActivity.
                startActivity(new Intent(getActivity(), SpendListActivity.class));
            }
            break;
        case R.id.layout_setting:
            startActivity(new Intent(getActivity(), SettingActivity.class));
            break;
        case R.id.layout_my_order:
            if (!UserSession.isLoggedIn()) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                startActivity(new Intent(getActivity(), SpendListActivity.class));
            }
            break;
        case R.id.layout_my_cicard:
            if (!UserSession.isLoggedIn()) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                startActivity(new Intent(getActivity(), MyCicardActivity.class));
            }
            break;
        case R.id.layout_my_love_car:
            if (!UserSession.isLoggedIn()) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                startActivity(new Intent(getActivity(), MyLoveCarActivity.class));
            }
            break;
        case R.id.layout_car_life:
            if (!UserSession.isLoggedIn()) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                startActivity(new Intent(getActivity(), MyCarLifeActivity.class));
            }
            break;
        case R.id.layout_carbaby_tel:
            // The dialog lists one number, and CallTelListener places the call whichever entry is
            // chosen.
            DialogUtils.showListDialog(getActivity(), getString(R.string.call_telephone),
                    new String[]{"400-000-0000"}, new CallTelListener(this));
            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        
        // Re-read on every resume so the header reflects the current UserBean rather than what was
        // there at creation.
        UserBean ub = App.getInstance().getUserBean();
        headImageUrl = ub.getUserHeadImg();
        nickName = ub.getUserNickName();
        signature = ub.getUserSignature();
        // The logout flag takes priority: when set, the header shows the logged-out state even if
        // the UserBean still holds data.
        boolean isLogout = prefs.getBoolean("isLogout", false);

        if(isLogout) {
            phoneText.setText("未登录");
            signatureText.setText("");
            DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .showImageOnFail(R.mipmap.head)
            .showImageForEmptyUri(R.mipmap.head)
            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();
            // An empty URI makes the image loader show the showImageForEmptyUri drawable, which
            // resets the avatar to the default head image.
            ImageLoader.getInstance().displayImage("", headImage, options);
            if(badgeView != null) {
                badgeView.hide();
            }
        } else {
            // The unread count is kept in PrefsUtil under "red_point_num"; any value above 0 shows
            // the badge, e.g. 3 creates a badge reading 3 if none exists yet.
            boolean hasUnread = PrefsUtil.getInt("red_point_num") > 0;
            if(hasUnread) {
                if(badgeView == null) {
                    badgeView = new BadgeView(getActivity(), messageIcon);
                    badgeView.setTextSize(7);
                    badgeView.setBadgeMargin(0, 0);
                    badgeView.setBadgePosition(2);
                    badgeView.setText(String.valueOf(PrefsUtil.getInt("red_point_num")));
                }
                badgeView.show();
            } else {
                if(badgeView != null) {
                    badgeView.hide();
                }
            }
            // Nickname first; when it is null or empty the stored phone is shown, and "未登录" if no
            // phone is stored either.
            if(!TextUtils.isEmpty(nickName)) {
                phoneText.setText(nickName);
            } else {
                phoneText.setText(prefs.getString("userPhone", "未登录"));
            }
            signatureText.setText(signature);
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnFail(R.mipmap.head)
                .showImageForEmptyUri(R.mipmap.head)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
                // A null or empty headImageUrl falls back to the default head image through
                // showImageForEmptyUri, and a failed load to the same image through
                // showImageOnFail.
                ImageLoader.getInstance().displayImage(headImageUrl, headImage, options);
        }
    }

}
