/*
 * Binds a list of PhotoInfo items to GridView cells, showing each thumbnail plus a check icon and
 * a mark that reflect the item's chosen flag. getView inflates item_gallery_photo for new cells
 * and stores a PhotoHolder as the cell's tag. updateCheckState reuses that tag to repaint one
 * visible cell in place without rebinding the whole grid. Both paths apply the same on and off
 * drawables and visibility, so a change to one must be made in the other too.
 */
package com.lanviza.myCollege.adapter.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.gallery.PhotoInfo;
import com.lanviza.myCollege.bean.gallery.ThumbUtil;
import com.lanviza.myCollege.manager.PictureLoader;

import java.util.List;

public class PhotoAdapter extends BaseAdapter {

	private LayoutInflater inflater;
    private List<PhotoInfo> photos;
    private GridView gridView;
    
	public PhotoAdapter(Context context, List<PhotoInfo> pics, GridView gridView) {
		inflater = LayoutInflater.from(context);
		this.photos = pics;
		this.gridView = gridView;
	}

	/**
	 * Reads the chosen flag back from photos, so it must run after that flag has been set for this
	 * index.
	 */
	public final void updateCheckState(int index) {  
        // GridView children are only the cells on screen, so the adapter index is shifted by the
        // first visible position: with cells 20 to 35 showing, index 23 maps to child 3.
        // getChildAt returns null for an index that is not on screen, and the next lines use the
        // result directly, so the index must be visible.
        int pos = index - this.gridView.getFirstVisiblePosition();  
        View view = this.gridView.getChildAt(pos);  
        PhotoHolder holder = (PhotoHolder) view.getTag();  
        if (photos.get(index).isChoose()) {  
            holder.checkIcon.setImageResource(R.drawable.picture_choose_on);  
            holder.checkMark.setVisibility(View.VISIBLE);  
        } else {  
        	holder.checkIcon.setImageResource(R.drawable.picture_choose_off);  
        	holder.checkMark.setVisibility(View.INVISIBLE);  
        }  
    }  
	
	
	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public Object getItem(int position) {
		return photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PhotoHolder holder;
		if(convertView == null){
			holder = new PhotoHolder();
			convertView = inflater.inflate(R.layout.item_gallery_photo, null);
			holder.thumb = (ImageView)convertView.findViewById(R.id.thumb);
			holder.checkIcon = (ImageView)convertView.findViewById(R.id.checkIcon);
			holder.checkMark = (TextView)convertView.findViewById(R.id.checkMark);
			convertView.setTag(holder);
		}else{
			holder = (PhotoHolder)convertView.getTag();
		}
		
		final PhotoInfo pic = photos.get(position);
		if(pic != null){
			// INVISIBLE rather than GONE keeps the mark's space, so the cell layout does not shift
			// when the state flips.
			if(pic.isChoose()){
				holder.checkIcon.setImageResource(R.drawable.picture_choose_on);
				holder.checkMark.setVisibility(View.VISIBLE);
			}else{
				holder.checkIcon.setImageResource(R.drawable.picture_choose_off);
				holder.checkMark.setVisibility(View.INVISIBLE);
			}
			// ThumbUtil derives the thumbnail source from the image id and the file path.
			String url = ThumbUtil.getThumb(pic.getImage_id(),pic.getPath_file());
			PictureLoader.getInstance().displayImage(holder.thumb, url, 2);
		}
		return convertView;
	}

}
