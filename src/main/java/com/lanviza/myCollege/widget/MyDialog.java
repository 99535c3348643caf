/*
 * Shows four kinds of prompt dialog from one process-wide helper: an upgrade prompt, a network
 * prompt, a general two-button prompt and a vertical two-button prompt, each held in its own
 * public field. Each public show method follows the same order. It skips a null context, cancels
 * the dialog of that kind if it is showing, and builds a fresh untitled, full-screen, transparent
 * Dialog in the matching init method. The onCreate method then shows it, sets its layout and binds
 * texts and click handlers. Clicks report a label to the DialogButtonListener, and most handlers
 * also cancel the dialog.
 */
package com.lanviza.myCollege.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.dialog.DialogButtonListener;
import com.lanviza.myCollege.util.CommonUtils;

/**
 * @Description 提示对话框
 */
public class MyDialog {

	public static MyDialog mInstance = null;
	public Dialog generalDialog = null;
	public Dialog upgradeDialog = null;
	public Dialog checkNetDialog = null;
	public Dialog verticalDialog = null;

	/**
	 * Creates the single shared instance on the first call; the null check is repeated inside the
	 * lock so two threads racing past the first check still build only one.
	 */
	public static MyDialog onCreate() {
		if (null == mInstance) {
			synchronized (MyDialog.class) {
				if (null == mInstance) {
					mInstance = new MyDialog();
				}
			}
		}
		return mInstance;
	}

	private void initUpgradeDialog(Context context) {
		// Each call builds a new Dialog bound to the given context and replaces the previous
		// reference; the show method has already cancelled the old one if it was showing. Unlike
		// the other kinds, this dialog cannot be closed with the back key.
		upgradeDialog = null;
		upgradeDialog = new Dialog(context);
		upgradeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		upgradeDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		upgradeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		upgradeDialog.setCancelable(false);
		upgradeDialog.setCanceledOnTouchOutside(false);
	}

	private void initNetDialog(Context context) {
		checkNetDialog = null;
		checkNetDialog = new Dialog(context);
		checkNetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		checkNetDialog.getWindow()
				.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
		checkNetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		checkNetDialog.setCancelable(true);
		checkNetDialog.setCanceledOnTouchOutside(false);
	}

	private void initGeneralDialog(Context context) {
		generalDialog = null;
		generalDialog = new Dialog(context);
		generalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		generalDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		generalDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		generalDialog.setCancelable(true);
		generalDialog.setCanceledOnTouchOutside(false);
	}

	private void initVerticalDialog(Context context) {
		verticalDialog = null;
		verticalDialog = new Dialog(context);
		verticalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		verticalDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		verticalDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		verticalDialog.setCancelable(true);
		verticalDialog.setCanceledOnTouchOutside(false);
	}

	private void onCreateUpgradeDialog(final Context context, String content, String force,
			final DialogButtonListener listener) {
		if (context != null) {
			// The layout is set on the window after show(), and every findViewById below reads
			// from that layout, so these ids must exist in dialog_upgrade.
			upgradeDialog.show();
			Window window = upgradeDialog.getWindow();
			window.setContentView(R.layout.dialog_upgrade);
			final TextView leftBtn = (TextView) window.findViewById(R.id.dialog_title);
			leftBtn.getPaint().setFakeBoldText(true);
			final Button cancelBtn = (Button) window.findViewById(R.id.dialog_cancel);
			final Button comfirmBtn = (Button) window.findViewById(R.id.comfirm);
			TextView contact = (TextView) window.findViewById(R.id.tip);
			contact.setText(content);
			// force must not be null, since equals is called on it. The value "F" swaps both
			// button texts for string resources, and any other value keeps the layout's texts.
			if (force.equals("F")) {
				comfirmBtn.setText(context.getString(R.string.upgrade_forced_btn));
				cancelBtn.setText(context.getString(R.string.upgrade_desc_personaldata_mycollegeactivity));
			}
			cancelBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Button btn = (Button) view;
					// The label is read from the button at click time, so the listener gets
					// whichever text is shown: the layout's, or the one set for "F".
					String label = btn.getText().toString();
					if (listener != null) {
						listener.onBtnClick(label);
					}
					cancelUpgradeDialog();
				}
			});
			comfirmBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Button btn = (Button) view;
					String label = btn.getText().toString();
					if (listener != null) {
						listener.onBtnClick(label);
					}
					cancelUpgradeDialog();
				}
			});
		}
	}

	private void onCreateNetDialog(Context context, String content, final String leftBtnStr,
			final String rightBtnStr, final DialogButtonListener listener) {
		if (context != null) {
			checkNetDialog.show();
			Window window = checkNetDialog.getWindow();
			// Reuses the general layout. The two labels are set as given, so a null label shows as
			// empty text.
			window.setContentView(R.layout.dialog_general);
			Button leftBtn = (Button) window.findViewById(R.id.dialog_cancel);
			Button rightBtn = (Button) window.findViewById(R.id.comfirm);
			TextView tv = (TextView) window.findViewById(R.id.tip);
			leftBtn.setText(leftBtnStr);
			rightBtn.setText(rightBtnStr);
			tv.setText(content);
			leftBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (listener != null) {
						// Reports the argument string rather than the button text, then closes the
						// dialog.
						listener.onBtnClick(leftBtnStr);
					}
					cancelNetDialog();
				}
			});
			rightBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (listener != null) {
						listener.onBtnClick(rightBtnStr);
					}
				}
			});
		}
	}

	private void onCreateGeneralDialog(Context context, String content, final String button1,
			final String button2, final DialogButtonListener listener) {
		if (context != null) {
			generalDialog.show();
			Window window = generalDialog.getWindow();
			window.setContentView(R.layout.dialog_general);
			final Button cancelBtn = (Button) window.findViewById(R.id.dialog_cancel);
			final Button comfirmBtn = (Button) window.findViewById(R.id.comfirm);
			TextView contact = (TextView) window.findViewById(R.id.tip);
			View lineView = window.findViewById(R.id.line);
			View line2View = window.findViewById(R.id.line2);
			// CommonUtils.isBlank decides for each button. A blank label hides the matching
			// divider view and leaves the button with its layout text; any other label replaces
			// that text.
			if (CommonUtils.isBlank(button1)) {
				lineView.setVisibility(View.GONE);
			} else {
				cancelBtn.setText(button1);
			}
			if (CommonUtils.isBlank(button2)) {
				line2View.setVisibility(View.GONE);
			} else {
				comfirmBtn.setText(button2);
			}
			contact.setText(content);
			cancelBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (listener != null) {
						// The listener receives button1 exactly as passed, even when it was blank
						// and the button shows its layout text.
						listener.onBtnClick(button1);
					}
					cancelGeneralDialog();
				}
			});
			comfirmBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (listener != null) {
						listener.onBtnClick(button2);
					}
					cancelGeneralDialog();
				}
			});
		}
	}

	private void onCreateVerticalDialog(Context context, String content, final String button1,
			final String button2, final DialogButtonListener listener) {
		if (context != null) {
			verticalDialog.show();
			Window window = verticalDialog.getWindow();
			window.setContentView(R.layout.dialog_vertical);
			TextView tv = (TextView) window.findViewById(R.id.vertical_title);
			Button btn1 = (Button) window.findViewById(R.id.button1);
			Button btn2 = (Button) window.findViewById(R.id.button2);
			tv.setText(content);
			tv.getPaint().setFakeBoldText(true);
			btn1.setText(button1);
			btn2.setText(button2);
			// One handler serves both buttons and tells them apart by view id.
			android.view.View.OnClickListener l = new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					switch (view.getId()) {
					case R.id.button1:
						// Cancelling before the callback matters: cancelVerticalDialog acts on
						// whatever verticalDialog holds, so if the listener opens a new vertical
						// dialog, this order leaves that new one showing.
						cancelVerticalDialog();
						if (listener != null) {
							listener.onBtnClick(button1);
						}
						break;
					case R.id.button2:
						cancelVerticalDialog();
						if (listener != null) {
							listener.onBtnClick(button2);
						}
						break;
					}
				}
			};
			btn1.setOnClickListener(l);
			btn2.setOnClickListener(l);
		}
	}

	/**
	 * 取消
	 */
	public void cancelNetDialog() {
		// The null and isShowing checks make this do nothing before the first showNetDialog or
		// when the dialog is already gone; the same holds for the other cancel methods.
		if (checkNetDialog != null && checkNetDialog.isShowing()) {
			checkNetDialog.cancel();
		}
	}

	public void cancelUpgradeDialog() {
		if (upgradeDialog != null && upgradeDialog.isShowing()) {
			upgradeDialog.cancel();
		}
	}

	public void cancelGeneralDialog() {
		if (generalDialog != null && generalDialog.isShowing()) {
			generalDialog.cancel();
		}
	}

	public void cancelVerticalDialog() {
		if (verticalDialog != null && verticalDialog.isShowing()) {
			verticalDialog.cancel();
		}
	}

	public void showNetDialog(Context context, String message, String button1, String button2,
			DialogButtonListener listener) {
		if (context != null) {
			cancelNetDialog();
			initNetDialog(context);
			onCreateNetDialog(context, message, button1, button2, listener);
		}
	}

	/**
	 * Same as the five-argument form with no listener, so either button only closes the dialog.
	 */
	public void showDialog(Context context, String message, String button1, String button2) {
		if (context != null) {
			cancelGeneralDialog();
			initGeneralDialog(context);
			onCreateGeneralDialog(context, message, button1, button2, null);
		}
	}

	public void showDialog(Context context, String message, String button1, String button2,
			DialogButtonListener listener) {
		if (context != null) {
			cancelGeneralDialog();
			initGeneralDialog(context);
			onCreateGeneralDialog(context, message, button1, button2, listener);
		}
	}

	public void showVerticalDialog(Context context, String message, String button1, String button2,
			DialogButtonListener listener) {
		if (context != null) {
			cancelVerticalDialog();
			initVerticalDialog(context);
			onCreateVerticalDialog(context, message, button1, button2, listener);
		}
	}

	/**
	 * Cancelling first means an upgrade dialog already showing is closed before initUpgradeDialog
	 * replaces the field.
	 */
	public void showUpgradeDialog(Context context, String content, String force,
			DialogButtonListener listener) {
		if (context != null) {
			cancelUpgradeDialog();
			initUpgradeDialog(context);
			onCreateUpgradeDialog(context, content, force, listener);
		}
	}

}
