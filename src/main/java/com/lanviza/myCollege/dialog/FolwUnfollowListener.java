/*
 * Callback carrying the followed user's entity when unfollow is chosen.
 */
package com.lanviza.myCollege.dialog;

import com.lanviza.myCollege.bean.listside.FolwEntity;

/**
 * 我的关注：取消关注
 */
public interface FolwUnfollowListener {

	void onUnfollow(FolwEntity entity);
}
