/*
 * Bottom popup offering three gender choices plus cancel, shown together with a mask view over the
 * parent. The click listener forwards the chosen option to an optional listener and then dismisses
 * the popup. The dismiss listener dismisses the mask, so closing the popup by click, menu key or
 * outside touch also removes the mask that show() displayed.
 */
package com.lanviza.myCollege.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanviza.myCollege.R;

public class GenderChooseView extends PopupWindow {

	private View parent = null;
	private View mView = null;
	private TextView allBtn = null, boyBtn = null, girlBtn = null,cancelBtn = null ;
	PopupMaskView mask;
	
	public GenderChooseView(Context context, View mparent) {
		super(context);
		parent = mparent;
		mask = new PopupMaskView(context, this);
		mView = View.inflate(context, R.layout.widget_gender_choose, null);
		allBtn = (TextView) mView.findViewById(R.id.all);
		boyBtn = (TextView) mView.findViewById(R.id.boy);
		girlBtn = (TextView) mView.findViewById(R.id.girl);
		cancelBtn = (TextView) mView.findViewById(R.id.cancel);
		allBtn.setOnClickListener(mOnClickListener);
		boyBtn.setOnClickListener(mOnClickListener);
		girlBtn.setOnClickListener(mOnClickListener);
		cancelBtn.setOnClickListener(mOnClickListener);
		
      //点击手机menu按键时让弹出对话框消失
        mView.setFocusableInTouchMode(true);  
        // Focus in touch mode lets the content view receive key events. The menu key closes a
        // showing popup and consumes the key; other keys pass through.
        mView.setOnKeyListener(new OnKeyListener() {  
            @Override  
            public boolean onKey(View v, int keyCode, KeyEvent event) { 
            	boolean ret = false;
                if (keyCode == KeyEvent.KEYCODE_MENU) {
                	if (isShowing()){
						dismiss();
						ret = true;
					} 
                }  
                return ret;  
            }  
        }); 
        
    	setContentView(mView);

        setWidth(LayoutParams.FILL_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);

        setBackgroundDrawable(new BitmapDrawable()); 
        setFocusable(true); 
        setAnimationStyle(R.style.bottom_view_anim_style);
        
        setOnDismissListener(new OnDismissListener(){
			@Override
			public void onDismiss() {
				mask.dismiss();
			}
        });
        update();
	}

	private final OnClickListener mOnClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.all:
				if (mListener != null){
					mListener.all();
				}
				break;
			case R.id.boy:
				if (mListener != null){
					mListener.boy();
				}
				break;
			case R.id.girl:
				if (mListener != null){
					mListener.girl();
				}
				break;
			}
			// Runs after every click, cancel and unmatched ids included, and through the dismiss
			// listener also removes the mask.
			dismiss();
		}
	};

	public interface OnGenderChooseListener {
		public void boy();

		public void girl();
		
		public void all();
	}

	OnGenderChooseListener mListener;

	public void setOnGenderChooseListener(OnGenderChooseListener listener) {
		mListener = listener;
	}

	public void show() {
		// The mask is shown before the isShowing check, so it is shown even when the popup is
		// already open.
		mask.ShowAtLocation(parent);
		if (null != this && !isShowing()) {
			showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		}
	}
}
