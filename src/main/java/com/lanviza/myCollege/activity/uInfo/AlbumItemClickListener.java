/*
 * Opens a full-screen touch preview of an album image when its thumbnail is tapped. The image URL
 * comes from the tag that TalkHeaderHolder.buildAlbumViews stored on the view.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.view.View;

import com.lanviza.myCollege.widget.TouchPreview;

final class AlbumItemClickListener implements View.OnClickListener {

    private final TalkHeaderHolder holder;

    AlbumItemClickListener(TalkHeaderHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(final View v) {

        String imageUrl = v.getTag().toString();

        // Stays 0 when no entry equals the tag, so in that case the first album image is shown.
        int position = 0;
        for (int i = 0; i < holder.iconAlbum.size(); i++) {
            String text = holder.iconAlbum.get(i);
            if (text.equals(imageUrl)) {
                position = i;
                break;
            }
        }

        String mImageUrls = holder.iconAlbum.get(position);

        TouchPreview touchPreview = new TouchPreview(holder.activity.activity);
        touchPreview.show(v, mImageUrls, false);
    }
}
