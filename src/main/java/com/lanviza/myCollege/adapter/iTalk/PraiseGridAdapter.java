/*
 * Supplies a grid of round avatar images, one per entry in a list of praise records. getCount and
 * getItem treat a null or empty list as zero entries, setPraiseList swaps the list reference, and
 * getView builds a new square image view on every call, loading the user's icon or a default
 * picture.
 */
package com.lanviza.myCollege.adapter.iTalk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.iTalk.praise.PraiseInfo;
import com.lanviza.myCollege.manager.PictureLoader;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.DensityUtil;
import com.lanviza.myCollege.widget.RoundImageView;

import java.util.List;

/**
 * <p>
 * 赞列表适配器
 * </p>
 *
 */
public class PraiseGridAdapter extends BaseAdapter {

	private Context context;
	private List<PraiseInfo> praises;

	/**
	 * 构造方法
	 * 
	 * @param context 上下文对象
	 * @param praises 赞列表
	 */
	public PraiseGridAdapter(Context context, List<PraiseInfo> praises) {
		this.praises = praises;
		this.context = context;
	}

	/**
	 * 
	 * @param position 获取数据的位置
	 * @return 赞信息对象
	 */
	public final PraiseInfo getPraiseInfo(int position) {
		// An empty or null list yields null, but a position past the end of a non-empty list goes
		// straight to List.get.
		if (!CommonUtils.isEmptyList(praises)) {
			return praises.get(position);
		}
		return null;
	}

	/**
	 * 设置赞列表数据
	 * 
	 * @param praises 赞列表
	 */
	public final void setPraiseList(List<PraiseInfo> praises) {
		// The list is not copied and no redraw is triggered here.
		this.praises = praises;
	}

	/**
	 * 获得条目总数
	 * 
	 * @return 条目总数
	 */
	@Override
	public int getCount() {
		if (!CommonUtils.isEmptyList(praises)) {
			return praises.size();
		} else {
			return 0;
		}
	}

	/**
	 * 获得指定位置的条目
	 * 
	 * @return 指定位置的条目
	 */
	@Override
	public Object getItem(int position) {
		return getPraiseInfo(position);
	}

	/**
	 * 获得指定位置的ID
	 * 
	 * @return 指定位置的ID
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 获得指定位置的视图
	 * 
	 * @return 指定位置的视图
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not reused, so each call creates a new view; the side length is the scale
		// factor read as a dp value and converted to pixels, with 1.33dp of padding on every side.
		float scaleFactor = CommonUtils.getScaleFactor(context);
		int padding = DensityUtil.dpToPx(context, 1.33f);
		int width = DensityUtil.dpToPx(context, scaleFactor);
		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(width, width);
		RoundImageView avatarView = new RoundImageView(context);
		avatarView.setLayoutParams(lp);
		avatarView.setScaleType(ImageView.ScaleType.FIT_XY);
		avatarView.setPadding(padding, padding, padding, padding);
		PraiseInfo praiseInfo = getPraiseInfo(position);
		if (praiseInfo != null) {
			String url = praiseInfo.getUserIcon();
			// A blank url falls back to the bundled default avatar drawable; a null record leaves
			// the view with no image.
			if (!CommonUtils.isBlank(url)) {
				PictureLoader.getInstance().displayImage(avatarView, url, 3);
			} else {
				avatarView.setImageResource(R.drawable.avatar_push_image_bg);
			}
		}
		return avatarView;
	}
}
