/*
 * Click handler for a comment row's delete button: it casts the adapter's context to
 * VideoDetailActivity and asks that activity to confirm deleting the comment at the captured row
 * position.
 */
package com.lanviza.myCollege.adapter.iJob;

import android.view.View;

import com.lanviza.myCollege.activity.iJob.VideoDetailActivity;

final class EvalItemClickListener implements View.OnClickListener {
    final EvalListAdapter adapter;
    private final int position;

    EvalItemClickListener(EvalListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ((VideoDetailActivity) adapter.context).confirmDelete(position);
    }

}
