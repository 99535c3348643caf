/*
 * Response holding a list of message entries, each a MsgInfo; the list is null when the response
 * has none.
 */
package com.lanviza.myCollege.bean.iTalk.msg;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;

import java.util.List;

/**
 * 我说消息列表返回
 * @className ITalkMsgListResBean
 * @package com.lanviza.myCollege.bean.iTalk.msg
 */
public class ITalkMsgListResBean extends ResponseBean {

	private static final long serialVersionUID = 1L;

	/**
	 * 消息列表
	 */
	@Expose
	private List<MsgInfo> msgList;

	public List<MsgInfo> getMsgList() {
		return msgList;
	}

	public void setMsgList(List<MsgInfo> msgList) {
		this.msgList = msgList;
	}

}
