package com.lanviza.myCollege.upload.qiniu.auth;

import org.json.JSONObject;

/**
 * 上传任务的回调：进度、成功、暂停（任务被停止）与失败，都在主线程回调
 */
public abstract class JSONObjectRet {

	/* 上传成功，resp为服务端的应答（含文件的key） */
	public abstract void onSuccess(JSONObject resp);

	/* 上传进度：current为本次新发送的字节数，total为文件的总字节数 */
	public abstract void onProcess(long current, long total);

	/* 任务被停止，tag为任务编号 */
	public abstract void onPause(Object tag);

	/* 上传失败 */
	public abstract void onFailure(Exception ex);
}
