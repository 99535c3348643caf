/*
 * Serializable wrapper so a photo list can go into a Bundle as one object; the list is null until
 * setList is called.
 */
package com.lanviza.myCollege.bean.gallery;

import java.io.Serializable;
import java.util.List;

/**
 * 图片列表，经Bundle传递
 * @className PhotoList
 * @package com.lanviza.myCollege.bean.gallery
 */
public class PhotoList implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 图片列表
	 */
	private List<PhotoInfo> list;

	public List<PhotoInfo> getList() {
		return list;
	}

	public void setList(List<PhotoInfo> list) {
		this.list = list;
	}

}
