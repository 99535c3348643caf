/*
 * Shows the feedback form with a content field and a contacts field. The submit and back buttons
 * share one FeedbackClickListener, which builds and sends the request. FeedbackCallback takes the
 * server reply, hides the progress dialog and closes this screen on success. Both helpers read the
 * package-visible fields here, so those fields must be set in onCreate before any click.
 */
package com.lanviza.myCollege.activity.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseGeneralActivity;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.manager.PictureLoader;
import com.umeng.analytics.MobclickAgent;

/**
 * 意见反馈界面
 */
public class FeedbackActivity extends BaseGeneralActivity {
    /**
     * Read by FeedbackClickListener when submit is pressed; its trimmed text is the feedback body.
     */
    EditText contentEdit;
    private Button submitButton;
    /**
     * Optional contact text, sent as it is, even when empty.
     */
    EditText contactsEdit;
    /**
     * Set to this activity in onCreate; the helper classes use it for toasts and version lookup.
     */
    Context context;

    /**
     * Created when the object is built and passed to each request, so every submission reports to
     * the same callback instance.
     */
    final ResponseCallback feedbackCallback = new FeedbackCallback(this);

    // 页面控件click监听器
    private final View.OnClickListener clickListener = new FeedbackClickListener(this);

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // After the base back handling, finish is called explicitly, which closes the screen even
        // when the back button is clicked through the listener.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onError(this); // 友盟统计

        ActivityStack.getInstance().push(this);
        context = this;

        addContentLayout(R.layout.app_contact_us);

        saveSchool("意见反馈");
        contentEdit = (EditText) findViewById(R.id.edit_feedcontent);
        contactsEdit = (EditText) findViewById(R.id.edit_contacts);
        submitButton = (Button) findViewById(R.id.btn_submit);

        submitButton.setOnClickListener(clickListener);
        // backButton is inherited from BaseGeneralActivity; routing it through the same listener
        // sends it to the btn_back case.
        backButton.setOnClickListener(clickListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this); // 友盟统计
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this); // 友盟统计
    }

    @Override
    protected void onStop() {
        // Releases the picture loader's memory cache each time the screen is no longer visible.
        PictureLoader.getInstance().clearMemoryCache();
        super.onStop();
    }

}
