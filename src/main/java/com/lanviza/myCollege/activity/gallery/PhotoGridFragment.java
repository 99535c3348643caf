/*
 * Shows an album's photos in a grid and tracks how many are chosen against a maximum.
 * onActivityCreated reads the limit, the count already held and the serialized photo list from the
 * fragment arguments. It then wires a PhotoAdapter and the click and scroll listeners to the grid.
 * PhotoItemClickListener reads and changes the package-visible fields photos, chosenCount,
 * maxCount, adapter and listener directly, so setListener must be called before any item is
 * clicked.
 */
package com.lanviza.myCollege.activity.gallery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.adapter.gallery.PhotoAdapter;
import com.lanviza.myCollege.bean.gallery.PhotoInfo;
import com.lanviza.myCollege.bean.gallery.PhotoList;

import java.util.ArrayList;
import java.util.List;

public final class PhotoGridFragment extends Fragment {
	PhotoAdapter adapter;
	private GridView gridView;
	OnPhotoChosenListener listener;
	List<PhotoInfo> photos;
	int maxCount = 0;
	private int hasCount = 0;
	int chosenCount = 0;

	public final void setListener(OnPhotoChosenListener listener) {
		this.listener = listener;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.gallery_image_grid, container, false);
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		this.gridView = ((GridView) getView().findViewById(R.id.photo_grid));
		Bundle args = getArguments();
		this.maxCount = args.getInt("image_max_count");
		this.hasCount = args.getInt("image_has_count");
		PhotoList photoList = (PhotoList) args
				.getSerializable("album_image_list");
		this.photos = new ArrayList();
		this.photos.addAll(photoList.getList());
		// chosenCount starts at the number of images already held. For example, with a max of 9
		// and 3 held, only 6 more can be chosen.
		this.chosenCount += this.hasCount;
		this.adapter = new PhotoAdapter(getActivity(), this.photos,
				this.gridView);
		this.gridView.setAdapter(this.adapter);
		this.gridView.setOnItemClickListener(new PhotoItemClickListener(this));
		this.gridView.setOnScrollListener(new PhotoScrollListener(this));
	}
}
