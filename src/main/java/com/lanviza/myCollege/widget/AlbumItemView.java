/*
 * Bottom popup menu for an album photo, shown together with a PopupMaskView and closed together
 * with it. show() shows the mask, then the menu at the parent's bottom if it is not already
 * showing. Every button first dismisses the popup, and the dismiss listener then closes the mask.
 * After that the matching OnAlbumItemListener method runs, if a listener is set.
 */
package com.lanviza.myCollege.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.listener.OnAlbumItemListener;

/**
 * @Description 相册照片的底部菜单：查看大图、设为头像、删除照片、取消。与遮罩一同显示和关闭
 */
public class AlbumItemView extends PopupWindow {

	private View parent;
	private PopupMaskView mask;
	private OnAlbumItemListener mListener;

	public AlbumItemView(Context context, View parent) {
		super(context);
		this.parent = parent;
		// The mask gets this popup, and the dismiss listener below closes it whenever this popup
		// closes.
		mask = new PopupMaskView(context, this);
		View mView = View.inflate(context, R.layout.widget_album_item, null);
		mView.findViewById(R.id.album_item_preview).setOnClickListener(mOnClickListener);
		mView.findViewById(R.id.album_item_set_icon).setOnClickListener(mOnClickListener);
		mView.findViewById(R.id.album_item_delete).setOnClickListener(mOnClickListener);
		mView.findViewById(R.id.album_item_cancel).setOnClickListener(mOnClickListener);
		setContentView(mView);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		// An empty background drawable, with focusable set, lets a touch outside or the back key
		// dismiss the popup.
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setAnimationStyle(R.style.bottom_view_anim_style);
		// Every dismissal path, whether a button, an outside touch or the back key, also closes
		// the mask.
		setOnDismissListener(new OnDismissListener() {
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
			// 先关菜单再回调，取消只关闭
			dismiss();
			if (mListener == null) {
				return;
			}
			// Cancel has no case and reaches default, so it only closes.
			switch (v.getId()) {
			case R.id.album_item_preview:
				mListener.onPreviewPhoto();
				break;
			case R.id.album_item_set_icon:
				mListener.onSetAsIcon();
				break;
			case R.id.album_item_delete:
				mListener.onDeletePhoto();
				break;
			default:
				break;
			}
		}
	};

	public void setOnAlbumItemListener(OnAlbumItemListener listener) {
		mListener = listener;
	}

	public void show() {
		// The mask is shown on every call, while the menu is shown only when it is not already
		// showing.
		mask.ShowAtLocation(parent);
		if (!isShowing()) {
			showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		}
	}
}
