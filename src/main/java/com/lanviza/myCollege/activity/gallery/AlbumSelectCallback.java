/*
 * Switches the gallery from the album list to a photo grid when an album is picked. It resets each
 * photo's chosen state and packs the photos, the max count and the already-held count into a
 * Bundle for a new PhotoGridFragment. It then hides the album fragment, adds the grid fragment on
 * the back stack, and advances step from 0 to 1, which the back handling relies on.
 */
package com.lanviza.myCollege.activity.gallery;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.gallery.PhotoInfo;
import com.lanviza.myCollege.bean.gallery.PhotoList;

import java.util.List;

final class AlbumSelectCallback implements PhotoSelectCallback
{
	final GalleryGirdActivity activity;

	AlbumSelectCallback(GalleryGirdActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPhotosSelected(List<PhotoInfo> photoList) {
		activity.titleView.setText("请选择图片");

		activity.fragmentManager.beginTransaction();
		PhotoGridFragment gridFragment = new PhotoGridFragment();
		gridFragment.setListener(activity.photoCheckListener);
		Bundle bundle = new Bundle();

		PhotoList mapList = new PhotoList();
		// Clearing isChoose means a reopened album shows no ticks. This matches chosenPaths being
		// cleared when stepping back to the albums.
		for (PhotoInfo photo : photoList) {
			photo.setChoose(false);
		}
		mapList.setList(photoList);

		bundle.putInt("image_max_count",
				activity.maxCount);
		// Zero or negative values are stored as 0; for example, -2 becomes 0 while 3 stays 3.
		if (activity.hasCount > 0)
			bundle.putInt("image_has_count",
					activity.hasCount);
		else
			bundle.putInt("image_has_count", 0);
		bundle.putSerializable("album_image_list",
				mapList);
		gridFragment.setArguments(bundle);

		// Hiding the album fragment is a separate commit kept off the back stack. Only the grid's
		// add is recorded, and popBackStack(0, 0) later undoes exactly that entry.
		activity.fragmentManager.beginTransaction()
				.hide(activity.albumFragment).commit();
		FragmentTransaction transaction = activity.fragmentManager
				.beginTransaction();
		transaction.add(R.id.fragment_container, gridFragment);
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		transaction.addToBackStack(null);
		transaction.commit();

		// Must follow the fragment switch: GalleryClickListener and onBackPressed read step 1 as
		// "grid is showing".
		activity.step++;
	}
}
