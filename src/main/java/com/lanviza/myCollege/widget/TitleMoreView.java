/*
 * Drop-down "more" menu with share, favorite, forward and report actions, passed on to an
 * OnMoreItemClickListener. showMoreMenu drops the mask and then the menu below the anchor, offset
 * by yoff. It also picks the buttons to reveal from a powers string. A tap on a revealed button
 * calls the listener, then closes the menu, and the dismiss listener closes the mask.
 */
package com.lanviza.myCollege.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.util.DensityUtil;

/** 
 * @Description: 更多菜单
 *    
 */
public class TitleMoreView extends PopupWindow {

	private boolean isFavorited = false;

	/** 分享，收藏，转发，举报按钮 */
	private View shareBtn;
	private View favorBtn;
	private View reportBtn;
	private View forwdBtn;
	private View menuView;

	/** 菜单弹出的y偏移量 */
	private int yoff = 20;

	/** 上下文环境 */
	private Context mContext;

	/** 弹出层的屏蔽背景*/
	PopupMaskView mask;

	/** 更多菜单点击事件 */
	OnMoreItemClickListener menuListener;
	
	public TitleMoreView(Context context) {
		super(context);
		this.mContext = context;
		// Overwrites the initial 20, so the offset used is always 10dp converted to pixels.
		yoff = DensityUtil.dpToPx(mContext, 10.0F);
		mask = new PopupMaskView(context,this);
		menuView = View.inflate(context, R.layout.widget_title_more, null);
		shareBtn = menuView.findViewById(R.id.pop_more_share_layout);
		favorBtn = menuView.findViewById(R.id.pop_more_favorite_layout);
		forwdBtn = menuView.findViewById(R.id.pop_more_forward_layout);
		reportBtn = menuView.findViewById(R.id.pop_more_report_layout);
		menuView.setFocusableInTouchMode(true);
		// A touch that reaches the root and is not taken by a button closes the menu and is
		// consumed.
		menuView.setOnTouchListener(mOnTouchListener);
		/* 设置弹出窗体的View */
		this.setContentView(menuView);
		/* 设置弹出窗体的宽 */
		this.setWidth(LayoutParams.WRAP_CONTENT);
		/* 设置弹出窗体的高 */
		this.setHeight(LayoutParams.WRAP_CONTENT);
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setFocusable(true);
		this.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				mask.dismiss();
			}
		});
		this.update();
	}

	public boolean isFavorited() {
		return isFavorited;
	}

	/**
	 * May be left null. Each click checks for null before calling it.
	 */
	public void setMoreItemListener(OnMoreItemClickListener menuListener) {
		this.menuListener = menuListener;
	}

	/**屏蔽点击事件*/
	private final View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (isShowing()) {
				dismiss();
			}
			return true;
		}
	};
	
	/**更多按钮点击事件*/
	private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// dismiss() runs after every click, including ids not matched here.
			switch (v.getId()) {
			case R.id.pop_more_share_layout: /**分享 */
				if (menuListener != null) {
					menuListener.onShare();
				}
				break;
			case R.id.pop_more_favorite_layout: /** 收藏 */
				if (menuListener != null) {
					menuListener.onFavorite();
				}
				break;
			case R.id.pop_more_forward_layout: /**转发*/
				if(menuListener != null){
					menuListener.onForward();
				}
				break;
			case R.id.pop_more_report_layout: /*举报*/
				if(menuListener != null){
					menuListener.onReport();
				}
				break;
			}
			dismiss();
		}
	};

	public void showMoreMenu(String powers,View parent){
		// The mask uses the same anchor and offset as the menu and is shown before it.
		mask.showAsDropDown(parent, 0, yoff);
		// Each letter present reveals one button and attaches its click handler: E forward, S
		// share, F favorite, R report. For example, "SR" reveals share and report. Buttons are
		// only set visible here, never hidden, so one revealed by an earlier call stays visible.
		if(powers != null){
			if(powers.contains("E")){
				forwdBtn.setVisibility(View.VISIBLE);
				forwdBtn.setOnClickListener(mOnClickListener);
			}
			if(powers.contains("S")){
				shareBtn.setVisibility(View.VISIBLE);
				shareBtn.setOnClickListener(mOnClickListener);
			}
			if(powers.contains("F")){
				favorBtn.setOnClickListener(mOnClickListener);
				favorBtn.setVisibility(View.VISIBLE);
			}
			if(powers.contains("R")){
				reportBtn.setOnClickListener(mOnClickListener);
				reportBtn.setVisibility(View.VISIBLE);
			}
		} else {
			shareBtn.setVisibility(View.VISIBLE);
			favorBtn.setVisibility(View.VISIBLE);
			shareBtn.setOnClickListener(mOnClickListener);
			favorBtn.setOnClickListener(mOnClickListener);
		}
		
		// Skipped while the menu is already up, so a second call only updates the buttons.
		if(this != null && !this.isShowing()){
			this
			.showAsDropDown(parent, 0, yoff);
		}
	}

	/** 
	 * @Description: 更多菜单监听 
	 *    
	 */
	public interface OnMoreItemClickListener {

		/**
		 * Each callback runs from the click handler just before the menu is dismissed.
		 */
		public void onShare();
		
		public void onFavorite();
		
		public void onForward();
		
		public void onReport();
	}
}
