/*
 * Reads the server reply to a version check and decides whether to offer an upgrade. Types "F" and
 * "P" open an upgrade dialog handled by UpgradeDialogListener. A blank or other type, a null reply
 * or a code other than 200 all show the same "already latest" toast.
 */
package com.lanviza.myCollege.activity.setting;

import android.widget.Toast;
import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.app.version.CheckVersionResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.MyDialog;
import com.lanviza.myCollege.widget.MyToast;

final class VersionCheckCallback implements ResponseCallback {

    final SettingActivity settingActivity;

    VersionCheckCallback(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }


    @Override
    public final void onCallBack(ResponseBean bean) {
        this.settingActivity.hideProgress();
        // A code of 200 is taken to mean the reply is a CheckVersionResBean; the casts below rely
        // on it.
        if (bean != null && bean.getResCode() == 200) {
            String apkUrl;
            String type;
            String version;
            String desc;
            type = ((CheckVersionResBean) bean).getType();
            apkUrl = ((CheckVersionResBean) bean).getApkUrl();
            version = ((CheckVersionResBean) bean).getVersion();
            desc = ((CheckVersionResBean) bean).getDesc();

            if (CommonUtils.isBlank(type)) {
                MyToast.makeText(this.settingActivity.context, "您的版本已经是最新啦~", Toast.LENGTH_SHORT);
                return;
            }
            // Only "F" and "P" pass these checks, so an unknown type, for example "X", is treated
            // as up to date.
            if (!type.equals("F")) {
                if (!type.equals("P")) {
                    MyToast.makeText(this.settingActivity.context, "您的版本已经是最新啦~", Toast.LENGTH_SHORT);
                    return;
                }
            }

            UpgradeDialogListener listener = new UpgradeDialogListener(this, apkUrl, type);

            // The message template's "XX" placeholder is replaced with the new version and "AA"
            // with the description. For example, version "2.1" turns "XX" into "2.1".
            String msg = this.settingActivity.getString(R.string.dMsg_upgrade).replace("XX", version);

            msg = msg.replace("AA", desc);

            MyDialog dialog = MyDialog.onCreate();
            // The type goes into the dialog and the listener, so both treat "F" and "P" the same
            // way.
            dialog.showUpgradeDialog(this.settingActivity.context, msg, type, listener);
            return;

        }

        // Reached for a null reply or any result code other than 200; these get the same toast as
        // an up-to-date version.
        MyToast.makeText(this.settingActivity.context, "您的版本已经是最新啦~", Toast.LENGTH_SHORT);
    }


}
