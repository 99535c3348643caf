/*
 * Binds recommended-user entries to checkable rows that show an avatar, a nickname with a gender
 * icon, and a school name. Selection state is kept on each entity and copied into the checkbox on
 * every bind. Checkbox changes go to a RecommendFollowListener built for the row's position, and a
 * tap on the whole row goes to a RecommendFollowClickListener built with the entity.
 */
package com.lanviza.myCollege.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.listside.RecmdEntity;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.dialog.AdapterListener;
import com.lanviza.myCollege.manager.PictureLoader;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.RoundImageView;

import java.util.List;

public class RecommendAdapter extends BaseAdapter {
	private List<RecmdEntity> recmdList;
	Context context;
	UserInfo currentUser;
	AdapterListener selectListener;

	public RecommendAdapter(Context context, UserInfo currentUser,
			List<RecmdEntity> recmdList) {
		super();
		this.context = context;
		this.recmdList = recmdList;
		this.currentUser = currentUser;
	}

	/**
	 * Returns null for a null or empty list. A position past the end of a non-empty list still
	 * throws IndexOutOfBoundsException.
	 */
	private RecmdEntity getEntity(int position) {
		if ((this.recmdList != null) && (this.recmdList.size() > 0)) {
			RecmdEntity entity = this.recmdList.get(position);
			return entity;
		}
		return null;
	}

	public final void setSelectListener(
			AdapterListener selectListener) {
		this.selectListener = selectListener;
	}

	/**
	 * Only replaces the reference; notifyDataSetChanged must follow for the list to redraw.
	 */
	public final void setRecmdList(List<RecmdEntity> recmdList) {
		this.recmdList = recmdList;
	}

	@Override
	public int getCount() {
		if ((this.recmdList != null) && (this.recmdList.size() > 0)) {
			return this.recmdList.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return getEntity(position);
	}

	@Override
	public long getItemId(int position) {
		return (long) position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		RecommendViewHolder holder;
		View view;
		if (convertView == null) {
			holder = new RecommendViewHolder(this, (byte) 0);
			view = View.inflate(this.context, R.layout.item_for_recommend, null);
			holder.checkBox = ((CheckBox) view
					.findViewById(R.id.recommend_item_check));
			holder.avatarImage = ((RoundImageView) view
					.findViewById(R.id.perfectinfo_avatar_img));
			holder.nameText = ((TextView) view
					.findViewById(R.id.recommend_item_name));
			holder.descText = ((TextView) view
					.findViewById(R.id.recommend_item_school));
			view.setTag(holder);
		} else {
			holder = (RecommendViewHolder) convertView
					.getTag();
			view = convertView;
		}
		RecmdEntity entity = this.getEntity(position);
		if (entity != null) {
			String uIcon = entity.getUserIcon();
			String log = "RecommendAdapter-----uIcon=" + uIcon;
			// A blank icon URL shows the bundled default avatar instead.
			if (!CommonUtils.isBlank(uIcon)) {
				PictureLoader pictureLoader = PictureLoader
						.getInstance();
				ImageView view1 = holder.avatarImage;
				String pictureUrl = uIcon;
				int roundType = 3;
				pictureLoader.displayImage(view1, pictureUrl, roundType);
			} else {
				holder.avatarImage.setImageResource(R.drawable.default_avatar);
			}
			String nickName = entity.getNickName();
			// String.valueOf turns a null nickname into "null". The two trailing spaces separate
			// the name from the gender icon drawn on its right.
			StringBuilder nameBuilder = new StringBuilder(String.valueOf(nickName));
			nameBuilder.append("  ");
			String userName = nameBuilder.toString();
			holder.nameText.setText(userName);
			int sexCode;
			// Any value other than "M", including null, gets the female icon.
			if ("M".equals(entity.getGender())) {
				sexCode = R.drawable.icon_male;
			} else {
				sexCode = R.drawable.icon_female;
			}
			holder.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					sexCode, 0);
			holder.descText.setText(entity.getSchoName());
			boolean isSelected = entity.isSelected();
			// The listener is removed before setChecked so that restoring a reused row's state
			// does not fire the old row's listener. A new listener for this position is attached
			// afterwards.
			holder.checkBox.setOnCheckedChangeListener(null);
			holder.checkBox.setChecked(isSelected);
			holder.checkBox
					.setOnCheckedChangeListener(new RecommendFollowListener(
							this, position));
			view.setOnClickListener(new RecommendFollowClickListener(this, entity));
		}
	
		return view;
	}
}
