/*
 * Stand-in for AMap's location SDK (com.amap.api.location), which no registry serves: a
 * location as the platform reported it. The address parts that AMap's service adds (province,
 * city, district, adcode; citycode and desc stay in the extras) are read from the platform
 * location's extras, where the location source put them.
 */
package com.amap.api.location;

import android.location.Location;
import android.os.Bundle;

public class AMapLocation extends Location {

    public AMapLocation(Location location) {
        super(location);
    }

    private String extra(String key) {
        Bundle extras = getExtras();
        return extras == null ? null : extras.getString(key);
    }

    public String getProvince() {
        return extra("province");
    }

    public String getCity() {
        return extra("city");
    }

    public String getDistrict() {
        return extra("district");
    }

    public String getAdCode() {
        return extra("adcode");
    }
}
