/*
 * Shows the user's fans, each row with an avatar, nickname with a gender icon, school name and a
 * follow or unfollow button. getView binds each FansInfo, sets FansActionListener on the button
 * and FansProfileListener on the whole row, and passes both this adapter and the row's fan.
 * cancelFollow and addFollow are the request side: each shows a MyProgress dialog, builds a
 * request bean from the current user's code and the fan's code, and sends it through
 * RequestManager with a callback that receives the adapter, fan and button. setFans only swaps the
 * list reference and does not notify the view.
 */
package com.lanviza.myCollege.adapter.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.bean.user.fans.FansInfo;
import com.lanviza.myCollege.bean.user.follow.FollowReqBean;
import com.lanviza.myCollege.bean.user.follow.UnFollowReqBean;
import com.lanviza.myCollege.manager.PictureLoader;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.MyProgress;
import com.lanviza.myCollege.widget.RoundImageView;

import java.util.List;

public class MyFansAdapter  extends BaseAdapter{
    Context context;
    UserInfo user;
    private List<FansInfo> fans;

    public MyFansAdapter(Context context, List<FansInfo> fans, UserInfo user) {
        this.context = context;
        this.fans = fans;
        this.user = user;
    }

    /**
     * A null or empty list gives null instead of throwing, matching getCount's zero; a position
     * past the end of a non-empty list still throws.
     */
    private FansInfo getFan(int position){
        return fans != null && fans.size() > 0 ? fans.get(position) : null;
    }

    // 取消关注请求
    static void cancelFollow(MyFansAdapter adapter, Button button, FansInfo info) {
        // The dialog uses the adapter's context and the sender code comes from its user, so user
        // must be non-null before either request runs.
        MyProgress.onCreate().show(adapter.context, "正在取消关注，稍等哈...", true);
        UnFollowReqBean bean = new UnFollowReqBean();
        // This unfollow bean carries code 21 while addFollow sends 20; apart from the bean class
        // and code, the two requests are built the same way.
        bean.setCode(21);
        bean.setUserCode(adapter.user.getUserCode());
        bean.setFolwCode(info.getFansCode());
        RequestManager.getInstance().sendRequest(bean, new FansUnfollowCallback(adapter, info, button));
    }

    // 添加关注请求
    static void addFollow(MyFansAdapter adapter, Button button, FansInfo info) {
        MyProgress.onCreate().show(adapter.context, "正在添加关注，稍等哈...", true);
        FollowReqBean bean = new FollowReqBean();
        bean.setCode(20);
        bean.setUserCode(adapter.user.getUserCode());
        bean.setFolwCode(info.getFansCode());
        RequestManager.getInstance().sendRequest(bean, new FollowCallback(adapter, info, button));
    }

    public final void setFans(List<FansInfo> fans) {
        this.fans = fans;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both report zero rows.
        return fans != null && fans.size() > 0 ? fans.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getFan(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FansViewHolder holder;
        // Views are looked up only when a row is inflated; recycled rows reuse the holder stored
        // in their tag.
        if(convertView == null){
            holder = new FansViewHolder(this, (byte) 0);
            convertView = View.inflate(context, R.layout.item_my_attention, null);
            holder.button = (Button) convertView.findViewById(R.id.button);
            holder.avatar = (RoundImageView) convertView.findViewById(R.id.avatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.infoView = (TextView) convertView.findViewById(R.id.info);
            convertView.setTag(holder);
        }else{
            holder = (FansViewHolder) convertView.getTag();
        }

        // This local shadows the list field of the same name inside this method and holds the
        // single fan for this row.
        final FansInfo fans = getFan(position);
        if(fans != null){
            String pic = fans.getFansIcon();
            // A blank icon falls back to the default head image, so a recycled row does not keep
            // the previous fan's avatar.
            if(!CommonUtils.isBlank(pic)){
                PictureLoader.getInstance().displayImage(holder.avatar, pic, 3);
            }else{
                holder.avatar.setImageResource(R.drawable.head_icon_default);// 缺省图片
            }

            String nickName = fans.getNickName();
            // The two trailing spaces separate the name from the gender icon drawn on its right.
            holder.nameView.setText(nickName+"  ");
            // Only "M" gets the boy icon; any other value, including null, gets the girl icon.
            if("M".equals(fans.getGender())){
                holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_boy, 0);
            }else{
                holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_girl, 0);
            }

            holder.infoView.setText(fans.getSchoName());

            final String isFirend = fans.getIsFirend();
            // Only "T" is shown as already followed, and the same string goes to
            // FansActionListener, so the label and the click handler see one state.
            if("T".equals(isFirend)){
                holder.button.setText("取消关注");
            }else{
                holder.button.setText("＋关注");
            }

            // A new listener is set on every bind, replacing the one a recycled row carried for
            // its earlier fan.
            holder.button.setOnClickListener(new FansActionListener(this, isFirend, fans));

            convertView.setOnClickListener(new FansProfileListener(this, fans));
        }
        return convertView;
    }
}
