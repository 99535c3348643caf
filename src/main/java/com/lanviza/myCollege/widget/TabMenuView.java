/*
 * Shows a drop-down popup below an anchor that holds either one list or a left and right pair of
 * lists, all backed by the inner MenuAdapter. The show methods load data and set which lists are
 * visible. They open the popup only when it is closed, so calling them again while it is open
 * swaps the content in place. Each click first marks the tapped text as selected in its adapter,
 * then passes that text, not its position, to the listener for that list. The left listener is
 * where the caller reloads the right list through setChlidData.
 */
package com.lanviza.myCollege.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanviza.myCollege.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 标签下拉菜单：单列菜单点选即回调 menuListener；双列菜单左列回调 leftListener（由它调用
 *              setChlidData 换右列），右列回调 rightListener。选中项以主题色标出
 */
public class TabMenuView extends PopupWindow {

	/**
	 * Kept for the inner adapter, which inflates rows and reads colors through it.
	 */
	private final Context context;
	private final ListView singleList;
	private final ListView leftList;
	private final ListView rightList;
	private final MenuAdapter singleAdapter;
	private final MenuAdapter leftAdapter;
	private final MenuAdapter rightAdapter;

	private OnMenuClickListener menuListener;
	private OnMenuClickListener leftListener;
	private OnMenuClickListener rightListener;

	/**
	 * @param outsideDismiss 点击菜单外是否关闭菜单
	 */
	public TabMenuView(Context context, boolean outsideDismiss) {
		super(context);
		this.context = context;
		View view = View.inflate(context, R.layout.widget_tab_menu, null);
		singleList = (ListView) view.findViewById(R.id.tab_menu_single_list);
		leftList = (ListView) view.findViewById(R.id.tab_menu_left_list);
		rightList = (ListView) view.findViewById(R.id.tab_menu_right_list);
		// The three lists use different row layouts, but each one must contain a
		// tab_menu_item_text view, since getView looks it up in every layout.
		singleAdapter = new MenuAdapter(R.layout.item_for_tab_menu_single);
		leftAdapter = new MenuAdapter(R.layout.item_for_tab_menu_left);
		rightAdapter = new MenuAdapter(R.layout.item_for_tab_menu_right);
		singleList.setAdapter(singleAdapter);
		leftList.setAdapter(leftAdapter);
		rightList.setAdapter(rightAdapter);

		singleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// Selection is updated before the listener runs, so the highlight is already right
				// even if the listener dismisses the popup.
				singleAdapter.setSelected(singleAdapter.getItem(position));
				if (menuListener != null) {
					menuListener.onClick(singleAdapter.getItem(position));
				}
			}
		});
		leftList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				leftAdapter.setSelected(leftAdapter.getItem(position));
				if (leftListener != null) {
					leftListener.onClick(leftAdapter.getItem(position));
				}
			}
		});
		rightList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				rightAdapter.setSelected(rightAdapter.getItem(position));
				if (rightListener != null) {
					rightListener.onClick(rightAdapter.getItem(position));
				}
			}
		});

		setContentView(view);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new ColorDrawable(0));
		setFocusable(true);
		setOutsideTouchable(outsideDismiss);
		update();
	}

	/**
	 * 单列菜单
	 * 
	 * @param selected 当前选中项（标出）
	 * @param markSelected 是否标出选中项
	 */
	public void showSingleMenu(String selected, List<String> data, View anchor, boolean markSelected) {
		singleAdapter.setData(data);
		// Passing null clears the mark; with markSelected false no row is highlighted even if
		// selected is in data.
		singleAdapter.setSelected(markSelected ? selected : null);
		singleList.setVisibility(View.VISIBLE);
		leftList.setVisibility(View.GONE);
		rightList.setVisibility(View.GONE);
		showBelow(anchor);
	}

	/**
	 * 双列菜单，右列为 setChlidData 最近给的数据
	 * 
	 * @param selectedLeft 左列当前选中项
	 */
	public void showDoubleMenu(String selectedLeft, List<String> leftData, List<String> rightData, View anchor) {
		// The right column takes the rightData argument; its selection is not reset here, so a
		// text selected earlier stays marked if it also appears in the new right data.
		leftAdapter.setData(leftData);
		leftAdapter.setSelected(selectedLeft);
		rightAdapter.setData(rightData);
		singleList.setVisibility(View.GONE);
		leftList.setVisibility(View.VISIBLE);
		rightList.setVisibility(View.VISIBLE);
		showBelow(anchor);
	}

	/**
	 * 更换双列菜单的右列数据
	 */
	public void setChlidData(List<String> data) {
		rightAdapter.setData(data);
		// Clearing the selection keeps a highlight from an earlier right list off an item with the
		// same text in the new one.
		rightAdapter.setSelected(null);
	}

	private void showBelow(View anchor) {
		// An already open popup is left where it is; only its list contents and visibility change.
		if (!isShowing()) {
			showAsDropDown(anchor);
		}
	}

	public void setMenuListener(OnMenuClickListener listener) {
		this.menuListener = listener;
	}

	public void setLeftListener(OnMenuClickListener listener) {
		this.leftListener = listener;
	}

	public void setRightListener(OnMenuClickListener listener) {
		this.rightListener = listener;
	}

	/**
	 * 菜单项点击回调，参数为该项文字
	 */
	public interface OnMenuClickListener {
		public void onClick(String selectedData);
	}

	/**
	 * Non-static so getView can use the outer context; holds its own copy of the rows and the
	 * selected text.
	 */
	private final class MenuAdapter extends BaseAdapter {
		private final int layoutId;
		private final List<String> items = new ArrayList<String>();
		private String selected;

		MenuAdapter(int layoutId) {
			this.layoutId = layoutId;
		}

		void setData(List<String> data) {
			// 复制一份，调用者之后清空或改写自己的列表不影响菜单
			items.clear();
			if (data != null) {
				items.addAll(data);
			}
			notifyDataSetChanged();
		}

		void setSelected(String selected) {
			this.selected = selected;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public String getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = View.inflate(context, layoutId, null);
			}
			TextView text = (TextView) convertView.findViewById(R.id.tab_menu_item_text);
			String item = items.get(position);
			text.setText(item);
			// Matching is by text, so every row equal to selected is marked and a null selection
			// marks none. Both color and background are set on each call because a recycled row
			// may carry the other state.
			boolean isSelected = item.equals(selected);
			text.setTextColor(context.getResources().getColor(isSelected ? R.color.main : R.color.yahei));
			convertView.setBackgroundColor(context.getResources().getColor(
					isSelected ? R.color.white : R.color.forward_lay_bg));
			return convertView;
		}
	}
}
