/*
 * Routes a request bean to one call on the MyCollegeApi service, chosen by the bean's integer
 * code. The bean is cast to the request type that call takes, and the call's ResponseBean is
 * returned unchanged. The service is fetched once per dispatcher in the constructor and is used by
 * every dispatch call. Codes 0 through 70 each map to exactly one service method. A null bean,
 * code -1, or any other code yields null without calling the service. Callers must pair each code
 * with its matching bean class, since the cast is what enforces that pairing.
 */
package com.lanviza.myCollege.dispatch;

import com.lanviza.myCollege.api2.MyCollegeApi;
import com.lanviza.myCollege.bean.RequestBean;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.app.checksum.ChecksumReqBean;
import com.lanviza.myCollege.bean.app.feedback.FeedbackReqBean;
import com.lanviza.myCollege.bean.app.report.ReportReqBean;
import com.lanviza.myCollege.bean.app.upload.GetUptokenReqBean;
import com.lanviza.myCollege.bean.app.version.CheckVersionReqBean;
import com.lanviza.myCollege.bean.iDate.confirm.IDateCancelReqBean;
import com.lanviza.myCollege.bean.iDate.confirm.IDateConfirmReqBean;
import com.lanviza.myCollege.bean.iDate.detail.IDateDetailReqBean;
import com.lanviza.myCollege.bean.iDate.eval.IDateEvalAddReqBean;
import com.lanviza.myCollege.bean.iDate.eval.IDateEvalListReqBean;
import com.lanviza.myCollege.bean.iDate.favorite.IDateFavoriteReqBean;
import com.lanviza.myCollege.bean.iDate.list.IDateListReqBean;
import com.lanviza.myCollege.bean.iDate.mine.MyDateListReqBean;
import com.lanviza.myCollege.bean.iDate.msg.IDateMsgListReqBean;
import com.lanviza.myCollege.bean.iDate.reg.IDateRegisterReqBean;
import com.lanviza.myCollege.bean.iDate.release.CheckDateReqBean;
import com.lanviza.myCollege.bean.iDate.release.IDateReleaseReqBean;
import com.lanviza.myCollege.bean.iJob.JobTypeReqBean;
import com.lanviza.myCollege.bean.iJob.video.JobVideoListReqBean;
import com.lanviza.myCollege.bean.iJob.video.del.JobVideoDeleteReqBean;
import com.lanviza.myCollege.bean.iJob.video.detail.JobVideoDetailReqBean;
import com.lanviza.myCollege.bean.iJob.video.eval.JobVideoEvalAddReqBean;
import com.lanviza.myCollege.bean.iJob.video.eval.JobVideoEvalDelReqBean;
import com.lanviza.myCollege.bean.iJob.video.eval.JobVideoEvalListReqBean;
import com.lanviza.myCollege.bean.iJob.video.favorite.JobVideoFavoriteReqBean;
import com.lanviza.myCollege.bean.iJob.video.mine.MyJobVideoListReqBean;
import com.lanviza.myCollege.bean.iJob.video.release.JobVideoReleaseReqBean;
import com.lanviza.myCollege.bean.iJob.video.search.JobVideoSearchReqBean;
import com.lanviza.myCollege.bean.iJob.video.update.JobVideoUpdateReqBean;
import com.lanviza.myCollege.bean.iTalk.at.AtUserListReqBean;
import com.lanviza.myCollege.bean.iTalk.delete.ITalkDeleteReqBean;
import com.lanviza.myCollege.bean.iTalk.detail.ITalkDetailReqBean;
import com.lanviza.myCollege.bean.iTalk.eval.ITalkEvalAddReqBean;
import com.lanviza.myCollege.bean.iTalk.eval.ITalkEvalListReqBean;
import com.lanviza.myCollege.bean.iTalk.favorite.ITalkFavoriteReqBean;
import com.lanviza.myCollege.bean.iTalk.forwards.ITalkForwardsReqBean;
import com.lanviza.myCollege.bean.iTalk.list.ITalkListReqBean;
import com.lanviza.myCollege.bean.iTalk.msg.ITalkMsgListReqBean;
import com.lanviza.myCollege.bean.iTalk.praise.ITalkPraiseCancelReqBean;
import com.lanviza.myCollege.bean.iTalk.praise.ITalkPraiseListReqBean;
import com.lanviza.myCollege.bean.iTalk.praise.ITalkPraiseReqBean;
import com.lanviza.myCollege.bean.iTalk.release.ITalkReleaseReqBean;
import com.lanviza.myCollege.bean.user.GetUserInfoReqBean;
import com.lanviza.myCollege.bean.user.auth.UserAuthReqBean;
import com.lanviza.myCollege.bean.user.bind.BindPhoneReqBean;
import com.lanviza.myCollege.bean.user.blacklist.BlacklistAddReqBean;
import com.lanviza.myCollege.bean.user.blacklist.BlacklistReqBean;
import com.lanviza.myCollege.bean.user.blacklist.BlacklistRmvReqBean;
import com.lanviza.myCollege.bean.user.fans.MyFansListReqBean;
import com.lanviza.myCollege.bean.user.fans.MyFansSearchReqBean;
import com.lanviza.myCollege.bean.user.favorites.MyFavoriteListReqBean;
import com.lanviza.myCollege.bean.user.follow.BatchFollowReqBean;
import com.lanviza.myCollege.bean.user.follow.FollowReqBean;
import com.lanviza.myCollege.bean.user.follow.MyFollowListReqBean;
import com.lanviza.myCollege.bean.user.follow.MyFollowSearchReqBean;
import com.lanviza.myCollege.bean.user.follow.UnFollowReqBean;
import com.lanviza.myCollege.bean.user.icon.DelUserIconReqBean;
import com.lanviza.myCollege.bean.user.icon.SetUserIconReqBean;
import com.lanviza.myCollege.bean.user.login.CheckThirdBindReqBean;
import com.lanviza.myCollege.bean.user.login.LoginByNumberReqBean;
import com.lanviza.myCollege.bean.user.login.LoginByPhoneReqBean;
import com.lanviza.myCollege.bean.user.login.LoginByThirdReqBean;
import com.lanviza.myCollege.bean.user.logout.UserLogoutReqBean;
import com.lanviza.myCollege.bean.user.push.UpdatePushKeyReqBean;
import com.lanviza.myCollege.bean.user.pwd.ModifyPwdReqBean;
import com.lanviza.myCollege.bean.user.pwd.ResetPwdReqBean;
import com.lanviza.myCollege.bean.user.register.UserRegisterReqBean;
import com.lanviza.myCollege.bean.user.search.AdvancedSearchReqBean;
import com.lanviza.myCollege.bean.user.search.RefineSearchReqBean;
import com.lanviza.myCollege.bean.user.update.UserUpdateReqBean;

/**
 * 请求转发器
 * 
 * 	根据业务编码转发对应的业务请求
 * 
 *
 */
public final class RequestDispatcher {

	/**
	 * Set once in the constructor and never reassigned; every case in dispatch calls through this
	 * reference.
	 */
	private MyCollegeApi service;

	public RequestDispatcher() {
		// Whatever ApiClient.getInstance() returns is kept, so all later dispatch calls go to that
		// object.
		service = ApiClient.getInstance();
	}

	/**
	 * 业务转发
	 * @param reqBean 业务请求
	 * @return 业务响应，无对应业务时为null
	 */
	public final ResponseBean dispatch(RequestBean reqBean) {

		// getCode must not return null, since intValue is called on it here; code -1 returns null
		// early without reaching the switch.
		if (reqBean == null || reqBean.getCode().intValue() == -1) {
			return null;
		}

		// Kept boxed; switching on an Integer unboxes it to an int, such as 20 for a follow
		// request.
		Integer businessCode = reqBean.getCode();
		String logMessage = "ResHandler----------businessCode=" + businessCode;
		// Cases are grouped by feature area rather than numeric order, which a Java switch
		// ignores, and each case returns directly, so none falls through. Example: a bean with
		// code 20 is cast to FollowReqBean and passed to follow, and that call's response is
		// returned as is.
		switch (businessCode) {
			/******************************** 应用相关 ********************************/
			//检查应用版本
			case 0 :
				// A bean whose class is not CheckVersionReqBean or a subclass makes this cast
				// throw ClassCastException before the service is called; the same holds for every
				// cast below.
				return service.checkVersion((CheckVersionReqBean)reqBean);
			//提交意见反馈
			case 43 :
				return service.submitFeedback((FeedbackReqBean)reqBean);
			//获取上传用的uptoken
			case 44 :
				return service.getUptoken((GetUptokenReqBean)reqBean);
			//校验码检查
			case 8 :
				// Code 8 sits with the app requests even though its number falls inside the user
				// range 1 to 26.
				return service.checkChecksum((ChecksumReqBean)reqBean);
			//内容举报
			case 58 :
				// Code 58 is numbered after the job-video block, yet it is handled here with the
				// app requests.
				return service.reportContent((ReportReqBean)reqBean);
			/******************************** 用户相关 ********************************/
			//用户手机号注册
			case 6 :
				return service.registerUser((UserRegisterReqBean)reqBean);
			//用户手机号登录
			case 1 :
				// Login codes 1, 2 and 3 each take a different bean class, so the code and bean
				// type must agree for the chosen login style.
				return service.loginByPhone((LoginByPhoneReqBean)reqBean);
			//用户编号登录
			case 2 :
				return service.loginByNumber((LoginByNumberReqBean)reqBean);
			//用户第三方登录
			case 3 :
				return service.loginByThird((LoginByThirdReqBean)reqBean);
			//用户检查第三方登录帐号是否在系统内存在
			case 14 :
				// Code 14 is placed among the login cases, although numerically it lies between 13
				// and 15.
				return service.checkThirdBind((CheckThirdBindReqBean)reqBean);
			//用户登录校验
			case 4 :
				return service.authenticateUser((UserAuthReqBean)reqBean);
			//用户退出
			case 5 :
				return service.logoutUser((UserLogoutReqBean)reqBean);
			//手机号绑定
			case 7 :
				return service.bindPhone((BindPhoneReqBean)reqBean);
			//重置密码
			case 9 :
				return service.resetPassword((ResetPwdReqBean)reqBean);
			//修改密码
			case 10 :
				return service.modifyPassword((ModifyPwdReqBean)reqBean);
			//用户信息更新
			case 11 :
				return service.updateUser((UserUpdateReqBean)reqBean);
			//用户信息获取
			case 12 :
				return service.getUserInfo((GetUserInfoReqBean)reqBean);
			//用户头像设置
			case 13 :
				return service.setUserIcon((SetUserIconReqBean)reqBean);
			//用户头像删除
			case 15 :
				// Code 15 follows 13 here because 14 was handled with the third-party login cases
				// above.
				return service.deleteUserIcon((DelUserIconReqBean)reqBean);
			//用户推送Key更新
			case 16 :
				return service.updatePushKey((UpdatePushKeyReqBean)reqBean);
			//我的收藏列表
			case 17 :
				return service.listMyFavorites((MyFavoriteListReqBean)reqBean);
			//我的关注列表
			case 18 :
				return service.listMyFollows((MyFollowListReqBean)reqBean);
			//我的关注列表搜索
			case 19 :
				return service.searchMyFollows((MyFollowSearchReqBean)reqBean);
			//关注
			case 20 :
				// Follow (20) and unfollow (21) use separate bean classes, so one bean instance
				// cannot be sent with both codes.
				return service.follow((FollowReqBean)reqBean);
			//取关
			case 21 :
				return service.unfollow((UnFollowReqBean)reqBean);
			//我的粉丝列表
			case 22 :
				return service.listMyFans((MyFansListReqBean)reqBean);
			//我的粉丝列表搜索
			case 23 :
				return service.searchMyFans((MyFansSearchReqBean)reqBean);
			//我的黑名单
			case 24 :
				return service.getBlacklist((BlacklistReqBean)reqBean);
			//加入黑名单
			case 25 :
				return service.addToBlacklist((BlacklistAddReqBean)reqBean);
			//从黑名单中移除
			case 26 :
				return service.removeFromBlacklist((BlacklistRmvReqBean)reqBean);
			//批量关注
			case 45 :
				// Code 45 is handled with the user requests, although its number follows the app
				// codes 43 and 44.
				return service.batchFollow((BatchFollowReqBean)reqBean);
			//精确查询
			case 41 :
				// Codes 41 and 42 both search users but require distinct bean classes,
				// RefineSearchReqBean and AdvancedSearchReqBean.
				return service.refineSearchUsers((RefineSearchReqBean)reqBean);
			//高级查询
			case 42 :
				return service.advancedSearchUsers((AdvancedSearchReqBean)reqBean);
			/******************************** 掌校说相关 ********************************/
			//获取掌校说列表
			case 27 :
				// Codes 27 and 28 both accept ITalkListReqBean, and only the code decides whether
				// listITalks or listITalksAgain is called, so the same bean can be sent with
				// either code.
				return service.listITalks((ITalkListReqBean)reqBean);
			//获取掌校说列表(再次请求)
			case 28 :
				return service.listITalksAgain((ITalkListReqBean)reqBean);
			//获取掌校说详情
			case 29 :
				return service.getITalkDetail((ITalkDetailReqBean)reqBean);
			//删除掌校说
			case 30 :
				return service.deleteITalk((ITalkDeleteReqBean)reqBean);
			//获取掌校说消息列表
			case 31 :
				return service.listITalkMsgs((ITalkMsgListReqBean)reqBean);
			//点赞掌校说
			case 32 :
				// Praise (32) and cancel praise (33) are separate codes with separate bean classes
				// rather than one toggle.
				return service.praiseITalk((ITalkPraiseReqBean)reqBean);
			//取消掌校说点赞
			case 33 :
				return service.cancelITalkPraise((ITalkPraiseCancelReqBean)reqBean);
			//获取掌校说点赞用户列表
			case 34 :
				return service.listITalkPraises((ITalkPraiseListReqBean)reqBean);
			//获取掌校说评论列表
			case 35 :
				return service.listITalkEvals((ITalkEvalListReqBean)reqBean);
			//发布掌校说评论
			case 36 :
				return service.addITalkEval((ITalkEvalAddReqBean)reqBean);
			//发表掌校说
			case 37 :
				return service.releaseITalk((ITalkReleaseReqBean)reqBean);
			//转发掌校说
			case 38 :
				return service.forwardITalk((ITalkForwardsReqBean)reqBean);
			//发布掌校说时的@用户列表
			case 39 :
				return service.listAtUsers((AtUserListReqBean)reqBean);
			//收藏掌校说
			case 40 :
				return service.favoriteITalk((ITalkFavoriteReqBean)reqBean);
			/******************************** 我职我招相关 ********************************/
			// 获取视频招聘列表
			case 46:
				// Codes 46 to 57 form a contiguous job-video block in which no two cases share a
				// bean class.
				return service.listJobVideos((JobVideoListReqBean) reqBean);
			// 获取我的视频招聘列表
			case 47:
				return service.listMyJobVideos((MyJobVideoListReqBean) reqBean);
			// 获取视频招聘详情
			case 48:
				return service.getJobVideoDetail((JobVideoDetailReqBean) reqBean);
			// 发布视频招聘
			case 49:
				return service.releaseJobVideo((JobVideoReleaseReqBean) reqBean);
			// 删除视频招聘
			case 50:
				return service.deleteJobVideo((JobVideoDeleteReqBean) reqBean);
			// 视频招聘修改
			case 51:
				return service.updateJobVideo((JobVideoUpdateReqBean) reqBean);
			// 获取视频招聘评论列表
			case 52:
				return service.listJobVideoEvals((JobVideoEvalListReqBean) reqBean);
			// 发布视频招聘评论
			case 53:
				return service.addJobVideoEval((JobVideoEvalAddReqBean) reqBean);
			// 删除视频招聘评论
			case 54:
				return service.deleteJobVideoEval((JobVideoEvalDelReqBean) reqBean);
			// 获取视频招聘职位类型列表
			case 55:
				// Code 55 takes JobTypeReqBean from the iJob package rather than a video bean, yet
				// it is grouped with the video cases.
				return service.getJobTypes((JobTypeReqBean) reqBean);
			// 搜索视频招聘
			case 56:
				return service.searchJobVideos((JobVideoSearchReqBean) reqBean);
			// 收藏视频招聘
			case 57:
				return service.favoriteJobVideo((JobVideoFavoriteReqBean) reqBean);
			/******************************** 我的约会相关 ********************************/
			//获取约会列表
			case 59 :
				// Codes 59 to 70 form the date block; together with the earlier cases, every code
				// from 0 to 70 has a handler.
				return service.listIDates((IDateListReqBean)reqBean);
			//获取约会详情
			case 60 :
				return service.getIDateDetail((IDateDetailReqBean)reqBean);
			//发布约会
			case 61 :
				return service.releaseIDate((IDateReleaseReqBean)reqBean);
			//确认约会
			case 62 :
				// Confirm (62) and cancel (63) use separate bean classes from the same confirm
				// package.
				return service.confirmIDate((IDateConfirmReqBean)reqBean);
			//取消约会
			case 63 :
				return service.cancelIDate((IDateCancelReqBean)reqBean);
			//收藏约会
			case 64 :
				return service.favoriteIDate((IDateFavoriteReqBean)reqBean);
			//获取我的约会列表
			case 65 :
				return service.listMyDates((MyDateListReqBean)reqBean);
			//获取约会评论列表
			case 66 :
				return service.listIDateEvals((IDateEvalListReqBean)reqBean);
			//发表约会评论
			case 67 :
				return service.addIDateEval((IDateEvalAddReqBean)reqBean);
			//约会报名
			case 68 :
				return service.registerIDate((IDateRegisterReqBean)reqBean);
			//检查约会
			case 69 :
				// Code 69 calls checkDate with CheckDateReqBean, a class from the release package.
				return service.checkDate((CheckDateReqBean)reqBean);
			//获取约会消息列表
			case 70 :
				return service.listIDateMsgs((IDateMsgListReqBean)reqBean);
			// Reached only by codes outside 0 to 70, since -1 was filtered earlier; control leaves
			// the switch and reaches the final return.
			default :
				break;
		}

		// Null here and at the early return both mean no handler ran, so the result alone does not
		// tell an unknown code from a null bean.
		return null;
	}

}
