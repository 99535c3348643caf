/*
 * Handles taps on the post header's delete and praise buttons. The binder attaches it to the
 * delete view only for the author, and to the praise view on every bind. Delete asks the activity
 * for a confirmation dialog. Praise toggles the like through PraiseManager and refreshes the
 * header with updatePraise, or opens LoginActivity when the viewer is logged out.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.view.View;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.uLogin.LoginActivity;
import com.lanviza.myCollege.util.IntentUtils;
import com.lanviza.myCollege.util.PraiseManager;

/**
 * 主帖头部局部刷新，控件点击事件监听器
 *
 */
final class ITalkDetailClickListener
implements View.OnClickListener
{
	final ITalkDetailViewBinder owner;

	ITalkDetailClickListener(ITalkDetailViewBinder owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View clickView)
	{
		switch (clickView.getId())
		{
			// A delete tap while logged out does nothing.
			case R.id.detail_delete:
				// 删除主帖
				if (this.owner.activity.isLogin)
				{
				    owner.activity.showDeleteDialog(owner.activity.talkInfo);
				}
				break;
				
			case R.id.detail_praise_btn:// 点赞，取消点赞功能
    			if (this.owner.activity.isLogin())
    			{
    			    // Praise taps are ignored while evalAdapter is still null.
    			    if(this.owner.activity.evalAdapter!=null){
    			        //标记用于返回的resultCode需要刷新界面
                        this.owner.activity.resultCode=-1;
                        
                        // The current state comes from viewHolder.isPraised(). If already praised,
                        // the like is cancelled and the unliked state is shown; otherwise a like
                        // is sent and the liked state is shown. Both paths send the logged-in
                        // user's code.
                        boolean isPraised=this.owner.activity.viewHolder.isPraised();
                        if(isPraised){
                            //已点赞取消点赞
                            PraiseManager.getInstance().cancelPraise(this.owner.activity.talkInfo,this.owner.activity.userInfo.getUserCode());
                            //点赞更新
                            this.owner.activity.updatePraise(false);
                        }else{
                            //没点赞准备点赞
                            PraiseManager.getInstance().praise(this.owner.activity.talkInfo,this.owner.activity.userInfo.getUserCode());
                            //点赞更新
                            this.owner.activity.updatePraise(true);
                        }
                        
    			    }
    				
                    
    			}
    			else
    			{
    				//未登录
    			    IntentUtils.startActivity(owner.activity.context, LoginActivity.class);
    			}
				break;
		}
	}
}
