/*
 * One album of local images: an image id, file and absolute paths, the album name and the list of
 * PhotoInfo entries it contains, held as a Serializable bean.
 */
package com.lanviza.myCollege.bean.gallery;

import java.io.Serializable;
import java.util.List;

public class AlbumInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private int image_id;

	private String path_file;

	private String path_absolute;

	private String name_album;

	/**
	 * Java serialization of an AlbumInfo also writes this list, so it succeeds only if the list
	 * and each PhotoInfo in it are themselves serializable.
	 */
	private List<PhotoInfo> list;

	public int getImage_id() {
		return image_id;
	}

	public List<PhotoInfo> getList() {
		return list;
	}

	public String getName_album() {
		return name_album;
	}

	public String getPath_absolute() {
		return path_absolute;
	}

	public String getPath_file() {
		return path_file;
	}


	public void setImage_id(int image_id) {
		this.image_id = image_id;
	}

	public void setList(List<PhotoInfo> list) {
		this.list = list;
	}

	public void setName_album(String name_album) {
		this.name_album = name_album;
	}

	public void setPath_absolute(String path_absolute) {
		this.path_absolute = path_absolute;
	}

	public void setPath_file(String path_file) {
		this.path_file = path_file;
	}


}
