/*
 * Shows the personal center tab in its not-logged-in layout and turns its three buttons into
 * navigation. The login and account buttons both open the login screen, and the settings button
 * opens settings. The host activity is captured in onAttach and used as the context for those
 * starts. The buttons are wired in onActivityCreated, once the view returned by onCreateView
 * exists.
 */
package com.lanviza.myCollege.activity.user;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.setting.SettingActivity;
import com.lanviza.myCollege.activity.uLogin.LoginActivity;
import com.lanviza.myCollege.util.IntentUtils;

/**
 * @menu (我)
 * @role (个人中心)
 */
public final class MineFragment extends Fragment implements OnClickListener {

	/**
	 * Set in onAttach and null before then; clicks use it as the context to start screens.
	 */
	private Activity activity;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.tab_page_i_not_logged, container,
				false);
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// getView() is non-null here because onCreateView has already returned the view; each of
		// the three ids must be present in that layout for the listener calls below to work.
		View loginBtn = getView().findViewById(R.id.user_center_login_btn);
		View accountBtn = getView().findViewById(R.id.user_center_account_btn);
		View settingBtn = getView().findViewById(R.id.user_info_center_setting_btn);
		loginBtn.setOnClickListener(this);
		accountBtn.setOnClickListener(this);
		settingBtn.setOnClickListener(this);
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {

		case R.id.user_center_login_btn:
			IntentUtils.startActivity(activity, LoginActivity.class);
			break;

		case R.id.user_center_account_btn:
			IntentUtils.startActivity(activity, LoginActivity.class);
			break;
			
		case R.id.user_info_center_setting_btn:
			IntentUtils.startActivity(activity, SettingActivity.class);
			break;
			
		default:
			break;
		}
	}

}
