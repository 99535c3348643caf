/*
 * Applies a confirmed picker choice to the release form. activity.pendingState tells which field
 * the shared picker was opened for: 101 post type, 202 industry, 404 education and 303 work
 * address. Each case stores the choice in its pending field, so the picker reopens there, and
 * shows it on screen. Where a code is needed, the case looks up the choice by name in the loaded
 * type or city list. position carries the text of the left or only wheel, and value carries the
 * right wheel's text.
 */
package com.lanviza.myCollege.activity.iJob;

import com.lanviza.myCollege.bean.app.school.City;
import com.lanviza.myCollege.bean.iJob.InduTypeInfo;
import com.lanviza.myCollege.bean.iJob.PostTypeInfo;
import com.lanviza.myCollege.widget.pickview.PickerView.OnConfirmedListener;

final class VideoReleasePickConfirmListener implements OnConfirmedListener {

    final VideoReleaseActivity activity;

    VideoReleasePickConfirmListener(VideoReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirmed(String position, String value) {
        switch (activity.pendingState) {
            case 101:
                //将选中的职业类型保存至全局变量
                activity.pendingPostType = position;
                activity.pendingProfession = value;

                //显示在界面上
                activity.postTypeView.setText(value);

                // The code comes from the last subtype whose name equals the choice; if none
                // matches, postTypeCode keeps its earlier value.
                for(PostTypeInfo info : activity.subPostTypes){
                    String typeName = info.getTypeName();
                    if(typeName != null && typeName.equals(value)){
                        activity.postTypeCode = info.getPostType();
                    }
                }

                break;
            case 202:
                //将选中的行业类型保存至全局变量
                activity.pendingTitle = position;
                // The industry picker has one wheel, so its choice arrives in position, and value
                // is not used.
                activity.industryTypeView.setText(position);

                // As with post types, if no name matches, induTypeCode keeps its earlier value.
                for(InduTypeInfo info : activity.induTypes){
                    String typeName = info.getTypeName();
                    if(typeName != null && typeName.equals(position)){
                        activity.induTypeCode = info.getInduType();
                    }
                }

                break;
            case 404:
                // Only the text is kept for education; no code is looked up.
                activity.pendingIndustry = position;

                activity.educationButton.setText(position);

                break;
            case 303:
                //将选中的省和城市保存至全局变量，滑动的时候数据赋值
                activity.pendingEducation = position;
                activity.pendingContact = value;

                activity.tipView.setText(value);

                City city = null;
                // city stays null when no loaded city has the chosen name, and that null is still
                // stored in the map.
                for(City currCity : activity.cities){
                    String cityName = currCity.getCityName();
                    if(cityName != null && cityName.equals(value)){
                        city = currCity;
                    }
                }

                // The tapped row's tag is the map key, so choosing again for the same row
                // overwrites its entry instead of adding one.
                String oldTag = activity.tipView.getTag().toString();

                //將控件添加對應的數據
                activity.selectedCities.put(oldTag,city);

                // Once three rows hold a city, adding another row is switched off; two entries
                // keep it enabled.
                if(activity.selectedCities.size()>=3){
                    activity.workAddrInput.setAddEnabled(false);
                }else {
                    activity.workAddrInput.setAddEnabled(true);
                }

                break;
        }
    }

}
