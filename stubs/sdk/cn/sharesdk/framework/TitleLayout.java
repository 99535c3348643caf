/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.TitleLayout (not served by any registry reached
 * here): the title bar of ShareSDK's pages, a back button and a title.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleLayout extends LinearLayout {

    private final ImageView btnBack;
    private final TextView tvTitle;

    public TitleLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        btnBack = new ImageView(context);
        tvTitle = new TextView(context);
        addView(btnBack, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(tvTitle, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    public ImageView getBtnBack() {
        return btnBack;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }
}
