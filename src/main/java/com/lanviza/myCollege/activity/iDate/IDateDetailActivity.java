/*
 * Shows one meal-date entry received as a serializable extra, works out who is viewing it and
 * which single action button to show, fills a list header with its details and loads its comments
 * below. userRole (0 creator, 1 not logged in, 2 other logged-in user) and regState drive
 * updateButtons, and the button clicks lead into dialogs, the login screen or the management
 * screen. Network replies come back through the callback objects built in the field initializers.
 * Login screens use request code 111 and management uses 113; onActivityResult reopens the sign-up
 * dialog after login or shows the newly confirmed sign-up returned from management.
 */
package com.lanviza.myCollege.activity.iDate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseDetailActivity;
import com.lanviza.myCollege.activity.uLogin.LoginActivity;
import com.lanviza.myCollege.adapter.iDate.IDateDetailEvalAdapter;
import com.lanviza.myCollege.bean.iDate.IDateInfo;
import com.lanviza.myCollege.bean.iDate.RegInfo;
import com.lanviza.myCollege.bean.iDate.eval.IDateEvalAddReqBean;
import com.lanviza.myCollege.bean.iDate.eval.IDateEvalInfo;
import com.lanviza.myCollege.bean.iDate.eval.IDateEvalListReqBean;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.listener.FaceHideListener;
import com.lanviza.myCollege.listener.OnSendContentListener;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.manager.PictureLoader;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.IntentUtils;
import com.lanviza.myCollege.util.UserInfoLoader;
import com.lanviza.myCollege.widget.MyDialog;
import com.lanviza.myCollege.widget.MyProgress;
import com.lanviza.myCollege.widget.MyToast;
import com.lanviza.myCollege.widget.RoundImageView;
import com.lanviza.myCollege.widget.face.FaceInputView;
import com.lanviza.myCollege.widget.xlistview.XListView;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.List;

/**
 * 约饭详情
 *
 */
public class IDateDetailActivity extends BaseDetailActivity implements
		View.OnClickListener {

	/**约会列表中对应的约饭信息**/
	IDateInfo dateInfo;
	/**我是否报名了该约饭**/
	boolean isRegistered = false;
	/**当前角色，1代表游客，2代表普通用户，0代表创建者**/
	private int userRole = 1;
	/**性别过滤**/
	private String genderFilter = "A";
	/**
	 * Comment list; its header row holds all the detail views in viewHolder.
	 */
	XListView evalListView;
	/**
	 * Comments already shown; when loading more, the last item's time is the paging key.
	 */
	List<IDateEvalInfo> evalList;
	IDateDetailEvalAdapter evalAdapter;
	/**按钮显示状态（0:取消报名，1:报名，2:管理，3:已确认，4:无按钮）**/
	private int regState = 1;
	/**
	 * Emoji-capable input bar; its send listener leads to sendEval and its hide listener is held
	 * in faceHideListener.
	 */
	FaceInputView faceInput;
	/**评论目标**/
	IDateEvalInfo replyTarget;
	
	/**
	 * Starts as RESULT_CANCELED; finishWithResult hands whatever value it holds at that moment to
	 * setResult.
	 */
	int resultCode = RESULT_CANCELED;
	Context context;
	
	ViewHolder viewHolder;
	
	/**
	 * Listeners and callbacks are created once per activity with this activity passed in, so
	 * replies and clicks are routed back to this instance.
	 */
	private final ResponseCallback evalListCallback  = new DetailEvalCallback(this);
	private final ResponseCallback evalMoreCallback = new DetailEvalMoreCallback(this);
	/**
	 * Left package-private, unlike its neighbours, so other classes in this package can use it.
	 */
	final ResponseCallback evalAddCallback = new EvalAddCallback(this);	
	private final View.OnClickListener actionClickListener = new ViewClickListener(this);
	
	private final OnSendContentListener sendContentListener = new DetailStringListener(this);
	
	private final FaceHideListener faceHideListener = new HintClearListener(this);
	

	private final XListView.IXListViewListener listViewListener = new DetailListViewListener(
			this);
	/**
	 * Field names differ from their types: this one holds a CancelRegCallback and the next a
	 * RegisterCallback.
	 */
	final ResponseCallback profileListener = new CancelRegCallback(this);
	final ResponseCallback replyListener = new RegisterCallback(this);
	
	/**
	 * Returns 3 if any sign-up is confirmed, otherwise 0 if the logged-in user appears in the
	 * sign-up list, otherwise 1. The local isRegistered is separate from the field, which is not
	 * changed here. Example: no entry marked "Y" and the user's code is in the list gives 0, so
	 * the cancel button shows.
	 */
	private int resolveRegState(IDateInfo dinfo) {
		if (hasConfirmedReg(dinfo)) {
			return 3;
		}
		boolean isRegistered = false;
		if (isLogin()) {
			List<RegInfo> list = dinfo.getRegMgr();
			if (!CommonUtils.isEmptyList(list)) {
				for (RegInfo regInfo : list) {
					if (userInfo.getUserCode().equals(regInfo.getUserCode())) {
						isRegistered = true;
						break;
					}
				}
			}
		}
		return isRegistered ? 0 : 1;
	}

	/**
	 * Returns the phone of the first sign-up marked "Y", or "" if none is marked; the list must be
	 * non-null because it is iterated directly.
	 */
	private static CharSequence getConfirmedPhone(List<RegInfo> regList) {
		for (RegInfo regInfo : regList) {
			if (TextUtils.equals(regInfo.getIsConfirm(), "Y")) {
				return regInfo.getPhone();
			}
		}
		return "";
	}

	/** 结束列表的刷新和加载更多 */
	void stopListLoading() {
		// Both stop calls are made so that whichever gesture was running, refresh or load-more,
		// ends.
		evalListView.stopRefresh();
		evalListView.stopLoadMore();
		evalListView.setRefreshTime(getString(R.string.xlv_refresh_just));
	}

	/**
	 * Maps a state to exactly one visible button: 0 cancel, 1 join, 2 eval (management), 3
	 * confirm, 4 none. Any other value leaves the current visibility unchanged.
	 */
	void updateButtons(int stateCode) {
		switch (stateCode) {
		case 0:// can cancel
			viewHolder.joinButton.setVisibility(View.GONE);
			viewHolder.cancelButton.setVisibility(View.VISIBLE);
			viewHolder.confirmButton.setVisibility(View.GONE);
			viewHolder.evalButton.setVisibility(View.GONE);
			break;
		case 1:// can join
			viewHolder.joinButton.setVisibility(View.VISIBLE);
			viewHolder.cancelButton.setVisibility(View.GONE);
			viewHolder.confirmButton.setVisibility(View.GONE);
			viewHolder.evalButton.setVisibility(View.GONE);
			break;
		case 2:// manage
			viewHolder.joinButton.setVisibility(View.GONE);
			viewHolder.cancelButton.setVisibility(View.GONE);
			viewHolder.confirmButton.setVisibility(View.GONE);
			viewHolder.evalButton.setVisibility(View.VISIBLE);
			break;
		case 3:// confirmed
			viewHolder.joinButton.setVisibility(View.GONE);
			viewHolder.cancelButton.setVisibility(View.GONE);
			viewHolder.confirmButton.setVisibility(View.VISIBLE);
			viewHolder.evalButton.setVisibility(View.GONE);
			break;
		case 4:// no button
			viewHolder.joinButton.setVisibility(View.GONE);
			viewHolder.cancelButton.setVisibility(View.GONE);
			viewHolder.confirmButton.setVisibility(View.GONE);
			viewHolder.evalButton.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	/** 发表评论，未登录时跳转登录 */
	void sendEval(String content) {
		// A user who is not logged in is sent to login with code 111, and a successful login there
		// opens the sign-up dialog rather than posting.
		if (isLogin()) {
			if (TextUtils.isEmpty(content)) {
				MyToast.makeText(context, "评论内容不能为空!", Toast.LENGTH_SHORT);
			} else {
				MyProgress.onCreate().show(context, "正在发表评论，请稍后...", true);
				IDateEvalInfo evalInfo = new IDateEvalInfo();
				// A reply takes the date id and parent id from the comment being answered; a
				// top-level comment uses this entry's id and sets no reply id.
				if (replyTarget != null) {
					evalInfo.setiDateId(replyTarget.getiDateId());
					Integer replyId = replyTarget.getId();
					if (replyId != null) {
						evalInfo.setReplyId(replyId);
					}
				} else {
					evalInfo.setiDateId(dateInfo.getId());
				}
				evalInfo.setNickName(userInfo.getNickName());
				evalInfo.setUserIcon(userInfo.getUserIcon());
				evalInfo.setText(content);
				evalInfo.setUserCode(userInfo.getUserCode());
				IDateEvalAddReqBean reqBean = new IDateEvalAddReqBean();
				// Request code 67 adds a comment; the result goes to evalAddCallback.
				reqBean.setCode(67);
				reqBean.setEvalInfo(evalInfo);
				RequestManager.getInstance().sendRequest(reqBean, evalAddCallback);
			}
		} else {
			IntentUtils.startActivityForResult(this, LoginActivity.class, 111);
		}
	}

	/**
	 * True as soon as any sign-up has isConfirm "Y"; a null or empty list gives false.
	 */
	private static boolean hasConfirmedReg(IDateInfo dInfo) {
		List<RegInfo> regList = dInfo.getRegMgr();
		if (!CommonUtils.isEmptyList(regList)) {
			for (RegInfo regInfo : regList) {
				if (TextUtils.equals(regInfo.getIsConfirm(), "Y")) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Compares user codes; returns false when not logged in or when the list is null.
	 */
	private boolean isUserRegistered(List<RegInfo> regList) {
		if (isLogin() && regList != null) {
			for (RegInfo regInfo : regList) {
				if (regInfo.getUserCode().equals(userInfo.getUserCode())) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Only the creator (userRole 0) opens management, passing the sign-up list and the date id;
	 * code 113 brings the chosen index back to onActivityResult. A registered non-creator gets a
	 * toast, and any other logged-in user gets no response.
	 */
	private void openManagement(IDateInfo dateInfo) {
		if (isLogin()) {
			if (userRole == 0) // 本人
			{

				int dateId = dateInfo.getId();

				List<RegInfo> regList = dateInfo.getRegMgr();
				Intent intent = new Intent(this,
						IDateManagementActivity.class);
				// The list goes in as a Serializable extra, so its runtime class must implement
				// Serializable for the cast to succeed.
				intent.putExtra("bundle_serializable", (Serializable) regList);
				intent.putExtra("bundle_integer", dateId);
				startActivityForResult(intent, 113);
			} else {
				if (isRegistered) {
					MyToast.makeText(context, "您无权管理此约饭", Toast.LENGTH_LONG);
				}
			}
		} else {
			IntentUtils.startActivityForResult(this, LoginActivity.class,
					111);
		}
	}

	void showEvalList(List<IDateEvalInfo> evalInfos) {
		// Pull-up loading is enabled only when this batch has 20 or more items; a shorter or null
		// batch is taken as the end of the list.
		if (evalInfos != null && evalInfos.size() >= 20) {
			evalListView.setPullLoadEnable(true);
		} else {
			evalListView.setPullLoadEnable(false);
		}
		// The first call creates the adapter. onCreate makes that call with null before
		// loadEvalList("F"), which needs evalAdapter to exist for showProgress.
		if (evalAdapter == null) {
			evalAdapter = new IDateDetailEvalAdapter(context,
					evalInfos, userInfo, isLogin());
			evalListView.setAdapter(evalAdapter);
		} else {
			// Later calls pass the evalList field, not the evalInfos argument, so the field must
			// already hold the list to display.
			evalAdapter.setEvalList(evalList);
			evalAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 加载评论列表
	 * @param limitFlag   （F、R: 重新加载, M:加载更多）
	 */
	final void loadEvalList(String limitFlag) {
		IDateEvalListReqBean reqBean = new IDateEvalListReqBean();
		reqBean.setCode(66);
		reqBean.setLimitFlag(limitFlag);
		reqBean.setiDateId(dateInfo.getId());
		// "F" (first load) and "R" (refresh) send the same request to evalListCallback with a
		// progress indicator, so the returned list replaces the current one.
		if (limitFlag.equals("F")) {
			evalAdapter.showProgress();
			RequestManager.getInstance().sendRequest(reqBean, evalListCallback);
		}
		if(limitFlag.equals("R")){
			evalAdapter.showProgress();
			RequestManager.getInstance().sendRequest(reqBean, evalListCallback);
		}
		// "M" fetches older items starting from the last shown comment's time; evalList must be
		// non-empty here, or get(size - 1) throws.
		if (limitFlag.equals("M")) {
			reqBean.setLimitTime(evalList.get(evalList.size() - 1)
					.getTime());
			RequestManager.getInstance()
					.sendRequest(reqBean, evalMoreCallback);
		}
	}

	final void finishWithResult() {
		setResult(resultCode);
		finish();
	}

	/**
	 * Checks run in this order: logged in, then a phone number exists, then the entry's gender
	 * filter matches the user's gender or is "A". Example: filter "F" and user gender "M" fails
	 * the match, and because the filter is not "M" the women-only toast is shown.
	 */
	private void showRegisterDialog() {
		if (isLogin()) {
			if (TextUtils.isEmpty(userInfo.getPhone())) {
				final String register = getString(R.string.dBtn_go_bind);
				String confirm = getString(R.string.dBtn_cancel);
				final DetailLoginClickListener listener = new DetailLoginClickListener(this, register);
				MyDialog.onCreate().showDialog(context,
						"你还没有联系方式，快去绑定手机号码吧，让约会的对象可以联系到你哦", register,confirm,listener);
			} else if (TextUtils.equals(genderFilter, userInfo.getGender())
					|| TextUtils.equals(genderFilter, "A")) {
				MobclickAgent.onEvent(IDateDetailActivity.this, "invite_eat_involeved");
				if (isLogin()) {
					final String cancel = getString(R.string.dBtn_define);
					String confirm = getString(R.string.dBtn_cancel);
					final DetailRegisterClickListener listener = new DetailRegisterClickListener(this, cancel);
					MyDialog.onCreate().showDialog(context,
							"如果被对方选为约会对象，你的手机号将会显示给对方，同时你也可获得对方的手机号。",confirm, cancel, listener);
				} else {
					IntentUtils.startActivityForResult(this,
							LoginActivity.class,
							111);
				}
			} else {
				// Any filter value other than "M" that fails the match falls through to the
				// women-only message.
				if (TextUtils.equals(genderFilter, "M")) {
					MyToast.makeText(context, "只有男性可以报名",
							Toast.LENGTH_SHORT);
				} else {
					MyToast.makeText(context, "只有女性可以报名",
							Toast.LENGTH_SHORT);
				}
			}
		} else {
			IntentUtils.startActivityForResult(this, LoginActivity.class,
					111);
		}
	}

	private void showCancelDialog() {
		if (isLogin()) {
			String confirm = getString(R.string.dBtn_cancel);
			String message = "确定要取消报名吗？";
			final String okLabel = getString(R.string.dBtn_define);
			final DetailCancelClickListener listener = new DetailCancelClickListener(this,
					okLabel);
			MyDialog.onCreate().showDialog(context, message, okLabel, confirm,
					listener);
		} else {
			IntentUtils.startActivityForResult(this, LoginActivity.class,
					111);
		}
	}

	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Codes 111 and 112 both reopen the sign-up dialog after a successful return, so a user
		// sent to login or binding goes straight back to signing up.
		if (111 == requestCode
				&& resultCode == RESULT_OK) {
			showRegisterDialog();
		} else if (112 == requestCode
				&& resultCode == RESULT_OK) {
			showRegisterDialog();
		} else if (113 == requestCode
				&& resultCode == RESULT_OK) {
			// IDateManagementActivity returns the picked position as confirmAppIndex, or -1 for
			// none. The same position in this screen's regMgr list is marked confirmed, and its
			// phone is shown.
			int index = data.getIntExtra("confirmAppIndex", -1);
			if (index != -1) {
				dateInfo.getRegMgr().get(index).setIsConfirm("Y");
				viewHolder.statusText.setText(dateInfo.getRegMgr().get(index)
						.getPhone());
				viewHolder.regRow.setVisibility(View.VISIBLE);
				updateButtons(3);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// The back key closes the emoji panel first; only a second press leaves the screen.
		if (faceInput.isFaceShowing) {
			faceInput.hideFaceView();
		} else {
			finishWithResult();
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (R.id.avatar_image_view_12 == id) {
			Integer thatUserCode = dateInfo.getUserCode();
			// A visitor's own code is passed only when logged in; a guest's profile request sends
			// null.
			if(isLogin){ //登录用户
				UserInfoLoader.getInstance().loadUserInfoWithCurrCode(
						context, userInfo.getUserCode(), thatUserCode);
			}else{   //非登录
				UserInfoLoader.getInstance().loadUserInfoWithCurrCode(
						context, null, thatUserCode);
			}
		} else if (R.id.join_button_12 == id) {
			showRegisterDialog();
		} else if (R.id.cancel_button_12 == id) {
			showCancelDialog();
		} else if (R.id.confirm_button_12 == id) {
			// The confirm button works differently by role: the creator opens management, a
			// registered user can cancel, and anyone else is told that sign-up has ended.
			if (userRole == 0) // 本人
			{
				openManagement(dateInfo);
			} else {
				if (isRegistered) {
					showCancelDialog();
				} else {
					MyToast.makeText(context, "报名已结束", Toast.LENGTH_SHORT);
				}
			}
		} else if (R.id.eval_button_12 == id) {
			openManagement(dateInfo);
		} else if (R.id.back_button == id) {
			finishWithResult();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(IDateDetailActivity.this);
		ActivityStack.getInstance().push(this);
		addContentLayout(R.layout.detail_idate);
		saveSchool("详情");
		updateButtons("SFR");
		setTitleBackground();
		context = this;
		// The entry must be in the extras under "bundle_serializable", and it is used to build the
		// share text before the null check below.
		dateInfo = (IDateInfo) getIntent().getExtras().getSerializable(
				"bundle_serializable");
		String shareTitle = new StringBuilder().append(dateInfo.getNickName())
                .append("发布了约饭信息，等着你来参加哦，快来看看吧~").toString();
        String shareContent = "这里有一个好玩的约会"+"\""+dateInfo.getTitle()+"\""+"，快来参加吧！";
        setShareInfo(dateInfo.getId(), 2, shareTitle, shareContent, dateInfo.getUserIcon(), null);
		evalListView = (XListView) findViewById(R.id.list_view);
		faceInput = (FaceInputView) findViewById(R.id.face_input_12);
		faceInput.setOnSendContentListener(sendContentListener);
		faceInput.setOnFaceInputHideListener(faceHideListener);

		evalListView.setPullLoadEnable(false);
		evalListView.setPullRefreshEnable(true);
		leftButton.setOnClickListener(actionClickListener);
		evalListView.setXListViewListener(listViewListener);
		evalListView.setOnItemClickListener(new DetailEvalItemClickListener(this));
		/* 设置头部 */
		View detailHeadView = View.inflate(context,
				R.layout.head_for_idate_comment_list, null);

		viewHolder = new ViewHolder();
		viewHolder.nameText = (TextView) detailHeadView
				.findViewById(R.id.name_text_12);
		viewHolder.timeText = (TextView) detailHeadView
				.findViewById(R.id.time_text_12);
		viewHolder.avatarImage = (RoundImageView) detailHeadView
				.findViewById(R.id.avatar_image_view_12);
		viewHolder.addressText = (TextView) detailHeadView
				.findViewById(R.id.address_text_12);
		viewHolder.contentText = (TextView) detailHeadView
				.findViewById(R.id.content_text_12);
		viewHolder.priceText = (TextView) detailHeadView
				.findViewById(R.id.price_text_12);
		viewHolder.sexText = (TextView) detailHeadView
				.findViewById(R.id.sex_text_12);
		viewHolder.ageText = (TextView) detailHeadView
				.findViewById(R.id.age_text_12);
		viewHolder.heightText = (TextView) detailHeadView
				.findViewById(R.id.height_text_12);
		viewHolder.typeText = (TextView) detailHeadView
				.findViewById(R.id.type_text_12);
		viewHolder.regCountText = (TextView) detailHeadView
				.findViewById(R.id.reg_count_text_12);
		viewHolder.evalCountText = (TextView) detailHeadView
				.findViewById(R.id.eval_count_text_12);
		viewHolder.joinButton = (Button) detailHeadView
				.findViewById(R.id.join_button_12);
		viewHolder.cancelButton = (Button) detailHeadView
				.findViewById(R.id.cancel_button_12);
		viewHolder.confirmButton = (Button) detailHeadView
				.findViewById(R.id.confirm_button_12);
		viewHolder.evalButton = (Button) detailHeadView
				.findViewById(R.id.eval_button_12);
		viewHolder.allCommentsText = (TextView) detailHeadView
				.findViewById(R.id.all_comments_text_12);
		viewHolder.statusText = (TextView) detailHeadView
				.findViewById(R.id.status_text_12);
		viewHolder.regRow = (TableRow) detailHeadView
				.findViewById(R.id.status_table_row_12);

		if (dateInfo != null) {

			IDateInfo dinfo = dateInfo;
			// Role 0 when the logged-in user's code equals the creator's code, 2 for other
			// logged-in users, 1 when not logged in.
			if (isLogin()) {
				userRole = userInfo.getUserCode().equals(
						dinfo.getUserCode()) ? 0 : 2;
			} else {
				userRole = 1;
			}
			if (2 == userRole) {
				regState = resolveRegState(dinfo);
			} else if (1 == userRole) {
				regState = resolveRegState(dinfo);
			} else if (userRole == 0) {
				// The creator sees the confirm button once any sign-up is confirmed, and the eval
				// (management) button before that.
				if (hasConfirmedReg(dinfo)) {
					regState = 3;
				} else {
					regState = 2;
				}
			} else {
				regState = 4;
			}

			List<RegInfo> regList = dinfo.getRegMgr();
			isRegistered = isUserRegistered(regList);

			String iconUrl = dateInfo.getUserIcon();
			if (!CommonUtils.isBlank(iconUrl)) {
				PictureLoader.getInstance().displayImage(
						viewHolder.avatarImage,
						iconUrl, 3);
			} else {
				viewHolder.avatarImage.setImageResource(R.drawable.default_avatar);
			}
			viewHolder.nameText.setText(dateInfo.getTitle());
			// The time view shows the payment type, T, A or S; any other code leaves the view's
			// text unchanged.
			if (TextUtils.equals("T", dateInfo.getType())) {
				viewHolder.timeText.setText("我请客");
			} else if (TextUtils.equals("A", dateInfo.getType())) {
				viewHolder.timeText.setText("AA制");
			} else if (TextUtils.equals("S", dateInfo.getType())) {
				viewHolder.timeText.setText("求蹭饭");
			}
			viewHolder.nameText.setText(dateInfo.getTitle());
			viewHolder.addressText.setText(dateInfo.getNickName());
			// Any gender other than "M", including null, gets the female icon.
			if ("M".equals(dateInfo.getUserGender())) {
				viewHolder.addressText.setCompoundDrawablesWithIntrinsicBounds(
						0, 0, R.drawable.icon_male, 0);
			} else {
				viewHolder.addressText.setCompoundDrawablesWithIntrinsicBounds(
						0, 0, R.drawable.icon_female, 0);
			}
			viewHolder.contentText.setText(dateInfo.getSchoName());
			if (TextUtils.equals("U", dateInfo.getAddrCode())) {
				viewHolder.priceText.setText("校内");
			} else if (TextUtils.equals("O", dateInfo.getAddrCode())) {
				viewHolder.priceText.setText("其他");
			} else if (TextUtils.equals("S", dateInfo.getAddrCode())) {
				viewHolder.priceText.setText("周边");
			}
			viewHolder.sexText.setText(dateInfo.getTime());
			// Saves the entry's gender filter for showRegisterDialog, replacing the default "A".
			genderFilter = dateInfo.getGender();
			if (TextUtils.equals("F", genderFilter)) {
				viewHolder.ageText.setText("女生");
			} else if (TextUtils.equals("M", genderFilter)) {
				viewHolder.ageText.setText("男生");
			} else if (TextUtils.equals("A", genderFilter)) {
				viewHolder.ageText.setText("不限");
			}
			viewHolder.heightText.setText(dateInfo.getDesc());
			// A registered user in state 3 sees the entry's own phone, with null shown as "". The
			// creator in state 3 sees the first confirmed sign-up's phone. Everyone else has the
			// row hidden.
			if (isRegistered && regState == 3) {
				String phone = dateInfo.getPhone() == null ? "" : dateInfo.getPhone();
                viewHolder.statusText.setText(phone);
				viewHolder.regRow.setVisibility(View.VISIBLE);
			} else if (userRole == 0 && regState == 3) {
				viewHolder.statusText.setText(getConfirmedPhone(regList));
				viewHolder.regRow.setVisibility(View.VISIBLE);
			} else {
				viewHolder.regRow.setVisibility(View.GONE);
			}
			Integer viewCount = dateInfo.getPageview();
			// Null or non-positive counts show as 0; the sign-up count below treats only null as
			// 0.
			if (viewCount != null && viewCount > 0) {
				viewHolder.typeText.setText(viewCount + "人看过");
			} else {
				viewHolder.typeText.setText("0人看过");
			}
			Integer regCount = dateInfo.getRegNum();
			viewHolder.regCountText.setText((regCount != null ? regCount : 0) + "人报名");
			Integer evalCount = dateInfo.getEvalNum();
			if (evalCount != null && evalCount > 0) {
				viewHolder.evalCountText.setText(evalCount + "个评论");
				viewHolder.allCommentsText
						.setText("全部" + evalCount + "条评论");
			} else {
				viewHolder.evalCountText.setText("0个评论");
				viewHolder.allCommentsText.setText("全部0条评论");
			}
			viewHolder.avatarImage.setOnClickListener(this);
			viewHolder.joinButton.setOnClickListener(this);
			viewHolder.cancelButton.setOnClickListener(this);
			viewHolder.confirmButton.setOnClickListener(this);
			viewHolder.evalButton.setOnClickListener(this);
			updateButtons(regState);
		}
		// The header is added as non-selectable before showEvalList sets the adapter; on older
		// ListView versions headers cannot be added once an adapter is set.
		evalListView.addHeaderView(detailHeadView, null, false);
		showEvalList(null);
		loadEvalList("F");
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(IDateDetailActivity.this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(IDateDetailActivity.this);
	}
}
