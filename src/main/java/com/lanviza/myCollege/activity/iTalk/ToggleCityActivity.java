/*
 * Lets the user pick a city and returns it to the caller. Cities are read from the local SchoolDao
 * and turned into CityEntity rows labelled by the uppercase first pinyin letter. They are then
 * sorted and shown below a located-city row and three fixed hot cities, which keyword searches
 * leave out. The location comes from the stored location if it has not expired, otherwise from
 * AMap updates guarded by a timeout posted on the handler; it is written into the shared
 * locatedCity row and the list is rebuilt. Picking a city finishes with RESULT_OK and a cityEntity
 * extra, and back finishes with RESULT_CANCELED.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.widget.Toast;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseGeneralActivity;
import com.lanviza.myCollege.adapter.school.ToggleCityAdapter;
import com.lanviza.myCollege.bean.app.school.City;
import com.lanviza.myCollege.bean.app.school.School;
import com.lanviza.myCollege.bean.listside.CityEntity;
import com.lanviza.myCollege.bean.user.MyLocation;
import com.lanviza.myCollege.database.SchoolDao;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.manager.PictureLoader;
import com.lanviza.myCollege.util.AppUtil;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.DateUtils;
import com.lanviza.myCollege.util.PinyinUtils;
import com.lanviza.myCollege.widget.MyToast;
import com.lanviza.myCollege.widget.listsideBar.ListsideBar;
import com.lanviza.myCollege.widget.listsideBar.PinnedHeaderListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 城市切换选择界面
 * 
 */
public class ToggleCityActivity
		extends BaseGeneralActivity {
	
	/** 上下文 */
	 Context context;
	
	/** 自动填充输入框 */
	AutoCompleteTextView searchInput;
	
	/** 城市列表 */
	PinnedHeaderListView cityList;
	
	/** 字母侧边栏 */
	ListsideBar sideBar;
	
	/** 提示文本 */
	TextView tipText;
	
	/** 清除按钮图标 */
	ImageView clearIcon;
	
	/** 清除按钮 */
	Button clearButton;
	
	/** 消息处理 */
	ToggleCityHandler handler;
	
	/** 隐藏提示的任务 */
	ToggleCityHideOverlayTask pinnedHeaderHelper;
	
	/** 全部城市 */
	List<CityEntity> allCities;
	
	/** 显示的城市集合 */
	List<CityEntity> displayedCities;
	
	/** 城市适配器 */
	ToggleCityAdapter cityAdapter;
	
	/** 当前页面标识 */
	String fromFlag;
	
	/** 当前城市 */
	CityEntity locatedCity;
	
	/** 高德定位结果 */
	AMapLocation amapLocation;
	
	private final long cacheExpiryMillis = 300000L;
	
	/**
	 * startLocating divides this by 45 when posting the timeout, so it fires after 900 * 1000 / 45
	 * = 20000 ms.
	 */
	private final int timeoutSeconds = 900;
	
	/** 位置服务 */
	private LocationManagerProxy locationManager = null;
	
	/** 定位超时任务 */
	final Runnable timeoutTask = new ToggleCityLocateTimeout(this);
	
	/** 关键字输入监听器 */
	private final TextWatcher searchWatcher = new ToggleCityTextWatcher(this);
	
	/** 位置监听器 */
	private final AMapLocationListener locationListener = new ToggleCityLocationListener(
			this);
	
	/** 字母导航监听器 */
	private final com.lanviza.myCollege.widget.listsideBar.ListsideBar.OnTouchingLetterChangedListener letterListener = new ToggleCityLetterListener(
			this);
	
	/** 我的地址信息 */
	MyLocation myLocation;
	
	/************ 方法区 ***************/
	/**
	 * 选中城市并返回
	 * 
	 * @param activity 城市选择界面
	 * @param entity 选中的城市
	 */
	static void selectCity(ToggleCityActivity activity, CityEntity entity) {
		// The entity travels back in the result Intent under the key cityEntity.
		activity.finishWithResult(RESULT_OK, entity);
	}
	
	/**
	 * 按关键字查询城市，关键字为空时显示全部城市
	 * 
	 * @param activity 城市选择界面
	 * @param keyword 关键字
	 */
	static void searchCities(ToggleCityActivity activity, String keyword) {
		
		SchoolDao dao = new SchoolDao();
		List<City> cities;
		// A non-blank keyword queries matching cities, and a blank one reloads every city.
		if (CommonUtils.isBlank(keyword) == false) {
			cities = dao.searchCities(keyword);
		}
		else {
			cities = dao.getAllCities();
		}
		
		// On an empty result, allCities and the shown list stay as they were and only a toast
		// appears.
		if (CommonUtils.isEmptyList(cities) == false) {
			activity.allCities = new ArrayList<CityEntity>();
			for (City city : cities) {
				CityEntity cityEntity = new CityEntity();
				cityEntity.setCityCode(city.getCityCode());
				cityEntity.setCityName(city.getCityName());
				cityEntity.setProvCode(city.getProvCode());
				// The label is the first character of the name's pinyin, uppercased, so a name
				// whose pinyin starts with bei is filed under B.
				cityEntity.setFirstLetter(PinyinUtils.toPinyin(city.getCityName())
						.substring(0, 1).toUpperCase());
				activity.allCities.add(cityEntity);
			}
			// Passes true even for a blank keyword, so clearing the search box shows all cities
			// without the located and hot rows.
			activity.sortAndShowCities(true);
			return;
		}
		MyToast.makeText(activity.context, "无搜索结果", Toast.LENGTH_SHORT);
	}
	
	/**
	 * 将arraylist的数据通过Arrays.sort重新排序
	 * 
	 * @param isTextSearch 是否输入关键字搜索
	 */
	private void sortAndShowCities(boolean isTextSearch) {
		
		/** 对所有城市进行首字母排序 */
		if (allCities != null && allCities.size() > 0) {
			
			// Copies into an array so Arrays.sort can order it with CityFirstLetterComparator;
			// that sort is stable for objects, so cities the comparator treats as equal keep their
			// database order.
			CityEntity[] tempBlogData = new CityEntity[allCities.size()];
			for (int i = 0; i < allCities.size(); i++) {
				tempBlogData[i] = allCities.get(i);
			}
			Arrays.sort(tempBlogData, new CityFirstLetterComparator(this));
			// Arrays.asList yields a fixed-size list; allCities is only read afterwards until
			// loadCities or searchCities replaces it.
			allCities = Arrays.asList(tempBlogData);
		}
		
		showCities(isTextSearch);
	}
	
	/**
	 * 保存定位结果
	 * 
	 * @param activity 城市选择界面
	 * @param aMapLocation 高德定位结果
	 */
	static void onLocated(ToggleCityActivity activity, AMapLocation aMapLocation) {
		
		// The code and description stay empty strings when the location carries no extras.
		String cityCode = "";
		String desc = "";
		Bundle extras = aMapLocation.getExtras();
		if (extras != null) {
			cityCode = extras.getString("citycode");
			desc = extras.getString("desc");
		}
		activity.myLocation = new MyLocation();
		activity.myLocation.setLatitude(aMapLocation.getLatitude());
		activity.myLocation.setLongitude(aMapLocation.getLongitude());
		activity.myLocation.setCityCode(cityCode);
		activity.myLocation.setDesc(desc);
		activity.myLocation.setAccuracy(aMapLocation.getAccuracy());
		activity.myLocation.setTime(aMapLocation.getTime());
		activity.myLocation.setProvider(aMapLocation.getProvider());
		activity.myLocation.setProvince(aMapLocation.getProvince());
		activity.myLocation.setCity(aMapLocation.getCity());
		activity.myLocation.setDistrict(aMapLocation.getDistrict());
		activity.myLocation.setAdCode(aMapLocation.getAdCode());
		activity.saveLocation(activity.myLocation);
	}
	
	/**
	 * 显示所有的城市 如果是输入关键字查询，则不显示热门城市和定位城市
	 * 
	 * @param isTextSearch 是否输入关键字搜索
	 */
	private void showCities(boolean isTextSearch) {
		
		/** 加载标题布局 头部对悬浮标题的遮挡处理 */
		LayoutInflater mLayoutInflater = getLayoutInflater();
		// The section header is inflated with the list as its layout parent but not attached, and
		// is then handed to the list as its pinned header.
		View view = mLayoutInflater.inflate(R.layout.catalog_section, cityList,
				false);
		
		// 显示城市列表
		if (displayedCities == null) {
			displayedCities = new ArrayList<CityEntity>();
		}
		else {
			// Clearing rather than reallocating keeps one list object, which the new adapter below
			// wraps again.
			displayedCities.clear();
		}
		
		// 关键字查询时不显示定位和热门城市
		if (isTextSearch == false) {
			// The located-city row comes first, so its label 定位当前城市 sits at position 0 and the hot
			// cities at positions 1 to 3.
			displayedCities.add(locatedCity);
			
			// 热门城市
			CityEntity cityc = new CityEntity();
			// The hot cities use fixed codes rather than database rows, and share the label 热门城市
			// so they form one section.
			cityc.setCityCode("010");
			cityc.setCityName("北京");
			cityc.setProvCode("100");
			cityc.setFirstLetter("热门城市");
			displayedCities.add(cityc);
			
			// 热门城市
			CityEntity cityd = new CityEntity();
			cityd.setCityCode("021");
			cityd.setCityName("上海");
			cityd.setProvCode("210");
			cityd.setFirstLetter("热门城市");
			displayedCities.add(cityd);
			
			// 热门城市
			CityEntity cityf = new CityEntity();
			cityf.setCityCode("020");
			cityf.setCityName("广州");
			cityf.setProvCode("200");
			cityf.setFirstLetter("热门城市");
			displayedCities.add(cityf);
		}
		
		// 添加所有城市到显示列表
		if (CommonUtils.isEmptyList(allCities) == false) {
			// The sorted cities follow any header rows, starting at position 4 outside a search
			// and at 0 during one.
			displayedCities.addAll(allCities);
		}
		
		// 创建适配器
		if (cityAdapter != null) {
			cityAdapter = null;
		}
		// A new adapter is built on every call, even when only the located row changed.
		cityAdapter = new ToggleCityAdapter(context, mLayoutInflater,
				displayedCities);
		cityList.setAdapter(cityAdapter);
		cityList.setPinnedHeaderView(view);
	}
	
	/**
	 * 定位失败时显示失败状态
	 * 
	 * @param activity 城市选择界面
	 */
	static void onLocateFailed(ToggleCityActivity activity) {
		// LOCATION_FAILED marks a failure, distinct from the LOCATION placeholder set while
		// locating; locatedCity must already exist, which loadCities ensures.
		activity.locatedCity.setCityCode("LOCATION_FAILED");
		activity.locatedCity.setCityName("LOCATION_FAILED");
		activity.locatedCity.setProvCode("LOCATION_FAILED");
		activity.locatedCity.setFirstLetter("定位当前城市");
		activity.showCities(false);
	}
	
	/** 空操作 */
	static void noOp() {}
	
	/**
	 * 加载并处理全部的城市数据
	 */
	final void loadCities() {
		
		List<City> cities = null;
		
		/** 从本地数据库获取所有城市信息 */
		SchoolDao dao = new SchoolDao();
		// The loop below has no empty check, so getAllCities must return a list here.
		cities = dao.getAllCities();
		
		/** 填充城市信息 */
		allCities = new ArrayList<CityEntity>();
		for (City city : cities) {
			CityEntity cityEntity = new CityEntity();
			cityEntity.setCityCode(city.getCityCode());
			cityEntity.setCityName(city.getCityName());
			cityEntity.setProvCode(city.getProvCode());
			cityEntity.setFirstLetter(PinyinUtils.toPinyin(city.getCityName())
					.substring(0, 1).toUpperCase());
			allCities.add(cityEntity);
		}
		
		/** 当前定位到的城市 */
		locatedCity = new CityEntity();
		locatedCity.setCityCode("LOCATION");
		locatedCity.setCityName("LOCATION");
		locatedCity.setProvCode("LOCATION");
		locatedCity.setFirstLetter("定位当前城市");
		
		/** 将arraylist的数据通过Arrays.sort重新排序 */
		sortAndShowCities(false);
	}
	
	/**
	 * 开始定位
	 */
	final void startLocating() {
		
		/** 获取当前用户定位信息 */
		boolean needLocate = false;
		// A stored location that DateUtils does not report as expired is reused directly, and no
		// AMap request is made.
		if (location != null
				&& DateUtils.isExpired(location.getTime()) == false) {
			myLocation = location;
			applyLocatedCity();
		}
		else {
			needLocate = true;
		}
		
		/** 进行重新定位 */
		if (needLocate) {
			
			// The proxy is fetched afresh here because stopLocating clears locationManager after
			// each session.
			locationManager = LocationManagerProxy.getInstance(ToggleCityActivity.this);
			if (AppUtil.isGpsEnabled(context)) {
				locationManager.setGpsEnable(true);
			}
			// Requests updates from the lbs provider with a 10000 ms interval and a 10 m distance,
			// delivered to locationListener.
			locationManager
					.requestLocationUpdates(
							"lbs",
							10000,
							10,
							locationListener);
			
			// 定位超时后停止定位
			handler.postDelayed(timeoutTask, timeoutSeconds * 1000 / 45);
		}
	}
	
	/**
	 * 结束定位
	 */
	final void stopLocating() {
		// The null check lets onPause call this when no request was made, and clearing the field
		// makes repeated calls do nothing.
		if (locationManager != null) {
			locationManager.removeUpdates(locationListener);
			locationManager.destory();
		}
		locationManager = null;
	}
	
	/**
	 * 定位到城市
	 */
	final void applyLocatedCity() {
		
		/** 定位到当前城市 */
		locatedCity.setCityCode(myLocation.getCityCode());
		locatedCity.setCityName(myLocation.getCity());
		
		SchoolDao dao = new SchoolDao();
		// The province code is looked up in the local city table by the located city code, since
		// myLocation holds only a province name; myLocation and locatedCity must be set before
		// this runs.
		String procode = dao.getProvCodeByCity(myLocation.getCityCode());
		locatedCity.setProvCode(procode);
		locatedCity.setFirstLetter("定位当前城市");
		
		showCities(false);
	}
	
	/**
	 * 重置定位城市并重新定位
	 * 
	 * @param activity 城市选择界面
	 */
	static void relocate(ToggleCityActivity activity) {
		// Resets to the LOCATION placeholder and redraws before locating, so the list shows the
		// pending state; startLocating may then reapply a stored, unexpired location at once.
		activity.locatedCity.setCityCode("LOCATION");
		activity.locatedCity.setCityName("LOCATION");
		activity.locatedCity.setProvCode("LOCATION");
		activity.locatedCity.setFirstLetter("定位当前城市");
		activity.showCities(false);
		activity.startLocating();
	}
	
	/******************* 结果处理函数 ****************************/
	
	/**
	 * 结束并返回操作结果和数据
	 * 
	 * @param code 返回码
	 * @param data 返回数据
	 */
	private void finishWithResult(int code, CityEntity data) {
		
		Intent it = new Intent();
		// Only RESULT_OK carries the entity; a cancel returns an Intent without extras.
		if (code == RESULT_OK) {
			it.putExtra("cityEntity", data);
		}
		setResult(code, it);
		finish();
	}
	
	/*********************** 结果处理函数 **************************/
	
	/*************系统函数***********************/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		ActivityStack.getInstance();
		ActivityStack.push(this);
		addContentLayout(R.layout.toggle_city);
		saveSchool("城市选择");
		locationManager = LocationManagerProxy.getInstance(this);
		handler = new ToggleCityHandler(this);
		context = this;
		
		searchInput = (AutoCompleteTextView) findViewById(R.id.searchInput);
		cityList = (PinnedHeaderListView) findViewById(R.id.contactlist);
		sideBar = (ListsideBar) findViewById(R.id.sidebar);
		tipText = (TextView) findViewById(R.id.tip);
		clearIcon = (ImageView) findViewById(R.id.clearIcon);
		clearButton = (Button) findViewById(R.id.clear);
		
		searchInput.addTextChangedListener(searchWatcher);
		clearButton.setOnClickListener(new ToggleCityClearListener(this));
		
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			fromFlag = extras.getString("fromFlag");
		}
		
		pinnedHeaderHelper = new ToggleCityHideOverlayTask(this, (byte) 0);
		tipText.setVisibility(View.INVISIBLE);
		
		cityList.setOnItemClickListener(new ToggleCityItemClickListener(this));
		cityList.setOnScrollListener(new ToggleCityScrollListener(this));
		
		sideBar.setOnTouchingLetterChangedListener(letterListener);
		// loadCities must come first because it creates locatedCity, which startLocating can fill
		// at once through applyLocatedCity.
		loadCities();
		startLocating();
		
	}
	
	@Override
	protected void onResume() {
		
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onStop() {
		PictureLoader.getInstance();
		PictureLoader.clearMemoryCache();
		super.onStop();
	}
	
	@Override
	protected void onPause() {
		
		super.onPause();
		MobclickAgent.onPause(this);
		// Updates are stopped on every pause and onResume does not restart them, so a new attempt
		// starts only from onCreate or relocate.
		stopLocating();
	}
	
	@Override
	public void onBackPressed() {
		finishWithResult(RESULT_CANCELED, null);
	}
	
	/**
	 * 根据第一个首字母获取pos
	 */
	public final int findLetterPosition(String firstLetter) {
		// Returns the first index whose label equals firstLetter, or -1 when none does; outside a
		// search, 热门城市 gives 1 and 定位当前城市 gives 0. Every row needs a non-null label.
		int position = -1;
		for (int pos = 0; pos < displayedCities.size(); pos++) {
			String firLet = displayedCities.get(pos).getFirstLetter();
			if (firLet.equals(firstLetter)) {
				position = pos;
				break;
			}
		}
		return position;
	}
	
	/**
	 * 搜索接收
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A School chosen in a child activity is passed straight through as this activity's result
		// under the key school, so callers can receive a school instead of a city; data must carry
		// extras here.
		if (resultCode == RESULT_OK) {
			Bundle bundle = data.getExtras();
			School s =(School) bundle.getSerializable("school");
			Intent it = new Intent();
			it.putExtra("school", s);
			setResult(resultCode, it);
			finish();
		}
	}
}
