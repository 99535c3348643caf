/*
 * Feedback response with no payload of its own; only the inherited result code and message carry
 * the outcome.
 */
package com.lanviza.myCollege.bean.app.feedback;

import com.lanviza.myCollege.bean.ResponseBean;

/**
 * 意见反馈返回
 * @className FeedbackResBean
 * @package com.lanviza.myCollege.bean.app.feedback
 */
public class FeedbackResBean extends ResponseBean {

	private static final long serialVersionUID = 1L;

}
