/*
 * Lets the user pick a school from the local SchoolDao and returns it to the caller. onCreate
 * lists the schools of the city passed as bundle_string, or every school when none is passed.
 * Typing re-runs filterSchools, which prefers the typed keyword, then that city, then all schools.
 * refreshList builds the adapter once and afterwards only swaps its data. A pick finishes with
 * RESULT_OK and a school extra, and back finishes with RESULT_CANCELED.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseGeneralActivity;
import com.lanviza.myCollege.adapter.school.ToggleSchoAdapter;
import com.lanviza.myCollege.bean.app.school.School;
import com.lanviza.myCollege.database.SchoolDao;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.util.CommonUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 学校选择界面
 * 
 */
public class ToggleSchoActivity extends BaseGeneralActivity {
	
	private Context context;// 上下文
	/** 自动填充输入框 */
	AutoCompleteTextView searchInput;
	/** 传入的城市 */
	String searchKeyword;
	/** 清除按钮图标 */
	ImageView clearIcon;
	/** 清除按钮 */
	Button searchButton;
	/** 所有的学校信息 */
	List<School> schools;
	/** 列表适配器 */
	ToggleSchoAdapter adapter;
	private ListView schoolList; // 学校列表
	
	/******************** 监听器区域 ****************/
	/**
	 * 点击事件监听函数
	 */
	private final View.OnClickListener clickListener = new ToggleSchoClickListener(this);
	/**
	 * 列表项监听器
	 */
	private final AdapterView.OnItemClickListener itemClickListener = new ToggleSchoItemClickListener(
			this);
	/**
	 * 关键字输入监听器
	 * <p>
	 * 实现AutoCompleteTextView组件监听器功能，监听关键字输入，判断过滤适配器列表数据
	 */
	private final TextWatcher textWatcher = new ToggleSchoSearchWatcher(this);
	
	/************ 方法区 ***************/
	/**
	 * 结束并返回操作结果和数据
	 * 
	 * @param activity 学校选择界面
	 * @param code 返回码
	 * @param data 返回数据
	 */
	static void returnResult(ToggleSchoActivity activity, int code, School data) {
		// Lets the listener classes finish with a result through the private finishWithResult.
		activity.finishWithResult(code, data);
	}
	
	/**
	 * 按关键字过滤学校，关键字为空时按城市或全部显示
	 * 
	 * @param activity 学校选择界面
	 * @param keyword 关键字
	 */
	static void filterSchools(ToggleSchoActivity activity, String keyword) {
		SchoolDao dao = new SchoolDao();
		// Order of precedence: a typed keyword wins, otherwise a passed city limits the list,
		// otherwise every school is shown; a blank box with a passed city therefore restores that
		// city's schools.
		if (CommonUtils.isBlank(keyword) == false) {
			activity.schools = dao.searchSchools(keyword);
		}
		else if (CommonUtils.isBlank(activity.searchKeyword) == false) {
			activity.schools = dao.getSchoolsByCity(activity.searchKeyword);
		}
		else {
			activity.schools = dao.getAllSchools();
		}
		activity.refreshList();
	}
	
	/**
	 * 列表显示消息
	 */
	final void refreshList() {
		
		// The first call creates and attaches the adapter, and later calls hand the new list to
		// the same adapter and notify it.
		if (adapter == null) {
			
			adapter = new ToggleSchoAdapter(context, schools);
			schoolList.setAdapter(adapter);
		}
		else {
			
			adapter.setSchools(schools);
			adapter.notifyDataSetChanged();
		}
	}
	
	/******************* 方法区域 ****************************/
	
	/******************* 结果处理函数 ****************************/
	
	/**
	 * 结束并返回操作结果和数据
	 * 
	 * @param code 返回码
	 * @param data 返回数据
	 */
	private void finishWithResult(int code, School data) {
		
		Intent it = new Intent();
		// Only RESULT_OK carries the school; a cancel returns an Intent without extras.
		if (code == RESULT_OK) {
			it.putExtra("school", data);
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
		addContentLayout(R.layout.toggle_school);
		saveSchool("学校选择");
		setBackground(R.drawable.bg_defalt);
		context = this;
		searchInput = (AutoCompleteTextView) findViewById(R.id.searchInput);
		schoolList = (ListView) findViewById(R.id.school_list);
		clearIcon = (ImageView) findViewById(R.id.clearIcon);
		searchButton = (Button) findViewById(R.id.clear);
		schoolList.setOnItemClickListener(itemClickListener);
		searchInput.addTextChangedListener(textWatcher);
		// One click listener serves both the back button and the clear button.
		backButton.setOnClickListener(clickListener);
		searchButton = (Button) findViewById(R.id.clear);
		searchButton.setOnClickListener(clickListener);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// The extra names a city and stays fixed for the activity's life, used as the fallback
			// filter whenever the search box is blank.
			searchKeyword = extras.getString("bundle_string");
		}
		// The initial load repeats the blank-keyword branches of filterSchools.
		SchoolDao dao = new SchoolDao();
		// 所有学校数据
		if (CommonUtils.isBlank(searchKeyword) == false) {
			// 根据城市查找全部学校
			schools = dao.getSchoolsByCity(searchKeyword);
		}
		else {
			// 查找全部学校信息
			schools = dao.getAllSchools();
		}
		// 刷新数据
		refreshList();
	}
	
	@Override
	protected void onResume() {
		
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onBackPressed() {
		// Back returns RESULT_CANCELED with an empty Intent, so the caller gets an explicit
		// result.
		finishWithResult(RESULT_CANCELED, null);
	}
	
}
