/*
 * Handles the message-list response for ITalkMsgListActivity. A non-null bean fills msgList,
 * enables pull-to-refresh, shows the messages and the data view, and then schedules
 * MsgListAutoRefreshTask one second later. A null bean makes the activity load the first page
 * instead.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.os.Handler;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iTalk.msg.ITalkMsgListResBean;
import com.lanviza.myCollege.api.ResponseCallback;

/**
 * ITalk消息列表请求网络响应消息监听器
 */
final class ITalkMsgListCallback
implements ResponseCallback
{
    final ITalkMsgListActivity activity;
    
    ITalkMsgListCallback(ITalkMsgListActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onResponse(ResponseBean responseBean)
    {
        if (responseBean != null)
        {
            // The cast expects every non-null bean to be an ITalkMsgListResBean; any other subtype
            // throws ClassCastException.
            ITalkMsgListResBean resBean = (ITalkMsgListResBean)responseBean;
            // 填充数据
            activity.msgList = resBean.getMsgList();
            // 更新列表视图（第一次加载后开启下拉刷新功能）
            activity.listView.setPullRefreshEnable(true);
            activity.showMessages(true, activity.msgList);
            // 显示加载的数据视图
            activity.loadView.showDataView();
            
            // 1秒后执行
            Handler handler = new Handler();
            // new Handler() binds to the calling thread's Looper, so this callback must run on a
            // thread that has one, normally the main thread.
            handler.postDelayed(new MsgListAutoRefreshTask(this), 1000);
        }
        else
        {
            // 没有缓存时向服务器请求第一页
            activity.loadFirstMessages();
        }
    }
}
