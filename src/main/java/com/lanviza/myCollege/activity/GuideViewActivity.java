/*
 * Shows three full-screen guide images in a MyViewPager with one indicator dot per page and a skip
 * button. The "bundle_string" extra, kept in pageFrom, decides where leaving goes: from "start",
 * closeGuide opens the main tabs before finishing; from "setting", back only finishes; from
 * anywhere else, back exits the app. Clicks, long clicks and page changes are handled by separate
 * listener classes that are given this activity, and the dots, skip button and context3 fields are
 * package-private.
 */
package com.lanviza.myCollege.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.adapter.ViewListPagerAdapter;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.manager.PictureLoader;
import com.lanviza.myCollege.util.DensityUtil;
import com.lanviza.myCollege.util.IntentUtils;
import com.lanviza.myCollege.util.ViewUtils;
import com.lanviza.myCollege.widget.guide.MyViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 新手引导页
 */
public class GuideViewActivity extends BaseActivity {
    String pageFrom;

    private final int wrapContent = ViewGroup.LayoutParams.WRAP_CONTENT;

    private final int matchParent = ViewGroup.LayoutParams.MATCH_PARENT;

    private final String slideDirection = "toRight";

    private MyViewPager viewPager;

    private ViewListPagerAdapter pagerAdapter;

    private ArrayList<View> pageViews;

    private ImageView dotView;

    private ViewGroup dotContainer;

    ImageView[] dots;

    Button skipButton;

    Context context3;

    /**
     * 结束引导页,从启动页进入时打开主界面
     */
    static void closeGuide(GuideViewActivity activity) {
        // The constant comes first, so a missing extra (null pageFrom) just finishes without
        // opening the main tabs.
        if ("start".equals(activity.pageFrom)) {
            IntentUtils.startMainTab(activity.context3);
        }
        activity.finish();
    }

    @Override
    public void onBackPressed() {
        if ("setting".equals(pageFrom)) {
            finish();
        } else {
            ActivityStack.getInstance();
            // Back from the start flow, or with no origin at all, ends the app through
            // ActivityStack.
            ActivityStack.exitApp(context3);
        }

    }

    /**
     * Created at construction, before onCreate sets context3 and the views, so those fields are
     * still null when the listeners are built.
     */
    private final View.OnLongClickListener longClickListener = new GuideLongClickListener(this);

    private final View.OnClickListener clickListener = new GuideClickListener(this);

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onError(this);
        context3 = this;

        ActivityStack.getInstance();
        ActivityStack.push(this);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActivityStack.getInstance();
        ActivityStack.push(this);
        setContentView(R.layout.general_guide_view);
        // 初始化页面
        pageFrom = getIntent().getStringExtra("bundle_string");
        dotContainer = (ViewGroup) findViewById(R.id.ll_start_guide_dots);
        skipButton = (Button) findViewById(R.id.activity_guide_skip_button);
        viewPager = (MyViewPager) findViewById(R.id.my_view_pager);

        // 初始化页面
        pageViews = new ArrayList<View>();
        // One params object is shared by all three images, so a change to it affects each of them.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(matchParent, matchParent);
        ImageView img1 = new ImageView(context3);
        ImageView img2 = new ImageView(context3);
        ImageView img3 = new ImageView(context3);
        img1.setImageResource(R.drawable.guide_page_one);
        img2.setImageResource(R.drawable.guide_page_two);
        img3.setImageResource(R.drawable.guide_page_three);
        img1.setScaleType(ImageView.ScaleType.FIT_XY);
        img2.setScaleType(ImageView.ScaleType.FIT_XY);
        img3.setScaleType(ImageView.ScaleType.FIT_XY);
        // layoutParams
        img1.setLayoutParams(params);
        img2.setLayoutParams(params);
        img3.setLayoutParams(params);

        pageViews.add(img1);

        pageViews.add(img2);

        pageViews.add(img3);

        // 设置导航点
        dots = new ImageView[pageViews.size()];

        // 适配dots
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.rl_start_guide_dot);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        int screenWidth = dm.widthPixels;
        float sty = dm.density;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
        // The side margin is 13% of the width, leaving the dot row 74% wide: a 1080 px wide screen
        // gives (1080 - 799.2) / 2 = 140.4, cast to 140.
        int margin = (int) ((screenWidth - screenWidth * 0.74f) / 2);

        float dotBottomMarginRatio;
        // Only densities above 1.5 use 0.92; the rest use 0.925, so the bottom margin is 8% or
        // 7.5% of the height. A 1920 px screen at density 3 gives 1920 - 1766.4 = 153.6, cast to
        // 153.
        if (sty < 1) {
            dotBottomMarginRatio = 0.925f;
        } else if (sty > 1.5) {
            dotBottomMarginRatio = 0.92f;
        } else {
            dotBottomMarginRatio = 0.925f;
        }
        layoutParams.bottomMargin = (int) (screenHeight - screenHeight * dotBottomMarginRatio);
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;
        relativeLayout.setLayoutParams(layoutParams);

        int count = pageViews.size();
        // 8 dp in pixels on each side, so neighbouring dots sit 16 dp apart.
        int margin5P = DensityUtil.dpToPx(context3, 8.0F);

        for (int i = 0; i < count; i++) {
            dotView = new ImageView(context3);

            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(wrapContent, wrapContent);
            mParams.leftMargin = margin5P;
            mParams.rightMargin = margin5P;
            dotView.setLayoutParams(mParams);

            dots[i] = dotView;
            // The first dot gets a different image from the rest, marking the page shown at
            // start.
            if (i == 0) {
                dots[i].setImageResource(R.drawable.log_dot_selected);
            } else {
                dots[i].setImageResource(R.drawable.log_dot_normal);
            }
            dotContainer.addView(dots[i]);
        }

        skipButton.setOnClickListener(clickListener);
        // Both click and long click on the skip button are wired; what each does is in its
        // listener class.
        skipButton.setOnLongClickListener(longClickListener);
        pagerAdapter = new ViewListPagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        // 设置监听
        viewPager.setOnPageChangeListener(new GuidePageChangeListener(this, (byte) 0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the view with id viewpager_activity_start_show to ViewUtils.recycle, then drops
        // this activity's references.
        ViewUtils.recycle(findViewById(R.id.viewpager_activity_start_show));
        pageViews.clear();
        pageViews = null;
        dots = null;
        viewPager = null;
        context3 = null;
        pagerAdapter = null;
        System.gc();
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

    @Override
    protected void onStop() {
        // Clears PictureLoader's memory cache whenever the guide stops, before super.onStop.
        PictureLoader.getInstance();
        PictureLoader.clearMemoryCache();
        super.onStop();
    }
}
