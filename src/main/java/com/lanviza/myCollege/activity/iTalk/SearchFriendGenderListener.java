/*
 * Stores the gender chosen in the chooser as a one-letter code, A, M or F, and shows its label in
 * the view the search screen uses for it.
 */
package com.lanviza.myCollege.activity.iTalk;

import com.lanviza.myCollege.widget.GenderChooseView.OnGenderChooseListener;

/**
 * 性别选择对话框的监听器
 */
final class SearchFriendGenderListener implements OnGenderChooseListener {
	final SearchFriendActivity activity;

	SearchFriendGenderListener(SearchFriendActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void all()
	{
		this.activity.gender = "A";
		this.activity.cityLabelView.setText("全部");
	}

	@Override
	public final void boy()
	{
		this.activity.gender = "M";
		this.activity.cityLabelView.setText("男生");
	}

	@Override
	public final void girl()
	{
		this.activity.gender = "F";
		this.activity.cityLabelView.setText("女生");
	}
}
