/*
 * Bundles pending praise and cancel requests into one Serializable object that is passed when the
 * praise service starts. Both lists are public and null until assigned. Serializing this object
 * also serializes every element, which needs each element bean to be Serializable.
 */
package com.lanviza.myCollege.bean.listside;

import com.lanviza.myCollege.bean.iTalk.praise.ITalkPraiseCancelReqBean;
import com.lanviza.myCollege.bean.iTalk.praise.ITalkPraiseReqBean;

import java.io.Serializable;
import java.util.List;

/**
 * @FileName PraiseServiceParams.java
 * @Description 简述:点赞服务启动传递参数
 */  
public class PraiseServiceParams implements Serializable{

	private static final long serialVersionUID = 1L;
	
	public List<ITalkPraiseReqBean> praiseList;
	public List<ITalkPraiseCancelReqBean> cancelList;
}
