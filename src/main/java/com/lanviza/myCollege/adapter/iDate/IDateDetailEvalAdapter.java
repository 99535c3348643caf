/*
 * Binds a list of comments into rows with avatar, commenter name, optional reply-target name, text
 * converted by FaceUtil and a formatted time. It attaches EvalClickListener to the avatar and both
 * name views so taps open profiles. It also forwards progress, data, empty and error states to a
 * LoadView, and each of these calls does nothing while loadView is null.
 */
package com.lanviza.myCollege.adapter.iDate;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.iDate.eval.IDateEvalInfo;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.manager.PictureLoader;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.DateUtils;
import com.lanviza.myCollege.widget.LoadView;
import com.lanviza.myCollege.widget.RoundImageView;
import com.lanviza.myCollege.widget.face.FaceUtil;

import java.util.List;

public class IDateDetailEvalAdapter extends BaseAdapter {
    Context context;
    private List<IDateEvalInfo> evalList;
    UserInfo currentUser;
    /**
     * EvalClickListener reads this to decide whether the current user's code is sent when an
     * avatar is tapped.
     */
    boolean canReply;
    private LoadView loadView;
    
    public IDateDetailEvalAdapter(Context context, List<IDateEvalInfo> evalList, UserInfo currentUser, boolean canReply) {
        super();
        this.context = context;
        this.evalList = evalList;
        this.currentUser = currentUser;
        this.canReply = canReply;
    }
    
    /**
     * Returns null for a null or empty list; otherwise position must be a valid index.
     */
    private IDateEvalInfo getEvalInfo(int position) {
        IDateEvalInfo info = null;
        if (evalList != null && evalList.size() > 0) {
            info = evalList.get(position);
        }
        return info;
    }
    
    /**
     * The four state methods only switch what the LoadView displays; they neither touch evalList
     * nor call notifyDataSetChanged.
     */
    public final void showProgress() {
        if (loadView != null) {
            loadView.showProgressView();
        }
    }
    
    public final void showData() {
        if (loadView != null) {
            loadView.showDataView();
        }
    }
    
    public final void showEmpty() {
        if (loadView != null) {
            loadView.showEmptyView("还没有评论呢~");
        }
    }
    
    public final void showError() {
        if (loadView != null) {
            loadView.showErrorView();
        }
    }
    
    /**
     * Swaps the backing list without notifying, so callers must call notifyDataSetChanged for the
     * ListView to redraw.
     */
    public final void setEvalList(List<IDateEvalInfo> evalList) {
        this.evalList = evalList;
    }
    
    @Override
    public int getCount() {
        if (evalList != null && evalList.size() > 0) {
            return evalList.size();
        }
        return 0;
    }
    @Override
    public Object getItem(int position) {
        return getEvalInfo(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EvalViewHolder vh = null;
        // A new row inflates the comment layout and caches its views in an EvalViewHolder tag, and
        // a recycled row reuses that holder.
        if (convertView == null) {
            vh = new EvalViewHolder(this);
            convertView = View.inflate(context, R.layout.item_for_idate_comment_list, null);
            vh.avatar = (RoundImageView)convertView.findViewById(R.id.common_userinfo_avatar);
            vh.replyLayout = (LinearLayout)convertView.findViewById(R.id.item_idate_detail_recomment_layout);
            vh.nickNameView = (TextView)convertView.findViewById(R.id.item_idate_detail_comment_name);
            vh.replyNameView = (TextView)convertView.findViewById(R.id.item_idate_detail_recommnet_name);
            vh.timeView = (TextView)convertView.findViewById(R.id.common_userinfo_time);
            vh.contentView = (TextView)convertView.findViewById(R.id.item_idate_detail_content);
            convertView.setTag(vh);
        } else {
            vh = (EvalViewHolder)convertView.getTag();
        }
        IDateEvalInfo info = getEvalInfo(position);
        if (info != null) {
            String nickName = info.getNickName();
            String replyName = info.getReplyName();
            String imgUrl = info.getUserIcon();
            // A blank URL resets the avatar to the default image, so a recycled row does not keep
            // the previous commenter's picture.
            if (!CommonUtils.isBlank(imgUrl)) {
                PictureLoader.getInstance();
                PictureLoader.displayImage(vh.avatar, imgUrl, 3);
            } else {
                vh.avatar.setImageResource(R.drawable.default_avatar);
            }
            vh.nickNameView.setText(nickName);
            // The reply layout shows only when the comment has a reply name; GONE removes its
            // space for plain comments.
            if (!TextUtils.isEmpty(replyName)) {
                vh.replyLayout.setVisibility(View.VISIBLE);
                vh.replyNameView.setText(replyName);
            } else {
                vh.replyLayout.setVisibility(View.GONE);
            }
            // FaceUtil converts the raw comment text into a SpannableString for the content view.
            SpannableString spanText = FaceUtil.getInstace().getExpString(context, info.getText());
            vh.contentView.setText(spanText);
            String time = info.getTime();
            // A non-blank time is reformatted by DateUtils.formatRelativeTime, and a blank one
            // clears the field so a recycled row shows no stale time.
            if (!CommonUtils.isBlank(time)) {
                String newTime = DateUtils.formatRelativeTime(time);
                vh.timeView.setText(newTime);
            } else {
                vh.timeView.setText("");
            }
            // Each of the three views gets its own listener bound to this comment, and the
            // listener tells them apart by view id.
            vh.avatar.setOnClickListener(new EvalClickListener(this, info));
            vh.nickNameView.setOnClickListener(new EvalClickListener(this, info));
            vh.replyNameView.setOnClickListener(new EvalClickListener(this, info));
        }
        return convertView;
    }

}
