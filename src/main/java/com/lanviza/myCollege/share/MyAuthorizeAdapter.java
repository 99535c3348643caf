/*
 * Restyles the ShareSDK authorization page when it opens. It hides the app's progress indicator
 * and the ShareSDK logo, then gives the title bar the app's background, back arrow, fixed height
 * and a centered bold white title. The progress indicator is hidden again when the page is
 * destroyed.
 */
package com.lanviza.myCollege.share;

import android.view.Gravity;
import android.widget.LinearLayout;

import cn.sharesdk.framework.TitleLayout;
import cn.sharesdk.framework.authorize.AuthorizeAdapter;
import cn.sharesdk.framework.utils.R;

import com.lanviza.myCollege.widget.MyProgress;

public class MyAuthorizeAdapter extends AuthorizeAdapter {

	@Override
	public void onCreate() {

		MyProgress.onCreate().hide();

		String platName = ">   PlatName: " + this.getPlatformName();
		String titleLayout = ">   TitleLayout: " + this.getTitleLayout();
		String webBody = ">   WebBody: " + this.getWebBody();


		hideShareSDKLogo();

		// title bar height dimension resource
		int height = this.getActivity().getResources().getDimensionPixelSize(com.lanviza.myCollege.R.dimen.dimen_54_67dip);

		TitleLayout llTitle = this.getTitleLayout();
		llTitle.setBackgroundResource(com.lanviza.myCollege.R.drawable.authorize_title_bg);
		// New layout params give the bar full width and the fixed height from the dimension
		// resource.
		llTitle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));

		llTitle.getBtnBack().setImageResource(com.lanviza.myCollege.R.drawable.title_back_arrow);

		llTitle.getTvTitle().setText("获取授权");
		llTitle.getTvTitle().setGravity(Gravity.CENTER);
		llTitle.getTvTitle().setTextSize(15.166667f);
		llTitle.getTvTitle().setTextColor(0xFFFFFFFF);
		// A 35dp right padding, converted to pixels for the current screen, moves the centered
		// title left of the bar's center.
		llTitle.getTvTitle().setPadding(0, 0, R.dipToPx(this.getActivity(), 35), 0);
		llTitle.getTvTitle().getPaint().setFakeBoldText(true);

	}


	@Override
	public void onDestroy() {

		MyProgress.onCreate().hide();
	}

}
