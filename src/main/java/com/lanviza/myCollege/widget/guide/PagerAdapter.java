package com.lanviza.myCollege.widget.guide;

/**
 * @Description 引导页 MyViewPager 的适配器，沿用支持库 PagerAdapter 的以 View 为容器的写法
 */
public abstract class PagerAdapter extends android.support.v4.view.PagerAdapter {
}
