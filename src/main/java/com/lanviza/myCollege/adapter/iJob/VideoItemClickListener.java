/*
 * Click handler for a video row's delete icon: it casts the adapter's activity to
 * MyVideoListActivity and asks that activity to confirm deleting the video at the captured row
 * position.
 */
package com.lanviza.myCollege.adapter.iJob;

import android.view.View;

import com.lanviza.myCollege.activity.iJob.MyVideoListActivity;

final class VideoItemClickListener implements View.OnClickListener {
    final VideoListAdapter adapter;
    private final int position;

    VideoItemClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ((MyVideoListActivity) adapter.activity).confirmDelete(position);
    }

}
