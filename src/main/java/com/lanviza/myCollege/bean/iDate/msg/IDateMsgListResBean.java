/*
 * Reply with the message list as IDateMsgInfo entries under msgList. The getter returns the very
 * list that was set, with no copy and no null check.
 */
package com.lanviza.myCollege.bean.iDate.msg;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;

import java.util.List;

public class IDateMsgListResBean extends ResponseBean
{
    private static final long serialVersionUID = 1L;

    @Expose
    private List<IDateMsgInfo> msgList;

	public List<IDateMsgInfo> getMsgList() {
		return msgList;
	}

	public void setMsgList(List<IDateMsgInfo> msgList) {
		this.msgList = msgList;
	}
}
