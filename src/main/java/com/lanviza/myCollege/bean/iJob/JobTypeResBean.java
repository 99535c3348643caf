/*
 * Reply holding two lists, postTypeList of PostTypeInfo and InduTypeList of InduTypeInfo,
 * delivered together in one response.
 */
package com.lanviza.myCollege.bean.iJob;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;

import java.util.List;

/**
 * 
 * 咫尺JOB类别对象
 *
 *
 */
public class JobTypeResBean extends ResponseBean{

	private static final long serialVersionUID = 1L;
	
	@Expose
	private List<PostTypeInfo> postTypeList;
	/**
	 * Gson maps fields, not accessors, so under its default naming this list travels under the
	 * capitalised key InduTypeList even though the accessors are getInduTypeList and
	 * setInduTypeList.
	 */
	@Expose
	private List<InduTypeInfo> InduTypeList;
	
	
	public List<InduTypeInfo> getInduTypeList() {
		return InduTypeList;
	}
	
	public List<PostTypeInfo> getPostTypeList() {
		return postTypeList;
	}
	
	public void setInduTypeList(List<InduTypeInfo> induTypeList) {
		InduTypeList = induTypeList;
	}
	public void setPostTypeList(List<PostTypeInfo> postTypeList) {
		this.postTypeList = postTypeList;
	}
	
	
	
	
}
