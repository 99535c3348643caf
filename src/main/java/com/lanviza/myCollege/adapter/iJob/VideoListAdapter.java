/*
 * Fills a list view with video rows built from JobVideoInfo: cover image, title joined with a
 * gender label, work cities, publish date, comment count and a delete icon. getVideo backs both
 * getItem and getView and returns null for a null or empty list. Whether the delete icon shows is
 * set by the deleteFlag string given at construction. A click on the icon goes through
 * VideoItemClickListener to MyVideoListActivity, so the activity passed in must be that type.
 */
package com.lanviza.myCollege.adapter.iJob;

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

/**
 * 视频列表
 */
public class VideoListAdapter extends BaseAdapter {

    private List<JobVideoInfo> items;
    /**
     * Package-private so VideoItemClickListener can reach it for the cast to MyVideoListActivity.
     */
    Activity activity;
    /**
     * Only "0" (hide) and "1" (show) change the delete icon's visibility.
     */
    private String deleteFlag;

    public VideoListAdapter(Activity activity, List<JobVideoInfo> items, String deleteFlag) {
        this.items = items;
        this.activity = activity;
        this.deleteFlag = deleteFlag;
    }

    public final JobVideoInfo getVideo(int position) {
        JobVideoInfo eval = null;
        if (items != null && items.size() > 0) {
            eval = items.get(position);
        }
        return eval;
    }

    public final void setItems(List<JobVideoInfo> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        if (items != null && items.size() > 0) {
            return items.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int arg) {
        return getVideo(arg);
    }

    @Override
    public long getItemId(int arg) {
        return arg;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_for_job_video, null);
        }

        ImageView coverView = (ImageView) convertView.findViewById(R.id.img_iv);
        TextView titleView = (TextView) convertView.findViewById(R.id.title_tv);
        TextView addressView = (TextView) convertView.findViewById(R.id.address_tv);
        ImageView imgView = (ImageView) convertView.findViewById(R.id.delete_btn);
        TextView timeView = (TextView) convertView.findViewById(R.id.time_tv);
        TextView evalView = (TextView) convertView.findViewById(R.id.eval_tv);

        JobVideoInfo video = getVideo(position);
        if (video != null) {
            String coverUrl = video.getThumb();

            if (!CommonUtils.isBlank(coverUrl)) {
                PictureLoader.getInstance().displayImage(coverView, coverUrl, 2);
            } else {
                // A blank thumb URL shows the default picture, so a recycled row never keeps
                // another video's cover.
                coverView.setImageResource(R.drawable.pic_default_mixture);
            }

            String genderStr = video.getGender();
            String gender = "女";
            // Any value other than exactly "M", null included, is labelled 女.
            if (genderStr != null && genderStr.equals("M")) {
                gender = "男";
            }
            titleView.setText(video.getTitle() + "-" + gender);

            // 工作地区
            List<City> workAddr = video.getWorkAddr();
            if (workAddr != null && workAddr.size() > 0) {
                String cityName = "";
                // Each city name is followed by "/", e.g. cities A and B build "A/B/".
                for (City city : workAddr) {
                    cityName = cityName + city.getCityName() + "/";
                }
                if (cityName != null && cityName.length() > 0) {
                    // Strips the last "/", turning "A/B/" into "A/B".
                    cityName = cityName.substring(0, cityName.length() - 1);
                }
                addressView.setText("  工作地区：" + cityName);
            } else {
                addressView.setText("  工作地区：");
            }

            // 是否可删除
            if (deleteFlag.equals("0")) {
                imgView.setVisibility(View.GONE);
            } else if (deleteFlag.equals("1")) {
                imgView.setVisibility(View.VISIBLE);
            }
            // The listener is bound whatever the flag, carrying this row's position to the
            // activity.
            imgView.setOnClickListener(new VideoItemClickListener(this, position));

            // 时间
            String published = DateUtils.reformatDate(video.getTime(),
                    "yyyy-MM-dd");
            timeView.setText("  发布时间：" + published);
            // 评论数
            Integer eval = video.getEvalNum();
            // A missing comment count is shown as 0.
            if (eval != null) {
                evalView.setText("  " + eval);
            } else {
                evalView.setText("  0");
            }
        }

        return convertView;
    }
}
