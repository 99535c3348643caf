/*
 * Handles the second registration step's next button and privacy link. The next button first needs
 * the agreement flag. It then checks the trimmed password and confirmation in this order: empty
 * password, empty confirmation, mismatch. Each failed check shows its own dialog. Only when all
 * checks pass is the password stored on the activity and a UserInfo built from phone, password,
 * school code and push key passed on to PerfectInfoActivity.
 */
package com.lanviza.myCollege.activity.uRegister;

import android.view.View;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.IntentUtils;
import com.lanviza.myCollege.widget.MyDialog;

final class StepSecondClickListener implements View.OnClickListener {
    final StepSecondActivty activity;

    StepSecondClickListener(StepSecondActivty activity) {
        this.activity = activity;
    }

    /**
     * 监听器
     */
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {

            case R.id.step2_next_btn:

                if (activity.agreed)// 同意
                {
                    // flag stays false unless every check passes, so a single click shows at most
                    // one dialog.
                    boolean flag = false;

                    // Trimming makes input of only spaces count as empty and drops surrounding
                    // spaces before comparison, so " abc " and "abc" match.
                    String pwd = activity.pwdEdit.getText().toString().trim();
                    String confirmPwd = activity.confirmPwdEdit.getText().toString().trim();

                    if (CommonUtils.isBlank(pwd)) {
                        MyDialog.onCreate()
                                .showDialog(activity.context33, "密码还是空哒~", null, activity.getString(R.string.dBtn_know));
                    } else if (CommonUtils.isBlank(confirmPwd)) {
                        MyDialog.onCreate().showDialog(activity.context33, "确认密码还是空哒~", null, activity.getString(R.string.dBtn_know));
                    } else if (!pwd.equals(confirmPwd)) {
                        MyDialog.onCreate().showDialog(activity.context33, "密码和确认密码不一致", null, activity.getString(R.string.dBtn_know));
                    } else {
                        flag = true;
                        activity.pwd = pwd;
                    }

                    if (flag) {
                        // 跳转填写信息
                        UserInfo info = new UserInfo();
                        info.setPhone(activity.phone);
                        info.setPwd(activity.pwd);
                        // schoolCode and pushKey come from the activity's inherited state, not
                        // from fields on this screen.
                        info.setSchoCode(activity.schoolCode);
                        info.setPushKey(activity.pushKey);
                        IntentUtils.startActivityWithBean(activity.context33, PerfectInfoActivity.class, info);
                    }
                } else {
                    MyDialog.onCreate()
                            .showDialog(activity.context33, "请阅读并同意服务条款和隐私规则", null, activity.getString(R.string.dBtn_define));
                }

                break;

            case R.id.step2_privacy_text:

                IntentUtils.startActivity(activity.context33, PrivacyRulesActivity.class);
        }
    }
}
