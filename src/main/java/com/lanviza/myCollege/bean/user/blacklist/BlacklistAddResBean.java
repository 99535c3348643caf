/*
 * Response for adding to the blacklist; it declares no fields of its own, so it carries only what
 * ResponseBean defines.
 */
package com.lanviza.myCollege.bean.user.blacklist;

import com.lanviza.myCollege.bean.ResponseBean;

/**
 * 黑名单添加返回
 * @className BlacklistAddResBean
 * @package com.lanviza.myCollege.bean.user.blacklist
 */
public class BlacklistAddResBean extends ResponseBean{

	private static final long serialVersionUID = 1L;
}
