/*
 * Single-method callback called with the local file path once a download finishes.
 */
package com.lanviza.myCollege.dialog;

/**
 * 下载完成回调，参数为下载文件的路径
 */
public interface DownloadListener {

	void onComplete(String path);
}
