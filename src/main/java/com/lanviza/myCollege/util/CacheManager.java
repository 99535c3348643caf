package com.lanviza.myCollege.util;

import android.content.Context;

/**
 * Limits: 5 * 1024 * 1024 = 5,242,880 bytes, and 3,600,000 ms = 1 hour.
 */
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
	
	/**
	 * The context from the first call is kept. Later calls ignore theirs.
	 */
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
	
	public static void reset() {
	}
}
