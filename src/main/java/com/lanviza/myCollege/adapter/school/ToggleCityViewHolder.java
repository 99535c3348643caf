/*
 * Caches one city row's letter label, name text and spinner from its first inflation, so
 * ToggleCityAdapter's getView reuses them on recycled rows.
 */
package com.lanviza.myCollege.adapter.school;

import android.widget.TextView;

import com.lanviza.myCollege.widget.MyProgressBar;

public final class ToggleCityViewHolder {
	
	final ToggleCityAdapter adapter;
	//字母索引
	TextView letterText;
	//城市名称
	TextView cityNameText;
	//进度条
	MyProgressBar progressBar;

	public ToggleCityViewHolder(ToggleCityAdapter adapter) {
        this.adapter = adapter;
    }
	
}
