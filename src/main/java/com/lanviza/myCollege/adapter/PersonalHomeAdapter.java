/*
 * Binds a list of post entities to the rows of an XListView and keeps per-row audio playback
 * state. The constructor attaches a scroll listener to the list and a progress callback to the
 * shared AudioPlayer, and reads the screen width and the date colour. getView inflates a row or
 * reuses one, caches its views in a holder, and fills in the date stamp, the praise count and
 * avatars, and the comment and forward counts. It then chooses one of two layouts: a forwarded
 * post when getForwdId is non-null, or the entity's own post otherwise. Within each layout, media
 * is shown according to the type: "V", "S" or anything else. Playback progress is stored on the
 * entities rather than the views, so reset and each rebind draw the play controls from the entity
 * data.
 */
package com.lanviza.myCollege.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.Time;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.iTalk.ITalkDetailActivity;
import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.bean.iTalk.detail.ITalkDetailReqBean;
import com.lanviza.myCollege.bean.iTalk.praise.PraiseInfo;
import com.lanviza.myCollege.bean.listside.ITalkEntity;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.dialog.ActionListener;
import com.lanviza.myCollege.dialog.AudioCallback;
import com.lanviza.myCollege.dialog.ITalkDetailClickHandler;
import com.lanviza.myCollege.manager.PictureLoader;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.util.AudioPlayer;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.DateUtils;
import com.lanviza.myCollege.util.ListUtils;
import com.lanviza.myCollege.util.MentionHighlighter;
import com.lanviza.myCollege.widget.AudioPlayView;
import com.lanviza.myCollege.widget.MyProgress;
import com.lanviza.myCollege.widget.RoundImageView;
import com.lanviza.myCollege.widget.TouchPreview;
import com.lanviza.myCollege.widget.face.FaceUtil;
import com.lanviza.myCollege.widget.xlistview.XListView;

import java.util.Iterator;
import java.util.List;

public class PersonalHomeAdapter extends BaseAdapter {
	final Handler handler;
	private final int spanFlag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
	/**
	 * Colour used for the whole date stamp. It is 0 until the constructor loads R.color.yahei.
	 */
	private int dateColor = 0x0;
	Context context;
	ITalkDetailClickHandler itemListener;
	ActionListener actionListener;
	/**
	 * Rows in display order. The list may be null or empty, in which case getCount returns 0 and
	 * getEntity returns null.
	 */
	List<ITalkEntity> entities;
	/**
	 * Width in pixels used for the main cover image. It stays 720 unless the preferences hold a
	 * widthPixels value.
	 */
	private int screenWidth;
	/**
	 * True exactly when currentUser was non-null at construction time.
	 */
	boolean hasUser = false;
	UserInfo currentUser;
	XListView listView;
	private final AbsListView.OnScrollListener scrollListener;
	private final AudioCallback audioCallback;
	AudioPlayer playerManager;
	/**
	 * Entity whose progress, max progress and checked flag reset clears, when it is non-null.
	 */
	ITalkEntity playingEntity;
	int lastPosition;
	/**
	 * Starts at -1, before any row position has been recorded.
	 */
	int playingPosition;

	public PersonalHomeAdapter(Context context, List<ITalkEntity> entities,
			XListView listView, UserInfo currentUser) {
		super();
		this.playingPosition = -1;
		this.screenWidth = 720;
		this.hasUser = false;
		this.scrollListener = new PersonalHomeScrollListener(this);
		this.audioCallback = new ProgressCallback(this);
		this.handler = new ProgressHandler(this);
		this.entities = entities;
		this.context = context;
		this.currentUser = currentUser;
		this.listView = listView;
		// Registering here means the scroll listener is in place before the first getView call.
		this.listView.setOnScrollListener(this.scrollListener);
		this.playerManager = AudioPlayer.getInstance(context);
		// Sets this adapter's progress callback on the shared player instance.
		// registerAudioCallback sets the same callback again later.
		this.playerManager.setListener(this.audioCallback);
		// Mode 0 is Context.MODE_PRIVATE.
		SharedPreferences preferences = context.getSharedPreferences(
				"app_preferences", 0);
		// Falls back to 720 px when the widthPixels key is absent.
		this.screenWidth = preferences.getInt("widthPixels", 720);
		this.dateColor = context.getResources().getColor(R.color.yahei);
		if (this.currentUser != null) {
			this.hasUser = true;
		} else {
			this.hasUser = false;
		}
	}

	/**
	 * Shows up to three praiser avatars taken from the head of the praise list and hides the
	 * unused slots. For example, 2 praises show image1 and image2 and hide image3, while 5 praises
	 * show only the first three. A null or empty list hides all three slots. Every avatar is
	 * loaded with the same loader argument 3.
	 */
	private static void showPraiseAvatars(ImageView image1, ImageView image2,
			ImageView image3, ITalkInfo info) {
		List praiseList = info.getPraiseList();
		if (!CommonUtils.isEmptyList(praiseList)) {
			int size = praiseList.size();
			if (size >= 3) {
				image1.setVisibility(View.VISIBLE);
				image2.setVisibility(View.VISIBLE);
				image3.setVisibility(View.VISIBLE);
				PictureLoader picLoader1 = PictureLoader.getInstance();
				String icon1 = ((PraiseInfo) praiseList.get(0)).getUserIcon();
				picLoader1.displayImage(image1, icon1, 3);
				PictureLoader picLoader2 = PictureLoader.getInstance();
				String icon2 = ((PraiseInfo) praiseList.get(1)).getUserIcon();
				picLoader2.displayImage(image2, icon2, 3);
				PictureLoader picLoader3 = PictureLoader.getInstance();
				String icon3 = ((PraiseInfo) praiseList.get(2)).getUserIcon();
				picLoader3.displayImage(image3, icon3, 3);
			} else if (size == 2) {
				image1.setVisibility(View.VISIBLE);
				image2.setVisibility(View.VISIBLE);
				image3.setVisibility(View.GONE);
				PictureLoader picLoader1 = PictureLoader.getInstance();
				String icon1 = ((PraiseInfo) praiseList.get(0)).getUserIcon();
				picLoader1.displayImage(image1, icon1, 3);
				PictureLoader picLoader2 = PictureLoader.getInstance();
				String icon2 = ((PraiseInfo) praiseList.get(1)).getUserIcon();
				picLoader2.displayImage(image2, icon2, 3);
			} else {
				image1.setVisibility(View.VISIBLE);
				image2.setVisibility(View.GONE);
				image3.setVisibility(View.GONE);
				PictureLoader picLoader = PictureLoader.getInstance();
				String icon = ((PraiseInfo) praiseList.get(0)).getUserIcon();
				picLoader.displayImage(image1, icon, 3);
			}
		} else {
			image1.setVisibility(View.GONE);
			image2.setVisibility(View.GONE);
			image3.setVisibility(View.GONE);
		}
	}

	/**
	 * For the main cover (isAvatar true), the width is screenWidth and the height keeps a 720:480
	 * ratio. For example, a width of 1080 gives 1080*480/720 = 720 px high. The forwarded image is
	 * fixed at 275x180. The view's layout params must already be FrameLayout.LayoutParams, or the
	 * cast throws ClassCastException.
	 */
	private void setCoverSize(ImageView image, boolean isAvatar) {
		int coverWidth;
		if (isAvatar) {
			coverWidth = this.screenWidth;
		} else {
			coverWidth = 275;
		}
		int coverHeight;
		if (isAvatar) {
			// Multiplying before dividing keeps integer precision. For example, 1000*480/720 gives
			// 666, whereas 480/720 would truncate to 0 first.
			coverHeight = coverWidth * 480 / 720;
		} else {
			coverHeight = 180;
		}
		FrameLayout.LayoutParams coverLayout = (FrameLayout.LayoutParams) image
				.getLayoutParams();
		coverLayout.width = coverWidth;
		coverLayout.height = coverHeight;
		image.setLayoutParams(coverLayout);
		ImageView.ScaleType center_crop = ImageView.ScaleType.CENTER_CROP;
		image.setScaleType(center_crop);
	}

	/**
	 * Blank text clears the view. Otherwise emoticons are first turned into spans. If userStr
	 * decodes to a non-empty user list, the mention highlighter sets the text with per-user click
	 * handling; otherwise the span text is set directly.
	 */
	private void setContentText(TextView textView, String text, String userStr) {
		if (CommonUtils.isBlank(text)) {
			textView.setText("");
		} else {
			List users = ListUtils.decodeUsers(userStr);
			SpannableString spanText = FaceUtil.getInstace().getExpString(
					this.context, text);
			if (!CommonUtils.isEmptyList(users)) {
				MentionHighlighter.getInstance().highlightMentions(textView,
						spanText, users, new AtTextClickListener(this, users));
			} else {
				textView.setText(spanText);
			}
		}
	}

	// Opens the detail screen of the given post.
	static void openDetail(PersonalHomeAdapter adapter, ITalkInfo info) {
		// Passes the whole post as a Serializable extra, together with the mode string "detail",
		// and starts the activity from the adapter's context.
		Intent intent = new Intent(adapter.context, ITalkDetailActivity.class);
		intent.putExtra("bundle_serializable", info);
		intent.putExtra("bundle_string", "detail");
		adapter.context.startActivity(intent);
	}

	// Shows a progress dialog and requests the details of the original post.
	static void requestDetail(PersonalHomeAdapter adapter, Integer iTalkId) {
		// The dialog is shown before the request is sent. The request carries code 29 and the post
		// id, and the response is handed to an ITalkInfoCallback that holds this adapter.
		MyProgress.onCreate().show(adapter.context, "正在获取原校说信息，请稍后...",
				true);
		ITalkDetailReqBean reqBean = new ITalkDetailReqBean();
		reqBean.setCode(29);
		reqBean.setiTalkId(iTalkId);
		RequestManager.getInstance().sendRequest(reqBean,
				new ITalkInfoCallback(adapter));
	}

	static void showPreview(PersonalHomeAdapter adapter, String url, View view) {
		// Builds a new preview from the adapter's context on each call and anchors it on the
		// clicked view.
		new TouchPreview(adapter.context).show(view, url, false);
	}

	/**
	 * Returns null for a null or empty list. For a non-empty list, an out-of-range position still
	 * throws IndexOutOfBoundsException.
	 */
	public final ITalkEntity getEntity(int position) {
		if (!CommonUtils.isEmptyList(this.entities)) {
			return entities.get(position);
		}
		return null;
	}

	public final void registerAudioCallback() {
		// Sets this adapter's callback on the player again, so that progress reports reach this
		// adapter after the player's listener has been changed elsewhere.
		this.playerManager.setListener(this.audioCallback);
	}

	public final void setItemListener(
			ITalkDetailClickHandler itemListener) {
		this.itemListener = itemListener;
	}

	public final void setActionListener(ActionListener actionListener) {
		this.actionListener = actionListener;
	}

	/**
	 * Only swaps the list reference. The caller must still call notifyDataSetChanged for the list
	 * to redraw.
	 */
	public final void setEntities(List<ITalkEntity> entities) {
		this.entities = entities;
	}

	/**
	 * Scans the praise list for an entry whose user code equals the current user's and stops at
	 * the first match. Returns false when there is no current user or the list is null or empty.
	 * Entry user codes must be non-null, because equals is called on them.
	 */
	public final boolean hasPraised(ITalkInfo info) {
		boolean isPraised = false;
		if (this.currentUser != null) {
			List praiseList = info.getPraiseList();
			if (!CommonUtils.isEmptyList(praiseList)) {
				Iterator iterator = praiseList.iterator();
				boolean run = true;
				while (run) {
					if (!iterator.hasNext()) {
						run = false;
					} else {
						PraiseInfo praiseInfo = (PraiseInfo) iterator.next();
						Integer code = praiseInfo.getUserCode();
						Integer currentCode = this.currentUser.getUserCode();
						// A non-matching entry leaves run true, so the loop moves on to the next
						// praise.
						if (!code.equals(currentCode)) {
							continue;
						}
						isPraised = true;
						run = false;
					}
				}
			}
		}
		return isPraised;
	}

	/**
	 * Stops playback, zeroes the playing entity's progress and max progress and unchecks it, then
	 * redraws so that every bound play view reads the cleared state back from its entity.
	 */
	public final void reset() {
		if (this.playerManager != null) {
			this.playerManager.stop();
		}
		if (this.playingEntity != null) {
			this.playingEntity.setMaxProgress(0);
			this.playingEntity.setProgress(0);
			this.playingEntity.setChecked(false);
		}
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (!CommonUtils.isEmptyList(this.entities)) {
			return this.entities.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return this.getEntity(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an item's id changes when rows are inserted or removed before it.
		return (long) position;
	}

	/**
	 * Builds or reuses a row, then binds the entity at position. A null entity leaves the row as
	 * it was after the reset step.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PersonalHomeViewHolder holder;
		View view;
		if (convertView == null) {
			holder = new PersonalHomeViewHolder(this, (byte) 0);
			// Holder field names and view ids differ, and the binding code below relies on this
			// mapping. nameText shows the date stamp, contentText the main audio duration,
			// praiseText the post text, forwardTimeText the praise count, and forwardContentText
			// the comment prompt.
			view = View.inflate(this.context, R.layout.item_for_personal_home, null);
			holder.headerView = (view.findViewById(R.id.home_item_header));
			holder.nameText = ((TextView) view
					.findViewById(R.id.home_item_date));
			holder.timeText = ((TextView) view.findViewById(R.id.home_item_time));
			holder.contentText = ((TextView) view.findViewById(R.id.home_item_audio_dur));
			holder.audioContainer = (view.findViewById(R.id.home_item_media));
			holder.avatarImage = ((ImageView) view
					.findViewById(R.id.home_item_image));
			holder.commentButton = ((Button) view.findViewById(R.id.home_item_video_play));
			holder.audioPlayView = ((AudioPlayView) view
					.findViewById(R.id.home_item_audio));
			holder.praiseText = ((TextView) view
					.findViewById(R.id.home_item_text));
			holder.forwardContainer = (view.findViewById(R.id.home_item_forward));
			holder.forwardText = ((TextView) view
					.findViewById(R.id.home_item_forward_text));
			holder.imageContainer = (view.findViewById(R.id.home_item_forward_media));
			holder.imageView = ((ImageView) view
					.findViewById(R.id.home_item_forward_image));
			holder.deleteButton = ((Button) view
					.findViewById(R.id.home_item_forward_video_play));
			holder.forwardAudioPlayView = ((AudioPlayView) view
					.findViewById(R.id.home_item_forward_audio));
			holder.forwardNameText = ((TextView) view
					.findViewById(R.id.home_item_forward_audio_dur));
			holder.forwardTimeText = ((TextView) view
					.findViewById(R.id.home_item_praise_num));
			holder.firstImage = ((RoundImageView) view
					.findViewById(R.id.home_item_praise_first));
			holder.secondImage = ((RoundImageView) view
					.findViewById(R.id.home_item_praise_second));
			holder.thirdImage = ((RoundImageView) view
					.findViewById(R.id.home_item_praise_third));
			holder.praiseAction = ((Button) view
					.findViewById(R.id.home_item_praise_more));
			holder.forwardAction = ((Button) view
					.findViewById(R.id.home_item_forward_action));
			holder.forwardContentText = ((TextView) view
					.findViewById(R.id.home_item_comment));
			// Sizing runs only for freshly inflated rows; reused rows keep the sizes they already
			// have.
			this.setCoverSize(holder.avatarImage, true);
			this.setCoverSize(holder.imageView, false);
			view.setTag(holder);
		} else {
			holder = (PersonalHomeViewHolder) convertView
					.getTag();
			// Text is cleared on reused rows so that nothing from the previous entity stays in a
			// view that a branch below does not set.
			holder.nameText.setText(null);
			holder.timeText.setText(null);
			holder.contentText.setText(null);
			holder.praiseText.setText(null);
			holder.forwardText.setText(null);
			holder.forwardNameText.setText(null);
			holder.forwardTimeText.setText(null);
			holder.forwardContentText.setText(null);
			view = convertView;
		}
		ITalkEntity entity = this.getEntity(position);
		if (entity != null) {
			String time = entity.getTime();
			Time startTime;
			Time endTime;
			int month;
			int day;
			String monthStr;
			String timeStr;
			Spannable sp;
			int len;
			if (!CommonUtils.isBlank(time)) {
				TextView nameView = holder.nameText;
				if (!CommonUtils.isBlank(time)) {
					// The current time and the post time are both taken in GMT+8, and the year
					// comparison below relies on that.
					startTime = new Time("GMT+8");
					startTime.setToNow();
					endTime = new Time("GMT+8");
					long millis = DateUtils.parseMillis(time);
					endTime.set(millis);
					// Time.month is 0-based, hence the +1.
					month = endTime.month + 1;
					day = endTime.monthDay;
					switch (month) {
						case 1 :
							monthStr = "一月";
							break;
						case 2 :
							monthStr ="二月";
							break;
						case 3 :
							monthStr ="三月";
							break;
						case 4 :
							monthStr ="四月";
							break;
						case 5 :
							monthStr ="五月";
							break;
						case 6 :
							monthStr ="六月";
							break;
						case 7 :
							monthStr ="七月";
							break;
						case 8 :
							monthStr ="八月";
							break;
						case 9 :
							monthStr ="九月";
							break;
						case 10:
							monthStr ="十月";
							break;
						case 11:
							monthStr ="十一月";
							break;
						case 12:
							monthStr ="十二月";
							break;
						default :
						monthStr = null;
						break;
					}
				
					
					// The stamp reads day/month name, for example "5/三月". For a post from a
					// different year than now, a newline and the four-digit year are appended.
					timeStr = day + "/" + monthStr;
					if (startTime.year != endTime.year) {
						timeStr = day + "/" + monthStr + "\n" + endTime.year;
					}
					
					sp = new SpannableString(timeStr);
					len = timeStr.length();
					// Offsets assume a one- or two-digit day and a two- or three-character month
					// name, where only months 11 and 12 have three. For day 15 of month 12 the
					// text starts "15/十二月", so the 72 px bold day covers 0-2, the 28 px span
					// covers 2-5 ("/十二"), and the 20 px span runs from 6 to the end. Flag 33 is
					// Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, and StyleSpan(1) is bold.
					if (day >= 10) {
						sp.setSpan(new AbsoluteSizeSpan(72), 0, 2, 33);
						sp.setSpan(new ForegroundColorSpan(this.dateColor), 0, 2, 33);
						sp.setSpan(new StyleSpan(1), 0, 2, 33);
						if (month > 10) {
							sp.setSpan(new AbsoluteSizeSpan(28), 2, 5, 33);
							sp.setSpan(new AbsoluteSizeSpan(20), 6, len, 33);
						} else {
							sp.setSpan(new AbsoluteSizeSpan(28), 2, 4, 33);
							sp.setSpan(new AbsoluteSizeSpan(20), 5, len, 33);
						}
					} else {
						sp.setSpan(new AbsoluteSizeSpan(72), 0, 1, 33);
						sp.setSpan(new StyleSpan(1), 0, 1, 33);
						if (month > 10) {
							sp.setSpan(new AbsoluteSizeSpan(28), 1, 4, 33);
							sp.setSpan(new AbsoluteSizeSpan(20), 5, len, 33);
						} else {
							// For day 5 of month 3, the text "5/三月" gets the day span 0-1, the 28
							// px span 1-3 ("/三"), and the 20 px span from 4 to the end.
							sp.setSpan(new AbsoluteSizeSpan(28), 1, 3, 33);
							sp.setSpan(new AbsoluteSizeSpan(20), 4, len, 33);
						}
					}
					// Laid over the whole stamp after the size spans, so every character carries
					// the date colour.
					sp.setSpan(new ForegroundColorSpan(this.dateColor), 0, len, 33);
					nameView.setText(sp);
				} else {
					nameView.setText("");
				}
				TextView timeText = holder.timeText;
				String timeString = DateUtils.formatRelativeTime(time);
				timeText.setText(timeString);
			} else {
				holder.nameText.setText("");
				holder.timeText.setText("");
			}
			// The count is shown with two leading spaces. The extra praise button appears only
			// above 3 praises, which is more than the three avatar slots. Avatars are refreshed in
			// both branches so that a reused row never keeps another post's avatars.
			Integer praisesNum = entity.getPraiseNum();
			if (praisesNum != null && praisesNum.intValue() > 0) {
				holder.forwardTimeText.setText("  " + praisesNum);
				if (praisesNum.intValue() > 3) {
					holder.praiseAction.setVisibility(View.VISIBLE);
				} else {
					holder.praiseAction.setVisibility(View.GONE);
				}
				showPraiseAvatars(holder.firstImage, holder.secondImage,
						holder.thirdImage, entity);
			} else {
				holder.forwardTimeText.setText("");
				holder.praiseAction.setVisibility(View.GONE);
				showPraiseAvatars(holder.firstImage, holder.secondImage,
						holder.thirdImage, entity);
			}
			int paiseImageId;
			// Shows the red icon when the current user's code appears in the praise list.
			if (this.hasPraised(entity)) {
				paiseImageId = R.drawable.talklist_reply_red;
			} else {
				paiseImageId = R.drawable.talklist_reply;
			}
			holder.forwardTimeText.setCompoundDrawablesWithIntrinsicBounds(
					paiseImageId, 0, 0, 0);
			Integer commentNum = entity.getEvalNum();
			String contentString;
			// For example, 4 comments give "  全部4条评论...". A null or zero count shows the fixed
			// prompt instead.
			if (commentNum != null && commentNum.intValue() > 0) {
				StringBuilder contentBuilder = new StringBuilder("  全部");
				contentBuilder.append(commentNum).append("条评论...");
				contentString = contentBuilder.toString();
				holder.forwardContentText.setText(contentString);
			} else {
				holder.forwardContentText.setText("  说点什么吧...");
			}
			Integer forwardNum = entity.getForwdNum();
			// A null or zero forward count leaves the button text empty.
			if (forwardNum != null && forwardNum.intValue() > 0) {
				holder.forwardAction.setText("  " + forwardNum);
			} else {
				holder.forwardAction.setText("");
			}
			Integer forwdId = entity.getForwdId();
			// A non-null forward id marks a forward. The forward block replaces the main media
			// block, getForwdText with getForwdAtList fills the top text, and the entity's own
			// text, image, media and type fill the inner block.
			if (forwdId != null) {
				holder.forwardContainer.setVisibility(View.VISIBLE);
				holder.audioContainer.setVisibility(View.GONE);
				this.setContentText(holder.praiseText, entity.getForwdText(),
						entity.getForwdAtList());
				// An id above 0 shows the inner content. Zero or below shows the deleted-original
				// notice with no media and no click action.
				if (forwdId.intValue() > 0) {
					this.setContentText(holder.forwardText,
							entity.getText(), entity.getAtUser());
					String fImage = entity.getImage();
					String fAudio = entity.getMediaUrl();
					// With no image and no media URL, the inner media area is hidden entirely.
					if (CommonUtils.isBlank(fImage)
							&& CommonUtils.isBlank(fAudio)) {
						holder.imageContainer.setVisibility(View.GONE);
					} else {
						holder.imageContainer.setVisibility(View.VISIBLE);
						String fType = entity.getType();
						// The button held as deleteButton serves as the video play button here. It
						// gets a listener holding the media URL, while the cover image is made
						// unclickable. A blank video icon falls back to the default video picture.
						if ("V".equals(fType)) {
							holder.forwardAudioPlayView.setVisibility(View.GONE);
							holder.forwardNameText.setVisibility(View.GONE);
							holder.deleteButton.setVisibility(View.VISIBLE);
							holder.imageView.setVisibility(View.VISIBLE);
							holder.imageView.setOnClickListener(null);
							holder.imageView.setClickable(false);
							String fVidoeIcon = entity.getVideoIcon();
							if (!CommonUtils.isBlank(fVidoeIcon)) {
								PictureLoader fVidLoader = PictureLoader
										.getInstance();
								ImageView fVidView = holder.imageView;
								String fVidIcon = fVidoeIcon;
								byte fVidCut = 1;
								fVidLoader.displayImage(fVidView, fVidIcon,
										fVidCut);
							} else {
								holder.imageView.setImageResource(R.drawable.talklist_defaultvideos_pic);
							}
							Button fVidBtn = holder.deleteButton;
							String fVidUrl = fAudio;
							PersonalHomeVideoLinkListener videoLinkListener = new PersonalHomeVideoLinkListener(
									this, fVidUrl);
							fVidBtn.setOnClickListener(videoLinkListener);
						} else if ("S".equals(fType)) {
							holder.deleteButton.setVisibility(View.GONE);
							holder.forwardAudioPlayView.setVisibility(View.VISIBLE);
							holder.forwardNameText.setVisibility(View.VISIBLE);
							holder.imageView.setVisibility(View.VISIBLE);
							int ranImage = entity.getRandomImage();
							holder.imageView.setImageResource(ranImage);
							holder.imageView.setOnClickListener(null);
							holder.imageView.setClickable(false);
							Integer fDur = entity.getAudioDur();
							String durationStr;
							if (fDur != null && fDur.intValue() > 0) {
								StringBuilder durationBuilder = new StringBuilder();
								durationBuilder.append(fDur);
								durationBuilder.append("\"");
								durationStr = durationBuilder.toString();
								holder.forwardNameText.setText(durationStr);
							} else {
								holder.forwardNameText.setText("0\"");
							}
							PersonalHomeAudioPlayListener audioPlayListener = new PersonalHomeAudioPlayListener(
									this, entity, position, fAudio);
							holder.forwardAudioPlayView
									.setOnClickListener(audioPlayListener);
						} else {
							holder.forwardAudioPlayView.setVisibility(View.GONE);
							holder.forwardNameText.setVisibility(View.GONE);
							holder.deleteButton.setVisibility(View.GONE);
							if (!CommonUtils.isBlank(fImage)) {
								holder.imageView.setVisibility(View.VISIBLE);
								PictureLoader fLoader = PictureLoader
										.getInstance();
								ImageView fImgView = holder.imageView;
								String fUrl = fImage;
								byte fRound = 1;
								fLoader.displayImage(fImgView, fUrl, fRound);
								PersonalHomeForwardImageClickListener fActionListener = new PersonalHomeForwardImageClickListener(
										this, fImage);
								holder.imageView.setOnClickListener(fActionListener);
							} else {
								holder.imageView.setVisibility(View.GONE);
							}
						}
					}
					// A progress of -1 is turned back into unchecked with progress 0 before the
					// play view is bound.
					if (entity.getProgress() == -1) {
						entity.setChecked(false);
						entity.setProgress(0);
					}
					String msg = "handleMessage--2---entity.getText="
							+ entity.getText();
					String cpTag = "handleMessage--2---entity.getProgress="
							+ entity.getProgress();
					// Play state comes from the entity, not from the view, so a reused row shows
					// the state of whichever entity it is now bound to.
					boolean fChecked = entity.isChecked();
					holder.forwardAudioPlayView.setChecked(fChecked);
					int fmProgress = entity.getMaxProgress();
					holder.forwardAudioPlayView.setMaxProgress(fmProgress);
					int fCurProgress = entity.getProgress();
					holder.forwardAudioPlayView.setCurProgress(fCurProgress);
					// A fresh listener holding this entity is attached on every bind, so a reused
					// row never acts on its previous entity.
					holder.forwardContainer
							.setOnClickListener(new ForwardOrDetailClickListener(
									this, entity));
				} else {
					holder.forwardText.setText("原帖已被删除");
					holder.imageContainer.setVisibility(View.GONE);
					holder.forwardContainer.setOnClickListener(null);
				}
			} else {
				// Own post: the media block is shown and the entity's own text and mentions fill
				// the top text.
				holder.forwardContainer.setVisibility(View.GONE);
				holder.audioContainer.setVisibility(View.VISIBLE);
				this.setContentText(holder.praiseText, entity.getText(),
						entity.getAtUser());
				String image = entity.getImage();
				String audio = entity.getMediaUrl();
				// The media block made visible above is hidden again when there is neither an
				// image nor a media URL.
				if (CommonUtils.isBlank(image) && CommonUtils.isBlank(audio)) {
					holder.audioContainer.setVisibility(View.GONE);
				} else {
					holder.audioContainer.setVisibility(View.VISIBLE);
					String type = entity.getType();
					String videoIcon;
					// Video: the button held as commentButton acts as the play button with the
					// media URL, and the cover image is made unclickable. A blank video icon falls
					// back to the default video picture.
					if ("V".equals(type)) {
						holder.audioPlayView.setVisibility(View.GONE);
						holder.contentText.setVisibility(View.GONE);
						holder.avatarImage.setVisibility(View.VISIBLE);
						holder.commentButton.setVisibility(View.VISIBLE);
						videoIcon = entity.getVideoIcon();
						if (!CommonUtils.isBlank(videoIcon)) {
							PictureLoader pictureLoader = PictureLoader
									.getInstance();
							pictureLoader.displayImage(holder.avatarImage,
									videoIcon, 1);
						} else {
							holder.avatarImage.setImageResource(R.drawable.talklist_defaultvideos_pic);
						}
						holder.avatarImage.setOnClickListener(null);
						final String destination = audio;
						holder.commentButton
								.setOnClickListener(new PersonalHomeVideoClickListener(
										this, destination));
					} else if ("S".equals(type)) {
						holder.commentButton.setVisibility(View.GONE);
						holder.audioPlayView.setVisibility(View.VISIBLE);
						holder.contentText.setVisibility(View.VISIBLE);
						holder.avatarImage.setVisibility(View.VISIBLE);
						int ranImage = entity.getRandomImage();
						holder.avatarImage.setImageResource(ranImage);
						Integer durationNum = entity.getAudioDur();
						String durationStr;
						if (durationNum != null && durationNum.intValue() > 0) {
							StringBuilder durationBuilder = new StringBuilder();
							durationBuilder.append(durationNum);
							durationBuilder.append("\"");
							durationStr = durationBuilder.toString();
							holder.contentText.setText(durationStr);
						} else {
							holder.contentText.setText("0\"");
						}
						holder.avatarImage.setOnClickListener(null);
						PersonalHomeAudioClickListener clickListener = new PersonalHomeAudioClickListener(
								this, entity, position, audio);
						holder.audioPlayView.setOnClickListener(clickListener);
					} else {
						holder.audioPlayView.setVisibility(View.GONE);
						holder.contentText.setVisibility(View.GONE);
						holder.commentButton.setVisibility(View.GONE);
						if (!CommonUtils.isBlank(image)) {
							holder.avatarImage.setVisibility(View.VISIBLE);
							PictureLoader pictureLoader = PictureLoader
									.getInstance();
							pictureLoader.displayImage(holder.avatarImage,
									image, 1);
							holder.avatarImage
									.setOnClickListener(new PersonalHomeImageClickListener(
											this, image));
						} else {
							holder.avatarImage.setVisibility(View.GONE);
							holder.avatarImage.setOnClickListener(null);
						}
					}
				}
				// As in the forward branch, a progress of -1 is turned back into unchecked with
				// progress 0 before binding.
				if (entity.getProgress() == -1) {
					entity.setChecked(false);
					entity.setProgress(0);
				}
				String msg = "handleMessage--2---entity.getText="
						+ entity.getText();
				String cpTag = "handleMessage--2---entity.getProgress="
						+ entity.getProgress();
				holder.audioPlayView.setChecked(entity.isChecked());
				holder.audioPlayView.setMaxProgress(entity.getMaxProgress());
				holder.audioPlayView.setCurProgress(entity.getProgress());
			}
			// Every listener is created anew for each bind, so it holds the current entity and
			// position rather than those from when the row was inflated. The praise count view
			// gets the item action listener, which is the only one given the position.
			holder.headerView.setOnClickListener(new DeleteClickListener(this,
					entity));
			holder.forwardTimeText.setOnClickListener(new ItemActionClickListener(
					this, position, entity));
			holder.forwardContentText.setOnClickListener(new CommentClickListener(
					this, entity));
			holder.praiseAction.setOnClickListener(new PraiseClickListener(
					this, entity));
			holder.forwardAction.setOnClickListener(new ForwardClickListener(
					this, entity));
		}
		return view;
	}
}
