/*
 * Opens the profile of a liker tapped in the header's praise grid. The tapped position is resolved
 * through the binder's praiseAdapter, so the grid and adapter must stay in step. The liker's code
 * is loaded by UserInfoLoader with the viewer's code when logged in, or null otherwise.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.view.View;
import android.widget.AdapterView;

import com.lanviza.myCollege.bean.iTalk.praise.PraiseInfo;
import com.lanviza.myCollege.util.UserInfoLoader;

/**
 * 点赞item点击事件监听器
 *
 */
final class PraiseItemClickListener
implements AdapterView.OnItemClickListener
{
	final ITalkDetailViewBinder owner;

	PraiseItemClickListener(ITalkDetailViewBinder owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id)
	{
		// A null adapter, or a null item at that position, makes the tap do nothing.
		if (this.owner.praiseAdapter != null)
		{
			PraiseInfo item = this.owner.praiseAdapter.getPraiseInfo(position);
			if (item != null)
			{
				Integer userCode = item.getUserCode();
				// Login is judged here by userInfo being non-null.
				if (null != this.owner.activity.userInfo)
				{
					//登录之后点击
					UserInfoLoader.getInstance().loadUserInfoWithCurrCode(
							this.owner.activity.context,
							this.owner.activity.userInfo.getUserCode(),
							userCode);
					
				}
				else
				{
				    //未登录点击
					UserInfoLoader.getInstance().loadUserInfoWithCurrCode(
							this.owner.activity.context,
							null,
							userCode);
				}
			}
		}
	}
}
