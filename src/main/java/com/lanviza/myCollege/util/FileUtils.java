/*
 * Static file helpers for Android storage: an MD5 hex of a string, a byte-by-byte copy, recursive
 * delete, a check that external storage is mounted, a free-space query and directory creation. The
 * methods do not depend on one another. I/O errors in copyFile are printed rather than thrown.
 */
package com.lanviza.myCollege.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 文件操作工具类
 *         
 */
public final class FileUtils {

	/**
	 * Returns null for a blank key, "" if the digest failed, and otherwise 32 lowercase hex
	 * digits, with bytes below 0x10 zero-padded.
	 */
	public final static String md5(String key) {
		String dest = null;
		if (!CommonUtils.isBlank(key)) {
			byte[] bm = null;
			try {
				MessageDigest md = MessageDigest.getInstance("MD5");
				bm = md.digest(key.getBytes("UTF-8"));
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			if (bm != null && bm.length > 0) {
				StringBuilder sBuilder = new StringBuilder(bm.length << 1);
				for (byte b : bm) {
					if ((b & 0xFF) < 0x10) {
						sBuilder.append("0");
					}
					sBuilder.append(Integer.toHexString(b & 0xFF));
				}
				dest = sBuilder.toString();
			} else {
				dest = "";
			}

		}
		return dest;
	}

	/**
	 * 复制文件
	 * 
	 * @param src
	 * @param dest
	 */
	public final static void copyFile(String src, String dest) {
		File fSrc = new File(src);
		// A missing source does nothing. An existing destination is truncated by FileOutputStream
		// and rewritten from the start.
		if (fSrc.exists()) {
			try {
				File fDest = new File(dest);
				if (!fDest.exists()) {
					fDest.createNewFile();
				}
				FileInputStream fis = new FileInputStream(fSrc);
				FileOutputStream fos = new FileOutputStream(fDest);
				byte[] buffer = new byte[2048];
				int n = 0;
				while ((n = fis.read(buffer)) != -1) {
					fos.write(buffer, 0, n);
				}
				fos.close();
				fis.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 检测sd卡是否可用
	 * 
	 * @return
	 */
	public final static boolean isSdcardMounted() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * 删除文件或目录
	 * 
	 */
	public final static boolean deleteFile(File file) {
		
		// Children are deleted depth-first before the directory itself, because File.delete does
		// not remove a non-empty directory. The method returns true whether or not anything was
		// deleted.
		if (file.exists()) {
			if (file.isFile()) {
				file.delete();
			} else if (file.isDirectory()) {
				File files[] = file.listFiles();
				int i = 0;
				int size = files.length;
				for (; i < size; i++) {
					FileUtils.deleteFile(files[i]);
				}
			}
			file.delete();
		}
		return true;
	}

	/**
	 * 获取sd卡磁盘剩余空间
	 * 
	 * @return
	 */
	public final static long getAvailableSize() {
		StatFs mStatsFs = new StatFs(Environment
				.getExternalStorageDirectory().getPath());

		long blockSize = mStatsFs.getBlockSize();
		int availableCount = mStatsFs.getAvailableBlocks();

		// The int block count is widened to long before multiplying, so 1,000,000 blocks × 4096
		// bytes gives 4,096,000,000 without overflow.
		return availableCount * blockSize;
	}

	/**
	 * 创建目录
	 * 
	 */
	public static void createDir(String fullPath) {
		// Blank paths are ignored. mkdirs also creates any missing parent directories.
		if (!CommonUtils.isBlank(fullPath)) {
			File file = new File(fullPath);
			if (!file.exists()) {
				file.mkdirs();
			}
		}
	}
}
