/*
 * Stores the current user and the last known location as JSON strings in userinfo.db, using
 * JsonUtils to convert beans to and from text. Each call puts a database from UserDbHelper into
 * the shared database field. saveLocation, getUserInfo and getLocation close it through
 * closeDatabases when done, while clearUserInfo, saveUserInfo and updateUserInfo leave it open.
 */
package com.lanviza.myCollege.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanviza.myCollege.activity.BaseApplication;
import com.lanviza.myCollege.bean.user.MyLocation;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.util.JsonUtils;

/**
 * 保存用户信息、位置信息
 * 
 */
public final class UserInfoDao {
	
	private SQLiteDatabase database;
	private UserDbHelper helper;
	
	public UserInfoDao() {
		database = null;
		helper = null;
		Context context = BaseApplication.getInstance().getContext();
		helper = new UserDbHelper(context);
	}
	
	
	/**
	 * 清除用户信息
	 */
	public final void clearUserInfo() {
		database = helper.getWritableDatabase();
		database.execSQL("delete from user_info");
	}
	
	
	public final void saveLocation(final MyLocation myLocation) {
		String json = JsonUtils.toJson(myLocation);
		database = helper.getWritableDatabase();
		// Clearing before the insert keeps location_info at one row after each save, so
		// getLocation reads the latest location.
		database.execSQL("delete from location_info");
		database.execSQL("insert into location_info(location_json) values (?)", new String[]{json});
		closeDatabases();
	}
	

	/**
	 * 保存用户信息
	 */
	public final void saveUserInfo(final UserInfo userInfo) {
		String json = JsonUtils.toJson(userInfo);
		database = helper.getWritableDatabase();
		// Inserts without clearing, so repeated saves leave several rows. getUserInfo returns
		// whichever row SQLite yields last, and updateUserInfo rewrites all of them.
		database.execSQL("insert into user_info(user_info_json) values (?)", new String[]{json});
	}
	
	
	public final UserInfo getUserInfo() {
		UserInfo userInfo = null;
		database = helper.getReadableDatabase();
		String sql = "select * from user_info";
		Cursor cursor = database.rawQuery(sql, null);
		if (cursor != null && cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				String json = cursor.getString(cursor.getColumnIndex("user_info_json"));
				// Each row overwrites userInfo, so the last row read wins; null when the table is
				// empty.
				userInfo = JsonUtils.fromJson(json, UserInfo.class);
			}
		}
		cursor.close();
		closeDatabases();
		return userInfo;
	}
	
	
	/**
	 * 更新用户信息
	 */
	public final void updateUserInfo(final UserInfo userInfo) {
		String json = JsonUtils.toJson(userInfo);
		database = helper.getWritableDatabase();
		// With no WHERE clause, every user_info row gets the same JSON; on an empty table, nothing
		// is written.
		database.execSQL("update user_info set user_info_json=?", new String[]{json});
	}

	
	public final MyLocation getLocation() {
		MyLocation myLocation = null;
		database = helper.getReadableDatabase();
		String sql = "select * from location_info";
		Cursor cursor = database.rawQuery(sql, null);
		if (cursor != null && cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				String json = cursor.getString(cursor.getColumnIndex("location_json"));
				myLocation = JsonUtils.fromJson(json, MyLocation.class);
			}
		}
		cursor.close();
		closeDatabases();
		return myLocation;
	}
	
	
	public final void closeDatabases() {
		if (database != null) database.close();
		// helper.close() closes the database the helper opened; a later getWritableDatabase or
		// getReadableDatabase call opens a new one.
		if (helper != null) helper.close();
	}
	
}
