/*
 * Background task that answers one request bean through ApiClient. doInBackground picks the
 * ApiClient method by request code, and onPostExecute hands the result, which may be null, to the
 * callback on the UI thread. Only the first bean passed to execute is used.
 */
package com.lanviza.myCollege.api;

import android.os.AsyncTask;

import com.lanviza.myCollege.bean.RequestBean;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iJob.video.JobVideoListReqBean;
import com.lanviza.myCollege.bean.iJob.video.mine.MyJobVideoListReqBean;
import com.lanviza.myCollege.bean.iTalk.eval.ITalkEvalListReqBean;
import com.lanviza.myCollege.bean.iTalk.list.ITalkListReqBean;
import com.lanviza.myCollege.bean.iTalk.msg.ITalkMsgListReqBean;
import com.lanviza.myCollege.bean.user.fans.MyFansListReqBean;
import com.lanviza.myCollege.bean.user.favorites.MyFavoriteListReqBean;
import com.lanviza.myCollege.bean.user.follow.MyFollowListReqBean;

/**
 * 功   能：发起请求
 */
public final class RequestTask extends AsyncTask<RequestBean, Void, ResponseBean> {

    /** 请求管理器 */
    final RequestManager manager;

    /** 回调 */
    private ResponseCallback callback = null;

    /**
     * 功   能：构造函数
     * 参   数：RequestManager, ResponseCallback
     */
    public RequestTask(RequestManager manger, ResponseCallback callback) {
        super();

        this.manager = manger;
        this.callback = callback;
    }

    @Override
    protected final ResponseBean doInBackground(RequestBean... request) {
        RequestBean req = request[0];
        ResponseBean response = null;

        // Each code must arrive with the matching bean class, because the request is cast without
        // a check; code 46, for example, must carry a JobVideoListReqBean. Codes not listed leave
        // the response null.
        switch (req.getCode()) {
            case 27:    // 论
                response = ApiClient.getInstance().getTalkList((ITalkListReqBean) req);
                break;
            // Codes 27 and 28 both return ITalkListResBean through equivalent ApiClient methods.
            case 28:    // 论
                response = ApiClient.getInstance().getTalkListAlt((ITalkListReqBean) req);
                break;
            case 35:    // 论
                response = ApiClient.getInstance().getTalkEvalList((ITalkEvalListReqBean) req);
                break;
            case 31:    // 论
                response = ApiClient.getInstance().getTalkMsgList((ITalkMsgListReqBean) req);
                break;
            case 46:    // 职分享视频列表
                response = ApiClient.getInstance().getJobVideoList((JobVideoListReqBean) req);
                break;
            case 47:    // 我申请
                response = ApiClient.getInstance().getMyJobVideoList((MyJobVideoListReqBean) req);
                break;
            case 22:    // 我的粉丝
                response = ApiClient.getInstance().getMyFansList((MyFansListReqBean) req);
                break;
            case 17:    // 我的收藏
                response = ApiClient.getInstance().getMyFavoriteList((MyFavoriteListReqBean) req);
                break;
            case 18:    // 我的关注
                response = ApiClient.getInstance().getMyFollowList((MyFollowListReqBean) req);
                break;

            default:
                break;
        }

        return response;

    }

    @Override
    protected final void onPostExecute(ResponseBean result) {
        super.onPostExecute(result);
        // A null result means an unlisted code or no cached data. The callback must be non-null,
        // since it is called in both branches.
        if (result == null) {   // 返回数据有误
            this.callback.onResponse(null);
        } else {
            this.callback.onResponse(result);
        }
    }

}
