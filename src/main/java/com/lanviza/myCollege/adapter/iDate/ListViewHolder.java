/*
 * Caches the twelve views of one iDate list row so IDateListAdapter.getView can rebind recycled
 * rows through the view tag without repeated lookups.
 */
package com.lanviza.myCollege.adapter.iDate;

import android.widget.TextView;

import com.lanviza.myCollege.widget.RoundImageView;

final class ListViewHolder {

    final IDateListAdapter adapter;
    TextView titleView;
    TextView typeView;
    RoundImageView avatar;
    TextView nickNameView;
    TextView schoolView;
    TextView addrView;
    TextView timeView;
    TextView genderView;
    TextView descView;
    TextView pageviewView;
    TextView regNumView;
    TextView evalNumView;

    ListViewHolder(IDateListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

}
