/*
 * Composes a repost of the iTalk post passed under "bundle_serializable": a preview of the
 * original plus a text box where the user types, inserts emoji and adds @mentions picked in
 * another screen. The atUsers list holds the mention candidates. It is seeded from the earlier
 * forward's mentions, re-checked against the text each time a new user is picked, and filtered
 * again at send time so only names still in the text go out. sendForward combines the original's
 * fields, the typed text and the current user's profile into a single request. The listener and
 * callback fields hold this activity and call back into it, so these methods run on the UI thread.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseGeneralActivity;
import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.bean.iTalk.forwards.ITalkForwardsReqBean;
import com.lanviza.myCollege.bean.listside.FolwEntity;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.manager.PictureLoader;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.ListUtils;
import com.lanviza.myCollege.util.MentionHighlighter;
import com.lanviza.myCollege.widget.MyToast;
import com.lanviza.myCollege.widget.face.FaceEmoji;
import com.lanviza.myCollege.widget.face.FaceGridView;
import com.lanviza.myCollege.widget.face.FaceUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * iTalk转发控制器
 */
public class ITalkForwardActivity extends BaseGeneralActivity {

	/**
	 * Always this activity, used wherever a Context is needed.
	 */
	Activity hostActivity;
	/**
	 * The post being forwarded. A non-null forwdId means it is itself a forward, and a negative
	 * one means the original was deleted.
	 */
	ITalkInfo forwardInfo;
	private ImageView originImage;
	private TextView originText;
	Button sendButton;
	EditText inputText;

	private View facePanel;
	private View faceSwitch;
	private Button insertButton;
	FaceGridView faceGrid;

	/**
	 * Users mentioned so far. Entries can outlive their text, so findAtUsers decides which ones
	 * are sent.
	 */
	private List<UserInfo> atUsers;

	/**
	 * Returned by the back key, so leaving without sending always reports RESULT_CANCELED.
	 */
	private final int defaultResult = Activity.RESULT_CANCELED;

	final ResponseCallback sendCallback = new ForwardResponseListener(this);
	private final View.OnClickListener clickListener = new ITalkForwardClickListener(
			this);
	private final PopupWindow.OnDismissListener dismissListener = new ForwardPopupDismissListener(
			this);
	private final FaceGridView.OnFaceClickListener faceClickListener = new ForwardFaceClickListener(
			this);

	/**
	 * 在光标处插入表情，超出200字时不插入
	 * 
	 * @param emoji
	 */
	final void insertFace(FaceEmoji emoji) {
		// The emoji comes back as a span whose length counts toward the 200-character cap. For
		// example, at 195 characters a 6-character span is refused because only 5 remain.
		SpannableString faceText = FaceUtil.getInstace().addFace(hostActivity,
				emoji.getId(), emoji.getCharacter());
		Editable editable = inputText.getEditableText();
		if (200 - editable.length() >= faceText.length()) {
			int selectionStart = inputText.getSelectionStart();
			// A cursor at the end or at -1 appends; any other position inserts at the cursor.
			if (selectionStart >= 0 && selectionStart < editable.length()) {
				editable.insert(selectionStart, faceText);
			} else {
				editable.append(faceText);
			}
		}
	}

	/**
	 * 发送转发请求
	 */
	final void sendForward() {
		showProgress("正在转发校说，请稍后...", true);
		String content = inputText.getText().toString();
		ITalkForwardsReqBean req = new ITalkForwardsReqBean();
		req.setCode(38);
		// Forwarding a forward keeps its forwdId, so the new post points at the same original
		// (e.g. 7 stays 7). Otherwise the post's own id is used.
		Integer forwdId = forwardInfo.getForwdId();
		if (forwdId != null) {
			req.setForwdId(forwdId);
		} else {
			req.setForwdId(forwardInfo.getId());
		}
		// Blank text falls back to "转发" and carries no mention data.
		if (!CommonUtils.isBlank(content)) {
			req.setForwdText(content);
			// Only users whose "@nickname" still appears in the text are encoded into the mention
			// info.
			List<UserInfo> users = findAtUsers(content);
			if (!CommonUtils.isEmptyList(users)) {
				String atInfo = ListUtils.encodeUsers(users);
				if (!CommonUtils.isBlank(atInfo)) {
					req.setForwdAtInfo(atInfo);
				}
			}
		} else {
			req.setForwdText("转发");
		}
		// Content fields come from the original post, while identity fields come from the
		// signed-in user supplied by the base activity.
		req.setText(forwardInfo.getText());
		req.setTime(forwardInfo.getTime());
		req.setType(forwardInfo.getType());
		req.setAtInfo(forwardInfo.getAtUser());
		req.setAudioDur(forwardInfo.getAudioDur());
		req.setImage(forwardInfo.getImage());
		req.setMediaUrl(forwardInfo.getMediaUrl());
		req.setVideoIcon(forwardInfo.getVideoIcon());
		req.setNickName(userInfo.getNickName());
		req.setSchoCode(userInfo.getSchoCode());
		req.setSchoName(userInfo.getSchoName());
		req.setUserCode(userInfo.getUserCode());
		req.setUserIcon(userInfo.getUserIcon());
		RequestManager.getInstance().sendRequest(req, sendCallback);
	}

	/**
	 * 删除光标前的一个字符，光标前是表情时删除整个表情
	 */
	final void deleteInputChar() {
		int selectionStart = inputText.getSelectionStart();
		String content = inputText.getText().toString();
		// Nothing happens when the cursor is at 0 or -1.
		if (selectionStart > 0) {
			String before = content.substring(0, selectionStart);
			// If the character just before the cursor is ']' and a '[' appears anywhere before it,
			// everything from the last '[' to the cursor is deleted. For example, "ab[xy]" with
			// the cursor at 6 becomes "ab"; otherwise a single character is removed.
			if (before.lastIndexOf("]") == before.length() - 1
					&& before.lastIndexOf("[") >= 0) {
				inputText.getText().delete(before.lastIndexOf("["),
						selectionStart);
			} else {
				inputText.getText().delete(selectionStart - 1, selectionStart);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only OK results are handled here, and only request code 0 (the mention picker) does
		// anything; other results go to the base class.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 0:
				// Assumes the picker returns extras holding a FolwEntity.
				Bundle selectedbundle = data.getExtras();
				FolwEntity folwEntity = (FolwEntity) selectedbundle
						.getSerializable("FolwEntity");
				if (atUsers == null) {
					atUsers = new ArrayList<UserInfo>();
				} else {
					// Before the new pick is checked, atUsers is cut down to the users still
					// mentioned in the text, so deleted mentions no longer count as duplicates.
					List<UserInfo> fusers = findAtUsers(inputText.getText()
							.toString());
					if (!CommonUtils.isEmptyList(fusers)) {
						atUsers.clear();
						atUsers.addAll(fusers);
					} else {
						atUsers.clear();
					}
				}
				// Duplicates are found by comparing user codes as ints, not by nickname.
				boolean isExist = false;
				if (atUsers.size() > 0) {
					for (UserInfo e : atUsers) {
						if (e != null
								&& folwEntity != null
								&& e.getUserCode().intValue() == folwEntity
										.getFolwCode().intValue()) {
							isExist = true;
							break;
						}
					}
				}
				if (isExist) {
					MyToast.makeText(hostActivity, "您已经@了此用户",
							Toast.LENGTH_SHORT);
				} else {
					UserInfo e = new UserInfo();
					e.setUserCode(folwEntity.getFolwCode());
					e.setNickName(folwEntity.getNickName());
					// The user is added even when the cap below stops the "@nickname" text from
					// being inserted; findAtUsers then leaves them out at send.
					atUsers.add(e);
					String nickName = e.getNickName();
					// Only the inserted "@nickname" is coloured; the exclusive span does not
					// colour text typed next to it.
					int color = getResources().getColor(R.color.at_nickname);
					SpannableString atText = new SpannableString("@" + nickName);
					atText.setSpan(new ForegroundColorSpan(color), 0,
							atText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					Editable editable = inputText.getEditableText();
					// Uses the same 200-character cap and cursor rule as insertFace.
					if (200 - editable.length() >= atText.length()) {
						int selectionStart = inputText.getSelectionStart();
						if (selectionStart >= 0
								&& selectionStart < editable.length()) {
							editable.insert(selectionStart, atText);
						} else {
							editable.append(atText);
						}
					}
				}
				break;
			default:
				break;
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		setResultAndFinish(defaultResult);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		ActivityStack.getInstance().push(this);
		addContentLayout(R.layout.italk_forward);
		saveSchool("校说");
		setPrimaryButtonBackground(R.drawable.selector_btn_mine_send);
		setBackground(R.drawable.bg_common);

		hostActivity = this;
		// Assumes the extras exist; there is no missing-data branch as in the detail screen.
		forwardInfo = (ITalkInfo) getIntent().getExtras().getSerializable(
				"bundle_serializable");

		facePanel = findViewById(R.id.facePanel);
		faceSwitch = findViewById(R.id.faceSwitch);
		originImage = (ImageView) findViewById(R.id.image);
		originText = (TextView) findViewById(R.id.text);
		inputText = (EditText) findViewById(R.id.inputText);
		insertButton = (Button) findViewById(R.id.insertBtn);
		sendButton = (Button) findViewById(R.id.sendBtn);

		// The emoji grid is built on facePanel; dismissal and emoji taps are handled by the
		// listener fields.
		faceGrid = new FaceGridView(hostActivity, facePanel);
		faceSwitch.setOnClickListener(clickListener);
		insertButton.setOnClickListener(clickListener);
		sendButton.setOnClickListener(clickListener);
		primaryButton.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		faceGrid.setOnDismissListener(dismissListener);
		faceGrid.setOnFaceClick(faceClickListener);

		// 转发原文
		Integer forwdId = forwardInfo.getForwdId();

		// For a forward, the box is prefilled with "//nickname：text" from the previous forwarder
		// so the chain continues, and their mentions are loaded into atUsers and highlighted.
		if (forwdId != null) {
			String text = "//" + forwardInfo.getNickName() + "："
					+ forwardInfo.getForwdText();

			atUsers = ListUtils.decodeUsers(forwardInfo.getForwdAtList());

			SpannableString expString = FaceUtil.getInstace()
					.getExpString(hostActivity, text);
			if (!TextUtils.isEmpty(expString)) {
				if (!CommonUtils.isEmptyList(atUsers)) {
					MentionHighlighter.getInstance().highlightMentions(
							inputText, expString, atUsers, null);
				} else {
					inputText.setText(expString);
				}
			} else {
				inputText.setText("");
			}
		}
		// 转发原文
		// 表明原文已经被作者删除
		if (forwdId != null && forwdId < 0) {
			originImage.setVisibility(View.GONE);
			originText.setText("原帖已被作者删除");
		} else {
			originImage.setVisibility(View.VISIBLE);
			// The preview image is the picture for "P", the video thumbnail for "V", a random
			// audio image for "S", and otherwise the author's icon. A blank URL falls back to the
			// default picture.
			if ("P".equals(forwardInfo.getType())) {// 图片
				String imgUrl = forwardInfo.getImage();
				if (!CommonUtils.isBlank(imgUrl)) {
					PictureLoader.getInstance().displayImage(originImage, imgUrl,
							2);
				} else {
					originImage.setImageResource(R.drawable.bg_defaultpic_xiaoyuan);
				}
			} else if ("V".equals(forwardInfo.getType())) {// 视频
				String imgUrl = forwardInfo.getVideoIcon();
				if (!CommonUtils.isBlank(imgUrl)) {
					PictureLoader.getInstance().displayImage(originImage, imgUrl,
							2);
				} else {
					originImage.setImageResource(R.drawable.bg_defaultpic_xiaoyuan);
				}
			} else if ("S".equals(forwardInfo.getType())) {// 音频，目前没有音频的头像
				originImage
						.setImageResource(CommonUtils.randomAudioImageId());
			} else {// 纯文本
				String imgUrl = forwardInfo.getUserIcon();
				if (!CommonUtils.isBlank(imgUrl)) {
					PictureLoader.getInstance().displayImage(originImage, imgUrl,
							2);
				} else {
					originImage.setImageResource(R.drawable.bg_defaultpic_xiaoyuan);
				}
			}
			// Builds the preview text from the nickname on the first line and the original text on
			// the second, with emoji expanded and the original's mentions made clickable.
			String originContent = new StringBuilder(
					String.valueOf(forwardInfo.getNickName())).append("\n")
					.append(forwardInfo.getText()).toString();
			if (CommonUtils.isBlank(originContent)) {
				originText.setText("");
			} else {
				List<UserInfo> originAtUsers = ListUtils
						.decodeUsers(forwardInfo.getAtUser());
				SpannableString expString = FaceUtil.getInstace()
						.getExpString(hostActivity, originContent);
				if (!CommonUtils.isEmptyList(originAtUsers)) {
					MentionHighlighter.getInstance().highlightMentions(
							originText, expString, originAtUsers,
							new ForwardAtTextClickListener(this, originAtUsers));
				} else {
					originText.setText(expString);
				}
			}
		}
	}

	void setResultAndFinish(int result) {
		// The result is set before finish() so the calling screen receives it.
		setResult(result);
		finish();
	}

	/**
	 * 找出内容中所有的@用户的列表
	 * 
	 * @param content
	 * @return
	 */
	final List<UserInfo> findAtUsers(String content) {
		// Returns null for blank text and when nothing matches, never an empty list.
		if (CommonUtils.isBlank(content)) {
			return null;
		}
		List<UserInfo> all = new ArrayList<UserInfo>();
		SpannableString ss = new SpannableString(content);
		if (!CommonUtils.isEmptyList(atUsers)) {
			for (UserInfo user : atUsers) {
				// Each known nickname is quoted so regex characters in it are matched literally. A
				// null nickname becomes the pattern "@null".
				Pattern pa = Pattern.compile("@"
						+ Pattern.quote(String.valueOf(user.getNickName())));
				Matcher ma = pa.matcher(ss);
				// Every occurrence adds the user again, so "@Tom hi @Tom" yields Tom twice.
				while (ma.find()) {
					String nickName = ma.group();
					if (!CommonUtils.isBlank(nickName)) {
						nickName = nickName.replace("@", "");
						String nSure = new String(nickName);
						if (nSure.equals(user.getNickName())) {
							all.add(user);
						}
					}
				}
			}
		}
		return !CommonUtils.isEmptyList(all) ? all : null;
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
