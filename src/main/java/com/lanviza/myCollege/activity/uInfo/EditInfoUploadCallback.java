/*
 * Receives the result of an avatar image upload for the profile editor. Cancel and failure put the
 * previous icon, kept in activity.userIcon, back into userInfo and show a toast. Success stores
 * the uploaded URL and its derived album URL in userInfo and then submits the profile.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.widget.Toast;
import com.lanviza.myCollege.bean.app.upload.UploadInfo;
import com.lanviza.myCollege.upload.qiniu.UploadBack;
import com.lanviza.myCollege.widget.MyToast;

/**
 * 编辑信息上传回调
 */
final class EditInfoUploadCallback implements UploadBack {
	final EditMyInfoActivity activity;
	
	EditInfoUploadCallback(EditMyInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onCancel() {
		activity.userInfo.setUserIcon(activity.userIcon); //恢复之前的头像
		MyToast.makeText(activity.context22, "取消上传", Toast.LENGTH_SHORT);
	}
	
	@Override
	public final void onFailure() {
		activity.userInfo.setUserIcon(activity.userIcon); //恢复之前的头像
		MyToast.makeText(activity.context22, "上传失败", Toast.LENGTH_SHORT);
	}

	@Override
	public final void onSuccess(UploadInfo uploadInfo) {
		// iconUrl and both userInfo fields must be set before submitInfo, which runs last so the
		// submitted profile carries the new addresses.
		activity.iconUrl = uploadInfo.getImageUrl(); //将新的头像地址重新赋值
		String temp = "upload------------------------newIcon=" + activity.iconUrl;
		activity.userInfo.setUserIcon(activity.iconUrl); //设置新的头像地址
		String iconAlbum = activity.getUserIconUrl(activity.iconUrl);
		activity.userInfo.setIconAlbum(iconAlbum);
		activity.submitInfo();
	}
}
