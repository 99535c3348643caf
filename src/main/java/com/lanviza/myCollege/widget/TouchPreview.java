/*
 * Shows one picture full-screen in a focusable popup, with a long-press prompt that copies the
 * picture into the camera folder. show() records the picture address, loads it into a
 * TouchImageView sized from stored screen size, then displays the popup. A single click listener
 * routes taps on the image, save and cancel buttons. The long-press listener toggles the prompt
 * through showSaveView/hideSaveView, which share the showSave flag with it. The mask swallows
 * touches to close the prompt.
 */
package com.lanviza.myCollege.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lanviza.myCollege.R;
import android.graphics.BitmapFactory;
import com.lanviza.myCollege.manager.PictureLoader;
import com.lanviza.myCollege.util.AppUtil;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.DateUtils;
import com.lanviza.myCollege.util.FileUtils;

public class TouchPreview extends PopupWindow{
	
	/**图片路径**/
	String imageUrl;
	/**是否显示提示图片保存**/
	boolean showSave = false;
	/**menuView**/
	private View menuView;
	/**TouchImageView**/
	private TouchImageView imageView;
    /**mask**/
	private View maskView;
	/**提示图片保存为相册中的照片**/
	private View saveView;
	/**去保存图片**/
	private TextView saveBtn;
	/**取消保存图片**/
	private TextView cancelBtn;
	/**显示保存提示时的动画**/
	private Animation in;
	/**隐藏保存提示时的动画**/
	private Animation out;
	Context mContext;
	/**
	 * 
	 * 
	 * 预览图片构造函数
	 *
	 * @param context
	 */
	public TouchPreview (Context context) {
		super(context);
		this.mContext=context;
		
		// Loaded once here and reused on every showing and hiding of the save prompt.
		in					= AnimationUtils.loadAnimation(context ,R.anim.anim_alpha_in);
	    out					= AnimationUtils.loadAnimation(context ,R.anim.anim_alpha_out);
		
		menuView			= View.inflate(context, R.layout.widget_touch_preview, null);
		imageView			= (TouchImageView) menuView.findViewById(R.id.topImage);
		maskView			= menuView.findViewById(R.id.maskView);
		saveView			= menuView.findViewById(R.id.saveView);
		saveBtn				= (TextView)menuView.findViewById(R.id.saveBtn);
		cancelBtn			= (TextView) menuView.findViewById(R.id.cancelBtn);
		
		
		menuView.setFocusableInTouchMode(true);
		saveBtn.setOnClickListener(mOnClickListener);
		cancelBtn.setOnClickListener(mOnClickListener);
		imageView.setOnClickListener(mOnClickListener);
		imageView.setOnLongClickListener(mOnLongClickListener);
		// Returning true consumes every touch on the mask, so tapping anywhere outside the prompt
		// closes it instead of reaching the picture beneath.
		maskView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				hideSaveView();
				return true;
			}
		});
		
		//设置弹出窗体的View
		this.setContentView(menuView);
		//设置弹出窗体的宽
		this.setWidth(LayoutParams.FILL_PARENT);
		//设置弹出窗体的高
		this.setHeight(LayoutParams.FILL_PARENT);
		//设置弹出窗体的背景
		this.setBackgroundDrawable(new BitmapDrawable());
		//刷新状态
		this.setFocusable(true);
		this.update();
	}
	/**解除图片保存提示**/
	final void hideSaveView(){
		showSave = false;
		saveView.startAnimation(out);
		saveView.setVisibility(View.GONE);
		maskView.setVisibility(View.GONE);
		
	}
	/**显示提示图片保存**/
	final void showSaveView(){
		showSave = true;
		saveView.startAnimation(in);
		saveView.setVisibility(View.VISIBLE);
		maskView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * popupWindow点击事件监听
	 */
	private final View.OnClickListener mOnClickListener = new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.cancelBtn:
				hideSaveView();
				break;
			case R.id.topImage:
				// Resetting the prompt before dismissing means that when the popup is shown again,
				// showSave is false and the prompt is hidden.
				hideSaveView();
				if(isShowing())
					TouchPreview.this.dismiss();
				break;
			case R.id.saveBtn:
				hideSaveView();
				// Copies the file the loader has cached for imageUrl, not imageUrl itself; if
				// imageUrl is blank or no cached path comes back, nothing is written and no toast
				// appears.
				if(!CommonUtils.isBlank(imageUrl)){
			    	String Path = PictureLoader.getInstance().getCachedPath(imageUrl);
			    	if(!CommonUtils.isBlank(Path)){
			    		// Named by the current time to the second, so two saves within the same
			    		// second produce the same target name.
			    		String picName = DateUtils.formatNow("yyyyMMdd_HHmmss")+".jpg";
			    		String dirPath = AppUtil.getCameraDirPath();
			    		FileUtils.createDir(dirPath);
			    		// The name is appended directly, so the directory path must already end
			    		// with a separator.
			    		FileUtils.copyFile(Path, dirPath+picName);
			    		MyToast.makeText(mContext, "\u5df2\u7ecf\u5c06\u56fe\u7247\u4fdd\u5b58\u5230\u76f8\u518c", Toast.LENGTH_SHORT);
			    	}
			    }
				break;
			}
		}
	};
	
	/**
	 * 长按图片保存设置
	 */
	private final View.OnLongClickListener mOnLongClickListener = new View.OnLongClickListener() {
		public boolean onLongClick(View v) {
			if(showSave)
				hideSaveView();
			else
				showSaveView();
			
			// Returning true marks the long press as handled, so it does not also fire the image's
			// click and dismiss the popup.
			return true;
		}
	};
    /**
     * 获取弹出层，根据图片路径显示图片
     * @param parent 父布局
     * @param imageUrl 图片Url或者本地路径
     * @param isLocalPath 是否是本地图片
     */
    public void show(View parent,String imageUrl,boolean isLocalPath) {
    	// Kept for the save button, which later looks up the cached copy by this same value.
    	this.imageUrl = imageUrl;

    	if(isLocalPath){//是本地图片路径
    		Bitmap bmp = BitmapFactory.decodeFile(imageUrl);
    		if(bmp!=null)
    			imageView.setImageBitmap(bmp);
    		else
    			imageView.setImageResource(R.drawable.image_bg);//加载失败显示默认图标
    	}else{//网络图片
    		if(imageUrl!=null){
    			// Uses a bitmap the loader returns at once when it has one; otherwise loadBitmap
    			// returned null and displayImage fills the view, passing 1 as its third argument.
    			Bitmap bmp = PictureLoader.getInstance().loadBitmap(mContext, imageUrl);
        		if(bmp!=null)
        			imageView.setImageBitmap(bmp);
        		else
        			PictureLoader.getInstance().displayImage(imageView, imageUrl, 1);
    		}else{
    			imageView.setImageResource(R.drawable.image_bg);//无图片地址时显示默认图标
    		}
    	}
    	SharedPreferences sPreferences = mContext.getSharedPreferences("app_preferences",Context.MODE_PRIVATE);
    	// Screen size comes from shared preferences and falls back to 720 by 1280 when absent; 80
    	// pixels are taken off the height, so the defaults give 720 by 1200.
    	int width = sPreferences.getInt("widthPixels", 720);
    	int height = sPreferences.getInt("heightPixels", 1280);
    	imageView.initImageView(width, height-80);
    	
    	// A repeat call while the popup is open only swaps the picture and does not show the popup
    	// a second time.
    	if (this != null && !this.isShowing()) {
			this.showAtLocation(parent, Gravity.CENTER, 0, 0);
		}
    }


}
