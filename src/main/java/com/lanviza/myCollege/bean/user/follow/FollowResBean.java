/*
 * Response for a follow; it declares no fields of its own and carries only ResponseBean's.
 */
package com.lanviza.myCollege.bean.user.follow;

import com.lanviza.myCollege.bean.ResponseBean;

/**
 * 添加关注返回
 * @className FollowResBean
 * @package com.lanviza.myCollege.bean.user.follow
 */
public class FollowResBean extends ResponseBean{

	private static final long serialVersionUID = 1L;
}
