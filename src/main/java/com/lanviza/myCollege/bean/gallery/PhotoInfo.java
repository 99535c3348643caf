/*
 * One gallery photo with its media id, the same image as a file URI and as an absolute path, and a
 * selection flag. It implements Serializable directly instead of extending BaseBean and has no
 * @Expose marks.
 */
package com.lanviza.myCollege.bean.gallery;

import java.io.Serializable;

/**
 * 相册中的一张图片
 * @className PhotoInfo
 * @package com.lanviza.myCollege.bean.gallery
 */
public class PhotoInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 图片id
	 */
	private int image_id;

	/**
	 * 图片uri（file://开头）
	 */
	private String path_file;

	/**
	 * 图片绝对路径
	 */
	private String path_absolute;

	/**
	 * 是否选中
	 */
	private boolean choose;

	public int getImage_id() {
		return image_id;
	}

	public void setImage_id(int image_id) {
		this.image_id = image_id;
	}

	public String getPath_file() {
		return path_file;
	}

	public void setPath_file(String path_file) {
		this.path_file = path_file;
	}

	public String getPath_absolute() {
		return path_absolute;
	}

	public void setPath_absolute(String path_absolute) {
		this.path_absolute = path_absolute;
	}

	public boolean isChoose() {
		return choose;
	}

	/**
	 * Selection is kept on the bean itself, so the chosen state travels with the object when a
	 * list is passed on.
	 */
	public void setChoose(boolean choose) {
		this.choose = choose;
	}

}
