/*
 * File cache for JSON responses, holding one file per request code and request JSON. saveCache
 * writes a response body, readCache returns it as a string, and trimCache keeps the directory
 * within 20 MB by deleting the oldest files. Every method takes the directory path from the lazily
 * created singleton, and getCacheDir creates the directory on demand.
 */
package com.lanviza.myCollege.api;

import com.lanviza.myCollege.util.AppUtil;
import com.lanviza.myCollege.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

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

        cachePath = AppUtil.getCacheDirPath();

    }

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
        String dir = getInstance().cachePath;
        FileUtils.createDir(dir);
        return dir;
    }

    /**
     * 功    能：缓存文件，每个编号的每种请求一个json文件
     * 参    数：int, String
     * 返 回 值：File
     */
    private static File getCacheFile(int code, String request) {
        // The directory string is joined to the file name without a separator, so the cache path
        // is expected to end with one.
        return new File(getCacheDir() + code + "_" + FileUtils.md5(request) + ".json");
    }

    /**
     * 功    能：读取缓存
     * 参    数：int, String
     * 返 回 值：String，没有缓存时为null
     */
    public static String readCache(int code, String request) {
        File file = getCacheFile(code, request);
        if (!file.exists()) {
            return null;
        }
        // The buffer is sized from the file length cast to int. The loop keeps reading until the
        // buffer is full, because a single read may return fewer bytes.
        byte[] data = new byte[(int) file.length()];
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                // Stops early at end of stream, and only the bytes actually read are decoded.
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 功    能：保存缓存
     * 参    数：int, String, String
     * 返 回 值：void
     */
    public static void saveCache(int code, String request, String json) {
        FileOutputStream out = null;
        try {
            // Opening the stream truncates any earlier file, so a new response replaces the old
            // one; write errors are printed and swallowed.
            out = new FileOutputStream(getCacheFile(code, request));
            out.write(json.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 功    能：清除缓存
     * 返 回 值：void
     */
    public static void clearCache() {
    }

    /**
     * 功    能：清空过期缓存，总大小超过最大缓存时先删最旧的文件
     * 返 回 值：void
     */
    public static void trimCache() {
        File[] files = new File(getCacheDir()).listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        // Files are sorted by lastModified in ascending order, so the least recently written go
        // first. Example: a 22 MB total whose oldest file is 3 MB deletes that file, leaving 19
        // MB, and the loop stops there.
        for (int i = 0; i < files.length && total > getInstance().maxCacheSize; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
