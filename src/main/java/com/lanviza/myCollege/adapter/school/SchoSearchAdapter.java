/*
 * Shows search results as a plain school list, reusing the school row layout with its letter label
 * and spinner hidden. It reads whichever list the constructor or setSchools stored last. A null or
 * empty list gives zero rows, and getItem returns null for it.
 */
package com.lanviza.myCollege.adapter.school;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.app.school.School;
import com.lanviza.myCollege.widget.MyProgressBar;

import java.util.List;

/**
 * 学校搜索适配器
 */
public class SchoSearchAdapter extends BaseAdapter {

	private Context context;
	private List<School> schools;
	
	public SchoSearchAdapter(Context context, List<School> schools) {
		this.context = context;
		this.schools = schools;
	}
	
	/**
	 * Returns null for a null or empty list. For a non-empty list, the position must be below its
	 * size for List.get.
	 */
	private School getSchool(int position) {
		School s = schools != null && schools.size() > 0 ? schools.get(position) : null;
		return s;
	}
	
	/**
	 * 设置数据
	 */
	public final void setSchools(List<School> schools) {
		// Only the reference is replaced. The list view picks up the new rows after
		// notifyDataSetChanged is called on this adapter.
		this.schools = schools;
	}
	
	@Override
	public int getCount() {
		return schools != null && schools.size() > 0 ? schools.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getSchool(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SchoSearchViewHolder holder = null;
		if (convertView == null) {
			holder = new SchoSearchViewHolder(this);
            convertView = View.inflate(context, R.layout.item_school, null);
            holder.letterText = (TextView) convertView.findViewById(R.id.item_school_letter_tv);
    		holder.nameText = (TextView) convertView.findViewById(R.id.item_school_name_tv);
    		holder.progressBar = (MyProgressBar) convertView.findViewById(R.id.item_school_progress_bar);
            convertView.setTag(holder);
        } else {
            holder = (SchoSearchViewHolder) convertView.getTag();
        }
		// item_school also carries the letter label and spinner used by the indexed school list,
		// so both are hidden on every bind. A recycled view would otherwise keep whatever was set
		// before.
		holder.letterText.setVisibility(View.GONE);
		holder.progressBar.setVisibility(View.GONE);
		School school = getSchool(position);
		// The name is set only for a non-null school. A null or empty list already yields a count
		// of 0, so no row is bound for it.
		if (school != null) {
			holder.nameText.setText(school.getSchoName());
		}
		return convertView;
	}
}
