/*
 * Profile-update response that adds no fields of its own to ResponseBean.
 */
package com.lanviza.myCollege.bean.user.update;

import com.lanviza.myCollege.bean.ResponseBean;

/**
 * 修改用户资料响应bean
 */
public class UserUpdateResBean extends ResponseBean {
    private static final long serialVersionUID = 1L;

}
