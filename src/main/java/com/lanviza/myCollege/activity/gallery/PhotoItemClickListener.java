package com.lanviza.myCollege.activity.gallery;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.lanviza.myCollege.bean.gallery.PhotoInfo;
import com.lanviza.myCollege.widget.MyToast;

/**
 * Toggles a photo's chosen state and keeps the chosen count between 0 and the maximum.
 */
final class PhotoItemClickListener implements AdapterView.OnItemClickListener {
	final PhotoGridFragment fragment;

	PhotoItemClickListener(PhotoGridFragment paramPhotoGridFragment) {
		this.fragment = paramPhotoGridFragment;
	}

	public final void onItemClick(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		PhotoInfo localPhotoInfo = this.fragment.photos
				.get(paramInt);

		// Deselecting only happens while the count is above zero, so the count never goes
		// negative.
		if ((localPhotoInfo.isChoose()) && (this.fragment.chosenCount > 0)) {
			localPhotoInfo.setChoose(false);
			PhotoGridFragment localPhotoGridFragment2 = this.fragment;

			PhotoGridFragment localPhotoGridFragment3 = this.fragment;

			int i = localPhotoGridFragment3.chosenCount;
			localPhotoGridFragment2.chosenCount = (i - 1);

		} else if (this.fragment.chosenCount < this.fragment.maxCount) {
			localPhotoInfo.setChoose(true);
			PhotoGridFragment localPhotoGridFragment1 = this.fragment;
			PhotoGridFragment localPhotoGridFragment4 = this.fragment;

			int j = localPhotoGridFragment4.chosenCount;
			localPhotoGridFragment1.chosenCount = (j + 1);

		} else {
			MyToast.makeText(this.fragment.getActivity(), "最多选择"
					+ this.fragment.maxCount + "张图片！", Toast.LENGTH_SHORT);
		}

		// The adapter refresh and the listener call run in every branch, including the refused
		// one.
		this.fragment.adapter.updateCheckState(paramInt);
		this.fragment.listener.onPhotoChosen(localPhotoInfo);
	}
}
