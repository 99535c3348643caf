/*
 * Lists the sign-ups of one meal-date, received from the detail screen together with the date id,
 * and hands them to IDateApplicationAdapter, which tracks the selected row. On back, the adapter's
 * selectedPosition goes back to the detail screen as "confirmAppIndex": RESULT_OK with the
 * position when a row is selected, or RESULT_CANCELED with -1 otherwise. The list is fixed for
 * this screen's life, so pull-to-refresh and pull-to-load are disabled.
 */
package com.lanviza.myCollege.activity.iDate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseGeneralActivity;
import com.lanviza.myCollege.adapter.iDate.IDateApplicationAdapter;
import com.lanviza.myCollege.bean.iDate.RegInfo;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.LoadView;
import com.lanviza.myCollege.widget.xlistview.XListView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 约饭管理界面
 */
public class IDateManagementActivity extends BaseGeneralActivity {


	private Context context;
	List<RegInfo> regList;
	private LoadView loadView;
	private int dateId;
	XListView regListView;
	IDateApplicationAdapter applicationAdapter;
	
	private final AdapterView.OnItemClickListener itemClickListener = new RegisteredUserClickListener(this);
	private final XListView.IXListViewListener listViewListener = new ManageListViewListener(this);
	private final LoadView.ReLoadDataListener reloadListener = new ReloadListener(this);
	
	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		// A missing adapter or selectedPosition -1 both count as "nothing chosen"; the detail
		// screen ignores -1.
		if (applicationAdapter == null ||  applicationAdapter.selectedPosition == -1) {
			intent.putExtra("confirmAppIndex", -1);
			setResult(RESULT_CANCELED,intent);
		} else {
			intent.putExtra("confirmAppIndex", applicationAdapter.selectedPosition);
			setResult(RESULT_OK,intent);
		}
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(IDateManagementActivity.this);
		ActivityStack.getInstance().push(this);
		addContentLayout(R.layout.idate_apply_list);
		saveSchool("报名管理");
		// The detail screen puts the sign-up list under "bundle_serializable"; the date id is read
		// with -1 as its default.
		regList = (List<RegInfo>) getIntent().getExtras().getSerializable("bundle_serializable");
		dateId = getIntent().getIntExtra("bundle_integer", -1);
		context = this;
		loadView = (LoadView) findViewById(R.id.load_view);
		regListView = (XListView) findViewById(R.id.list_view);

		regListView.setPullLoadEnable(false);
		regListView.setPullRefreshEnable(false);
		// The top back button uses its own listener class, separate from onBackPressed.
		backButton.setOnClickListener(new ConfirmClickListener(this));
		regListView.setOnItemClickListener(itemClickListener);
		regListView.setXListViewListener(listViewListener);
		loadView.setDataView(regListView, reloadListener);
		if (applicationAdapter == null) {
			applicationAdapter = new IDateApplicationAdapter(context, regList, dateId, userInfo);
			regListView.setAdapter(applicationAdapter);
			// A null or empty sign-up list shows the empty view instead of the list.
			if (CommonUtils.isEmptyList(regList)) {
				loadView.showEmptyView(null);
			} else {
				loadView.showDataView();
			}
		} else {
			applicationAdapter.setRegList(regList);
			applicationAdapter.notifyDataSetChanged();
			loadView.showDataView();
		}
		
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(IDateManagementActivity.this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(IDateManagementActivity.this);
	}
}
