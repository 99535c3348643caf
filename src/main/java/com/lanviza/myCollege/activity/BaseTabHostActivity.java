/*
 * Builds the app's main screen as a TabActivity with four tabs, each running its own activity from
 * an Intent, and lets a bottom RadioGroup pick the visible tab. Checking a radio button reaches
 * TabCheckedListener, which switches the TabHost by tag and sets that button's checked background.
 * The radio buttons are static so that listener can reach them through the class. Other screens
 * can reselect a tab by delivering a new Intent with a "tab_code" extra, and Umeng analytics is
 * paused and resumed with the activity.
 */
package com.lanviza.myCollege.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.user.ITabActivity;
import com.lanviza.myCollege.activity.iDate.IDateTabActivity;
import com.lanviza.myCollege.activity.iJob.IJobTabActivity;
import com.lanviza.myCollege.activity.iTalk.ITalkTabActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 程序主界面,根据tab标签绑定了所有的Activity
 */
@SuppressWarnings({ "deprecation" })
public class BaseTabHostActivity extends TabActivity {
    // The four tags are also written out literally in TabCheckedListener, so changing one here
    // without changing it there stops that tab from being selected.
    private final String talkTag = "TAB_ITALK";

    private final String dateTag = "TAB_IDATE";

    private final String jobTag = "TAB_IJOB";

    private final String meTag = "TAB_I";

    // 底部点击跳转
    private RadioGroup tabGroup;

    // Reassigned in every onCreate, so they hold the buttons of the most recently created
    // instance.
    public static RadioButton talkRadio, dateRadio, jobRadio, meRadio;

    private List<RadioButton> radioButtons;

    // 启动的要转到的页面的Intent
    private Intent talkIntent, dateIntent, jobIntent, meIntent;

    // Activity选项页
    TabHost tabHost;

    /**
     * 单选按钮组点击的监听器
     */
    private final RadioGroup.OnCheckedChangeListener checkedListener = new TabCheckedListener(this);

    // 创建一个tab
    private TabHost.TabSpec createTabSpec(final String tag, final String value, final int id,
            final Intent intent) {
        // The tag is the key later passed to setCurrentTabByTag; the label and icon form the
        // indicator, and the Intent's activity becomes the tab's content.
        return tabHost.newTabSpec(tag).setIndicator(value, getResources().getDrawable(id))
                .setContent(intent);
    }

    /**
     * 创建所有的对应Activity的Tab选项
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onError(this);
        // Must come before setContentView, since Android refuses window features once content has
        // been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.base_tabhost);

        tabGroup = (RadioGroup) findViewById(R.id.main_radio);
        // The listener reads tabHost, which is assigned only further down, so no button may be
        // checked before getTabHost runs.
        tabGroup.setOnCheckedChangeListener(checkedListener);

        // 创建Intent，指向要启动的Activity
        talkIntent = new Intent(this, ITalkTabActivity.class);
        dateIntent = new Intent(this, IDateTabActivity.class);
        jobIntent = new Intent(this, IJobTabActivity.class);
        meIntent = new Intent(this, ITabActivity.class);

        tabHost = getTabHost();
        // Tabs get indices 0 to 3 in this order, and the first one added is the tab shown on
        // start.
        tabHost.addTab(createTabSpec(talkTag, "校说", R.drawable.tab_italk_icon, talkIntent));
        tabHost.addTab(createTabSpec(dateTag, "约饭", R.drawable.tab_idate_icon, dateIntent));
        tabHost.addTab(createTabSpec(jobTag, "求职", R.drawable.tab_ijob_icon, jobIntent));
        tabHost.addTab(createTabSpec(meTag, "我", R.drawable.tab_i_icon, meIntent));

        talkRadio = (RadioButton) findViewById(R.id.main_radio_talk);
        dateRadio = (RadioButton) findViewById(R.id.main_radio_date);
        jobRadio = (RadioButton) findViewById(R.id.main_radio_job);
        meRadio = (RadioButton) findViewById(R.id.main_radio_me);

        radioButtons = new ArrayList<RadioButton>();
        radioButtons.add(talkRadio);
        radioButtons.add(dateRadio);
        radioButtons.add(jobRadio);
        radioButtons.add(meRadio);
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        final Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // A missing key yields 0 and falls to default. Codes 1000 to 1003 map to talk, date,
            // job and me; for example 1002 checks jobRadio, whose listener then shows "TAB_IJOB".
            final int tabCode = bundle.getInt("tab_code");
            if (tabCode != -1) {
                switch (tabCode) {
                    case 1000:
                        talkRadio.setChecked(true);
                        break;

                    case 1001:
                        dateRadio.setChecked(true);
                        break;

                    case 1002:
                        jobRadio.setChecked(true);
                        break;

                    case 1003:
                        meRadio.setChecked(true);
                        break;

                    default:
                        break;
                }
            }
        }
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
}
