package com.seltera.sunmesing.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储：登录信息（USER、ACCOUNT、userId、密码、手机号）和按键存取的零散数据
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "share_data";
    private static final String USER = "USER";
    private static final String ACCOUNT = "ACCOUNT";
    private static final String USER_ID = "userId";
    private static final String PASSWORD = "password";
    private static final String PHONE = "phone";

    private static SharedPreferencesUtils instance;
    private final SharedPreferences sp;

    /**
     * Every instance uses the application context and the same "share_data" file, so an instance
     * made here sees what the singleton stored and holds no Activity.
     */
    public SharedPreferencesUtils(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The first caller's context creates the instance and later contexts are ignored. Synchronized
     * so that concurrent first calls cannot create two instances.
     */
    public static synchronized SharedPreferencesUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferencesUtils(context);
        }
        return instance;
    }

    public String getUSER() {
        return sp.getString(USER, "");
    }

    public void setUSER(String user) {
        // apply() writes to disk in the background, but getters in this process see the new value
        // at once.
        sp.edit().putString(USER, user).apply();
    }

    public String getACCOUNT() {
        // null until an account has been saved: H5OrderActivity fetches it then
        return sp.getString(ACCOUNT, null);
    }

    public void setACCOUNT(String account) {
        sp.edit().putString(ACCOUNT, account).apply();
    }

    public String getUserId() {
        return sp.getString(USER_ID, "");
    }

    public void setUserId(String userId) {
        sp.edit().putString(USER_ID, userId).apply();
    }

    public String getPassword() {
        return sp.getString(PASSWORD, "");
    }

    public void setPassword(String password) {
        sp.edit().putString(PASSWORD, password).apply();
    }

    public String getPhone() {
        return sp.getString(PHONE, "");
    }

    public void setPhone(String phone) {
        sp.edit().putString(PHONE, phone).apply();
    }

    /**
     * 按键保存，值存为字符串
     */
    public static void put(Context context, String key, Object object) {
        // Every value is stored as a string, e.g. 5 is saved as "5" and a null object as "null".
        // Reads must therefore use getString, as get does.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, String.valueOf(object)).apply();
    }

    /**
     * 按键读取；fileName 为空时用默认文件
     */
    public static Object get(Context context, String fileName, String key, Object defaultObject) {
        // The default is turned into a string as well, so the result is always a String or null,
        // whatever type the caller passes.
        return context.getSharedPreferences(fileName == null ? FILE_NAME : fileName, Context.MODE_PRIVATE)
                .getString(key, defaultObject == null ? null : String.valueOf(defaultObject));
    }

    public static void clear(Context context) {
        // Wipes the whole default file, including USER, ACCOUNT, userId, password and phone
        // written by the setters.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
