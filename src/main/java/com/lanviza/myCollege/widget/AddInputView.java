/*
 * Builds rows of a clickable text box and a button inside a given LinearLayout. The constructor
 * adds the first row, whose button adds more rows; each later row's button removes its own row.
 * Listeners are read when a click happens, not when a row is built, so they can be set after
 * construction and still apply to every row. addEnabled decides whether pressing add creates a row
 * or only calls the tip listener.
 */
package com.lanviza.myCollege.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanviza.myCollege.R;

/**
 * @Description 可增减的一组选择输入行，放在调用者给的容器里。第一行右边是“添加”，新加的行右边是“删除”。
 *              每行的文字框带一个不重复的 tag，点击文字框由调用者去选值；不允许添加时点“添加”只回调提示
 */
public class AddInputView {

	private final Context context;
	private final LinearLayout container;
	private final String hint;
	/** 行计数，用作文字框的 tag */
	private int rowCount = 0;
	/**
	 * When false, pressing add calls only the tip listener.
	 */
	private boolean addEnabled = true;

	private OnViewClickListener onViewClickListener;
	private OnItemRemoveListener onItemRemoveListener;
	private OnAddViewTipListener onAddViewTipListener;

	public AddInputView(Context context, LinearLayout container, String hint) {
		this.context = context;
		this.container = container;
		this.hint = hint;
		// Runs before any listener can be set, which works because clicks read the fields later.
		addRow(true);
	}

	private void addRow(boolean first) {
		final LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setGravity(Gravity.CENTER_VERTICAL);

		final TextView textView = new TextView(context);
		textView.setHint(hint);
		textView.setTextColor(context.getResources().getColor(R.color.yahei));
		textView.setHintTextColor(context.getResources().getColor(R.color.gray_dark));
		textView.setGravity(Gravity.CENTER_VERTICAL);
		// Sets a minimum height of 44 dp by hand; at density 2 that is 88 px.
		textView.setMinHeight((int) (44 * context.getResources().getDisplayMetrics().density));
		// The tag is the count as a string, taken before the increment, so the first row is "0".
		textView.setTag(String.valueOf(rowCount++));
		textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The text box is passed back so the caller can write the chosen value into it or
				// read its tag.
				if (onViewClickListener != null) {
					onViewClickListener.onClick(textView);
				}
			}
		});
		// Zero width with weight 1 lets the text box fill the space left after the button's
		// wrap_content width.
		row.addView(textView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

		Button button = new Button(context);
		// Only the constructor's row gets the add button, so the first row can never be removed.
		if (first) {
			button.setText(R.string.widget_add);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (addEnabled) {
						addRow(false);
					} else if (onAddViewTipListener != null) {
						onAddViewTipListener.onAddViewTips();
					}
				}
			});
		} else {
			button.setText(R.string.widget_remove);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The row leaves the container before the callback, which still receives the
					// text box and its last text.
					container.removeView(row);
					if (onItemRemoveListener != null) {
						onItemRemoveListener.onClick(textView, textView.getText().toString());
					}
				}
			});
		}
		row.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		container.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * 是否允许再添加行
	 */
	public void setAddEnabled(boolean enabled) {
		this.addEnabled = enabled;
	}

	public void setOnViewClickListener(OnViewClickListener listener) {
		this.onViewClickListener = listener;
	}

	public void setOnItemRemoveListener(OnItemRemoveListener listener) {
		this.onItemRemoveListener = listener;
	}

	public void setOnAddViewTipListener(OnAddViewTipListener listener) {
		this.onAddViewTipListener = listener;
	}

	/**
	 * 点击某行文字框
	 */
	public interface OnViewClickListener {
		void onClick(TextView textView);
	}

	/**
	 * 删除某行，带回该行的文字框和文字
	 */
	public interface OnItemRemoveListener {
		void onClick(TextView textView, String text);
	}

	/**
	 * 不允许添加时点了“添加”
	 */
	public interface OnAddViewTipListener {
		void onAddViewTips();
	}
}
