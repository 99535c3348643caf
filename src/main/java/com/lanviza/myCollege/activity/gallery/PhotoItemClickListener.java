/*
 * Toggles a photo's chosen flag on each grid click while keeping the fragment's chosenCount within
 * maxCount. It then refreshes that cell and notifies the fragment's listener.
 */
package com.lanviza.myCollege.activity.gallery;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.lanviza.myCollege.bean.gallery.PhotoInfo;
import com.lanviza.myCollege.widget.MyToast;

final class PhotoItemClickListener implements AdapterView.OnItemClickListener {
	final PhotoGridFragment fragment;

	PhotoItemClickListener(PhotoGridFragment gridFragment) {
		this.fragment = gridFragment;
	}

	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		PhotoInfo photo = this.fragment.photos
				.get(position);

		// A chosen photo is unchosen only while chosenCount is positive. Otherwise the photo is
		// marked chosen if chosenCount is below maxCount, so with maxCount 9 and chosenCount 9,
		// clicking an unchosen photo only shows the limit toast.
		if ((photo.isChoose()) && (this.fragment.chosenCount > 0)) {
			photo.setChoose(false);
			PhotoGridFragment targetFragment = this.fragment;

			PhotoGridFragment sourceFragment = this.fragment;

			int previousCount = sourceFragment.chosenCount;
			targetFragment.chosenCount = (previousCount - 1);

		} else if (this.fragment.chosenCount < this.fragment.maxCount) {
			photo.setChoose(true);
			PhotoGridFragment targetFragment = this.fragment;
			PhotoGridFragment sourceFragment = this.fragment;

			int previousCount = sourceFragment.chosenCount;
			targetFragment.chosenCount = (previousCount + 1);

		} else {
			MyToast.makeText(this.fragment.getActivity(), "最多选择"
					+ this.fragment.maxCount + "张图片！", Toast.LENGTH_SHORT);
		}

		// The cell refresh and listener call run even after the limit toast, so the listener then
		// receives an unchanged photo.
		this.fragment.adapter.updateCheckState(position);
		this.fragment.listener.onPhotoChosen(photo);
	}
}
