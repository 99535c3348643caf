/*
 * Report response that declares no fields beyond those ResponseBean holds.
 */
package com.lanviza.myCollege.bean.app.report;

import com.lanviza.myCollege.bean.ResponseBean;

public class ReportResBean extends ResponseBean {

	private static final long serialVersionUID = 1L;

}
