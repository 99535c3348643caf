/*
 * Creates a separate SQLite file, userinfo.db, with three tables. user_info and location_info each
 * hold one JSON text column behind an autoincrement id. my_favorite stores a type, an object id,
 * JSON and a date per entry.
 */
package com.lanviza.myCollege.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 单独保存用户信息、位置信息和收藏
 * 
 */
public final class UserDbHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "userinfo.db";
	private static final int VERSION = 1;

	public UserDbHelper(Context context) {
		super(context, DB_NAME, null, VERSION);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {

		String userInfo = "create table if not exists user_info(" + "_id integer PRIMARY KEY AUTOINCREMENT, "
				+ "user_info_json varchar)";
		db.execSQL(userInfo);

		String location = "create table if not exists location_info(" + "_id integer PRIMARY KEY AUTOINCREMENT, "
				+ "location_json varchar)";
		db.execSQL(location);
		
		String myFavorite = "create table if not exists my_favorite(" + "_id integer PRIMARY KEY AUTOINCREMENT, "
				+ "mod_type varchar, obj_id varchar, obj_json varchar, fav_date varchar)";
		db.execSQL(myFavorite);

	}

	/**
	 * Raising VERSION makes SQLiteOpenHelper call this on existing installs; as written, it leaves
	 * their tables unchanged.
	 */
	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
