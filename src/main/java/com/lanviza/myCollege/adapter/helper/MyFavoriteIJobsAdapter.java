/*
 * Lists favorite job videos, one row per JobVideoInfo, showing a thumbnail, the title joined with
 * a gender word, the work cities and the publish date. Unlike the other adapters it keeps no
 * holder: getView inflates item_my_favorite_job only for a new row, then runs findViewById on
 * every bind. setJobs swaps the list without notifying the view, and getJobAt returns null for a
 * null or empty list.
 */
package com.lanviza.myCollege.adapter.helper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.app.school.City;
import com.lanviza.myCollege.bean.iJob.video.JobVideoInfo;
import com.lanviza.myCollege.manager.PictureLoader;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.DateUtils;

import java.util.List;

public class MyFavoriteIJobsAdapter  extends BaseAdapter {
	private Activity activity;
	private List<JobVideoInfo> jobs;

	@Override
	public int getCount() {
		return jobs != null && jobs.size() > 0 ? jobs.size() : 0;
	}

	public MyFavoriteIJobsAdapter(Activity activity, List<JobVideoInfo> datas) {
		super();
		this.jobs = datas;
		this.activity = activity;
	}

	public final JobVideoInfo getJobAt(int position){
		return jobs != null && jobs.size() > 0 ? jobs.get(position)  : null;
	}
	
	/**
	 * 修改数据源
	 * @param jobs
	 */
	public final void setJobs(List<JobVideoInfo> jobs) {
		this.jobs = jobs;
	}

	@Override
	public Object getItem(int position) {
		return getJobAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
        	convertView = View.inflate(activity, R.layout.item_my_favorite_job, null);
        }
        
        
        // These lookups run on every call, recycled or not, because no holder is stored in the
        // tag.
        ImageView ivPhoto = (ImageView) convertView.findViewById(R.id.phone_photo);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_publish_type);
        TextView tvAddr = (TextView) convertView.findViewById(R.id.tv_work_area);
        TextView tvTime = (TextView) convertView.findViewById(R.id.tv_publish_time);
        
       
      	JobVideoInfo info = getJobAt(position);
      	if (info != null) {
      		
      		String thumb = info.getThumb();
      		if (!CommonUtils.isBlank(thumb)) {
      			PictureLoader.getInstance().displayImage(ivPhoto, thumb, 2);
      		} else {
      			ivPhoto.setImageResource(R.drawable.ijob_avatar_default);// 缺省图片
      		}
      		
      		String genderCode = info.getGender();
			// Only "M" maps to 男; null or any other code becomes 女, so title "Cashier" with code
			// "F" shows "Cashier-女".
			String gender = genderCode != null && genderCode.equals("M") ? "男" : "女";
			tvTitle.setText(info.getTitle() + "-" + gender);
			
			List<City> workAddr = info.getWorkAddr();
			if (workAddr != null && workAddr.size() > 0) {
				// City names are joined with "/" and the trailing slash is then cut: two cities A
				// and B build "A/B/" and end as "A/B". The list is non-empty here, so the built
				// string always ends in a slash before the cut.
				String workAreaText = "";
				for (City city : workAddr) {
					workAreaText += city.getCityName() + "/";
				}
				workAreaText = "  工作地区：" + (workAreaText != null && workAreaText.length() > 0 ? workAreaText.substring(0, workAreaText .length() - 1) : workAreaText);
				tvAddr.setText(workAreaText);
			} else {
				// With no cities the label is still set, so a recycled row drops its old cities.
				tvAddr.setText("  工作地区：");
			}
			
			String time = info.getTime();
			// The time has no blank check; whatever reformatDate returns is appended to the label.
			tvTime.setText("  发布时间：" + DateUtils.reformatDate(time, "yyyy-MM-dd"));
			
      	}
		return convertView;
	}
}
