package com.lanviza.myCollege.adapter.gallery;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the three views of one album row so AlbumAdapter can rebind them without looking them up
 * again.
 */
final class AlbumHolder {
    ImageView cover;
    TextView albumName;
    TextView photoCount;
}
