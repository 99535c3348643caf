/*
 * Binds MsgInfo notifications to list rows, each showing the sender's avatar, nickname and
 * relative time, an action line, and a preview of the related post. The message type picks the
 * action line: 01 and 03 show only an icon, and any other type shows the message content with no
 * icon. The post type picks the preview: V and P show the post image through showImageContent,
 * while S and any other type show the post text with emoticons. Each branch sets the content and
 * visibility of the views it uses, so recycled rows are rebound without a separate clearing step.
 * replyButton is shown only for V.
 */
package com.lanviza.myCollege.adapter.iTalk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.iTalk.msg.MsgInfo;
import com.lanviza.myCollege.manager.PictureLoader;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.DateUtils;
import com.lanviza.myCollege.widget.RoundImageView;
import com.lanviza.myCollege.widget.face.FaceUtil;

import java.util.List;

/**
 * 功能：iTalk消息列表adapter
 */
public class ITalkMsgAdapter extends BaseAdapter {
    
    /* iTalk回复类型图标*/
    private final int typeOneIcon = R.drawable.talklist_reply;
    
    /* iTalk顶帖类型图标*/
    private final int typeThreeIcon = R.drawable.note_fa_ding;
    
    /**
     * Used to inflate rows and to build emoticon text.
     */
    private Context context;
    
    /**
     * May be null or empty, and getCount then returns 0; setMessages swaps it without calling
     * notifyDataSetChanged.
     */
    private List<MsgInfo> messages;
    
    /**
     * Description: 构造器
     */
    public ITalkMsgAdapter(Context context, List<MsgInfo> messages) {
        super();
        this.context = context;
        this.messages = messages;
    }
    
    /**
     * Returns null for a null or empty list; otherwise position must be within the list, or
     * List.get throws.
     */
    private MsgInfo getMessage(int position) {
        MsgInfo message = null;
        if (messages != null && messages.size() > 0) {
            message = messages.get(position);
        }
        return message;
    }
    
    /**
     * 功能：设置消息图片数据及隐藏内容数据
     */
    private static void showImageContent(TextView contentText, ImageView imageView, MsgInfo msgInfo) {
        // The text view is hidden and the image view shown; when no image URL is set, the default
        // picture fills it.
        contentText.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        String imgUrl = msgInfo.getiTalkImg();
        if (!CommonUtils.isBlank(imgUrl)) {
            PictureLoader.getInstance().displayImage(imageView, imgUrl, 2);
        } else {
            imageView.setImageResource(R.drawable.talklist_defaultpic_pic);
        }
    }
    
    public final void setMessages(List<MsgInfo> messages) {
        this.messages = messages;
    }
    
    @Override
    public int getCount() {
        // Returns 0 for both a null list and an empty one.
        return messages != null && messages.size() > 0 ? messages.size() : 0;
    }
    
    @Override
    public Object getItem(int position) {
        return getMessage(position);
    }
    
    @Override
    public long getItemId(int position) {
        // The id is the position, so it does not stay with a message when the list changes.
        return position;
    }
    
    @Override @SuppressWarnings("deprecation")
    public View getView(int position, View convertView, ViewGroup parent) {
        ITalkMsgViewHolder viewHolder;
        // A new row caches its child views in a holder stored as the tag; a recycled row takes the
        // holder back without clearing, because every field below is set again.
        if (convertView == null) {
            viewHolder = new ITalkMsgViewHolder(this);
            convertView = View.inflate(context, R.layout.item_for_italk_msg_list, null);
            viewHolder.avatar = (RoundImageView) convertView.findViewById(R.id.item_talk_list_ria_avatar);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.item_talk_list_tv_name);
            viewHolder.contentText = (TextView) convertView.findViewById(R.id.item_talk_message_content);
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.item_talk_message_time);
            viewHolder.countText = (TextView) convertView.findViewById(R.id.item_talk_list_duration_tv_time);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.item_talk_message_content_image);
            viewHolder.replyButton = (Button) convertView.findViewById(R.id.item_talk_list_btn_listen);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ITalkMsgViewHolder) convertView.getTag();
        }
        MsgInfo message = getMessage(position);
        // Null happens only when the list is empty; the row is then returned as it was.
        if (message != null) {
            // 设置头像
            String avatar = message.getUserIcon();
            if (!CommonUtils.isBlank(avatar)) {
                PictureLoader.getInstance().displayImage(viewHolder.avatar, avatar, 3);
            } else {
                viewHolder.avatar.setImageResource(R.drawable.default_avatar);
            }
            // 设置昵称
            String nickName = message.getNickName();
            if (!CommonUtils.isBlank(nickName)) {
                viewHolder.nameText.setText(nickName);
            } else {
                viewHolder.nameText.setText("");
            }
            // 设置消息时间
            String time = message.getMsgTime();
            if (!CommonUtils.isBlank(time)) {
                String relativeTime = DateUtils.formatRelativeTime(time);
                viewHolder.timeText.setText(relativeTime);
            } else {
                viewHolder.timeText.setText("");
            }
            // 消息类型
            String type = message.getType();
            // The icon-only types clear the text so a recycled row does not keep an earlier
            // message's content.
            if ("01".equals(type)) {
                // 回复类型
                viewHolder.contentText.setText("");
                viewHolder.contentText.setCompoundDrawablesWithIntrinsicBounds(typeOneIcon, 
                        0, 0, 0);
            } else if ("03".equals(type)) {
                // 顶帖类型
                viewHolder.contentText.setText("");
                viewHolder.contentText.setCompoundDrawablesWithIntrinsicBounds(typeThreeIcon, 
                        0, 0, 0);
            } else {
                // 其他消息类型
                String msgInfo = message.getContent();
                if (!CommonUtils.isBlank(msgInfo)) {
                    viewHolder.contentText.setText(msgInfo);
                } else {
                    viewHolder.contentText.setText("");
                }
                // Other types remove the compound icon, since a recycled row may still show the
                // reply or top-post icon.
                viewHolder.contentText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            // 显示iTalk类型
            String iTalkType = message.getiTalkType();
            // V and P share the image preview and differ only in replyButton, which only V shows.
            if ("V".equals(iTalkType)) {
                // 显示图片
                showImageContent(viewHolder.countText, viewHolder.imageView, message);
                viewHolder.replyButton.setVisibility(View.VISIBLE);
            } else if ("S".equals(iTalkType)) {
                // 显示文字内容
                TextView contentText = viewHolder.countText;
                ImageView imageView = viewHolder.imageView;
                contentText.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                String content = message.getiTalkText();
                if (!CommonUtils.isBlank(content)) {
                    // Post text is converted to emoticon spans before display; blank text sets an
                    // empty string.
                    contentText.setText(FaceUtil.getInstace().getExpString(context, content));
                } else {
                    contentText.setText("");
                }
                viewHolder.replyButton.setVisibility(View.GONE);
            } else if ("P".equals(iTalkType)) {
                // 显示图片
                showImageContent(viewHolder.countText, viewHolder.imageView, message);
                viewHolder.replyButton.setVisibility(View.GONE);
            } else {
                // 显示文字内容
                TextView contentText = viewHolder.countText;
                ImageView imageView = viewHolder.imageView;
                contentText.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                String content = message.getiTalkText();
                if (!CommonUtils.isBlank(content)) {
                    contentText.setText(FaceUtil.getInstace().getExpString(context, content));
                } else {
                    contentText.setText("");
                }
                viewHolder.replyButton.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
    
}
// end class ITalkMsgAdapter
