package com.lanviza.myCollege.adapter.school;

import android.widget.TextView;

import com.lanviza.myCollege.widget.MyProgressBar;

/**
 * Caches one search result row's letter label, name text and spinner from its first inflation, so
 * SchoSearchAdapter's getView can rebind recycled rows without lookups.
 */
public final class SchoSearchViewHolder {
	
	final SchoSearchAdapter adapter;
	//字母索引
	TextView letterText;
	//学校名称
	TextView nameText;
	//进度条
	MyProgressBar progressBar;

	public SchoSearchViewHolder(SchoSearchAdapter adapter) {
        this.adapter = adapter;
    }
	
}
