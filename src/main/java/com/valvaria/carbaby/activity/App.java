/*
 * Holds process-wide state for the app. onCreate stores the application context and this instance
 * in statics, initializes the Baidu map SDK, loads the saved user from the "UserInfo" preferences
 * into a UserBean, configures the image loader and starts push. The Volley request queue and the
 * OkHttp client are each created lazily on first request and then shared by all callers. Anything
 * read through getInstance or getAppContext is null until onCreate has run.
 */
package com.valvaria.carbaby.activity;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import cn.jpush.android.api.JPushInterface;

import com.valvaria.carbaby.bean.UserBean;
import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class App extends Application {
  /**
   * Assigned in onCreate, so getInstance returns null before then.
   */
  private static App instance;
  /**
   * An in-memory flag only; it is never written to preferences and resets to false whenever the
   * process restarts.
   */
  private boolean editing = false;
  private static Context appContext;
  private SharedPreferences prefs;
  private UserBean userBean;

  // Tag attached to queued requests
  public static final String TAG = App.class.getSimpleName();
  // Request queue
  private com.android.volley.RequestQueue requestQueue;
  private com.squareup.okhttp.OkHttpClient httpClient;

  /**
   * Synchronized only for the read; the value is written once, in onCreate.
   */
  public static synchronized App getInstance() {
    return instance;
  }

  public static void initImageLoader(Context context) {
    // Thread priority is NORM_PRIORITY - 2, which is 5 - 2 = 3. The memory cache is 8 * 1024 *
    // 1024 = 8388608 bytes and the disk cache is 50 MiB. LIFO means the most recently requested
    // images load first, and disk files are named by MD5.
    ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(Thread.NORM_PRIORITY - 2)
                    .denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator())
                    .memoryCacheSize(8 * 1024 * 1024).diskCacheSize(50 * 1024 * 1024)
                    .tasksProcessingOrder(QueueProcessingType.LIFO).build();
    // Initialize ImageLoader with configuration.
    ImageLoader.getInstance().init(config);
  }

  public static Context getAppContext() {
    return App.appContext;
  }
  /**
   * 从SharedPreferences中读取保存的用户信息.
   */
  private void loadUserFromPrefs() {
    // Each missing key becomes an empty string, or 0 for the card count, so userBean is always
    // non-null after onCreate even for a user who was never saved.
    prefs = getSharedPreferences("UserInfo", MODE_PRIVATE);
    userBean = new UserBean();
    String username = prefs.getString("userPhone", "");
    String userpassword = prefs.getString("password", "");
    String userSignature = prefs.getString("userSignature", "");
    String userHeadUrl = prefs.getString("userHeadImg", "");
    String userId = prefs.getString("userId", "");
    String nickName = prefs.getString("userNickName", "");
    int userCiCardNum = prefs.getInt("userCiCardNum", 0);
    userBean.setUserPhone(username);
    userBean.setUserPassword(userpassword);
    userBean.setUserSignature(userSignature);
    userBean.setUserHeadImg(userHeadUrl);
    userBean.setUserId(userId);
    userBean.setUserCiCardNum(userCiCardNum);
    userBean.setUserNickName(nickName);
  }

  /**
   * Replaces only the in-memory bean; nothing is written back to preferences here.
   */
  public void setUserBean(UserBean userBean) {
    this.userBean = userBean;
  }

  /**
   * Adds the request to the request queue.
   *
   * @param req
   *          the request that needs to be added to request queue.
   */
  public void addToRequestQueue(com.android.volley.Request req) {
    // Every request gets the same TAG, so cancelling by this tag affects all requests added
    // through this method.
    req.setTag(TAG);
    getRequestQueue().add(req);
  }

  public void setEditing(boolean editing) {
    this.editing = editing;
  }

  /**
   * Gets the default request queue to put requests to.
   *
   * @return the default request queue.
   */
  /**
   * The OkHttp client for multipart uploads, made on first use.
   */
  public synchronized com.squareup.okhttp.OkHttpClient getHttpClient() {
    // Lazy creation under this instance's lock, so concurrent first calls still share one client.
    if (httpClient == null) {
      httpClient = new com.squareup.okhttp.OkHttpClient();
    }
    return httpClient;
  }

  public com.android.volley.RequestQueue getRequestQueue() {
    // Locks on App.class, not the instance lock that getHttpClient uses. The return reads the
    // field outside the block.
    synchronized (App.class) {
      if (requestQueue == null) {
        // Built on the application context so the queue is not bound to any activity.
        requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(getApplicationContext());
      }
    }
    return requestQueue;
  }

  /**
   * 得到保存后的用户信息
   *
   * @return UserBean
   */
  public UserBean getUserBean() {
    return userBean;
  }

  /**
   * 返回是否处于编辑状态
   */
  public boolean isEditing() {
    return editing;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    appContext = getApplicationContext();
    /*初始化百度地图的环境*/
    SDKInitializer.initialize(getApplicationContext());
    // Assigned only after the map SDK is initialized; code that runs during initialization still
    // sees getInstance return null.
    instance = this;
    /*加载 SharedPreferences 中保存的用户信息*/
    loadUserFromPrefs();

    initImageLoader(getApplicationContext());
    /*推送*/
    JPushInterface.init(this);
  }

}
