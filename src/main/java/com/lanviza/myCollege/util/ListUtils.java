/*
 * Joins and splits comma-separated strings. It also encodes a UserInfo list as text, with "[@!]"
 * between code and nickname and "[@&]" between users; decodeUsers reverses this. Empty or blank
 * input gives null, not an empty value.
 */
package com.lanviza.myCollege.util;

import com.lanviza.myCollege.bean.user.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 集合操作工具
 *
 */
public final class ListUtils {

	/**
	 * 拼接list中字符串为整个串
	 * 
	 * @param list
	 * @return
	 */
	public static String joinStrings(List<String> list) {
		if (!CommonUtils.isEmptyList(list)) {
			int size = list.size();
			StringBuffer strBuff = new StringBuffer();
			for (int i = 0; i < size; i++) {
				strBuff.append(list.get(i));
				if (i < size - 1) {
					// For example, ["a","b","c"] gives "a,b,c". A null element is appended as
					// "null".
					strBuff.append(",");
				}
			}
			return strBuff.toString();
		}
		return null;
	}

	/**
	 * 拆分字符串为list
	 * 
	 * @param strings
	 * @return
	 */
	public static List<String> splitStrings(String strings) {
		if (!CommonUtils.isBlank(strings)) {
			List<String> list = new ArrayList<String>();
			// String.split drops trailing empty strings, so "a,b," gives [a, b] while ",a" gives
			// ["", a].
			String strItems[] = strings.split(",");
			int i = 0;
			int size = strItems.length;
			for (; i < size; i++) {
				list.add(strItems[i]);
			}
			return list;
		}
		return null;
	}
	/**
	 * 根据特定规则拼接users
	 * 
	 * @param users
	 * @return
	 */
	public static  String encodeUsers(List<UserInfo> users) {
		if (!CommonUtils.isEmptyList(users)) {
			int size = users.size();
			// 转化并保存
			StringBuffer sBuffer = new StringBuffer();
			for (int i = 0; i < size; i++) {
				UserInfo user = users.get(i);
				// For example, users (12,"Tom") and (7,"Ann") give "12[@!]Tom[@&]7[@!]Ann". A null
				// nickname is written as "null".
				sBuffer.append(user.getUserCode() + "[@!]");
				sBuffer.append(user.getNickName());
				if (i < size - 1) {
					sBuffer.append("[@&]");
				}									
			}
			return sBuffer.toString();
		} 
	return null;
	}
	public static   List<UserInfo>  decodeUsers(String spInfo) {
		if (!CommonUtils.isBlank(spInfo)) {
			//按照[@&]分割
			String [] splitstr =Pattern.compile("\\[@&\\]").split(spInfo);
			List<UserInfo> list = new ArrayList<UserInfo>();
			for (int i = 0; i < splitstr.length; i++) {
				// A limit of -1 keeps an empty trailing nickname, so "12[@!]" yields code 12 and
				// nickname "". The code part must parse as an int, otherwise NumberFormatException
				// propagates to the caller.
				String [] infos =Pattern.compile("\\[@!\\]").split(splitstr[i], -1);
				UserInfo info = new UserInfo();
				info.setUserCode(Integer.parseInt(infos[0]));
				info.setNickName(infos[1]);
				list.add(info);
			 }
			return list;
		} 
		return null;
	}
}
