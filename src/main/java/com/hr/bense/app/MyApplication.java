/*
 * Sets up process-wide state when the app starts and exposes it through static fields and helpers.
 * onCreate initialises the preferences helper, stores the application context, builds the image
 * and ring helpers from it, records screen size and density, registers a connectivity receiver and
 * configures the analytics and social-share SDKs. The static helpers (version, language, unit
 * conversion, network check) read those statics, so they rely on onCreate having run first.
 * recreate walks the activity list kept by BaseActivity.
 */
package com.hr.bense.app;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.hr.bense.base.BaseActivity;
import com.hr.bense.model.UserEntity;
import com.hr.bense.receivers.ConnectionChangeReceiver;
import com.hr.bense.rxjavamanager.RxFlowableBus;
import com.hr.bense.services.SPUtils;
import com.hr.bense.utils.ImageUtils;
import com.hr.bense.utils.RingManager;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.zhy.autolayout.config.AutoLayoutConifg;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyApplication extends BaseApp {
    /**
     * Null until onCreate assigns the application context; getVersion, getLanguage and getContext
     * all read it.
     */
    public static Context mContext;
    public static WindowManager mWdm;
    public static RingManager ringManager;
    public static UserEntity user = new UserEntity();

    public static ImageUtils imageUtils;
    public static String token;
    public static float screenDensity;
    /**
     * Starts as an empty string rather than null, so getJsessionid returns "" until a setter call.
     */
    private static String jsessionid = "";

    public static String getJsessionid()
    {
        return jsessionid;
    }

    public static void setJsessionid(String jsessionid)
    {
        MyApplication.jsessionid = jsessionid;
    }

    public static int screenWidth;
    public static int screenHeight;
    public static int videoWidth;
    public static int videoHeight;
    Flowable<Integer> flowable;

    @Override
    public void onCreate() {
        super.onCreate();
        SPUtils.getInstance().init(this);
                // Assigned before ImageUtils and RingManager are built, because both are
                // constructed from it.
                mContext = getApplicationContext();
        imageUtils = new ImageUtils(mContext);
        ringManager=new RingManager(mContext);
        AutoLayoutConifg.getInstance().useDeviceSize();
        // initScreenSize reads the same DisplayMetrics and writes this value again, so the two
        // assignments agree.
        screenDensity = getResources().getDisplayMetrics().density;
        mWdm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        initScreenSize();
        //网络监听广播
        ConnectionChangeReceiver netReceiver = new ConnectionChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Registered for the connectivity-change action, so ConnectionChangeReceiver is called
        // whenever network state changes while the process lives.
        registerReceiver(netReceiver, filter);
        //初始化 umeng
        UMConfigure.init(this, 0,null);
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(this,"YOUR_UMENG_APP_KEY", "Umeng",1, "YOUR_UMENG_PUSH_SECRET");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("你的QQAPPID", "你的QQAppSecret");
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET","http://sns.whalecloud.com");


    }

    /**
     * Reads versionName of this app's own package; any exception is printed and yields "". If
     * called before onCreate, mContext is null and the NullPointerException is caught the same
     * way.
     */
    public static String getVersion() {

        String versionName = "";

        try {

            //---get the package info---
            PackageManager pm = mContext.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
            versionName = pi.versionName;

        } catch (Exception e) {

            e.printStackTrace();

            versionName = "";

        }

        return versionName;

    }

    /**
     * The result comes from Locale.getDefault(), formatted language_COUNTRY such as en_US;
     * mContext must already be set or the first line throws.
     */
    public static String getLanguage( ){
        Locale locale = mContext.getResources().getConfiguration().locale;
        String language = Locale.getDefault().toString();

        return language;
    }

    private void initScreenSize(){
        DisplayMetrics curMetrics = getApplicationContext().getResources().getDisplayMetrics();
        screenWidth  = curMetrics.widthPixels;
        screenHeight = curMetrics.heightPixels;
        screenDensity = curMetrics.density;
    }

    /**
     * Adding 0.5 before the int cast rounds to nearest: density 2.75 and 10 dp give 27.5 + 0.5 =
     * 28.
     */
    public static int dp2px(int dipValue) {
        return (int) (dipValue * screenDensity + 0.5f);
    }

    /**
     * If screenDensity is still 0, the float division gives infinity and the cast yields
     * Integer.MAX_VALUE.
     */
    public static int px2dp(int pxValue) {
        return (int) (pxValue / screenDensity + 0.5f);
    }

    /**
     * Uses screen density, not a font scale, so the user's font-size setting does not change the
     * result.
     */
    public static int sp2px(float spValue) {
        return (int) (spValue * screenDensity + 0.5f);
    }
    /**
     * One timestamp shared by every caller, so taps on different views count against the same 800
     * ms window.
     */
    private static long mLastClickTime = 0;
    /**
     * The timestamp moves only when a click is accepted, so the window runs from the last accepted
     * click: taps at 0, 500 and 900 ms give false, true, false.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - mLastClickTime;
        if ( 0 <= timeD && timeD <= 800 ) {
            return true;
        }
        mLastClickTime = time;
        return false;
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * Returns false for a null context or when there is no active network; otherwise it reports
     * NetworkInfo.isAvailable().
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null) {
                return info.isAvailable();
            }
        }
        return false;
    }

    /**
     * Iterates over a copy of BaseActivity.mActivities so the loop is unaffected if recreating
     * adds or removes entries.
     */
    public static void recreate(){
        List<Activity> mlist = new ArrayList<>();
        mlist.addAll(BaseActivity.mActivities);
        for (int i = 0;i<mlist.size();i++){
            mlist.get(i).recreate();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        RxFlowableBus.getInstance().unregister("fonts_set",flowable);
    }
}
