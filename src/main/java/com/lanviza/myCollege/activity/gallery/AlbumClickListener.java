/*
 * Grid item listener for the album list. Tapping an album hands that album's photo list to the
 * fragment's select listener, and does nothing while no listener is set.
 */
package com.lanviza.myCollege.activity.gallery;

import android.view.View;
import android.widget.AdapterView;


final class AlbumClickListener implements AdapterView.OnItemClickListener {
	final AlbumListFragment fragment;

	AlbumClickListener(AlbumListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapter, View view,
			int item, long id) {
		// item indexes fragment.albums directly, so the grid adapter's order must match that list.
		if (fragment.selectListener != null)
			fragment.selectListener.onPhotosSelected(fragment.albums
					.get(item).getList());
	}
}
