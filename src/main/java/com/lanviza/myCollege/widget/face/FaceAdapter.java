/*
 * Supplies the cells for one page of the emoji grid, drawing each entry's image resource into a
 * recycled item_for_facegird cell.
 */
package com.lanviza.myCollege.widget.face;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanviza.myCollege.R;

import java.util.List;

/**
 * @Description 表情面板一页的表情格子；空表情（id 为0）不显示图片
 */
public class FaceAdapter extends BaseAdapter {

	private final List<FaceEmoji> data;
	private final LayoutInflater inflater;

	public FaceAdapter(Context context, List<FaceEmoji> list) {
		this.inflater = LayoutInflater.from(context);
		// The list is kept by reference, not copied.
		this.data = list;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView faceView;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_for_facegird, null);
		}
		faceView = (ImageView) convertView.findViewById(R.id.item_iv_face);
		FaceEmoji emoji = data.get(position);
		// A recycled cell may still show an earlier emoji, so an empty slot clears both image and
		// background. Real emojis store themselves as the view's tag so click handling can read
		// them back.
		if (emoji.getId() == 0) {
			faceView.setImageDrawable(null);
			faceView.setBackgroundDrawable(null);
		} else {
			faceView.setTag(emoji);
			faceView.setImageResource(emoji.getId());
		}
		return convertView;
	}
}
