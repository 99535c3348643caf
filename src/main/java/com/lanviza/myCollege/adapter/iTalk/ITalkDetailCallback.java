/*
 * Receives the response of a post-detail request, hides the shared progress indicator, and on a
 * 200 result casts the response to ITalkDetailResBean and opens ITalkDetailActivity with the post
 * it holds.
 */
package com.lanviza.myCollege.adapter.iTalk;

import android.content.Intent;

import com.lanviza.myCollege.activity.iTalk.ITalkDetailActivity;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.bean.iTalk.detail.ITalkDetailResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.widget.MyProgress;

/**
 * 微记详情请求回调，请求成功后跳转到微记详情页面
 * 
 *
 */
final class ITalkDetailCallback implements ResponseCallback {
    /** ListView适配器实体类 */
    final ITalkListAdapter adapter;

    /**
     * 构造函数
     * 
     * @param adapter
     *            适配器类实体
     */
    ITalkDetailCallback(final ITalkListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onCallBack(final ResponseBean response) {
        // Hiding comes first so the indicator is dismissed on a failed or null response as well.
        MyProgress.onCreate().hide();
        // Any other result code, or a response without a post, ends with no navigation.
        if (response != null && response.getResCode() == 200) {
            ITalkInfo info = ((ITalkDetailResBean) response).getiTalkInfo();
            if (info != null) {
                Intent intent = new Intent(adapter.context, ITalkDetailActivity.class);
                intent.putExtra("bundle_serializable", info);
                intent.putExtra("bundle_string", "detail");
                adapter.context.startActivity(intent);
            }
        }
    }
}
