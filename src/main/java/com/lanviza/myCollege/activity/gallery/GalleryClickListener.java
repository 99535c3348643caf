/*
 * Handles the gallery's top bar buttons. At step 0 the back button finishes the activity. At step
 * 1 it returns to the album list by clearing chosen paths, resetting the title, showing the album
 * fragment and popping the back stack to its first entry. The done button starts image processing
 * when at least one photo is chosen; otherwise it shows a toast.
 */
package com.lanviza.myCollege.activity.gallery;

import android.view.View;
import android.widget.Toast;

import com.lanviza.myCollege.R;

final class GalleryClickListener implements View.OnClickListener
{
	final GalleryGirdActivity activity;
	
	GalleryClickListener(GalleryGirdActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.button_body_top_left:
		 	// Step values other than 0 or 1 make the back button do nothing.
		 	if (activity.step == 0)
		 	{
		 		activity.finish();
		 	}
		 	else if (activity.step == 1)
		 	{
		 		activity.step--;
		 		activity.chosenPaths.clear();
		 		activity.titleView.setText("请选择相册");
		 		
		 		activity.fragmentManager.beginTransaction().show(activity.albumFragment).commit();
		 		// With flags 0, entries above id 0 are popped but id 0 itself, the album
		 		// fragment's add from onCreate, is kept. This removes the grid fragment.
		 		activity.fragmentManager.popBackStack(0, 0);
		 	}
			 break;
		case R.id.picture_Grid_right:
			if (activity.chosenPaths.size() > 0)
			{
				GalleryGirdActivity.startImageProcessing(activity);
			}
			else
			{
				Toast.makeText(activity, "至少选择一张图片", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
}
