/*
 * Opens ITalkDetailActivity for a tapped row and passes the adapter's entity for that row through
 * IntentUtils. Taps that arrive before an adapter exists are ignored.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.view.View;
import android.widget.AdapterView;

import com.lanviza.myCollege.activity.iTalk.ITalkDetailActivity;
import com.lanviza.myCollege.bean.listside.ITalkEntity;
import com.lanviza.myCollege.util.IntentUtils;

final class ITalkItemClickListener
	implements AdapterView.OnItemClickListener
{
  final MyFavoriteITalkFragment fragment;

	ITalkItemClickListener(MyFavoriteITalkFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    if (this.fragment.adapter != null)
    {
      // list positions are offset by one for the header view
      ITalkEntity entity = this.fragment.adapter.getEntity(position - 1);
      IntentUtils.startActivityWithBean(this.fragment.activity, ITalkDetailActivity.class, entity);
    }
  }
}
