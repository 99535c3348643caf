/*
 * Fills a list view with video comment rows, each showing nickname, bracketed school name, date
 * and text from a JobVideoEvalInfo. Rows are inflated once and reused, and each bind rewrites the
 * delete button's visibility and, for a non-null item, every text field. When mode is 30, each
 * row's delete button gets an EvalItemClickListener that passes the row position back to the
 * hosting VideoDetailActivity, so in that mode the context must be that activity.
 */
package com.lanviza.myCollege.adapter.iJob;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.iJob.video.eval.JobVideoEvalInfo;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.DateUtils;

import java.util.List;

/**
 * 视频评论列表
 */
public class EvalListAdapter extends BaseAdapter {

    private List<JobVideoEvalInfo> items;
    /**
     * Package-private so EvalItemClickListener can reach it and cast it to VideoDetailActivity.
     */
    Context context;

    /**
     * Compared only against 30; any other value hides the delete button.
     */
    private int mode;

    public EvalListAdapter(Context context, List<JobVideoEvalInfo> items, int mode) {
        this.items = items;
        this.context = context;
        this.mode = mode;
    }

    /**
     * Only swaps the reference; the list view redraws once the adapter is notified.
     */
    public final void setItems(List<JobVideoEvalInfo> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows zero rows instead of throwing.
        if (items == null || items.size() == 0) {
            return 0;
        }
        return items.size();
    }

    @Override
    public Object getItem(int arg) {
        return items.get(arg);
    }

    @Override
    public long getItemId(int arg) {
        return arg;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_for_jobvideo_eval, null);
        }
        TextView nameView = (TextView) convertView.findViewById(R.id.user_name_txt);
        TextView schoolView = (TextView) convertView.findViewById(R.id.user_school_txt);
        TextView timeView = (TextView) convertView.findViewById(R.id.time_txt);
        TextView contentView = (TextView) convertView.findViewById(R.id.text_txt);
        Button btnDelete = (Button) convertView.findViewById(R.id.delete_btn);

        if (mode == 30) {
            btnDelete.setVisibility(View.VISIBLE);
            // 点击删除
            btnDelete.setOnClickListener(new EvalItemClickListener(this, position));
        } else {
            btnDelete.setVisibility(View.GONE);
        }

        JobVideoEvalInfo item = items.get(position);
        if (item != null) {
            String names = item.getNickName();
            if (!CommonUtils.isBlank(names)) {
                nameView.setText(names);
            } else {
                nameView.setText("");
            }
            String school = item.getSchoName();
            if (!CommonUtils.isBlank(school)) {
                // A blank school clears the field, so no empty "[]" appears.
                schoolView.setText("[" + school + "]");
            } else {
                schoolView.setText("");
            }
            // Only the yyyy-MM-dd day part of the comment time is shown.
            timeView.setText(DateUtils.reformatDate(item.getTime(),
                    "yyyy-MM-dd"));
            contentView.setText(item.getText());
        }
        return convertView;
    }
}
