package com.lanviza.myCollege.activity.gallery;

import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.lanviza.myCollege.adapter.gallery.AlbumAdapter;
import com.lanviza.myCollege.bean.gallery.AlbumInfo;
import com.lanviza.myCollege.bean.gallery.PhotoInfo;
import com.lanviza.myCollege.bean.gallery.ThumbUtil;
import com.lanviza.myCollege.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class LoadAlbumsTask extends AsyncTask<Void, Void, Object> {
	final AlbumListFragment fragment;

	private LoadAlbumsTask(AlbumListFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * The byte argument is unused; it only selects this package-visible constructor.
	 */
	LoadAlbumsTask(AlbumListFragment fragment, byte unused) {
		this(fragment);
	}

	@Override
	protected final Object doInBackground(Void... params) {
		// Clears earlier entries so that a reload does not mix in thumbnails from a previous run.
		ThumbUtil.clear();

		// 构造缩略图索引
		String[] thumbColumns = { MediaStore.Images.Thumbnails._ID,
				MediaStore.Images.Thumbnails.IMAGE_ID,
				MediaStore.Images.Thumbnails.DATA };
		Cursor thumbCursor = fragment.resolver.query(
				MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
				thumbColumns, null, null, null);

		// moveToFirst returns false when there are no rows, and the cursor is still closed below.
		if (thumbCursor != null && thumbCursor.moveToFirst()) {
			int image_id;
			String image_path;
			int image_idColumn = thumbCursor
					.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);
			int dataColumn = thumbCursor
					.getColumnIndex(MediaStore.Images.Thumbnails.DATA);

			do {
				image_id = thumbCursor.getInt(image_idColumn);
				image_path = "file://" + thumbCursor.getString(dataColumn);
				ThumbUtil.putThumb(image_id, image_path);
			} while (thumbCursor.moveToNext());
		}
		if (thumbCursor != null) {
			thumbCursor.close();
		}

		// Newest modified first, so each album's first photo, its cover, is its most recently
		// changed image.
		String imageOrderBy = MediaStore.Images.Media.DATE_MODIFIED + " DESC";
		Cursor imageCursor = fragment.resolver.query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null,
				null, imageOrderBy);

		// 构造相册索引
		HashMap<String, AlbumInfo> tempMap = new HashMap<String, AlbumInfo>();
		// The finally block closes the image cursor even if reading a row throws.
		try {
		if (imageCursor != null && imageCursor.moveToFirst()) {
			int photoIDIndex;
			do {
				photoIDIndex = imageCursor
						.getColumnIndex(MediaStore.Images.Media._ID);
				int photoPathIndex = imageCursor
						.getColumnIndex(MediaStore.Images.Media.DATA);
				int albumNameIndex = imageCursor
						.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
				int photoID = imageCursor.getInt(photoIDIndex);
				String photoPath = imageCursor.getString(photoPathIndex);
				String albumName = imageCursor.getString(albumNameIndex);

				AlbumInfo album;
				List<PhotoInfo> photos = new ArrayList<PhotoInfo>();
				PhotoInfo photo = new PhotoInfo();
				// tempMap maps a bucket name to its album so that later photos join it. A null
				// bucket name is a valid HashMap key, so unnamed images are grouped together.
				if (tempMap.containsKey(albumName)) {
					// Removing the album and putting it back leaves the map as it was. The photo
					// is added to the same album object that fragment.albums holds.
					album = tempMap.remove(albumName);
					// Finds where the album sits in fragment.albums, falling back to 0, and set
					// writes it back at that position.
					int index = fragment.albums.contains(album) ? fragment.albums
							.indexOf(album) : 0;
					photo.setImage_id(photoID);
					photo.setPath_file("file://" + photoPath);
					photo.setPath_absolute(photoPath);
					album.getList().add(photo);
					fragment.albums.set(index, album);
					tempMap.put(albumName, album);
				} else {
					// For a new bucket, the photo becomes the album's first entry, and its id and
					// paths also serve as the album cover.
					album = new AlbumInfo();
					photos.clear();

					photo.setImage_id(photoID);
					photo.setPath_file("file://" + photoPath);
					photo.setPath_absolute(photoPath);
					photos.add(photo);

					album.setImage_id(photoID);
					album.setPath_file("file://" + photoPath);
					album.setPath_absolute(photoPath);
					album.setName_album(albumName);
					album.setList(photos);

					// Albums enter the list in the order their newest photo appears, which sorts
					// them by their latest modification.
					fragment.albums.add(album);
					tempMap.put(albumName, album);
				}
			} while (imageCursor.moveToNext());
		}
		} finally {
			if (imageCursor != null) {
				imageCursor.close();
			}
		}
		// The return value is unused, because the results live in fragment.albums.
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
		if (!CommonUtils.isEmptyList(fragment.albums)) {
			fragment.loadView.showDataView();

			// If the fragment has been detached while loading, getActivity is null and no adapter
			// is set.
			if (fragment.getActivity() != null) {
				fragment.adapter = new AlbumAdapter(fragment.getActivity(),
						fragment.albums);
				fragment.albumGrid.setAdapter(fragment.adapter);
			}
		} else
			fragment.loadView.showEmptyView("无法获取相册数据");
	}
}
