/*
 * Holds the post header's view references so ITalkDetailViewBinder.bind can look each one up once
 * per bind and then set content and listeners on it. The fields form three areas: the original
 * post's media, the forward block with the forwarded post's own media set, and the like and
 * comment row. On a forward, forwardText holds the forwarder's comment; otherwise it holds the
 * post text. The fields start null and are filled only by bind.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.myCollege.widget.AudioPlayView;
import com.lanviza.myCollege.widget.MyGridView;
import com.lanviza.myCollege.widget.RoundImageView;

/**
 * 表示一条ITalk帖子的view容器
 */
final class ITalkViewHolder
{
    /**
     * 头像
     */
    RoundImageView avatarView;
    /**
     * 昵称
     */
    TextView nickNameView;
    /**
     * 发布时间
     */
    TextView timeView;
    /**
     * 删除按钮
     */
    TextView deleteView;
    
    // 媒体信息区域视图
    /**
     * 媒体资源容器
     */
    View mediaContainer;
    /**
     * 媒体资源（图片、音频）
     */
    ImageView mediaImage;
    /**
     * 视频播放按钮
     */
    Button videoPlayButton;
    /**
     * 音频发布的时间长
     */
    TextView audioDurationView;
    /**
     * 音频播放组件
     */
    AudioPlayView audioPlayView;
    
    // 转载区域视图
    /**
     * 转载内容容器
     */
    View forwardContainer;
    /**
     * 帖子内容或转载评论内容
     */
    TextView forwardText;
    /**
     * 转载的帖子内容
     */
    TextView forwardedContent;
    
    // 被转载的帖子的媒体区域
    /**
     * 被转载的帖子媒体资源容器
     */
    View forwardedMediaContainer;
    /**
     * 被转载主帖中发布的图片
     */
    ImageView forwardedImage;
    /**
     * 被转载主帖中视频播放按钮
     */
    Button forwardedVideoButton;
    /**
     * 被转载主帖中音频播放组件
     */
    AudioPlayView forwardedAudioView;
    /**
     * 被转载主帖中音频的时长
     */
    TextView forwardedAudioDuration;
    
    
  
    
    
    
    // 帖子相关信息区
    /**
     * 点赞数
     */
    TextView praiseCountView;
    /**
     * 点赞列表
     */
    MyGridView praiseGrid;
    /**
     * 评论数
     */
    TextView commentCountView;
    
    /**
     * The owning detail screen, set once and not read by the holder itself.
     */
    final ITalkDetailActivity activity;
    
    /**
     * @param activity 所属的详情界面
     */
    ITalkViewHolder(ITalkDetailActivity activity) {
    	this.activity=activity;
    }

}
