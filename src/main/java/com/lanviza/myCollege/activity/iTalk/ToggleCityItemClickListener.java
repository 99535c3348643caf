/*
 * Handles a tap on a city row. A location row either retries locating or does nothing. A real city
 * is either returned as the pick or passed on to the school picker, depending on how the screen
 * was opened.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.lanviza.myCollege.bean.listside.CityEntity;

/**
 * 点击城市
 */
final class ToggleCityItemClickListener implements
        OnItemClickListener {
    final ToggleCityActivity activity;

    ToggleCityItemClickListener(ToggleCityActivity activity)
    {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes displayedCities, so that list must match what the adapter shows.
        CityEntity city = this.activity.displayedCities.get(position);
        String code = city.getCityCode();

        // The "LOCATION_FAILED" row retries locating; a row with code "LOCATION" is ignored.
        if ("LOCATION_FAILED".equals(code)) {
            ToggleCityActivity.relocate(this.activity);
        } else if (!"LOCATION".equals(code)) {
            // Example: when opened with fromFlag "toggleScho" or none, a city opens
            // ToggleSchoActivity with request code 900; only "toggleCity" selects the city
            // directly.
            if ((this.activity.fromFlag == null) || (!"toggleCity".equals(this.activity.fromFlag))) {
                Intent intent = new Intent(this.activity.context, ToggleSchoActivity.class);
                intent.putExtra("bundle_string", code);
                this.activity.startActivityForResult(intent, 900);
            } else
                ToggleCityActivity.selectCity(this.activity, city);
        }
    }
}
