/*
 * Immutable pair of the total file size and the bytes already downloaded, both int byte counts.
 */
package com.lanviza.myCollege.download;

/**
 * 下载信息：文件大小与已下载的字节数
 */
final class DownloadInfo {
	final int fileSize;
	private final int completeSize;

	DownloadInfo(int fileSize, int completeSize) {
		this.fileSize = fileSize;
		this.completeSize = completeSize;
	}

	final int getCompleteSize() {
		return completeSize;
	}
}
