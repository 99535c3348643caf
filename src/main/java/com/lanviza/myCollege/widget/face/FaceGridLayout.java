/*
 * Builds a paged emoji keyboard once its layout has been inflated. Emoji entries from a
 * string-array resource become drawable-backed items. The items are split into pages of 27 plus a
 * delete key and shown as 7-column grids inside a ViewPager, with a row of page dots. The page
 * list is wrapped in a blank page at each end. The page listener bounces off those blanks while
 * keeping current equal to the index of the visible grid's adapter. Grid clicks look up the item
 * through current and pass it to the backspace or face callback.
 */
package com.lanviza.myCollege.widget.face;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaceGridLayout extends RelativeLayout implements AdapterView.OnItemClickListener {

	private Context context;
	private OnFaceClick onFaceClick;
	private OnBackSpace onBackSpace;
	private View view;
	ViewPager vp_face;
	private LinearLayout layout_point;
	private ArrayList<View> pageViews;
	ArrayList<ImageView> pointViews;
	/** 表情数据  **/
	private List<List<FaceEmoji>> emojis;
	/** 存放FaceAdapter **/
	private List<FaceAdapter> faceAdapters;
	/** 每个页面要显示的表情数量**/
	private int pageSize = 28;
	/**
	 * Index into faceAdapters of the grid on screen; it is the pager position minus one, because
	 * pager position 0 is a blank page.
	 */
	int current = 0;

	public FaceGridLayout(Context context) {
		super(context);
		this.context = context;
	}

	public FaceGridLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public FaceGridLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	private void Init_Data() {
		// pageViews holds a blank page, one grid per emoji page, then another blank page, so
		// position 1 is the first grid and current 0 matches it.
		vp_face.setAdapter(new FacePagerAdapter(pageViews));

		vp_face.setCurrentItem(1);
		current = 0;

		vp_face.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {

				// Maps the pager position to the adapter index, e.g. position 2 shows the grid
				// built from emojis.get(1), so current becomes 1.
				current = position - 1;
				draw_Point(position);

				// Landing on either blank edge page jumps back to the neighbouring grid and marks
				// its dot selected; with 3 grids (5 pages), selecting 4 moves to 3 and selecting 0
				// moves to 1, and that new selection sets current again.
				if (position == pointViews.size() - 1 || position == 0) {
					if (position == 0) {
						vp_face.setCurrentItem(position + 1);
						pointViews.get(1).setBackgroundResource(R.drawable.v6_face_point_selected);
					} else {
						vp_face.setCurrentItem(position - 1);
						pointViews.get(position - 1).setBackgroundResource(R.drawable.v6_face_point_selected);
					}
				}

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	private void Init_Point() {

		// One dot per pager page, the two blank pages included, so dot indexes match pager
		// positions.
		pointViews = new ArrayList<ImageView>();
		for (int i = 0; i < pageViews.size(); i++) {

			ImageView imageView = new ImageView(context);
			imageView.setBackgroundResource(R.drawable.v6_face_point);

			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			// Margins and size are raw pixels, not density-scaled units.
			layoutParams.leftMargin = 10;
			layoutParams.rightMargin = 10;
			layoutParams.width = 15;
			layoutParams.height = 15;
			layout_point.addView(imageView, layoutParams);
			// Dots for the two blank edge pages are GONE so only grid pages show a dot; dot 1
			// starts selected to match the initial page.
			if (i == 0 || i == pageViews.size() - 1) {
				imageView.setVisibility(GONE);
			}
			if (i == 1) {
				imageView.setBackgroundResource(R.drawable.v6_face_point_selected);
			}
			pointViews.add(imageView);

		}

	}

	private void Init_View() {
		vp_face = (ViewPager) findViewById(R.id.vp_face);
		// The dot container is looked up under the id iv_image; view is the divider that
		// hideFaceView toggles.
		layout_point = (LinearLayout) findViewById(R.id.iv_image);
		view = findViewById(R.id.divide_line);

	}

	private void Init_viewPager() {
		// Must run before Init_Point and Init_Data, which size the dots and the pager from
		// pageViews.
		pageViews = new ArrayList<View>();
		// 左加一页
		View nullView1 = new View(context);
		// 设置透明背景
		nullView1.setBackgroundColor(Color.TRANSPARENT);
		pageViews.add(nullView1);

		faceAdapters = new ArrayList<FaceAdapter>();
		// Each page gets its own FaceAdapter, kept in faceAdapters in page order so onItemClick
		// can find it by current; every grid uses this layout as its click listener.
		for (int i = 0; i < emojis.size(); i++) {
			GridView view = new GridView(context);
			FaceAdapter adapter = new FaceAdapter(context, emojis.get(i));
			view.setAdapter(adapter);
			faceAdapters.add(adapter);
			view.setOnItemClickListener(this);
			// 7 columns over the 28 items of a page give 4 rows.
			view.setNumColumns(7);
			view.setBackgroundColor(Color.TRANSPARENT);
			view.setHorizontalSpacing(1);
			view.setVerticalSpacing(1);
			view.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			view.setCacheColorHint(0);
			view.setPadding(5, 0, 5, 0);
			view.setSelector(new ColorDrawable(Color.TRANSPARENT));
			view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			view.setGravity(Gravity.CENTER);
			pageViews.add(view);
		}

		// 右加一页
		View nullView2 = new View(context);
		// 设置透明背景
		nullView2.setBackgroundColor(Color.TRANSPARENT);
		pageViews.add(nullView2);
	}

	/**
	 * Takes the slice of pageSize - 1 = 27 emojis for page number page, pads it with empty
	 * FaceEmoji items up to 27 and puts the delete key at index 27, so each page holds exactly 28
	 * items. With 60 emojis, page 2 covers 54..60 and gets 6 emojis, 21 blanks and the key; an
	 * empty list gives 27 blanks and the key.
	 */
	private List<FaceEmoji> getData(List<FaceEmoji> lists, int page) {
		int startIndex = page * (pageSize - 1);
		int endIndex = startIndex + (pageSize - 1);
		// Clamps the last page's end to the list size so subList stays in range.
		if (endIndex > lists.size()) {
			endIndex = lists.size();
		}
		List<FaceEmoji> list = new ArrayList<FaceEmoji>();
		list.addAll(lists.subList(startIndex, endIndex));
		if (list.size() < (pageSize - 1)) {
			for (int i = list.size(); i < (pageSize - 1); i++) {
				list.add(new FaceEmoji());
			}
		}
		FaceEmoji deleteKey = new FaceEmoji();
		deleteKey.setId(R.drawable.face_del_icon);
		list.add((pageSize - 1), deleteKey);
		return list;
	}

	private void onCreate() {
		// Order matters: the views must be found first, the page list sizes the dots, and the
		// pager listener uses both pageViews and pointViews.
		Init_View();
		Init_viewPager();
		Init_Point();
		Init_Data();

	}

	/**
	 * 解析表情数据,并按页分组
	 */
	private List<List<FaceEmoji>> parseData(Context context) {
		List<String> datas = new ArrayList<String>();
		// Each entry is read as a file name with an extension, a comma, then the face character.
		String[] faces = context.getResources().getStringArray(R.array.face_emoji);

		if (!CommonUtils.isEmptyArray(faces)) {
			for (int i = 0, len = faces.length; i < len; i++) {
				datas.add(faces[i]);
			}
		} else {
			// An empty or missing array makes the method return null.
			return null;
		}
		String fileName;
		List<List<FaceEmoji>> rootList = new ArrayList<List<FaceEmoji>>();
		List<FaceEmoji> childList = new ArrayList<FaceEmoji>();
		Map<String, String> emojisMap = new HashMap<String, String>();
		try {
			for (String faceEntry : datas) {
				String[] text = faceEntry.split(",");
				// The drawable name is the part before the last '.'; an entry without a '.' or
				// without a ',' throws here, and the catch then makes the whole method return
				// null.
				fileName = text[0].substring(0, text[0].lastIndexOf("."));
				emojisMap.put(text[1], fileName);
				int resID = context.getResources().getIdentifier(fileName, "drawable", context.getPackageName());
				// Entries whose drawable name does not resolve (id 0) are skipped, so they take no
				// grid slot.
				if (resID != 0) {
					FaceEmoji faceEmoji = new FaceEmoji();
					faceEmoji.setId(resID);
					faceEmoji.setCharacter(text[1]);
					faceEmoji.setFaceName(fileName);
					childList.add(faceEmoji);
				}
			}

			// Each page holds pageSize - 1 (27) emojis, so the count is rounded up. With 60
			// emojis, ceil(60 / 27.0) = 3 pages. An empty list still yields one page.
			int pageCount = Math.max(1, (int) Math.ceil(childList.size() / (double) (pageSize - 1)));

			for (int i = 0; i < pageCount; i++) {
				rootList.add(getData(childList, i));
			}

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return rootList;
	}

	public void draw_Point(int index) {

		// Starts at 1 because dot 0 belongs to the hidden leading blank page; the trailing blank
		// dot is repainted too but stays GONE.
		for (int i = 1; i < pointViews.size(); i++) {
			if (index == i) {
				pointViews.get(i).setBackgroundResource(R.drawable.v6_face_point_selected);
			} else {
				pointViews.get(i).setBackgroundResource(R.drawable.v6_face_point);
			}
		}

	}

	/**
	 * 隐藏表情框
	 */
	public boolean hideFaceView() {
		// Hides the divider view, not the pager, and returns true only when the divider was
		// visible before the call.
		boolean flag = false;
		if (view.getVisibility() == VISIBLE) {
			view.setVisibility(GONE);
			flag = true;
		}
		return flag;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Children of the inflated layout exist only from here on, so parsing and building happen
		// here rather than in the constructors.
		emojis = parseData(context);
		String sizeLog = "onFinishInflate-------emojis.size=" + emojis.size();
		onCreate();
	}

	public interface OnBackSpace {
		/**
		 * 退格键按钮事件回调方法
		 */
		public void onBackSpace(FaceEmoji emoji);
	}

	public interface OnCorpusSelectedListener {
		public void onCorpusSelected(FaceEmoji emoji);

		public void onCorpusDeleted();
	}

	public interface OnFaceClick {
		/**
		 * 点击事件的回调方法
		 */
		public void onFaceClick(FaceEmoji emoji);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reads the item from the adapter of the current page rather than from parent, so it
		// relies on the page listener keeping current in step.
		FaceEmoji emoji = (FaceEmoji) faceAdapters.get(current).getItem(position);

		// The delete key is recognised by its drawable id and fires the backspace callback when
		// one is set.
		if (emoji.getId() == R.drawable.face_del_icon) {
			if (onBackSpace != null) {
				onBackSpace.onBackSpace(emoji);
			}
		}

		// Only items with a non-empty character are reported as faces; TextUtils.isEmpty counts
		// null as empty, and this check also runs for the delete key.
		if (!TextUtils.isEmpty(emoji.getCharacter()) && onFaceClick != null) {
			onFaceClick.onFaceClick(emoji);
		}

	}

	public void setOnFaceClick(OnFaceClick faceClick) {
		this.onFaceClick = faceClick;
	}

	public void setOnBackSpace(OnBackSpace backSpace) {
		this.onBackSpace = backSpace;
	}

}
