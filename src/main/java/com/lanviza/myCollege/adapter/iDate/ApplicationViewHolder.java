/*
 * Caches the views of one applicant row so IDateApplicationAdapter.getView can rebind a recycled
 * row through its tag without repeated findViewById calls.
 */
package com.lanviza.myCollege.adapter.iDate;

import android.widget.RadioButton;
import android.widget.TextView;

import com.lanviza.myCollege.widget.RoundImageView;

final class ApplicationViewHolder {

    final IDateApplicationAdapter adapter;
    RoundImageView avatar;
    TextView nickNameView;
    TextView schoolView;
    TextView phoneView;
    RadioButton radioButton;

    ApplicationViewHolder(IDateApplicationAdapter adapter) {
        super();
        this.adapter = adapter;
    }

}
