/*
 * Bottom popup that lets the user pick the camera or the gallery as an image source, with a check
 * on external storage first. If storage is not mounted, show() displays a message and nothing
 * else. Otherwise it shows a mask over the parent and then the popup. A click forwards the choice
 * to an optional listener and dismisses the popup, and the dismiss listener also removes the mask.
 */
package com.lanviza.myCollege.widget;

import android.widget.Toast;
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
import com.lanviza.myCollege.util.FileUtils;

public class ImgChooseView extends PopupWindow  {

	private View parent=null;
	private View mView = null;
	private TextView cameraBtn = null,galleryBtn = null,cancelBtn = null ;
	PopupMaskView mask;
	private Context mContext;
	public ImgChooseView(Context context,View mparent){
		super(context);
		parent=mparent;
		mContext = context;
		mask = new PopupMaskView(context, this);
		mView = View.inflate(context, R.layout.widget_img_choose, null);
    	cameraBtn = (TextView)mView.findViewById(R.id.camera);
    	galleryBtn = (TextView)mView.findViewById(R.id.gallery);
    	cancelBtn = (TextView)mView.findViewById(R.id.cancel);
    	cameraBtn.setOnClickListener(mOnClickListener);
    	galleryBtn.setOnClickListener(mOnClickListener);
    	cancelBtn.setOnClickListener(mOnClickListener);
		
    	
    	 //点击手机menu按键时让弹出对话框消失
        mView.setFocusableInTouchMode(true);  
        // The menu key closes a showing popup and consumes the key; other keys are not handled
        // here.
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
			case R.id.camera:
				if (mListener != null){
					mListener.onCamera();
				}
				break;
			case R.id.gallery:
				if (mListener != null){
					mListener.onGallery();
				}
				break;
			}
			// Every click dismisses, cancel included, and the dismiss listener then removes the
			// mask.
			dismiss();
		}
	};
	
	
	public interface OnChooseListener{
		public void onCamera();
		public void onGallery();
	}
	
	OnChooseListener mListener;
	public void setOnChooseListener(OnChooseListener listener){
		mListener = listener;
	}
	
	public void show(){
		// Storage is checked on each call; when it is unmounted neither the mask nor the popup is
		// shown.
		if (!FileUtils.isSdcardMounted()) {
			String errorReason = mContext.getResources().getString(R.string.tMsg_sdcard_not_mounted);
			MyToast.makeText(mContext, errorReason, Toast.LENGTH_SHORT);
		} else {
			mask.ShowAtLocation(parent);
			if (null != this && !isShowing()) 
			{
				showAtLocation(parent, Gravity.BOTTOM, 0, 0);
			}
		}
		
	}
}
