/*
 * Holds the fields of a report request as a RequestBean subclass. Every field carries Gson's
 * @Expose and is read and written only through plain getters and setters, with no checks or
 * defaults.
 */
package com.lanviza.myCollege.bean.app.report;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

public class ReportReqBean extends RequestBean {

	private static final long serialVersionUID = 1L;
	/**
	 * 举报类型
	 */
	@Expose private String ReportType;
	@Expose private String moduleType;
	/**
	 * Boxed Integer, like userCode, so an unset id stays null rather than 0.
	 */
	@Expose private Integer msgId;
	@Expose private String plateType;
	@Expose private String reportDate;
	@Expose private String reportId;
	@Expose private Integer userCode;
	public String getModuleType() {
		return moduleType;
	}
	public Integer getMsgId() {
		return msgId;
	}
	public String getPlateType() {
		return plateType;
	}
	public String getReportDate() {
		return reportDate;
	}
	public String getReportId() {
		return reportId;
	}
	/**
	 * Reads the field spelled ReportType; under Gson's default naming its JSON key keeps that
	 * capital R, unlike the other keys.
	 */
	public String getReportType() {
		return ReportType;
	}
	public Integer getUserCode() {
		return userCode;
	}
	public void setModuleType(String moduleType) {
		this.moduleType = moduleType;
	}
	public void setMsgId(Integer msgId) {
		this.msgId = msgId;
	}
	public void setPlateType(String plateType) {
		this.plateType = plateType;
	}
	public void setReportDate(String reportDate) {
		this.reportDate = reportDate;
	}
	public void setReportId(String reportId) {
		this.reportId = reportId;
	}
	public void setReportType(String reportType) {
		this.ReportType = reportType;
	}
	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}

}
