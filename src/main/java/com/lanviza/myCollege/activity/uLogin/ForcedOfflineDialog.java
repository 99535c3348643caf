/*
 * Full-screen activity shown as a dialog telling the user the account was logged in elsewhere, at
 * a time taken from the "bundle_string" extra and shown by DateUtils.formatRelativeTime. The
 * cancel button is hidden, so the login action button, handled by ForcedOfflineClickListener, is
 * the only way on.
 */
package com.lanviza.myCollege.activity.uLogin;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseActivity;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.util.DateUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 被迫下线提示的对话框
 */
public class ForcedOfflineDialog extends BaseActivity {

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onError(this);
        ActivityStack.getInstance().push(this);

        // Both window settings come before setContentView, as requestWindowFeature must be called
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        context = this;
        setContentView(R.layout.activity_dialog);

        // The starting intent must carry extras; getExtras returns null when there are none, which
        // would throw here.
        String timestamp = getIntent().getExtras().getString("bundle_string");

        String action = getString(R.string.login_action);

        final Button actionButton = (Button)findViewById(R.id.activity_dialog_action_btn);
        TextView tv = (TextView)findViewById(R.id.activity_dialog_message_tv);
        findViewById(R.id.activity_dialog_cancel_btn).setVisibility(View.GONE);

        actionButton.setText(action);
        tv.setText("您的大学账号已于" + DateUtils.formatRelativeTime(timestamp) + "在其他地方" +
                "登录，请及时修改账号密码，注意账号安全。");

        actionButton.setOnClickListener(new ForcedOfflineClickListener(this));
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
