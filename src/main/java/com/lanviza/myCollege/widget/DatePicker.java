/*
 * Year, month and day NumberPickers from an inflated layout, kept as one date whose month is
 * 0-based for callers. Any wheel change first resets the day range for the chosen year and month,
 * then notifies the listener. setDate sets the wheels without notifying, because
 * NumberPicker.setValue does not fire change listeners; updateDate adds the notify. The
 * constructor starts at today with no listener.
 */
package com.lanviza.myCollege.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.lanviza.myCollege.R;

import java.util.Calendar;

/**
 * @Description 年、月、日三个滚轮的日期选择器。月份与 Calendar.MONTH 相同，0 表示一月
 */
public class DatePicker extends FrameLayout {

	/**
	 * The year wheel only covers 1900 to 2100, and setValue clamps years outside this range.
	 */
	private static final int MIN_YEAR = 1900;
	private static final int MAX_YEAR = 2100;

	private final NumberPicker yearPicker;
	private final NumberPicker monthPicker;
	private final NumberPicker dayPicker;
	private OnDateChangedListener mOnDateChangedListener;
	private final Calendar mCalendar = Calendar.getInstance();

	public DatePicker(Context context) {
		this(context, null);
	}

	public DatePicker(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DatePicker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(R.layout.date_picker, this, true);
		yearPicker = (NumberPicker) findViewById(R.id.date_picker_year);
		monthPicker = (NumberPicker) findViewById(R.id.date_picker_month);
		dayPicker = (NumberPicker) findViewById(R.id.date_picker_day);
		yearPicker.setMinValue(MIN_YEAR);
		yearPicker.setMaxValue(MAX_YEAR);
		// The wheel shows 1 to 12; setDate adds 1 and getMonth subtracts 1 to match
		// Calendar.MONTH.
		monthPicker.setMinValue(1);
		monthPicker.setMaxValue(12);
		dayPicker.setMinValue(1);
		NumberPicker.OnValueChangeListener changeListener = new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				// The range is updated before notifying, so a stale day is already clamped: on 31
				// March, turning the month to February of 2023 makes the maximum 28, and the day
				// becomes 28.
				updateDayRange();
				notifyDateChanged();
			}
		};
		yearPicker.setOnValueChangedListener(changeListener);
		monthPicker.setOnValueChangedListener(changeListener);
		dayPicker.setOnValueChangedListener(changeListener);
		// No listener is set yet, so starting at today is silent.
		setDate(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
	}

	/**
	 * 设置初始日期和日期变化监听
	 */
	public void init(int year, int monthOfYear, int dayOfMonth, OnDateChangedListener listener) {
		setDate(year, monthOfYear, dayOfMonth);
		// The listener is stored after setDate, so init itself does not call it.
		mOnDateChangedListener = listener;
	}

	/**
	 * 更新日期，并通知监听
	 */
	public void updateDate(int year, int month, int dayOfMonth) {
		setDate(year, month, dayOfMonth);
		notifyDateChanged();
	}

	private void setDate(int year, int month, int dayOfMonth) {
		yearPicker.setValue(year);
		monthPicker.setValue(month + 1);
		// The range is widened before the day is set, so setting the 31st after a 28-day month is
		// not clamped to 28.
		updateDayRange();
		dayPicker.setValue(dayOfMonth);
	}

	/** 日的上限随年月变化，如二月为28或29 */
	private void updateDayRange() {
		// Clearing first removes the current time fields, so only year, month and day 1 decide the
		// result.
		mCalendar.clear();
		// Day 1 keeps the lenient Calendar from rolling into the next month, as a 31st in a 30-day
		// month would.
		mCalendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
		// getActualMaximum gives 28 or 29 for February, depending on the year.
		dayPicker.setMaxValue(mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
	}

	private void notifyDateChanged() {
		if (mOnDateChangedListener != null) {
			mOnDateChangedListener.onDateChanged(this, getYear(), getMonth(), getDayOfMonth());
		}
	}

	public int getYear() {
		return yearPicker.getValue();
	}

	public int getMonth() {
		return monthPicker.getValue() - 1;
	}

	public int getDayOfMonth() {
		return dayPicker.getValue();
	}

	/**
	 * 日期变化监听，月份 0 表示一月
	 */
	public interface OnDateChangedListener {
		void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth);
	}
}
