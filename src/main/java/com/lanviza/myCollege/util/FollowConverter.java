/*
 * Copies a FolwInfo's fields into a new FolwEntity and derives an index letter from the nickname's
 * pinyin using PinyinUtils.
 */
package com.lanviza.myCollege.util;

import com.lanviza.myCollege.bean.listside.FolwEntity;
import com.lanviza.myCollege.bean.user.follow.FolwInfo;

/**
 * 关注实体转换器
 *
 */
public final class FollowConverter {

	/**
	 * 转换
	 * @param info
	 * @return
	 */
	public static FolwEntity convert(FolwInfo info) {
		FolwEntity entity = new FolwEntity();
		
		entity.setFolwCode(info.getFolwCode());
		entity.setFolwIcon(info.getFolwIcon());
		entity.setGender(info.getGender());
		entity.setIsFirend(info.getIsFirend());
		entity.setNickName(info.getNickName());
		entity.setSchoName(info.getSchoName());
		entity.setTime(info.getTime());
		
		// The first character of the pinyin is upper-cased, so pinyin starting with "z" gives "Z".
		// A blank nickname or blank pinyin falls back to "#".
		if (!CommonUtils.isBlank(info.getNickName())) {
			String firstLetter = PinyinUtils.toPinyin(info.getNickName());
			if (!CommonUtils.isBlank(firstLetter)) {
				firstLetter = firstLetter.substring(0, 1).toUpperCase();
				entity.setFirstLetter(firstLetter);
			} else {
				entity.setFirstLetter("#");
			}
		} else {
			entity.setFirstLetter("#");
		}
		
		return entity;
	}
}
