/*
 * Response for phone binding; it declares no fields of its own, so it carries only what
 * ResponseBean defines.
 */
package com.lanviza.myCollege.bean.user.bind;

import com.lanviza.myCollege.bean.ResponseBean;

/**
 * 绑定手机号码响应
 * @className BindPhoneResBean
 * @package com.lanviza.myCollege.bean.user.bind
 */
public class BindPhoneResBean extends ResponseBean{

	private static final long serialVersionUID = 1L;
}
