package com.lanviza.myCollege.dispatch;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

/**
 * 服务端配置：地址取自系统属性 mycollege.server（如 http://localhost:8080）
 */
public final class ApiConfig {

	/** 服务端根地址 */
	public static String serverRoot = System.getProperty("mycollege.server", "http://localhost:8080");

	/** 业务接口地址 */
	public static String serverUrl = serverRoot + "/api";

	/** 分享页地址，后接 &type=...&id=... */
	public static String baseUrl = serverRoot + "/share?app=myCollege";

	/** 文件上传地址 */
	public static String uploadUrl = serverRoot + "/upload";

	/** 连接与读取超时 */
	private static final int TIMEOUT = 15000;

	private ApiConfig() {
	}

	public static HttpClient createHttpClient() {
		// DefaultHttpClient: its classes exist in Android's own org.apache.http as well, which comes
		// first at run time (HttpClientBuilder's SSL setup fails there with NoSuchFieldError)
		BasicHttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, TIMEOUT);
		HttpConnectionParams.setSoTimeout(params, TIMEOUT);
		return new DefaultHttpClient(params);
	}

}
