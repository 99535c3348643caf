/*
 * Feeds a list of user search results to a list view, one row per user showing avatar, nickname
 * with a gender icon and school name. A null or empty list counts as zero rows, setUserList
 * replaces the list reference, and getView reuses a recycled row when given one and inflates
 * item_for_search_user otherwise.
 */
package com.lanviza.myCollege.adapter.iTalk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.manager.PictureLoader;
import com.lanviza.myCollege.widget.RoundImageView;

import java.util.List;

/**
 * <p>
 * 搜索好友结果列表适配器类
 * </p>
 *
 */
public class SearchAdvancedAdapter extends BaseAdapter {
	private Context context;
	private List<UserInfo> users;

	/**
	 * 构造方法，初始化成员变量
	 * 
	 * @param context 上下文对象
	 * @param users 好友列表数据
	 */
	public SearchAdvancedAdapter(Context context, List<UserInfo> users) {
		this.context = context;
		this.users = users;
	}

	/**
	 * 
	 * @param position 获取数据的位置
	 * @return 用户信息对象
	 */
	public final UserInfo getUserInfo(int position) {
		// Returns null only for a null or empty list; any other position is passed to List.get as
		// given.
		if (users != null && users.size() > 0) {
			return users.get(position);
		}
		return null;
	}

	/**
	 * 设置好友列表数据
	 * 
	 * @param users 好友列表数据
	 */
	public final void setUserList(List<UserInfo> users) {
		this.users = users;
	}

	/**
	 * 获得条目总数
	 * 
	 * @return 条目总数
	 */
	@Override
	public int getCount() {
		if (users != null && users.size() > 0) {
			return users.size();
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
		return getUserInfo(position);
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
		// Inflating only when no recycled row is supplied keeps one view per visible row; a reused
		// row is rewritten below unless the user record is null.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_for_search_user, null);
		}
		RoundImageView avatar = (RoundImageView) convertView.findViewById(R.id.iv_item_searchadvanced_avatar);
		TextView viewNickName = (TextView) convertView.findViewById(R.id.tv_item_searchadvanced_nickName);
		TextView viewSchoolName = (TextView) convertView.findViewById(R.id.tv_item_searchadvanced_schoolName);
		UserInfo userInfo = getUserInfo(position);
		if (userInfo != null) {
			String avatarUrl = userInfo.getUserIcon();
			String nikeName = userInfo.getNickName();
			String schoolName = userInfo.getSchoName();
			String gender = userInfo.getGender();
			// Two trailing spaces separate the nickname from the gender icon drawn at its right
			// end.
			viewNickName.setText(nikeName + "  ");
			viewSchoolName.setText(schoolName);
			// Only the exact value "M" shows the male icon; any other value, null included, shows
			// the female icon.
			if ("M".equals(gender)) {
				viewNickName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_pic_male, 0);
			} else {
				viewNickName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_pic_female, 0);
			}
			PictureLoader.getInstance().displayImage(avatar, avatarUrl, 3);
		}
		return convertView;
	}
}
