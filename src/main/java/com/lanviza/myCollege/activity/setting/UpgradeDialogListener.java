/*
 * Handles the buttons of the upgrade dialog shown by VersionCheckCallback. The update button
 * starts an APK download when the URL is present and storage is mounted. Any other button exits
 * the whole app when the update type is "F" and does nothing when it is "P".
 */
package com.lanviza.myCollege.activity.setting;

import android.widget.Toast;
import com.lanviza.myCollege.R;
import com.lanviza.myCollege.dialog.DialogButtonListener;
import com.lanviza.myCollege.download.ApkDownloader;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.util.FileUtils;
import com.lanviza.myCollege.widget.MyToast;

final class UpgradeDialogListener implements DialogButtonListener {

    private final String type;
    final VersionCheckCallback versionCallback;

    private final String apkUrl;


    UpgradeDialogListener(VersionCheckCallback versionCallback, String apkUrl, String type) {
        this.versionCallback = versionCallback;
        this.apkUrl = apkUrl;
        this.type = type;
    }

    @Override
    public final void onBtnClick(String btnText) {
        // The button is identified by comparing its text with the update string resource, so it
        // depends on the dialog using the same resource text.
        if (btnText.equals(this.versionCallback.settingActivity.getString(R.string.dBtn_update))) {
            // A null or empty URL shows the "bad download address" toast, and no download is
            // started.
            if (this.apkUrl != null && !"".equals(this.apkUrl)) {

                if (FileUtils.isSdcardMounted()) {
                    // The update type is passed on to the downloader together with the URL and a
                    // false flag.
                    ApkDownloader.getInstance().download(this.versionCallback.settingActivity.context,
                            this.apkUrl, this.type, false);
                } else {
                    MyToast.makeText(this.versionCallback.settingActivity.context, "下载失败", Toast.LENGTH_SHORT);
                }
            } else {
                MyToast.makeText(this.versionCallback.settingActivity.context, "下载地址有误!", Toast.LENGTH_SHORT);
            }
        } else if (this.type.equals("F")) {
            // Declining a type "F" update closes every screen through the activity stack.
            ActivityStack.getInstance().exitApp(this.versionCallback.settingActivity.context);
        }
    }


}
