/*
 * Reply to a registration request; it declares no fields, so everything it carries comes from
 * ResponseBean.
 */
package com.lanviza.myCollege.bean.iDate.reg;

import com.lanviza.myCollege.bean.ResponseBean;

/**
 * 咫尺报名响应对象
 */
public class IDateRegisterResBean extends ResponseBean {

	private static final long serialVersionUID = 1L;
	
}
