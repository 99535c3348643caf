/*
 * Response for removing from the blacklist; it declares no fields of its own, so it carries only
 * what ResponseBean defines.
 */
package com.lanviza.myCollege.bean.user.blacklist;

import com.lanviza.myCollege.bean.ResponseBean;

/**
 * 黑名单删除返回
 * @className BlacklistRmvResBean
 * @package com.lanviza.myCollege.bean.user.blacklist
 */
public class BlacklistRmvResBean extends ResponseBean{

	private static final long serialVersionUID = 1L;
}
