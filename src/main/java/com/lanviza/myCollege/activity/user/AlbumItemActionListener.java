/*
 * Handles the album item menu's three actions for the photo the user picked, reading and writing
 * state on the owning MineFragment2. Every action uses mineFragment.selectedIconUrl, which
 * showAlbumItemMenu sets before it shows the menu. Previewing opens a viewer over the fragment's
 * root view. Setting the photo as the icon goes through setUserIcon. Deleting sends a delete
 * request, and its callback receives the rebuilt album string.
 */
package com.lanviza.myCollege.activity.user;

import java.util.ArrayList;
import java.util.List;

import com.lanviza.myCollege.bean.user.icon.DelUserIconReqBean;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.listener.OnAlbumItemListener;
import com.lanviza.myCollege.util.ListUtils;
import com.lanviza.myCollege.widget.TouchPreview;

final class AlbumItemActionListener implements OnAlbumItemListener {
	final MineFragment2 mineFragment;

	AlbumItemActionListener(MineFragment2 mineFragment) {
		this.mineFragment = mineFragment;

	}

	@Override
	public final void onPreviewPhoto() {
		TouchPreview previewDialog = new TouchPreview(mineFragment.activity);
		previewDialog.show(mineFragment.rootView, mineFragment.selectedIconUrl, false);
	}

	@Override
	public final void onSetAsIcon() {
		mineFragment.setUserIcon("F", mineFragment.selectedIconUrl);
	}

	@Override
	public final void onDeletePhoto() {
		String oldAlbum = mineFragment.userInfo.getIconAlbum();
		List<String> oldUrls = ListUtils.splitStrings(oldAlbum);
		List<String> tempUrls = new ArrayList<String>();
		for (String url : oldUrls) {
			// This drops every album entry equal to the selected URL, so duplicates go too. For
			// example, album a,b,a with a selected leaves only b.
			if (!url.equals(mineFragment.selectedIconUrl)) {
				tempUrls.add(url);
			}
		}

		String newAlbum = ListUtils.joinStrings(tempUrls);

		DelUserIconReqBean reqBean = new DelUserIconReqBean();
		// The request carries only the removed URL and the user code; the rebuilt album goes to
		// AlbumUpdateCallback instead.
		reqBean.setCode(15);
		reqBean.setUserIcon(mineFragment.selectedIconUrl);
		reqBean.setUserCode(mineFragment.userInfo.getUserCode());

		RequestManager.getInstance().sendRequest(reqBean,
				new AlbumUpdateCallback(mineFragment, newAlbum));
	}

}
