/*
 * Feeds a post's comment list, showing avatar, nickname, relative time and comment text for each
 * EvalInfo, with a ViewHolder kept in the row's tag so views are looked up only on inflation.
 * Comment text goes through setExpressionText, which turns face codes into spans and, when a
 * replied-to user is known, highlights that nickname through MentionHighlighter with a
 * UserNickTextListener. Avatar, name and whole-row clicks get their own listener objects built
 * with this adapter and the comment. The EvalActionListener is held for those listener classes and
 * must be set through setListener separately.
 */
package com.lanviza.myCollege.adapter.iTalk;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.iTalk.eval.EvalInfo;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.listener.EvalActionListener;
import com.lanviza.myCollege.manager.PictureLoader;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.DateUtils;
import com.lanviza.myCollege.util.MentionHighlighter;
import com.lanviza.myCollege.widget.RoundImageView;
import com.lanviza.myCollege.widget.face.FaceUtil;

import java.util.List;

/**
 * 帖子评论数据适配器
 */
public class DetailEvalAdapter extends BaseAdapter {

    private List<EvalInfo> items;
    Context context;
    /**
     * Stays null until setListener is called; the constructor does not take it.
     */
    EvalActionListener listener;
    UserInfo user;
    /**
     * Mirrors whether a user was given at construction; it is not updated afterwards.
     */
    boolean hasUser = false;

    public DetailEvalAdapter(Context context, List<EvalInfo> items, UserInfo user) {
        this.context = context;
        this.items = items;
        this.user = user;

        if (user != null) {
            hasUser = true;
        } else {
            hasUser = false;
        }
    }

    /**
     * Null for a null or empty list; otherwise indexes directly, so the position must be below
     * getCount.
     */
    private EvalInfo getEval(int position) {
        EvalInfo eval = null;
        if (items != null && items.size() > 0) {
            eval = items.get(position);
        }
        return eval;
    }

    /**
     * Blank text hides the view entirely; otherwise the view is made visible again, since a
     * recycled row may have hidden it.
     */
    private void setExpressionText(TextView view, String txt, UserInfo user) {
        // 解析表情
        if (CommonUtils.isBlank(txt)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            SpannableString spanStr = FaceUtil.getInstace().getExpString(context, txt);
            // A non-null user means the text contains a mention of that user to highlight.
            if (user != null) {// 解析@
                MentionHighlighter.getInstance().highlightNickName(view, spanStr, user,
                        new UserNickTextListener(this, user));
            } else {
                view.setText(spanStr);
            }
        }
    }

    public final void setListener(EvalActionListener listener) {
        this.listener = listener;
    }

    public final void setItems(List<EvalInfo> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        if (items != null && items.size() > 0) {
            return items.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return getEval(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Views are looked up only on inflation; recycled rows reuse the holder stored in their
        // tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_for_italk_eval, null);
            holder.avatar = (RoundImageView) convertView.findViewById(R.id.avatar_riv);
            holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
            holder.timeView = (TextView) convertView.findViewById(R.id.eval_time_tv);
            holder.infoView = (TextView) convertView.findViewById(R.id.info_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        EvalInfo eval = getEval(position);
        if (eval != null) {
            String avatarUrl = eval.getUserIcon();
            if (!CommonUtils.isBlank(avatarUrl)) {
                // A blank icon URL falls back to the default head picture.
                PictureLoader.getInstance().displayImage(holder.avatar, avatarUrl, 3);
            } else {
                holder.avatar.setImageResource(R.drawable.pic_default_head);
            }
            holder.avatar.setOnClickListener(new EvalAvatarClickListener(this, eval));

            holder.nameView.setText(eval.getNickName());
            holder.nameView.setOnClickListener(new EvalNameClickListener(this, eval));

            String time = eval.getTime();
            if (!CommonUtils.isBlank(time)) {
                // A blank time clears the field, so a recycled row does not show another comment's
                // time.
                String publishTime = DateUtils.formatRelativeTime(time);
                holder.timeView.setText(publishTime);
            } else {
                holder.timeView.setText("");
            }
            String replyCode = eval.getReplyId();
            String text = eval.getContent();
            // A reply is shown as "回复  " + reply name + "：" + text, e.g. reply name Ann and text
            // hi give "回复  Ann：hi".
            if (!CommonUtils.isBlank(replyCode)) {
                String reText = "回复  " + eval.getReplyName() + "：" + text;
                if (!CommonUtils.isBlank(text)) {
                    // A throwaway UserInfo holding the reply code and name lets setExpressionText
                    // highlight the replied-to nickname.
                    UserInfo reUser = new UserInfo();
                    reUser.setUserCode(eval.getReplyCode());
                    reUser.setNickName(eval.getReplyName());
                    setExpressionText(holder.infoView, reText, reUser);
                } else {
                    // With blank text only the reply prefix is set, skipping face and mention
                    // parsing.
                    holder.infoView.setText("回复  " + eval.getReplyName() + "：");
                }
            } else {
                if (!CommonUtils.isBlank(text)) {
                    setExpressionText(holder.infoView, text, null);
                } else {
                    holder.infoView.setText("");
                }
            }
        }

        // Bound outside the null check, so the row click listener is set even when getEval
        // returned null.
        convertView.setOnClickListener(new EvalReplyClickListener(this, eval));

        return convertView;
    }

    /**
     * Caches the four row views so getView skips findViewById on reused rows.
     */
    private class ViewHolder{
        RoundImageView avatar;
        TextView nameView;
        TextView timeView;
        TextView infoView;
    }
}
