/*
 * Opens a TouchPreview of the original post's image when it is tapped. Each click makes a new
 * preview from the detail activity's context, anchored to the clicked image view.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.view.View;

import com.lanviza.myCollege.widget.TouchPreview;

/**
 * 大图点击事件监听器
 *
 */
final class ImageClickListener
implements View.OnClickListener
{
	final ITalkDetailViewBinder owner;

	private final String imageUrl;

	ImageClickListener(ITalkDetailViewBinder owner, String imageUrl) {
		this.owner = owner;
		this.imageUrl = imageUrl;
	}

	@Override
	public final void onClick(View clickView)
	{
		TouchPreview touchPreview = new TouchPreview(this.owner.activity.context);
		touchPreview.show(clickView, this.imageUrl,false);
	}
}
