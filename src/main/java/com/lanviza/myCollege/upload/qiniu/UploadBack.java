/*
 * Callbacks Upload uses to report the final UploadInfo, a failure, or a cancellation.
 */
package com.lanviza.myCollege.upload.qiniu;

import com.lanviza.myCollege.bean.app.upload.UploadInfo;

public interface UploadBack {

	/* 上传成功的回调 */
	public void onSuccess(UploadInfo info);

	/* 上传失败的回调 */
	public void onFailure();

	/* 上传取消的回调 */
	public void onCancel();
}
