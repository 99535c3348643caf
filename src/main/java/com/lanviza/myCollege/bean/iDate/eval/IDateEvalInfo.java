/*
 * Holds one comment on an iDate and serves both as the payload of IDateEvalAddReqBean and as each
 * entry of IDateEvalListResBean. It holds the author (nickName, userCode, userIcon), the comment
 * body (time, text), the iDateId it belongs to, its own id, and a reply target given by replyName,
 * replyId and replyCode. It extends ResponseBean, and Gson also writes inherited fields, so its
 * JSON includes any exposed fields that class declares.
 */
package com.lanviza.myCollege.bean.iDate.eval;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;

public class IDateEvalInfo extends ResponseBean
{
    private static final long serialVersionUID = 1L;
    @Expose private String nickName;
    @Expose private Integer userCode;
    @Expose private String userIcon;
    /**
     * time is a plain String, so no date parsing or checking happens here; it keeps whatever text
     * the sender set.
     */
    @Expose private String time;
    @Expose private String text;
    @Expose private Integer iDateId;
    @Expose private Integer id;
    /**
     * The three reply fields are separate boxed values. Nothing here keeps them consistent with
     * each other or requires them to be set together.
     */
    @Expose private String replyName;
    @Expose private Integer replyId;
    @Expose private Integer replyCode;
    public String getNickName()
    {
        return nickName;
    }
    public Integer getUserCode()
    {
        return userCode;
    }
    public String getUserIcon()
    {
        return userIcon;
    }
    public String getTime()
    {
        return time;
    }
    public String getText()
    {
        return text;
    }
    public Integer getiDateId()
    {
        return iDateId;
    }
    public Integer getId()
    {
        return id;
    }
    public String getReplyName()
    {
        return replyName;
    }
    public Integer getReplyId()
    {
        return replyId;
    }
    public Integer getReplyCode()
    {
        return replyCode;
    }
    public void setNickName(String nickName)
    {
        this.nickName = nickName;
    }
    public void setUserCode(Integer userCode)
    {
        this.userCode = userCode;
    }
    public void setUserIcon(String userIcon)
    {
        this.userIcon = userIcon;
    }
    public void setTime(String time)
    {
        this.time = time;
    }
    public void setText(String text)
    {
        this.text = text;
    }
    public void setiDateId(Integer iDateId)
    {
        this.iDateId = iDateId;
    }
    public void setId(Integer id)
    {
        this.id = id;
    }
    public void setReplyName(String replyName)
    {
        this.replyName = replyName;
    }
    public void setReplyId(Integer replyId)
    {
        this.replyId = replyId;
    }
    public void setReplyCode(Integer replyCode)
    {
        this.replyCode = replyCode;
    }
    
}
