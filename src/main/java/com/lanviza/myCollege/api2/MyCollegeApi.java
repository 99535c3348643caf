package com.lanviza.myCollege.api2;

import com.lanviza.myCollege.bean.app.checksum.ChecksumReqBean;
import com.lanviza.myCollege.bean.app.checksum.ChecksumResBean;
import com.lanviza.myCollege.bean.app.feedback.FeedbackReqBean;
import com.lanviza.myCollege.bean.app.feedback.FeedbackResBean;
import com.lanviza.myCollege.bean.app.report.ReportReqBean;
import com.lanviza.myCollege.bean.app.report.ReportResBean;
import com.lanviza.myCollege.bean.app.upload.GetUptokenReqBean;
import com.lanviza.myCollege.bean.app.upload.GetUptokenResBean;
import com.lanviza.myCollege.bean.app.version.CheckVersionReqBean;
import com.lanviza.myCollege.bean.app.version.CheckVersionResBean;
import com.lanviza.myCollege.bean.iDate.confirm.IDateCancelReqBean;
import com.lanviza.myCollege.bean.iDate.confirm.IDateCancelResBean;
import com.lanviza.myCollege.bean.iDate.confirm.IDateConfirmReqBean;
import com.lanviza.myCollege.bean.iDate.confirm.IDateConfirmResBean;
import com.lanviza.myCollege.bean.iDate.detail.IDateDetailReqBean;
import com.lanviza.myCollege.bean.iDate.detail.IDateDetailResBean;
import com.lanviza.myCollege.bean.iDate.eval.IDateEvalAddReqBean;
import com.lanviza.myCollege.bean.iDate.eval.IDateEvalAddResBean;
import com.lanviza.myCollege.bean.iDate.eval.IDateEvalListReqBean;
import com.lanviza.myCollege.bean.iDate.eval.IDateEvalListResBean;
import com.lanviza.myCollege.bean.iDate.favorite.IDateFavoriteReqBean;
import com.lanviza.myCollege.bean.iDate.favorite.IDateFavoriteResBean;
import com.lanviza.myCollege.bean.iDate.list.IDateListReqBean;
import com.lanviza.myCollege.bean.iDate.list.IDateListResBean;
import com.lanviza.myCollege.bean.iDate.mine.MyDateListReqBean;
import com.lanviza.myCollege.bean.iDate.mine.MyDateListResBean;
import com.lanviza.myCollege.bean.iDate.msg.IDateMsgListReqBean;
import com.lanviza.myCollege.bean.iDate.msg.IDateMsgListResBean;
import com.lanviza.myCollege.bean.iDate.reg.IDateRegisterReqBean;
import com.lanviza.myCollege.bean.iDate.reg.IDateRegisterResBean;
import com.lanviza.myCollege.bean.iDate.release.CheckDateReqBean;
import com.lanviza.myCollege.bean.iDate.release.CheckDateResBean;
import com.lanviza.myCollege.bean.iDate.release.IDateReleaseReqBean;
import com.lanviza.myCollege.bean.iDate.release.IDateReleaseResBean;
import com.lanviza.myCollege.bean.iJob.JobTypeReqBean;
import com.lanviza.myCollege.bean.iJob.JobTypeResBean;
import com.lanviza.myCollege.bean.iJob.video.JobVideoListReqBean;
import com.lanviza.myCollege.bean.iJob.video.JobVideoListResBean;
import com.lanviza.myCollege.bean.iJob.video.del.JobVideoDeleteReqBean;
import com.lanviza.myCollege.bean.iJob.video.del.JobVideoDeleteResBean;
import com.lanviza.myCollege.bean.iJob.video.detail.JobVideoDetailReqBean;
import com.lanviza.myCollege.bean.iJob.video.detail.JobVideoDetailResBean;
import com.lanviza.myCollege.bean.iJob.video.eval.JobVideoEvalAddReqBean;
import com.lanviza.myCollege.bean.iJob.video.eval.JobVideoEvalAddResBean;
import com.lanviza.myCollege.bean.iJob.video.eval.JobVideoEvalDelReqBean;
import com.lanviza.myCollege.bean.iJob.video.eval.JobVideoEvalDelResBean;
import com.lanviza.myCollege.bean.iJob.video.eval.JobVideoEvalListReqBean;
import com.lanviza.myCollege.bean.iJob.video.eval.JobVideoEvalListResBean;
import com.lanviza.myCollege.bean.iJob.video.favorite.JobVideoFavoriteReqBean;
import com.lanviza.myCollege.bean.iJob.video.favorite.JobVideoFavoriteResBean;
import com.lanviza.myCollege.bean.iJob.video.mine.MyJobVideoListReqBean;
import com.lanviza.myCollege.bean.iJob.video.mine.MyJobVideoListResBean;
import com.lanviza.myCollege.bean.iJob.video.release.JobVideoReleaseReqBean;
import com.lanviza.myCollege.bean.iJob.video.release.JobVideoReleaseResBean;
import com.lanviza.myCollege.bean.iJob.video.search.JobVideoSearchReqBean;
import com.lanviza.myCollege.bean.iJob.video.search.JobVideoSearchResBean;
import com.lanviza.myCollege.bean.iJob.video.update.JobVideoUpdateReqBean;
import com.lanviza.myCollege.bean.iJob.video.update.JobVideoUpdateResBean;
import com.lanviza.myCollege.bean.iTalk.at.AtUserListReqBean;
import com.lanviza.myCollege.bean.iTalk.at.AtUserListResBean;
import com.lanviza.myCollege.bean.iTalk.delete.ITalkDeleteReqBean;
import com.lanviza.myCollege.bean.iTalk.delete.ITalkDeleteResBean;
import com.lanviza.myCollege.bean.iTalk.detail.ITalkDetailReqBean;
import com.lanviza.myCollege.bean.iTalk.detail.ITalkDetailResBean;
import com.lanviza.myCollege.bean.iTalk.eval.ITalkEvalAddReqBean;
import com.lanviza.myCollege.bean.iTalk.eval.ITalkEvalAddResBean;
import com.lanviza.myCollege.bean.iTalk.eval.ITalkEvalListReqBean;
import com.lanviza.myCollege.bean.iTalk.eval.ITalkEvalListResBean;
import com.lanviza.myCollege.bean.iTalk.favorite.ITalkFavoriteReqBean;
import com.lanviza.myCollege.bean.iTalk.favorite.ITalkFavoriteResBean;
import com.lanviza.myCollege.bean.iTalk.forwards.ITalkForwardsReqBean;
import com.lanviza.myCollege.bean.iTalk.forwards.ITalkForwardsResBean;
import com.lanviza.myCollege.bean.iTalk.list.ITalkListReqBean;
import com.lanviza.myCollege.bean.iTalk.list.ITalkListResBean;
import com.lanviza.myCollege.bean.iTalk.msg.ITalkMsgListReqBean;
import com.lanviza.myCollege.bean.iTalk.msg.ITalkMsgListResBean;
import com.lanviza.myCollege.bean.iTalk.praise.ITalkPraiseCancelReqBean;
import com.lanviza.myCollege.bean.iTalk.praise.ITalkPraiseCancelResBean;
import com.lanviza.myCollege.bean.iTalk.praise.ITalkPraiseListReqBean;
import com.lanviza.myCollege.bean.iTalk.praise.ITalkPraiseListResBean;
import com.lanviza.myCollege.bean.iTalk.praise.ITalkPraiseReqBean;
import com.lanviza.myCollege.bean.iTalk.praise.ITalkPraiseResBean;
import com.lanviza.myCollege.bean.iTalk.release.ITalkReleaseReqBean;
import com.lanviza.myCollege.bean.iTalk.release.ITalkReleaseResBean;
import com.lanviza.myCollege.bean.user.GetUserInfoReqBean;
import com.lanviza.myCollege.bean.user.GetUserInfoResBean;
import com.lanviza.myCollege.bean.user.auth.UserAuthReqBean;
import com.lanviza.myCollege.bean.user.auth.UserAuthResBean;
import com.lanviza.myCollege.bean.user.bind.BindPhoneReqBean;
import com.lanviza.myCollege.bean.user.bind.BindPhoneResBean;
import com.lanviza.myCollege.bean.user.blacklist.BlacklistAddReqBean;
import com.lanviza.myCollege.bean.user.blacklist.BlacklistAddResBean;
import com.lanviza.myCollege.bean.user.blacklist.BlacklistReqBean;
import com.lanviza.myCollege.bean.user.blacklist.BlacklistResBean;
import com.lanviza.myCollege.bean.user.blacklist.BlacklistRmvReqBean;
import com.lanviza.myCollege.bean.user.blacklist.BlacklistRmvResBean;
import com.lanviza.myCollege.bean.user.fans.MyFansListReqBean;
import com.lanviza.myCollege.bean.user.fans.MyFansListResBean;
import com.lanviza.myCollege.bean.user.fans.MyFansSearchReqBean;
import com.lanviza.myCollege.bean.user.fans.MyFansSearchResBean;
import com.lanviza.myCollege.bean.user.favorites.MyFavoriteListReqBean;
import com.lanviza.myCollege.bean.user.favorites.MyFavoriteListResBean;
import com.lanviza.myCollege.bean.user.follow.BatchFollowReqBean;
import com.lanviza.myCollege.bean.user.follow.BatchFollowResBean;
import com.lanviza.myCollege.bean.user.follow.FollowReqBean;
import com.lanviza.myCollege.bean.user.follow.FollowResBean;
import com.lanviza.myCollege.bean.user.follow.MyFollowListReqBean;
import com.lanviza.myCollege.bean.user.follow.MyFollowListResBean;
import com.lanviza.myCollege.bean.user.follow.MyFollowSearchReqBean;
import com.lanviza.myCollege.bean.user.follow.MyFollowSearchResBean;
import com.lanviza.myCollege.bean.user.follow.UnFollowReqBean;
import com.lanviza.myCollege.bean.user.follow.UnFollowResBean;
import com.lanviza.myCollege.bean.user.icon.DelUserIconReqBean;
import com.lanviza.myCollege.bean.user.icon.DelUserIconResBean;
import com.lanviza.myCollege.bean.user.icon.SetUserIconReqBean;
import com.lanviza.myCollege.bean.user.icon.SetUserIconResBean;
import com.lanviza.myCollege.bean.user.login.CheckThirdBindReqBean;
import com.lanviza.myCollege.bean.user.login.CheckThirdBindResBean;
import com.lanviza.myCollege.bean.user.login.LoginByNumberReqBean;
import com.lanviza.myCollege.bean.user.login.LoginByNumberResBean;
import com.lanviza.myCollege.bean.user.login.LoginByPhoneReqBean;
import com.lanviza.myCollege.bean.user.login.LoginByPhoneResBean;
import com.lanviza.myCollege.bean.user.login.LoginByThirdReqBean;
import com.lanviza.myCollege.bean.user.login.LoginByThirdResBean;
import com.lanviza.myCollege.bean.user.logout.UserLogoutReqBean;
import com.lanviza.myCollege.bean.user.logout.UserLogoutResBean;
import com.lanviza.myCollege.bean.user.push.UpdatePushKeyReqBean;
import com.lanviza.myCollege.bean.user.push.UpdatePushKeyResBean;
import com.lanviza.myCollege.bean.user.pwd.ModifyPwdReqBean;
import com.lanviza.myCollege.bean.user.pwd.ModifyPwdResBean;
import com.lanviza.myCollege.bean.user.pwd.ResetPwdReqBean;
import com.lanviza.myCollege.bean.user.pwd.ResetPwdResBean;
import com.lanviza.myCollege.bean.user.register.UserRegisterReqBean;
import com.lanviza.myCollege.bean.user.register.UserRegisterResBean;
import com.lanviza.myCollege.bean.user.search.AdvancedSearchReqBean;
import com.lanviza.myCollege.bean.user.search.AdvancedSearchResBean;
import com.lanviza.myCollege.bean.user.search.RefineSearchReqBean;
import com.lanviza.myCollege.bean.user.search.RefineSearchResBean;
import com.lanviza.myCollege.bean.user.update.UserUpdateReqBean;
import com.lanviza.myCollege.bean.user.update.UserUpdateResBean;

/**
 * 接口类：每个请求bean对应一个响应bean
 */
public interface MyCollegeApi {

	// -----------------------------------------------------------------------------------------------------
	// app基础接口
	// -----------------------------------------------------------------------------------------------------
	/**
	 * 校验checksum
	 */
	ChecksumResBean checkChecksum(ChecksumReqBean request);

	/**
	 * 反馈
	 */
	FeedbackResBean submitFeedback(FeedbackReqBean request);

	/**
	 * 举报
	 */
	ReportResBean reportContent(ReportReqBean request);
	
	/**
	 * 获取上传Uptoken
	 */
	GetUptokenResBean getUptoken(GetUptokenReqBean request);
	
	/**
	 * 版本检查
	 */
	CheckVersionResBean checkVersion(CheckVersionReqBean request);
	
	// -----------------------------------------------------------------------------------------------------
	// iDate约会接口
	// -----------------------------------------------------------------------------------------------------
	
	/**
	 * 取消约会
	 */
	IDateCancelResBean cancelIDate(IDateCancelReqBean request);
	
	/**
	 * 确认约会
	 */
	IDateConfirmResBean confirmIDate(IDateConfirmReqBean request);
	
	/**
	 * 获得约会详情
	 */
	IDateDetailResBean getIDateDetail(IDateDetailReqBean request);
	
	/**
	 * 约会评论
	 */
	IDateEvalAddResBean addIDateEval(IDateEvalAddReqBean request);
	
	/**
	 * 获得约会评论列表
	 */
	IDateEvalListResBean listIDateEvals(IDateEvalListReqBean request);
	
	/**
	 * 收藏约会
	 */
	IDateFavoriteResBean favoriteIDate(IDateFavoriteReqBean request);
	
	/**
	 * 获得约会列表
	 */
	IDateListResBean listIDates(IDateListReqBean request);
	
	/**
	 * 获得我的约会列表
	 */
	MyDateListResBean listMyDates(MyDateListReqBean request);
	
	/**
	 * 获得约会消息列表
	 */
	IDateMsgListResBean listIDateMsgs(IDateMsgListReqBean request);
	
	/**
	 * 报名约会
	 */
	IDateRegisterResBean registerIDate(IDateRegisterReqBean request);
	
	/**
	 * 发布约会前检查
	 */
	CheckDateResBean checkDate(CheckDateReqBean request);
	
	/**
	 * 发布约会
	 */
	IDateReleaseResBean releaseIDate(IDateReleaseReqBean request);
	
	// -----------------------------------------------------------------------------------------------------
	// iJob求职接口
	// -----------------------------------------------------------------------------------------------------
	/**
	 * 获取工作类型列表
	 */
	JobTypeResBean getJobTypes(JobTypeReqBean request);
	
	/**
	 * 获取视频列表
	 */
	JobVideoListResBean listJobVideos(JobVideoListReqBean request);
	
	/**
	 * 删除视频
	 */
	JobVideoDeleteResBean deleteJobVideo(JobVideoDeleteReqBean request);
	
	/**
	 * 获取视频详情
	 */
	JobVideoDetailResBean getJobVideoDetail(JobVideoDetailReqBean request);
	
	/**
	 * 添加视频评论
	 */
	JobVideoEvalAddResBean addJobVideoEval(JobVideoEvalAddReqBean request);
	
	/**
	 * 删除视频评论
	 */
	JobVideoEvalDelResBean deleteJobVideoEval(JobVideoEvalDelReqBean request);
	
	/**
	 * 获取视频评论列表
	 */
	JobVideoEvalListResBean listJobVideoEvals(JobVideoEvalListReqBean request);
	
	/**
	 * 收藏视频
	 */
	JobVideoFavoriteResBean favoriteJobVideo(JobVideoFavoriteReqBean request);
	
	/**
	 * 获取我的视频列表
	 */
	MyJobVideoListResBean listMyJobVideos(MyJobVideoListReqBean request);
	
	/**
	 * 发布视频
	 */
	JobVideoReleaseResBean releaseJobVideo(JobVideoReleaseReqBean request);
	
	/**
	 * 搜索视频列表
	 */
	JobVideoSearchResBean searchJobVideos(JobVideoSearchReqBean request);
	
	/**
	 * 修改视频
	 */
	JobVideoUpdateResBean updateJobVideo(JobVideoUpdateReqBean request);
	
	// -----------------------------------------------------------------------------------------------------
	// iTalk说说接口
	// -----------------------------------------------------------------------------------------------------
	
	/**
	 * 获取@用户列表
	 */
	AtUserListResBean listAtUsers(AtUserListReqBean request);
	
	/**
	 * 删除说说
	 */
	ITalkDeleteResBean deleteITalk(ITalkDeleteReqBean request);
	
	/**
	 * 获取说说详情
	 */
	ITalkDetailResBean getITalkDetail(ITalkDetailReqBean request);
	
	/**
	 * 新增评论
	 */
	ITalkEvalAddResBean addITalkEval(ITalkEvalAddReqBean request);
	
	/**
	 * 获取评论列表
	 */
	ITalkEvalListResBean listITalkEvals(ITalkEvalListReqBean request);
	
	/**
	 * 收藏说说
	 */
	ITalkFavoriteResBean favoriteITalk(ITalkFavoriteReqBean request);
	
	/**
	 * 转发说说
	 */
	ITalkForwardsResBean forwardITalk(ITalkForwardsReqBean request);
	
	/**
	 * 获取说说列表
	 */
	ITalkListResBean listITalks(ITalkListReqBean request);
	
	/**
	 * 获取说说消息列表
	 */
	ITalkMsgListResBean listITalkMsgs(ITalkMsgListReqBean request);
	
	/**
	 * 取消点赞说说
	 */
	ITalkPraiseCancelResBean cancelITalkPraise(ITalkPraiseCancelReqBean request);
	
	/**
	 * 获取点赞列表
	 */
	ITalkPraiseListResBean listITalkPraises(ITalkPraiseListReqBean request);
	
	/**
	 * 点赞说说
	 */
	ITalkPraiseResBean praiseITalk(ITalkPraiseReqBean request);
	
	/**
	 * 发布说说
	 */
	ITalkReleaseResBean releaseITalk(ITalkReleaseReqBean request);
	
	// -----------------------------------------------------------------------------------------------------
	// 用户相关接口
	// -----------------------------------------------------------------------------------------------------
	
	/**
	 * 获取用户信息
	 */
	GetUserInfoResBean getUserInfo(GetUserInfoReqBean request);
	
	/**
	 * 提交认证信息
	 */
	UserAuthResBean authenticateUser(UserAuthReqBean request);
	
	/**
	 * 绑定手机
	 */
	BindPhoneResBean bindPhone(BindPhoneReqBean request);
	
	/**
	 * 增加黑名单
	 */
	BlacklistAddResBean addToBlacklist(BlacklistAddReqBean request);
	
	/**
	 * 获得黑名单列表
	 */
	BlacklistResBean getBlacklist(BlacklistReqBean request);
	
	/**
	 * 移除黑名单
	 */
	BlacklistRmvResBean removeFromBlacklist(BlacklistRmvReqBean request);
	
	/**
	 * 获得粉丝列表
	 */
	MyFansListResBean listMyFans(MyFansListReqBean request);
	
	/**
	 * 查询粉丝
	 */
	MyFansSearchResBean searchMyFans(MyFansSearchReqBean request);
	
	/**
	 * 获取收藏列表
	 */
	MyFavoriteListResBean listMyFavorites(MyFavoriteListReqBean request);
	
	/**
	 * 批量关注用户
	 */
	BatchFollowResBean batchFollow(BatchFollowReqBean request);
	
	
	/**
	 * 关注用户
	 */
	FollowResBean follow(FollowReqBean request);
	
	/**
	 * 获取关注列表
	 */
	MyFollowListResBean listMyFollows(MyFollowListReqBean request);
	
	/**
	 * 查询关注
	 */
	MyFollowSearchResBean searchMyFollows(MyFollowSearchReqBean request);
	
	/**
	 * 取消关注用户
	 */
	UnFollowResBean unfollow(UnFollowReqBean request);
	
	/**
	 * 删除用户头像
	 */
	DelUserIconResBean deleteUserIcon(DelUserIconReqBean request);
	
	/**
	 * 设置用户当前头像
	 */
	SetUserIconResBean setUserIcon(SetUserIconReqBean request);

	// -----------------------------------------------------------------------------------------------------
	// 登录相关接口
	// -----------------------------------------------------------------------------------------------------

	/**
	 * 验证第三方账号是否已绑定
	 */
	CheckThirdBindResBean checkThirdBind(CheckThirdBindReqBean request);
	
	/**
	 * 根据号码登录
	 */
	LoginByNumberResBean loginByNumber(LoginByNumberReqBean request);
	
	/**
	 * 根据手机号登录
	 */
	LoginByPhoneResBean loginByPhone(LoginByPhoneReqBean request);
	
	/**
	 * 使用第三方登录
	 */
	LoginByThirdResBean loginByThird(LoginByThirdReqBean request);
	
	/**
	 * 登出
	 */
	UserLogoutResBean logoutUser(UserLogoutReqBean request);
	
	/**
	 * 更新推送key
	 */
	UpdatePushKeyResBean updatePushKey(UpdatePushKeyReqBean request);
	
	/**
	 * 修改密码
	 */
	ModifyPwdResBean modifyPassword(ModifyPwdReqBean request);
	
	/**
	 * 找回密码
	 */
	ResetPwdResBean resetPassword(ResetPwdReqBean request);
	
	/**
	 * 注册
	 */
	UserRegisterResBean registerUser(UserRegisterReqBean request);

	// -----------------------------------------------------------------------------------------------------
	// 搜索相关接口
	// -----------------------------------------------------------------------------------------------------

	/**
	 * 高级搜索
	 */
	AdvancedSearchResBean advancedSearchUsers(AdvancedSearchReqBean request);
	
	/**
	 * 精确搜索
	 */
	RefineSearchResBean refineSearchUsers(RefineSearchReqBean request);
	
	/**
	 * 用户资料修改
	 */
	UserUpdateResBean updateUser(UserUpdateReqBean request);	

	// -----------------------------------------------------------------------------------------------------
	// iTalk说说接口
	// -----------------------------------------------------------------------------------------------------

	/**
	 * 另一种获取说说列表的方式
	 */
	ITalkListResBean listITalksAgain(ITalkListReqBean request);
}
