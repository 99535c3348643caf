/*
 * Response to forwarding a post, declaring nothing beyond what ResponseBean provides.
 */
package com.lanviza.myCollege.bean.iTalk.forwards;

import com.lanviza.myCollege.bean.ResponseBean;

/**
 * @desc 添加我说的转发响应参数的实体
 */
public class ITalkForwardsResBean extends ResponseBean {

	private static final long serialVersionUID = 1L;

}
