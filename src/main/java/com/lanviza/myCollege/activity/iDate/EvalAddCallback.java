/*
 * Handles the reply to posting a comment. On code 200 it resets the input, updates the comment
 * counts from the reply and reloads the first page; otherwise it only shows a toast.
 */
package com.lanviza.myCollege.activity.iDate;

import android.widget.Toast;
import android.app.Activity;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iDate.eval.IDateEvalAddResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.widget.MyProgress;
import com.lanviza.myCollege.widget.MyToast;

/**
 * 发表评论（67）的回调：成功后清空输入、更新评论数并重新加载评论
 */
final class EvalAddCallback implements ResponseCallback {
	final IDateDetailActivity activity;

	EvalAddCallback(IDateDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCallBack(ResponseBean response) {
		MyProgress.onCreate().hide();
		if (response != null && response.getResCode().intValue() == 200) {
			MyToast.makeText(activity.context, "评论成功", Toast.LENGTH_SHORT);
			activity.faceInput.clearText();
			// Clearing the reply target and hint makes the next comment a plain one rather than a
			// reply.
			activity.replyTarget = null;
			activity.faceInput.setHint(null);
			// A null count leaves the displayed counts as they were; the list still reloads below.
			Integer evalNum = ((IDateEvalAddResBean) response).getEvalNum();
			if (evalNum != null) {
				activity.dateInfo.setEvalNum(evalNum);
				activity.viewHolder.evalCountText.setText(evalNum + "个评论");
				activity.viewHolder.allCommentsText.setText("全部" + evalNum + "条评论");
			}
			// 返回列表时刷新
			activity.resultCode = Activity.RESULT_OK;
			// "R" reloads from the first page, so the new comment appears in the list.
			activity.loadEvalList("R");
		} else {
			MyToast.makeText(activity.context, "评论失败，请稍后重试", Toast.LENGTH_SHORT);
		}
	}
}
