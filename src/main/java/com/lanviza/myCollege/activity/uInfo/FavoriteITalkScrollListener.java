/*
 * Records where the favorites list was left so that refreshList can restore it when called with
 * code 100. When scrolling comes to rest, it stores the first visible position and the first
 * child's top pixel offset in the fragment's shared scrollPosition pair.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.view.View;
import android.widget.AbsListView;

import com.lanviza.myCollege.manager.PairHolder;

final class FavoriteITalkScrollListener
  implements AbsListView.OnScrollListener
{
  final MyFavoriteITalkFragment fragment;

  FavoriteITalkScrollListener(MyFavoriteITalkFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
  }

  @Override
  public final void onScrollStateChanged(AbsListView view, int scrollState)
  {
    // Stays 0 when iTalkList is null or no child view is attached, so only the position is
    // restored.
    int topOffset = 0;
    // The position is saved only when scrolling stops.
    if (scrollState == SCROLL_STATE_IDLE)
    {
      // remember the scroll position once scrolling stops
      int firstPosition = this.fragment.listView.getFirstVisiblePosition();
      if (this.fragment.iTalkList != null)
      {
        View firstChild = this.fragment.listView.getChildAt(0);
        if (firstChild != null)
          topOffset = firstChild.getTop();
      }
      // The pair is created on the first idle event and reused afterwards.
      if (this.fragment.scrollPosition == null)
        this.fragment.scrollPosition = new PairHolder();
      (this.fragment.scrollPosition).setFirst(firstPosition);
      this.fragment.scrollPosition.setSecond(topOffset);
    }
  }
}
