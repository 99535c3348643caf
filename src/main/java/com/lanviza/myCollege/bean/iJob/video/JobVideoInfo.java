/*
 * Describes one job video, used both as an entry of JobVideoListResBean and as the single
 * videoInfo of JobVideoDetailResBean. It gathers the poster's userCode, school, contact data, job
 * type codes, title, text and media references. Gson serializes the fields marked @Expose,
 * including the nested City objects in workAddr, while ResponseBean supplies any fields shared
 * with other responses.
 */
package com.lanviza.myCollege.bean.iJob.video;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.app.school.City;

import java.util.List;

/**
 * 
 * 视频简介信息
 *
 */
public class JobVideoInfo extends ResponseBean{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Integer id of this video record; the detail and delete requests also name a video by an
	 * Integer, their videoId.
	 */
	@Expose
	private Integer id;
	@Expose
	private String profession;
	/**
	 * Kept as a string, the same type as the induType and postType fields in InduTypeInfo,
	 * PostTypeInfo and JobVideoListReqBean.
	 */
	@Expose
	private String induType;
	@Expose
	private String contact;
	@Expose
	private String callNum;
	@Expose
	private String eduBakgrd;
	@Expose
	private String isCheck;
	@Expose
	private String postType;
	/**
	 * A boxed Integer, so it stays null when the JSON leaves it out rather than defaulting to 0.
	 */
	@Expose
	private Integer evalNum;
	/**
	 * Held as a plain string; nothing in this class parses it, so its format is whatever the
	 * sender wrote.
	 */
	@Expose
	private String time;
	@Expose
	private String gender;
	@Expose
	private Integer userCode;
	@Expose
	private String title;
	@Expose
	private String text;
	@Expose
	private String schoName;
	@Expose
	private String schoCode;
	/**
	 * A list of City objects, so one video can name several work addresses; Gson writes it as a
	 * JSON array, and the field stays null when the input omits it.
	 */
	@Expose
	private List<City> workAddr;
	/**
	 * Stored as strings only; nothing here fetches or checks the media they name.
	 */
	@Expose
	private String thumb;
	@Expose
	private String video;
	
	/**
	 * Accessors hand back the stored references directly, so a caller holding the list from
	 * getWorkAddr can change the list this object carries.
	 */
	public String getCallNum() {
		return callNum;
	}
	public String getContact() {
		return contact;
	}
	public String getEduBakgrd() {
		return eduBakgrd;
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
	public String getInduType() {
		return induType;
	}
	public String getIsCheck() {
		return isCheck;
	}
	public String getPostType() {
		return postType;
	}
	public String getProfession() {
		return profession;
	}
	public String getSchoCode() {
		return schoCode;
	}
	public String getSchoName() {
		return schoName;
	}
	public String getText() {
		return text;
	}
	public String getThumb() {
		return thumb;
	}
	public String getTime() {
		return time;
	}
	public String getTitle() {
		return title;
	}
	public Integer getUserCode() {
		return userCode;
	}
	public String getVideo() {
		return video;
	}
	public List<City> getWorkAddr() {
		return workAddr;
	}
	public void setCallNum(String callNum) {
		this.callNum = callNum;
	}
	public void setContact(String contact) {
		this.contact = contact;
	}
	public void setEduBakgrd(String eduBakgrd) {
		this.eduBakgrd = eduBakgrd;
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
	public void setInduType(String induType) {
		this.induType = induType;
	}
	public void setIsCheck(String isCheck) {
		this.isCheck = isCheck;
	}
	public void setPostType(String postType) {
		this.postType = postType;
	}
	public void setProfession(String profession) {
		this.profession = profession;
	}
	public void setSchoCode(String schoCode) {
		this.schoCode = schoCode;
	}
	public void setSchoName(String schoName) {
		this.schoName = schoName;
	}
	public void setText(String text) {
		this.text = text;
	}
	public void setThumb(String thumb) {
		this.thumb = thumb;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
	public void setVideo(String video) {
		this.video = video;
	}
	public void setWorkAddr(List<City> workAddr) {
		this.workAddr = workAddr;
	}
	
}
