/*
 * Typed entry points for the list requests that RequestTask dispatches. Each public method hands
 * its request bean and target class to sendRequest, which serialises the request to JSON and
 * answers only from the CacheManager file cache, parsing the cached JSON into the requested
 * response class. A request whose exact JSON has no cached entry yields null. The methods are
 * static, and getInstance provides a shared object through which RequestTask calls them.
 */
package com.lanviza.myCollege.api;

import com.lanviza.myCollege.bean.RequestBean;
import com.lanviza.myCollege.bean.iJob.video.JobVideoListReqBean;
import com.lanviza.myCollege.bean.iJob.video.JobVideoListResBean;
import com.lanviza.myCollege.bean.iJob.video.mine.MyJobVideoListReqBean;
import com.lanviza.myCollege.bean.iJob.video.mine.MyJobVideoListResBean;
import com.lanviza.myCollege.bean.iTalk.eval.ITalkEvalListReqBean;
import com.lanviza.myCollege.bean.iTalk.eval.ITalkEvalListResBean;
import com.lanviza.myCollege.bean.iTalk.list.ITalkListReqBean;
import com.lanviza.myCollege.bean.iTalk.list.ITalkListResBean;
import com.lanviza.myCollege.bean.iTalk.msg.ITalkMsgListReqBean;
import com.lanviza.myCollege.bean.iTalk.msg.ITalkMsgListResBean;
import com.lanviza.myCollege.bean.user.fans.MyFansListReqBean;
import com.lanviza.myCollege.bean.user.fans.MyFansListResBean;
import com.lanviza.myCollege.bean.user.favorites.MyFavoriteListReqBean;
import com.lanviza.myCollege.bean.user.favorites.MyFavoriteListResBean;
import com.lanviza.myCollege.bean.user.follow.MyFollowListReqBean;
import com.lanviza.myCollege.bean.user.follow.MyFollowListResBean;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.JsonUtils;

/**
 * 功   能：服务请求
 */
public class ApiClient {

    /** 单例模式 */
    private static ApiClient instance = null;

    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * from each creating one.
     */
    public static ApiClient getInstance() {
        if (null == instance) {
            synchronized (ApiClient.class) {
                if (null == instance) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * 功    能：职分享视频列表
     * 参    数：JobVideoListReqBean
     * 返 回 值：JobVideoListResBean
     */
    public static JobVideoListResBean getJobVideoList(JobVideoListReqBean request) {
        return sendRequest(request, JobVideoListResBean.class);
    }

    /**
     * 功    能：我申请的
     * 参    数：MyJobVideoListReqBean
     * 返 回 值：MyJobVideoListResBean
     */
    public static MyJobVideoListResBean getMyJobVideoList(MyJobVideoListReqBean request) {
        return sendRequest(request, MyJobVideoListResBean.class);
    }

    /**
     * 功    能：评论列表
     * 参    数：ITalkEvalListReqBean
     * 返 回 值：ITalkEvalListResBean
     */
    public static ITalkEvalListResBean getTalkEvalList(ITalkEvalListReqBean request) {
        return sendRequest(request, ITalkEvalListResBean.class);
    }

    /**
     * 功    能：微论列表
     * 参    数：ITalkListReqBean
     * 返 回 值：ITalkListResBean
     */
    public static ITalkListResBean getTalkList(ITalkListReqBean request) {
        return sendRequest(request, ITalkListResBean.class);
    }

    /**
     * 功    能：微论消息列表
     * 参    数：ITalkMsgListReqBean
     * 返 回 值：ITalkMsgListResBean
     */
    public static ITalkMsgListResBean getTalkMsgList(ITalkMsgListReqBean request) {
        return sendRequest(request, ITalkMsgListResBean.class);
    }

    /**
     * 功    能：我的粉丝
     * 参    数：MyFansListReqBean
     * 返 回 值：MyFansListResBean
     */
    public static MyFansListResBean getMyFansList(MyFansListReqBean request) {
        return sendRequest(request, MyFansListResBean.class);
    }

    /**
     * 功    能：我的收藏
     * 参    数：MyFavoriteListReqBean
     * 返 回 值：MyFavoriteListResBean
     */
    public static MyFavoriteListResBean getMyFavoriteList(MyFavoriteListReqBean request) {
        return sendRequest(request, MyFavoriteListResBean.class);
    }

    /**
     * 功    能：我的关注
     * 参    数：MyFollowListReqBean
     * 返 回 值：MyFollowListResBean
     */
    public static MyFollowListResBean getMyFollowList(MyFollowListReqBean request) {
        return sendRequest(request, MyFollowListResBean.class);
    }

    /**
     * 功    能：获取数据
     * 参    数：RequestBean, Class
     * 返 回 值：<T>
     */
    private static <T> T sendRequest(RequestBean request, Class<T> classOfT) {
        int code = request.getCode();   // 请求编号
        String requestJson = JsonUtils.toJson(request);

        // 获取相应方法的缓存
        CacheManager.getInstance();
        Integer.valueOf(code);
        // Creates the cache directory if it is missing before it is read.
        CacheManager.getCacheDir();

        // The key is the request code plus the MD5 of the full request JSON, so any field
        // difference, such as a page number, selects a different file. Example: code 27 and JSON j
        // read "<cacheDir>27_<md5(j)>.json". RequestManager.cacheResponse saves refresh ("R")
        // requests under their "F" form, so an "F" request here finds the latest refreshed list.
        String jsonResponse = CacheManager.readCache(code, requestJson); // 同一请求上次成功的响应
        // A missing or blank cache file gives null rather than an empty response object.
        if (!CommonUtils.isBlank(jsonResponse)) {
            return JsonUtils.fromJson(jsonResponse, classOfT);
        }
        return null;
    }

    /**
     * 功    能：微论列表
     * 参    数：ITalkListReqBean
     * 返 回 值：ITalkListResBean
     */
    public static ITalkListResBean getTalkListAlt(ITalkListReqBean request) {
        // Same mapping as getTalkList; RequestTask sends code 28 here and code 27 to getTalkList.
        return sendRequest(request, ITalkListResBean.class);
    }

}
