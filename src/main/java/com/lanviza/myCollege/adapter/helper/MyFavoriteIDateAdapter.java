/*
 * Lists the user's favorite iDate posts, one row per IDateInfo, with title, type label, poster
 * avatar, nickname with a gender icon, school, place, reformatted time, wanted gender and a
 * description rendered with face-expression spans. getView inflates item_iwork_list for new rows,
 * caches their views in a FavoriteIDateViewHolder tag and rebinds them per position. The first row
 * gets no top padding and every later row a 10dp gap. setItems swaps the list without notifying
 * the view, and getItemAt returns null for a null or empty list.
 */
package com.lanviza.myCollege.adapter.helper;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.iDate.IDateInfo;
import com.lanviza.myCollege.manager.PictureLoader;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.DateUtils;
import com.lanviza.myCollege.util.DensityUtil;
import com.lanviza.myCollege.widget.RoundImageView;
import com.lanviza.myCollege.widget.face.FaceUtil;

import java.util.List;

public class MyFavoriteIDateAdapter  extends BaseAdapter {
	private List<IDateInfo> items;
	private Context context;
	private int itemPadding = 0;
	/**
	 * Reassigned on every getView call, so it carries no state from one call to the next.
	 */
	private FavoriteIDateViewHolder holder;
	
	
	@Override
	public int getCount() {
		return !CommonUtils.isEmptyList(items) ? items.size() : 0;
	}

	public MyFavoriteIDateAdapter(Context context, List<IDateInfo> datas) {
		super();
		this.items = datas;
		this.context = context;
		// 10dp is converted to pixels once for the current screen density and used as the top gap
		// of every row after the first.
		this.itemPadding = DensityUtil.dpToPx(this.context, 10.0F);
	}

	/**
	 * With a null or empty list this yields null, and getView then only updates the row's padding.
	 */
	public final IDateInfo getItemAt(int position){
		return !CommonUtils.isEmptyList(items) ? items.get(position) : null;
	}
	
	
	/**
	 * 修改数据源
	 * @param items
	 */
	public final void setItems(List<IDateInfo> items) {
		this.items = items;
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		holder = null;
        if (convertView == null) {
        	holder = new FavoriteIDateViewHolder(this, (byte) 0);
        	convertView = View.inflate(context, R.layout.item_iwork_list, null);
        	
        	holder.itemView = convertView.findViewById(R.id.item_view);
        	holder.titleView = (TextView) convertView.findViewById(R.id.title);
        	holder.timeView = (TextView) convertView.findViewById(R.id.time);
        	
        	
        	holder.avatar = (RoundImageView) convertView.findViewById(R.id.avatar);
        	
        	holder.contentView = (TextView) convertView.findViewById(R.id.content);
        	holder.countView = (TextView) convertView.findViewById(R.id.count);
        	holder.sourceView = (TextView) convertView.findViewById(R.id.source);
        	holder.talkView = (TextView) convertView.findViewById(R.id.talk);
        	holder.authorView = (TextView) convertView.findViewById(R.id.author);
        	holder.dateView = (TextView) convertView.findViewById(R.id.date);

            convertView.setTag(holder);
        } else {
        	holder = (FavoriteIDateViewHolder) convertView.getTag();
        }
        
        // Both branches set padding because a recycled view may come from either the first row or
        // a later one.
        if (position == 0) {
        	holder.itemView.setPadding(0, 0, 0, 0);
        } else {
        	holder.itemView.setPadding(0, itemPadding, 0, 0);
        }
        
        
        IDateInfo item = getItemAt(position);
        if(item != null){
        	String title = item.getTitle();
        	String type = item.getType();
        	String userIcon = item.getUserIcon();
        	String nickName = item.getNickName();
        	String schoName = item.getSchoName();
        	String addrName = item.getAddrName();
        	String time = item.getTime();
        	String gender = item.getGender();
        	String desc = item.getDesc();
        	
            holder.titleView.setText(title);
            
            //类型 我请客   AA制    求蹭饭
            if (TextUtils.equals("T", type)) {
            	// View names do not match what they show: timeView carries the type label,
            	// contentView the nickname, countView the school, sourceView the place, talkView
            	// the time, authorView the wanted gender and dateView the description. A type
            	// other than T, A or S leaves the label untouched, so a recycled row keeps the
            	// previous row's label.
            	holder.timeView.setText("我请客");
            } else if(TextUtils.equals("A", type)) {
            	holder.timeView.setText("AA制");
            } else if(TextUtils.equals("S", type)) {
            	holder.timeView.setText("求蹭饭");
            }
            
            
          //图片
            if(!CommonUtils.isBlank(userIcon)){
        		PictureLoader.getInstance().displayImage(holder.avatar, userIcon, 3);
        	}else{
        		//缺省图片
           	 	holder.avatar.setImageResource(R.drawable.head_icon_default);
        	}
            
            
            holder.contentView.setText(nickName);
            // Only "M" gets the boy icon; any other value gets the girl icon.
            if("M".equals(gender)){
            	holder.contentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_boy, 0);
            }else{
            	holder.contentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_girl, 0);
            }
            holder.countView.setText(schoName);
            
            // A blank place or time is written as empty text, so recycled rows do not show stale
            // values.
            if(!CommonUtils.isBlank(addrName)){
            	holder.sourceView.setText(addrName);
            }else{
            	holder.sourceView.setText("");
            }
            
            if(!CommonUtils.isBlank(time)){
            	// The pattern passed here includes hours, minutes and seconds, unlike the
            	// date-only pattern the job list passes.
            	String timeStr = DateUtils.reformatDate(time, "yyyy-MM-dd HH:mm:ss");
            	holder.talkView.setText(timeStr);
            }else{
            	holder.talkView.setText("");
            }
            
           
            // As with the type label, a value other than F, M or A leaves the previous row's text
            // in place.
            if (TextUtils.equals("F", gender)) {
            	holder.authorView.setText("女生");
            } else if(TextUtils.equals("M", gender)) {
            	holder.authorView.setText("男生");
            } else if(TextUtils.equals("A", gender)) {
            	holder.authorView.setText("不限");
            }
            
            
           
            // A null description becomes an empty string before FaceUtil builds the spannable
            // text, so this view is reset on every bind.
            SpannableString spannableString = FaceUtil.getInstace().getExpString(context, desc == null ? "" : desc);
            holder.dateView.setText(spannableString);
            
        }
		return convertView;
	}

}
