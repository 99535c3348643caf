package com.lanviza.myCollege.adapter.gallery;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the thumbnail, check icon and check mark of one photo cell; getView fills it once per
 * inflated cell, and both getView and updateCheckState read it back.
 */
final class PhotoHolder {
    ImageView thumb;
    ImageView checkIcon;
    TextView checkMark;

}
