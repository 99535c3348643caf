/*
 * Base screen built on the base_general layout with a back button, two optional right-hand
 * buttons, a title and a content container. onCreate sets up BaseActivity first, then the layout,
 * the view lookups and the back-button listener, so helpers that touch titleBar, contentLayout or
 * primaryButton work only after super.onCreate in a subclass.
 */
package com.lanviza.myCollege.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.util.KeyboardUtil;
import com.lanviza.myCollege.util.ViewUtils;

/**
 * 功   能：本基类是左侧有回退按钮，同时默认实现点击回退按钮返回上一级是能
 */
public class BaseGeneralActivity extends BaseActivity {

    // 控件 contentLayout是容器
    protected Button primaryButton; // 主要按钮
    protected Button secondaryButton; // 次要按钮
    protected Button backButton; // 回退按钮
    private TextView titleView;
    private LinearLayout contentLayout;
    /**
     * Recycled in onDestroy, and given the background passed to setBackground.
     */
    private View titleBar;

    /**
     * 功    能：强制隐藏键盘
     * 参    数：Activity
     * 返 回 值：void
     */
    public static void hideSoftKeyboard(Activity activity) {
        if (KeyboardUtil.isShown(activity)) {
            KeyboardUtil.hide(activity);
        }
    }

    /**
     * 功    能：初始化序列
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.base_general);
        findViews();

        setListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清内存
        ViewUtils.recycle(titleBar);
        System.gc();
    }

    /**
     * 功    能：添加内容
     * 参    数：int layout xml
     * 返 回 值：void
     */
    protected final void addContentLayout(int layoutId) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View child = inflater.inflate(layoutId, null);
        contentLayout.addView(child);
    }

    /**
     * 功    能：设置默认背景
     * 参    数：int 背景资源
     * 返 回 值：void
     */
    protected final void setBackground(int colorId) {
        // The same resource goes to the title bar and the content area so they match;
        // setContentBackground later resets only the content.
        titleBar.setBackgroundResource(colorId);
        contentLayout.setBackgroundResource(colorId);
    }

    /**
     * 功    能：设置主按钮背景
     * 参    数：int 背景资源
     * 返 回 值：void
     */
    protected final void setPrimaryButtonBackground(int colorId) {
       // -1 means leave the button as the layout defines it. Any other id shows the button with
       // that background and zero padding.
       if (colorId != -1) {
           primaryButton.setBackgroundResource(colorId);
           primaryButton.setVisibility(View.VISIBLE);
           primaryButton.setPadding(0, 0, 0, 0);
       }
    }

    /**
     * 功    能：设置标题
     * 参    数：String
     * 返 回 值：void
     */
    protected final void saveSchool(String schoolName) {
        titleView.setText(schoolName);
        // Sets the title only; BaseActivity's private saveSchool is not overridden by this method.
        titleView.getPaint().setFakeBoldText(true);
    }

    /**
     * 功    能：恢复背景
     */
    protected final void setContentBackground() {
        contentLayout.setBackgroundResource(R.drawable.t_bg);
    }

    private Handler handler;

    /**
     * 功    能：延迟执行
     */
    public final void showDelayed() {
        // The Handler is created lazily on the calling thread, and GeneralHideKeyboardTask runs
        // 100 ms after each call.
        if (handler == null) {
            handler = new Handler();
        }
        handler.postDelayed(new GeneralHideKeyboardTask(this), 100);
    }

    /**
     * 功    能：加入监听
     */
    private void setListeners() {
        backButton.setOnClickListener(new GeneralFinishListener(this));
    }

    /**
     * 功    能：findViews andInit
     */
    private void findViews() {
        titleBar = findViewById(R.id.rl_general_title_bar);
        backButton = (Button) findViewById(R.id.btn_back);
        primaryButton = (Button) findViewById(R.id.btn_general_right); // 最多一个按钮
        // Looked up but given no listener or visibility change in this class.
        secondaryButton = (Button) findViewById(R.id.btn_general_right_other); // 最多一个按钮
        titleView = (TextView) findViewById(R.id.tv_title);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
    }

}
