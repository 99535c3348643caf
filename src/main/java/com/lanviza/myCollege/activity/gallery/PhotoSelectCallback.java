/*
 * Callback that receives the photo list of the album the user picked from the album grid.
 */
package com.lanviza.myCollege.activity.gallery;

import com.lanviza.myCollege.bean.gallery.PhotoInfo;

import java.util.List;

public abstract interface PhotoSelectCallback
{
	public abstract void onPhotosSelected(List<PhotoInfo> photos);
}
