/*
 * Sets up the whole process at startup. onCreate stores the instance, then initialises storage and
 * preferences helpers, Umeng analytics and share platforms, JPush and JMessage, screen metrics,
 * the OkGo HTTP client, three database managers, the X5 web kernel and the NIM messaging SDK.
 * Pinyin, UI kit, notification and auto-login setup for NIM run only in the main process. Static
 * fields act as constants and shared mutable state for other classes: intent keys, message type
 * codes, screen size and the current login bean. A lazily built video proxy cache server is
 * reached through getProxy.
 */
package com.seltera.sunmesing;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.danikula.videocache.HttpProxyCacheServer;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.avchatkit.config.AVChatOptions;
import com.netease.nim.avchatkit.model.ITeamDataProvider;
import com.netease.nim.avchatkit.model.IUserInfoProvider;
import com.netease.nim.rtskit.RTSKit;
import com.netease.nim.rtskit.api.config.RTSOptions;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.business.contact.core.query.PinYin;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.seltera.sunmesing.activity.WelcomeActivity;
import com.seltera.sunmesing.beans.LoginBean;
import com.seltera.sunmesing.db.greendao.CityJiLuDBManager;
import com.seltera.sunmesing.db.greendao.MessageDBManager;
import com.seltera.sunmesing.db.greendao.SouSuoDBManager;
import com.seltera.sunmesing.jiguang.utils.StorageUtil;
import com.seltera.sunmesing.nim.DemoCache;
import com.seltera.sunmesing.nim.NIMInitManager;
import com.seltera.sunmesing.nim.NimSDKOptionConfig;
import com.seltera.sunmesing.nim.config.Preferences;
import com.seltera.sunmesing.nim.config.UserPreferences;
import com.seltera.sunmesing.nim.contact.ContactHelper;
import com.seltera.sunmesing.nim.main.YunXinIMActivity;
import com.seltera.sunmesing.nim.main.chatroom.ChatRoomSessionHelper;
import com.seltera.sunmesing.nim.rts.RTSHelper;
import com.seltera.sunmesing.nim.session.SessionHelper;
import com.seltera.sunmesing.nim.utils.LogHelper;
import com.seltera.sunmesing.nim.utils.crash.AppCrashHandler;
import com.seltera.sunmesing.utils.LogUtils;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.widget.doudemo.MyFileNameGenerator;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class MyApplication extends Application {


    /**
     * Returns the instance assigned at the start of onCreate; it is null before onCreate runs, for
     * example during attachBaseContext.
     */
    public static MyApplication getInstance() {
        return INSTANCE;
    }

    private static MyApplication INSTANCE; // application instance

    /**
     * Request or result codes: 0x0d is 13, 0x08 is 8 and 0x1b (declared further down) is 27, so
     * the three stay distinct.
     */
    public static final int RESULT_CODE_BROWSER_PICTURE = 0x0d;

    public static final int RESULT_CODE_SELECT_PICTURE = 0x08;

    private boolean isDebug = false;

    public final static String CONV_TITLE = "conv_title";
    public static String TARGET_ID = "targetId";
    public final static String MsgIDs = "msgIDs";
    public final static String GROUP_ID = "groupId";
    public final static String TARGET_APP_KEY = "targetAppKey";
    public final static String POSITION = "position";
    public static String DUID = ""; //设备id
    public static Map<Long, Boolean> isAtMe = new HashMap<>();
    public static Map<Long, Boolean> isAtall = new HashMap<>();
    public static String PICTURE_DIR = "sdcard/sunmesing/pictures/";
    public static String FILE_DIR = "sdcard/sunmesing/recvFiles/";
    public static int index;
    public static float screenDensity; //手机屏幕的像素密度
    public static int screenWidth; //手机屏幕的宽度
    public static int screenHeight; //手机屏幕的高度
    /**
     * Fixed defaults; initScreenSize fills screenWidth and screenHeight, not these two fields.
     */
    public static int widthPixels = 540;
    public static int heightPixels = 888;
    public static String IMPASSWORD = "123456";

    public static final int RESULT_CODE_SEND_FILE = 0x1b;
    /**
     * Message kind codes run from 1 to 7 with no repeats, but declaration order does not follow
     * value: TAKE_LOCATION is 3 and FILE_MESSAGE is 4.
     */
    public final static int IMAGE_MESSAGE = 1;
    public final static int TAKE_PHOTO_MESSAGE = 2;
    public final static int FILE_MESSAGE = 4;
    public final static int TAKE_LOCATION = 3;
    public final static int TACK_VIDEO = 5;
    public final static int TACK_VOICE = 6;
    public final static int BUSINESS_CARD = 7;
    public static String APP_KEY = "YOUR_JPUSH_APP_KEY"; //必填
    public static String WX_APP_ID = "YOUR_WX_APP_ID"; //微信开放平台申请的appid
    public static String WX_APP_SECRET = "YOUR_WX_APP_SECRET"; //微信开放平台申请的secret
    /**
     * Current user's login data, shared through a static field; this class never assigns it, so it
     * starts null.
     */
    public static LoginBean loginInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before the next line, which passes getInstance() to StorageUtil and would
        // otherwise pass null.
        INSTANCE = this;
        StorageUtil.init(MyApplication.getInstance(), null);
        // Called only for its side effect of creating the preferences singleton with the
        // application context; the returned instance is discarded.
        SharedPreferencesUtils.getInstance(getApplicationContext());
        LogUtils.i("cl", "友盟版本号: " + "6.8.1");
        // 友盟初始化
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", 1, "");
        PlatformConfig.setWeixin(WX_APP_ID, WX_APP_SECRET);//微信注册
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");//QQ注册

        JPushInterface.setDebugMode(false);   // 设置开启日志,发布时请关闭日志
        JPushInterface.init(MyApplication.this); // 初始化 JPush
        JMessageClient.setDebugMode(false);   // 设置开启日志,发布时请关闭日志
        JMessageClient.init(getApplicationContext(), true);   // 初始化 JMessage

        JMessageClient.setNotificationFlag(7); //通知栏全
        // The constructor registers the new object with JMessageClient, so no reference is kept
        // here; it runs after JMessageClient.init so registration goes to an initialised client.
        new NotificationClickEventReceiver(getApplicationContext()); //通知栏点击
        initScreenSize();
        inithttps();

        initDBManager();
        // Qb初始化
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            // Only logs the outcome; nothing else in the app reads whether the X5 kernel loaded.
            @Override
            public void onViewInitFinished(boolean isX5Loaded) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                LogUtils.e("appxxxx", " onViewInitFinished is " + isX5Loaded);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        QbSdk.initX5Environment(getApplicationContext(), cb);// 初始化x5内核

        //云信
        DemoCache.setContext(this);

        // 云信sdk初始化
        NIMClient.init(this, getLoginInfo(), NimSDKOptionConfig.getSDKOptions(this));
        // crash handler
        AppCrashHandler.getInstance(this);
        // onCreate runs once in each process the app starts. All steps above run in every process,
        // while this block runs only in the main process.
        if (NIMUtil.isMainProcess(this)) {

            // 注意：以下操作必须在主进程中进行
            // 1、UI相关初始化操作
            // 2、相关Service调用

            // 初始化汉字->拼音的工具
            PinYin.init(this);
            // Runs after PinYin.init on the previous line, so validation checks the table that
            // init just loaded.
            PinYin.validate();

            // 初始化UIKit模块
            initUIKit();

            // 初始化消息提醒
            NIMClient.toggleNotification(UserPreferences.getNotificationToggle());

            // 云信撤回消息通知
            NIMClient.toggleRevokeMessageNotification(false);

            // 初始化免登陆
            NIMInitManager.getInstance().init(true);
        }
    }

    // 没有保存的账号或token时返回 null
    private LoginInfo getLoginInfo() {
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();

        // Auto-login needs both a stored account and a stored token; either one missing makes
        // NIMClient.init receive null. The account is lowercased only for DemoCache: account
        // "UserA" with token "t1" stores "usera" in DemoCache but returns LoginInfo("UserA",
        // "t1").
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            DemoCache.setAccount(account.toLowerCase());
            return new LoginInfo(account, token);
        } else {
            return null;
        }
    }

    /**
     * 初始化云信UI组件
     */
    private void initUIKit() {
        // 初始化
        NimUIKit.init(this, buildUIKitOptions());

        // 会话窗口的定制初始化。
        SessionHelper.init();

        // 聊天室聊天窗口的定制初始化。
        ChatRoomSessionHelper.init();

        // 通讯录列表定制初始化
        ContactHelper.init();
    }

    /**
     * 配置云信UI组件参数
     *
     * @return UI组件配置
     */
    private UIKitOptions buildUIKitOptions() {
        // Only the cache directory is customised; every other UI kit option keeps its default. For
        // a base dir D the result is D + "/app".
        UIKitOptions options = new UIKitOptions();
        // 设置app图片/音频/日志等缓存目录
        options.appCacheDir = NimSDKOptionConfig.getAppCacheDir(this) + "/app";
        return options;
    }

    /**
     * 初始化实时会话模块
     */
    private void initRTSKit() {
        // RTSKit calls back into the app's logout when it needs the user signed out; the second
        // argument to YunXinIMActivity.logout is always true here.
        RTSKit.init(new RTSOptions() {
            @Override
            public void logout(Context context) {
                YunXinIMActivity.logout(context, true);
            }
        });
        RTSHelper.init();
    }

    private void initAVChatKit() {
        AVChatOptions avChatOptions = new AVChatOptions() {
            @Override
            public void logout(Context context) {
                YunXinIMActivity.logout(context, true);
            }
        };

        // Tapping the call notification opens WelcomeActivity, and the notification shows the app
        // logo.
        avChatOptions.entranceActivity = WelcomeActivity.class;
        avChatOptions.notificationIconRes = R.drawable.logo;
        AVChatKit.init(avChatOptions);

        // 初始化日志系统
        LogHelper.init();
        // 设置用户相关资料提供者
        AVChatKit.setUserInfoProvider(new IUserInfoProvider() {
            // Both providers delegate to the NIM UI kit helpers, so call screens show the same
            // user and team member names as chat screens.
            @Override
            public UserInfo getUserInfo(String account) {
                return NimUIKit.getUserInfoProvider().getUserInfo(account);
            }

            @Override
            public String getUserDisplayName(String account) {
                return UserInfoHelper.getUserDisplayName(account);
            }
        });
        AVChatKit.setTeamDataProvider(new ITeamDataProvider() {
            @Override
            public String getDisplayNameWithoutMe(String teamId, String account) {
                return TeamHelper.getDisplayNameWithoutMe(teamId, account);
            }

            @Override
            public String getTeamMemberDisplayName(String teamId, String account) {
                return TeamHelper.getTeamMemberDisplayName(teamId, account);
            }
        });
    }

    /**
     * Each manager is a singleton; these calls prepare the city record, message and search
     * databases before any screen queries them.
     */
    private void initDBManager() {
        CityJiLuDBManager.getInstance().initManager();
        MessageDBManager.getInstance().initManager();
        SouSuoDBManager.getInstance().initManager();
    }

    /**
     * The values are read once at startup, so a later rotation or configuration change does not
     * update screenWidth, screenHeight or screenDensity.
     */
    private void initScreenSize() {
        //---判断手机屏幕宽高 开始---
        Resources resources = MyApplication.this.getApplicationContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        screenDensity = dm.density;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install runs after super.attachBaseContext because it needs the base context
        // that call sets.
        super.attachBaseContext(base);
        // 分包的方法
        MultiDex.install(this);
    }


    //  okgo进行请求配置
    void inithttps() {
        //header不支持中文，不允许有特殊字符
        HttpHeaders headers = new HttpHeaders();
        //param支持中文，直接传，不要自己编码
        HttpParams params = new HttpParams();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Full request and response bodies are logged only when isDebug is true.
        if (isDebug) {
            //log相关
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
            //log打印级别，决定了log显示的详细程度
            loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
            //log颜色级别，决定了log在控制台显示的颜色
            loggingInterceptor.setColorLevel(Level.INFO);
            builder.addInterceptor(loggingInterceptor);
        }
        // Read, write and connect timeouts are each 60000 ms, that is 60 seconds.
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);

        // 其他统一的配置
        OkGo.getInstance().init(this)                   //必须调用初始化
                .setOkHttpClient(builder.build())               //建议设置OkHttpClient，不设置将使用默认的
                .setCacheMode(CacheMode.NO_CACHE)    //全局统一缓存模式，默认不使用缓存，可以不传
                .setCacheTime(-1)   //全局统一缓存时间，默认永不过期，可以不传
                .setRetryCount(3)           //全局统一超时重连次数，默认为三次，那么最差的情况会请求4次(一次原始请求，三次重连请求)，不需要可以设置为0
                .addCommonHeaders(headers)  //全局公共头
                .addCommonParams(params);//全局公共参数
    }

    private HttpProxyCacheServer proxy;

    /**
     * Casts the context's application context to MyApplication, so any context from this app
     * works. The first call builds the proxy and later calls reuse the same instance.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        MyApplication app = (MyApplication) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        // The cache limit 1024 * 1024 * 1024 is 1,073,741,824 bytes, which fits in an int because
        // it is below 2,147,483,647.
        return new HttpProxyCacheServer.Builder(this)
                .maxCacheSize(1024 * 1024 * 1024)       // 1 Gb for cache
                .fileNameGenerator(new MyFileNameGenerator())  //自定义md5加密缓存文件地址
                .build();
    }
}
