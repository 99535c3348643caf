/*
 * Records a photo's chosen state in the activity's chosenPaths, keyed by image id, and refreshes
 * the done button with the running total. For example, hasCount 2 with 3 chosen and maxCount 9
 * shows 完成（5/9）. A null photo is ignored.
 */
package com.lanviza.myCollege.activity.gallery;

import com.lanviza.myCollege.bean.gallery.PhotoInfo;

final class PhotoChooseListener implements OnPhotoChosenListener {
	final GalleryGirdActivity activity;

	PhotoChooseListener(GalleryGirdActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPhotoChosen(PhotoInfo photo) {
		if (photo != null) {
			if (photo.isChoose()) {
				activity.chosenPaths.put(photo.getImage_id(),
						photo.getPath_absolute());
			} else {
				activity.chosenPaths.remove(photo.getImage_id());
			}
			int sum = activity.hasCount
					+ activity.chosenPaths.size();
			activity.doneButton.setText("完成（" + sum + "/"
					+ activity.maxCount + "）");
		}
	}

}
