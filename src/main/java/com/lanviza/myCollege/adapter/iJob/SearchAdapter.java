/*
 * Shows search result videos in a list view, one title per row taken from JobVideoInfo. getVideo
 * is the single lookup behind both getItem and getView; it returns null for a null or empty list
 * and otherwise indexes directly, so positions must stay below getCount. Rows are inflated from
 * item_for_search_video only when no recycled view is passed in.
 */
package com.lanviza.myCollege.adapter.iJob;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.iJob.video.JobVideoInfo;

import java.util.List;

/**
 * 搜索结果
 */
public class SearchAdapter extends BaseAdapter {

    private Context context;
    private List<JobVideoInfo> items;

    public SearchAdapter(Context context, List<JobVideoInfo> items) {
        this.context = context;
        this.items = items;
    }

    public final JobVideoInfo getVideo(int position) {
        JobVideoInfo eval = null;
        if (items != null && items.size() > 0) {
            eval = items.get(position);
        }
        return eval;
    }

    public final void setItems(List<JobVideoInfo> items) {
        this.items = items;
    }
    @Override
    public int getCount() {
        // Null and empty lists both yield zero rows.
        if (items != null && items.size() > 0) {
            return items.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int arg) {
        return getVideo(arg);
    }

    @Override
    public long getItemId(int arg) {
        return arg;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_for_search_video, null);
        }
        // Views are looked up on every bind because no holder is cached in the tag.
        TextView title = (TextView) convertView.findViewById(R.id.search_title_tv);

        JobVideoInfo video = getVideo(position);
        title.setText(video.getTitle());
        return convertView;
    }
}
