/*
 * Shows a read-only profile of the UserInfo passed in the launching intent. onCreate binds the
 * views, takes the user from the intent extras and attaches an avatar click listener. onResume
 * fills every field from that user each time the screen returns to the foreground. The analytics
 * agent is told about errors, pauses and resumes, and the image memory cache is cleared when the
 * screen stops.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseGeneralActivity;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.manager.PictureLoader;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.BorderImageView;
import com.umeng.analytics.MobclickAgent;

/**
 * 个人详细信息
 */
public class PersonalInfoActivity extends BaseGeneralActivity{
	
	private BorderImageView avatarView; //头像
	private TextView nickNameView; //昵称
	private TextView schoolView; //学校名称
	private TextView signView; //签名
	private TextView birthdayView; //生日
	private TextView deptView; //系别
	private TextView numberView; //学号
	/**
	 * Set once in onCreate and read on every onResume.
	 */
	UserInfo shownUser; //用户信息

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		// Registers this screen on the shared activity stack right after creation.
		ActivityStack.getInstance();
		ActivityStack.push(this);
		addContentLayout(R.layout.activity_person_info);
		saveSchool("个人资料");
		setBackground(R.drawable.bar_gray);
		
		//个人信息
		avatarView = (BorderImageView)findViewById(R.id.uInfo_iv_head3); //头像
		nickNameView = (TextView)findViewById(R.id.uInfo_tv_NickName3); //昵称
		schoolView = (TextView)findViewById(R.id.uInfo_tv_School); //学校名称
		signView = (TextView)findViewById(R.id.uInfo_tv_Sign); //签名
		birthdayView = (TextView)findViewById(R.id.uInfo_tv_Birthday); //生日
		deptView = (TextView)findViewById(R.id.uInfo_tv_Dept); //系别
		numberView = (TextView)findViewById(R.id.uInfo_tv_number); //学号
		
		//接收携带用户信息参数
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// The launching intent must carry a UserInfo under the key "bundle_serializable". onResume
		// reads shownUser with no null check.
		shownUser = (UserInfo)bundle.getSerializable("bundle_serializable");
		
		avatarView.setOnClickListener(new AvatarPreviewClickListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * 赋值数据
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		//赋值给头像
		String imgUrl = shownUser.getUserIcon();
		// A blank icon URL falls back to the bundled head drawable instead of a network image
		// load.
		if(!CommonUtils.isBlank(imgUrl)) {
			PictureLoader.getInstance().displayImage(avatarView, imgUrl, 3);
		}else {
			avatarView.setImageResource(R.drawable.head);
		}
		String nickName = shownUser.getNickName();
		// The two trailing spaces keep the gender dot, drawn to the right of the text, apart from
		// the name.
		nickNameView.setText(nickName + "  ");
		// Only "M" gets the male dot; any other value, null included, shows the female dot.
		if("M".equals(shownUser.getGender())) { //男
			nickNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dot_male, 0);
		}else { //女
			nickNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dot_female, 0);
		}
		
		//赋值学校信息
		String schoCode = shownUser.getSchoCode();
		// getSchoolName turns the stored school code into the name shown.
		String school = getSchoolName(schoCode);
		schoolView.setText(school);
		
		String deptCode = shownUser.getDeptCode();
		if(!CommonUtils.isBlank(deptCode)) {
			// The department text comes from getSchoolCode applied to the department code, and a
			// blank code skips that lookup.
			String dept = getSchoolCode(deptCode); //系别
			deptView.setText(dept);
		}else {
			// Blank values are written as "" rather than skipped, so text from an earlier resume
			// never stays behind. The same holds for the fields below.
			deptView.setText("");
		}
		
		//赋值签名
		String sign = shownUser.getUserSign();
		if(!CommonUtils.isBlank(sign)) {
			signView.setText(sign);
		}else {
			signView.setText("");
		}
		
		//赋值生日
		String birthday = shownUser.getBirthday();
		if(!CommonUtils.isBlank(birthday)) {
			birthdayView.setText(birthday);
		}else {
			birthdayView.setText("");
		}
		
		//赋值学号
		String number = shownUser.getNumber();
		if(!CommonUtils.isBlank(number)) {
			numberView.setText(number);
		}else {
			numberView.setText("");
		}
		
	}
	
	@Override
	protected void onStop() {
		// The image memory cache is cleared before super.onStop runs.
		PictureLoader.getInstance().clearMemoryCache();
		super.onStop();
	}
	
}
