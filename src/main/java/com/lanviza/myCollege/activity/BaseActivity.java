/*
 * Base activity that loads login state, school details and a push registration key from the
 * "app_preferences" store and the local user database each time it is created or resumed, and
 * exposes them to subclasses through public and protected fields. saveUserInfo and updateUserInfo
 * write the user to the database and then copy the user's school code, name, province and city
 * into preferences through saveSchool. onCreate must run before the preference-based methods,
 * because preferences stays null until loadUserInfo assigns it. Progress display and location
 * storage are thin wrappers over MyProgress and UserInfoDao.
 */
package com.lanviza.myCollege.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.lanviza.myCollege.bean.user.MyLocation;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.database.SchoolDao;
import com.lanviza.myCollege.database.UserInfoDao;
import com.lanviza.myCollege.util.CacheManager;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.JsonUtils;
import com.lanviza.myCollege.widget.MyProgress;

/**
 * 功   能：BaseActivity
 */
public class BaseActivity extends FragmentActivity {

    /**
     * Null until loadUserInfo opens "app_preferences"; isLogin() and saveSchool dereference it, so
     * neither may run before onCreate.
     */
    public SharedPreferences preferences;                   // 配置

    /**
     * Cached copy of the "isLogin" preference, refreshed by isLogin() and loadUserInfo and never
     * written back by this class.
     */
    public boolean isLogin;                                 // 是否登陆
    public UserInfo userInfo;                               // 用户信息
    /**
     * Mirrors preference key "iSchoCode"; saveSchool and loadUserInfo set it together with the
     * three school fields below.
     */
    public String schoolCode;                               // 学校信息
    protected String schoolName, provinceCode, cityCode;    // 学校、省、市信息
    public String pushKey;                                  // 推送key
    protected MyLocation location;                          // 位置

    public Context context;

    /**
     * 功    能：学校信息
     * 参    数：String
     * 返 回 值：String
     */
    public static String getSchoolCode(String schoolName) {
        // Opens a new SchoolDao on each call and returns whatever its getDepartmentName lookup
        // gives for the name.
        return new SchoolDao().getDepartmentName(schoolName);
    }

    /**
     * 功    能：学校信息
     * 参    数：String
     * 返 回 值：String
     */
    public static String getSchoolName(String schoolCode) {
        return new SchoolDao().getSchoolName(schoolCode);
    }

    /**
     * 功    能：学校信息
     * 参    数：String
     * 返 回 值：String
     */
    public static String getProvinceCode(String schoolCode) {
        return new SchoolDao().getSchoolProvCode(schoolCode);
    }

    /**
     * 功    能：学校信息
     * 参    数：String
     * 返 回 值：String
     */
    public static String getCityCode(String schoolCode) {
        return new SchoolDao().getCityCodeBySchool(schoolCode);
    }

    /**
     * 功    能：清除本地数据
     */
    public static void clearLocalData() {
        UserInfoDao dao = new UserInfoDao();
        dao.clearUserInfo();
        dao.closeDatabases();
    }

    /**
     * 功    能：隐藏进度条
     */
    public static void hideProgress() {
        MyProgress.onCreate().hide();
    }

    /**
     * 功    能：保存学校信息
     * 参    数：String
     * 返 回 值：void
     */
    private void saveSchool(String schoolCode) {
        // A blank code leaves the current fields and stored preferences unchanged, so a user
        // without a school keeps the previously saved school.
        if (CommonUtils.isBlank(schoolCode)) {
            return;
        }
        this.schoolCode = schoolCode;
        SchoolDao dao = new SchoolDao();
        this.schoolName = dao.getSchoolName(this.schoolCode);
        this.provinceCode = dao.getSchoolProvCode(this.schoolCode);
        this.cityCode = dao.getCityCodeBySchool(this.schoolCode);
        // commit() writes synchronously, so all four keys are stored before the method returns;
        // loadUserInfo reads them back under the same names.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("iSchoCode", this.schoolCode);
        editor.putString("iSchoName", this.schoolName);
        editor.putString("iProvCode", this.provinceCode);
        editor.putString("iCityCode", this.cityCode);
        editor.commit();
    }

    /**
     * 功    能：保存本地用户经纬度
     * 参    数：MyLocation
     * 返 回 值：void
     */
    public final void saveLocation(MyLocation location) {
        // Kept in memory and in the database; onResume later replaces the field with the value
        // read back through getLocation.
        this.location = location;
        UserInfoDao dao = new UserInfoDao();
        dao.saveLocation(location);
    }

    /**
     * 功    能：保存本地用户信息
     * 参    数：UserInfo
     * 返 回 值：void
     */
    public final void saveUserInfo(UserInfo userInfo) {
        // userInfo must be non-null, because its school code is read afterwards for saveSchool.
        this.userInfo = userInfo;
        UserInfoDao dao = new UserInfoDao();
        dao.saveUserInfo(userInfo);
        dao.closeDatabases();

        // 单独保存学校信息
        saveSchool(userInfo.getSchoCode());
    }

    /**
     * 功    能：显示进度条
     * 参    数：String, boolean
     * 返 回 值：void
     */
    public final void showProgress(String msg, boolean ditherable) {
        MyProgress.onCreate().show(context, msg, ditherable);
    }

    /**
     * 功    能：判断用户是否已登录
     * 返 回 值：boolean
     */
    public final boolean isLogin() {
        isLogin = preferences.getBoolean("isLogin", false);
        return isLogin;
    }

    /**
     * 功    能：读取用户配置
     * 返 回 值：UserInfo 用户信息
     */
    public final UserInfo loadUserInfo() {

        preferences = getSharedPreferences("app_preferences", Context.MODE_PRIVATE); // 初始化配置
        // 只读取学校信息
        this.schoolCode = preferences.getString("iSchoCode", null);
        this.schoolName = preferences.getString("iSchoName", null);
        this.provinceCode = preferences.getString("iProvCode", null);
        this.cityCode = preferences.getString("iCityCode", null);

        // 取出PushKey
        pushKey = preferences.getString("iPushKey", null);
        // A blank stored key is replaced by the JPush registration ID for context, which is why
        // onCreate assigns context before calling this method.
        if (CommonUtils.isBlank(pushKey)) {
            pushKey = JPushInterface.getRegistrationID(context);
            preferences.edit().putString("iPushKey", pushKey).commit();
        }

        isLogin = preferences.getBoolean("isLogin", false);
        // When logged in, the database user is expected to exist; its school code goes to
        // saveSchool, which returns early when it is blank.
        if (isLogin) {
            UserInfoDao dao = new UserInfoDao();
            userInfo = dao.getUserInfo();
            dao.closeDatabases();
            saveSchool(userInfo.getSchoCode());   // 单独保存学校信息
        } else {
            userInfo = null;
        }

        // 保存更新pushKey
        if (userInfo != null) {
            // This local shadows the pushKey field, so the field keeps the value set above. The
            // order of preference is the user's own key, then the stored "iPushKey", then the
            // JPush ID. For example, a blank user key and a stored key "k1" give "k1", which is
            // then written to both preferences and the database.
            String pushKey = userInfo.getPushKey();
            if (CommonUtils.isBlank(pushKey)) {
                pushKey = preferences.getString("iPushKey", null);
                if (CommonUtils.isBlank(pushKey)) {
                    pushKey = JPushInterface.getRegistrationID(context);
                }
            }
            // Only a non-blank key is stored; if all three sources are blank, neither preferences
            // nor the database row change.
            if (!CommonUtils.isBlank(pushKey)) {
                preferences.edit().putString("iPushKey", pushKey).commit();
                userInfo.setPushKey(pushKey);
                UserInfoDao dao = new UserInfoDao();
                dao.updateUserInfo(userInfo);
                dao.closeDatabases();
            }
        }

        return userInfo;
    }

    /**
     * 功    能：更新本地用户信息
     * 参    数：UserInfo
     * 返 回 值：void
     */
    public final void updateUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        UserInfoDao dao = new UserInfoDao();
        dao.updateUserInfo(userInfo);
        dao.closeDatabases();
        saveSchool(userInfo.getSchoCode());   // 单独保存学校信息
    }

    /**
     * 功    能：初始化基本变量
     */
    public final void initRuntime() {
        CacheManager.getInstance(context);
        CacheManager.reset(); // 初始化缓存
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must precede loadUserInfo, which hands context to JPush when no push key is stored.
        context = this;

        ShareSDK.initSDK(context);  // 初始化ShareSDK

        // 初始化用户信息
        loadUserInfo();

    }

    @Override
    protected void onPause() {
        super.onPause();

        // JPush调用
        JPushInterface.onPause(context);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // JPush调用
        JPushInterface.onResume(context);

        // 每次resume检查是否还是登录状态
        preferences = getSharedPreferences("app_preferences", Context.MODE_PRIVATE);    // 初始化配置
        // Reloading on every resume picks up logins or logouts made in other activities, since
        // isLogin, userInfo and the school fields are all replaced.
        loadUserInfo();

        // 取地理位置
        UserInfoDao dao = new UserInfoDao();
        // Restores the last stored location from the database, replacing any in-memory value.
        this.location = dao.getLocation(); // 恢复上次地图位置
        JsonUtils.toJson(userInfo);
    }

}
