/*
 * Handles the confirm button of the clear-cache dialog opened from the settings screen. It checks
 * the measured cache size, deletes the internal data directory, refreshes the size label, and
 * recreates the cache and temp directories.
 */
package com.lanviza.myCollege.activity.setting;

import android.widget.Toast;
import java.io.File;

import com.lanviza.myCollege.dialog.DialogButtonListener;
import com.lanviza.myCollege.util.AppUtil;
import com.lanviza.myCollege.util.FileUtils;
import com.lanviza.myCollege.widget.MyToast;

final class ClearCacheDialogListener implements DialogButtonListener {

    final SettingActivity settingActivity;
    private final String confirmText;


    ClearCacheDialogListener(SettingActivity settingActivity, String confirmText) {
        this.settingActivity = settingActivity;
        this.confirmText = confirmText;
    }

    @Override
    public final void onBtnClick(String btnText) {
        // Any button whose text differs from the confirm text, such as cancel, does nothing.
        if (this.confirmText.equals(btnText)) {
            float cacheSize = this.settingActivity.getTotalCacheSize();
            // getTotalCacheSize already turns sizes of 0.1 MB or less into 0, so a 0.05 MB cache
            // also gets the "no need to clean" toast.
            if (cacheSize <= 0) {
                MyToast.makeText(this.settingActivity.context, "无需清理", Toast.LENGTH_SHORT);
                return;
            }
            this.settingActivity.initRuntime();
            //清理内部存储
            FileUtils.deleteFile(new File(AppUtil.getDataDirPath()));
            // The label is refreshed after the delete, so it shows the measured size that remains.
            this.settingActivity.updateCacheSizeText();
            MyToast.makeText(this.settingActivity.context, "清理成功", Toast.LENGTH_SHORT);
            // Directories that the deletion may have removed are created again, so later writes to
            // the cache and temp paths have a parent directory.
            FileUtils.createDir(AppUtil.getCacheDirPath());
            FileUtils.createDir(AppUtil.getTempDirPath());
        }
    }


}
