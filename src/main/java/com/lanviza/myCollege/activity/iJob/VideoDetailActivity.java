/*
 * Shows one job-seeker video profile in two tabs: an info pane filled from the JobVideoInfo passed
 * in the launching Intent, and a comment list fetched from the server. onCreate binds the views,
 * reads a detail flag and the video from the extras, adjusts the layout for that flag, then draws
 * the info and starts the first comment load. Clicks, list paging, reloads and network replies go
 * to separate listener and callback objects built with this activity, which exposes
 * package-visible methods for them to call. A result from a launched activity can replace the
 * shown video, and the back key returns a result code recording that.
 */
package com.lanviza.myCollege.activity.iJob;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseDetailActivity;
import com.lanviza.myCollege.activity.video.VideoDisplayActivity;
import com.lanviza.myCollege.adapter.iJob.EvalListAdapter;
import com.lanviza.myCollege.bean.app.school.City;
import com.lanviza.myCollege.bean.iJob.InduTypeInfo;
import com.lanviza.myCollege.bean.iJob.PostTypeInfo;
import com.lanviza.myCollege.bean.iJob.video.JobVideoInfo;
import com.lanviza.myCollege.bean.iJob.video.eval.JobVideoEvalAddReqBean;
import com.lanviza.myCollege.bean.iJob.video.eval.JobVideoEvalDelReqBean;
import com.lanviza.myCollege.bean.iJob.video.eval.JobVideoEvalInfo;
import com.lanviza.myCollege.bean.iJob.video.eval.JobVideoEvalListReqBean;
import com.lanviza.myCollege.database.SchoolDao;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.manager.PictureLoader;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.DateUtils;
import com.lanviza.myCollege.widget.LoadView;
import com.lanviza.myCollege.widget.LoadView.ReLoadDataListener;
import com.lanviza.myCollege.widget.MyDialog;
import com.lanviza.myCollege.widget.xlistview.XListView;
import com.lanviza.myCollege.widget.xlistview.XListView.IXListViewListener;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class VideoDetailActivity extends BaseDetailActivity{
	private ImageView thumbView;
	private ImageView coverView;;
	private TextView titleView;
	private TextView genderView;
	private TextView workAreaView;
	private TextView uploadTimeView;
	private TextView contentView;
	
	private TextView schoolView;
	private TextView expectIndustryView;
	private TextView educationView;
	private TextView expectPostView;
	private TextView professionView;
	
	private TextView phoneView;
	private TextView contactView;

	
	  EditText commentInput;
	  Button listTabButton;
	  Button detailTabButton;
	  private Button actionButton;
	  Button sendButton;
	  XListView evalListView;
	  RelativeLayout listContainer;
	  RelativeLayout infoContainer;
	
	/**
	 * Read from the extras in onCreate: 30 or 40 picks the layout, and the value is passed to
	 * EvalListAdapter; it stays -1 when the Intent has no extras.
	 */
	int detailFlag = -1;
	/**
	 * Becomes -1 after a child activity returns -1 and 0 after any other result; onBackPressed
	 * hands it to setResult.
	 */
	private int resultCode=0;
	
	LoadView loadView;
	
	/**
	 * Both type lists are loaded from SchoolDao in onCreate and used by refreshInfo to turn type
	 * codes into display names.
	 */
	private List<PostTypeInfo> postTypes;
	private List<InduTypeInfo> induTypes;
	
	EvalListAdapter evalAdapter;
    /**
     * Comments are read by position for deletion, by their last item for paging, and handed to the
     * adapter; showEvals needs this list set before it runs.
     */
    List<JobVideoEvalInfo> evalList;
    
    private RelativeLayout resumeContainer;
    
    JobVideoInfo videoInfo;
    
    /**
     * Set to this activity in onCreate and used as the Context for the adapter and for the
     * playback Intent.
     */
    Context context11;

    /**
     * Each listener and callback gets this activity at field initialisation, so they exist before
     * onCreate wires them to views.
     */
    private final View.OnClickListener buttonClickListener = new VideoDetailClickListener(this);
    private final ResponseCallback evalLoadCallback = new VideoDetailEvalLoadCallBack(this);
    private final ResponseCallback evalMoreCallback = new VideoDetailEvalMoreCallBack(this);
    final ResponseCallback evalDeleteCallback = new VideoDetailEvalDeleteCallBack(this);
    final ResponseCallback evalSendCallback = new VideoDetailEvalSendCallBack(this);
    private final ReLoadDataListener reloadListener = new VideoDetailReloadListener(this);
    private final IXListViewListener loadMoreListener = new VideoDetailLoadMoreListener(this);


  //删除指定位置的评论
  final void deleteEval(int position) {
	  // position indexes evalList; the request (code 54) carries only that comment's id, and
	  // evalDeleteCallback handles the reply.
	  showProgress("正在删除评论，请稍后...", true);
	  JobVideoEvalDelReqBean bean = new JobVideoEvalDelReqBean();
	  bean.setCode(54);
	  bean.setEvalId(evalList.get(position).getId());
	  RequestManager.getInstance().sendRequest(bean, evalDeleteCallback);
  }

  //切换评论列表与详情页签
  final void switchTab(Button button) {
	  // Both branches set the enabled state of both buttons, so the tab being shown is disabled
	  // and highlighted with the main color, while the other is re-enabled with the normal color.
	  button.setEnabled(false);
	  if (button == listTabButton) {
		  detailTabButton.setEnabled(true);
		  listTabButton.setEnabled(false);
		  listTabButton.setTextColor(getResources().getColor(R.color.main));
		  detailTabButton.setTextColor(getResources().getColor(R.color.yahei));
		  listContainer.setVisibility(View.VISIBLE);
		  infoContainer.setVisibility(View.GONE);
	  } else {
		  listTabButton.setEnabled(true);
		  detailTabButton.setEnabled(false);
		  detailTabButton.setTextColor(getResources().getColor(R.color.main));
		  listTabButton.setTextColor(getResources().getColor(R.color.yahei));
		  listContainer.setVisibility(View.GONE);
		  infoContainer.setVisibility(View.VISIBLE);
	  }
  }

  //提交评论
  final void sendEval(String text) {
	  // The keyboard is hidden before the blocking progress shows; the request (code 53) carries
	  // the video id, the current user's code and the text, which is not checked here.
	  hideSoftKeyboard(this);
	  showProgress("正在提交评论，请稍后...", true);
	  JobVideoEvalAddReqBean bean = new JobVideoEvalAddReqBean();
	  bean.setCode(53);
	  JobVideoEvalInfo info = new JobVideoEvalInfo();
	  info.setVideoId(videoInfo.getId());
	  info.setUserCode(userInfo.getUserCode());
	  info.setText(text);
	  bean.setEvalInfo(info);
	  RequestManager.getInstance().sendRequest(bean, evalSendCallback);
  }

  //显示评论列表，满一页时允许加载更多
  final void showEvals(List<?> list) {
	  // Paging is enabled only when both the whole list and the latest page hold at least 20
	  // items: a first page of 20 enables it, and a later page of 7 disables it.
	  if (evalList.size() >= 20 && list.size() >= 20) {
		  evalListView.setPullLoadEnable(true);
	  } else {
		  evalListView.setPullLoadEnable(false);
	  }
	  // The adapter is created on the first call and reused afterwards, with its items replaced
	  // and the list refreshed.
	  if (evalAdapter != null) {
		  evalAdapter.setItems(evalList);
		  evalAdapter.notifyDataSetChanged();
	  } else {
		  evalAdapter = new EvalListAdapter(context11, evalList, detailFlag);
		  evalListView.setAdapter(evalAdapter);
	  }
	  loadView.showDataView();
  }

  //播放视频
  final void playVideo() {
	  // The video address goes to VideoDisplayActivity under the "url" extra.
	  String video = videoInfo.getVideo();
	  Intent intent = new Intent(context11, VideoDisplayActivity.class);
	  intent.putExtra("url", video);
	  startActivity(intent);
  }

  /**
   * "F" loads the first page behind the progress view; "M" asks for comments after the last loaded
   * one's time and needs evalList to be non-empty; any other flag builds the request but sends
   * nothing.
   */
  final void loadEvals(String limitFlag) {
	  JobVideoEvalListReqBean bean = new JobVideoEvalListReqBean();
	  bean.setCode(52);
	  bean.setVideoId(videoInfo.getId());
	  bean.setLimitFlag(limitFlag);
	  if (limitFlag.equals("F")) {
		  loadView.showProgressView();
		  RequestManager.getInstance().sendRequest(bean, evalLoadCallback);
	  }
	  if (limitFlag.equals("M")) {
		  bean.setLimitTime(evalList.get(evalList.size() - 1).getTime());
		  RequestManager.getInstance().sendRequest(bean, evalMoreCallback);
	  }
  }

  //停止列表刷新与加载
  final void stopListLoading() {
	  // Ends both the pull-refresh and load-more states and sets the refresh label to the "just
	  // now" string resource.
	  evalListView.stopRefresh();
	  evalListView.stopLoadMore();
	  evalListView.setRefreshTime(getString(R.string.xlv_refresh_just));
  }
	
    
	//刷新求职信息显示
		private void refreshInfo() {
			// Does nothing while videoInfo is null, which is the case when the activity was
			// started without extras.
			if (videoInfo != null) {
				String thumbUrl = videoInfo.getThumb();
				if ((!CommonUtils.isBlank(thumbUrl))) {
					PictureLoader.getInstance();
					PictureLoader.displayImage(thumbView, thumbUrl, 1);
				} else {
					thumbView.setImageResource(R.drawable.ic_logo_default_gray);
				}
				//适配并调整容器高度
					int screenWidth = preferences.getInt("widthPixels",720);
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)thumbView.getLayoutParams();
					params.width = screenWidth;
					params.height = screenWidth*480/720;
					thumbView.setLayoutParams(params);
					thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
					
					titleView.setText(videoInfo.getTitle());
					String gender = videoInfo.getGender();
					// Only "F" shows female; null or any other value shows male.
					if(gender!=null&&gender.equals("F")){
						genderView.setText("性别："+"女");
					}else{
						genderView.setText("性别："+"男");
					}
					
					List<City> cityList = videoInfo.getWorkAddr();
					if(cityList!=null&&cityList.size()>0){
						String workArea = "";
						// City names are joined with "/" and the trailing slash is dropped, so
						// ["A","B"] becomes "A/B/" and then "A/B".
						for(City cityInfo:cityList){
							workArea += cityInfo.getCityName()+"/";
						}
						if (workArea != null && workArea.length() > 0) {
								workArea = workArea.substring(0, workArea.length() - 1);
						}
						workAreaView.setText("工作地区："+workArea);
					}else{
						workAreaView.setText("工作地区："+"");
					}
				
					String uploadTime = videoInfo.getTime();
					if(!CommonUtils.isBlank(uploadTime))
						uploadTimeView.setText("上传时间："+DateUtils.reformatDate(uploadTime, "yyyy-MM-dd"));
					else {
						uploadTimeView.setText("");
					}
							
					String strContent = videoInfo.getText();
					if(!CommonUtils.isBlank(strContent)){
						contentView.setText(Html.fromHtml(strContent));
					}else {
						contentView.setText("");
					}
				String strSchool = videoInfo.getSchoName();
				if(!CommonUtils.isBlank(strSchool))
					schoolView.setText("毕业院校："+strSchool);
				else {
					schoolView.setText("毕业院校：");
				}
				
				String strEdu = videoInfo.getEduBakgrd();
				if(!CommonUtils.isBlank(strEdu))
					educationView.setText("学历："+strEdu);
				else {
					educationView.setText("学历：");
				}
				
				// This raw post type code is replaced further down by the matching type name.
				expectPostView.setText("期望职业："+videoInfo.getPostType());
				
				professionView.setText("专业："+videoInfo.getProfession());
				 
				phoneView.setText(videoInfo.getCallNum());
				contactView.setText(videoInfo.getContact());
		
				//加载行业类型
				String induType = videoInfo.getInduType();
				String industry = "";
				// The first industry whose code matches wins; with no match the label stays blank.
				for(InduTypeInfo induInfo:induTypes){
					String typeCode = induInfo.getInduType();
					if(typeCode!=null&&typeCode.equals(induType)){
						industry = induInfo.getTypeName();
						break;
					}
				}
				expectIndustryView.setText("期望行业："+industry.trim());
				
				//加载职业类型
				String postType = videoInfo.getPostType();
				String post = "";
				// With no break here, the last matching post type wins; with no match the label
				// stays blank.
				for(PostTypeInfo postInfo:postTypes){
					String typeCode = postInfo.getPostType();
					if(typeCode!=null&&typeCode.equals(postType)){
						post = postInfo.getTypeName();
					}
				}
				expectPostView.setText("期望职业："+post.trim());
				
				
				// The share text reuses the resolved industry name instead of its code.
				String content = videoInfo.getTitle()+"\n毕业院校："+strSchool+"\n专业："+videoInfo.getProfession()
						+"\n期望行业："+industry.trim();
				setShareInfo(videoInfo.getId(), 3, videoInfo.getTitle(), content, thumbUrl, null);
			}
		}
		/**
		 * The dialog's confirm and cancel labels come from string resources, and the listener
		 * keeps the position so the chosen comment can be deleted on confirm.
		 */
		public final void confirmDelete(int position) {
			  VideoDetailBtnClickListener listener = new VideoDetailBtnClickListener(
					  this,position);
			  MyDialog.onCreate().showDialog(this, "您确认删除此评论？", getString(R.string.dBtn_define),
			    getString(R.string.cancel), listener);
		}


@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		 // -1 is Activity.RESULT_OK; the returned Intent must then carry a JobVideoInfo under
		 // "bundle_serializable", which replaces the shown video and is redrawn.
		 if (resultCode == -1) {
			 	this.resultCode = -1;
			 	videoInfo = (JobVideoInfo)data.getSerializableExtra("bundle_serializable");
			 	refreshInfo();
		 }
		 else
		 {
		  this.resultCode = 0;
		  super.onActivityResult(requestCode, resultCode, data);
		 }
}
	@Override
	public void onBackPressed() {
		 // Returns -1 to the caller only if the last child-activity result changed the video,
		 // otherwise 0.
		 setResult(this.resultCode);
		 finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 // The activity is registered for analytics error reporting and pushed onto the app's
		 // ActivityStack before the layout is added.
		 MobclickAgent.onError(this); 
		 ActivityStack.getInstance();
		 ActivityStack.push(this);
		 context11 = this;
		 addContentLayout(R.layout.detail_videojob);
		 
		 SchoolDao dao = new SchoolDao();
		 postTypes = dao.getPostTypes();
		 induTypes = dao.getIndustryTypes();
		 loadView = ((LoadView)findViewById(R.id.net_loadView));
		 
		 thumbView = (ImageView)findViewById(R.id.video_thumb);
		 coverView = (ImageView)findViewById(R.id.video_detail_play);
		 titleView = (TextView)findViewById(R.id.title);
		 genderView = (TextView)findViewById(R.id.gender);
		 workAreaView = (TextView)findViewById(R.id.work_area);
		 uploadTimeView = (TextView)findViewById(R.id.upload_time);
		 contentView = (TextView)findViewById(R.id.content);
		 expectIndustryView = (TextView)findViewById(R.id.expect_industry);
		 schoolView = (TextView)findViewById(R.id.school);
		 educationView = (TextView)findViewById(R.id.education);
		 expectPostView = (TextView)findViewById(R.id.expect_post);
		 professionView = (TextView)findViewById(R.id.profession);
		 
		 phoneView = (TextView)findViewById(R.id.phone);
		 contactView = (TextView)findViewById(R.id.contact);
		 
		 commentInput = (EditText)findViewById(R.id.comment_text);
	  	 listTabButton  = (Button)findViewById(R.id.list_tab);
	  	 detailTabButton  = (Button)findViewById(R.id.detail_tab);
	  	 actionButton  = (Button)findViewById(R.id.post_action);
	  	 sendButton  = (Button)findViewById(R.id.send_btn);
		
	     evalListView = ((XListView)findViewById(R.id.xlist_view));
		 evalListView.setXListViewListener(loadMoreListener);
		 evalListView.setPullLoadEnable(false);
		 evalListView.setPullRefreshEnable(false);
		 
		 listContainer  = (RelativeLayout)findViewById(R.id.eval_list_container);
		 infoContainer  = (RelativeLayout)findViewById(R.id.job_info_container);
		 resumeContainer = (RelativeLayout)findViewById(R.id.send_resume_container);
		 
		 // Without extras nothing is drawn or loaded, but the listeners below are still attached.
		 Bundle bundle = getIntent().getExtras();
		 if(bundle != null) {
			 detailFlag = bundle.getInt("jobVideo_detal_flag");
			 videoInfo = (JobVideoInfo)bundle.getSerializable("bundle_serializable");
		
			 // 30 hides the resume area and uses button mode "W"; 40 shows it and uses "SF"; any
			 // other flag leaves the layout as inflated.
			 switch(detailFlag) {
			 	case 30:
			 		resumeContainer.setVisibility(View.GONE);
			 		String myVideoTitle = "我的视频";
			 		saveSchool(myVideoTitle);
			 		updateButtons("W");
			 		break;
			 		
			 	case 40:
			 		resumeContainer.setVisibility(View.VISIBLE);
			 		updateButtons("SF");
			 		String resumeTitle = "视频简历";
			 		saveSchool(resumeTitle);
			 		break;
			 }
		     refreshInfo();
			 loadEvals("F");
		 }
		 
		 commentInput.setOnClickListener(buttonClickListener);
		 thirdButton.setOnClickListener(buttonClickListener);
		 coverView.setOnClickListener(buttonClickListener);
		 listTabButton.setOnClickListener(buttonClickListener);
		 detailTabButton.setOnClickListener(buttonClickListener);
		 actionButton.setOnClickListener(buttonClickListener);
		 sendButton.setOnClickListener(buttonClickListener);
		 leftButton.setOnClickListener(buttonClickListener);		
		 // The load view toggles between its progress state and the comment list, and calls
		 // reloadListener when a reload is requested.
		 loadView.setDataView(evalListView, reloadListener);
		 loadView.setBackground(R.drawable.def_image);

		 // Each edit in the comment box is reported to VideoDetailInputWatcher.
		 commentInput.addTextChangedListener(new VideoDetailInputWatcher(this));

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
		 // The image loader's memory cache is cleared each time the activity stops.
		 PictureLoader.getInstance();
		 PictureLoader.clearMemoryCache();
		 super.onStop();
	}
	
	
}
