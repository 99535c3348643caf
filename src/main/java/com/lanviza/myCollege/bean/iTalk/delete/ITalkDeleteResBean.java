/*
 * Response to deleting an iTalk post; it adds no fields, so everything comes from ResponseBean.
 */
package com.lanviza.myCollege.bean.iTalk.delete;

import com.lanviza.myCollege.bean.ResponseBean;

/**
 * @desc 删除我说的响应参数的实体
 */
public class ITalkDeleteResBean extends ResponseBean {

	private static final long serialVersionUID = 1L;

}
