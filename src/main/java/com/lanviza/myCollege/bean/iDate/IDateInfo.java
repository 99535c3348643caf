/*
 * One dating post as a ResponseBean: where and when it takes place, its title and description, and
 * counts of views, registrations and evaluations. It also holds its publisher's profile and the
 * list of registered users as RegInfo entries. Every field is marked with Gson's @Expose and has a
 * plain getter and setter with no checks, so values stay as received, including null.
 */
package com.lanviza.myCollege.bean.iDate;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;

import java.util.List;

public class IDateInfo extends ResponseBean {

    private static final long serialVersionUID = 1L;
    @Expose
    private String addrCode;// 地点代码
    @Expose
    private String addrName;// 地点名称
    /**
     * canMore is a string flag; its allowed values are not defined in this class.
     */
    @Expose
    private String canMore;// 是否可以追加
    /**
     * cityCode and schoCode hold the same kinds of code as City and School, while cityName and
     * schoName carry the matching display names alongside.
     */
    @Expose
    private String cityCode;// 城市代码
    @Expose
    private String cityName;// 城市名称
    @Expose
    private String desc;// 信息描述
    /**
     * evalNum, pageview, regNum, id and userCode are boxed Integers, so each is null when absent,
     * and unboxing a null one throws NullPointerException.
     */
    @Expose
    private Integer evalNum;
    /**
     * gender is the sex the activity is aimed at, separate from userGender, which is the
     * publisher's own.
     */
    @Expose
    private String gender;// 活动面向性别
    @Expose
    private Integer id;// 信息ID
    @Expose
    private String nickName;// 昵称
    @Expose
    private Integer pageview;// 查看次数
    @Expose
    private String phone;// 手机号码
    /**
     * regMgr and regNum are set independently; nothing here keeps regNum equal to regMgr's size.
     */
    @Expose
    private List<RegInfo> regMgr;
    @Expose
    private Integer regNum;// 报名人数
    @Expose
    private String schoCode;// 学校代码
    @Expose
    private String schoName;// 学校名称
    /**
     * The activity time is a raw string, never parsed here.
     */
    @Expose
    private String time;// 活动时间
    @Expose
    private String title;// 约会标题
    @Expose
    private String type;// 信息类型
    /**
     * Publisher id, an Integer like RegInfo.userCode, so a registrant can be compared with the
     * publisher by id.
     */
    @Expose
    private Integer userCode;// 发布人ID
    @Expose
    private String userGender;// 发布人性别
    @Expose
    private String userIcon;// 发布人头像

    public String getAddrCode() {
        return addrCode;
    }

    public String getAddrName() {
        return addrName;
    }

    public String getCanMore() {
        return canMore;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDesc() {
        return desc;
    }

    public Integer getEvalNum() {
        return evalNum;
    }

    public String getGender() {
        return gender;
    }

    public Integer getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public Integer getPageview() {
        return pageview;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean's registrations.
     */
    public List<RegInfo> getRegMgr() {
        return regMgr;
    }

    public Integer getRegNum() {
        return regNum;
    }

    public String getSchoCode() {
        return schoCode;
    }

    public String getSchoName() {
        return schoName;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public Integer getUserCode() {
        return userCode;
    }

    public String getUserGender() {
        return userGender;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setAddrCode(String addrCode) {
        this.addrCode = addrCode;
    }

    public void setAddrName(String addrName) {
        this.addrName = addrName;
    }

    public void setCanMore(String canMore) {
        this.canMore = canMore;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEvalNum(Integer evalNum) {
        this.evalNum = evalNum;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPageview(Integer pageview) {
        this.pageview = pageview;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Stores the caller's list reference as is, without copying it.
     */
    public void setRegMgr(List<RegInfo> regMgr) {
        this.regMgr = regMgr;
    }

    public void setRegNum(Integer regNum) {
        this.regNum = regNum;
    }

    public void setSchoCode(String schoCode) {
        this.schoCode = schoCode;
    }

    public void setSchoName(String schoName) {
        this.schoName = schoName;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserCode(Integer userCode) {
        this.userCode = userCode;
    }

    public void setUserGender(String userGender) {
        this.userGender = userGender;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }
}
