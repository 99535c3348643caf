/*
 * Opens a TouchPreview of the forwarded post's image when it is tapped. Each click builds a new
 * preview from the detail activity's context, anchored to the clicked view.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.view.View;

import com.lanviza.myCollege.widget.TouchPreview;

/**
 * 被转载图片点击监听器
 */
final class ForwardedImageClickListener
implements View.OnClickListener
{
	final ITalkDetailViewBinder owner;

	private final String imageUrl;

	ForwardedImageClickListener(ITalkDetailViewBinder owner, String imageUrl) {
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
