/*
 * Backs an indexed school list whose rows are grouped by first letter, with a pinned header and a
 * letter label on rows. The constructor runs buildSections once over the entity list, turning runs
 * of equal consecutive first letters into a letter array and a row count per section. It then
 * hands both to a MySectionIndexer, and every later position-to-section lookup goes through that
 * indexer. getView and configurePinnedHeader style the letter label by the same rule. The list
 * reference is stored as given, and sections are built only in the constructor, so later changes
 * to the list are not reflected in them.
 */
package com.lanviza.myCollege.adapter.school;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.listside.SchoEntity;
import com.lanviza.myCollege.util.DensityUtil;
import com.lanviza.myCollege.widget.MyProgressBar;
import com.lanviza.myCollege.widget.listsideBar.MySectionIndexer;
import com.lanviza.myCollege.widget.listsideBar.PinnedHeaderListView.PinnedHeaderAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学校选择适配器
 */
public class SchoChooseAdapter extends BaseAdapter implements SectionIndexer, PinnedHeaderAdapter {
	/**
	 * Number of runs of equal consecutive first letters, counted by the first pass of
	 * buildSections. It sizes both section arrays.
	 */
	private int sectionCount = 0;
    private String[] sectionLetters;
    /**
     * buildSections leaves the number of rows in each section here. For first letters A, A, B, C,
     * C, C it holds 2, 1, 3.
     */
    private int[] sectionPositions;
    private final MySectionIndexer sectionIndexer;
    private final List<SchoEntity> entities;
    
    /**
     * Set to 1 by buildSections and returned by getViewTypeCount. getView inflates only one
     * layout.
     */
    private int viewTypeCount;
    private final Map<String, View> viewCache = new HashMap<String, View>();
	private int paddingLeft;
	private int paddingRight;
	//热门城市字体颜色
	private int hotColor;
	//普通城市字体颜色
	private int normalColor;
	//热门城市背景
	private int hotBackground;
	//普通城市背景
	private int normalBackground;
	private Context context;
	protected LayoutInflater inflater;
	
    /**
     * 构造方法
     */
    public SchoChooseAdapter(Context context, LayoutInflater inflater, List<SchoEntity> entities) {
    	this.inflater = inflater;
        this.entities = entities;
        this.context = context;
        // The list must be assigned before this call, and this call must come before the indexer
        // is made, because it fills sectionLetters and sectionPositions, which the indexer
        // receives.
        buildSections();
        sectionIndexer = new MySectionIndexer(sectionLetters, sectionPositions);
        // Padding of 10 dp on the left and 30 dp on the right for every letter label, converted to
        // pixels once.
        paddingLeft = DensityUtil.dpToPx(context, 10);
		paddingRight = DensityUtil.dpToPx(context, 30);
		hotColor = context.getResources().getColor(R.color.title_bg);
		normalColor = context.getResources().getColor(R.color.c4c4c4);
		hotBackground = R.drawable.layout_side_right_circle_bg;
		normalBackground = R.drawable.layout_side_right_bg;
    }

    /**
     * Null-tolerant equality: two nulls match. Entities with a null first letter at the head of
     * the list therefore open no section.
     */
    private static boolean isSameLetter(final String s1, final String s2) {
        return (s1 == null) ? (s2 == null) : s1.equals(s2);
    }
    
    //生成首字母列表-MySectionIndexer
    private void buildSections() {
        // getViewTypeCount still reads the unset field, 0, at this point, so the count becomes 1.
        viewTypeCount = getViewTypeCount() + 1;

        // First pass: sections are runs, so the list must already be grouped by first letter. A
        // letter that reappears after another letter opens a second section with the same title.
        String lastLetter = null;
        for (final SchoEntity contact : entities) {
            if (!isSameLetter(lastLetter, contact.getFirstLetter())) {
                sectionCount++;
                lastLetter = contact.getFirstLetter();
            }
        }

        // An empty list leaves both arrays at length 0, and the second loop never runs.
        sectionLetters = new String[sectionCount];
        sectionPositions = new int[sectionCount];

        // Second pass: row counts the sections opened so far and indexes both arrays, while
        // rowType counts the rows since the current section opened.
        String letter = null;
        int rowType = 0;

        int row = 0;
        final int count = entities.size();
        int section = 0;
        // The loop variable section walks entity indexes, not sections.
        for (; section < count; ++section) {
            ++rowType;
            SchoEntity contact = entities.get(section);

            // A letter differing from the previous entity's opens a new section, and the section
            // before it gets its final count here.
            if (!isSameLetter(letter, contact.getFirstLetter())) {
                letter = contact.getFirstLetter();
                sectionLetters[row] = letter;
                
                // The first section's running count includes its own opening row, because it was
                // not reset at index 0, and also the current row, which belongs to the next
                // section. So one is taken off. For A, A, B, rowType is 3 at index 2, and section
                // 0 gets 2.
                if(row == 1) {
                    sectionPositions[0] = rowType-1;
                    rowType = 0;
                } else if (row != 0) {
                    // Later sections were reset at their opening row, so rowType leaves that row
                    // out but counts the current one, which equals the closed section's size. In
                    // A, A, B, C, section 1 closes at index 3 with rowType 1.
                    sectionPositions[row - 1] = rowType;
                }
                // Reset at every opening except index 0. This keeps the first section's opening
                // row in its count, which is why the row == 1 branch subtracts one.
                rowType = (section != 0) ? 0 : rowType;
                ++row;
                // A section opened by the last row holds that row alone.
                if (section == count - 1) {
                    sectionPositions[row - 1] = 1;
                }
            } else if (section == count-1) {
                // The last section has no following opening row to count, so one is added for its
                // own opening row, unless it is the first section, whose opening row is already counted.
                sectionPositions[row - 1] = (row == 1) ? rowType : rowType+1;
            }
        }
    }
	
	//获取指定位置的SchoEntity
	public final SchoEntity getEntity(int position) {
		// List.get throws IndexOutOfBoundsException for a position outside the list.
		return entities.get(position);
	}
	
    @Override
	public void configurePinnedHeader(final View header, final int position) {
        // The header's title comes from the indexer's section letters for the section of the given
        // position. Colour, background and padding are set on each call so that no style from an
        // earlier title remains on this header view.
        final int section = getSectionForPosition(position);
        final String title = (String) sectionIndexer.getSections()[section];
        TextView textView = (TextView) header.findViewById(R.id.indexer_text);
        if (textView != null) {
            textView.setText(title);
            // The two titles checked here get the highlight colour and the circle background, and
            // any other letter gets the normal pair. getView applies the same rule to row labels.
            if("热门城市".equals(title) || "定位当前城市".equals(title)) {
                textView.setTextColor(hotColor);
                textView.setBackgroundResource(hotBackground);
            } else {
                textView.setTextColor(normalColor);
                textView.setBackgroundResource(normalBackground);
            }
            textView.setPadding(paddingLeft, 0, paddingRight, 0);
        }
    }

    @Override
	public int getCount() {
        return entities.size();
    }

    @Override
	public Object getItem(final int position) {
        return getEntity(position);
    }

    @Override
	public long getItemId(final int position) {
        // Ids are plain positions, so an id follows the position, not the entity, when the list
        // changes.
        return position;
    }

    //无索引时为0，分组的最后一行为2，其余为1
    @Override
	public int getPinnedHeaderState(final int position) {
        // A negative position has no section and gives state 0.
        if (sectionIndexer == null || position < 0) {
            return 0;
        }

        // State 2 marks a section's last row, the one just above the next section's start: if the
        // next section starts at 5, position 4 returns 2. If the indexer gives -1 for the next
        // section, the row gets state 1.
        final int nextSectionPosition = getPositionForSection(getSectionForPosition(position) + 1);
        if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
            return 2;
        }

        return 1;
    }

    @Override
	public int getPositionForSection(final int section) {
        // Position and section lookups both delegate to the MySectionIndexer built from the
        // letters and counts of buildSections.
        return sectionIndexer == null ? -1 : sectionIndexer.getPositionForSection(section);
    }

    @Override
	public int getSectionForPosition(final int position) {
        return sectionIndexer == null ? -1 : sectionIndexer.getSectionForPosition(position);
    }

    @Override
	public Object[] getSections() {
        // The section objects are the letter strings from buildSections, which
        // configurePinnedHeader casts to String.
        return sectionIndexer == null ? new String[] { "" } : sectionIndexer.getSections();
    }
    
    //获取view
    @Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
    	SchoChooseViewHolder contactViewHolder = null; 
    	// A fresh row inflates item_school once and keeps its three views in the tag. A recycled
    	// row takes them back from the tag, so the code below must reset every property it
    	// changes.
    	if(convertView == null) {
    		contactViewHolder = new SchoChooseViewHolder(this);
    		convertView = inflater.inflate(R.layout.item_school, null);
    		contactViewHolder.letterText = (TextView) convertView.findViewById(R.id.item_school_letter_tv);
    		contactViewHolder.nameText = (TextView) convertView.findViewById(R.id.item_school_name_tv);
    		contactViewHolder.progressBar = (MyProgressBar) convertView.findViewById(R.id.item_school_progress_bar);
    		convertView.setTag(contactViewHolder);
    	} else {
    		contactViewHolder = (SchoChooseViewHolder) convertView.getTag();
    	}
    	
        SchoEntity entity = entities.get(position);
        if (entity != null) {
			// Two school codes mark placeholder rows. "location" shows the spinner with a progress
			// message, "failure" shows a retry message, and any other code shows the school name.
			// The spinner's visibility is set in all three branches because recycled rows keep
			// their last state.
			if (entity.getSchoCode().equals("location")) {
				contactViewHolder.progressBar.setVisibility(View.VISIBLE);
				contactViewHolder.nameText.setText("正在定位，请稍后...");
			} else if (entity.getSchoCode().equals("failure")) {
				contactViewHolder.progressBar.setVisibility(View.GONE);
				contactViewHolder.nameText.setText("定位失败，点击重新定位");
			} else {
				contactViewHolder.progressBar.setVisibility(View.GONE);
				contactViewHolder.nameText.setText(entity.getSchoName());
			}
        	// Same colour rule as configurePinnedHeader, so a row's letter label matches the
        	// header for its section.
        	if ("热门城市".equals(entity.getFirstLetter()) || "定位当前城市".equals(entity.getFirstLetter())) {
        		contactViewHolder.letterText.setTextColor(hotColor);
        		contactViewHolder.letterText.setBackgroundResource(hotBackground);
        	} else {
        		contactViewHolder.letterText.setTextColor(normalColor);
        		contactViewHolder.letterText.setBackgroundResource(normalBackground);
        	}
        	if (contactViewHolder.letterText != null) {
        		contactViewHolder.letterText.setText(entity.getFirstLetter());
    		}
        	// The label shows only on a section's first row, where the indexer's start position
        	// for this row's section equals the row itself. All other rows hide it.
        	if (getPositionForSection(getSectionForPosition(position)) == position) {
        		contactViewHolder.letterText.setVisibility(View.VISIBLE);
			} else {
				contactViewHolder.letterText.setVisibility(View.GONE);
			}
        	contactViewHolder.letterText.setPadding(paddingLeft, 0, paddingRight, 0);
        }
        return convertView;
    }

    @Override
	public int getViewTypeCount() {
        // Returns the value fixed by buildSections, which is 1 for this class.
        return viewTypeCount;
    }

}
