/*
 * Response for an unfollow; it declares no fields of its own, so it carries only what ResponseBean
 * defines.
 */
package com.lanviza.myCollege.bean.user.follow;

import com.lanviza.myCollege.bean.ResponseBean;

/**
 * 取消关注返回
 * @className UnFollowResBean
 * @package com.lanviza.myCollege.bean.user.follow
 */
public class UnFollowResBean extends ResponseBean{

	private static final long serialVersionUID = 1L;
}
