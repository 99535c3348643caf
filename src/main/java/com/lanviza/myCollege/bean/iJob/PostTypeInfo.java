/*
 * One entry of postTypeList in JobTypeResBean, holding a postType code, a typeName, a typeFlag and
 * a pPostType value, all as strings.
 */
package com.lanviza.myCollege.bean.iJob;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;

/**
 * Extending ResponseBean means every serialized entry also includes ResponseBean's fields next to
 * these four.
 */
public class PostTypeInfo extends ResponseBean{

	private static final long serialVersionUID = 1L;
	@Expose
	private String postType;
	@Expose
	private String typeName;
	@Expose
	private String typeFlag;
	@Expose
	private String pPostType;
	
	
	public String getPostType() {
		return postType;
	}
	public String getTypeFlag() {
		return typeFlag;
	}
	public String getTypeName() {
		return typeName;
	}
	public String getpPostType() {
		return pPostType;
	}
	public void setPostType(String postType) {
		this.postType = postType;
	}
	public void setTypeFlag(String typeFlag) {
		this.typeFlag = typeFlag;
	}
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
	public void setpPostType(String pPostType) {
		this.pPostType = pPostType;
	}
	
	
}
