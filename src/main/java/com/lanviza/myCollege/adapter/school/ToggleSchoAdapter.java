/*
 * Lists schools with one name per row, using the item_for_choose_school layout. The list can be
 * swapped with setSchools, and a null or empty list counts as zero rows. getSchool is public, so
 * callers can read the school at a position.
 */
package com.lanviza.myCollege.adapter.school;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.app.school.School;

import java.util.List;

/**
 * 学校选择适配器
 */
public class ToggleSchoAdapter extends BaseAdapter {

	private Context context;
	private List<School> schools;
	
	public ToggleSchoAdapter(Context context, List<School> schools) {
		this.context = context;
		this.schools = schools;
	}
	
	/**
	 * Returns null for a null or empty list. Otherwise the position must be below the list size.
	 */
	public final School getSchool(int position) {
		School s = schools != null && schools.size() > 0 ? schools.get(position) : null;
		return s;
	}
	
	/**
	 * 设置数据
	 */
	public final void setSchools(List<School> schools) {
		// Replaces only the reference. The view shows the new list after notifyDataSetChanged is
		// called on this adapter.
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
		// There is no holder: a recycled view is kept, but its name view is looked up by id on
		// every bind.
		if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_for_choose_school, null);
        }
		TextView tv_name = (TextView) convertView.findViewById(R.id.item_toggle_school_name_tv);
		School school = getSchool(position);
		// A null school leaves the recycled view's previous name in place. A null or empty list
		// already gives a count of 0.
		if (school != null) {
			tv_name.setText(school.getSchoName());
		}
		return convertView;
	}
}
