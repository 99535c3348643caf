/*
 * Shows a bottom popup with one or two NumberPicker wheels over a PopupMaskView. setWheelData
 * loads one or both string arrays, and fill maps each array onto a 0-based value range. The show
 * methods pick the starting rows and open popup and mask together, and any dismissal closes the
 * mask through the dismiss listener. Confirm reads each wheel's value as an index into its array.
 * A null rightData marks single-wheel mode, which is how confirm knows to pass null on the right.
 */
package com.lanviza.myCollege.widget.pickview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.widget.PopupMaskView;

/**
 * @Description 底部滚轮选择框：一个或两个滚轮（左、右），确定时回调两个滚轮的选中文字（单滚轮时右为 null）；
 *              左滚轮停在新的一项时回调其下标，供联动更换右滚轮数据
 */
public class PickerView extends PopupWindow {

	private final View parent;
	private final PopupMaskView mask;
	private final NumberPicker leftWheel;
	private final NumberPicker rightWheel;
	private String[] leftData = new String[0];
	private String[] rightData;

	private OnConfirmedListener onConfirmedListener;
	private OnLeftScrollListener onLeftScrollListener;

	public PickerView(Context context, View parent) {
		super(context);
		this.parent = parent;
		mask = new PopupMaskView(context, this);
		View view = View.inflate(context, R.layout.widget_picker_view, null);
		leftWheel = (NumberPicker) view.findViewById(R.id.picker_left_wheel);
		rightWheel = (NumberPicker) view.findViewById(R.id.picker_right_wheel);
		// Blocks focus on the wheels' inner text fields, so values are only chosen by scrolling
		// and no keyboard opens.
		leftWheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		rightWheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		leftWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				if (onLeftScrollListener != null) {
					// Reports the new left index; a listener can pass the matching right array to
					// changeRightData, which also puts the right wheel back on its first row.
					onLeftScrollListener.onScrollingFinished(newVal);
				}
			}
		});
		view.findViewById(R.id.picker_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		view.findViewById(R.id.picker_confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The wheels keep their values after dismiss, so reading them afterwards still
				// gives the choice.
				dismiss();
				if (onConfirmedListener != null) {
					String left = valueOf(leftData, leftWheel);
					String right = rightData == null ? null : valueOf(rightData, rightWheel);
					onConfirmedListener.onConfirmed(left, right);
				}
			}
		});
		setContentView(view);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		// An empty background; PopupWindow needs a non-null one to close on the back key or an
		// outside touch.
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setAnimationStyle(R.style.bottom_view_anim_style);
		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				mask.dismiss();
			}
		});
		update();
	}

	private static String valueOf(String[] data, NumberPicker wheel) {
		int index = wheel.getValue();
		// An index outside the array gives null, as with empty data, whose wheel holds a single
		// blank entry at 0.
		return (index >= 0 && index < data.length) ? data[index] : null;
	}

	private static void fill(NumberPicker wheel, String[] data) {
		// 换数据前先去掉旧的显示值，否则新数组比旧上限短时会越界
		wheel.setDisplayedValues(null);
		wheel.setMinValue(0);
		// An empty array still gets one blank row, so the wheel always has a valid range of 0 to
		// 0.
		if (data.length == 0) {
			wheel.setMaxValue(0);
			wheel.setDisplayedValues(new String[] { "" });
		} else {
			wheel.setMaxValue(data.length - 1);
			wheel.setDisplayedValues(data);
		}
		wheel.setValue(0);
		// Set after the range, because changing min or max lets NumberPicker turn wrapping back
		// on.
		wheel.setWrapSelectorWheel(false);
	}

	/**
	 * 单滚轮数据
	 */
	public void setWheelData(String[] data) {
		leftData = data == null ? new String[0] : data;
		rightData = null;
		fill(leftWheel, leftData);
		rightWheel.setVisibility(View.GONE);
	}

	/**
	 * 双滚轮数据
	 */
	public void setWheelData(String[] left, String[] right) {
		leftData = left == null ? new String[0] : left;
		fill(leftWheel, leftData);
		changeRightData(right);
		rightWheel.setVisibility(View.VISIBLE);
	}

	/**
	 * 只换右滚轮数据（左滚轮联动时），右滚轮回到第一项
	 */
	public void changeRightData(String[] right) {
		rightData = right == null ? new String[0] : right;
		fill(rightWheel, rightData);
	}

	/**
	 * 从第一项开始显示
	 */
	public void show() {
		leftWheel.setValue(0);
		rightWheel.setValue(0);
		open();
	}

	/**
	 * 显示并选中上次的左滚轮项
	 */
	public void show(String left) {
		select(leftWheel, leftData, left);
		open();
	}

	/**
	 * 显示并选中上次的左、右滚轮项
	 */
	public void show(String left, String right) {
		select(leftWheel, leftData, left);
		// In single-wheel mode the right value is ignored.
		if (rightData != null) {
			select(rightWheel, rightData, right);
		}
		open();
	}

	private static void select(NumberPicker wheel, String[] data, String value) {
		// A value not in the array, or null, leaves the wheel on the first row; null entries are
		// skipped.
		int index = 0;
		for (int i = 0; i < data.length; i++) {
			if (data[i] != null && data[i].equals(value)) {
				index = i;
				break;
			}
		}
		wheel.setValue(index);
	}

	private void open() {
		mask.ShowAtLocation(parent);
		// Showing again while open only moves the wheels and re-shows the mask.
		if (!isShowing()) {
			showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		}
	}

	public void setOnConfirmedListener(OnConfirmedListener listener) {
		this.onConfirmedListener = listener;
	}

	public void setOnLeftScrollListener(OnLeftScrollListener listener) {
		this.onLeftScrollListener = listener;
	}

	/**
	 * 点确定时回调：左、右滚轮的选中文字，单滚轮时右为 null
	 */
	public interface OnConfirmedListener {
		void onConfirmed(String left, String right);
	}

	/**
	 * 左滚轮停在新的一项时回调其下标
	 */
	public interface OnLeftScrollListener {
		void onScrollingFinished(int position);
	}
}
