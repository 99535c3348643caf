/*
 * Screen where the user records a short job video, fills in the job details and chooses work
 * cities, then uploads and submits them. onCreate loads industry, post-type and province lookup
 * data from SchoolDao, binds the views and attaches listener objects that each receive this
 * activity. A recording comes back through onActivityResult, which writes a thumbnail and stores
 * the video and thumbnail paths in videoPair. uploadVideo and submitVideoInfo both run
 * validateInput first. validateInput copies the form into the shared videoInfo; uploadVideo then
 * hands videoPair to Upload, and submitVideoInfo sends videoInfo through RequestManager.
 */
package com.lanviza.myCollege.activity.iJob;

import android.widget.Toast;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseGeneralActivity;
import com.lanviza.myCollege.activity.video.VideoPreviewActivity;
import com.lanviza.myCollege.activity.video.VideoRecordActivity;
import com.lanviza.myCollege.bean.app.school.City;
import com.lanviza.myCollege.bean.app.school.Province;
import com.lanviza.myCollege.bean.iJob.InduTypeInfo;
import com.lanviza.myCollege.bean.iJob.PostTypeInfo;
import com.lanviza.myCollege.bean.iJob.video.JobVideoInfo;
import com.lanviza.myCollege.bean.iJob.video.release.JobVideoReleaseReqBean;
import com.lanviza.myCollege.database.SchoolDao;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.manager.PictureLoader;
import com.lanviza.myCollege.input.PhoneValidator;
import com.lanviza.myCollege.upload.qiniu.Upload;
import com.lanviza.myCollege.upload.qiniu.UploadBack;
import com.lanviza.myCollege.util.AppUtil;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.DateUtils;
import com.lanviza.myCollege.widget.AddInputView;
import com.lanviza.myCollege.widget.MyDialog;
import com.lanviza.myCollege.widget.MyToast;
import com.lanviza.myCollege.widget.pickview.PickerView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class VideoReleaseActivity extends BaseGeneralActivity {
	/**
	 * Set to this activity in onCreate and used as the Context for dialogs, toasts, intents and
	 * the upload.
	 */
	Context context12;
	TextView tipView;
	
	TextView industryTypeView;
	TextView postTypeView;
	Button educationButton;
	
	AddInputView workAddrInput;
	PickerView workPlacePicker;
	
	private LinearLayout workAddrContainer;
	private EditText titleEdit;
	private EditText professionEdit;
	private EditText phoneEdit;
	private TextView contactView;
	private EditText descriptionEdit;
	
	private View videoPlaceholderView;
	private View addVideoView;
	private Button submitButton;
	private Button deleteButton;
	private Button playButton;
	private ImageView videoThumbView;
	/**
	 * Switch cases in onActivityResult: 0 is the recorder result and 1 the preview result.
	 * startVideoRecord and startVideoPreview pass these same literal values.
	 */
	private final int recordRequestCode = 0;
	private final int previewRequestCode = 1;
	
	private final int errorCodeFirst = 101;
	private final int errorCodeSecond = 202;
	private final int errorCodeThird = 303;
	private final int errorCodeFourth = 404;
	
	int pendingState = 0;
	/**
	 * Payload shared by the upload and submit steps. validateInput fills it from the form,
	 * uploadVideo clears its thumb and video fields, and submitVideoInfo sends it.
	 */
	JobVideoInfo videoInfo;
	private SchoolDao dataService;

	String videoPath;
	/**
	 * Thumbnail directory ending in a slash, set in onCreate; extractVideoThumb appends a file
	 * name straight onto it.
	 */
	private String cacheDir = null;
	private String thumbPath;
	/**
	 * First holds the recorded video path and second its thumbnail path. It is null until a
	 * recording returns and is reset when the preview screen returns OK.
	 */
	Pair<String, String> videoPair = null;
	
	/**
	 * Codes that validateInput copies into videoInfo as the industry and post type.
	 */
	String induTypeCode = null;
	String postTypeCode = null;
	/**行业分类*/
	String[] induTypeNames;
	List<InduTypeInfo> induTypes;
	/**所有二级职业分类*/
	List<PostTypeInfo> subPostTypes;
	String[] subPostTypeNames;
	/**一级职业分类*/
	private List<PostTypeInfo> topPostTypes;
	String[] topPostTypeNames;
	
	/**省份数据*/
	private List<Province> provinces;
	/**省份名称数据*/
	private List<String> provinceNames;
	/**市数据*/
	List<City> cities;
	/**市名称数据*/
	private List<String> cityNames;
	/**省份列表名称 */
	String[] provinceNameArray;
	/**市列表名称 */
	String[] cityNameArray;
	/**选择的工作地点 */
	Map<String, City> selectedCities;
	
	String pendingTitle = null,pendingIndustry = null,pendingPostType = null,pendingProfession = null,pendingEducation = null,pendingContact = null;

	/**
	 * Response and upload callbacks, each built with this activity so it can reach the activity's
	 * fields.
	 */
	final ResponseCallback submitCallback = new VideoReleaseSubmitCallBack(this);
	final UploadBack uploadCallback = new VideoReleaseUploadCallBack(this);
	
	/**
	 * Listener objects created once and attached to the views and picker in onCreate.
	 */
	private final AddInputView.OnViewClickListener viewClickListener = new VideoReleaseCityPickListener(this);
	private final AddInputView.OnItemRemoveListener itemRemoveListener = new VideoReleaseCityRemoveListener(this);
	private final AddInputView.OnAddViewTipListener addViewTipListener = new VideoReleaseAddTipListener(this);
	private final View.OnClickListener clickListener = new VideoReleaseClickListener(this);
	private final PickerView.OnConfirmedListener pickerConfirmListener = new VideoReleasePickConfirmListener(this);
	private final PickerView.OnLeftScrollListener pickerScrollListener = new VideoReleasePickScrollListener(this);
	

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

	/**
	 * 查找名称在数组中的位置，找不到返回-1
	 */
	static int indexOf(String[] names, String name) {
		// Returns the first exact match; an empty array or a blank name returns -1 at once. For
		// example, names {"A","B","A"} with "A" give 0, and "C" gives -1.
		if (!CommonUtils.isEmptyArray(names) && !CommonUtils.isBlank(name)) {
			for (int i = 0; i < names.length; i++) {
				if (names[i].equals(name)) {
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * 设置返回结果并关闭页面
	 */
	static void finishWithResult(VideoReleaseActivity activity, int resultCode) {
		// The result code is set before finish so the calling screen receives it.
		activity.setResult(resultCode);
		activity.finish();
	}

	/**
	 * 加载行业名称到列表
	 */
	private void loadInduTypeNames(List<InduTypeInfo> induTypes) {
		// Names are stored in the same order as induTypes, so an index into one array selects the
		// matching entry in the other.
		int i = 0;
		induTypeNames = new String[induTypes.size()];
		for (InduTypeInfo info : induTypes) {
			induTypeNames[i] = info.getTypeName();
			i++;
		}
	}

	/**
	 * 显示或隐藏视频的预览图，显示预览图时隐藏添加按钮
	 */
	private void showVideoPreview(boolean show) {
		if(show) {
			addVideoView.setVisibility(View.GONE);
			videoPlaceholderView.setVisibility(View.VISIBLE);
		}else {
			addVideoView.setVisibility(View.VISIBLE);
			videoPlaceholderView.setVisibility(View.GONE);
		}
	}

	/**
	 * 职业分类
	 */
	private void splitPostTypes(List<PostTypeInfo> postTypes) {
		// Null or empty input returns at once and leaves the post-type lists and name arrays
		// unset.
		if(postTypes == null || postTypes.size() <= 0) return;
		
		List<PostTypeInfo> jobPosts = new ArrayList<PostTypeInfo>();
		
		//过滤出所有的职业分类
		for (PostTypeInfo postTypeInfo : postTypes) {
			// Only entries whose type flag equals "J" take part in the split below.
			if(postTypeInfo.getTypeFlag().equals("J")) {
				jobPosts.add(postTypeInfo);
			}
		}
		
		subPostTypes = new ArrayList<PostTypeInfo>();
		topPostTypes = new ArrayList<PostTypeInfo>();
		
		//过滤出一级及二级职业分类
		for (PostTypeInfo info : jobPosts) {
			// A non-blank parent code marks a second-level type; a blank one marks a top-level
			// type.
			if(!CommonUtils.isBlank(info.getpPostType())) {
				subPostTypes.add(info);
			}else {
				topPostTypes.add(info);
			}
		}
		
		//将一级职业名称设置给一级职业名称列表
		topPostTypeNames = new String[topPostTypes.size()];
		// Names keep the order of topPostTypes, so a picker index maps to the same entry.
		for (int i = 0; i < topPostTypes.size(); i++) {
			String name = topPostTypes.get(i).getTypeName();
			topPostTypeNames[i] = name;
		}
		
		// 默认显示第一项对应的二级职业名称列表
		updateSubPostTypes(0);
	}

	/**
	 * 校验输入后提交视频信息
	 */
	static void submitVideoInfo(VideoReleaseActivity activity) {
		// validateInput both checks the form and fills videoInfo, so the request is built only
		// after it returns true.
		if (activity.validateInput()) {
			activity.showProgress("正在提交，请稍后...", true);
			JobVideoReleaseReqBean bean = new JobVideoReleaseReqBean();
			// The request carries code 49, and its response goes to submitCallback.
			bean.setCode(49);
			bean.setVideoInfo(activity.videoInfo);
			RequestManager.getInstance().sendRequest(bean, activity.submitCallback);
		}
	}

	/**
	 * 按选中的一级职业更新二级职业名称列表
	 */
	static void showSubPostTypes(VideoReleaseActivity activity, int topPostIndex) {
		activity.updateSubPostTypes(topPostIndex);
	}

	/**
	 * 更新二级职业名称列表
	 */
	private void updateSubPostTypes(int topPostIndex) {
		// Expects at least one top-level name. An index below 0 falls back to the first name and
		// one past the end falls back to the last. For example, with 3 names, -1 picks index 0 and
		// 5 picks index 2.
		int total = topPostTypeNames.length;
		String defaultTopPostName = topPostTypeNames[total - 1];
		String topPostName = topPostIndex >= 0 && topPostIndex < total ? topPostTypeNames[topPostIndex] : topPostIndex < 0 ? topPostTypeNames[0] : defaultTopPostName;
		
		// If no top-level name matches, this stays empty. No subtype can then match, because
		// subtypes always have a non-blank parent code.
		String pPostType = "";
		for (PostTypeInfo topPost : topPostTypes) {
			String forTopPostName = topPost.getTypeName();
			if (forTopPostName != null && forTopPostName.equals(topPostName)) {
				pPostType = topPost.getPostType();
				break;
			}
		}
		
		List<PostTypeInfo> rightSubPostTypes = new ArrayList<PostTypeInfo>();
		for (PostTypeInfo subPostInfo : subPostTypes) {
			String pTemp = subPostInfo.getpPostType();
			if (pTemp != null && pTemp.equals(pPostType)) {
				rightSubPostTypes.add(subPostInfo);
			}
		}
		
		// When no subtype matches, subPostTypeNames keeps the array from the previous call, or
		// null if there was none.
		if(rightSubPostTypes.size() > 0) {
			subPostTypeNames = null;
			subPostTypeNames = new String[rightSubPostTypes.size()];
			for (int i = 0; i < rightSubPostTypes.size(); i++) {
				String name = rightSubPostTypes.get(i).getTypeName();
				subPostTypeNames[i] = name;
			}
		}
	}

	/**
	 * 显示错误提示
	 */
	private void showErrorDialog(String error) {
		// Depends on context12, which onCreate assigns before any validation can run.
		MyDialog.onCreate().showDialog(context12, error, null, getString(R.string.dBtn_know));
	}

	/**
	 * 加载指定省份下的市
	 */
	final void loadCitiesByProvince(String provName) {
		// Uses the first province whose name matches exactly. If none matches, cities and
		// cityNameArray keep their previous values. cityNames must already exist, which onCreate
		// ensures.
		for (Province prov : provinces) {
			if (provName.equals(prov.getProvName())) {
				cities = dataService.getCitiesByProvince(prov.getProvCode());
				cityNames.clear();
				for (City city : cities) {
					cityNames.add(city.getCityName());
				}
				cityNameArray = cityNames.toArray(new String[cityNames.size()]);
				break;
			}
		}
	}
	
	/**
	 * 根据短视频地址提取视频首帧为缩略图并存储到临时目录
	 */
	private Bitmap extractVideoThumb(String path) {
		Bitmap thumb = null;
		//设置视频多媒体对象
		MediaMetadataRetriever metaReg = new MediaMetadataRetriever();
		try {
			// A failure to open or decode the file leaves thumb null. release runs in every case.
			metaReg.setDataSource(path);
			// The time is in microseconds, so 1000 asks for the frame near 1 ms, and the option
			// picks the nearest sync frame at or before it.
			thumb = metaReg.getFrameAtTime(1000, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (RuntimeException e) {
			e.printStackTrace();
		} finally {
			try{
				metaReg.release();
			}catch (Exception e) {
				e.printStackTrace();
			}
		}

		// thumbPath is set here to a new name: the millisecond timestamp plus ".jpg" under
		// cacheDir. onActivityResult reads it right after this call to build videoPair.
		thumbPath = new StringBuilder(String.valueOf(cacheDir)).append(System.currentTimeMillis()).append(".jpg").toString();
		File file = new File(thumbPath);
		// The file is created even when no frame was read, so it may stay empty.
		if(!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(thumbPath);
			if (thumb != null) {
				// Compresses as JPEG at quality 100; with a null frame nothing is written to the
				// opened file.
				thumb.compress(Bitmap.CompressFormat.JPEG, 100, out);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return thumb;
	}
	
	/**
	 * 校验并填充输入数据
	 */
	final boolean validateInput() {
		boolean success = false;
		String title = titleEdit.getText().toString();
		String industryType = industryTypeView.getText().toString();
		String postType = postTypeView.getText().toString();
		String profession = professionEdit.getText().toString();
		String education = educationButton.getText().toString();
		String telephone = phoneEdit.getText().toString();
		String contact = contactView.getText().toString();
		String description = descriptionEdit.getText().toString();
		// Fields are checked in this order, and only the first blank one is reported; contact is
		// checked before telephone.
		if (CommonUtils.isBlank(title)) {
			showErrorDialog("标题不能为空");
		}else if (CommonUtils.isBlank(industryType)) {
			showErrorDialog("行业类型不能为空");
		}else if (CommonUtils.isBlank(postType)) {
			showErrorDialog("职业类型不能为空");
		}else if (CommonUtils.isBlank(profession)) {
			showErrorDialog("专业不能为空");
		}else if (CommonUtils.isBlank(education)) {
			showErrorDialog("学历不能为空");
		}else if (CommonUtils.isBlank(contact)) {
			showErrorDialog("联系人不能为空");
		}else if (CommonUtils.isBlank(telephone)) {
			showErrorDialog("电话不能为空");
		}else{
			// The phone must be 11 characters after trimming and must pass PhoneValidator. For
			// example, a 10-digit number fails on length before the validator runs.
			boolean valid = telephone.trim().length() == 11 && PhoneValidator.isPhoneNumber(telephone.trim());
			if(valid) {
				// At least one work city must be chosen; this check is reached only after the
				// phone passes.
				if(CommonUtils.isEmptyMap(selectedCities)) {
					showErrorDialog("请选择工作地点");
				}else {
					Set<String> keys = null;
					List<City> cityList = null;
					
					// videoInfo is changed only from here on, so a failed check leaves it
					// untouched. The phone is stored as typed, without trimming.
					videoInfo.setTitle(title);
					videoInfo.setCallNum(telephone);
					videoInfo.setInduType(induTypeCode);//行业分类
					videoInfo.setPostType(postTypeCode);
					
					// Work cities are collected from the map's values in its key iteration order.
					keys = selectedCities.keySet();
					cityList = new ArrayList<City>();
					for (String cityName : keys) {
						cityList.add(selectedCities.get(cityName));
					}
					videoInfo.setWorkAddr(cityList);
					
					videoInfo.setProfession(profession);
					videoInfo.setEduBakgrd(education);
					videoInfo.setContact(contact);
					// A blank description clears any text videoInfo already held.
					if(!CommonUtils.isBlank(description)) {
						videoInfo.setText(description);
					}else {
						videoInfo.setText(null);
					}
					// User code, school and gender come from the logged-in userInfo, and the time
					// field is today's date formatted as yyyy-MM-dd.
					videoInfo.setUserCode(userInfo.getUserCode());
					String schoName = getSchoolName(userInfo.getSchoCode());
					videoInfo.setSchoName(schoName);
					videoInfo.setSchoCode(userInfo.getSchoCode());
					videoInfo.setGender(userInfo.getGender());
					String time = DateUtils.formatNow("yyyy-MM-dd");
					videoInfo.setTime(time);
					
					success = true;
				}
			}else {
				showErrorDialog("电话格式不对");
			}
		}
		return success;
	}

	/**
	 * 校验输入后上传视频及缩略图
	 */
	static void uploadVideo(VideoReleaseActivity activity) {
		if (activity.validateInput()) {
			// Without a recording, the user only gets a toast and no upload starts.
			if (activity.videoPair != null) {
				String firstLog = "UploadFiles--------------videoPair.first=" + activity.videoPair.first;
				String secondLog = "UploadFiles--------------videoPair.second=" + activity.videoPair.second;
				// The thumb and video fields are cleared before the upload starts; the upload
				// result goes to uploadCallback.
				activity.videoInfo.setThumb(null);
				activity.videoInfo.setVideo(null);
				Upload.getInstance().upload(activity.context12, activity.videoPair, activity.uploadCallback);
			} else {
				MyToast.makeText(activity.context12, "请录制视频", Toast.LENGTH_SHORT);
			}
		}
	}

	/**
	 * 打开视频录制页面
	 */
	static void startVideoRecord(VideoReleaseActivity activity) {
		Intent intent = new Intent(activity.context12, VideoRecordActivity.class);
		// Passes 60 under "max_time" and request code 0, which equals recordRequestCode, so the
		// result is handled by the record branch of onActivityResult.
		intent.putExtra("max_time", 60);
		activity.startActivityForResult(intent, 0);
	}

	/**
	 * 还没有视频时去录制，已有视频时打开预览
	 */
	final void selectVideo() {
		// A blank path means nothing has been recorded yet.
		if (CommonUtils.isBlank(videoPath)) {
			startVideoRecord(this);
		} else {
			startVideoPreview(this);
		}
	}

	/**
	 * 打开视频预览页面
	 */
	static void startVideoPreview(VideoReleaseActivity activity) {
		// A blank path shows a failure toast instead of opening the preview. Request code 1 equals
		// previewRequestCode.
		if (!CommonUtils.isBlank(activity.videoPath)) {
			Intent intent = new Intent(activity.context12, VideoPreviewActivity.class);
			intent.putExtra("videoUri", activity.videoPath);
			activity.startActivityForResult(intent, 1);
		} else {
			MyToast.makeText(activity.context12, "视频播放失败", Toast.LENGTH_SHORT);
		}
	}

	@Override
	public void onBackPressed() {
		// Back always shows a confirmation dialog first; what happens on confirm is handled by
		// VideoReleaseDialogListener.
		VideoReleaseDialogListener listener = new VideoReleaseDialogListener(this);
		MyDialog.onCreate().showDialog(this, "正在编辑，您确认要退出此页面吗？", getString(R.string.dBtn_define), getString(R.string.dBtn_cancel), listener);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled here; any other result, including a cancel, goes to the
		// superclass.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case previewRequestCode:
				// An OK result from the preview screen discards the current video: the paths and
				// pair are cleared, the thumbnail is hidden and the add view shows again.
				videoPath = null;
				thumbPath = null;
				videoPair = null;
				showVideoPreview(false);
				videoThumbView.setVisibility(View.GONE);
				break;
			case recordRequestCode:
				if (data != null) {
					// getExtras is read only when data is non-null; a blank path leaves the screen
					// unchanged.
					videoPath = data.getExtras().getString("video_path");
					if(!CommonUtils.isBlank(videoPath)) {
						showVideoPreview(true);
						videoThumbView.setVisibility(View.VISIBLE);
						// This call must come before videoPair is built, because it sets
						// thumbPath.
						Bitmap thumb = extractVideoThumb(videoPath);
						if(thumb != null) {
							videoThumbView.setImageBitmap(thumb);
						}else {
							// If no frame could be read, a default image is shown, but thumbPath
							// still points at the file that was written.
							videoThumbView.setImageResource(R.drawable.default_picture);
						}
						if(videoPair != null) {
							videoPair = null;
						}
						videoPair = new Pair<String, String>(videoPath, thumbPath);
					}
				}
				break;
			default:
				break;
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		ActivityStack.getInstance();
		ActivityStack.push(this);
		addContentLayout(R.layout.general_job_add_video);
		saveSchool("发布视频");

		// Assigned before any helper that uses context12 can run.
		context12 = this;
		
		//缩略图缓存目录
		cacheDir = AppUtil.getTempDirPath() + "zoom_image/";
		// The directory is created up front so thumbnails can be written into it later.
		File cacheFile = new File(cacheDir);
		if(!cacheFile.exists()) {
			cacheFile.mkdirs();
		}
		videoInfo = new JobVideoInfo();
		dataService = new SchoolDao();
		
		// Lookup data loads before the views are bound. splitPostTypes ends by calling
		// updateSubPostTypes(0), so subtype names exist for the first top-level type.
		List<PostTypeInfo> postTypes = dataService.getPostTypes();
		induTypes = dataService.getIndustryTypes();
		loadInduTypeNames(induTypes);
		splitPostTypes(postTypes);
		
		//加载省列表数据
		provinces = dataService.getProvincesExceptAll();
		// cityNames must exist before loadCitiesByProvince runs, because that method clears and
		// refills it.
		provinceNames = new ArrayList<String>();
		cityNames = new ArrayList<String>();
		for (Province province : provinces) {
			provinceNames.add(province.getProvName());
		}
		// The array keeps the order of provinces. The step after it loads the first province's
		// cities as the picker default, which needs at least one province.
		provinceNameArray = provinceNames.toArray(new String[provinceNames.size()]);
		
		//默认显示省第一项所在的市列表
		loadCitiesByProvince(provinceNames.get(0));
		
		videoPlaceholderView = findViewById(R.id.video_preview);
		addVideoView = findViewById(R.id.video_add);
		videoThumbView = (ImageView) findViewById(R.id.video_thumb);
		deleteButton = (Button) findViewById(R.id.video_delete);
		playButton = (Button) findViewById(R.id.video_play);
		titleEdit = (EditText) findViewById(R.id.title_edit);
		industryTypeView = (TextView) findViewById(R.id.industry_view);
		postTypeView = (TextView) findViewById(R.id.post_type_view);
		workAddrContainer = (LinearLayout) findViewById(R.id.work_addr_input_container);
		professionEdit = (EditText) findViewById(R.id.profession_edit);
		educationButton = (Button) findViewById(R.id.education_but);
		contactView = (TextView) findViewById(R.id.contact_view);
		phoneEdit = (EditText) findViewById(R.id.phone_edit);
		descriptionEdit = (EditText) findViewById(R.id.desc_edit);
		submitButton = (Button) findViewById(R.id.submit_button);

		// Phone and contact start prefilled from the logged-in user, so they pass the blank checks
		// unless the user clears them.
		phoneEdit.setText(userInfo.getPhone());
		contactView.setText(userInfo.getNickName());
		
		workAddrInput = new AddInputView(context12, workAddrContainer, "请选择工作地点");
		workPlacePicker = new PickerView(context12, findViewById(R.id.city_pick_view));
		
		/** 设置工作地点子视图点击监听器 */
		workAddrInput.setOnViewClickListener(viewClickListener);
		/** 设置工作地点子视图右边按钮点击监听器 */
		workAddrInput.setOnItemRemoveListener(itemRemoveListener);
		/** 设置工作地点子视图添加数据时监听器 */
		workAddrInput.setOnAddViewTipListener(addViewTipListener);
		
		// One click listener serves every button here, including backButton from the base class.
		industryTypeView.setOnClickListener(clickListener);
		postTypeView.setOnClickListener(clickListener);
		educationButton.setOnClickListener(clickListener);
		submitButton.setOnClickListener(clickListener);
		videoPlaceholderView.setOnClickListener(clickListener);
		addVideoView.setOnClickListener(clickListener);
		deleteButton.setOnClickListener(clickListener);
		playButton.setOnClickListener(clickListener);
		workPlacePicker.setOnConfirmedListener(pickerConfirmListener);
		workPlacePicker.setOnLeftScrollListener(pickerScrollListener);
		backButton.setOnClickListener(clickListener);
	}
	
	@Override
	protected void onStop() {
		// Clears the shared image memory cache whenever the screen stops.
		PictureLoader.getInstance();
		PictureLoader.clearMemoryCache();
		super.onStop();
	}
}
