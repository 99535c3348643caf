/*
 * Binds a list of ITalkEntity posts to the rows of an XListView, with a header above them that
 * shows the unread-message count. getView builds or recycles each row. It picks a forwarded or a
 * standalone layout from the entity's forward id, then a video, voice or image block from the item
 * type and the media URLs. Voice playback goes through the AudioPlayer the constructor registers a
 * callback with. Play state (checked, progress, max progress) lives on each entity and is copied
 * into the row's AudioPlayView on every bind, so reset and notifyDataSetChanged are what redraw
 * it. Clicks go to small listener objects built with this adapter, and the static helpers at the
 * end open a post's detail request or an image preview using the adapter's context.
 */
package com.lanviza.myCollege.adapter.iTalk;

import android.app.Activity;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.bean.iTalk.detail.ITalkDetailReqBean;
import com.lanviza.myCollege.bean.iTalk.praise.PraiseInfo;
import com.lanviza.myCollege.bean.listside.ITalkEntity;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.dialog.ActionListener;
import com.lanviza.myCollege.dialog.AudioCallback;
import com.lanviza.myCollege.dialog.ITalkDetailClickHandler;
import com.lanviza.myCollege.listener.ITalkUserClickHandler;
import com.lanviza.myCollege.manager.PictureLoader;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.util.AudioPlayer;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.DateUtils;
import com.lanviza.myCollege.util.DensityUtil;
import com.lanviza.myCollege.util.ITalkConverter;
import com.lanviza.myCollege.util.ListUtils;
import com.lanviza.myCollege.util.MentionHighlighter;
import com.lanviza.myCollege.widget.AudioPlayView;
import com.lanviza.myCollege.widget.MyProgress;
import com.lanviza.myCollege.widget.RoundImageView;
import com.lanviza.myCollege.widget.TouchPreview;
import com.lanviza.myCollege.widget.face.FaceUtil;
import com.lanviza.myCollege.widget.xlistview.XListView;

import java.util.List;

/**
 * 功能：iTalk页面adapter
 */
public class ITalkListAdapter extends BaseAdapter {
    
    /**
     * Used to inflate the header and rows, read the preferences in the constructor, show the
     * detail progress dialog and build image previews.
     */
    Context context;
    
    /**
     * May be null or empty, and getCount then reports 0; setEntities replaces it without
     * notifying, so callers must call notifyDataSetChanged themselves.
     */
    List<ITalkEntity> entities;
    
    /**
     * Must be non-null when the adapter is built, since the constructor installs the scroll
     * listener and the header on it.
     */
    XListView listView;
    
    /**
     * Inflated once in the constructor; updateNewMsgHeader only toggles visibility, height and
     * text inside it.
     */
    private View headerView;
    
    /**
     * Pixel height of the message bar while there are unread messages, set from 80dp in the
     * constructor; 0 is only the value before construction finishes.
     */
    private int headerHeight = 0;
    
    /** 屏幕分辨率*/
    private int screenWidth = 720;
    
    /** 当前登录用户*/
    UserInfo currentUser;
    
    /** 是否有当前登录用户*/
    boolean hasCurrentUser = false;
    
    /**iTalk列表点击事件处理*/
    ITalkDetailClickHandler actionListener;
    
    /**用户信息点击事件处理*/
    ITalkUserClickHandler callback;
    
    /** 每滚动一批放一次监听*/
    int loadedCount;
    
    /** 刷新重试监听*/
    ActionListener refreshListener;
    
    /**音频播放控制类*/
    AudioPlayer messageManager;
    
    /** 正在播放的语音的位置*/
    int playingPosition = -1;
    
    /**正在播放语音的内容*/
    ITalkEntity playingEntity;
    
    /** 消息监听事件*/
    private final AudioCallback messageListener = new ProgressMessageCallback(this);
    
    /** ListView滚动监听事件*/
    private final AbsListView.OnScrollListener scrollListener = new ITalkListScrollListener(this);
    
    /**
     * Built with this adapter like the two listeners above, so all three share this adapter's
     * state.
     */
    final Handler handler = new ProgressHandler(this);
    
    /**
     * 功能：重置播放状态，结束播放
     */
    public final void reset() {
        // Stops any playback first, so no further progress updates arrive for the entity cleared
        // below.
        if (messageManager != null) {
            messageManager.stop();
        }
        // Zeroes the progress fields and unchecks the entity, so its next bind in getView draws
        // the row as idle.
        if (playingEntity != null) {
            playingEntity.setMaxProgress(0);
            playingEntity.setProgress(0);
            playingEntity.setChecked(false);
        }
        // Rebinds the visible rows from entity state, which is the only way the play views pick up
        // the reset.
        notifyDataSetChanged();
    }
    
    /**
     * Redraws the header bar for the given count, then asks the list to refresh.
     */
    public final void updateNewMsgCount(int count) {
        updateNewMsgHeader(count);
        notifyDataSetChanged();
    }

    /**
     * Description: 构造器
     * @param context 上下文
     * @param entities 数据实体
     * @param listView 所属的ListView
     * @param currentUser 当前登录用户
     */
    public ITalkListAdapter(Context context, List<ITalkEntity> entities, XListView listView, UserInfo currentUser) {
        this.entities = entities;
        this.context = context;
        this.currentUser = currentUser;
        this.listView = listView;
        // AbsListView keeps a single scroll listener, so this replaces any listener the list had
        // before.
        this.listView.setOnScrollListener(scrollListener);
        // Added as not selectable, so the header takes no clicks as a data row. Older platform
        // versions accept addHeaderView only before setAdapter, so this adapter must be built
        // before it is set on the list.
        this.headerView = View.inflate(this.context, R.layout.italk_list_header, null);
        // 为listView添加头部
        this.listView.addHeaderView(headerView, null, false);
        SharedPreferences setPreferences = context.getSharedPreferences("app_preferences", Activity.MODE_PRIVATE);
        // Falls back to 720 when the key is missing; setImageSize sizes the standalone media icon
        // from this value.
        screenWidth = setPreferences.getInt("widthPixels", 720);
        headerHeight = DensityUtil.dpToPx(context, 80f);
        // hasCurrentUser mirrors currentUser != null, and setCurrentUser keeps the two in step.
        if (currentUser != null) {
            hasCurrentUser = true;
        } else {
            hasCurrentUser = false;
        }
        // Sets this adapter's callback on the player; registerMessageListener repeats the same
        // call later.
        messageManager = AudioPlayer.getInstance(context);
        messageManager.setListener(messageListener);
        // Starts with a count of 0, so the header stays hidden with zero height until
        // updateNewMsgCount reports unread messages.
        updateNewMsgHeader(0);
    }
    
    /**
     * Does not refresh rows, so the praised-icon state changes only when rows are bound again.
     */
    public final void setCurrentUser(UserInfo currentUser) {
        this.currentUser = currentUser;
        if (currentUser != null) {
            hasCurrentUser = true;
        } else {
            hasCurrentUser = false;
        }
    }
    
    public final void setActionListener(ITalkDetailClickHandler actionListener) {
        this.actionListener = actionListener;
    }
    
    public final void setCallback(ITalkUserClickHandler callback) {
        this.callback = callback;
    }

    /**
     * 功能：更新iTalk头部提示信息
     * @param count 未读消息数
     * @return View
     */
    private View updateNewMsgHeader(int count) {
        View msgLayout = headerView.findViewById(R.id.talk_list_msg_to_check);
        TextView tv = (TextView) headerView.findViewById(R.id.talk_list_msg_to_check_tv);
        // The cast requires the bar's parent in italk_list_header to be a RelativeLayout.
        RelativeLayout.LayoutParams llParams = (RelativeLayout.LayoutParams) msgLayout.getLayoutParams();
        if (count > 0) {
            headerView.setVisibility(View.VISIBLE);
            // The height is set explicitly because the else branch shrinks it to 0.
            llParams.height = headerHeight;
            msgLayout.setLayoutParams(llParams);
            msgLayout.setVisibility(View.VISIBLE);
            tv.setVisibility(View.VISIBLE);
            // For example, a count of 150 shows "  99+条新消息" and a count of 5 shows "  5条新消息".
            if (count > 99) {
                tv.setText("  99+条新消息");
            } else {
                tv.setText("  " + count + "条新消息");
            }
            // 新消息处理
            tv.setOnClickListener(new ITalkMsgListClickListener(this));
        } else {
            // A count of 0 or less hides the header and sets the bar's height to 0, so no blank
            // gap stays above the first post.
            headerView.setVisibility(View.GONE);
            tv.setVisibility(View.GONE);
            tv.setText("没有新消息");
            llParams.height = 0;
            msgLayout.setLayoutParams(llParams);
            msgLayout.setVisibility(View.GONE);
        }
        return headerView;
    }
    
    public final void setRefreshListener(ActionListener refreshListener) {
        this.refreshListener = refreshListener;
    }
    
    public final void setEntities(List<ITalkEntity> entities) {
        this.entities = entities;
    }
    
    /**
     * Returns true only when a user is set and an entry in the post's praise list has the same
     * user code; no user, or a null or empty praise list, gives false.
     */
    public final boolean isPraisedByCurrentUser(ITalkInfo talkInfo) {
        if (hasCurrentUser) {
            List<PraiseInfo> praiseList = talkInfo.getPraiseList();
            if (!CommonUtils.isEmptyList(praiseList)) {
                for (PraiseInfo praise : praiseList) {
                    if (praise.getUserCode().equals(currentUser.getUserCode())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns null when the list is null or empty; otherwise position must be from 0 to size-1, or
     * List.get throws IndexOutOfBoundsException.
     */
    public final ITalkEntity getEntity(int position) {
        ITalkEntity entity = null;
        if (!CommonUtils.isEmptyList(entities)) {
            entity = entities.get(position);
        }
        return entity;
    }
    
    public final void registerMessageListener() {
        messageManager.setListener(messageListener);
    }
    
    @Override
    public int getCount() {
        return CommonUtils.isEmptyList(entities) ? 0 : entities.size();
    }
    
    @Override
    public Object getItem(int position) {
        return getEntity(position);
    }
    
    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not stay with a post when the list changes.
        return position;
    }
    
    @SuppressWarnings("boxing")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ITalkListViewHolder viewHolder;
        // A new row inflates the layout and caches every child view in a holder stored as the tag;
        // recycled rows take the holder back from the tag.
        if (convertView == null) {
            viewHolder = new ITalkListViewHolder(this);
            convertView = View.inflate(context, R.layout.item_for_italk_list, null);
            viewHolder.contentView = convertView.findViewById(R.id.content_view);
            viewHolder.avatar = (RoundImageView) convertView.findViewById(R.id.item_talk_list_ria_avatar);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.item_talk_list_tv_name);
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.item_talk_list_tv_time);
            viewHolder.contentText = (TextView) convertView.findViewById(R.id.item_talk_list_tv_content);
            viewHolder.audioContainer = convertView.findViewById(R.id.item_talk_list_audio_layout);
            viewHolder.audioIcon = (ImageView) convertView.findViewById(R.id.item_talk_list_iv_icon);
            viewHolder.audioButton = (Button) convertView.findViewById(R.id.item_talk_list_btn_listen);
            viewHolder.audioPlayView = (AudioPlayView) convertView.findViewById(R.id.item_talk_list_apv_play);
            viewHolder.durationText = (TextView) convertView.findViewById(R.id.item_talk_list_duration_tv_time);
            viewHolder.imageContainer = convertView.findViewById(R.id.item_talk_list_forward_video_rl);
            viewHolder.imageCountText = (TextView) convertView.findViewById(R.id.item_talk_list_forward_video_count_tv);
            viewHolder.videoContainer = convertView.findViewById(R.id.item_talk_list_forward_video_img_layout);
            viewHolder.videoIcon = (ImageView) convertView.findViewById(R.id.item_talk_list_forward_video_iv_icon);
            viewHolder.videoButton = (Button) convertView.findViewById(R.id.item_talk_list_forward_video_btn_play);
            viewHolder.videoPlayView = (AudioPlayView) convertView.findViewById(R.id.item_talk_list_forward_video_apv_play);
            viewHolder.praiseText = (TextView) convertView.findViewById(R.id.item_talk_list_forward_video_tv_time);
            viewHolder.replyText = (TextView) convertView.findViewById(R.id.item_talk_list_tv_reply_num);
            viewHolder.replyAvatar1 = (RoundImageView) convertView.findViewById(R.id.item_talk_list_ria_avatar1);
            viewHolder.replyAvatar2 = (RoundImageView) convertView.findViewById(R.id.item_talk_list_ria_avatar2);
            viewHolder.replyAvatar3 = (RoundImageView) convertView.findViewById(R.id.item_talk_list_ria_avatar3);
            viewHolder.praiseButton = (Button) convertView.findViewById(R.id.item_talk_list_btn_reply_num);
            viewHolder.replyButton = (Button) convertView.findViewById(R.id.item_talk_list_btn_reply);
            viewHolder.moreText = (TextView) convertView.findViewById(R.id.item_talk_list_tv_eval_more);
            // Sizes are set only when a row is inflated, because screenWidth does not change after
            // construction.
            setImageSize(viewHolder.audioIcon, true);
            setImageSize(viewHolder.videoIcon, false);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ITalkListViewHolder) convertView.getTag();
            // Clears the texts left from the previous post, since some branches below hide a view
            // without setting its text (bindTextWithAt only hides the view when the text is
            // blank).
            viewHolder.nameText.setText(null);
            viewHolder.timeText.setText(null);
            viewHolder.contentText.setText(null);
            viewHolder.durationText.setText(null);
            viewHolder.imageCountText.setText(null);
            viewHolder.praiseText.setText(null);
            viewHolder.replyText.setText(null);
            viewHolder.moreText.setText(null);
        }
        // The recycled play view is tagged with this row's current position on every bind.
        viewHolder.audioPlayView.setTag(position);
        ITalkEntity entity = getEntity(position);
        // Null happens only when the list is empty; the row is then returned without binding.
        if (entity != null) {
            String imgUrl = entity.getUserIcon();
            if (!CommonUtils.isBlank(imgUrl)) {
                PictureLoader.getInstance().displayImage(viewHolder.avatar, imgUrl, 3);
            } else {
                viewHolder.avatar.setImageResource(R.drawable.default_avatar);
            }
            viewHolder.nameText.setText(entity.getNickName());
            String timeText = entity.getTime();
            if (!CommonUtils.isBlank(timeText)) {
                String time = DateUtils.formatRelativeTime(timeText);
                viewHolder.timeText.setVisibility(View.VISIBLE);
                viewHolder.timeText.setText(time);
            } else {
                viewHolder.timeText.setVisibility(View.GONE);
            }
            /* 赞数*/
            Integer replyNum = entity.getPraiseNum();
            // For example, a praise count of 5 shows "  5" and shows praiseButton, because only
            // three avatars fit; a count of 2 hides the button, and a null or 0 count leaves the
            // text empty.
            if (replyNum != null && replyNum > 0) {
                viewHolder.replyText.setText("  " + replyNum);
                if (replyNum > 3) {
                    viewHolder.praiseButton.setVisibility(View.VISIBLE);
                }
                else {
                    viewHolder.praiseButton.setVisibility(View.GONE);
                }
                // The avatars follow the praise list, not the count, so both branches load them.
                loadPraiseIcons(viewHolder.replyAvatar1, viewHolder.replyAvatar2, viewHolder.replyAvatar3, entity);
            } else {
                viewHolder.replyText.setText("");
                viewHolder.praiseButton.setVisibility(View.GONE);
                loadPraiseIcons(viewHolder.replyAvatar1, viewHolder.replyAvatar2, viewHolder.replyAvatar3, entity);
            }
            /*是否点赞*/
            if (isPraisedByCurrentUser(ITalkConverter.toTalkInfo(entity))) {
                // The red icon marks a post the current user has praised, checked against a fresh
                // ITalkInfo converted from the entity.
                viewHolder.replyText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.talklist_reply_red, 0, 0, 0);
            } else {
                viewHolder.replyText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.talklist_reply, 0, 0, 0);
            }
            /* 评论全部N条*/
            Integer evalNum = entity.getEvalNum();
            // For example, 12 comments shows "  全部12条评论..."; a null or 0 count shows the prompt
            // instead.
            if (evalNum != null && evalNum > 0) {
                viewHolder.moreText.setText("  全部" + evalNum + "条评论...");
            } else {
                viewHolder.moreText.setText("  说点什么吧...");
            }
            /* 转发*/
            Integer replyCount = entity.getForwdNum();
            // The forward count goes on replyButton; a null or 0 count leaves it blank.
            if (replyCount != null && replyCount > 0) {
                viewHolder.replyButton.setText("  " + replyCount);
            } else {
                viewHolder.replyButton.setText("");
            }
            // A null forward id selects the standalone layout. Any other value selects the
            // forwarded layout: a positive id means the original post still exists, and 0 or a
            // negative id means it was deleted.
            Integer parId = entity.getForwdId();
            if (parId != null) {
                // 转发显示布局
                viewHolder.imageContainer.setVisibility(View.VISIBLE);
                viewHolder.audioContainer.setVisibility(View.GONE);
                // In the forwarded layout, durationText holds the forwarder's own text and
                // imageCountText holds the original post's text.
                bindTextWithAt(viewHolder.durationText, entity.getForwdText(), entity.getForwdAtList());
                // 原iTalk未被删除
                if (parId > 0) {
                    bindTextWithAt(viewHolder.imageCountText, entity.getText(), entity.getAtUser());
                    imgUrl = entity.getImage();
                    String videoUrl = entity.getMediaUrl();
                    // 转发iTalk中有音频或图片才处理视频内容
                    if (CommonUtils.isBlank(imgUrl) && CommonUtils.isBlank(videoUrl)) {
                        // 没有视频或图片
                        viewHolder.videoPlayView.setVisibility(View.GONE);
                        viewHolder.praiseText.setVisibility(View.GONE);
                        viewHolder.videoButton.setVisibility(View.GONE);
                        viewHolder.videoIcon.setVisibility(View.GONE);
                        viewHolder.videoContainer.setVisibility(View.GONE);
                    } else {
                        // At least one of the image and media URLs is set here. The type then
                        // picks the block, and a type other than V or S shows only the image.
                        viewHolder.videoContainer.setVisibility(View.VISIBLE);
                        /* 音频或视频处理*/
                        // itemType (V 视频, S 微语音)
                        String type = entity.getType();
                        if ("V".equals(type)) {
                            viewHolder.videoPlayView.setVisibility(View.GONE);
                            viewHolder.praiseText.setVisibility(View.GONE);
                            viewHolder.videoButton.setVisibility(View.VISIBLE);
                            viewHolder.videoIcon.setVisibility(View.VISIBLE);
                            imgUrl = entity.getVideoIcon();
                            if (!CommonUtils.isBlank(imgUrl)) {
                                PictureLoader.getInstance().displayImage(viewHolder.videoIcon, imgUrl, 1);
                            } else {
                                viewHolder.videoIcon.setImageResource(R.drawable.talklist_defaultvideos_pic);
                            }
                            // 播放视频处理
                            viewHolder.videoIcon.setOnClickListener(null);
                            // The icon's click listener is cleared because a recycled row may
                            // still carry an image-preview listener from an image post.
                            viewHolder.videoIcon.setClickable(false);
                            // A new listener is built on every bind, so the button always opens
                            // this row's media URL and not a recycled one.
                            viewHolder.videoButton.setOnClickListener(new VideoOpenClickListener(this, videoUrl));
                        }
                        else if ("S".equals(type)) {
                            viewHolder.videoButton.setVisibility(View.GONE);
                            viewHolder.videoPlayView.setVisibility(View.VISIBLE);
                            // Voice duration is shown in praiseText; for example, 7 shows 7" and a
                            // null or 0 duration shows 0".
                            viewHolder.praiseText.setVisibility(View.VISIBLE);
                            viewHolder.videoIcon.setVisibility(View.VISIBLE);
                            viewHolder.videoIcon.setImageResource(entity.getRandomImage());
                            Integer audioDur = entity.getAudioDur();
                            if (audioDur != null && audioDur > 0) {
                                viewHolder.praiseText.setText(audioDur + "\"");
                            } else {
                                viewHolder.praiseText.setText("0\"");
                            }
                            // 播放语音
                            viewHolder.videoIcon.setOnClickListener(null);
                            viewHolder.videoIcon.setClickable(false);
                            // The listener gets the entity, its position and the media URL, so
                            // playback state is written back to this row's entity.
                            viewHolder.videoPlayView.setOnClickListener(new AudioToggleClickListener(this, entity, position, videoUrl));
                        } else {
                            // 没有视频或音频
                            viewHolder.videoPlayView.setVisibility(View.GONE);
                            viewHolder.praiseText.setVisibility(View.GONE);
                            viewHolder.videoButton.setVisibility(View.GONE);
                            if (!CommonUtils.isBlank(imgUrl)) {
                                viewHolder.videoIcon.setVisibility(View.VISIBLE);
                                // Only a plain image post gets the preview listener, and it passes
                                // the image URL.
                                PictureLoader.getInstance().displayImage(viewHolder.videoIcon, imgUrl, 1);
                                // 显示图片处理
                                viewHolder.videoIcon.setOnClickListener(new ITalkForwardImageClickListener(this, imgUrl));
                            } else {
                                viewHolder.videoIcon.setVisibility(View.GONE);
                            }
                        }
                    }
                    /* 音频指示消息提示*/
                    if (entity.getProgress() == -1) {
                        // A progress of -1 is turned back into the idle state (unchecked, 0) on
                        // the entity itself, so this bind and later ones draw the row at rest.
                        entity.setChecked(false);
                        entity.setProgress(0);
                    }
                    String infoText = "handleMessage--2---entity.getText=" + entity.getText();
                    infoText = "handleMessage--2---entity.getProgress=" + entity.getProgress();
                    // The entity's state is copied into the view on every bind, because a recycled
                    // view may still show another row's playback.
                    viewHolder.videoPlayView.setChecked(entity.isChecked());
                    viewHolder.videoPlayView.setMaxProgress(entity.getMaxProgress());
                    viewHolder.videoPlayView.setCurProgress(entity.getProgress());
                    // 转发查看iTalk消息点击处理
                    viewHolder.imageContainer.setOnClickListener(new ForwardClickListener(this, entity));
                } else {
                    // 原iTalk已被删除
                    viewHolder.imageCountText.setText("原帖已被作者删除");
                    // Hides the media block and removes the container's click listener, so a
                    // deleted original cannot be opened.
                    viewHolder.videoContainer.setVisibility(View.GONE);
                    viewHolder.imageContainer.setOnClickListener(null);
                }
            } else {
                // 单独iTalk显示布局
                viewHolder.imageContainer.setVisibility(View.GONE);
                // The standalone post's own text goes into durationText through the same
                // mention-aware binding.
                viewHolder.audioContainer.setVisibility(View.VISIBLE);
                bindTextWithAt(viewHolder.durationText, entity.getText(), entity.getAtUser());
                imgUrl = entity.getImage();
                String videoUrl = entity.getMediaUrl();
                // 无音频或图片则隐藏
                if (CommonUtils.isBlank(imgUrl) && CommonUtils.isBlank(videoUrl)) {
                    // 没有视频或图片
                    viewHolder.audioButton.setVisibility(View.GONE);
                    viewHolder.audioPlayView.setVisibility(View.GONE);
                    viewHolder.contentText.setVisibility(View.GONE);
                    viewHolder.audioIcon.setVisibility(View.GONE);
                    viewHolder.audioContainer.setVisibility(View.GONE);
                } else {
                    // As in the forwarded case, V shows a video thumbnail, S shows the voice
                    // player, and any other type shows only the image.
                    viewHolder.audioContainer.setVisibility(View.VISIBLE);
                    /* 音频或视频处理*/
                    // itemType (V 视频, S 微语音)
                    String type = entity.getType();
                    if ("V".equals(type)) {
                        // 显示视频
                        viewHolder.audioPlayView.setVisibility(View.GONE);
                        viewHolder.contentText.setVisibility(View.GONE);
                        viewHolder.audioIcon.setVisibility(View.VISIBLE);
                        viewHolder.audioButton.setVisibility(View.VISIBLE);
                        // The thumbnail comes from the video icon URL, not the image URL; when it
                        // is blank, the default video picture is shown.
                        imgUrl = entity.getVideoIcon();
                        if (!CommonUtils.isBlank(imgUrl)) {
                            PictureLoader.getInstance().displayImage(viewHolder.audioIcon, imgUrl, 1);
                        } else {
                            viewHolder.audioIcon.setImageResource(R.drawable.talklist_defaultvideos_pic);
                        }
                        // 清除复用视图上的图片点击事件
                        viewHolder.audioIcon.setOnClickListener(null);
                        // 播放视频处理
                        viewHolder.audioButton.setOnClickListener(new VideoLinkClickListener(this, videoUrl));
                    }
                    else if ("S".equals(type)) {
                        // 显示音频
                        viewHolder.audioButton.setVisibility(View.GONE);
                        viewHolder.audioPlayView.setVisibility(View.VISIBLE);
                        viewHolder.contentText.setVisibility(View.VISIBLE);
                        viewHolder.audioIcon.setVisibility(View.VISIBLE);
                        // The voice row shows an image resource supplied by the entity, and its
                        // duration in contentText, for example 12".
                        viewHolder.audioIcon.setImageResource(entity.getRandomImage());
                        Integer audioDur = entity.getAudioDur();
                        if (audioDur != null && audioDur > 0) {
                            viewHolder.contentText.setText(audioDur + "\"");
                        } else {
                            viewHolder.contentText.setText("0\"");
                        }
                        boolean playing = viewHolder.videoPlayView.isChecked();
                        // 清除复用视图上的图片点击事件
                        viewHolder.audioIcon.setOnClickListener(null);
                        // 图标播放点击处理
                        viewHolder.audioPlayView.setOnClickListener(new AudioPlayClickListener(this, entity, position, videoUrl));
                    } else {
                        // 不显示视频和音频
                        viewHolder.audioPlayView.setVisibility(View.GONE);
                        viewHolder.contentText.setVisibility(View.GONE);
                        viewHolder.audioButton.setVisibility(View.GONE);
                        // 显示图片
                        if (!CommonUtils.isBlank(imgUrl)) {
                            viewHolder.audioIcon.setVisibility(View.VISIBLE);
                            PictureLoader.getInstance().displayImage(viewHolder.audioIcon, imgUrl, 1);
                            // 图片点击事件处理
                            viewHolder.audioIcon.setOnClickListener(new ITalkImageClickListener(this, imgUrl));
                        } else {
                            // With no image URL, a type other than V or S leaves nothing to show
                            // in the block, so the icon is hidden.
                            viewHolder.audioIcon.setVisibility(View.GONE);
                            // 不显示图片，也就无需处理图片点击事件了
                            viewHolder.audioIcon.setOnClickListener(null);
                        }
                    }
                }
                /*  音频指示消息提示*/
                if (entity.getProgress() == -1) {
                    // 播放完成时重置为初始状态
                    entity.setChecked(false);
                    entity.setProgress(0);
                }
                String infoText = "handleMessage--2---entity.getText=" + entity.getText();
                infoText = "handleMessage--2---entity.getProgress=" + entity.getProgress();
                infoText = "handleMessage-getview  max=" + entity.getMaxProgress() +
                    "==-progress=" + entity.getProgress() + "posistion" + position + "text="
                    + entity.getText();
                // The play view is rebound from entity state every time, matching the forwarded
                // branch.
                viewHolder.audioPlayView.setChecked(entity.isChecked());
                viewHolder.audioPlayView.setMaxProgress(entity.getMaxProgress());
                viewHolder.audioPlayView.setCurProgress(entity.getProgress());
            }
            // One ITalkInfo is converted per bind and shared by the listeners below. New listener
            // objects are made on each bind, so they refer to this row's post even when the view
            // is recycled.
            ITalkInfo talkInfo = ITalkConverter.toTalkInfo(entity);
            viewHolder.contentView.setOnClickListener(new ITalkInfoClickListener(this, talkInfo));
            viewHolder.avatar.setOnClickListener(new ITalkEntityClickListener(this, entity));
            viewHolder.replyText.setOnClickListener(new ITalkCommentClickListener(this, position, talkInfo));
            // 评论全部更多
            viewHolder.moreText.setOnClickListener(new ITalkEvalClickListener(this, talkInfo));
            viewHolder.praiseButton.setOnClickListener(new ITalkPraiseClickListener(this, talkInfo));
            // 转发
            viewHolder.replyButton.setOnClickListener(new ITalkItemClickListener(this, talkInfo));
        }
        return convertView;
    }
    // end method getView
    
    
    /**
     * 功能：显示前三个点赞用户的头像
     */
    private static void loadPraiseIcons(ImageView viewOne, ImageView viewTwo, ImageView viewThree,
            ITalkEntity entity) {
        // For example, 5 praises show the first three entries' avatars, 2 show two, and 1 shows
        // one; a null or empty list hides all three views.
        List<PraiseInfo> praiseList = entity.getPraiseList();
        if (!CommonUtils.isEmptyList(praiseList)) {
            int count = praiseList.size();
            if (count >= 3) {
                viewOne.setVisibility(View.VISIBLE);
                viewTwo.setVisibility(View.VISIBLE);
                viewThree.setVisibility(View.VISIBLE);
                PictureLoader.getInstance().displayImage(viewOne, praiseList.get(0).getUserIcon(), 3);
                PictureLoader.getInstance().displayImage(viewTwo, praiseList.get(1).getUserIcon(), 3);
                PictureLoader.getInstance().displayImage(viewThree, praiseList.get(2).getUserIcon(), 3);
            } else if (count == 2) {
                viewOne.setVisibility(View.VISIBLE);
                viewTwo.setVisibility(View.VISIBLE);
                viewThree.setVisibility(View.GONE);
                PictureLoader.getInstance().displayImage(viewOne, praiseList.get(0).getUserIcon(), 3);
                PictureLoader.getInstance().displayImage(viewTwo, praiseList.get(1).getUserIcon(), 3);
            } else {
                viewOne.setVisibility(View.VISIBLE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                PictureLoader.getInstance().displayImage(viewOne, praiseList.get(0).getUserIcon(), 3);
            }
        } else {
            viewOne.setVisibility(View.GONE);
            viewTwo.setVisibility(View.GONE);
            viewThree.setVisibility(View.GONE);
        }
    }
    
    /**
     * 功能：编码解码User中的@列表使用高亮显示文本
     */
    private void bindTextWithAt(TextView textView, String text, String encodeUsers) {
        // Blank text hides the view; otherwise the view is made visible before the text is set.
        if (CommonUtils.isBlank(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            // The encoded mention list is decoded into users, and emoticon spans are built before
            // the mentions are highlighted on top of them.
            List<UserInfo> atUsers = ListUtils.decodeUsers(encodeUsers);
            SpannableString spString = FaceUtil.getInstace().getExpString(context, text);
            if (!CommonUtils.isEmptyList(atUsers)) {
                // With mentions, the highlighter sets the text and gets a listener that holds the
                // decoded users; without them, the emoticon text is set directly.
                MentionHighlighter.getInstance().highlightMentions(textView, spString, atUsers, new AtNickTextListener(this, atUsers));
            } else {
                textView.setText(spString);
            }
        }
    }
    
    /**
     * 功能：根据屏幕宽度设置图片大小
     * @param iv
     * @param isImage 是否为图片
     */
    private void setImageSize(ImageView iv, boolean isImage) {
        // An image takes the full screen width at a 720:480 ratio; for example, 1080 gives
        // 1080x720 and the default 720 gives 720x480. Otherwise the size is a fixed 275x180
        // pixels.
        int width = screenWidth;
        int height = width * 480 / 720;
        int audioWidth = 275;
        int audioHeight = 180;
        if (!isImage) {
            width = audioWidth;
            height = audioHeight;
        }
        // The cast requires the icon's parent to be a FrameLayout.
        FrameLayout.LayoutParams llParams = (FrameLayout.LayoutParams) iv.getLayoutParams();
        llParams.width = width;
        llParams.height = height;
        iv.setLayoutParams(llParams);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
    // end method setImageSize
    
    /**
     * 功能：请求原iTalk详情
     */
    static void showITalkDetail(ITalkListAdapter adapter, Integer iTalkId) {
        // The progress dialog is shown before the request is sent; the adapter is passed to
        // ITalkDetailCallback, which receives the reply.
        MyProgress.onCreate().show(adapter.context, "正在获取原校说信息，请稍后...", true);
        ITalkDetailReqBean reqBean = new ITalkDetailReqBean();
        reqBean.setCode(29);
        reqBean.setiTalkId(iTalkId);
        RequestManager.getInstance().sendRequest(reqBean, new ITalkDetailCallback(adapter));
    }
    
    /**
     * 功能：预览图片
     */
    static void showImagePreview(ITalkListAdapter adapter, String imageUrl, View view) {
        // The adapter is passed only for its context; the given view and URL are handed to
        // TouchPreview.show.
        new TouchPreview(adapter.context).show(view, imageUrl, false);
    }
    
}
// end class ITalkListAdapter
