/*
 * Shows a list of message texts, one TextView per row, reusing rows through a MsgViewHolder stored
 * as the view tag. A null or empty list yields no rows and a null item. setMessages only swaps the
 * list, so the caller must call notifyDataSetChanged afterwards.
 */
package com.lanviza.myCollege.adapter.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.iDate.msg.IDateMsgInfo;

import java.util.List;

public class MyMsgAdapter extends BaseAdapter {
	private List<IDateMsgInfo> messages;

	private Context context;

	public MyMsgAdapter(Context context, List<IDateMsgInfo> messages) {
		this.context = context;
		this.messages = messages;
	}

	/**
	 * Null for a null or empty list; an out-of-range index on a non-empty list still throws.
	 */
	private IDateMsgInfo getMessage(int position) {
		if (messages != null && messages.size() > 0) {
			return messages.get(position);
		}
		return null;
	}

	public final void setMessages(List<IDateMsgInfo> messages) {
		this.messages = messages;
	}

	@Override
	public int getCount() {
		if (messages != null && messages.size() > 0) {
			return messages.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		return getMessage(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MsgViewHolder holder;
		// Inflates the layout only for a new row; a recycled row takes its holder from the tag.
		if (convertView == null) {
			holder = new MsgViewHolder(this);
			convertView = View.inflate(context, R.layout.element_msg_mine_item, null);

			holder.textView = (TextView) convertView.findViewById(R.id.element_msg_mine_item_tv_msg);

			convertView.setTag(holder);
		} else {
			holder = (MsgViewHolder) convertView.getTag();
		}

		IDateMsgInfo iDateMsgInfo = getMessage(position);
		// A null message leaves the recycled row's previous text in place.
		if (iDateMsgInfo != null) {
			holder.textView.setText(iDateMsgInfo.getText());
		}

		return convertView;
	}
}
