/*
 * Hosts the app's main screen: a bottom tab bar over a fragment container whose first back-stack
 * entry is the home fragment. onCreate binds the tabs, registers one receiver for push-service
 * actions and one for red-point updates, adds the home fragment on a fresh start and attaches the
 * tab listeners. It then checks the current user for an order id and a negative card count. The
 * fragment manager is kept in a static field so the static popAllFragments can reset the stack to
 * the home entry, and an "account_abnormal" extra triggers that reset at start or on a new intent.
 * onResume decides whether the red point shows, and onDestroy unregisters both receivers.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.jpush.android.api.JPushInterface;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.bean.UserBean;
import com.valvaria.carbaby.fragment.HomeFragment;
import com.valvaria.carbaby.util.DialogUtils;
import com.valvaria.carbaby.util.Logger;
import com.valvaria.carbaby.util.PrefsUtil;
import com.valvaria.carbaby.util.UserSession;

/**
 * 应用主页的Activity，包含底部标签栏
 */
public class MainActivity extends FragmentActivity {
    RadioGroup tabGroup;
    private RadioButton homeTab, meTab, navigationTab, sweepTab, notepadTab;
    int selectedTabId;

    private View redPointView;
    String savedPhone, savedPassword;
    /**
     * Static so that popAllFragments can be called without an instance. It holds the manager of
     * the most recently created MainActivity, so popAllFragments must not run before some onCreate
     * has assigned it.
     */
    static FragmentManager fragmentManager;
    private MainStateReceiver redPointReceiver;
    private AccountAbnormalReceiver pushReceiver;

    private void bindViews() {
        tabGroup = (RadioGroup) findViewById(R.id.bottomList);

        homeTab = (RadioButton) findViewById(R.id.rbHomePage);
        meTab = (RadioButton) findViewById(R.id.rbMe);
        navigationTab = (RadioButton) findViewById(R.id.rbNavigation);
        sweepTab = (RadioButton) findViewById(R.id.rbSweep);
        notepadTab = (RadioButton) findViewById(R.id.rbNotepad);
        redPointView = findViewById(R.id.red_point_me);

        selectedTabId = R.id.rbHomePage;
        // This only sets the radio state; the home fragment itself is added in onCreate.
        tabGroup.check(R.id.rbHomePage);
    }

    /**
     * 显示首页的Fragment
     */
    private void showHomeFragment() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The tag lets onBackPressed find the home fragment. Adding it to the back stack makes it
        // the bottom entry that popAllFragments keeps.
        fragmentTransaction.add(R.id.fragmentRoot, new HomeFragment(), "homePageFragment");
        fragmentTransaction.addToBackStack("homePageFragment");
        fragmentTransaction.commit();
    }

    private void bindTabListeners() {
        homeTab.setOnClickListener(new MainHomeTabListener(this));
        navigationTab.setOnClickListener(new MainNavigationTabListener(this));
        sweepTab.setOnClickListener(new MainScanListener(this));
        notepadTab.setOnClickListener(new MainNotepadTabListener(this));
        meTab.setOnClickListener(new MeTabClickListener(this));
    }

    /**
     * 清除所有的Fragment,只保留第一个主页的Fragment
     */
    public static void popAllFragments() {
        // Subtracting one keeps the bottom entry: with 3 entries the loop pops 2, and with 0 or 1
        // entries count is -1 or 0, so nothing is popped. popBackStack only queues each pop, so
        // the entry count does not drop inside the loop. Reading it once up front therefore gives
        // the right number of pops.
        int count = (fragmentManager.getBackStackEntryCount()) - 1;
        for (int i = 0; i < count; i++) {
            fragmentManager.popBackStack();
        }
    }

    /**
     * 显示异常登录警告对话框
     */
    final void showOfflineDialog() {
        DialogUtils.showCustomDialog(this, "下线通知", "你的账号在另一台手机登录。如非本人操作，建议修改密码。",
                "重新登陆", "取消", false, false, new LogoutDialogListener(this));
    }

    private void showUnpaidOrderDialog() {
        DialogUtils.showTitledDialog(this, "提示", "您有未结清的账单", "去买卡", new BuyCiCardDialogListener(this));
    }

    /**
     * 显示红点消息个数
     */
    final void updateRedPoint() {
        // Any count above zero shows the point; the number itself is only logged.
        int count = PrefsUtil.getInt("red_point_num");
        if (count > 0) {
            Logger.debug("MainActivity显示红点数量，" + PrefsUtil.getInt("red_point_num"));
            redPointView.setVisibility(View.VISIBLE);
        } else {
            redPointView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // There are three cases: no home fragment found, home visible, or another fragment on top.
        // Back closes the activity only when home is visible, instead of popping the home entry
        // and leaving an empty container. Otherwise the home tab is rechecked and the top entry is
        // popped.
        if (fragmentManager.findFragmentByTag("homePageFragment") == null) {
            homeTab.setChecked(true);
            super.onBackPressed();
        } else {
            if (fragmentManager
                    .findFragmentByTag("homePageFragment")
                    .isVisible()) {
                finish();
            } else {
                homeTab.setChecked(true);
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        UserSession.setPushTags();

        bindViews();

        pushReceiver = new AccountAbnormalReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.jpush.android.intent.REGISTRATION");
        intentFilter.addAction("cn.jpush.android.intent.UNREGISTRATION");
        intentFilter.addAction("cn.jpush.android.intent.MESSAGE_RECEIVED");
        intentFilter.addAction("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        intentFilter.addAction("cn.jpush.android.intent.NOTIFICATION_OPENED");
        intentFilter.addAction("cn.jpush.android.intent.CONNECTION");
        intentFilter.addCategory("com.valvaria.carbaby");
        // Receivers registered in onCreate and released in onDestroy stay active for the whole
        // activity lifetime, not only while the screen is visible.
        registerReceiver(pushReceiver, intentFilter);

        // 注册红点更新的广播
        redPointReceiver = new MainStateReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.valvaria.carbaby.AddRedPointReceiver");
        registerReceiver(redPointReceiver, filter);

        fragmentManager = getSupportFragmentManager();
        // 默认显示首页Fragment（重建时已由系统恢复）
        if (savedInstanceState == null) {
            showHomeFragment();
        }
        // 底部TAB的点击监听
        bindTabListeners();

        // 账号异常时回到首页
        if (this.getIntent().getBooleanExtra("account_abnormal", false)) {
            // onNewIntent performs the same reset, so the flag works whether this activity is new
            // or already running.
            homeTab.setChecked(true);
            popAllFragments();
        }

        // 判断是否有未支付订单
        App app = App.getInstance();
        UserBean user = app.getUserBean();
        Logger.info("orderId:" + user.getOrderId());
        // An order id on the current user opens the payment screen on top right away and passes
        // the id along.
        if (!TextUtils.isEmpty(user.getOrderId())) {
            Intent intent = new Intent(this, PopPayMainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
            );
            intent.putExtra("orderId", user.getOrderId());
            startActivity(intent);
        }

        // 有未结清的账单时提示
        if (user.getUserCiCardNum() < 0) {
            // A negative card count is treated as an unpaid bill.
            showUnpaidOrderDialog();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored Intent. getIntent below and in later calls then sees the
        // new extras instead of those the activity started with.
        setIntent(intent);
        if (this.getIntent().getBooleanExtra("account_abnormal", false)) {
            homeTab.setChecked(true);
            popAllFragments();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
        /**
         * 未登录时不显示红点，登录后，显示
         */
        if (PrefsUtil.getBoolean("isLogout")) {
            // A logged-out state hides the point whatever count is saved.
            redPointView.setVisibility(View.GONE);
        } else {
            updateRedPoint();
        }
    }

    @Override
    protected void onDestroy() {
        // Both receivers are unregistered before super.onDestroy, matching the registrations in
        // onCreate. A receiver left registered would keep this activity from being released.
        unregisterReceiver(pushReceiver);
        unregisterReceiver(redPointReceiver);
        super.onDestroy();
    }

}
