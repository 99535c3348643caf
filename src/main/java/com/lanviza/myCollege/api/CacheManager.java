package com.lanviza.myCollege.api;

import com.lanviza.myCollege.util.AppUtil;

/**
 * 功能：缓存管理
 */
public class CacheManager {

    /** 单例模式 */
    private static CacheManager instance;

    /** 最大缓存 */
    private final long maxCacheSize = 1024 * 1024 * 20L;

    /** 缓存路径 */
    private String cachePath = null;

    public CacheManager() {

        // The cache path is read once, when the single instance is built.
        cachePath = AppUtil.getCacheDirPath();

    }

    /**
     * Lazy singleton with the same double-checked locking as ApiClient.
     */
    public static CacheManager getInstance() {
        if (null == instance) {
            synchronized (CacheManager.class) {
                if (null == instance) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    public static String getCacheDir() {

        return null;
    }

    /**
     * 功    能：清除缓存
     * 返 回 值：void
     */
    public static void clearCache() {
    }

    /**
     * 功    能：清空过期缓存
     * 返 回 值：void
     */
    public static void trimCache() {
    }
}
