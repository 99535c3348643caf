/*
 * Process-wide cache from image id to thumbnail path, kept in one static SparseArray shared by all
 * callers.
 */
package com.lanviza.myCollege.bean.gallery;

import android.util.SparseArray;

public class ThumbUtil {

	private static SparseArray<String> sparseArray = new SparseArray<String>();
	
	public static void clear(){
		if(sparseArray != null){
			sparseArray.clear();
		}
	}
	
	public static String getThumb(int image_id, String path_file){
		
		// Falls back to the given path when no entry exists: getThumb(7, "a.jpg") gives "a.jpg"
		// until putThumb(7, "t.jpg") stores one, and again after clear().
		return sparseArray != null ? sparseArray.get(image_id, path_file) : path_file;
	}
	
	public static void putThumb(int image_id, String path_file) {
		if(sparseArray == null){
			sparseArray = new SparseArray<String>();
		}
		sparseArray.put(image_id, path_file);
	}
}
