/*
 * One entry of the InduTypeList returned in JobTypeResBean, holding an induType code, a typeName
 * and a pInduType value, all as strings.
 */
package com.lanviza.myCollege.bean.iJob;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;

/**
 * Because it extends ResponseBean, each serialized list entry also carries whatever fields
 * ResponseBean declares.
 */
public class InduTypeInfo extends ResponseBean{

	private static final long serialVersionUID = 1L;
	@Expose
	private String induType;
	@Expose
	private String typeName;
	@Expose
	private String pInduType;
	
	
	public String getInduType() {
		return induType;
	}
	public String getTypeName() {
		return typeName;
	}
	public String getpInduType() {
		return pInduType;
	}
	public void setInduType(String induType) {
		this.induType = induType;
	}
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
	public void setpInduType(String pInduType) {
		this.pInduType = pInduType;
	}
	
	
}
