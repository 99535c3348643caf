/*
 * Backs a list of FolwEntity rows with a pinned letter header, where each section is a run of
 * consecutive rows sharing a first letter, so the list should already be sorted by letter. The
 * constructor runs buildSections once to get each run's letter and size, then hands both arrays to
 * a MySectionIndexer. getView, configurePinnedHeader and getPinnedHeaderState all map positions to
 * sections through that indexer. PinnedHeaderListView calls the last two to draw and push the
 * floating header.
 */
package com.lanviza.myCollege.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.listside.FolwEntity;
import com.lanviza.myCollege.manager.PictureLoader;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.DensityUtil;
import com.lanviza.myCollege.widget.RoundImageView;
import com.lanviza.myCollege.widget.listsideBar.MySectionIndexer;
import com.lanviza.myCollege.widget.listsideBar.PinnedHeaderListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AtUserListAdapter extends BaseAdapter implements SectionIndexer,
		PinnedHeaderListView.PinnedHeaderAdapter {

	/**
	 * This is the caller's list itself, not a copy, and sections are built only once, so later
	 * edits to the list leave the section arrays stale.
	 */
	private final List<FolwEntity> folwEntities;
	/**
	 * Letter of each run, in list order; sectionPositions holds the matching run lengths.
	 */
	private String[] sections;
	private int[] sectionPositions;
	private int viewTypeCount;
	private int sectionCount = 0;
	protected LayoutInflater inflater;
	private Context context;
	private final Map<String, View> viewCache = new HashMap<String, View>();
	private int paddingLeft, paddingRight;
	private int headerTextColor;
	private int headerBackground;
	private final MySectionIndexer sectionIndexer;

	public AtUserListAdapter(Context context, LayoutInflater inflation,
			List<FolwEntity> cities) {
		this.inflater = inflation;
		folwEntities = cities;
		this.context = context;
		// Must run before the indexer is created, because it fills sections and sectionPositions.
		buildSections();
		sectionIndexer = new MySectionIndexer(sections, sectionPositions);
		paddingLeft = DensityUtil.dpToPx(this.context, 10.0F);
		paddingRight = DensityUtil.dpToPx(this.context, 30.0F);
		headerTextColor = context.getResources().getColor(
				R.color.section_text);
		headerBackground = R.drawable.section_header_background;
	}

	private void buildSections() {
		// getViewTypeCount returns this field, which is still 0 here, so viewTypeCount becomes 1:
		// every row uses the same layout.
		viewTypeCount = getViewTypeCount() + 1;
		String lastSection = null;
		// The first pass only counts runs to size the arrays; letters A,A,B,C,C give sectionCount
		// 3.
		for (final FolwEntity c : this.folwEntities) {
			if (!isSameLetter(lastSection, c.getFirstLetter())) {
				sectionCount++;
				lastSection = c.getFirstLetter();
			}
		}

		sections = new String[sectionCount];
		sectionPositions = new int[sectionCount];

		// sectionPositions holds the number of entries in each section
		int listSize = this.folwEntities.size();
		int sectionIndex = 0;
		lastSection = null;
		int index = 0;
		int itemCount = 0;
		// For A,A,B,C,C: at B, sectionPositions[0]=3-1=2; at C, sectionPositions[1]=1; at the last
		// C, sectionPositions[2]=1+1=2, giving [2,1,2].
		while (index < listSize) {
			itemCount++;
			final FolwEntity c = this.folwEntities.get(index);
			final String valueOfSection = c.getFirstLetter();
			if (!isSameLetter(lastSection, valueOfSection)) {
				sections[sectionIndex] = valueOfSection;
				if (sectionIndex != 1) {
					if (sectionIndex != 0) {
						sectionPositions[sectionIndex - 1] = itemCount;
					}
				} else {
					// itemCount was never reset in the first run, so it still includes the row
					// that opens the second run, hence the minus one.
					sectionPositions[0] = itemCount - 1;
				}
				sectionIndex++;
				lastSection = valueOfSection;
				// After the first row, the counter restarts at each run start, so it counts the
				// rows that follow a run's opening row.
				if (index != 0) {
					itemCount = 0;
				}
				// a section starting at the last entry holds just that entry
				if (index == listSize - 1) {
					sectionPositions[sectionIndex - 1] = 1;
				}
			} else if (index == listSize - 1) {
				// With a single run nothing was reset, so itemCount is already the full size;
				// otherwise add back the uncounted opening row.
				sectionPositions[sectionIndex - 1] = (sectionIndex == 1) ? itemCount : itemCount + 1;
			}
			index++;
		}
	}

	/**
	 * Null-tolerant equality: null matches only null.
	 */
	private static boolean isSameLetter(final String lastCategory,
			final String category) {
		return lastCategory == null ? category == null : lastCategory
				.equals(category);
	}

	public final FolwEntity getEntity(int position) {
		FolwEntity entity = folwEntities.get(position);
		return entity;
	}

	@Override
	public void configurePinnedHeader(View header, int position) {
		// The header always shows the letter of the section that holds the topmost visible
		// position.
		int section = getSectionForPosition(position);
		String sectionStr = (String) this.sectionIndexer.getSections()[section];
		final TextView textView = (TextView) header
				.findViewById(R.id.header_text);
		if (textView != null) {
			textView.setText(sectionStr);
			textView.setTextColor(headerTextColor);
			textView.setBackgroundResource(headerBackground);
			textView.setPadding(paddingLeft, 0, paddingRight, 0);
		}
	}

	@Override
	public int getCount() {
		return folwEntities.size();
	}

	@Override
	public Object getItem(int position) {
		return getEntity(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it does not follow an entity when the list changes.
		return position;
	}

	// 0: header hidden, 1: header visible, 2: header pushed up by the next one
	@Override
	public int getPinnedHeaderState(int position) {
		if (this.sectionIndexer == null || position < 0) {
			return 0;
		}
		int section = getSectionForPosition(position);
		// A row just before the next section's first row is the last row of its group, so the
		// header is reported as being pushed up.
		int nextSectionPosition = getPositionForSection(section + 1);
		if (nextSectionPosition != -1 && position == nextSectionPosition - 1)
			return 2;
		return 1;
	}

	@Override
	public int getPositionForSection(int section) {
		if (sectionIndexer == null) {
			return -1;
		}
		return sectionIndexer.getPositionForSection(section);
	}

	@Override
	public int getSectionForPosition(int position) {
		if (sectionIndexer == null) {
			return -1;
		}
		return sectionIndexer.getSectionForPosition(position);
	}

	@Override
	public Object[] getSections() {
		if (sectionIndexer == null) {
			return new String[] { "" };
		} else {
			return sectionIndexer.getSections();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AtUserHolder holder;
		// Views are inflated once and their child views cached in a holder kept as the tag;
		// recycled views reuse that holder.
		if (convertView == null) {
			holder = new AtUserHolder(this);
			convertView = inflater.inflate(R.layout.item_for_at_user_list, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.contactitem_catalog);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.contactitem_nick);
			holder.avatarView = (RoundImageView) convertView
					.findViewById(R.id.contactitem_avatar_iv);
			convertView.setTag(holder);
		} else {
			holder = (AtUserHolder) convertView.getTag();
		}

		FolwEntity entity = folwEntities.get(position);
		if (entity != null) {
			holder.contentView.setText(entity.getNickName());
			String imgUrl = entity.getFolwIcon();
			// A blank icon URL shows the bundled default avatar instead of loading an image.
			if (!CommonUtils.isBlank(imgUrl)) {
				PictureLoader.getInstance();
				PictureLoader.displayImage(holder.avatarView, imgUrl, 3);
			} else {
				holder.avatarView.setImageResource(R.drawable.default_avatar);
			}

			holder.nameView.setTextColor(headerTextColor);
			holder.nameView.setBackgroundResource(headerBackground);
			holder.nameView.setText(entity.getFirstLetter());
			int section = getSectionForPosition(position);
			// The letter label appears only on the first row of its section; other rows hide it
			// with GONE, so it takes no space.
			if (getPositionForSection(section) == position) {
				holder.nameView.setVisibility(View.VISIBLE);
			} else
				holder.nameView.setVisibility(View.GONE);

			// The item background depends on whether the next item shares the letter. The last
			// item has no next item, so it is styled as if the next letter differed.
			if (position + 1 < folwEntities.size()) {
				String firstName = folwEntities.get(position + 1)
						.getFirstLetter();
				if (entity.getFirstLetter().equals(firstName)) {
					holder.contentView
							.setBackgroundResource(R.drawable.ease_left_selector);
				} else {
					holder.contentView
							.setBackgroundResource(R.drawable.ease_single_selector);
				}
			} else {
				holder.contentView
						.setBackgroundResource(R.drawable.ease_single_selector);
			}
			holder.nameView.setPadding(paddingLeft, 0, paddingRight, 0);
		}

		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		return viewTypeCount;
	}

}
