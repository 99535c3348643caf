/*
 * Response to adding or removing a favorite; it declares no fields beyond those in ResponseBean.
 */
package com.lanviza.myCollege.bean.iTalk.favorite;

import com.lanviza.myCollege.bean.ResponseBean;

/**
 * @desc 收藏我说列表/删除我说收藏的响应参数的实体
 */
public class ITalkFavoriteResBean extends ResponseBean {

	private static final long serialVersionUID = 1L;

}
