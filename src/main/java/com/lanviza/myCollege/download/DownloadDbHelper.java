/*
 * SQLite helper whose onCreate builds the download_info table, with one row per thread range of a
 * URL holding start, end and compelete_size positions. onUpgrade is empty, so raising the version
 * keeps the existing table.
 */
package com.lanviza.myCollege.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DownloadDbHelper extends SQLiteOpenHelper {

	private DownloadDbHelper(Context context, String name, int version) {
		super(context, name, null, version);
	}

	/**
	 * The byte argument is ignored; it only tells this public constructor apart from the private
	 * one.
	 */
	public DownloadDbHelper(Context context, String name, int version, byte ignored) {
		this(context, name, version);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		String sql = "create table download_info(_id integer PRIMARY KEY AUTOINCREMENT, "
				+ "thread_id integer, "
				+ "start_pos integer, "
				+ "end_pos integer, "
				+ "compelete_size integer,"
				+ "url char)";
		db.execSQL(sql);
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
