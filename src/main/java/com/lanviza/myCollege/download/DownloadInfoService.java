/*
 * Static, synchronized helpers over the download_info table in download.db, keyed by URL. Each
 * call opens a writable database through DownloadDbHelper, runs one statement and closes it, so no
 * connection is held between calls and calls within the process run one at a time. save inserts
 * without checking, so call it only when isFirst is true, or the URL gets a second row.
 */
package com.lanviza.myCollege.download;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * 断点记录：每个下载地址一条记录（起止位置与已下载的字节数），保存在download_info表中
 */
final class DownloadInfoService {
	private static final String DB_NAME = "download.db";

	private static SQLiteDatabase open(Context context) {
		return new DownloadDbHelper(context, DB_NAME, 1, (byte) 0).getWritableDatabase();
	}

	/** 该地址是否还没有断点记录 */
	static synchronized boolean isFirst(Context context, String url) {
		SQLiteDatabase db = open(context);
		Cursor cursor = db.rawQuery("select count(*) from download_info where url=?", new String[]{url});
		// count(*) always yields exactly one row, so moveToFirst needs no check here.
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		cursor.close();
		db.close();
		return count == 0;
	}

	static synchronized void save(Context context, String url, int startPos, int endPos) {
		SQLiteDatabase db = open(context);
		// thread_id and compelete_size start at 0, so a new record begins with nothing downloaded.
		db.execSQL("insert into download_info(thread_id,start_pos,end_pos,compelete_size,url) values (?,?,?,?,?)",
				new Object[]{0, startPos, endPos, 0, url});
		db.close();
	}

	/** 已下载的字节数，没有记录时为0 */
	static synchronized int getCompleteSize(Context context, String url) {
		SQLiteDatabase db = open(context);
		Cursor cursor = db.rawQuery("select compelete_size from download_info where url=?", new String[]{url});
		// Reads only the first matching row; with no row, moveToFirst is false and 0 is returned,
		// so the download starts at byte 0.
		int size = cursor.moveToFirst() ? cursor.getInt(0) : 0;
		cursor.close();
		db.close();
		return size;
	}

	static synchronized void updateCompleteSize(Context context, String url, int completeSize) {
		SQLiteDatabase db = open(context);
		db.execSQL("update download_info set compelete_size=? where url=?", new Object[]{completeSize, url});
		db.close();
	}

	/** 下载完成后删除断点记录 */
	static synchronized void delete(Context context, String url) {
		SQLiteDatabase db = open(context);
		db.execSQL("delete from download_info where url=?", new Object[]{url});
		db.close();
	}
}
