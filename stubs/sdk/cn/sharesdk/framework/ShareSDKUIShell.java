/*
 * Stand-in for ShareSDK's page activity (ShareSDKUIShell; ShareSDK is not served by any registry
 * reached here), here its authorization page: the user signs in to the platform with an account
 * (and a nickname and gender to show), or goes back to cancel. The app's AuthorizeAdapter, named
 * by this activity's meta-data "AuthorizeAdapter" in the manifest, restyles the page.
 */
package cn.sharesdk.framework;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.authorize.AuthorizeAdapter;

public class ShareSDKUIShell extends Activity implements View.OnClickListener {

    static final String EXTRA_REQUEST = "cn.sharesdk.request";
    static final String EXTRA_PLATFORM = "cn.sharesdk.platform";

    private Platform platform;
    private AuthorizeAdapter adapter;
    private EditText accountInput, nicknameInput;
    private CheckBox maleBox;
    private TextView promptText;
    private boolean done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        platform = Platform.takeWaiting(getIntent().getIntExtra(EXTRA_REQUEST, 0));
        if (platform == null) {
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TitleLayout title = new TitleLayout(this);
        title.getTvTitle().setText(platform.getName());
        title.getBtnBack().setOnClickListener(this);
        title.getBtnBack().setTag("back");
        root.addView(title);

        // The view handed to the adapter as its web body is a plain form of inputs in this stub,
        // whereas ShareSDK's authorization page shows the platform's own web sign-in page there.
        LinearLayout body = new LinearLayout(this);
        body.setOrientation(LinearLayout.VERTICAL);
        promptText = new TextView(this);
        promptText.setText("使用" + platform.getName() + "账号登录");
        accountInput = new EditText(this);
        accountInput.setHint("账号");
        accountInput.setTag("account");
        nicknameInput = new EditText(this);
        nicknameInput.setHint("昵称");
        nicknameInput.setTag("nickname");
        maleBox = new CheckBox(this);
        maleBox.setText("男");
        maleBox.setTag("male");
        Button authorizeButton = new Button(this);
        authorizeButton.setText("授权");
        authorizeButton.setTag("authorize");
        authorizeButton.setOnClickListener(this);
        body.addView(promptText);
        body.addView(accountInput);
        body.addView(nicknameInput);
        body.addView(maleBox);
        body.addView(authorizeButton);
        root.addView(body);

        TextView logo = new TextView(this);
        logo.setText("ShareSDK");
        root.addView(logo);
        setContentView(root);

        adapter = loadAdapter();
        if (adapter != null) {
            adapter.prepare(this, platform.getName(), title, body, logo);
            adapter.onCreate();
        }
    }

    private AuthorizeAdapter loadAdapter() {
        try {
            ActivityInfo info = getPackageManager().getActivityInfo(
                    new ComponentName(this, ShareSDKUIShell.class), PackageManager.GET_META_DATA);
            String name = info.metaData == null ? null : info.metaData.getString("AuthorizeAdapter");
            return name == null ? null : (AuthorizeAdapter) Class.forName(name).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onClick(View v) {
        if ("authorize".equals(v.getTag())) {
            String account = accountInput.getText().toString().trim();
            if (account.length() == 0) {
                promptText.setText("请输入" + platform.getName() + "账号");
                return;
            }
            String nickname = nicknameInput.getText().toString().trim();
            done = true;
            // The typed account becomes the user id and the token is a random UUID made on the
            // device, whereas ShareSDK gets both from the platform's server after the user signs
            // in.
            platform.onAuthorized(account, nickname.length() == 0 ? account : nickname, maleBox.isChecked() ? "m" : "f");
            finish();
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        if (!done) {
            done = true;
            platform.onAuthorizeCanceled();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        if (adapter != null) {
            adapter.onDestroy();
        }
        super.onDestroy();
    }
}
