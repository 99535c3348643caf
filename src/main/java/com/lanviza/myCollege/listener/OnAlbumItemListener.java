/*
 * Three callbacks, one for each action in the album photo menu.
 */
package com.lanviza.myCollege.listener;

/**
 * 相册图片操作：预览、设为头像、删除
 */
public interface OnAlbumItemListener {

	void onPreviewPhoto();

	void onSetAsIcon();

	void onDeletePhoto();
}
