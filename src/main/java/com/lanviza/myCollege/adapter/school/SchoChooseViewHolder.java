/*
 * Keeps one school row's letter label, name text and spinner from its first inflation, so
 * SchoChooseAdapter's getView can rebind recycled rows without findViewById.
 */
package com.lanviza.myCollege.adapter.school;

import android.widget.TextView;

import com.lanviza.myCollege.widget.MyProgressBar;

public final class SchoChooseViewHolder {
	
	final SchoChooseAdapter adapter;
	//字母索引
	TextView letterText;
	//学校名称
	TextView nameText;
	//进度条
	MyProgressBar progressBar;

	public SchoChooseViewHolder(SchoChooseAdapter adapter) {
        this.adapter = adapter;
    }
	
}
