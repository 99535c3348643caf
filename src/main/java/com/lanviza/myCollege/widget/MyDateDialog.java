/*
 * Shows a date picker in a borderless, transparent, full-screen dialog and hands the chosen date
 * to an OnDateSetListener. The constructor inflates the layout, wires both buttons to onClick, and
 * starts the picker with this dialog as its change listener. Each date change then flows through
 * onDateChanged into updateTitle, which rewrites the title as a long localized date. The confirm
 * button reports the picker's current year, month and day, and either button then cancels the
 * dialog. The picker's date is saved to and restored from the instance-state Bundle under three
 * keys.
 */
package com.lanviza.myCollege.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.lanviza.myCollege.R;

import java.text.DateFormat;
import java.util.Calendar;

public class MyDateDialog extends Dialog implements View.OnClickListener, DatePicker.OnDateChangedListener {

	private static final String YEAR = "year";
	private static final String MONTH = "month";
	private static final String DAY = "day";
	private final TextView title;
	private final Button defineBtn;
	private final Button cancelBtn;
	private final DatePicker mDatePicker;
	private final OnDateSetListener mCallBack;
	private final DateFormat mTitleDateFormat;
	private final Calendar mCalendar;
	private int mInitialYear;
	private int mInitialMonth;
	private int mInitialDay;

	/**
	 * @param context
	 *            上下文
	 * @param callBack
	 *            监听
	 * @param year
	 *            年
	 * @param monthOfYear
	 *            月
	 * @param dayOfMonth
	 *            日
	 */
	public MyDateDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear,
			int dayOfMonth) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// A color of 0 is fully transparent, so only the inflated layout is drawn. With
		// setCanceledOnTouchOutside(false) below, the back key closes the dialog but a tap outside
		// does not.
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
		setCancelable(true);
		setCanceledOnTouchOutside(false);
		mCallBack = callBack;
		mInitialYear = year;
		mInitialMonth = monthOfYear;
		mInitialDay = dayOfMonth;
		mTitleDateFormat = DateFormat.getDateInstance(DateFormat.FULL);
		mCalendar = Calendar.getInstance();

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.dialog_date_picker, null);

		title = (TextView) view.findViewById(R.id.title);
		defineBtn = (Button) view.findViewById(R.id.define);
		cancelBtn = (Button) view.findViewById(R.id.cancel);
		mDatePicker = (DatePicker) view.findViewById(R.id.datePicker);
		defineBtn.setOnClickListener(this);
		cancelBtn.setOnClickListener(this);
		setContentView(view);
		// 设置初始化日期
		mDatePicker.init(mInitialYear, mInitialMonth, mInitialDay, this);
		// 设置初始化时间标题
		updateTitle(mInitialYear, mInitialMonth, mInitialDay);
	}

	// 更新标题时间
	private void updateTitle(int year, int month, int day) {
		// The month goes into Calendar.MONTH, which counts from 0, so callers must pass 0 for
		// January; e.g. month 11 with day 25 formats as December 25 of the given year.
		mCalendar.set(Calendar.YEAR, year);
		mCalendar.set(Calendar.MONTH, month);
		mCalendar.set(Calendar.DAY_OF_MONTH, day);
		if (title != null) {
			title.setText(mTitleDateFormat.format(mCalendar.getTime()));
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.define:
			if (mCallBack != null) {
				mDatePicker.clearFocus();
				mCallBack.onDateSet(mDatePicker, mDatePicker.getYear(),
						mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
			}
			break;
		}
		// Reached after any click, including the cancel button's, so both buttons close the
		// dialog; only the define button reports a date, and only when a callback was given.
		cancel();
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		updateTitle(year, monthOfYear, dayOfMonth);
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Values come back under the same keys onSaveInstanceState wrote. Re-running init
		// re-registers this dialog as the change listener, and the title is rewritten directly.
		int year = savedInstanceState.getInt(YEAR);
		int month = savedInstanceState.getInt(MONTH);
		int day = savedInstanceState.getInt(DAY);
		mDatePicker.init(year, month, day, this);
		updateTitle(year, month, day);
	}

	@Override
	public Bundle onSaveInstanceState() {
		Bundle savedInstanceState = super.onSaveInstanceState();
		savedInstanceState.putInt(YEAR, mDatePicker.getYear());
		savedInstanceState.putInt(MONTH, mDatePicker.getMonth());
		savedInstanceState.putInt(DAY, mDatePicker.getDayOfMonth());
		return savedInstanceState;
	}

	@Override
	public void show() {
		super.show();
		// Runs after super.show() so the title, a long full-style date, stays on one line and is
		// cut with an ellipsis at the end.
		if (title != null) {
			title.setSingleLine();
			title.setEllipsize(TextUtils.TruncateAt.END);
		}
	}

	public void updateDate(int year, int month, int day) {
		mInitialYear = year;
		mInitialMonth = month;
		mInitialDay = day;
		mDatePicker.updateDate(year, month, day);
	}

	public interface OnDateSetListener {

		/**
		 * @param view
		 *            The view associated with this listener.
		 * @param year
		 *            The year that was set.
		 */
		void onDateSet(DatePicker view, int year, int month, int day);

	}

}
