/*
 * Shows one iTalk post, read from the intent extras under "bundle_serializable", as the
 * non-selectable header of a pull-to-refresh list whose rows are its comments, and handles
 * commenting, replying, praising, deleting and audio playback progress. Every listener and
 * callback field is built with a reference to this activity, so user actions and server replies
 * come back into its package-private methods. Those methods share talkInfo, evalList, replyTarget
 * and resultCode. Each load method reads talkInfo.getId(), so onCreate must set talkInfo before
 * any load runs. Comment lists go out through two request managers: the api one with the fixed
 * page callbacks, and the dispatch one with a new callback per request.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseDetailActivity;
import com.lanviza.myCollege.adapter.iTalk.DetailEvalAdapter;
import com.lanviza.myCollege.api.RequestManager;
import com.lanviza.myCollege.api.ResponseCallback;
import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.bean.iTalk.eval.EvalInfo;
import com.lanviza.myCollege.bean.iTalk.eval.ITalkEvalAddReqBean;
import com.lanviza.myCollege.bean.iTalk.eval.ITalkEvalListReqBean;
import com.lanviza.myCollege.bean.iTalk.praise.PraiseInfo;
import com.lanviza.myCollege.dialog.AudioCallback;
import com.lanviza.myCollege.listener.EvalActionListener;
import com.lanviza.myCollege.listener.FaceHideListener;
import com.lanviza.myCollege.listener.OnSendContentListener;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.DensityUtil;
import com.lanviza.myCollege.widget.LoadView;
import com.lanviza.myCollege.widget.MyDialog;
import com.lanviza.myCollege.widget.MyProgress;
import com.lanviza.myCollege.widget.MyToast;
import com.lanviza.myCollege.widget.face.FaceInputView;
import com.lanviza.myCollege.widget.xlistview.XListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * iTalk详情控制器
 */
public class ITalkDetailActivity extends BaseDetailActivity implements
		Handler.Callback, AudioCallback {

	/**
	 * Created once, on the first updateEvalList call; later calls only hand it the current list
	 * and notify it.
	 */
	DetailEvalAdapter evalAdapter;

	/**
	 * Binds talkInfo into the header view and holds the audio views. It is released before every
	 * comment request and in onPause.
	 */
	ITalkDetailViewBinder viewHolder;
	Context context;
	XListView listView;
	LoadView loadView;
	FaceInputView faceInput;

	/**
	 * "eval" or "praise" from the extras; decides where the list first scrolls to in onCreate.
	 */
	private String bundleType;// 传递类型String
	ITalkInfo talkInfo;// 具体iTalk的信息
	/**
	 * Comments in display order; loadMoreEvalPage and loadEvalList("M") use the time of its last
	 * item as the paging cursor.
	 */
	List<EvalInfo> evalList;
	/**
	 * Handed to setResult by finishWithResult; stays RESULT_CANCELED unless reassigned.
	 */
	int resultCode = RESULT_CANCELED;
	/**
	 * When set and its id is not blank, sendEval posts the new comment as a reply to this comment.
	 */
	EvalInfo replyTarget;
	/**
	 * Created on the UI thread at the end of onCreate with this activity as its callback, so audio
	 * progress posted from any thread reaches handleMessage there.
	 */
	private Handler handler;


	/**
	 * 加载首页
	 */
	private final ResponseCallback firstPageCallback = new ITalkDetailRefreshCallback(
			this);
	/**
	 * 加载下一页的内容
	 */
	private final ResponseCallback morePageCallback = new ITalkDetailPageCallback(
			this);
	/**
	 * 评论校说
	 */
	final com.lanviza.myCollege.dispatch.ResponseCallback evalAddCallback = new ITalkEvalAddCallback(this);
	/**
	 * These listeners all wrap this activity and forward input, list gestures and reload requests
	 * back into it.
	 */
	private final View.OnClickListener clickListener = new ITalkDetailActivityClickListener(
			this);
	private final EvalActionListener evalItemListener = new ITalkEvalSelectListener(
			this);
	private final OnSendContentListener sendListener = new ITalkDetailReplyListener(
			this);
	private final FaceHideListener faceHideListener = new ITalkDetailInputListener(
			this);
	private final XListView.IXListViewListener refreshListener = new ITalkDetailXListViewListener(
			this);
	private final LoadView.ReLoadDataListener reloadListener = new ITalkDetailReloadListener(
			this);

	/**
	 * 弹出删除校说的确认框
	 * 
	 * @param info
	 */
	final void showDeleteDialog(ITalkInfo info) {
		// The delete label becomes the dialog message and the cancel label the button text; the
		// confirm listener gets the same message and the post to delete.
		String message = context.getString(R.string.dBtn_delete);
		String confirmText = context.getString(R.string.dBtn_cancel);
		ITalkDeleteConfirmListener dialogListener = new ITalkDeleteConfirmListener(
				this, message, info);
		MyDialog.onCreate().showVerticalDialog(context, "删除校说", message,
				confirmText, dialogListener);
	}

	/**
	 * 发表评论
	 * 
	 * @param content
	 */
	final void sendEval(String content) {
		// The input is cleared as soon as the request is built, before the server answers; the
		// result goes to evalAddCallback.
		MyProgress.onCreate().show(context, "正在发表评论，请稍后...", true);
		faceInput.clearText();
		EvalInfo info = new EvalInfo();
		info.setiTalkId(talkInfo.getId());
		info.setContent(content);
		info.setUserCode(userInfo.getUserCode());
		// 回复某条评论
		if (replyTarget != null) {
			// A reply target with a blank id is ignored, so the comment is posted at top level
			// instead.
			String replyId = replyTarget.getId();
			if (!CommonUtils.isBlank(replyId)) {
				info.setReplyId(replyId);
			}
		}
		ITalkEvalAddReqBean req = new ITalkEvalAddReqBean();
		req.setCode(36);
		req.setEvalInfo(info);
		com.lanviza.myCollege.dispatch.RequestManager.getInstance().sendRequest(req, evalAddCallback);
	}

	/**
	 * 更新本地的点赞列表
	 * 
	 * @param praised
	 */
	final void updatePraise(boolean praised) {
		// The post's praise list is changed in place and then written back, so praiseNum always
		// equals the list size.
		List<PraiseInfo> praiseList = talkInfo.getPraiseList();
		// When praising, a null or empty list is replaced by a new list before the current user's
		// entry is added.
		if (praised) {
			if (CommonUtils.isEmptyList(praiseList)) {
				praiseList = new ArrayList<PraiseInfo>();
			}
			PraiseInfo info = new PraiseInfo();
			info.setiTalkId(talkInfo.getId());
			info.setUserCode(userInfo.getUserCode());
			info.setUserIcon(userInfo.getUserIcon());
			praiseList.add(info);
		} else if (!CommonUtils.isEmptyList(praiseList)) {
			// 移除当前用户的赞
			for (PraiseInfo info : praiseList) {
				// Only the first entry with the current user's code is removed; the break also
				// stops the for-each before the iterator can see the changed list.
				if (info.getUserCode().equals(userInfo.getUserCode())) {
					praiseList.remove(info);
					break;
				}
			}
		}
		// The count follows the list: for example, unpraising a list of 3 leaves 2 and praiseNum
		// 2, while a list of 1 becomes null with praiseNum 0. The header is rebound either way.
		if (!CommonUtils.isEmptyList(praiseList)) {
			talkInfo.setPraiseList(praiseList);
			talkInfo.setPraiseNum(praiseList.size());
			viewHolder.bind();
		} else {
			talkInfo.setPraiseList(null);
			talkInfo.setPraiseNum(0);
			viewHolder.bind();
		}
	}

	/**
	 * 更新评论数据
	 * 
	 * @param changed
	 * @param newPage
	 */
	void updateEvalList(boolean changed, List<EvalInfo> newPage) {
		if (evalList == null) {
			evalList = new ArrayList<EvalInfo>();
		}
		// The check uses the whole list, not the new page. For example, 45 comments with
		// changed=false enable load-more only if newPage has 20 or more items, so a 5-item page
		// turns it off. Fewer than 20 in total always turns it off.
		if (evalList.size() < 20) {// 原始数据低于20条，直接控制不需要下一页
			listView.setPullLoadEnable(false);
		} else {
			if (changed) {
				listView.setPullLoadEnable(true);// 需要下一页
			} else if (newPage != null && newPage.size() >= 20) {
				listView.setPullLoadEnable(true);// 从服务器下载的下一页数据满20条，仍需要下一页
			} else {
				listView.setPullLoadEnable(false);
			}
		}

		if (evalAdapter == null) {
			evalAdapter = new DetailEvalAdapter(context, evalList, userInfo);
			evalAdapter.setListener(evalItemListener);
			listView.setAdapter(evalAdapter);
		} else {

			evalAdapter.setItems(evalList);
			evalAdapter.notifyDataSetChanged();
		}
		// Switches the LoadView from its progress or error state back to the list.
		loadView.showDataView();
	}

	/**
	 * 下拉刷新评论
	 */
	final void refreshEvalList() {
		// Pull-to-refresh uses limit flag "R" with no time cursor; the callback gets the request
		// so it can tell what was asked.
		viewHolder.release();
		ITalkEvalListReqBean req = new ITalkEvalListReqBean();
		req.setCode(35);
		req.setiTalkId(talkInfo.getId());
		req.setLimitFlag("R");
		com.lanviza.myCollege.dispatch.RequestManager.getInstance().sendRequest(req,
				new ITalkDetailCacheCallback(this, req));
	}

	/**
	 * 重新加载评论首页
	 */
	final void loadFirstEvalPage() {
		// A first-page reload ("F") shows the progress view until ITalkDetailLoadCallback answers.
		viewHolder.release();
		ITalkEvalListReqBean req = new ITalkEvalListReqBean();
		req.setCode(35);
		req.setLimitFlag("F");
		req.setiTalkId(talkInfo.getId());
		loadView.showProgressView();
		com.lanviza.myCollege.dispatch.RequestManager.getInstance().sendRequest(req,
				new ITalkDetailLoadCallback(this, req));
	}

	/**
	 * 加载评论下一页
	 */
	final void loadMoreEvalPage() {
		viewHolder.release();
		ITalkEvalListReqBean req = new ITalkEvalListReqBean();
		req.setCode(35);
		req.setLimitFlag("M");
		req.setiTalkId(talkInfo.getId());
		// Precondition: evalList must hold at least one comment, since the last one's time marks
		// where the next page starts.
		req.setLimitTime(evalList.get(evalList.size() - 1).getTime());
		com.lanviza.myCollege.dispatch.RequestManager.getInstance().sendRequest(req,
				new ITalkDetailLoadMoreCallback(this, req));
	}

	/**
	 * 加载评论
	 * 
	 * @param limitFlag
	 */
	final void loadEvalList(String limitFlag) {
		// Only "F" and "M" send anything; any other flag builds the request and drops it.
		ITalkEvalListReqBean req = new ITalkEvalListReqBean();
		req.setCode(35);
		req.setLimitFlag(limitFlag);
		req.setiTalkId(talkInfo.getId());
		// 首页加载
		if (limitFlag.equals("F")) {
			loadView.showProgressView();
			RequestManager.getInstance().sendRequest(req, firstPageCallback);
		}
		if (limitFlag.equals("M")) {
			req.setLimitTime(evalList.get(evalList.size() - 1).getTime());// 加载内容回执下一页
			RequestManager.getInstance().sendRequest(req, morePageCallback);
		}
	}

	/**
	 * 返回信息
	 */
	final void finishWithResult() {
		// The result must be set before finish() so the caller receives it.
		setResult(resultCode);

		this.finish();
	}

	/**
	 * 结束列表的刷新和加载状态
	 */
	final void stopListRefresh() {
		// Ends both the pull-down refresh and the footer load-more indicators, whichever one was
		// active, and stamps the header's last-refresh label.
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(getString(R.string.xlv_refresh_just));
	}

	/**
	 * 更新进度信息
	 */
	@Override
	public final void onProgressUpdate(int curProgress, int maxProgress, int id) {
		Message msg = null;

		// cur and max progress travel in arg1 and arg2 and the player id in what, so the view
		// update runs on the handler's thread rather than the caller's.
		msg = handler.obtainMessage();
		msg.arg1 = curProgress;
		msg.arg2 = maxProgress;
		msg.what = id;

		String logTag = "detailplayer==progress" + curProgress + "max=="
				+ maxProgress + "what==" + id;

		msg.sendToTarget();// 通知主线程更新进度信息
	}

	@Override
	public boolean handleMessage(Message msg) {// 播放器回调：更新播放进度
		int playId = msg.arg1;// 当前播放进度
		int maxValue = msg.arg2;// 当前播放内容的最大进度
		viewHolder.viewHolder.audioPlayView.setMaxProgress(maxValue);
		viewHolder.viewHolder.audioPlayView.setCurProgress(playId);
		viewHolder.viewHolder.forwardedAudioView.setMaxProgress(maxValue);
		viewHolder.viewHolder.forwardedAudioView.setCurProgress(playId);

		// A current progress of -1 ends playback: both views return to 0 and unchecked.
		if (playId == -1) {// -1：播放结束后，重置进度
			viewHolder.viewHolder.forwardedAudioView.setMaxProgress(0);
			viewHolder.viewHolder.forwardedAudioView.setCurProgress(0);
			viewHolder.viewHolder.forwardedAudioView.setChecked(false);
			viewHolder.viewHolder.audioPlayView.setMaxProgress(0);
			viewHolder.viewHolder.audioPlayView.setCurProgress(0);
			viewHolder.viewHolder.audioPlayView.setChecked(false);
		}
		// Returning false lets Handler.handleMessage also run; the base Handler's version does
		// nothing.
		return false;
	}

	@Override
	public void onBackPressed() {
		// The first back press closes an open emoji panel; only the next one leaves the screen.
		if (faceInput.isFaceShowing) {
			faceInput.hideFaceView();
		} else {
			finishWithResult();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		ActivityStack.getInstance().push(this);
		// The layout must be added before any findViewById below.
		addContentLayout(R.layout.detail_italk);
		saveSchool("校说");
		updateButtons("EF");
		setTitleBackground();
		context = this;
		viewHolder = new ITalkDetailViewBinder(this);

		listView = (XListView) findViewById(R.id.active_darkpot_comments_listView);
		loadView = (LoadView) findViewById(R.id.loadView);

		faceInput = (FaceInputView) findViewById(R.id.faceInput);
		faceInput.setOnSendContentListener(sendListener);
		faceInput.setOnFaceInputHideListener(faceHideListener);

		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);

		// The header is added before updateEvalList calls setAdapter, which older list views
		// require.
		listView.addHeaderView(viewHolder.getRootView(), null, false);
		loadView.setDataView(listView, reloadListener);
		leftButton.setOnClickListener(clickListener);
		listView.setXListViewListener(refreshListener);

		Bundle bundle = getIntent().getExtras();
		// 正常传递
		if (bundle != null) {
			// 获取传递过来的String类型
			bundleType = bundle.getString("bundle_string");
			talkInfo = (ITalkInfo) bundle
					.getSerializable("bundle_serializable");
			if (talkInfo != null) {
				// The passed-in post is shown at once; updateEvalList then installs an empty
				// adapter with load-more off until the server answers.
				viewHolder.bind();

				this.setShareInfo(talkInfo.getId(), 1, null, null, null, talkInfo);
				updateEvalList(false, null);

				// 评论过进来，显示评论列表
				if ("eval".equals(bundleType)) {
					// List position 2 is scrolled to sit 50dp below the top.
					listView.setSelectionFromTop(2,
							DensityUtil.dpToPx(context, 50.0F));
				}
				// 赞过进来，显示底部赞列表
				else if ("praise".equals(bundleType)) {
					String topLog = "getDetailTop-----"
							+ viewHolder.viewHolder.praiseGrid.getRootView().getTop();
					listView.setSelectionFromTop(
							2,
							viewHolder.viewHolder.praiseGrid.getRootView().getTop());
				}
				// Fetches the first comment page through the api manager, which firstPageCallback
				// handles.
				loadEvalList("F");
			} else {

				MyToast.makeText(context, "校说详情加载失败",
						Toast.LENGTH_SHORT);
				resultCode = RESULT_CANCELED;
				finishWithResult();
			}
		} else {

			MyToast.makeText(context, "校说详情加载失败",
					Toast.LENGTH_SHORT);
			resultCode = RESULT_CANCELED;
			finishWithResult();
		}
		// Still runs after the failure branches have called finish().
		handler = new Handler(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The header's resources are released whenever the screen leaves the foreground.
		viewHolder.release();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
