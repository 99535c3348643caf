/*
 * Reply to the confirm request; it adds no fields of its own, so it carries only what ResponseBean
 * defines.
 */
package com.lanviza.myCollege.bean.iDate.confirm;

import com.lanviza.myCollege.bean.ResponseBean;

public class IDateConfirmResBean extends ResponseBean
{
    private static final long serialVersionUID = 1L;
}
