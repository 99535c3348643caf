/*
 * Sends LoadView's reload action to the fragment's loadFirstPage, which always requests the first
 * page from the network.
 */
package com.lanviza.myCollege.activity.uInfo;

import com.lanviza.myCollege.widget.LoadView;

final class ReloadDataListener
  implements LoadView.ReLoadDataListener
{
  final MyFavoriteITalkFragment fragment;

  ReloadDataListener(MyFavoriteITalkFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void reLoadData()
  {
    this.fragment.loadFirstPage();
  }
}
