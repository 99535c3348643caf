/*
 * Reply to the favourite request; it adds no fields of its own, so it carries only what
 * ResponseBean defines.
 */
package com.lanviza.myCollege.bean.iDate.favorite;

import com.lanviza.myCollege.bean.ResponseBean;

public class IDateFavoriteResBean extends ResponseBean
{
    private static final long serialVersionUID = 1L;
}
