/*
 * Shows job videos in a pull-to-refresh list that can be filtered by industry, post type and
 * region. The filter menus are built in onCreate from local school-database data. onCreate fills
 * the industry list, the parent and child post-type lists and the province and city lists, then
 * attaches the tab buttons, menus and list to separate listener objects and requests the first
 * page. Each request uses code 46 and one limit flag: F for the first page with a progress view, R
 * for a refresh, or M for more items after the last item's time. The static helpers take the
 * activity as a parameter, so the listener and callback classes can drive the list through them.
 */
package com.lanviza.myCollege.activity.iJob;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseTabPageActivity;
import com.lanviza.myCollege.adapter.iJob.VideoListAdapter;
import com.lanviza.myCollege.api.ResponseCallback;
import com.lanviza.myCollege.bean.app.school.City;
import com.lanviza.myCollege.bean.app.school.Province;
import com.lanviza.myCollege.bean.iJob.InduTypeInfo;
import com.lanviza.myCollege.bean.iJob.PostTypeInfo;
import com.lanviza.myCollege.bean.iJob.video.JobVideoInfo;
import com.lanviza.myCollege.bean.iJob.video.JobVideoListReqBean;
import com.lanviza.myCollege.database.SchoolDao;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.manager.FlipAnimation;
import com.lanviza.myCollege.manager.PictureLoader;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.LoadView;
import com.lanviza.myCollege.widget.TabMenuView;
import com.lanviza.myCollege.widget.xlistview.XListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Video job list screen with three filter menus (industry, post type, region). Every list request
 * sends the current postTypeCode, induTypeCode and postCityCode, so those must be set before
 * reloading.
 */
public class IJobTabActivity extends BaseTabPageActivity {

    Activity activityContext;

    private SchoolDao dataManager;
    View flipView, headerView, footerView;
    Button firstTabButton, secondTabButton, thirdTabButton, filterButton;

    XListView videoListView;
    TabMenuView tabMenuView;
    VideoListAdapter videoAdapter;

    List<JobVideoInfo> videoList;

    List<PostTypeInfo> postTypes, subPostTypes;

    List<InduTypeInfo> induTypes;
    List<String> postTypeNames, subPostTypeNames;

    List<Province> provinces;
    List<City> cities;
    List<String> provinceNames, cityNames;
    /**
     * allRegionLabel is the name selectProvince compares against to choose the nationwide branch
     * instead of a real province.
     */
    private final String allPostLabel = "全部职业", allRegionLabel = "全国";

    private final int firstLimit = 100, secondLimit = 200, thirdLimit = 300;

    /**
     * These codes stay null until a menu listener sets them, and each request copies them into the
     * request bean as they stand.
     */
    String selectedProvince = null, selectedPostType = null,
            postCityCode = null, provinceName = null,
            postTypeCode = null, induTypeCode = null;

    int currentPage = 1, tabIndex;
    LoadView loadView;

    /**
     * 首次加载视频列表回调
     */
    private final ResponseCallback firstPageCallback = new VideoListCallback(this);

    /**
     * 加载更多视频回调
     */
    private final ResponseCallback morePageCallback = new IJobTabVideoCallback(this);

    /**
     * One handler instance is attached in onCreate to the three tab buttons and to both title-bar
     * buttons.
     */
    private final View.OnClickListener clickListener = new IJobTabClickHandler(this);

    private final AdapterView.OnItemClickListener itemClickListener = new IJobTabItemClickListener(this);

    /**
     * menuListener, leftMenuListener and rightMenuListener are attached to the three menu slots of
     * tabMenuView in onCreate.
     */
    private final TabMenuView.OnMenuClickListener menuListener = new IJobTabIndustryMenuListener(this);

    /**
     * 实现菜单的项目点击实现
     */
    private final TabMenuView.OnMenuClickListener leftMenuListener = new IJobTabMenuListener(this);

    private final TabMenuView.OnMenuClickListener rightMenuListener = new IJobTabPostCityMenuListener(this);

    /**
     * 重新载入页面列表监听
     */
    private final LoadView.ReLoadDataListener reloadListener = new IJobTabReloadListener(this);

    private final XListView.IXListViewListener refreshListener = new IJobTabListViewListener(this);

    private final AbsListView.OnScrollListener scrollListener = new IJobTabScrollListener(this);

    /**
     * 翻转动画，转到 90 度
     */
    static void startFlipAnimation(IJobTabActivity activity) {
        // The rotation pivots on the centre of flipView, so the view needs its laid-out size;
        // before layout both values are 0 and the pivot falls on the top-left corner.
        float centerX = activity.flipView.getWidth() / 2.0F;
        float centerY = activity.flipView.getHeight() / 2.0F;
        FlipAnimation animation = new FlipAnimation(0.0F, 90.0F, centerX, centerY, true);
        animation.setDuration(800L);
        // With fill-after off, the view is not held at 90 degrees once the animation ends;
        // IJobTabAnimationListener receives the end event.
        animation.setFillAfter(false);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setAnimationListener(new IJobTabAnimationListener(activity));
        activity.flipView.startAnimation(animation);
    }

    /**
     * 停止刷新和加载更多
     */
    static void stopListLoading(IJobTabActivity activity) {
        activity.videoListView.stopRefresh();
        activity.videoListView.stopLoadMore();
        // Both the refresh and the load-more indicators are stopped here, so one call fits the end
        // of either request.
        activity.videoListView.setRefreshTime(activity.getString(R.string.xlv_refresh_just));
    }

    /**
     * 刷新视频列表
     */
    static void refreshVideos(IJobTabActivity activity, boolean enableLoadMore) {
        // Refresh sends the current filter codes with flag R, and the callback receives the bean
        // and the enableLoadMore value that showVideos later uses.
        JobVideoListReqBean reqBean = new JobVideoListReqBean();
        reqBean.setCode(46);
        reqBean.setPostType(activity.postTypeCode);
        reqBean.setInduType(activity.induTypeCode);
        reqBean.setCityCode(activity.postCityCode);
        reqBean.setLimitFlag("R");
        RequestManager.getInstance().sendRequest(reqBean, new IJobTabVideoRefreshCallback(activity, reqBean, enableLoadMore));
    }

    /**
     * 显示视频列表，每页 20 条
     */
    static void showVideos(IJobTabActivity activity, boolean enableLoadMore, List<?> loaded) {
        // Pull-to-load stays on only if the list already holds at least 20 items and either the
        // caller forces it or the last batch was a full page. For example, with 25 items and a
        // batch of 5, it is switched off; with 40 items and a batch of 20, it stays on.
        if (activity.videoList.size() >= 20) {
            if (enableLoadMore) {
                activity.videoListView.setPullLoadEnable(true);
            } else if (loaded != null && loaded.size() >= 20) {
                activity.videoListView.setPullLoadEnable(true);
            } else {
                activity.videoListView.setPullLoadEnable(false);
            }
        } else {
            activity.videoListView.setPullLoadEnable(false);
        }

        // The adapter is built on the first call with mode "0" and reused afterwards; later calls
        // swap in the list and notify it.
        if (activity.videoAdapter == null) {
            activity.videoAdapter = new VideoListAdapter(activity.activityContext, activity.videoList, "0");
            activity.videoListView.setAdapter(activity.videoAdapter);
        } else {
            activity.videoAdapter.setItems(activity.videoList);
            activity.videoAdapter.notifyDataSetChanged();
        }
        activity.loadView.showDataView();
    }

    /**
     * 从最后一条视频的时间开始加载更多
     */
    static void loadMoreVideos(IJobTabActivity activity) {
        JobVideoListReqBean reqBean = new JobVideoListReqBean();
        reqBean.setCode(46);
        reqBean.setPostType(activity.postTypeCode);
        reqBean.setInduType(activity.induTypeCode);
        reqBean.setCityCode(activity.postCityCode);
        reqBean.setLimitFlag("M");
        // The time of the last item is the paging cursor, so videoList must be non-empty here or
        // get throws.
        reqBean.setLimitTime(activity.videoList.get(activity.videoList.size() - 1).getTime());
        RequestManager.getInstance().sendRequest(reqBean, new IJobTabVideoAppendCallback(activity, reqBean));
    }

    /**
     * 根据省份加载城市列表
     */
    final void selectProvince(String filterType) {
        // The nationwide label has no province row. It gets a one-city list instead of a database
        // lookup.
        if (!filterType.equals(allRegionLabel)) {
            // Only the first province whose name matches is used. If none matches, cities and the
            // city menu keep their old contents.
            for (Province prv : provinces)
                if (filterType.equals(prv.getProvName())) {
                    cities = dataManager.getCitiesByProvince(prv.getProvCode());

                    // cityNames is cleared and refilled in place, then handed to the menu again so
                    // the menu shows the new names.
                    cityNames.clear();
                    for (City city : cities)
                        cityNames.add(city.getCityName());

                    tabMenuView.setChlidData(cityNames);
                    break;
                }
        } else {
            // This city exists only in memory and stands for the whole country; choosing it from
            // the city menu can supply its code as postCityCode.
            City allCity = new City();
            allCity.setCityCode("Nationwide");
            allCity.setCityName(allRegionLabel);
            allCity.setProvCode("9999");

            // The existing cities list is cleared in place when there is one, and that list may be
            // the one the database returned earlier.
            if (cities != null)
                cities.clear();
            else
                cities = new ArrayList<City>();

            cities.add(allCity);

            cityNames.clear();
            cityNames.add(allCity.getCityName());

            tabMenuView.setChlidData(cityNames);
        }
    }

    /**
     * 初始化加载第一页东西
     */
    final void loadFirstPage() {
        JobVideoListReqBean reqBean = new JobVideoListReqBean();
        reqBean.setCode(46);
        reqBean.setPostType(postTypeCode);
        reqBean.setInduType(induTypeCode);
        reqBean.setCityCode(postCityCode);
        reqBean.setLimitFlag("F");

        loadView.showProgressView();
        RequestManager.getInstance().sendRequest(reqBean, new IJobTabVideoListCallback(this, reqBean));
    }

    /**
     * 根据父职业类型筛选子职业名称
     */
    final void filterSubPostTypes(String filterType) {
        // A child post type matches when its parent code equals filterType, and entries with a
        // null parent code are skipped.
        List<PostTypeInfo> filteredPostTypes = new ArrayList<PostTypeInfo>();

        for (PostTypeInfo subPType : subPostTypes) {
            String parPostTypeCode = subPType.getpPostType();
            if (parPostTypeCode != null && parPostTypeCode.equals(filterType))
                filteredPostTypes.add(subPType);
        }

        // If nothing matches, subPostTypeNames keeps its previous names, or stays null if it was
        // never filled.
        if (filteredPostTypes.size() > 0) {
            if (subPostTypeNames != null)
                subPostTypeNames.clear();
            else
                subPostTypeNames = new ArrayList<String>();

            for (PostTypeInfo subPostT : filteredPostTypes)
                subPostTypeNames.add(subPostT.getTypeName());
        }
    }

    /**
     * 请求视频列表
     */
    final void requestVideos(String limitFlag) {

        JobVideoListReqBean reqBean = new JobVideoListReqBean();
        reqBean.setCode(46);
        reqBean.setPostType(postTypeCode);
        reqBean.setInduType(induTypeCode);
        reqBean.setCityCode(postCityCode);
        reqBean.setLimitFlag(limitFlag);

        // Any flag other than F or M sends nothing. Both flags here use the api RequestManager and
        // the shared callback fields, while the other loaders create a new dispatch callback for
        // each request.
        if (limitFlag.equals("F")) {
            loadView.showProgressView();
            com.lanviza.myCollege.api.RequestManager.getInstance().sendRequest(reqBean, firstPageCallback);
        }

        if (limitFlag.equals("M")) {
            reqBean.setLimitTime(videoList.get(videoList.size() - 1).getTime());
            com.lanviza.myCollege.api.RequestManager.getInstance().sendRequest(reqBean, morePageCallback);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result from a child screen reloads the first page with the current filters; any
        // other result goes to the base class.
        if (resultCode == Activity.RESULT_OK)
            loadFirstPage();
        else
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //应用程序异常捕获
        MobclickAgent.onError(this);

        // The activity is registered in the app's activity stack before its layout is built.
        ActivityStack.getInstance().push(this);

        inflateContent(R.layout.general_job_list);
        setRightButtonBackground(R.drawable.b_ijob_whiteline);
        setLeftButtonBackground(R.drawable.b_record);
        saveSchool("视频求职");
        setBarBackground();

        activityContext = this;

        flipView = findViewById(R.id.camera_flip_view);
        headerView = findViewById(R.id.title_view);
        footerView = findViewById(R.id.bottom_tab_view);
        filterButton = (Button) findViewById(R.id.video_filter_button);
        filterButton.setOnClickListener(new IJobTabClickListener(this));

        tabMenuView = new TabMenuView(activityContext, true);
        loadView = (LoadView) findViewById(R.id.loadview);
        firstTabButton = (Button) findViewById(R.id.job_video_first_tab);

        secondTabButton = (Button) findViewById(R.id.job_video_second_tab);
        thirdTabButton = (Button) findViewById(R.id.job_video_third_tab);

        videoListView = (XListView) findViewById(R.id.job_video_list);
        // Both pull gestures start off; showVideos later switches pull-to-load on when the list
        // fills a page.
        videoListView.setPullLoadEnable(false);
        videoListView.setPullRefreshEnable(false);

        dataManager = new SchoolDao();
        List<InduTypeInfo> inds = dataManager.getIndustryTypes();
        // If the database has no industries, induTypes stays null and no catch-all entry is added.
        if (inds != null && inds.size() > 0) {
            induTypes = inds;
            InduTypeInfo allInd = new InduTypeInfo();
            allInd.setInduType("ALL");
            allInd.setpInduType("PALL");
            allInd.setTypeName("全部行业");

            induTypes.add(0, allInd);
        }

        List<PostTypeInfo> psyp = dataManager.getPostTypes();
        if (psyp != null && psyp.size() > 0) {
            PostTypeInfo allParentPost = new PostTypeInfo();
            allParentPost.setTypeName("全部职业");
            allParentPost.setPostType("PALL");

            PostTypeInfo allPost = new PostTypeInfo();
            allPost.setTypeName("全部职业");
            allPost.setpPostType("PALL");
            allPost.setPostType("CALL");

            // The parent catch-all has no parent code, so it sorts into postTypes at index 0 with
            // code PALL. The child catch-all has parent PALL and code CALL, so it sorts into
            // subPostTypes.
            psyp.add(0, allParentPost);
            psyp.add(allPost);

            subPostTypes = new ArrayList<PostTypeInfo>();
            postTypes = new ArrayList<PostTypeInfo>();

            // Rows with a non-blank parent code are children and the rest are top-level types. The
            // order of psyp carries over into both lists.
            for (PostTypeInfo postType : psyp) {
                if (!CommonUtils.isBlank(postType.getpPostType())) subPostTypes.add(postType);
                else postTypes.add(postType);
            }

            postTypeNames = new ArrayList<String>();
            for (PostTypeInfo postTypeInfo : postTypes) {
                String postTypeName = postTypeInfo.getTypeName();
                postTypeNames.add(postTypeName);
            }

            if (postTypes != null && postTypes.size() > 0) {
                // postTypes.get(0) is the catch-all with code PALL, so the child menu starts with
                // every child whose parent is PALL, which includes the catch-all child entry.
                filterSubPostTypes(postTypes.get(0).getPostType());
                tabMenuView.setChlidData(subPostTypeNames);
            }
        }

        provinces = dataManager.getProvinces();
        provinceNames = new ArrayList<String>();
        cityNames = new ArrayList<String>();

        for (Province province : provinces) {
            provinceNames.add(province.getProvName());
        }

        // The first province is preselected, so the database must return at least one province or
        // get(0) throws.
        provinceName = provinceNames.get(0);
        selectProvince(provinceName);

        tabMenuView.setMenuListener(menuListener);
        tabMenuView.setLeftListener(leftMenuListener);
        tabMenuView.setRightListener(rightMenuListener);
        firstTabButton.setOnClickListener(clickListener);
        secondTabButton.setOnClickListener(clickListener);
        thirdTabButton.setOnClickListener(clickListener);

        videoListView.setOnItemClickListener(itemClickListener);
        videoListView.setXListViewListener(refreshListener);
        videoListView.setOnScrollListener(scrollListener);
        loadView.setDataView(videoListView, reloadListener);

        rightButton.setOnClickListener(clickListener);
        leftButton.setOnClickListener(clickListener);

        // The first page is requested only after every listener is attached, because the callbacks
        // update the list and loadView.
        requestVideos("F");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStop() {
        // The picture loader's memory cache is cleared each time the screen stops, before the base
        // class handles onStop.
        PictureLoader.getInstance().clearMemoryCache();

        super.onStop();
    }
}
