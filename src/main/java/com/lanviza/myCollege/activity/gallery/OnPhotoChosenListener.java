/*
 * Callback that receives the clicked photo after each grid item click.
 */
package com.lanviza.myCollege.activity.gallery;

import com.lanviza.myCollege.bean.gallery.PhotoInfo;

public abstract interface OnPhotoChosenListener
{
  public abstract void onPhotoChosen(PhotoInfo photo);
}
