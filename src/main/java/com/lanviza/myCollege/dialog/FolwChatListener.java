/*
 * Callback from the follow list carrying the chosen followed user's entity.
 */
package com.lanviza.myCollege.dialog;

import com.lanviza.myCollege.bean.listside.FolwEntity;

/**
 * 我的关注：查看关注的用户
 */
public interface FolwChatListener {

	void onChat(FolwEntity entity);
}
