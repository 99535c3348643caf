/*
 * Runs the photo picker against a fake media store. Media answers the picker's queries with three
 * pictures, whose files pictures() writes before each test. waitFor idles the main looper until
 * the screens catch up. The test opens an album, toggles photos up to the limit, reads the
 * picker's result and hands it to the preview screen.
 */
package com.lanviza.myCollege.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.gallery.GalleryGirdActivity;
import com.lanviza.myCollege.activity.gallery.ImagePrevActivity;
import com.lanviza.myCollege.bean.gallery.GalleryResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/** The gallery: albums grouped from the media store, photos picked for a caller, the preview. */
@RunWith(RobolectricTestRunner.class)
public class GalleryPickTest {

	/** The device's media store: three pictures, two of them in the "Camera" bucket. */
	public static class Media extends ContentProvider {
		/**
		 * pictures() sets this before the provider is registered, so each row's path points at a
		 * real file.
		 */
		static String dir;

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Thumbnail queries get an empty cursor with the expected columns, so no thumbnails
			// are offered.
			if (uri.equals(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI)) {
				return new MatrixCursor(new String[] {"_id", "image_id", "_data"});
			}
			MatrixCursor c = new MatrixCursor(new String[] {"_id", "_data", "bucket_display_name"});
			// The rows come newest first by _id: c3 in Camera, then s2, then c1, so Camera holds
			// the newest picture and two pictures in all.
			c.addRow(new Object[] {3, dir + "/c3.jpg", "Camera"});
			c.addRow(new Object[] {2, dir + "/s2.jpg", "Screenshots"});
			c.addRow(new Object[] {1, dir + "/c1.jpg", "Camera"});
			return c;
		}

		@Override public boolean onCreate() { return true; }
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	static void waitFor(Callable<Boolean> done) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!done.call()) {
			// Fails with "timed out" once 10 s have passed and the condition still does not hold.
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	@Before
	public void pictures() throws Exception {
		File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("DCIM");
		dir.mkdirs();
		for (String name : new String[] {"c1", "s2", "c3"}) {
			FileOutputStream out = new FileOutputStream(new File(dir, name + ".jpg"));
			// Each picture is a small real JPEG, so the picker can decode the file its path points
			// to.
			Bitmap.createBitmap(20, 20, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 80, out);
			out.close();
		}
		Media.dir = dir.getAbsolutePath();
		// Registers Media under the authority "media", the one MediaStore URIs use, so the
		// picker's queries reach it.
		Robolectric.setupContentProvider(Media.class, "media");
	}

	@Test
	public void picksPhotosOfAnAlbumAndPreviewsThem() throws Exception {
		Intent pick = new Intent(RuntimeEnvironment.getApplication(), GalleryGirdActivity.class);
		// Up to 2 pictures may be picked and none are picked yet; the counts on the done button
		// below follow from these two values.
		pick.putExtra("image_max_count", 2);
		pick.putExtra("image_has_count", 0);
		final GalleryGirdActivity gallery = Robolectric.buildActivity(GalleryGirdActivity.class, pick).setup().get();
		final GridView albums = (GridView) gallery.findViewById(R.id.photo_grid_album);
		// There must be two albums, one per bucket: Camera and Screenshots.
		waitFor(() -> albums.getAdapter() != null && albums.getChildCount() == 2);

		// one album per bucket, in the order of the newest picture, with its count
		assertEquals("Camera", ((TextView) albums.getChildAt(0).findViewById(R.id.albumName)).getText());
		assertEquals("2", ((TextView) albums.getChildAt(0).findViewById(R.id.photoCount)).getText());
		assertEquals("Screenshots", ((TextView) albums.getChildAt(1).findViewById(R.id.albumName)).getText());

		albums.performItemClick(albums.getChildAt(0), 0, 0);
		waitFor(() -> gallery.findViewById(R.id.photo_grid) != null);
		final GridView grid = (GridView) gallery.findViewById(R.id.photo_grid);
		waitFor(() -> grid.getChildCount() == 2);
		assertEquals("请选择图片", ((TextView) gallery.findViewById(R.id.top_bar_title)).getText());

		Button done = (Button) gallery.findViewById(R.id.picture_Grid_right);
		// Picking both pictures fills the limit of 2. Tapping the second again removes it (1/2),
		// and a third tap adds it back, so two paths are returned.
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		assertEquals("完成（2/2）", done.getText());
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		assertEquals("完成（1/2）", done.getText());
		grid.performItemClick(grid.getChildAt(1), 1, 1);

		done.performClick();
		waitFor(gallery::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
		// The picks come back as a GalleryResult under image_path_list; c1 and c3 are the two
		// Camera pictures.
		GalleryResult result = (GalleryResult) shadowOf(gallery).getResultIntent()
				.getSerializableExtra("image_path_list");
		assertEquals(2, result.pathList.size());
		assertTrue(result.pathList.contains(Media.dir + "/c1.jpg"));
		assertTrue(result.pathList.contains(Media.dir + "/c3.jpg"));

		Intent prev = new Intent(gallery, ImagePrevActivity.class);
		// The same result is passed on, and index 1 must open the pager on its second page.
		prev.putExtra("image_path_list", result);
		prev.putExtra("image_prev_index", 1);
		ImagePrevActivity preview = Robolectric.buildActivity(ImagePrevActivity.class, prev).setup().get();
		ViewPager pager = (ViewPager) preview.findViewById(R.id.gallery_prev);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
		preview.findViewById(R.id.picture_prev_close).performClick();
		assertTrue(preview.isFinishing());
	}
}
