/*
 * Base screen for detail pages built on the base_detail layout: a back button, up to two action
 * buttons, a title bar and a content container, plus a TitleMoreView menu and a ReportView
 * attached to the container. Subclasses call setShareInfo with the item id, share type and share
 * texts. share builds a link from those values, and addFavorite sends a favourite request whose
 * bean and code depend on the type. Button clicks and menu items go to DetailClickListener and
 * DetailMoreListener, both created with this activity when the object is constructed.
 */
package com.lanviza.myCollege.activity;

import android.widget.Toast;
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
import com.lanviza.myCollege.bean.iDate.favorite.IDateFavoriteReqBean;
import com.lanviza.myCollege.bean.iJob.video.favorite.JobVideoFavoriteReqBean;
import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.bean.iTalk.favorite.ITalkFavoriteReqBean;
import com.lanviza.myCollege.dispatch.ApiConfig;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.share.ShareUtil;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.KeyboardUtil;
import com.lanviza.myCollege.util.ViewUtils;
import com.lanviza.myCollege.widget.MyToast;
import com.lanviza.myCollege.widget.ReportView;
import com.lanviza.myCollege.widget.TitleMoreView;

/**
 * 功   能：本基类是左侧有回退按钮，同时默认实现点击回退按钮返回上一级是能
 */
public class BaseDetailActivity extends BaseActivity {

    // 控件 contentLayout是容器
    protected Button leftButton;    // 左侧默认按钮
    protected Button rightButton; // 右侧辅助按钮
    protected Button thirdButton; // 右侧辅助按钮
    private TextView titleView;
    private LinearLayout contentLayout;
    private View titleBar;

    /**
     * Last status passed to updateButtons.
     */
    String status; // 状态
    /**
     * Share type, 0 (TYPE_NONE) until setShareInfo runs; addFavorite and share both read it.
     */
    int type; // 分享类型

    /**
     * These values are matched literally in addFavorite: 1 for talk, 2 for date, 3 for video.
     */
    public final int TYPE_TALK = 1;
    public final int TYPE_DATE = 2;
    public final int TYPE_VIDEO = 3;
    protected final int TYPE_NONE = 0;
    protected final int TYPE_DEFAULT = TYPE_TALK;

    // 更多
    TitleMoreView moreView;
    ReportView reportView;

    // 全局变量
    Context context2;
    /**
     * Id of the shown item, used in the share link and in date and video favourite requests; talk
     * favourites send talkInfo instead.
     */
    Integer itemId;
    ITalkInfo talkInfo;
    private String shareTitle, shareContent, shareImage;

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
     * 功    能：加入收藏
     * 参    数：BaseDetailActivity
     * 返 回 值：void
     */
    static void addFavorite(BaseDetailActivity activity) {
        // The toast appears before any request is sent and for every type; with TYPE_NONE nothing
        // is sent. The response is not handled here because the callback passed is null.
        MyToast.makeText(activity.context2, "已收藏", Toast.LENGTH_SHORT);
        if (1 == activity.type) {
            ITalkFavoriteReqBean bean = new ITalkFavoriteReqBean();
            bean.setCode(40);
            bean.setIsAdd("T");
            bean.setItalk(activity.talkInfo);
            // userInfo must be non-null here, and loadUserInfo sets it only when the user is
            // logged in.
            bean.setUserCode(activity.userInfo.getUserCode());
            RequestManager.getInstance().sendRequest(bean, null);
        }
        if (2 == activity.type) {
            IDateFavoriteReqBean bean = new IDateFavoriteReqBean();
            bean.setCode(64);
            bean.setIsAdd("T");
            bean.setiDateId(activity.itemId);
            bean.setUserCode(activity.userInfo.getUserCode());
            RequestManager.getInstance().sendRequest(bean, null);
        }
        if (3 == activity.type) {
            JobVideoFavoriteReqBean bean = new JobVideoFavoriteReqBean();
            bean.setCode(57);
            bean.setIsAdd("T");
            bean.setVideoId(activity.itemId);
            bean.setUserCode(activity.userInfo.getUserCode());
            RequestManager.getInstance().sendRequest(bean, null);
        }
    }

    /**
     * 功    能：初始化序列
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.base_detail);

        // context2 and moreView must exist before findViews and setListeners: findViews builds the
        // ReportView with context2 and setListeners registers on moreView.
        context2 = this;
        moreView = new TitleMoreView(context2);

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

    @Override
    protected void onResume() {
        super.onResume();
        // 每次resume检查是否还是登录状态
        isLogin = preferences.getBoolean("isLogin", false);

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
     * 功    能：设置标题
     * 参    数：String
     * 返 回 值：void
     */
    protected final void saveSchool(String schoolName) {
        // Sets the title only; BaseActivity's private saveSchool is not overridden and still
        // handles school data.
        titleView.setText(schoolName);
        titleView.getPaint().setFakeBoldText(true);
    }

    /**
     * 功    能：加入分享必须的参数
     * 返 回 值：void
     */
    protected final void setShareInfo(Integer itemId, int type, String shareTitle,
                                      String shareContent, String shareImage, ITalkInfo talkInfo) {
        this.itemId = itemId;
        this.type = type;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.shareImage = shareImage;
        this.talkInfo = talkInfo;
    }

    private Handler handler;

    /**
     * 功    能：延迟执行
     */
    public final void showDelayed() {
        if (handler == null) {
            handler = new Handler();
        }
        handler.postDelayed(new DetailHideKeyboardTask(this), 100);
    }

    /**
     * 功    能：加入监听
     */
    private void setListeners() {

        // Both buttons share one listener instance; thirdButton gets no listener in this class.
        leftButton.setOnClickListener(clickListener);
        rightButton.setOnClickListener(clickListener);

        moreView.setMoreItemListener(moreItemListener);
    }

    /**
     * 功    能：findViews andInit
     */
    private void findViews() {
        leftButton = (Button) findViewById(R.id.btn_back);
        rightButton = (Button) findViewById(R.id.btn_detail_action); // 最多一个按钮
        thirdButton = (Button) findViewById(R.id.btn_detail_action2); // 最多一个按钮
        titleBar = findViewById(R.id.rl_detail_title_bar);
        titleView = (TextView) findViewById(R.id.tv_title);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);

        reportView = new ReportView(context2, contentLayout);

    }

    /**
     * 功    能：定义默认按钮事件
     */
    private final View.OnClickListener clickListener = new DetailClickListener(this);

    /**
     * 功    能：更多views
     */
    private final TitleMoreView.OnMoreItemClickListener moreItemListener = new DetailMoreListener(this);

    /**
     * 功    能：设置标题及内容背景
     */
    protected final void setTitleBackground() {
        titleBar.setBackgroundResource(R.drawable.t_bg);
        contentLayout.setBackgroundResource(R.drawable.t_bg);
    }

    /**
     * 功    能：更新右上角按钮
     */
    protected final void updateButtons(String status) {
        this.status = status;
        // Any status containing "W", such as "W" or "AW", hides the right button. Every other
        // status shows it with the more icon and attaches the shared listener again.
        if (status.contains("W")) {
            rightButton.setVisibility(View.GONE);
        } else {
            rightButton.setBackgroundResource(R.drawable.td_more);
            rightButton.setOnClickListener(clickListener);
            rightButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 功    能：分享
     */
    public final void share() {
        // Example: type 2 and itemId 15 append "&type=2&id=15" to ApiConfig.baseUrl; a null itemId
        // appends "null".
        String url = ApiConfig.baseUrl + "&type=" + type + "&id=" + itemId;
        if (!CommonUtils.isBlank(shareImage)) {
            // Only the all-lower and all-upper scheme spellings are checked, and anywhere in the
            // string. A relative path such as "a/b.jpg" gets the fixed image host prepended. The
            // result replaces shareImage, so a second share does not prefix it again.
            if (!shareImage.contains("http://") && !shareImage.contains("HTTP://")
                    && !shareImage.contains("https://") && !shareImage.contains("HTTPS://")) {
                shareImage = "http://images.example/" + shareImage;
            }
        }

        ShareUtil.Share(context2, shareTitle, shareContent, shareImage, url);
    }

}
