package com.lanviza.myCollege.upload.qiniu.resumableio;

import java.util.Map;

/**
 * 上传的附加参数
 */
public class PutExtra {

	/** 自定义参数（键以"x:"开头），随文件一并提交，并在应答中原样带回 */
	public Map<String, String> params;
}
