/*
 * Background task that stores one response through RequestManager.cacheResponse, using the request
 * and useCache flag given to the constructor. Only the nine list codes are handled, and the code
 * is taken from the response, not from the request.
 */
package com.lanviza.myCollege.api;

import android.os.AsyncTask;

import com.lanviza.myCollege.bean.RequestBean;
import com.lanviza.myCollege.bean.ResponseBean;

/**
 * 功   能：保存响应
 */
public final class ResponseTask extends AsyncTask<ResponseBean, Void, Integer> {

    /** 请求管理器 */
    final RequestManager manager;

    /** 是否使用缓存，默认缓存 */
    private boolean useCache = true;

    /** 请求数据 */
    private RequestBean request;

    /**
     * 功   能：构造函数
     * 参   数：RequestManager, RequestBean, boolean
     */
    public ResponseTask(RequestManager manger, RequestBean request, boolean useCache) {
        super();
        this.manager = manger;
        this.request = request;
        this.useCache = useCache;
    }

    @Override
    protected final Integer doInBackground(ResponseBean... response) {
        ResponseBean resp = response[0];
        RequestManager fm = manager;

        // Every listed case makes the same call and an unlisted code is ignored. When useCache is
        // true, cacheResponse also trims the cache before saving.
        switch (resp.getCode()) {
            case 27:    // 论
                fm.cacheResponse(request, resp, useCache);
                break;
            case 28:    // 论
                fm.cacheResponse(request, resp, useCache);
                break;
            case 35:    // 论
                fm.cacheResponse(request, resp, useCache);
                break;
            case 31:    // 论
                fm.cacheResponse(request, resp, useCache);
                break;
            case 46:    // 职分享视频列表
                fm.cacheResponse(request, resp, useCache);
                break;
            case 47:    // 我申请
                fm.cacheResponse(request, resp, useCache);
                break;
            case 22:    // 我的粉丝
                fm.cacheResponse(request, resp, useCache);
                break;
            case 17:    // 我的收藏
                fm.cacheResponse(request, resp, useCache);
                break;
            case 18:    // 我的关注
                fm.cacheResponse(request, resp, useCache);
                break;

            default:
                break;
        }

        // Always returns 0; the result carries no status.
        return 0;
    }

}
