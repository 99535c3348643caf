/*
 * Base screen that puts subclass content inside the base_crm layout, with a back button and a bold
 * title. onCreate runs the BaseActivity setup first, then sets the layout, looks up the views and
 * wires the back button, so subclasses may call addContentLayout only after super.onCreate.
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
public class BaseCrmActivity extends BaseActivity {

    // 控件 contentLayout是容器
    protected Button actionButton; // 回退按钮
    private TextView titleView;
    private LinearLayout contentLayout;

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
        // The layout must be set before findViews, otherwise findViewById returns null for every
        // control.
        setContentView(R.layout.base_crm);
        findViews();
        setListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清内存
        ViewUtils.recycle(findViewById(R.id.activity_crm));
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
        // Inflated with no parent, so the layout_ attributes on the XML root are not applied. Each
        // call appends another child to the container and does not replace earlier ones.
        View child = inflater.inflate(layoutId, null);
        contentLayout.addView(child);
    }

    /**
     * 功    能：设置标题
     * 参    数：String
     * 返 回 值：void
     */
    protected final void saveSchool(String schoolName) {
        // This saveSchool only sets the title and does not override BaseActivity's private
        // saveSchool, so the calls from saveUserInfo and loadUserInfo still store school data.
        titleView.setText(schoolName);
        titleView.getPaint().setFakeBoldText(true);
    }

    private Handler handler;

    /**
     * 功    能：延迟执行
     */
    protected final void showDelayed() {
        // The Handler is created on the first call and bound to the calling thread's looper; the
        // task runs 100 ms after each call.
        if (handler == null) {
            handler = new Handler();
        }
        handler.postDelayed(new CrmHideKeyboardTask(this), 100);
    }

    /**
     * 功    能：加入监听
     */
    private void setListeners() {

        actionButton.setOnClickListener(new CrmFinishListener(this));

    }

    /**
     * 功    能：findViews andInit
     */
    private void findViews() {
        actionButton = (Button) findViewById(R.id.btn_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
    }

}
