/*
 * Binds the registration entries for one iDate (iDateId) into rows with avatar, nickname, gender
 * icon, school and a confirm radio button. selectedPosition acts as a shared lock: it holds the
 * index of the confirmed or pending row, or -1 when there is none. getView reads it,
 * ConfirmClickListener sets it and ApplicationCallback keeps or resets it. While it is -1 every
 * bound row's button is enabled; once it is set, all buttons are disabled and only a row whose
 * isConfirm is "Y" shows its phone number.
 */
package com.lanviza.myCollege.adapter.iDate;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.iDate.RegInfo;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.manager.PictureLoader;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.RoundImageView;

import java.util.List;

public class IDateApplicationAdapter extends BaseAdapter {
    Context context;
    UserInfo currentUser;
    List<RegInfo> regList;
    int iDateId;
    /**
     * -1 means no row is confirmed or pending; any other value disables every confirm button in
     * getView.
     */
    public int selectedPosition = -1;
    /**
     * All rows share one callback instance, because it finds the row to update through
     * selectedPosition rather than holding its own.
     */
    final ResponseCallback confirmCallback = new ApplicationCallback(this);
    
    public IDateApplicationAdapter(Context context, List<RegInfo> regList, int iDateId, UserInfo currentUser) {
        super();
        this.context = context;
        this.regList = regList;
        this.iDateId = iDateId;
        this.currentUser = currentUser;
        // Starts from the first row already marked confirmed, so a list that arrives with a
        // confirmed applicant opens locked.
        this.selectedPosition = findConfirmedIndex(regList);
    }

    /**
     * Returns null for a null or empty list; otherwise position must be a valid index.
     */
    private RegInfo getRegInfo(int position) {
        RegInfo info = null;
        if (regList != null && regList.size() > 0) {
            info = regList.get(position);
        }
        return info;
    }
    
    /**
     * Returns the index of the first entry whose isConfirm is exactly "Y", or -1 when none match
     * or the list counts as empty; for example, flags N, Y, Y give 1.
     */
    private static int findConfirmedIndex(List<RegInfo> dataList) {
        int result = -1;
        if (!CommonUtils.isEmptyList(dataList)) {
            for (int i = 0; i < dataList.size(); i++) {
                RegInfo info = dataList.get(i);
                String isConfirm = info.getIsConfirm();
                if (TextUtils.equals(isConfirm, "Y")) {
                    result = i;
                    break;
                }
            }
        }
        return result;
    }
    
    /**
     * Recomputes selectedPosition from the new data, which also drops any pending selection; the
     * list redraws only after notifyDataSetChanged is called.
     */
    public final void setRegList(List<RegInfo> regList) {
        this.regList = regList;
        this.selectedPosition = findConfirmedIndex(regList);
    }
    
    @Override
    public int getCount() {
        if (regList != null && regList.size() > 0) {
            return regList.size();
        }
        return 0;
    }
    @Override
    public Object getItem(int position) {
        return getRegInfo(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ApplicationViewHolder vh = null;
        // A new row inflates the layout and stores its holder as the tag, while a recycled row
        // reads the holder back.
        if (convertView == null) {
            vh = new ApplicationViewHolder(this);
            convertView = View.inflate(context, R.layout.item_for_idate_application_list, null);
            vh.radioButton = (RadioButton)convertView.findViewById(R.id.item_appl_radio);
            vh.avatar = (RoundImageView)convertView.findViewById(R.id.common_userinfo_avatar);
            vh.nickNameView = (TextView)convertView.findViewById(R.id.common_userinfo_nickname);
            vh.schoolView = (TextView)convertView.findViewById(R.id.common_userinfo_school);
            vh.phoneView = (TextView)convertView.findViewById(R.id.item_appl_phone);
            convertView.setTag(vh);
        } else {
            vh = (ApplicationViewHolder)convertView.getTag();
        }
        final RegInfo info = getRegInfo(position);
        if (info != null) {
            String imgUrl = info.getUserIcon();
            String nickName = info.getNickName();
            String gender = info.getGender();
            String schoolName = info.getSchoName();
            String phone = info.getPhone();
            final String isConfirm = info.getIsConfirm();
            // A blank icon URL falls back to the default avatar, which also clears a picture left
            // on a recycled row.
            if (!CommonUtils.isBlank(imgUrl)) {
                PictureLoader.getInstance();
                PictureLoader.displayImage(vh.avatar, imgUrl, 3);
            } else {
                vh.avatar.setImageResource(R.drawable.default_avatar);
            }
            vh.nickNameView.setText(nickName + "  ");
            // Any gender other than "M", null included, gets the female icon.
            if ("M".equals(gender)) {
                vh.nickNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_male, 0);
            } else {
                vh.nickNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_female, 0);
            }
            vh.schoolView.setText(schoolName);
            // Each branch sets the text, checked state, enablement and phone visibility, because a
            // recycled row may still carry another applicant's state.
            if (selectedPosition != -1) {
                if (TextUtils.equals("Y", isConfirm)) {
                    vh.radioButton.setText("已确认");
                    vh.radioButton.setChecked(true);
                    vh.phoneView.setVisibility(View.VISIBLE);
                    vh.phoneView.setText(phone == null ? "" : phone);
                } else {
                    vh.radioButton.setText("确认");
                    vh.radioButton.setChecked(false);
                    vh.radioButton.setEnabled(false);
                    vh.phoneView.setVisibility(View.GONE);
                }
                vh.radioButton.setEnabled(false);
                
            } else {
                vh.radioButton.setEnabled(true);
                vh.radioButton.setText("确认");
                vh.radioButton.setChecked(false);
                vh.phoneView.setVisibility(View.GONE);
            }
            // A fresh listener per bind captures this row's isConfirm, position and entry,
            // replacing the listener from the row's previous use.
            vh.radioButton.setOnClickListener(new ConfirmClickListener(this, isConfirm, position, info));
        }
        return convertView;
    }

}
