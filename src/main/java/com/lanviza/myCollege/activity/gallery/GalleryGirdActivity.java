/*
 * Picker activity that lets the user choose photos from albums and returns their paths. It reads
 * the max and already-held counts from the Intent and shows AlbumListFragment at step 0. Picking
 * an album switches to a photo grid at step 1, and chosenPaths, keyed by image id, collects the
 * selections. Done runs ImageProcessThread to copy the chosen paths into pathList off the main
 * thread. ResultHandler then hides the progress and finishes with a GalleryResult under the
 * image_path_list extra.
 */
package com.lanviza.myCollege.activity.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;
import android.widget.Button;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.gallery.GalleryResult;
import com.lanviza.myCollege.widget.MyProgress;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class GalleryGirdActivity extends FragmentActivity
{
	final private int requestCode = 1;
    /**
     * step is 0 while albums show and 1 while a photo grid shows. The two counts come from the
     * starting Intent and feed the done button's label.
     */
    int step = 0, maxCount = 0, hasCount = 0;
	    
	TextView titleView; // 标题
	Button doneButton;
	Context context;
	private Button backButton;


	/**
	 * Keyed by image id, so choosing the same photo twice keeps one entry, and unchoosing removes
	 * it by the same key.
	 */
	SparseArray<String> chosenPaths;
	/**
	 * ImageProcessThread fills this list, and ResultHandler reads it on the main thread after
	 * message 1.
	 */
	List<String> pathList;
	
	FragmentManager fragmentManager;
	AlbumListFragment albumFragment;

	/**
	 * Built during construction on the main thread, so its handleMessage runs on the UI thread
	 * even when the worker thread sends the message.
	 */
	final Handler handler = new ResultHandler(this);
	
	private final android.view.View.OnClickListener clickListener = new GalleryClickListener(this);
	private final PhotoSelectCallback albumCallback = new AlbumSelectCallback(this);
	final OnPhotoChosenListener photoCheckListener = new PhotoChooseListener(this);

	/**
	 * Returns RESULT_OK with the result in the image_path_list extra, then closes the picker.
	 */
	static void finishWithResult(GalleryGirdActivity activity, GalleryResult result)
	{
		Intent intent = new Intent();
		intent.putExtra("image_path_list", result);
		activity.setResult(RESULT_OK, intent);
		activity.finish();
	}

	/**
	 * The progress stays visible until ResultHandler hides it when the thread posts message 1.
	 */
	static void startImageProcessing(GalleryGirdActivity activity)
	{
		MyProgress.onCreate().show(activity.context, "正在处理图片，请稍后...", false);
		new ImageProcessThread(activity).start();
	}
	
	@Override
	public void onBackPressed()
	{
		if (step == 0)
		{
			// The cancel result carries no data Intent.
			setResult(RESULT_CANCELED, null);
			finish();
		}
		else if (step == 1)
		{
			step--;
			chosenPaths.clear();
			titleView.setText("请选择相册");
			
			fragmentManager.beginTransaction().show(albumFragment).commit();
			// Same return-to-albums steps as the back button in GalleryClickListener, kept in the
			// same order.
			fragmentManager.popBackStack(0, 0);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        MobclickAgent.onError(this);

		setContentView(R.layout.gallery_grid);
		context = this;
		
		chosenPaths = new SparseArray<String>();
		// getExtras must be non-null, so the caller has to start this activity with extras. A
		// missing key reads as 0.
		maxCount = getIntent().getExtras().getInt("image_max_count");
		hasCount = getIntent().getExtras().getInt("image_has_count");
		
		fragmentManager = getSupportFragmentManager();
		
		backButton = (Button) findViewById(R.id.button_body_top_left);
		doneButton = (Button) findViewById(R.id.picture_Grid_right);
		titleView = (TextView) findViewById(R.id.top_bar_title);

		titleView.setText("请选择相册");
		// For example, hasCount 2 and maxCount 9 show 完成（2/9）.
		doneButton.setText("完成（"+hasCount+"/"+maxCount+"）");

		backButton.setOnClickListener(clickListener);
		doneButton.setOnClickListener(clickListener);
		albumFragment = new AlbumListFragment();
		albumFragment.setSelectListener(albumCallback);
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.add(R.id.fragment_container, albumFragment);
		// The album fragment's add is also on the back stack, as its first entry. onBackPressed is
		// overridden, so the system never pops it on its own.
		transaction.addToBackStack(null);
		transaction.commit();
	}
	
    @Override
    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
