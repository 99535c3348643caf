/*
 * Feeds a list view with one row per AlbumInfo, showing a cover thumbnail, the album name and the
 * number of photos in the album. getView inflates item_gallery_album only for a new row, caches
 * its three views in an AlbumHolder stored as the row's tag, and rebinds those cached views for
 * whatever position the list asks for. The adapter keeps a reference to the list passed to the
 * constructor rather than a copy of it.
 */
package com.lanviza.myCollege.adapter.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.gallery.AlbumInfo;
import com.lanviza.myCollege.bean.gallery.ThumbUtil;
import com.lanviza.myCollege.manager.PictureLoader;

import java.util.List;

public class AlbumAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<AlbumInfo> albums;

    public AlbumAdapter(Context context, List<AlbumInfo> albums) {
        inflater = LayoutInflater.from(context);
        this.albums = albums;
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Object getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlbumHolder holder ;
        // A recycled row already carries its holder in the tag, so findViewById runs only when a
        // fresh row is inflated.
        if(convertView == null){
            holder = new AlbumHolder();
            convertView = inflater.inflate(R.layout.item_gallery_album, null);
            holder.cover = (ImageView)convertView.findViewById(R.id.cover);
            holder.albumName = (TextView)convertView.findViewById(R.id.albumName);
            holder.photoCount = (TextView)convertView.findViewById(R.id.photoCount);
            convertView.setTag(holder);
        }else{
            holder = (AlbumHolder)convertView.getTag();
        }

        AlbumInfo albumInfo = albums.get(position);
        // Null entries still count in getCount, and their recycled row keeps whatever the previous
        // album bound into it.
        if(albumInfo != null){
            String url = ThumbUtil.getThumb(albumInfo.getImage_id(), albumInfo.getPath_file());
            PictureLoader.getInstance().displayImage(holder.cover, url, 2);
            holder.albumName.setText(albumInfo.getName_album());
            // The count is the size of the album's photo list, turned into a string so setText
            // takes it as text and not as a resource id.
            holder.photoCount.setText(albums.get(position).getList().size() + "");
        }
        return convertView;
    }

}
