/*
 * Completes a third-party sign-in by adding a school to the request built by LoginActivity. The
 * request arrives as the "bundle_serializable" extra; onActivityResult fills the school name and
 * codes from the picked School, submitSchool copies the codes into the request and sends it to
 * setSchoolCallback, and onLoginSuccess saves the login state and opens the main tab.
 */
package com.lanviza.myCollege.activity.uLogin;

import android.widget.Toast;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseGeneralActivity;
import com.lanviza.myCollege.bean.app.school.School;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.bean.user.login.LoginByThirdReqBean;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.push.PushKeyManager;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.IntentUtils;
import com.lanviza.myCollege.widget.MyDialog;
import com.lanviza.myCollege.widget.MyToast;
import com.umeng.analytics.MobclickAgent;

/**
 * 经第三方平台登录后激活活动界面的类
 */
public class LoginByThirdPartyActivity extends BaseGeneralActivity {

    /**
     * Request code whose result onActivityResult reads as a picked School.
     */
    private final int requestSchool = 1;

    /* 第三方平台登录后返回的信息 */
    LoginByThirdReqBean thirdReq;

    /* 选中的学校名称 学校代码 城市代码 省代码 */
    TextView schoolText;
    /**
     * Filled only by onActivityResult; submitSchool copies them into thirdReq.
     */
    String schoolCode, cityCode, provCode;

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onError(this);
        ActivityStack.getInstance().push(this);

        addContentLayout(R.layout.login_by_third_party);
        setPrimaryButtonBackground(R.drawable.btn_learn_red_blue_selector);

        context = this;
        thirdReq = (LoginByThirdReqBean) getIntent().getExtras().getSerializable("bundle_serializable");

        schoolText = (TextView)findViewById(R.id.activity_login_third_party_school);

        schoolText.setOnClickListener(clickListener);
        primaryButton.setOnClickListener(clickListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as a cancelled pick, keeps the earlier choice.
        if (resultCode != RESULT_OK) return;

        switch (requestCode){
            case requestSchool:
                School school = (School)data.getExtras().getSerializable("school");
                schoolText.setText(school.getSchoName());
                schoolCode = school.getSchoCode();
                // City and province codes are both derived from the school code.
                cityCode = getCityCode(schoolCode);
                provCode = getProvinceCode(schoolCode);
                break;

            default:
        }
    }

    /**
     * 保存登录状态并返回主界面
     */
    static void onLoginSuccess(LoginByThirdPartyActivity activity, UserInfo userInfo) {
        // Maps the plat type back to a platform name, S to SinaWeibo, R to Renren and anything
        // else to QQ, matching how LoginActivity set it; the stored code is the platform user id.
        activity.preferences = activity.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.preferences.edit();
        editor.putBoolean("isLogin", true);
        if ("S".equals(activity.thirdReq.getPlatType())) {
            editor.putString("thirdPartyPlatName", "SinaWeibo");
        } else if ("R".equals(activity.thirdReq.getPlatType())) {
            editor.putString("thirdPartyPlatName", "Renren");
        } else {
            editor.putString("thirdPartyPlatName", "QQ");
        }
        editor.putString("thirdPartyPlatCode", activity.thirdReq.getAccount());
        editor.commit();
        activity.userInfo = userInfo;
        // The push key is updated and set on the user info before saving, so the saved record
        // includes it.
        PushKeyManager.getInstance(activity.context).updatePushKey(activity.userInfo.getUserCode(), activity.pushKey);
        activity.userInfo.setPushKey(activity.pushKey);
        activity.saveUserInfo(activity.userInfo);
        MyToast.makeText(activity.context, "登录成功", Toast.LENGTH_SHORT);
        activity.initRuntime();
        IntentUtils.startMainTab(activity.context);
        activity.finish();
    }

    /**
     * 校验已选学校后提交登录请求
     */
    static void submitSchool(LoginByThirdPartyActivity activity) {
        boolean schoolOK;
        // A blank school label means no school was picked yet; the codes are copied only
        // otherwise.
        if (CommonUtils.isBlank(activity.schoolText.getText().toString())) {
            MyDialog.onCreate().showDialog(activity.context, "请选择您的学校~", null,
                    activity.getString(R.string.dBtn_know));
            schoolOK = false;
        } else {
            activity.thirdReq.setSchoCode(activity.schoolCode);
            activity.thirdReq.setCityCode(activity.cityCode);
            activity.thirdReq.setProvCode(activity.provCode);
            schoolOK = true;
        }
        if (schoolOK) {
            activity.showProgress("正在设置学校，请稍后...", true);
            // Sends the same request object LoginActivity built, now with school, city and
            // province codes.
            RequestManager.getInstance().sendRequest(activity.thirdReq, activity.setSchoolCallback);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    private final View.OnClickListener clickListener = new ThirdPartyClickListener(this);

    final ResponseCallback setSchoolCallback = new ThirdPartyLoginCallback(this);
}
