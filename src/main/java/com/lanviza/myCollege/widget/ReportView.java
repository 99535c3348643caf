/*
 * Bottom report menu that lets the user pick a report type and send a report request. Callers
 * construct it with an anchor view, call setReportData, then show(). show() raises a PopupMaskView
 * and then the menu. Picking a radio option stores the type, opens a confirm dialog and closes the
 * menu, and the dismiss listener closes the mask with it. Confirming sends a ReportReqBean through
 * RequestManager, and the ResponseCallback shows a success or failure toast.
 */
package com.lanviza.myCollege.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.app.report.ReportReqBean;
import com.lanviza.myCollege.dialog.DialogButtonListener;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.dispatch.RequestManager;

/** 
 * @Description: 举报菜单 
 *    
 */
public class ReportView extends PopupWindow{

	/**
	 * The string value of the chosen type is sent as the report type. reportType starts at TYPE_1
	 * until a radio option is checked.
	 */
	private final String TYPE_1 = "1";
	private final String TYPE_2 = "2";
	private final String TYPE_3 = "3";
	private final String TYPE_4 = "4";
	
	Context context = null;
	PopupMaskView mask;
	String reportType = TYPE_1;
	/**
	 * Both stay null until setReportData is called. reportData sends whatever values are held at
	 * that moment.
	 */
	private Integer userCode = null;
	private Integer msgId = null;
	
	private View parent = null;
	
	private View mView = null;
	
	private RadioGroup rGroup = null;
	private TextView cancel = null;
	public ReportView(Context context,final View parent) {
		super(context);
		this.context = context;
		this.parent = parent;
		// The mask receives this menu, so touching the mask closes the menu and then the mask.
		mask = new PopupMaskView(context,this);
		mView = View.inflate(context, R.layout.general_report_menu, null);
		rGroup = (RadioGroup)mView.findViewById(R.id.pop_report_rg);
		cancel = (TextView)mView.findViewById(R.id.pop_report_cancel_tv);
		rGroup.setOnCheckedChangeListener(mOnCheckedChange);
		// Lets the root view take key events. Together with setFocusable(true), this allows the
		// menu key to reach the listener below.
		mView.setFocusableInTouchMode(true);
		mView.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean res = false;
				// The menu key closes an open menu and consumes the event. All other keys return
				// false and pass on.
				if (keyCode == KeyEvent.KEYCODE_MENU && isShowing()) {
					dismiss();
					res = true;
				}
				return res;
			}
		});
		cancel.setOnClickListener(mOnClickListener);
		// Every way the menu closes leads here, so the mask is closed too: cancel, selection, menu
		// key or a mask touch.
		this.setOnDismissListener(mOnDismissListener);
		setContentView(mView);

		setWidth(LayoutParams.FILL_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new BitmapDrawable());
		 
		setFocusable(true);
		setAnimationStyle(R.style.bottom_view_anim_style);
		update();
	}
	
	private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.pop_report_cancel_tv:
				dismiss();
				break;
			}
		}
	};
	
	private final RadioGroup.OnCheckedChangeListener mOnCheckedChange = new RadioGroup.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// An unknown id keeps the previous reportType. The confirm dialog and the dismissal
			// still run afterward.
			switch (checkedId) {
			case R.id.pop_report_rb_1:
				reportType = TYPE_1;
				break;
			case R.id.pop_report_rb_2:
				reportType = TYPE_2;
				break;
			case R.id.pop_report_rb_3:
				reportType = TYPE_3;
				break;
			case R.id.pop_report_rb4:
				reportType = TYPE_4;
				break;

			default:
				break;
			}
			
			/**弹出举报确认框 */
			reportConfirm();
			/**取消弹出框 */
			dismiss();
		}
	};
	
	private final OnDismissListener mOnDismissListener = new OnDismissListener() {
		@Override
		public void onDismiss() {
			mask.dismiss();
		}
	};
	
	/**
	 * The pressed button is recognised by comparing its text. Only the left (define) button sends
	 * the report, and the right one just closes the dialog.
	 */
	final void reportConfirm(){
		Resources res = context.getResources();
		final String btnLeft = res.getString(R.string.dBtn_define);
		final String btnRight = res.getString(R.string.dBtn_cancel);
		DialogButtonListener callback = new DialogButtonListener() {
			@Override
			public void onBtnClick(String btn) {
				if (btn.equals(btnLeft)) {
					dismiss();
					reportData();
				}
			}
		};
		MyDialog.onCreate().showDialog(context, "您确认要举报此信息吗？", btnLeft, btnRight,callback);	
	}
	
	/**
	 * Builds the request from the stored msgId, userCode and reportType. The result is delivered
	 * to callback.
	 */
	final void reportData(){
		ReportReqBean appReq = new ReportReqBean();
		appReq.setCode(58);
		appReq.setUserCode(userCode); /**被举报人code */
		appReq.setMsgId(msgId); /**被举报信息id */
		appReq.setReportType(reportType); /**举报类型 */
		RequestManager.getInstance().sendRequest(appReq, callback);
	}
	
	/**设置被举报的信息和用户*/
	public void setReportData(Integer msgId, Integer userCode){
		this.msgId = msgId;
		this.userCode = userCode;
	}
	
	private final ResponseCallback callback = new ResponseCallback() {
		
		@Override
		public void onCallBack(ResponseBean res) {
			// A null response and any code other than 200 both show the failure toast. Only 200
			// counts as success.
			if (res == null) {
				MyToast.makeText(context, "举报失败", Toast.LENGTH_SHORT);
			} else if (res.getResCode().intValue() == 200) {
				MyToast.makeText(context, "举报成功", Toast.LENGTH_SHORT);
			} else {
				MyToast.makeText(context, "举报失败", Toast.LENGTH_SHORT);
			}
		}
	};
	
	/**
	 * The mask is shown first so the menu, shown after it, lies above the mask. Both are anchored
	 * at the bottom of parent's window.
	 */
	public void show(){
		mask.ShowAtLocation(parent);
		if(this != null && !this.isShowing()){
			this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		}
	}
	
}
