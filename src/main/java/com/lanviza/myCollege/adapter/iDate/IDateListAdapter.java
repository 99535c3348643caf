/*
 * Binds a list of iDate entries into rows showing the title, type, poster's avatar, name, gender
 * and school, the place, time, wanted gender, description, and the view, sign-up and comment
 * counts. getView maps single-letter codes from each IDateInfo to fixed labels. Avatar and name
 * taps go to ListClickListener, which reads context, currentUser and canReply from this adapter.
 */
package com.lanviza.myCollege.adapter.iDate;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.iDate.IDateInfo;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.manager.PictureLoader;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.RoundImageView;
import com.lanviza.myCollege.widget.face.FaceUtil;

import java.util.List;

public class IDateListAdapter extends BaseAdapter {
    Context context;
    UserInfo currentUser;
    private List<IDateInfo> dateList;
    /**
     * Holds the holder of the row currently being bound; getView overwrites it on every call, so
     * it has meaning only within one getView.
     */
    private ListViewHolder holder;
    /**
     * ListClickListener reads this to decide whether the current user's code goes with an avatar
     * tap.
     */
    boolean canReply = false;
    
    public IDateListAdapter(Context context, List<IDateInfo> dateList, UserInfo currentUser, boolean canReply) {
        this.dateList = dateList;
        this.context = context;
        this.currentUser = currentUser;
        this.canReply = canReply;
    }

    /**
     * Returns null when CommonUtils.isEmptyList reports the list empty; otherwise position must be
     * a valid index.
     */
    private IDateInfo getDateInfo(int position) {
        IDateInfo info = null;
        if (!CommonUtils.isEmptyList(dateList)) {
            info = dateList.get(position);
        }
        return info;
    }
    
    /**
     * Replaces the data without notifying, so callers call notifyDataSetChanged to redraw.
     */
    public final void setDateList(List<IDateInfo> dateList) {
        this.dateList = dateList;
    }

    @Override
    public int getCount() {
        if (!CommonUtils.isEmptyList(dateList)) {
            return dateList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return getDateInfo(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        holder = null;
        // A new row inflates item_for_idate_list and tags itself with a ListViewHolder, and a
        // recycled row fetches that holder back from the tag.
        if (convertView == null) {
            holder = new ListViewHolder(this);
            convertView = View.inflate(context, R.layout.item_for_idate_list, null);
            holder.titleView = (TextView)convertView.findViewById(R.id.idate_item_title);
            holder.typeView = (TextView)convertView.findViewById(R.id.idate_item_type);
            holder.avatar = (RoundImageView)convertView.findViewById(R.id.common_userinfo_avatar);
            holder.nickNameView = (TextView)convertView.findViewById(R.id.common_userinfo_nickname);
            holder.schoolView = (TextView)convertView.findViewById(R.id.common_userinfo_school);
            holder.addrView = (TextView)convertView.findViewById(R.id.common_idate_info_addr);
            holder.timeView = (TextView)convertView.findViewById(R.id.common_idate_info_time);
            holder.genderView = (TextView)convertView.findViewById(R.id.common_idate_info_gender);
            holder.descView = (TextView)convertView.findViewById(R.id.idate_item_desc);
            holder.pageviewView = (TextView)convertView.findViewById(R.id.common_idate_info_pageview);
            holder.regNumView = (TextView)convertView.findViewById(R.id.common_idate_info_regNum);
            holder.evalNumView = (TextView)convertView.findViewById(R.id.common_idate_info_evalNum);
            convertView.setTag(holder);
        } else {
            holder = (ListViewHolder)convertView.getTag();
        }
        IDateInfo info = getDateInfo(position);
        if (info != null) {
            String title = info.getTitle();
            String type = info.getType();
            String userIcon = info.getUserIcon();
            String nickName = info.getNickName();
            String userGender = info.getUserGender();
            String canMore = info.getCanMore();
            String schoName = info.getSchoName();
            String addrCode = info.getAddrCode();
            String time = info.getTime();
            String gender = info.getGender();
            String desc = info.getDesc();
            Integer regNum = info.getRegNum();
            Integer pageview = info.getPageview();
            // A null sign-up count shows as 0; for example, null gives "0人报名".
            holder.regNumView.setText((regNum != null ? regNum : 0) + "人报名");
            Integer evalNum = info.getEvalNum();
            holder.titleView.setText(title);
            // Type codes T, A and S map to three fixed labels; any other value, null included,
            // leaves the text the view already had.
            if (TextUtils.equals("T", type)) {
                holder.typeView.setText("我请客");
            } else if (TextUtils.equals("A", type)) {
                holder.typeView.setText("AA制");
            } else if (TextUtils.equals("S", type)) {
                holder.typeView.setText("求蹭饭");
            }
            // A blank icon falls back to the default avatar, so a recycled row drops the previous
            // picture.
            if (!CommonUtils.isBlank(userIcon)) {
                PictureLoader.getInstance();
                PictureLoader.displayImage(holder.avatar, userIcon, 3);
            } else {
                holder.avatar.setImageResource(R.drawable.default_avatar);
            }
            // The avatar and nickname share one listener class that tells them apart by view id,
            // and new instances on each bind capture this row's entry.
            holder.avatar.setOnClickListener(new ListClickListener(this, info));
            holder.nickNameView.setText(nickName);
            holder.nickNameView.setOnClickListener(new ListClickListener(this, info));
            // User gender "M" gets the male icon; everything else, null included, gets the female
            // icon.
            if ("M".equals(userGender)) {
                holder.nickNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_male, 0);
            } else {
                holder.nickNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_female, 0);
            }
            holder.schoolView.setText(schoName);
            
            // Address codes U, O and S map to fixed labels; other codes leave the view's existing
            // text.
            if (TextUtils.equals("U", addrCode)) {
                holder.addrView.setText("校内");
            } else if (TextUtils.equals("O", addrCode)) {
                holder.addrView.setText("其他");
            } else if (TextUtils.equals("S", addrCode)) {
                holder.addrView.setText("周边");
            }
            
            if (!CommonUtils.isBlank(time)) {
                holder.timeView.setText(time);
            } else {
                holder.timeView.setText("");
            }
            
            // An unknown gender code clears the text, so the append below always starts from this
            // row's own label.
            if (TextUtils.equals("F", gender)) {
                holder.genderView.setText("女生");
            } else if (TextUtils.equals("M", gender)) {
                holder.genderView.setText("男生");
            } else if (TextUtils.equals("A", gender)) {
                holder.genderView.setText("不限");
            } else {
                holder.genderView.setText("");
            }
            // The companion note is appended to the gender label; for example, "M" with canMore
            // "Y" shows "男生   允许携带一到两人同行".
            if (TextUtils.equals(canMore, "Y")) {
                holder.genderView.append("   允许携带一到两人同行");
            }
            // A null description becomes empty before FaceUtil converts it to a SpannableString.
            if (desc == null) desc = "";
            SpannableString spanText = FaceUtil.getInstace().getExpString(context, desc);
            holder.descView.setText(spanText);
            // A null or non-positive count shows zero, and a positive one is formatted; for
            // example, 12 gives "12人看过".
            if (pageview != null && pageview > 0) {
                String text = String.format("%1$s人看过", pageview);
                holder.pageviewView.setText(text);
            } else {
                holder.pageviewView.setText("0人看过");
            }
            // The comment count follows the same rule: null, zero or negative shows "0个评论", and 3
            // gives "3个评论".
            if (evalNum != null && evalNum > 0) {
                String text = String.format("%1$s个评论", evalNum);
                holder.evalNumView.setText(text);
            } else {
                holder.evalNumView.setText("0个评论");
            }
        }
        return convertView;
    }

}
