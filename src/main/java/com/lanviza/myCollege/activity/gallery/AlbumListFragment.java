/*
 * Fragment that shows the device's photo albums in a grid. Once the host activity exists, it finds
 * the grid and load view, shows progress, and starts LoadAlbumsTask. That task fills the albums
 * list in the background, then either binds an AlbumAdapter or shows an empty message. The
 * package-visible fields are shared with that task and with AlbumClickListener, which passes a
 * tapped album's photos to selectListener.
 */
package com.lanviza.myCollege.activity.gallery;

import android.app.Activity;
import android.content.ContentResolver;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.adapter.gallery.AlbumAdapter;
import com.lanviza.myCollege.bean.gallery.AlbumInfo;
import com.lanviza.myCollege.widget.LoadView;

import java.util.ArrayList;
import java.util.List;

public final class AlbumListFragment extends Fragment
{
	/**
	 * LoadAlbumsTask writes this list off the main thread, and the adapter and click listener read
	 * it afterwards. Its positions equal the grid positions.
	 */
	List<AlbumInfo> albums = new ArrayList<AlbumInfo>();
	GridView albumGrid;
	LoadView loadView;

	AlbumAdapter adapter;
	ContentResolver resolver;
	/**
	 * May be null, in which case album taps are ignored. GalleryGirdActivity sets it before adding
	 * the fragment.
	 */
	PhotoSelectCallback selectListener;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.gallery_list, container, false);
	}

	@Override
	public final void onAttach(Activity activity)
	{
		super.onAttach(activity);
	}

	public final void setSelectListener(PhotoSelectCallback listener)
	{
		selectListener = listener;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// getView is non-null here because onCreateView always returns the inflated layout.
		albumGrid = (GridView) getView().findViewById(R.id.photo_grid_album);
		loadView = (LoadView) getView().findViewById(R.id.mLoadView_camera);
		// Registers the grid as the view that showDataView reveals once loading succeeds.
		loadView.setDataView(albumGrid, null);

		resolver = getActivity().getContentResolver();
		loadView.showProgressView();

		// Cleared before loading so that a second run on the same fragment instance does not
		// append duplicate albums.
		albums.clear();
		new LoadAlbumsTask(this, (byte) 0).execute();
		// Clicks that arrive before the task sets the adapter land on an empty grid, so no index
		// lookup happens.
		albumGrid.setOnItemClickListener(new AlbumClickListener(this));
	}
}
