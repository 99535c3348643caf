/*
 * Full-screen pager that previews a list of images. onCreate reads a GalleryResult from the
 * image_path_list extra and decodes each path into a downsampled bitmap inside a black ImageView.
 * It gives the views to ImagePagerAdapter and jumps to the image_prev_index page. The activity
 * also registers itself on ActivityStack and reports pause and resume to MobclickAgent.
 */
package com.lanviza.myCollege.activity.gallery;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.gallery.GalleryResult;
import com.lanviza.myCollege.manager.ActivityStack;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class ImagePrevActivity extends Activity
{
	private ViewPager pager;
	private Button closeButton;
	private ImagePagerAdapter pagerAdapter;

	/**
	 * Created lazily on the first image, so it stays null when the result's path list is empty.
	 */
	private ArrayList<View> pageViews = null;

	private OnPageChangeListener pageChangeListener = new PrevPageChangeListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        MobclickAgent.onError(this);
		ActivityStack.getInstance();
		ActivityStack.push(this);
		setContentView(R.layout.gallery_prev);

		pager = (ViewPager) findViewById(R.id.gallery_prev);
		closeButton = (Button) findViewById(R.id.picture_prev_close);
		pager.setOnPageChangeListener(pageChangeListener);
		closeButton.setOnClickListener(new CloseClickListener(this));
		
		Bundle bundle = getIntent().getExtras();
		GalleryResult result = (GalleryResult) bundle.getSerializable("image_path_list");
		// Without a result, the pager gets no adapter and stays empty.
		if (result != null)
		{
			// A missing index reads as 0, the first page.
			int pos = bundle.getInt("image_prev_index");
			
			for (String imgPath : result.pathList)
			{
				BitmapFactory.Options bfOptions = new BitmapFactory.Options();
				bfOptions.inJustDecodeBounds = true; // 为true的时候不会真正加载图片，而是得到图片的宽高信息。
				bfOptions.inPurgeable = true;
				bfOptions.inInputShareable = true;
				bfOptions.inPreferredConfig = Config.RGB_565;
				BitmapFactory.decodeFile(imgPath, bfOptions);
				
				// If a file cannot be decoded, both sizes are -1 and the scales stay 0.
				int width = bfOptions.outWidth, height = bfOptions.outHeight;
				float scaleWidth = 0.f, scaleHeight = 0.f;
				// Images with both sides at most 100 px keep a sample size of 0, which
				// BitmapFactory treats as full size.
				if (width > 100 || height > 100)
				{
					scaleWidth = width / 100f;
					scaleHeight = height / 100f;
				}
				bfOptions.inJustDecodeBounds = false;
				// Uses the larger side divided by 100, truncated. For example, a 4000x3000 photo
				// gives 40, and the decoder may round that down to a power of two, such as 32.
				bfOptions.inSampleSize = (int) Math.max(scaleWidth, scaleHeight);
				Bitmap bitmap = BitmapFactory.decodeFile(imgPath, bfOptions);
				
				if (pageViews == null)
					pageViews = new ArrayList<View>();
				ImageView imageView = new ImageView(this);
				imageView.setBackgroundColor(Color.BLACK);
				imageView.setImageBitmap(bitmap);
				// -1 is MATCH_PARENT for both width and height.
				imageView.setLayoutParams(new android.view.ViewGroup.LayoutParams(-1, -1));
				pageViews.add(imageView);
			}
			
			pagerAdapter = new ImagePagerAdapter(this, pageViews);
			pager.setAdapter(pagerAdapter);
			// ViewPager clamps an out-of-range pos to the first or last page.
			pager.setCurrentItem(pos);
		}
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
