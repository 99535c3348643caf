/*
 * Holds the app's external cache folder path, read once when the singleton is built, and wipes and
 * recreates that folder on reset.
 */
package com.lanviza.myCollege.util;

import android.content.Context;

import java.io.File;

public class CacheManager {
	
	// 默认最大5M
	private final long maxCacheSize = 5 * 1024 * 1024;
	// 默认缓存有效时间1小时
	private final long cacheExpiryMillis = 3600000L;
	private String cacheDir = null;
	private Context context;
	
	private CacheManager(Context context) {
		this.context = context;
		cacheDir = AppUtil.getCacheDirPath();
	}
	
	private static CacheManager instance;
	
	public static CacheManager getInstance(Context context) {
		if (instance == null) {
			synchronized (CacheManager.class) {
				if (instance == null) {
					instance = new CacheManager(context);
				}
			}
		}
		return instance;
	}
	
	/**
	 * 清空缓存目录（登录、注册或清理缓存时调用，上一个用户缓存的列表不再显示）
	 */
	public static void reset() {
		// getInstance must have run first, because reset reads the singleton's folder. After
		// deleting the folder it recreates it empty, so later writes still find it.
		FileUtils.deleteFile(new File(instance.cacheDir));
		FileUtils.createDir(instance.cacheDir);
	}
}
