/*
 * Feeds a ListView of users grouped by first letter, acting both as a SectionIndexer and as the
 * header source for a PinnedHeaderListView. The constructor scans the list once in buildSections
 * to get each section's letter and row count, then hands both arrays to MySectionIndexer, which
 * answers every position and section lookup here. getView shows a section title only on a
 * section's first row and picks the row background by whether the next row shares the letter.
 * Sections are built once from runs of equal letters, so the list must already be grouped by
 * letter and must not change afterwards.
 */
package com.lanviza.myCollege.adapter.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.listside.FolwEntity;
import com.lanviza.myCollege.dialog.FolwChatListener;
import com.lanviza.myCollege.dialog.FolwUnfollowListener;
import com.lanviza.myCollege.manager.PictureLoader;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.DensityUtil;
import com.lanviza.myCollege.widget.RoundImageView;
import com.lanviza.myCollege.widget.listsideBar.MySectionIndexer;
import com.lanviza.myCollege.widget.listsideBar.PinnedHeaderListView.PinnedHeaderAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFollowAdapter extends BaseAdapter implements PinnedHeaderAdapter, SectionIndexer {
	/**
	 * Number of runs of equal first letters, counted in the first pass of buildSections.
	 */
	private int sectionCount = 0;

	private final Map<String, View> viewCache = new HashMap<String, View>();

	/**
	 * One first letter per section, in list order.
	 */
	private String[] sectionLetters;

	/**
	 * buildSections fills this with the number of rows in each section.
	 */
	private int[] sectionPositions;

	@SuppressWarnings("unused")
	private int viewTypeCount;

	private final MySectionIndexer sectionIndexer;

	private int headerTextColor;

	private int headerBackground;

	private Context context;

	FolwUnfollowListener itemListener;

	FolwChatListener actionListener;

	protected LayoutInflater inflater;

	private final List<FolwEntity> entities;

	private int horizontalPadding;

	private int rightPadding;

	public MyFollowAdapter(Context context, LayoutInflater inflater, List<FolwEntity> entities) {
		this.inflater = inflater;
		this.entities = entities;
		this.context = context;

		// Sections must be built before the indexer is created, because the indexer receives the
		// two arrays.
		this.buildSections();
		this.sectionIndexer = new MySectionIndexer(this.sectionLetters, this.sectionPositions);

		// 10 dp is used around rows and left of titles, 30 dp right of titles, converted to pixels
		// once.
		this.horizontalPadding = DensityUtil.dpToPx(this.context, 10.0F);
		this.rightPadding = DensityUtil.dpToPx(this.context, 30.0F);
		this.headerTextColor = context.getResources().getColor(R.color.section_text);
		this.headerBackground = R.mipmap.split_cut;
	}

	/**
	 * Makes two passes over the list. The first counts runs of equal letters to size the arrays.
	 * The second stores each run's letter and row count, using a counter reset when a run opens.
	 * The first run's counter also includes index 0, so it is one too high when the next run opens
	 * (hence -1). A later run's counter misses its opening row when the list ends (hence +1).
	 * Letters A, A, B, C, C, C give [A, B, C] and [2, 1, 3]; one row A gives [A] and [1]; an empty
	 * list gives empty arrays.
	 */
	private void buildSections() {
		// getViewTypeCount returns this field, still 0 here, so it becomes 1 and the list uses a
		// single view type.
		this.viewTypeCount = this.getViewTypeCount() + 1;

		String lastLetter = null;

		for (FolwEntity entity : this.entities) {
			if (!(equalsNullable(lastLetter, entity.getFirstLetter()))) {
				++this.sectionCount;
				lastLetter = entity.getFirstLetter();
			}
		}

		this.sectionLetters = new String[this.sectionCount];
		this.sectionPositions = new int[this.sectionCount];

		lastLetter = null;

		int idx = 0;
		int sLetter = 0;
		int sLuckyNum = 0;
		String tempLetter;
		for (FolwEntity entity : this.entities) {
			++sLuckyNum;
			tempLetter = entity.getFirstLetter();

			if (!(equalsNullable(lastLetter, tempLetter))) {
				this.sectionLetters[sLetter] = tempLetter;
				if (sLetter == 1) {
					this.sectionPositions[0] = (sLuckyNum - 1);
				} else if (sLetter != 0) {
					this.sectionPositions[(sLetter - 1)] = sLuckyNum;
				}

				lastLetter = tempLetter;
				++sLetter;
				// A section opened by the last row holds that row alone.
				if (idx == this.entities.size() - 1) {
					this.sectionPositions[(sLetter - 1)] = 1;
				}
				if (idx != 0) {
					sLuckyNum = 0;
				}
			} else if (idx == this.entities.size() - 1) {
				this.sectionPositions[(sLetter - 1)] = (sLetter == 1) ? sLuckyNum : (sLuckyNum + 1);
			}

			++idx;
		}
	}

	@SuppressWarnings("unused")
	@Override
	public void configurePinnedHeader(View v, int position) {
		// The indexer's section entry is cast to String. A header view without a TextView with id
		// content is left unchanged.
		int section = this.getSectionForPosition(position);
		String title = (String) this.sectionIndexer.getSections()[section];

		TextView headerView = (TextView) v.findViewById(R.id.content);
		if (headerView != null) {
			headerView.setText(title);

			headerView.setTextColor(this.headerTextColor);
			headerView.setBackgroundResource(this.headerBackground);
			headerView.setPadding(this.horizontalPadding, 0, this.rightPadding, 0);
		}
	}

	@Override
	public int getCount() {
		return this.entities.size();
	}

	@Override
	public Object getItem(int idx) {
		return getEntity(idx);
	}

	public final FolwEntity getEntity(int pos) {
		return entities.get(pos);
	}

	@Override
	public long getItemId(int idx) {
		return idx;
	}

	@Override
	public int getPinnedHeaderState(int pos) {
		// 0: header gone, 1: header visible, 2: header pushed up by the next section
		if ((this.sectionIndexer == null) || (pos < 0)) {
			return 0;
		}

		// Takes the first row of the next section and steps back one, giving the last row of pos's
		// section; only that row returns 2. A -1 from the indexer is kept, and because pos is not
		// negative here it never matches.
		int section = this.getSectionForPosition(pos) + 1;
		int nextSectionPos = this.getPositionForSection(section);
		nextSectionPos = nextSectionPos != -1 ? nextSectionPos - 1 : nextSectionPos;

		return (pos == nextSectionPos) ? 2 : 1;
	}

	/**
	 * The indexer is final and always set by the constructor, so the -1 branch only guards against
	 * null.
	 */
	@Override
	public int getPositionForSection(int section) {
		return this.sectionIndexer == null ? -1 : this.sectionIndexer.getPositionForSection(section);
	}

	@Override
	public int getSectionForPosition(int pos) {
		return this.sectionIndexer == null ? -1 : this.sectionIndexer.getSectionForPosition(pos);
	}

	@Override
	public Object[] getSections() {
		// Without an indexer, the adapter would report a single empty section.
		return this.sectionIndexer == null ? new String[] { "" } : this.sectionIndexer.getSections();
	}

	/**
	 * Null-tolerant equality: two nulls are equal, while a null and a string are not.
	 */
	private static boolean equalsNullable(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	public final void setActionListener(FolwChatListener action) {
		this.actionListener = action;
	}

	public final void setItemListener(FolwUnfollowListener callback) {
		this.itemListener = callback;
	}

	@SuppressWarnings("unused")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row inflates and caches its views; a recycled row reuses the holder from its tag.
		FollowViewHolder holder;
		if (convertView == null) {
			holder = new FollowViewHolder(this);

			convertView = this.inflater.inflate(R.layout.element_follows_list_item, null);
			holder.itemLayout = convertView.findViewById(R.id.item_rl_parent);
			holder.sectionText = (TextView) convertView.findViewById(R.id.item_section_title);
			holder.followButton = (Button) convertView.findViewById(R.id.element_select_btn_is_follows);
			holder.headerImage = (RoundImageView) convertView.findViewById(R.id.element_friends_header);
			holder.nameText = (TextView) convertView.findViewById(R.id.element_friends_name);
			holder.schoolText = (TextView) convertView.findViewById(R.id.element_friends_tag);

			convertView.setTag(holder);
		} else {
			holder = (FollowViewHolder) convertView.getTag();
		}

		final FolwEntity entity = getEntity(position);
		if (entity != null) {
			String headerUrl = entity.getFolwIcon();
			if (!CommonUtils.isBlank(headerUrl)) {
				PictureLoader.getInstance();
				PictureLoader.displayImage(holder.headerImage, headerUrl, 3);
			} else {
				holder.headerImage.setImageResource(R.mipmap.professor);
			}

			String nickName = entity.getNickName();
			// The two trailing spaces keep the name apart from the gender icon drawn to its right.
			holder.nameText.setText(nickName + "  ");

			// Only "M" gets the male icon; any other value, null included, gets the female one.
			if ("M".equals(entity.getGender())) {
				holder.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.element_friend_manicon, 0);
			} else {
				holder.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.element_friend_womanicon, 0);
			}

			holder.schoolText.setText(entity.getSchoName());

			holder.sectionText.setTextColor(this.headerTextColor);
			holder.sectionText.setBackgroundResource(this.headerBackground);

			holder.sectionText.setText(entity.getFirstLetter());
			// The title shows only when the indexer says this row opens its section.
			if (getPositionForSection(getSectionForPosition(position)) == position) {
				holder.sectionText.setVisibility(View.VISIBLE);
			} else {
				holder.sectionText.setVisibility(View.GONE);
			}
			// A row followed by one with the same letter gets the in-group background; the last
			// row of a section, and the final row, get the other selector.
			if ((position + 1) < this.entities.size()) {
				String nextText = this.entities.get(position + 1).getFirstLetter();

				if (entity.getFirstLetter().equals(nextText)) {
					holder.itemLayout.setBackgroundResource(R.mipmap.element_list_item_over_selector);
				} else {
					holder.itemLayout.setBackgroundResource(R.mipmap.group_item_top_selector);
				}
			} else {
				holder.itemLayout.setBackgroundResource(R.mipmap.group_item_top_selector);
			}

			// Padding is set after the background because setting a background resource can
			// replace the view's padding with the drawable's own.
			holder.itemLayout.setPadding(this.horizontalPadding, this.horizontalPadding, this.horizontalPadding, this.horizontalPadding);
			holder.sectionText.setPadding(this.horizontalPadding, 0, this.rightPadding, 0);

			// Rebuilt on every bind so both listeners refer to the entity now in the row.
			holder.followButton.setOnClickListener(new FollowClickListener(this, entity));

			convertView.setOnClickListener(new FollowSecondClickListener(this, entity));
		}

		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		return this.viewTypeCount;
	}
}
