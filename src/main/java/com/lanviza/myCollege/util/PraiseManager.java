/*
 * Lazily created singleton that sends like and unlike requests for a post through RequestManager.
 * Each call builds a request bean from the post's id and the user code, then sends it without
 * waiting for a reply. Like requests pass a PraiseCallback, whose onCallBack body is empty. Unlike
 * requests pass an EmptyResponseCallback built around this manager.
 */
package com.lanviza.myCollege.util;

import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.bean.iTalk.praise.ITalkPraiseCancelReqBean;
import com.lanviza.myCollege.bean.iTalk.praise.ITalkPraiseReqBean;
import com.lanviza.myCollege.dispatch.RequestManager;

/**
 * 点赞管理器
 *
 */
public class PraiseManager {
    // 单例实例
	private static  PraiseManager  instance=null;  
    // 返回单例实例
	public static  PraiseManager  getInstance() {
        // 已初始化时直接返回
		if(instance==null) {
            // 同步代码块，保证多线程访问时只创建一次
			synchronized (PraiseManager.class){
                //未初始化，则初始instance变量
				if (instance ==null){
					instance=new PraiseManager();
				}
			}
		}
        return instance;
	}

    /**
     * 点赞
     * 
     * @param italkInfo
     * @param userCode
     */
    public final void praise(ITalkInfo italkInfo, Integer userCode) {
        // italkInfo must not be null, because its id is read first.
        Integer ITalkId = italkInfo.getId();
        // 请求数据构造
        ITalkPraiseReqBean reqBean = new ITalkPraiseReqBean();
        // The two methods differ only in the bean class and the request code: 32 here, 33 in
        // cancelPraise.
        reqBean.setCode(32);
        reqBean.setUserCode(userCode);
        reqBean.setiTalkId(ITalkId);

        // 发送数据请求
        RequestManager.getInstance().sendRequest(reqBean, new PraiseCallback(this));
    }

    public final void cancelPraise(ITalkInfo italkInfo, Integer userCode) {
        Integer ITalkId = italkInfo.getId();
        // 请求数据构造
        ITalkPraiseCancelReqBean reqBean = new ITalkPraiseCancelReqBean();
        reqBean.setCode(33);
        reqBean.setiTalkId(ITalkId);
        reqBean.setUserCode(userCode);
        
     // 发送数据请求
        RequestManager.getInstance().sendRequest(reqBean, new EmptyResponseCallback(this));
    }
    
}
