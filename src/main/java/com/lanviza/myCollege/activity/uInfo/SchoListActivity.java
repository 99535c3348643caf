/*
 * Lets the user pick a school from an alphabetically sorted list and returns it to the caller as
 * the "school" result extra. Loading and search filtering run on SchoolLoadThread and
 * SchoolFilterThread. Several static methods take the activity as an argument, and handleMessage
 * does the view work for codes 1 to 3: loaded list, search results and locate. Once the city is
 * known, the list is rebuilt as a pinned location row, then this city's schools, then the rest;
 * location updates stop in onPause.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseGeneralActivity;
import com.lanviza.myCollege.adapter.school.SchoChooseAdapter;
import com.lanviza.myCollege.adapter.school.SchoSearchAdapter;
import com.lanviza.myCollege.bean.app.school.School;
import com.lanviza.myCollege.bean.listside.SchoEntity;
import com.lanviza.myCollege.bean.user.MyLocation;
import com.lanviza.myCollege.database.SchoolDao;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.manager.PictureLoader;
import com.lanviza.myCollege.util.AppUtil;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.DateUtils;
import com.lanviza.myCollege.widget.LoadView;
import com.lanviza.myCollege.widget.listsideBar.ListsideBar;
import com.lanviza.myCollege.widget.listsideBar.PinnedHeaderListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 学校列表
 */
public class SchoListActivity extends BaseGeneralActivity{
	
	/**
	 * handleMessage case 1 replaces this with a sorted copy. applyLocation splits it into
	 * localSchools and otherSchools, and refreshList appends it whole when dynamic is set.
	 */
	List<SchoEntity> schoolList; //所有的学校列表
	private List<SchoEntity> localSchools; //本地学校列表
	private List<SchoEntity> otherSchools; //其他学校列表
	List<SchoEntity> displaySchools; //展示的所有学校列表
	/**
	 * Read by handleMessage case 2 when it builds or updates the search adapter.
	 */
	List<School> searchResults; //根据搜索出来的结果
	
	/**
	 * locate also posts the 20-second location timeout task on this handler.
	 */
	SchoolHandler mainHandler;
	HideTipRunnable searchHandler;
	SchoChooseAdapter chooseAdapter;
	SchoSearchAdapter searchAdapter;
	
	MyLocation myLocation;
	AMapLocation aMapLocation;
	/**
	 * The pinned first row of displaySchools. applyLocation, onLocateFailed and relocate set its
	 * code fields to "success", "failure" or "location", so it must be non-null before any of them
	 * runs.
	 */
	SchoEntity currentSchool;
	Context context23;

	AutoCompleteTextView searchInput;
	
	PinnedHeaderListView pinnedListView; //浮动头顶列表
	ListView listView; //列表
	ListsideBar sideBar; //侧边栏
	TextView letterHint; //字母提示
	Button searchButton; //搜索按钮
	ImageView clearButton; //清除按钮
	private View emptyView;
	LoadView loadView;
	
	/**
	 * Five minutes in milliseconds: 5 × 60 × 1000 = 300000.
	 */
	private final long cacheTimeout = 5L * 60L * 1000;
	/**
	 * These codes equal the literal case values 1, 2 and 3 in handleMessage.
	 */
	private final int msgLoadSchools = 1;
	private final int msgSearch = 2;
	
	private final int msgLocate = 3;
	/**
	 * Created in onCreate, fetched again in locate, and released and nulled in stopLocating.
	 */
	private LocationManagerProxy locationManager = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		ActivityStack.getInstance();
		ActivityStack.push(this);
		addContentLayout(R.layout.activity_school_list);
		saveSchool("学校选择");
		
		locationManager = LocationManagerProxy.getInstance(this);
		
		mainHandler = new SchoolHandler(this);
		context23 = this;
		searchInput = (AutoCompleteTextView)findViewById(R.id.et_search);
		pinnedListView = (PinnedHeaderListView)findViewById(R.id.uInfo_list_school);
		listView = (ListView)findViewById(R.id.uInfo_list_school_result);
		sideBar = (ListsideBar)findViewById(R.id.uInfo_sidrbar);
		letterHint = (TextView)findViewById(R.id.uInfo_letter_dialog);
		searchButton = (Button)findViewById(R.id.btn_search);
		clearButton = (ImageView) findViewById(R.id.btn_clear);
		emptyView = findViewById(R.id.uInfo_empty);
		loadView = (LoadView) findViewById(R.id.uInfo_load);
		
		searchHandler = new HideTipRunnable(this);
		
		letterHint.setVisibility(View.INVISIBLE);
		
		// The listener fields registered here are initialized when the instance is constructed,
		// before onCreate runs, so none is null at this point.
		pinnedListView.setOnScrollListener(scrollListener);
		pinnedListView.setOnItemClickListener(itemClickListener);
		listView.setOnItemClickListener(itemClickListener);
		sideBar.setOnTouchingLetterChangedListener(letterTouchListener);
		searchInput.addTextChangedListener(searchWatcher);
		loadView.setDataView(emptyView, null);
		
		searchButton.setOnClickListener(new SearchClearListener(this));
		// loadSchools runs last, after every view and listener is in place.
		loadSchools();
	}
	
	/**
	 * Only RESULT_OK attaches the "school" extra, while a cancel returns an intent with no extras.
	 * setResult comes before finish so the caller receives this result.
	 */
	private void finishWithResult(int resultCode, School defSchool) {
		Intent intent = new Intent();
		if(resultCode == RESULT_OK) {
			intent.putExtra("school", defSchool);
		}
		setResult(resultCode, intent);
		finish();
	}
	
	/**
	 * 处理加载、搜索和定位消息
	 */
	static void handleMessage(SchoListActivity activity, Message message) {
		switch (message.what) {
			case 1:
				// Re-enables the search box that loadSchools disabled while loading.
				activity.searchInput.setEnabled(true);
				activity.loadView.showDataView();
				// The list is copied into an array, sorted with SchoolLetterComparator, and wrapped
				// again with Arrays.asList. The result is fixed-size, so later add or remove calls
				// on schoolList throw UnsupportedOperationException.
				if(!CommonUtils.isEmptyList(activity.schoolList)) {
					SchoEntity[] entities = new SchoEntity[activity.schoolList.size()];
					for(int i=0; i<activity.schoolList.size(); i++) {
						entities[i] = activity.schoolList.get(i);
					}
					Arrays.sort(entities, new SchoolLetterComparator(activity));
					activity.schoolList = Arrays.asList(entities);
				}
				// Passing true appends the sorted schoolList to displaySchools.
				activity.refreshList(true);
				break;
			case 2:
				// The search adapter is created and bound on first use and reused afterwards.
				// clearSearchAdapter nulls it, so the next results build a fresh one.
				if(activity.searchAdapter == null) {
					activity.searchAdapter = new SchoSearchAdapter(activity.context23, activity.searchResults);
					activity.listView.setAdapter(activity.searchAdapter);
				}else {
					activity.searchAdapter.setSchools(activity.searchResults);
					activity.searchAdapter.notifyDataSetChanged();
				}
				// The result list is made visible only after its adapter holds the new results.
				activity.listView.setVisibility(View.VISIBLE);
				break;
			case 3:
				activity.locate();
				break;
			default:
				break;
		}
	}
	
	/**
	 * 选中学校并返回
	 */
	static void selectSchool(SchoListActivity activity, School school) {
		// Ends the screen with RESULT_OK and the chosen school.
		activity.finishWithResult(RESULT_OK, school);
	}
	
	/**
	 * 根据关键字搜索学校
	 */
	static void startSearch(SchoListActivity activity, String keyword) {
		// Each call starts a new SchoolFilterThread for the keyword.
		new SchoolFilterThread(activity, keyword).start();
	}
	
	/**
	 * 返回
	 */
	@Override
	public void onBackPressed() {
		// Back returns RESULT_CANCELED with no school.
		finishWithResult(RESULT_CANCELED, null);
	}
	
	private void refreshList(boolean dynamic) {
		LayoutInflater layoutInflater = getLayoutInflater();
		// The header is inflated with the list as layout parent but not attached (false), then
		// installed as the pinned header.
		View header = layoutInflater.inflate(R.layout.listview_header_location, pinnedListView, false);
		// displaySchools is rebuilt only when currentSchool exists, in the order location row,
		// this city's schools, other schools; otherwise the previous displaySchools is kept.
		if(currentSchool != null) {
			//定位项置于列表首位
			displaySchools = new ArrayList<SchoEntity>();
			displaySchools.add(currentSchool);
			if(!CommonUtils.isEmptyList(localSchools)) {
				displaySchools.addAll(localSchools);
			}
			if(!CommonUtils.isEmptyList(otherSchools)) {
				displaySchools.addAll(otherSchools);
			}
		}
		// localSchools and otherSchools together hold every school of schoolList, so callers pass
		// true only while that split is empty. For example, with three schools split one local and
		// two other, applyLocation passes false and no school appears twice.
		if(dynamic && !CommonUtils.isEmptyList(schoolList)) {
			displaySchools.addAll(schoolList);
		}
		// A new adapter is built on every refresh, replacing any earlier one.
		if(chooseAdapter != null) {
			chooseAdapter = null;
		}
		chooseAdapter = new SchoChooseAdapter(context23, layoutInflater, displaySchools);
		pinnedListView.setAdapter(chooseAdapter);
		pinnedListView.setPinnedHeaderView(header);
	}
	
	/**
	 * 根据定位结果生成位置信息
	 */
	static void updateLocation(SchoListActivity activity, AMapLocation location) {
		// Both values stay "" when the location carries no extras bundle.
		String cityCode = "";
		String desc = "";
		Bundle extras = location.getExtras();
		if(extras != null) {
			cityCode = extras.getString("citycode");
			desc = extras.getString("desc");
		}
		// A new MyLocation replaces the previous one, and its time is the fix time that locate
		// later checks for expiry.
		activity.myLocation = new MyLocation();
		activity.myLocation.setLatitude(location.getLatitude());
		activity.myLocation.setLongitude(location.getLongitude());
		activity.myLocation.setCityCode(cityCode);
		activity.myLocation.setDesc(desc);
		activity.myLocation.setAccuracy(location.getAccuracy());
		activity.myLocation.setTime(location.getTime());
		activity.myLocation.setProvider(location.getProvider());
		activity.myLocation.setProvince(location.getProvince());
		activity.myLocation.setCity(location.getCity());
		activity.myLocation.setDistrict(location.getDistrict());
		activity.myLocation.setAdCode(location.getAdCode());
		// saveLocation receives the location only after all its fields are filled.
		activity.saveLocation(activity.myLocation);
	}
	
	/**
	 * 定位失败
	 */
	static void onLocateFailed(SchoListActivity activity) {
		// Marks the pinned row with "failure" codes under the locating heading.
		activity.currentSchool.setSchoCode("failure");
		activity.currentSchool.setSchoName("failure");
		activity.currentSchool.setCityCode("failure");
		activity.currentSchool.setProvCode("failure");
		activity.currentSchool.setFirstLetter("定位当前城市");
		// schoolList is appended only while no city split exists, so the full list stays visible
		// without duplicates.
		activity.refreshList(CommonUtils.isEmptyList(activity.localSchools)
				&& CommonUtils.isEmptyList(activity.otherSchools));
	}
	
	/**
	 * 加载学校数据
	 */
	final void loadSchools() {
		// The search box stays disabled and the progress view shown until handleMessage case 1
		// runs.
		searchInput.setEnabled(false);
		loadView.showProgressView();
		new SchoolLoadThread(this).start();
	}
	
	/**
	 * 定位当前地区
	 */
	final void locate() {
		boolean locate = true;
		// A stored location that DateUtils.isExpired does not report as expired is applied
		// directly, with no new request.
		if(myLocation != null && !DateUtils.isExpired(myLocation.getTime().longValue())) {
			locate = false;
			applyLocation();
		}
		if(locate){
			// The proxy is fetched again because stopLocating may have destroyed and nulled the
			// earlier one.
			locationManager = LocationManagerProxy.getInstance(this);
			// GPS is enabled on the proxy only when the device reports it on.
			if (AppUtil.isGpsEnabled(context23)) {
				locationManager.setGpsEnable(true);
			}
			//高精度GPS和网络混合定位
			locationManager.requestLocationUpdates(
					"lbs", 
					10 * 1000, 10, locationListener);
			// The request above asks for updates at least 10 × 1000 = 10000 ms apart with a
			// minimum distance of 10. locationTimeoutTask is posted to run after 20 × 1000 = 20000
			// ms.
			mainHandler.postDelayed(locationTimeoutTask, 20*1000);		
		}
	}
	
	/**
	 * Dropping the adapter makes the next search-result message create and bind a new
	 * SchoSearchAdapter.
	 */
	static void clearSearchAdapter(SchoListActivity activity) {
		activity.searchAdapter = null;
	}
	
	/**
	 * 停止定位
	 */
	final void stopLocating() {
		// removeUpdates runs before destory, and the field is nulled either way, so a second
		// stopLocating call does nothing.
		if (locationManager != null) {
			locationManager.removeUpdates(locationListener);
			locationManager.destory();
		}
		locationManager = null;
	}
	
	/**
	 * 应用定位信息
	 */
	final void applyLocation() {
		// Needs currentSchool, myLocation and schoolList to be set.
		currentSchool.setSchoCode("success");
		currentSchool.setSchoName(myLocation.getCity());
		currentSchool.setCityCode(myLocation.getCityCode());
		SchoolDao schoolDao = new SchoolDao();
		// The province code is looked up from the city code through SchoolDao.
		String provCode = schoolDao.getProvCodeByCity(myLocation.getCityCode());
		currentSchool.setProvCode(provCode); //设置省份代码
		currentSchool.setFirstLetter("定位当前城市");
		String cityCode = myLocation.getCityCode();
		// Fresh lists on every call, so repeated calls don't pile up entries.
		localSchools = new ArrayList<SchoEntity>();
		otherSchools = new ArrayList<SchoEntity>();
		for(SchoEntity entity : schoolList){
			if (entity.getCityCode().equals(cityCode)) {
				// This overwrites the first letter on the entity shared with schoolList. The
				// entity leaves its alphabet group, and positionOfLetter no longer finds it under
				// its initial.
				entity.setFirstLetter("本市学校");
				localSchools.add(entity);
			}else{
				otherSchools.add(entity);
			}
		}
		// false, because the split lists already hold every school.
		refreshList(false);
	}
	
	/**
	 * 重新定位
	 */
	static void relocate(SchoListActivity activity) {
		// Puts the pinned row into the "location" state and redraws it before locate runs, so the
		// row shows while locating.
		activity.currentSchool.setCityCode("location");
		activity.currentSchool.setProvCode("location");
		activity.currentSchool.setSchoCode("location");
		activity.currentSchool.setSchoName("location");
		activity.currentSchool.setFirstLetter("定位当前城市");
		activity.refreshList(CommonUtils.isEmptyList(activity.localSchools)
				&& CommonUtils.isEmptyList(activity.otherSchools));
		activity.locate();
	}
	
	/**
	 * TextWatcher实例
	 */
	private final TextWatcher searchWatcher = new SchoolSearchWatcher(this);
	
	/**
	 * ListView的Item点击的监听器
	 */
	private final AdapterView.OnItemClickListener itemClickListener =
			new SchoolItemClickListener(this);
	
	/**
	 * 定位监听器
	 */
	private final AMapLocationListener locationListener =
			new SchoolLocationListener(this);
	
	/* 定位时长超过20s后执行 */
	final Runnable locationTimeoutTask = new LocateTimeoutTask(this);
	
	/**
	 * Returns the index of the first displaySchools entry whose first letter equals the argument,
	 * or -1 when none does. For example, entries lettered A, B, B with "B" give 1.
	 */
	public final int positionOfLetter(String letter) {
		int position = -1;
		for(int i=0; i<displaySchools.size(); i++) {
			String fLetter = displaySchools.get(i).getFirstLetter();
			if(fLetter.equals(letter)) {
				position = i;
				break;
			}
		}
		return position;
	}
	
	/**
	 * 滑动侧边栏
	 */
private final ListsideBar.OnTouchingLetterChangedListener
		letterTouchListener = new SideBarLetterListener(this);
	
	/**
	 * 监听pinnedListView滚动
	 */
	private final AbsListView.OnScrollListener scrollListener = new SchoolScrollListener(this);
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Location updates end whenever the screen leaves the foreground; locate fetches a new
		// proxy later.
		stopLocating();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onStop() {
		// The image memory cache is cleared before super.onStop runs.
		PictureLoader.getInstance().clearMemoryCache();
		super.onStop();
	}
	
}
