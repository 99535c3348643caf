/*
 * Date message entity holding the message id, the owning date id, the text and the time, with
 * code, resCode and resMsg inherited from ResponseBean. The time stays the server's string and is
 * not parsed here.
 */
package com.lanviza.myCollege.bean.iDate.msg;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;

/**
 * 约会消息实体
 * @className IDateMsgInfo
 * @package com.lanviza.myCollege.bean.iDate.msg
 */
public class IDateMsgInfo extends ResponseBean {

	private static final long serialVersionUID = 1L;

	/**
	 * 消息id
	 */
	@Expose
	private Integer id;

	/**
	 * 约会id
	 */
	@Expose
	private Integer iDateId;

	/**
	 * 消息内容
	 */
	@Expose
	private String text;

	/**
	 * 消息时间
	 */
	@Expose
	private String time;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getiDateId() {
		return iDateId;
	}

	/**
	 * The lowercase i in these accessors mirrors the field name iDateId; Gson reads the field, so
	 * only renaming the field changes the JSON key.
	 */
	public void setiDateId(Integer iDateId) {
		this.iDateId = iDateId;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

}
