/*
 * Inflates the post header layout for ITalkDetailActivity and fills it from activity.talkInfo:
 * author, time, delete button, like count and liker grid, comment count, and then either the
 * original post's media or the forward block. Construct the binder first, then call bind(). bind()
 * creates a fresh ITalkViewHolder, resizes the two images and wires click listeners that call back
 * into this binder for the shared audioPlayer and the activity. isPraised checks activity.userInfo
 * against the talk's praise list, and release stops audio.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.adapter.iTalk.PraiseGridAdapter;
import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.bean.iTalk.praise.PraiseInfo;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.manager.PictureLoader;
import com.lanviza.myCollege.dialog.AudioCallback;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.DensityUtil;
import com.lanviza.myCollege.widget.AudioPlayView;
import com.lanviza.myCollege.widget.MyGridView;
import com.lanviza.myCollege.widget.RoundImageView;
import com.lanviza.myCollege.widget.face.FaceUtil;

import java.util.List;

/**
 * 校园说说 - 主帖 - view inflater and binder
 */
final class ITalkDetailViewBinder
{
    /**
     * The owning screen. Every listener built here reads context, talkInfo and userInfo through
     * it.
     */
    final ITalkDetailActivity activity;
    
    /**
     * The header layout, inflated once with no parent and exposed through getRootView.
     */
    private View rootView;
    
    /**
     * Replaced with a new holder on every bind() call.
     */
    public ITalkViewHolder viewHolder;
    
    /**
     * Left drawable for the like button when the viewer has praised the post.
     */
    private final int likedIconRes;
    
    /**
     * Left drawable for the like button when the viewer has not praised the post.
     */
    private final int unlikedIconRes;
    
    /**
     * A single ITalkDetailClickListener shared by the delete view and the praise view.
     */
    private final View.OnClickListener itemClickListener;
    
    /**
     * The player from AudioPlayer.getInstance. Audio listeners toggle it, and video listeners stop
     * it before opening the video screen.
     */
    com.lanviza.myCollege.util.AudioPlayer audioPlayer;
    
    /**
     * Screen width in pixels, read from preferences. It falls back to 720 when "widthPixels" is
     * absent.
     */
    int screenWidth;
    
    /**
     * Kept across bind() calls, so a rebind swaps the list and notifies instead of building a new
     * adapter.
     */
    PraiseGridAdapter praiseAdapter;//点赞Adapter
    
    public ITalkDetailViewBinder(ITalkDetailActivity activity)
    {
        this.activity = activity;
        this.likedIconRes=R.drawable.detail_head_heart_red;
        this.unlikedIconRes=R.drawable.detail_head_heart_white;
        this.itemClickListener=new ITalkDetailClickListener(this);
        this.rootView = View.inflate(activity.context, R.layout.detail_italk_header, null);
        this.audioPlayer = com.lanviza.myCollege.util.AudioPlayer.getInstance(activity.context);
        // The activity must implement AudioCallback, or this cast throws.
        audioPlayer.setListener((AudioCallback) activity);
        screenWidth = activity.preferences.getInt("widthPixels", 720);
        
    }
    
    /**
     * 停止音频播放
     */
    public final void release()
    {
        if (audioPlayer != null)
        {
            audioPlayer.stop();
        }
    }
    
    public final View getRootView() {
		return rootView;
	}
    
    /**
     * 绑定控件
     */
    public final void bind()
    {
        // A new holder on each bind, so every view below is looked up again from the same
        // rootView.
        viewHolder = new ITalkViewHolder(activity);
        viewHolder.avatarView = (RoundImageView)rootView.findViewById(R.id.detail_avatar);
        viewHolder.nickNameView = (TextView)rootView.findViewById(R.id.detail_nick_name);
        viewHolder.timeView = (TextView)rootView.findViewById(R.id.detail_time);
        viewHolder.audioDurationView = (TextView)rootView.findViewById(R.id.audio_duration);
        viewHolder.deleteView = (TextView)rootView.findViewById(R.id.detail_delete);
        viewHolder.mediaContainer = rootView.findViewById(R.id.detail_media_container);
        
        // 媒体资源容器内容
        viewHolder.mediaImage = (ImageView)rootView.findViewById(R.id.detail_image);
        viewHolder.videoPlayButton = (Button)rootView.findViewById(R.id.detail_video_play_btn);
        viewHolder.audioPlayView = (AudioPlayView)rootView.findViewById(R.id.detail_audio_view);
        
        //转载容器
        viewHolder.forwardContainer = rootView.findViewById(R.id.detail_forward_container);
        //转载的帖子内容
        viewHolder.forwardedContent = (TextView)rootView.findViewById(R.id.detail_forward_text);
        //被转载的帖子媒体资源容器
        viewHolder.forwardedMediaContainer = rootView.findViewById(R.id.detail_forwarded_content);
        viewHolder.forwardedImage = (ImageView) rootView.findViewById(R.id.detail_forwarded_image);
        viewHolder.forwardedVideoButton = (Button)rootView.findViewById(R.id.detail_forwarded_video_btn);
        viewHolder.forwardedAudioView = (AudioPlayView)rootView.findViewById(R.id.detail_forwarded_audio_view);
        viewHolder.forwardedAudioDuration=(TextView)rootView.findViewById(R.id.forwarded_audio_duration);
        
        
        // 主帖相关
        viewHolder.forwardText = (TextView)rootView.findViewById(R.id.main_text);
        viewHolder.praiseCountView = (TextView)rootView.findViewById(R.id.detail_praise_btn);
        viewHolder.praiseGrid = (MyGridView)rootView.findViewById(R.id.praise_gv);
        viewHolder.commentCountView = (TextView)rootView.findViewById(R.id.detail_comment_btn);
        
        // 调整媒体资源容器中的帖子图片尺寸
        resizeImage(viewHolder.mediaImage, true);
        // 调整转载的帖子图片尺寸
        resizeImage(viewHolder.forwardedImage, false);
        // 数据填充
        if (activity.talkInfo != null)
        {
            // 头像
            String userIcon = activity.talkInfo.getUserIcon();
            // A blank icon shows the default drawable instead of starting a load.
            if (!com.lanviza.myCollege.util.CommonUtils.isBlank(userIcon))
            {
                PictureLoader.getInstance().displayImage(
                    viewHolder.avatarView,
                    userIcon,
                    3);
            }
            else
            {
                viewHolder.avatarView.setImageResource(R.drawable.common_wusheying);
            }
            
            // 昵称
            viewHolder.nickNameView.setText(activity.talkInfo.getNickName());
            
            // 发布时间
            String time = activity.talkInfo.getTime();
            // A blank time hides the time view instead of showing an empty label.
            if (!com.lanviza.myCollege.util.CommonUtils.isBlank(time))
            {
                String sendTime = com.lanviza.myCollege.util.DateUtils.formatRelativeTime(time);
                viewHolder.timeView.setVisibility(View.VISIBLE);
                viewHolder.timeView.setText(sendTime);
            }
            else
            {
                viewHolder.timeView.setVisibility(View.GONE);
            }
            
            // 删除
            if (activity.userInfo != null
                && activity.userInfo.getUserCode().compareTo(activity.talkInfo.getUserCode()) == 0)
            {
                // 登录用户是发帖人
                viewHolder.deleteView.setVisibility(View.VISIBLE);
                // Reached only when a user is logged in and compareTo on the two user codes
                // returns 0. A logged-out viewer with null userInfo goes to the hidden branch.
                viewHolder.deleteView.setOnClickListener(itemClickListener);
            }
            else
            {
                viewHolder.deleteView.setVisibility(View.GONE);
                // Clearing the listener ensures a rebind for a non-author leaves no delete action
                // attached.
                viewHolder.deleteView.setOnClickListener(null);
            }
            // 点赞数
            Integer praiseNum = activity.talkInfo.getPraiseNum();
            // A null or zero count shows no number. For example, 5 becomes "  5", with two leading
            // spaces separating it from the heart icon.
            if (praiseNum != null && praiseNum > 0)
            {
                viewHolder.praiseCountView.setText("  " + praiseNum);
            }
            else
            {
                viewHolder.praiseCountView.setText("");
            }
            // 是否点过赞
            if (isPraised())
            {
                // The icon is chosen by isPraised(), which scans the praise list for the viewer's
                // code.
                viewHolder.praiseCountView.setCompoundDrawablesWithIntrinsicBounds(likedIconRes, 0, 0, 0);
            }
            else
            {
                viewHolder.praiseCountView.setCompoundDrawablesWithIntrinsicBounds(unlikedIconRes, 0, 0, 0);
            }
            // 点赞列表
            List<PraiseInfo> praiseList = activity.talkInfo.getPraiseList();
            // A missing or empty liker list hides the grid.
            if (!com.lanviza.myCollege.util.CommonUtils.isEmptyList(praiseList))
            {
                viewHolder.praiseGrid.setVisibility(View.VISIBLE);
                // The first bind creates and attaches the adapter. Later binds reuse it with the
                // new list.
                if (praiseAdapter == null)
                {
                    praiseAdapter = new PraiseGridAdapter(activity.context, praiseList);
                    viewHolder.praiseGrid.setAdapter(praiseAdapter);
                }
                else
                {
                    praiseAdapter.setPraiseList(praiseList);
                    praiseAdapter.notifyDataSetChanged();
                }
                // Creates a new item listener on each bind. It finds the tapped liker through
                // praiseAdapter, not through this local list.
                viewHolder.praiseGrid.setOnItemClickListener(new PraiseItemClickListener(this));
                
                // itemWidth is dpToPx applied to the scale factor itself, so the scale value acts
                // as the per-avatar width in dp.
                float scale = CommonUtils.getScaleFactor(activity.context);//不同机型的缩放倍数
                int horizenSpace = DensityUtil.dpToPx(activity.context, 10f);// 10dp转换px
                int itemWidth=DensityUtil.dpToPx(activity.context, scale);//不同机型下，每个头像的宽度
                // The cast requires the grid's parent to be a RelativeLayout.
                RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams)viewHolder.praiseGrid.getLayoutParams();
                int avatarCount=praiseList.size();
                // The grid is capped at 6 columns, and its width is columns × (itemWidth + 10dp).
                // For example, with itemWidth 60px and spacing 20px, 3 likers give 3 columns and
                // 240px, while 9 likers give 6 columns and 480px.
                if(avatarCount>=6){
                    viewHolder.praiseGrid.setNumColumns(6);
                    int width=itemWidth*6+horizenSpace*6;
                    params.width=width;
                }else{
                    viewHolder.praiseGrid.setNumColumns(avatarCount);
                    int width=avatarCount*horizenSpace+itemWidth*avatarCount;
                    params.width=width;
                }
                viewHolder.praiseGrid.setLayoutParams(params);
            }
            else
            {
                viewHolder.praiseGrid.setVisibility(View.GONE);
            }
            // 评论数
            Integer evalNum = activity.talkInfo.getEvalNum();
            // A null or zero comment count shows the prompt text instead of a count.
            if (evalNum != null && evalNum > 0)
            {
                viewHolder.commentCountView.setText("  " + "全部" + evalNum + "条评论...");
            }
            else
            {
                viewHolder.commentCountView.setText("  说点什么吧...");
            }
            
            // 帖子内容或转载内容
            Integer forwdId = activity.talkInfo.getForwdId();
            // A non-null forwdId marks a forward. The forward block replaces the top media
            // container, forwardText shows the forwarder's comment and @ list, and the forwarded
            // content is taken from the talk's own text, image and media fields.
            if (forwdId != null)
            {
                // 转载帖
                viewHolder.forwardContainer.setVisibility(View.VISIBLE);
                viewHolder.mediaContainer.setVisibility(View.GONE);
                // 转载评论内容
                bindText(viewHolder.forwardText, activity.talkInfo.getForwdText(), activity.talkInfo.getForwdAtList());
                // A positive id means the source post still exists. Zero or a negative id shows
                // the deleted-post text and hides its media.
                if (forwdId > 0)
                {
                    // 转载帖内容
                    bindText(viewHolder.forwardedContent, activity.talkInfo.getText(), activity.talkInfo.getAtUser());
                    // 被转载帖媒体数据填充
                    ITalkInfo info = activity.talkInfo;
                    String image = info.getImage();
                    String mediaUrl = info.getMediaUrl();
                    // The media area is hidden only when both image and mediaUrl are blank.
                    // Otherwise the type picks the layout: "V" for video, "S" for audio, and any
                    // other value, including null, for image.
                    if (CommonUtils.isBlank(image) && CommonUtils.isBlank(mediaUrl))
                    {
                        // 媒体地址和图片地址都为空
                        viewHolder.forwardedMediaContainer.setVisibility(View.GONE);
                    }
                    else
                    {
                        viewHolder.forwardedMediaContainer.setVisibility(View.VISIBLE);
                        String type = info.getType();
                        // The cover comes from videoIcon, or a default drawable when videoIcon is
                        // blank. The play button starts VideoDisplayActivity with mediaUrl.
                        if ("V".equals(type))
                        {
                            // 视频类型
                            viewHolder.forwardedAudioView.setVisibility(View.GONE);
                            viewHolder.forwardedAudioDuration.setVisibility(View.GONE);
                            viewHolder.forwardedVideoButton.setVisibility(View.VISIBLE);
                            viewHolder.forwardedImage.setVisibility(View.VISIBLE);
                            String videoIcon = info.getVideoIcon();
                            if (!CommonUtils.isBlank(videoIcon))
                            {
                                PictureLoader.getInstance().displayImage(
                                    viewHolder.forwardedImage,
                                    videoIcon,
                                    1);
                            }
                            else
                            {
                                viewHolder.forwardedImage.setImageResource(R.drawable.italk_video_icon);
                            }
                            // 视频播放点击事件
                            viewHolder.forwardedVideoButton.setOnClickListener(
                                new ForwardedVideoClickListener(this, mediaUrl));
                        }
                        else if ("S".equals(type))
                        {
                            // 音频类型
                            viewHolder.forwardedVideoButton.setVisibility(View.GONE);
                            // Audio shows a placeholder picture and the duration in seconds
                            // followed by a double quote. For example, 15 shows as 15" and null
                            // shows as 0".
                            viewHolder.forwardedAudioView.setVisibility(View.VISIBLE);
                            viewHolder.forwardedAudioDuration.setVisibility(View.VISIBLE);
                            viewHolder.forwardedImage.setVisibility(View.VISIBLE);
                            setPlaceholderImage(viewHolder.forwardedImage);
                            Integer audioDur = info.getAudioDur();
                            if (audioDur != null)
                            {
                                viewHolder.forwardedAudioDuration.setText(audioDur + "\"");
                            }
                            else
                            {
                                viewHolder.forwardedAudioDuration.setText("0\"");
                            }
                            // 声音播放点击事件
                            viewHolder.forwardedAudioView.setOnClickListener(
                                new ForwardedAudioClickListener(this, mediaUrl));
                        }
                        else
                        {
                            // 图文类型
                            viewHolder.forwardedAudioView.setVisibility(View.GONE);
                            viewHolder.forwardedAudioDuration.setVisibility(View.GONE);
                            viewHolder.forwardedVideoButton.setVisibility(View.GONE);
                            // An image-type post with a blank image hides the image view, even
                            // though the container above stays visible because mediaUrl is set.
                            if (!CommonUtils.isBlank(image))
                            {
                                viewHolder.forwardedImage.setVisibility(View.VISIBLE);
                                PictureLoader.getInstance().displayImage(
                                    viewHolder.forwardedImage,
                                    image,
                                    1);
                                viewHolder.forwardedImage.setOnClickListener(
                                    new ForwardedImageClickListener(this, image));
                            }
                            else
                            {
                                viewHolder.forwardedImage.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                else
                {
                    // 原帖删除
                    viewHolder.forwardedContent.setText("原帖已被删除");
                    viewHolder.forwardedMediaContainer.setVisibility(View.GONE);
                }
            }
            else
            {
                // 原创帖
                viewHolder.forwardContainer.setVisibility(View.GONE);
                // Made visible here, but may be hidden again just below when the post has no image
                // or media.
                viewHolder.mediaContainer.setVisibility(View.VISIBLE);
                // 帖子内容
                bindText(
                    viewHolder.forwardText,
                    activity.talkInfo.getText(),
                    activity.talkInfo.getAtUser());
                
                // 主帖媒体数据填充
                ITalkInfo info = activity.talkInfo;
                String image = info.getImage();
                String mediaUrl = info.getMediaUrl();
                if (CommonUtils.isBlank(image) && CommonUtils.isBlank(mediaUrl))
                {
                    // 媒体地址和图片地址都为空
                    viewHolder.mediaContainer.setVisibility(View.GONE);
                }
                else
                {
                    viewHolder.mediaContainer.setVisibility(View.VISIBLE);
                    String type = info.getType();
                    // Same three-way type choice as the forward block, applied to the top media
                    // container.
                    if ("V".equals(type))
                    {
                        // 视频类型
                        viewHolder.audioPlayView.setVisibility(View.GONE);
                        viewHolder.audioDurationView.setVisibility(View.GONE);
                        viewHolder.mediaImage.setVisibility(View.VISIBLE);
                        viewHolder.videoPlayButton.setVisibility(View.VISIBLE);
                        String videoIcon = info.getVideoIcon();
                        if (!CommonUtils.isBlank(videoIcon))
                        {
                            PictureLoader.getInstance().displayImage(
                                viewHolder.mediaImage,
                                videoIcon,
                                1);
                        }
                        else
                        {
                            viewHolder.mediaImage.setImageResource(R.drawable.italk_video_icon);
                        }
                        // 视频播放点击事件
                        viewHolder.mediaImage.setOnClickListener(null);
                        // The image's own listener is cleared just above, so a handler left from
                        // an earlier image-type bind cannot open a preview of the cover. Only the
                        // play button reacts.
                        viewHolder.videoPlayButton.setOnClickListener(
                            new VideoClickListener(this, mediaUrl));
                    }
                    else if ("S".equals(type))
                    {
                        // 音频类型
                        viewHolder.videoPlayButton.setVisibility(View.GONE);
                        viewHolder.audioPlayView.setVisibility(View.VISIBLE);
                        viewHolder.audioDurationView.setVisibility(View.VISIBLE);
                        viewHolder.mediaImage.setVisibility(View.VISIBLE);
                        // The audio layout mirrors the forwarded case: a placeholder picture, the
                        // duration with a double quote, and a null duration shown as 0".
                        setPlaceholderImage(viewHolder.mediaImage);
                        Integer audioDur = info.getAudioDur();
                        if (audioDur != null)
                        {
                            viewHolder.audioDurationView.setText(audioDur + "\"");
                        }
                        else
                        {
                            viewHolder.audioDurationView.setText("0\"");
                        }
                        // 声音播放点击事件
                        viewHolder.mediaImage.setOnClickListener(null);
                        viewHolder.audioPlayView.setOnClickListener(
                            new AudioClickListener(this, mediaUrl));
                    }
                    else
                    {
                        // 图文类型
                        viewHolder.audioPlayView.setVisibility(View.GONE);
                        viewHolder.audioDurationView.setVisibility(View.GONE);
                        viewHolder.videoPlayButton.setVisibility(View.GONE);
                        if (!CommonUtils.isBlank(image))
                        {
                            viewHolder.mediaImage.setVisibility(View.VISIBLE);
                            PictureLoader.getInstance().displayImage(
                                viewHolder.mediaImage,
                                image,
                                1);
                            // Tapping the image opens a full preview of the same image URL.
                            viewHolder.mediaImage.setOnClickListener(
                                new ImageClickListener(this, image));
                        }
                        else
                        {
                            viewHolder.mediaImage.setVisibility(View.GONE);
                            viewHolder.mediaImage.setOnClickListener(null);
                        }
                    }
                }
            }
            
            // 设置点赞的点击事件
            viewHolder.praiseCountView.setOnClickListener(itemClickListener);
        }
    }
    
    /**
     * 判断当前ITalk主贴是否被当前登录用户点过赞
     * @return 已点赞返回true
     */
    public final boolean isPraised()
    {
        // A logged-out viewer never counts as having praised. When userInfo is set, talkInfo must
        // be non-null, and each PraiseInfo needs a non-null user code because equals is called on
        // it.
        if (activity.userInfo != null)
        {
            List<PraiseInfo> praiseList = activity.talkInfo.getPraiseList();
            if (!com.lanviza.myCollege.util.CommonUtils.isEmptyList(praiseList))
            {
                for (PraiseInfo info : praiseList)
                {
                    // Returns on the first liker whose code matches the viewer's.
                    if (info.getUserCode().equals(activity.userInfo.getUserCode()))
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    
    /**
     * 动态调整主帖图片和转载内容中图片尺寸
     * @param imageView 需要调整的图片控件
     * @param isTalkImage 是否为主帖图片
     */
    private void resizeImage(ImageView imageView, boolean isTalkImage)
    {
        // Main images span the screen width at a 720:480 ratio; for example, a width of 1080 gives
        // 1080*480/720 = 720px high. Forwarded images are fixed at 275×180 px.
        int imageWidth = screenWidth;
        int imageHeight = screenWidth * 480 / 720;
        // 转发的图片大小固定
        if (!isTalkImage)
        {
            imageWidth = 275;
            imageHeight = 180;
        }
        // The cast requires the image's parent to be a FrameLayout.
        FrameLayout.LayoutParams itemParams = (FrameLayout.LayoutParams)imageView.getLayoutParams();
        itemParams.width = imageWidth;
        itemParams.height = imageHeight;
        imageView.setLayoutParams(itemParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
    
    /**
     * 绑定校园说说主贴和转发的文本
     * 其中被@的用户昵称高亮显示
     * 其中表情信息会使用对应表情图片代替
     * @param textView 显示文本的控件
     * @param text 文本内容
     * @param atUser 被@的用户信息
     */
    private void bindText(TextView textView, String text, String atUser)
    {
        // Blank text clears the view, so no earlier text is left behind on a rebind.
        if (com.lanviza.myCollege.util.CommonUtils.isBlank(text))
        {
            // 帖子内容为空
            textView.setText("");
        }
        else
        {
            // 文本信息不为空
            List<UserInfo> atUsers = com.lanviza.myCollege.util.ListUtils.decodeUsers(atUser);
            // Emoji codes become image spans first. When there are mentions, the view, the spanned
            // text and the user list go to MentionHighlighter, with AtTextClickListener handling
            // name taps, instead of the text being set here.
            SpannableString styledText = FaceUtil.getInstace().getExpString(
                activity.context,
                text);
            if (!com.lanviza.myCollege.util.CommonUtils.isEmptyList(atUsers))
            {
                com.lanviza.myCollege.util.MentionHighlighter.getInstance().highlightMentions(
                    textView,
                    styledText,
                    atUsers,
                    new AtTextClickListener(this, atUsers));
            }
            else
            {
                // 当前发布的ITalk信息没有人被@
                textView.setText(styledText);
            }
        }
    }
    
    /**
     * 设置校园说说音频占位图片
     * @param imageView 显示占位图片的控件
     */
    private static void setPlaceholderImage(ImageView imageView)
    {
        int imageId = CommonUtils.randomAudioImageId();
        imageView.setImageResource(imageId);
    }
    
}
