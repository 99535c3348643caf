/*
 * Lets the user find other users through two panels switched by two tab buttons. One panel sends a
 * keyword search (request code 41) with the current user's code. The other collects city, school
 * and gender filters and opens FirendListActivity with them as extras. Picked schools (request
 * 101) and cities (request 102) arrive in onActivityResult, which keeps cityCode and schoolCode
 * consistent with each other. Listener and callback objects are built in the constructor around
 * this activity.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseGeneralActivity;
import com.lanviza.myCollege.bean.app.school.School;
import com.lanviza.myCollege.bean.listside.CityEntity;
import com.lanviza.myCollege.bean.user.search.RefineSearchReqBean;
import com.lanviza.myCollege.database.SchoolDao;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.dispatch.RequestDispatcher;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.input.PhoneValidator;
import com.lanviza.myCollege.util.IntentUtils;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.GenderChooseView;
import com.lanviza.myCollege.widget.MyDialog;
import com.umeng.analytics.MobclickAgent;

public class SearchFriendActivity extends BaseGeneralActivity {

    /**
     * Request codes matched in onActivityResult: 101 returns a School, 102 a CityEntity.
     */
    private final int requestSchool = 101;
    private final int requestCity = 102;

    /**
     * Gender values. "A" is treated as no filter and is left out of the friend list extras.
     */
    private final String genderAll = "A";
    private final String genderMale = "M";
    private final String genderFemale = "F";

    private View contentView;
    /**
     * Filter state read by openFriendList; blank values are not passed on.
     */
    String gender;
    Context context;
    String cityCode;
    String schoolCode;
    Button selectedTab;
    Button firstTabButton;
    Button secondTabButton;
    GenderChooseView genderChooseView;
    Button searchButton;
    EditText keywordEdit;

    TextView cityLabelView;
    private TextView cityNameView;
    private TextView schoolNameView;
    private Button secondActionButton;

    private View firstPanel;
    private View secondPanel;
    private Button firstActionButton;

    private final View.OnClickListener clickListener;

    private final TextView.OnEditorActionListener editorActionListener;

    private final TextWatcher textWatcher;

    private final GenderChooseView.OnGenderChooseListener genderListener;

    /**
     * Package-level so the static searchByKeyword can pass it to the request; built once in the
     * constructor.
     */
    final ResponseCallback friendResultCallback;

    // Error code 2 means no user matched the keyword
    static void showSearchFailure(SearchFriendActivity activity, int errorCode) {
        // Any error code other than 2 gets the second message. The dialog has a single button.
        String message = errorCode == 2
                ? "\u672a\u627e\u5230\u5bf9\u5e94\u7528\u6237\uff0c\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u8d26\u53f7\u4fe1\u606f"
                : "\u641c\u7d22\u5931\u8d25";
        MyDialog.onCreate().showDialog(activity.context, message, null, activity.getString(R.string.dBtn_know));
    }

    /**
     * Package-level entry to the private switchTab.
     */
    static void selectTab(SearchFriendActivity activity, Button tab) {
        activity.switchTab(tab);
    }

    // Searches by phone number or college number; an 11-character keyword must be a valid phone number
    static void searchByKeyword(SearchFriendActivity activity) {
        // The keyword is trimmed before both checks and before sending, so surrounding spaces
        // never reach the request.
        String keyword = activity.keywordEdit.getText().toString().trim();
        if (CommonUtils.isBlank(keyword)) {
            MyDialog.onCreate()
                    .showDialog(activity.context, "\u624b\u673a\u53f7\u7801/\u5927\u5b66\u53f7\u4e0d\u80fd\u4e3a\u7a7a", null,
                    activity.getString(R.string.dBtn_know));
        } else if (keyword.length() == 11 && !PhoneValidator.isPhoneNumber(keyword)) {
            // Only a length of exactly 11 triggers the phone check. An 11-character keyword that
            // fails PhoneValidator is rejected, while any other length, such as 8 characters, is
            // sent as is.
            MyDialog.onCreate()
                    .showDialog(activity.context, "\u624b\u673a\u53f7\u7801\u683c\u5f0f\u4e0d\u5bf9", null,
                    activity.getString(R.string.dBtn_know));
        } else {
            // The progress dialog appears before sending, and the result goes to
            // friendResultCallback.
            activity.showProgress("\u6b63\u5728\u641c\u7d22\u597d\u53cb\uff0c\u8bf7\u7a0d\u540e...", true);
            RefineSearchReqBean req = new RefineSearchReqBean();
            req.setCode(41);
            req.setUserCode(activity.userInfo.getUserCode());
            req.setKeyword(keyword);
            com.lanviza.myCollege.dispatch.RequestManager.getInstance().sendRequest(req, activity.friendResultCallback);
        }
    }

    // Opens the friend list filtered by the chosen city, school and gender
    static void openFriendList(SearchFriendActivity activity) {
        // Only non-blank codes are added, under the keys cityCode and schoCode. A city chosen with
        // no school sends cityCode alone.
        Bundle bundle = new Bundle();
        if (!CommonUtils.isBlank(activity.cityCode)) {
            bundle.putString("cityCode", activity.cityCode);
        }
        if (!CommonUtils.isBlank(activity.schoolCode)) {
            bundle.putString("schoCode", activity.schoolCode);
        }
        if (!CommonUtils.isBlank(activity.gender) && !activity.gender.equals("A")) {
            bundle.putString("gender", activity.gender);
        }
        IntentUtils.startActivityWithExtras(activity.context, FirendListActivity.class, bundle);
    }

    /**
     * Disables the chosen tab so it can't be pressed again, re-enables the other, swaps text
     * colours and shows the matching panel. Any button other than firstTabButton selects the
     * second panel.
     */
    private void switchTab(Button tab) {
        selectedTab = tab;
        tab.setEnabled(false);
        if (tab == firstTabButton) {
            secondTabButton.setEnabled(true);
            firstTabButton.setEnabled(false);
            firstTabButton.setTextColor(getResources().getColor(R.color.main));
            secondTabButton.setTextColor(getResources().getColor(R.color.white));
            firstPanel.setVisibility(View.VISIBLE);
            secondPanel.setVisibility(View.GONE);
        } else {
            firstTabButton.setEnabled(true);
            secondTabButton.setEnabled(false);
            secondTabButton.setTextColor(getResources().getColor(R.color.main));
            firstTabButton.setTextColor(getResources().getColor(R.color.white));
            firstPanel.setVisibility(View.GONE);
            secondPanel.setVisibility(View.VISIBLE);
        }
    }

    public SearchFriendActivity() {
        this.clickListener = new SearchFriendClickListener(this);
        this.editorActionListener = new SearchFriendEditorActionListener(this);
        this.textWatcher = new SearchFriendTextWatcher(this);
        this.genderListener = new SearchFriendGenderListener(this);
        this.friendResultCallback = new SearchFriendResultCallback(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case requestSchool:
                    // The result intent must carry extras with a School under "school"; if
                    // getExtras() is null this throws NullPointerException.
                    School school = (School) intent.getExtras().getSerializable("school");
                    schoolCode = school.getSchoCode();

                    // cityCode ends up as the school's city in every branch: a blank or different
                    // code is replaced, and an equal one stays. The city label below therefore
                    // always matches the school.
                    if (!CommonUtils.isBlank(cityCode)) {
                        String tempCityCode = getCityCode(schoolCode);
                        if (!cityCode.equals(tempCityCode)) {
                            cityCode = tempCityCode;
                        }
                    } else {
                        cityCode = getCityCode(schoolCode);
                    }
                    // The city name is looked up through SchoolDao from the derived city code.
                    String cityName = new SchoolDao().getCityName(cityCode);
                    cityNameView.setText(cityName);
                    schoolNameView.setText(school.getSchoName());

                    break;
                case requestCity:
                    CityEntity cityEntity = (CityEntity) intent.getExtras().getSerializable("cityEntity");
                    cityCode = cityEntity.getCityCode();
                    cityNameView.setText(cityEntity.getCityName());
                    // Picking a city clears the school, so no school from another city stays
                    // selected.
                    schoolNameView.setText(null);
                    schoolCode = null;
                    break;
                default:
                    break;
            }
        } else {
            // Cancelled or failed picks leave the current filters unchanged.
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MobclickAgent.onError(this);
        ActivityStack.getInstance();
        ActivityStack.push(this);
        addContentLayout(R.layout.search_user);
        saveSchool("\u641c\u7d22\u597d\u53cb");
        this.context = this;
        this.contentView = findViewById(R.id.table_cover_panel);
        this.firstTabButton = (Button) findViewById(R.id.bar_tab_menu_friend_random);
        this.secondTabButton = (Button) findViewById(R.id.bar_tab_menu_friend_search);
        this.secondPanel = findViewById(R.id.tab_menu_layout_friend);
        this.cityLabelView = (TextView) findViewById(R.id.tv_city_label);
        this.cityNameView = (TextView) findViewById(R.id.tv_city_value);
        this.schoolNameView = (TextView) findViewById(R.id.tv_school_value);
        this.secondActionButton = (Button) findViewById(R.id.btn_search);
        this.firstPanel = findViewById(R.id.tab_menu_layout_friend_rand);
        this.keywordEdit = (EditText) findViewById(R.id.et_keyword);
        this.searchButton = (Button) findViewById(R.id.btn_search_clear);
        this.firstActionButton = (Button) findViewById(R.id.btn_do_search);
        // The gender chooser is built over the table_cover_panel view.
        this.genderChooseView = new GenderChooseView(context, contentView);
        this.firstTabButton.setOnClickListener(clickListener);
        this.secondTabButton.setOnClickListener(clickListener);
        this.cityLabelView.setOnClickListener(clickListener);
        this.cityNameView.setOnClickListener(clickListener);
        this.schoolNameView.setOnClickListener(clickListener);
        // One shared listener handles every tab, label and button; primaryButton comes from the
        // base activity.
        this.primaryButton.setOnClickListener(clickListener);
        this.searchButton.setOnClickListener(clickListener);
        this.secondActionButton.setOnClickListener(clickListener);
        this.firstActionButton.setOnClickListener(clickListener);
        this.keywordEdit.addTextChangedListener(textWatcher);
        this.keywordEdit.setOnEditorActionListener(editorActionListener);
        this.genderChooseView.setOnGenderChooseListener(genderListener);
        // Starts on the first tab with the first panel visible.
        switchTab(firstTabButton);
        MobclickAgent.onError(this);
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
