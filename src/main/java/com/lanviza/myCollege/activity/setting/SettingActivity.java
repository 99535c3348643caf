/*
 * Runs the settings screen. It loads the saved push switch state, notify-time range and cache size
 * into the views and hands every click to one SettingClickListener. Helper listeners and callbacks
 * in this package change the activity through its package-visible fields and methods: preferences,
 * timePicker, notifyStartTime, notifyEndTime, setNotifyTime, setNotifyTimeEnabled and the
 * cache-size methods. Cache size is the total byte count under the data directory plus the temp
 * directory, shown in megabytes.
 */
package com.lanviza.myCollege.activity.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseGeneralActivity;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.manager.PictureLoader;
import com.lanviza.myCollege.util.AppUtil;
import com.lanviza.myCollege.widget.SlipButton;
import com.lanviza.myCollege.widget.pickview.PickerView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 设置界面
 */
public class SettingActivity extends BaseGeneralActivity {
    private SlipButton pushSwitch;
    private TextView aboutUsItem;
    private TextView guideItem;
    private TextView feedbackItem;
    private RelativeLayout rateItem;
    private TextView shareItem;
    private TextView checkVersionItem;
    private RelativeLayout clearCacheLayout;
    private RelativeLayout notifyTimeLayout;
    private TextView passwordItem;
    private TextView cacheSizeText;
    private TextView notifyTimeText;
    private Button logoutButton;
    private TextView notifyTimeTitle;

    /**
     * The key passed to the switch when its listener is set; PushSwitchListener handles only
     * events carrying this exact string.
     */
    private final String pushSwitchKey = "PUSH_TIPS_SWITCH";
    /**
     * Padded text of the current start time, for example "08:00". SettingClickListener passes it
     * to the picker so the picker opens at the saved value.
     */
    String notifyStartTime;
    /**
     * Padded text of the current end time, kept in step with notifyStartTime by setNotifyTime.
     */
    String notifyEndTime;

    Context context;

    /**
     * Built at the end of onCreate; a notify-time click before then would find it null.
     */
    PickerView timePicker = null;

    /**
     * Both callbacks are created with the object and reused for every request sent from this
     * screen.
     */
    final ResponseCallback logoutCallback = new LogoutCallback(this);
    final ResponseCallback versionCallback = new VersionCheckCallback(this);


    private final View.OnClickListener clickListener = new SettingClickListener(this);

    // 推送提醒开关监听器
    private final SlipButton.OnChangedListener switchListener = new PushSwitchListener(this);

    /**
     * 获取文件夹大小
     *
     * @param file File实例
     * @return long
     */
    private long getDirSize(final File file) {
        // A missing path counts as 0 bytes. When listFiles returns null, as for a plain file, the
        // loop is skipped and 0 is returned.
        if (file.exists()) {
            long dirSize = 0;
            File[] children = file.listFiles();
            if (children != null && children.length > 0) {
                for (File f : children) {
                    if (f.isDirectory()) {
                        // Subdirectories are summed recursively, so every nesting level is
                        // included. For example, a 100-byte file plus a folder holding a 50-byte
                        // file gives 150.
                        dirSize += getDirSize(f);
                    } else {
                        dirSize += f.length();
                    }
                }
            }
            return dirSize;
        } else {
            return 0;
        }
    }

    /**
     * Zero-pads each hour to two digits and adds ":00". For example, start 8 and end 23 give
     * "08:00-23:00". It also stores both strings for the picker, so the label and the picker's
     * starting values always agree.
     */
    void setNotifyTime(int start, int end) {
        String startText = start + ":00";
        String endText = end + ":00";
        if (start < 10) {
            startText = "0" + start + ":00";
        }
        if (end < 10) {
            endText = "0" + end + ":00";
        }
        notifyStartTime = startText;
        notifyEndTime = endText;
        this.notifyTimeText.setText(startText + "-" + endText);
    }

    /**
     * Besides enabling or disabling the notify-time row, it recolours the time and title texts,
     * using gainsboro for both when disabled.
     */
    void setNotifyTimeEnabled(boolean enabled) {
        if (enabled) {
            this.notifyTimeLayout.setEnabled(true);
            this.notifyTimeText.setTextColor(this.getResources().getColor(R.color.gray));
            this.notifyTimeTitle.setTextColor(this.getResources().getColor(R.color.black));
        } else {
            this.notifyTimeLayout.setEnabled(false);
            this.notifyTimeText.setTextColor(this.getResources().getColor(R.color.gainsboro));
            this.notifyTimeTitle.setTextColor(this.getResources().getColor(R.color.gainsboro));
        }
    }

    /**
     * Returns the size in megabytes and treats 0.1 MB or less as 0, which ClearCacheDialogListener
     * reads as nothing to clean.
     */
    final float getTotalCacheSize() {
        float cacheSize = 0;
        try {
            cacheSize = getInternalCacheSize() + getExternalCacheSize();
            if (cacheSize <= 0.1f) {
                cacheSize = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheSize;
    }

    /**
     * Uses the same 0.1 MB cutoff as getTotalCacheSize, so the label reads "0.0MB" exactly when
     * clearing is refused. Larger sizes get one decimal, for example 12.37 becomes "12.4".
     */
    final void updateCacheSizeText() {
        DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance();
        df.applyPattern("0.0");
        try {
            float cacheSize = getInternalCacheSize() + getExternalCacheSize();
            if (cacheSize <= 0.1f) {
                cacheSizeText.setText("已使用" + "0.0" + "MB    ");
            } else {
                cacheSizeText.setText("已使用" + df.format(cacheSize) + "MB    ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取临时目录缓存文件大小<br>
     * MB为单位
     *
     * @return float Cache大小
     */
    private float getExternalCacheSize() {
        float cacheSize = 0;

        File externalDir = new File(AppUtil.getTempDirPath());

        try {
            long size = getDirSize(externalDir);
            // Bytes are divided by 1048576 (1024 × 1024) to get megabytes; for example 5242880
            // bytes gives 5.0.
            cacheSize = size / 1048576f;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheSize;
    }

    // 获取内部存储缓存文件大小
    private float getInternalCacheSize() {
        float cacheSize = 0;
        // Measures the whole app data directory, the same directory that ClearCacheDialogListener
        // deletes.
        File internalDir = new File(AppUtil.getDataDirPath());

        try {
            long size = getDirSize(internalDir);
            cacheSize = size / 1048576f;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheSize;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onError(this); // 友盟统计

        // The activity is registered on the shared stack before any views are set up.
        ActivityStack.getInstance().push(this);

        addContentLayout(R.layout.app_setting);

        saveSchool("设置");
        setBackground(R.drawable.general_bg);
        context = this;
        // preferences must be loaded before the stored notify times and switch state are read
        // below, and before any helper listener can use it.
        preferences = getSharedPreferences("app_preferences",
                Context.MODE_PRIVATE);
        pushSwitch = (SlipButton) findViewById(R.id.sbt_push);
        aboutUsItem = (TextView) findViewById(R.id.txt_aboutus);
        guideItem = (TextView) findViewById(R.id.txt_introduce);
        feedbackItem = (TextView) findViewById(R.id.txt_feedback);
        rateItem = (RelativeLayout) findViewById(R.id.layout_rate);
        shareItem = (TextView) findViewById(R.id.txt_reccomend);
        checkVersionItem = (TextView) findViewById(R.id.txt_checkversion);
        clearCacheLayout = (RelativeLayout) findViewById(R.id.layout_cleancache);
        notifyTimeLayout = (RelativeLayout) findViewById(R.id.layout_notifytime);
        passwordItem = (TextView) findViewById(R.id.txt_modifypwd);
        cacheSizeText = (TextView) findViewById(R.id.txt_cachesize);
        notifyTimeText = (TextView) findViewById(R.id.txt_notifytime);
        notifyTimeTitle = (TextView) findViewById(R.id.txt_notify_time_title);
        logoutButton = (Button) findViewById(R.id.btn_logout);

        // The defaults 0 and 23 show "00:00-23:00" when no range has been saved yet.
        int start = preferences.getInt("notify_time_start", 0);
        int end = preferences.getInt("notify_time_end", 23);
        // This call needs notifyTimeText, so it must come after the findViewById calls above.
        setNotifyTime(start, end);

        // 设置推送开关监听
        pushSwitch.setOnChangedListener(pushSwitchKey, switchListener);
        // 设置控件监听事件
        backButton.setOnClickListener(clickListener);
        aboutUsItem.setOnClickListener(clickListener);
        guideItem.setOnClickListener(clickListener);
        feedbackItem.setOnClickListener(clickListener);
        rateItem.setOnClickListener(clickListener);
        shareItem.setOnClickListener(clickListener);
        checkVersionItem.setOnClickListener(clickListener);
        clearCacheLayout.setOnClickListener(clickListener);
        notifyTimeLayout.setOnClickListener(clickListener);
        passwordItem.setOnClickListener(clickListener);
        logoutButton.setOnClickListener(clickListener);

        // 获取推送消息提醒开关状态
        boolean isNotify = preferences.getBoolean("is_notify", true);
        // Push notification defaults to on when "is_notify" has never been saved.
        pushSwitch.setChecked(isNotify);
        // 更新缓存大小显示
        updateCacheSizeText();

        // The same hour list fills both the start and end wheels, and NotifyTimeListener expects
        // each item to begin with a two-digit hour.
        final String[] timeItems = getResources().getStringArray(R.array.hour);
        timePicker = new PickerView(context, findViewById(R.id.wheel_time_layout));
        timePicker.setWheelData(timeItems, timeItems);
        timePicker.setOnConfirmedListener(new NotifyTimeListener(this));

        // The notify-time row starts in the state that matches the restored switch.
        setNotifyTimeEnabled(isNotify);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this); // 友盟统计
    }

    @Override
    protected void onResume() {
        // The bottom button's text follows the login state each time the screen returns, so it
        // reads "Log in" after a logout made elsewhere.
        if (isLogin) {
            logoutButton.setText("退出登录");
        } else {
            logoutButton.setText("登录");
        }

        super.onResume();
        MobclickAgent.onResume(this); // 友盟统计
    }

    @Override
    protected void onStop() {
        PictureLoader.getInstance().clearMemoryCache();
        super.onStop();
    }

}
