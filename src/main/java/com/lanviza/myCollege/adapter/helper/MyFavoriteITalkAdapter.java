/*
 * Binds a list of posts (ITalkEntity) into recycled rows of an XListView, each showing either a
 * plain post or a forwarded one with text, image, video cover or audio player. getView picks the
 * layout per row from the entity's forward id and media type, and resets every view it might have
 * changed because rows are reused. Audio state lives on the entities (checked flag, progress, max
 * progress) and on the shared AudioPlayer. The constructor attaches the player's progress callback
 * and the list's scroll listener; resetPlayback clears that state. Clicks are handled by small
 * listener objects built on each bind.
 */
package com.lanviza.myCollege.adapter.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.iTalk.detail.ITalkDetailReqBean;
import com.lanviza.myCollege.bean.listside.ITalkEntity;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.dialog.AudioCallback;
import com.lanviza.myCollege.dialog.ITalkDetailClickHandler;
import com.lanviza.myCollege.listener.ITalkUserClickHandler;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.manager.PictureLoader;
import com.lanviza.myCollege.util.AudioPlayer;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.DateUtils;
import com.lanviza.myCollege.util.ListUtils;
import com.lanviza.myCollege.util.MentionHighlighter;
import com.lanviza.myCollege.widget.AudioPlayView;
import com.lanviza.myCollege.widget.MyDialog;
import com.lanviza.myCollege.widget.MyProgress;
import com.lanviza.myCollege.widget.RoundImageView;
import com.lanviza.myCollege.widget.TouchPreview;
import com.lanviza.myCollege.widget.face.FaceUtil;
import com.lanviza.myCollege.widget.xlistview.XListView;

import java.util.List;

public class MyFavoriteITalkAdapter extends BaseAdapter {
	/**
	 * True only when the constructor received a non-null user; it is set nowhere else in this
	 * class.
	 */
	boolean loggedIn = false;

	/**
	 * Pixel width for big images; stays 720 unless the constructor reads a different stored
	 * "widthPixels" value.
	 */
	private int screenWidth = 720;

	UserInfo currentUser;

	final Handler handler = new FavoriteITalkHandler(this);

	/**
	 * Entity whose audio state resetPlayback clears; while null there is nothing to clear.
	 */
	ITalkEntity currentEntity;

	/**
	 * Starts at -1, a value no list position can equal.
	 */
	int playingPosition = -1;

	private final AbsListView.OnScrollListener scrollListener = new FavoriteITalkScrollListener(this);

	/**
	 * Player obtained from AudioPlayer.getInstance; the constructor registers progressListener on
	 * it.
	 */
	AudioPlayer audioManager;

	private final AudioCallback progressListener = new FavoriteITalkProgressCallback(this);

	Context context;

	List<ITalkEntity> entities;

	ITalkDetailClickHandler callback;
	ITalkUserClickHandler userCallback;

	XListView listView;

	int pendingCount;

	public MyFavoriteITalkAdapter(Context ctx, final List<ITalkEntity> entities, XListView listView, final UserInfo user) {
		this.entities = entities;
		this.context = ctx;
		this.currentUser = user;

		this.listView = listView;
		// The list must be non-null, and this replaces any scroll listener already set on it.
		this.listView.setOnScrollListener(scrollListener);

		// Reads the width stored under "widthPixels" in "app_preferences". If it was never stored,
		// the 720 default keeps big images at 720 by 480.
		SharedPreferences prefs = ctx.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
		this.screenWidth = prefs.getInt("widthPixels", 720);

		if (user != null) {
			this.loggedIn = true;
		}

		this.audioManager = AudioPlayer.getInstance(ctx);
		this.audioManager.setListener(this.progressListener);
	}

	/**
	 * Sets fixed pixel layout sizes. Small images get 275 by 180; big ones take the stored width
	 * and a 3:2 height, so a width of 1080 gives 480*1080/720 = 720. Multiplying before dividing
	 * stops integer division from turning 480/720 into 0. The view's layout params must be
	 * FrameLayout ones, or the cast throws.
	 */
	private void resizeImage(ImageView imgImage, boolean isBigImage) {
		int width = 275;
		int height = 180;
		if (isBigImage) {
			width = screenWidth;
			height = 480 * width / 720;
		}

		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imgImage.getLayoutParams();
		params.width = width;
		params.height = height;
		imgImage.setLayoutParams(params);

		imgImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
	}

	/**
	 * Blank text clears the view, so a recycled row never shows an older post's text. Otherwise
	 * the text becomes a SpannableString through FaceUtil. When the at-user string decodes to at
	 * least one user, MentionHighlighter sets the text with a click listener for those users; with
	 * none, the text is set as is.
	 */
	private void bindTextWithFaces(TextView txtText, final String origText, final String atUsers) {
		if (CommonUtils.isBlank(origText)) {
			txtText.setText("");
		} else {
			final List<UserInfo> users = ListUtils.decodeUsers(atUsers);
			final SpannableString totalString = FaceUtil.getInstace().getExpString(context, origText);

			if (!(CommonUtils.isEmptyList(users))) {
				MentionHighlighter.getInstance()
						.highlightMentions(txtText, totalString, users, new FavoriteITalkAtTextClickListener(this, users));
			} else {
				txtText.setText(totalString);
			}
		}
	}

	/**
	 * Opens a vertical confirm dialog whose message comes from the dBtn_delete resource and whose
	 * button text comes from dBtn_cancel. FavoriteITalkDeleteListener receives the same message
	 * and the entity.
	 */
	static void showDeleteDialog(MyFavoriteITalkAdapter adapter, ITalkEntity entity) {
		String message = adapter.context.getString(R.string.dBtn_delete);
		String confirmText = adapter.context.getString(R.string.dBtn_cancel);
		FavoriteITalkDeleteListener listener = new FavoriteITalkDeleteListener(adapter, message, entity);
		MyDialog.onCreate().showVerticalDialog(adapter.context, "删除收藏", message, confirmText, listener);
	}

	/**
	 * Shows a progress indicator, then sends a detail request with code 29 and the given post id.
	 * FavoriteITalkDetailCallback, bound to this adapter, receives the reply.
	 */
	static void requestITalkDetail(MyFavoriteITalkAdapter adapter, Integer iTalkId) {
		MyProgress.onCreate().show(adapter.context, "正在获取原校说信息，请稍后...", true);
		ITalkDetailReqBean bean = new ITalkDetailReqBean();
		bean.setCode(29);
		bean.setiTalkId(iTalkId);
		RequestManager.getInstance().sendRequest(bean, new FavoriteITalkDetailCallback(adapter));
	}

	static void showImagePreview(MyFavoriteITalkAdapter adapter, String imageUrl, View view) {
		new TouchPreview(adapter.context).show(view, imageUrl, false);
	}

	/**
	 * Static like the helpers above, so it takes the adapter it updates.
	 */
	public static void setUserCallback(MyFavoriteITalkAdapter adapter, ITalkUserClickHandler userCallback) {
		adapter.userCallback = userCallback;
	}

	/**
	 * A null or empty list counts as zero rows.
	 */
	@Override
	public int getCount() {
		if (!(CommonUtils.isEmptyList(this.entities))) {
			return this.entities.size();
		}

		return 0;
	}

	@Override
	public Object getItem(int idx) {
		return getEntity(idx);
	}

	@Override
	public long getItemId(int idx) {
		return idx;
	}

	/**
	 * Returns null for a null or empty list. On a non-empty list, an index outside it still throws
	 * from List.get.
	 */
	public final ITalkEntity getEntity(int position) {
		if (!(CommonUtils.isEmptyList(this.entities))) {
			return this.entities.get(position);
		}

		return null;
	}

	/**
	 * Stops the player, zeroes the current entity's progress and max progress, and unchecks it.
	 * Notifying the list then makes every visible audio view rebind, since getView copies these
	 * entity values onto the views.
	 */
	public final void resetPlayback() {
		if (this.audioManager != null) {
			this.audioManager.stop();
		}
		if (this.currentEntity != null) {
			this.currentEntity.setMaxProgress(0);
			this.currentEntity.setProgress(0);
			this.currentEntity.setChecked(false);
		}
		notifyDataSetChanged();
	}

	public final void setCallback(final ITalkDetailClickHandler callback) {
		this.callback = callback;
	}

	/**
	 * Swaps the list without notifying; the caller must call notifyDataSetChanged before the rows
	 * change.
	 */
	public final void setEntities(List<ITalkEntity> entities) {
		this.entities = entities;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FavoriteITalkViewHolder holder;
		// A new row inflates the layout once and caches its views in the holder; a recycled row
		// reuses the holder from its tag.
		if (convertView == null) {
			holder = new FavoriteITalkViewHolder(this, (byte) 0);

			convertView = View.inflate(context, R.layout.element_friend_item, null);
			holder.itemLayout = convertView.findViewById(R.id.element_friends_rl_bg);
			holder.headerImage = (RoundImageView) convertView.findViewById(R.id.element_friends_header);
			holder.nameText = (TextView) convertView.findViewById(R.id.element_friends_name);
			holder.timeText = (TextView) convertView.findViewById(R.id.element_my_talk_time);
			holder.durationText = (TextView) convertView.findViewById(R.id.element_broadcast_tv_recording_time);
			holder.contentLayout = convertView.findViewById(R.id.element_talk_content);
			holder.contentImage = (ImageView) convertView.findViewById(R.id.element_talk_img);
			holder.playButton = (Button) convertView.findViewById(R.id.element_talk_btn_play);
			holder.audioPlayView = (AudioPlayView) convertView.findViewById(R.id.element_broadcast_play_recording_bottom);
			holder.contentText = (TextView) convertView.findViewById(R.id.element_talk_text);
			holder.forwardLayout = convertView.findViewById(R.id.element_my_talk_content);
			holder.forwardText = (TextView) convertView.findViewById(R.id.element_my_talk_tv_text);
			holder.forwardMediaLayout = convertView.findViewById(R.id.element_my_talk_content_img);
			holder.forwardImage = (ImageView) convertView.findViewById(R.id.element_my_talk_img);
			holder.forwardPlayButton = (Button) convertView.findViewById(R.id.element_my_talk_btn_play);
			holder.forwardAudioPlayView = (AudioPlayView) convertView.findViewById(R.id.element_my_talk_play_recording_bottom);
			holder.forwardDurationText = (TextView) convertView.findViewById(R.id.element_my_talk_tv_recording_time);

			// Sizes are set only when the row is created because they do not depend on the entity:
			// the main image is big, the forwarded one small.
			resizeImage(holder.contentImage, true);
			resizeImage(holder.forwardImage, false);

			convertView.setTag(holder);
		} else {
			holder = (FavoriteITalkViewHolder) convertView.getTag();
		}

		// Re-tagged on every bind because a recycled row may now show a different position.
		holder.audioPlayView.setTag(position);

		final ITalkEntity entity = getEntity(position);
		if (entity != null) {
			// With no icon URL a built-in image is set, so a recycled row never keeps the previous
			// user's avatar.
			String headerUrl = entity.getUserIcon();
			if (!CommonUtils.isBlank(headerUrl)) {
				PictureLoader.getInstance();
				PictureLoader.displayImage(holder.headerImage, headerUrl, 3);
			} else {
				holder.headerImage.setImageResource(R.mipmap.professor);
			}

			holder.nameText.setText(entity.getNickName());

			// The time label is hidden when the entity has no time, and shown as relative time
			// otherwise.
			String timeStr = entity.getTime();
			if (!CommonUtils.isBlank(timeStr)) {
				String strRelativeTime = DateUtils.formatRelativeTime(timeStr);
				holder.timeText.setVisibility(View.VISIBLE);
				holder.timeText.setText(strRelativeTime);
			} else {
				holder.timeText.setVisibility(View.GONE);
			}

			// A non-null forward id marks a forwarded post. The forward box is shown and the main
			// content box hidden. The forwarded text goes into contentText, and the entity's own
			// text goes into the forward box.
			Integer forwdId = entity.getForwdId();
			if (forwdId != null) {
				holder.forwardLayout.setVisibility(View.VISIBLE);
				holder.contentLayout.setVisibility(View.GONE);
				this.bindTextWithFaces(holder.contentText, entity.getForwdText(), entity.getForwdAtList());

				// A positive id shows the forwarded post's media. Zero or a negative id shows a
				// fixed placeholder text, hides the media and removes the box's click listener.
				if (forwdId.intValue() > 0) {
					this.bindTextWithFaces(holder.forwardText, entity.getText(), entity.getAtUser());
					String imageUrl = entity.getImage();
					String mediaUrl = entity.getMediaUrl();
					// With neither an image nor a media URL, the whole media box is hidden.
					if (CommonUtils.isBlank(imageUrl) && CommonUtils.isBlank(mediaUrl)) {
						holder.forwardMediaLayout.setVisibility(View.GONE);
					} else {
						holder.forwardMediaLayout.setVisibility(View.VISIBLE);
						String mediaType = entity.getType();
						// Type "V" shows the cover with a play button. The cover's listener is
						// removed, so only the button reacts to taps.
						if ("V".equals(mediaType)) {
							holder.forwardAudioPlayView.setVisibility(View.GONE);
							holder.forwardDurationText.setVisibility(View.GONE);
							holder.forwardPlayButton.setVisibility(View.VISIBLE);
							holder.forwardImage.setVisibility(View.VISIBLE);
							String videoIconUrl = entity.getVideoIcon();
							if (!CommonUtils.isBlank(videoIconUrl)) {
								PictureLoader.getInstance();
								PictureLoader.displayImage(holder.forwardImage, videoIconUrl, 1);
							} else {
								holder.forwardImage.setImageResource(R.mipmap.my_dynamic_load_pic_bg);
							}
							holder.forwardImage.setOnClickListener(null);
							holder.forwardImage.setClickable(false);
							holder.forwardPlayButton.setOnClickListener(new FavoriteITalkVideoClickListener(this, mediaUrl));
						} else if ("S".equals(mediaType)) {
							holder.forwardPlayButton.setVisibility(View.GONE);
							holder.forwardAudioPlayView.setVisibility(View.VISIBLE);
							holder.forwardDurationText.setVisibility(View.VISIBLE);
							holder.forwardImage.setVisibility(View.VISIBLE);
							holder.forwardImage.setImageResource(entity.getRandomImage());

							Integer duration = entity.getAudioDur();
							if (duration != null) {
								holder.forwardDurationText.setText(duration + "\"");
							} else {
								holder.forwardDurationText.setText("0\"");
							}

							holder.forwardImage.setOnClickListener(null);
							holder.forwardImage.setClickable(false);
							holder.forwardAudioPlayView.setOnClickListener(new FavoriteITalkAudioClickListener(this, entity, position, mediaUrl));
						} else {
							holder.forwardAudioPlayView.setVisibility(View.GONE);
							holder.forwardDurationText.setVisibility(View.GONE);
							holder.forwardPlayButton.setVisibility(View.GONE);

							if (!CommonUtils.isBlank(imageUrl)) {
								holder.forwardImage.setVisibility(View.VISIBLE);
								PictureLoader.getInstance();
								PictureLoader.displayImage(holder.forwardImage, imageUrl, 1);
								holder.forwardImage.setOnClickListener(new FavoriteITalkForwardImageClickListener(this, imageUrl));
							} else {
								holder.forwardImage.setVisibility(View.GONE);
							}
						}
					}

					// A progress of -1 is turned back into an unchecked, zero-progress state
					// before the audio view reads it.
					if (entity.getProgress() == -1) {
						entity.setChecked(false);
						entity.setProgress(0);
					}

					String textLog = "handleMessage--2---" + "entity.getText=" + entity.getText();
					String progressLog = "handleMessage--2---" + "entity.getProgress=" + entity.getProgress();

					// The audio view is always set from entity state, so playback progress
					// survives row recycling.
					holder.forwardAudioPlayView.setChecked(entity.isChecked());
					holder.forwardAudioPlayView.setMaxProgress(entity.getMaxProgress());
					holder.forwardAudioPlayView.setCurProgress(entity.getProgress());

					holder.forwardLayout.setOnClickListener(new FavoriteITalkItemClickListener(this, entity));
				} else {
					holder.forwardText.setText("原帖已被删除");
					holder.forwardMediaLayout.setVisibility(View.GONE);

					holder.forwardLayout.setOnClickListener(null);
				}
			} else {
				// Plain post: the main content box shows the entity's own text and media, and the
				// forward box is hidden.
				holder.forwardLayout.setVisibility(View.GONE);
				holder.contentLayout.setVisibility(View.VISIBLE);

				this.bindTextWithFaces(holder.contentText, entity.getText(), entity.getAtUser());
				String imageUrl = entity.getImage();
				String mediaUrl = entity.getMediaUrl();

				// With no image and no media, the content box shown just above is hidden again.
				if (CommonUtils.isBlank(imageUrl) && CommonUtils.isBlank(mediaUrl)) {
					holder.contentLayout.setVisibility(View.GONE);
				} else {
					holder.contentLayout.setVisibility(View.VISIBLE);
					String mediaType = entity.getType();
					if ("V".equals(mediaType)) {
						holder.audioPlayView.setVisibility(View.GONE);
						holder.durationText.setVisibility(View.GONE);

						holder.contentImage.setVisibility(View.VISIBLE);
						holder.playButton.setVisibility(View.VISIBLE);

						String videoIconUrl = entity.getVideoIcon();

						if (!CommonUtils.isBlank(videoIconUrl)) {
							PictureLoader.getInstance();
							PictureLoader.displayImage(holder.contentImage, videoIconUrl, 1);
						} else {
							holder.contentImage.setImageResource(R.mipmap.my_dynamic_load_pic_bg);
						}

						// The cover's listener is cleared so a recycled row keeps no image click
						// from an earlier bind; only the play button gets one.
						holder.contentImage.setOnClickListener(null);
						holder.playButton.setOnClickListener(new FavoriteITalkVideoLinkClickListener(this, mediaUrl));
					} else if ("S".equals(mediaType)) {
						holder.playButton.setVisibility(View.GONE);
						holder.audioPlayView.setVisibility(View.VISIBLE);
						holder.durationText.setVisibility(View.VISIBLE);

						holder.contentImage.setVisibility(View.VISIBLE);
						holder.contentImage.setImageResource(entity.getRandomImage());

						Integer duration = entity.getAudioDur();
						if (duration != null) {
							holder.durationText.setText(duration + "\"");
						} else {
							holder.durationText.setText("0\"");
						}

						holder.contentImage.setOnClickListener(null);
						holder.audioPlayView.setOnClickListener(new FavoriteITalkAudioPlayClickListener(this, entity, position, mediaUrl));
					} else {
						holder.audioPlayView.setVisibility(View.GONE);
						holder.durationText.setVisibility(View.GONE);
						holder.playButton.setVisibility(View.GONE);

						if (!CommonUtils.isBlank(imageUrl)) {
							holder.contentImage.setVisibility(View.VISIBLE);

							PictureLoader.getInstance();
							PictureLoader.displayImage(holder.contentImage, imageUrl, 1);
							holder.contentImage.setOnClickListener(new FavoriteITalkImageClickListener(this, imageUrl));
						} else {
							holder.contentImage.setVisibility(View.GONE);
							holder.contentImage.setOnClickListener(null);
						}
					}
				}

				if (entity.getProgress() == -1) {
					entity.setChecked(false);
					entity.setProgress(0);
				}

				String textLog = "handleMessage--2---" + "entity.getText=" + entity.getText();
				String progressLog = "handleMessage--2---" + "entity.getProgress=" + entity.getProgress();

				holder.audioPlayView.setChecked(entity.isChecked());
				holder.audioPlayView.setMaxProgress(entity.getMaxProgress());
				holder.audioPlayView.setCurProgress(entity.getProgress());
			}

			// These three listeners are rebuilt on every bind, so they always refer to the entity
			// now in the row.
			holder.headerImage.setOnClickListener(new FavoriteITalkAvatarClickListener(this, entity));
			holder.itemLayout.setOnClickListener(new FavoriteITalkActionClickListener(this, entity));
			holder.itemLayout.setOnLongClickListener(new FavoriteITalkLongClickListener(this, entity));
		}

		return convertView;
	}
}
