/*
 * Serializable holder of a list of path strings, exposed as a public field without accessors.
 */
package com.lanviza.myCollege.bean.gallery;

import java.io.Serializable;
import java.util.List;

public class GalleryResult implements Serializable {

	private static final long serialVersionUID = 1L;

	public List<String> pathList;
}
