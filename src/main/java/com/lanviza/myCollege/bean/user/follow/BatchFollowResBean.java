/*
 * Response for a batch follow; it declares no fields of its own, so it carries only what
 * ResponseBean defines.
 */
package com.lanviza.myCollege.bean.user.follow;

import com.lanviza.myCollege.bean.ResponseBean;

/**
 * 批量添加关注返回
 * @className BatchFollowResBean
 * @package com.lanviza.myCollege.bean.user.follow
 */
public class BatchFollowResBean extends ResponseBean{

	private static final long serialVersionUID = 1L;
}
