package com.lanviza.myCollege.api;

import com.lanviza.myCollege.bean.RequestBean;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.JsonUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 功   能：请求后台服务专用
 */
public class RequestManager {

    /** 单例模式 */
    public static RequestManager instance = null;

    /**
     * Lazy singleton with a public field, so other classes can read or replace the instance
     * directly.
     */
    public static RequestManager getInstance() {
        if (null == instance) {
            synchronized (RequestManager.class) {
                if (null == instance) {
                    instance = new RequestManager();
                }
            }
        }
        return instance;
    }

    /**
     * 功    能：缓存
     * 参    数：RequestBean, ResponseBean, boolean
     * 返 回 值：void
     */
    static void cacheResponse(RequestBean request, ResponseBean response, boolean useCache) {
        // Trimming runs before the response is checked, so with useCache set it also happens for a
        // null or failed response.
        if (useCache) {
            CacheManager.getInstance();
            request.getCode();
            CacheManager.trimCache();
        }

        // Only a non-null response with result code 200 reaches the data check; anything else
        // leaves the cache as it is.
        if (response == null || response.getResCode() != 200) {
            return;  // 没有好处理的
        }

        int code = request.getCode();   // 请求编号
        // 刷新(R)的响应存为下次首页(F)读取的那份缓存
        String requestJson = JsonUtils.toJson(request).replace("\"limitFlag\":\"R\"", "\"limitFlag\":\"F\"");
        String jsonString = JsonUtils.toJson(response); // 响应原生字符串
        // 处理json串
        if (CommonUtils.isBlank(jsonString)) {  // 返回String为空
            return;
        }
        Pattern pattern = Pattern.compile("[\\[]([[\\s\\S]*]{1,})[]]");
        if (CommonUtils.isBlank(jsonString)) {  // 非法json
            return;
        }
        boolean hasData = false;
        Matcher m = pattern.matcher(jsonString);
        // Any match of the pattern in the serialized response counts as having data, and only then
        // is the cache for this request replaced.
        if (m.find()) {
            hasData = true;
        }

        // 有数据时替换对应缓存
        if (hasData) {
            CacheManager.getInstance();
            Integer.valueOf(code);
            CacheManager.saveCache(code, requestJson, jsonString);
        }
    }

    /**
     * 功    能：发起请求
     * 参    数：RequestBean, ResponseCallback
     * 返 回 值：void
     */
    public final void sendRequest(RequestBean request, ResponseCallback callback) {
        // The request runs on a background AsyncTask; the callback is called back on the main
        // thread.
        new RequestTask(this, callback).execute(request);
    }

    /**
     * 功    能：保存缓存
     * 参    数：RequestBean, ResponseBean, boolean
     * 返 回 值：void
     */
    public final void saveResponse(RequestBean request, ResponseBean response, boolean useCache) {
        // Caching also runs off the main thread, as a separate task from the request.
        new ResponseTask(this, request, useCache).execute(response);
    }
}
