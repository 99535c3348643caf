/*
 * Gives subclasses a page template of a top bar, with left, right and extra buttons and a title,
 * above a content area. A subclass calls super.onCreate first, which sets the layout and looks up
 * the views, then fills the content with inflateContent and adjusts the bar through the setters.
 * The back key is shared: with an APK download running in the background it pauses it and asks
 * through a dialog; otherwise it needs two presses within 2 seconds to exit the app.
 */
package com.lanviza.myCollege.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.download.ApkDownloader;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.util.ViewUtils;
import com.lanviza.myCollege.widget.MyDialog;
import com.lanviza.myCollege.widget.MyToast;

import java.util.Timer;
import java.util.TimerTask;

/**
 * <p>
 * 简化Activity布局,抽出公共部分,形成模板
 * <p/>
 */
public class BaseTabPageActivity extends BaseActivity {
    protected Button rightButton;

    protected Button leftButton;

    protected Button extraButton;

    private TextView titleView;

    private View topBar;

    private LinearLayout contentLayout;

    /**
     * Set by the first back press and handed to BackPressResetTask, which the timer runs 2000 ms
     * later; the exit branch of onKeyDown is reached only while it is true.
     */
    Boolean exitPressed = false;

    /**
     * 向中间内容区放置布局对象
     * @param layoutId 布局文件
     */
    protected final void inflateContent(final int layoutId) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the root's own layout attributes are dropped;
        // contentLayout is null until onCreate has run, so this must be called after it.
        View contentView = inflater.inflate(layoutId, null);
        contentLayout.addView(contentView);
    }

    /**
     * 设置右侧图片按钮
     * @param imgId 图片ID
     */
    protected final void setRightButtonBackground(final int imgId) {
        // -1 hides the button; INVISIBLE keeps its space in the bar.
        if (imgId != -1) {
            rightButton.setBackgroundResource(imgId);
            rightButton.setVisibility(View.VISIBLE);
        } else {
            rightButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置左侧图片按钮
     * @param imgId 图片ID
     */
    protected final void setLeftButtonBackground(final int imgId) {
        // Every call hides the extra button, whatever imgId is.
        extraButton.setVisibility(View.INVISIBLE);
        if (imgId != -1) {
            leftButton.setBackgroundResource(imgId);
            leftButton.setVisibility(View.VISIBLE);
        } else {
            leftButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置中间标题文字
     * @param name 标题文字
     */
    protected final void saveSchool(final String name) {
        titleView.setText(name);
        // Fake bold is drawn by the paint, so no bold font is needed.
        titleView.getPaint().setFakeBoldText(true);
    }

    /**
     * 设置上下栏背景
     */
    protected final void setBarBackground() {
        topBar.setBackgroundResource(R.drawable.bar_bg);
        contentLayout.setBackgroundResource(R.drawable.bar_bg);
    }

    /**
     * 程序初始化
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_tabpage);

        topBar = findViewById(R.id.activity_top_page);

        rightButton = (Button) findViewById(R.id.activity_top_bar_right_button);

        leftButton = (Button) findViewById(R.id.btn_general_right);

        extraButton = (Button) findViewById(R.id.activity_top_bar_extra_button);

        titleView = (TextView) findViewById(R.id.activity_top_bar_title);

        contentLayout = (LinearLayout) findViewById(R.id.main_content_layout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands the top bar to ViewUtils.recycle after the superclass has finished its own
        // teardown.
        ViewUtils.recycle(topBar);
        System.gc();
    }

    /*
     * 全部页面 按back键的响应
     */
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // True tells Android the back key was consumed here.
        boolean flag = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (ApkDownloader.inBackground) {
                    // The download is paused before the dialog shows; LogoutClickListener receives
                    // the stop-upgrading label.
                    ApkDownloader.getInstance().pauseDownload();
                    final String desText = getString(R.string.dBtn_stop_upgrading);
                    final String okText = getString(R.string.dBtn_goon_upgrading);

                    final String title = getString(R.string.dMsg_exit_with_upgrading);
                    LogoutClickListener listener = new LogoutClickListener(this, desText);
                    MyDialog.onCreate().showDialog(this, title, desText, okText, listener);
                } else if (!exitPressed) {
                    exitPressed = true;
                    MyToast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT);
                    final Timer timer = new Timer();
                    final TimerTask resetTask = new BackPressResetTask(this);
                    // The task runs on the Timer's own thread, not the UI thread; cancelling the
                    // timer after its one run lets that thread end.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            resetTask.run();
                            timer.cancel();
                        }
                    }, 2000);
                } else {
                    // A back press while exitPressed is still true ends the whole app through
                    // ActivityStack.
                    ActivityStack.getInstance();
                    ActivityStack.exitApp((Context) this);
                }
                break;
            default:
                // Other keys keep the default behaviour and its return value.
                flag = super.onKeyDown(keyCode, event);
                break;
        }
        return flag;
    }
}
