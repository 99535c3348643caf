/*
 * Sends every remote call of the app's API as one HTTP form POST and parses the JSON answer into a
 * typed result bean. Each endpoint method hands its request bean and expected result class to
 * execute. execute serializes the bean to JSON, and postJson posts that JSON with the bean's code
 * to ApiConfig.serverUrl and returns the response text. Transport failures, non-200 statuses and
 * empty bodies come back from postJson as small JSON objects built by errorJson, so callers get a
 * parsed bean instead of an exception. The only shared state is the lazily created singleton; each
 * call uses its own HTTP client and blocks the calling thread until it finishes.
 */
package com.lanviza.myCollege.dispatch;

import com.lanviza.myCollege.bean.RequestBean;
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
import com.lanviza.myCollege.api2.MyCollegeApi;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.JsonUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * HTTP客户端工具类.
 * 
 */
public class ApiClient implements MyCollegeApi
{

	/**
	 * Holds the single shared instance. It stays null until the first getInstance call creates it,
	 * and it is never reset afterwards.
	 */
	private static ApiClient instance = null;

	/**
	 * The constructor is private, so getInstance is the only way to obtain an ApiClient.
	 */
	private ApiClient()
	{
	}

	/**
	 * 获取HTTP客户端工具类对象.
	 * 
	 * @return
	 */
	public static ApiClient getInstance()
	{
		// The first check skips the lock on every call after the instance exists, so later calls
		// do not wait on the class monitor.
		if (instance == null)
		{
			synchronized (ApiClient.class)
			{
				// The second check runs under the lock. A thread that passed the first check while
				// another thread was creating the instance sees that instance here and does not
				// build a second one.
				if (instance == null)
				{
					instance = new ApiClient();
				}
			}
		}
		return instance;
	}

	/**
	 * 执行调用.
	 * 
	 * @param requestBean
	 * @return
	 */
	private static <T> T execute(Class<T> classOfT, RequestBean requestBean)
	{
		// A null bean returns null at once and sends no request. Every endpoint method passes its
		// argument straight through, so each of them returns null for a null bean.
		if (requestBean != null)
		{
			// The server operation is chosen by this code, not by which Java method was called.
			// The code travels as its own form field beside the JSON.
			Integer code = requestBean.getCode();
			String requestJson = JsonUtils.toJson(requestBean);
			// Every path through postJson returns a string: the body on success, or errorJson
			// output on failure. A failed call therefore reaches fromJson as that error JSON.
			String responseJson = postJson(requestJson, code);
			// The text is parsed into the result class the endpoint method named. For example,
			// checkVersion passes CheckVersionResBean.class. With error JSON, whether resCode and
			// resMsg reach the bean depends on that class's fields.
			if (responseJson != null) { return JsonUtils
					.fromJson(responseJson, classOfT); }
		}

		return null;
	}

	/**
	 * 构造错误提示Json.
	 * 
	 * @param errCode
	 *            错误代码
	 * @param errMsg
	 *            错误提示
	 * @param code
	 *            接口编码
	 * @return
	 */
	private static String errorJson(int errCode, String errMsg, int code)
	{
		// Builds the JSON by string concatenation. For example, errorJson(13000, m, 7) gives
		// {"resCode":13000,"resMsg":"m","code":7}. errMsg is inserted between quotes as it stands,
		// so it must not contain a double quote or a backslash. Every caller here passes a fixed
		// literal.
		String responseJson = "{\"resCode\":" + errCode + ","
				+ "\"resMsg\":\"" + errMsg + "\"," + "\"code\":" + code + "}";
		return responseJson;
	}

	/**
	 * 发送Form表单Post请求.
	 * 
	 * @param json
	 *            请求Json
	 * @param code
	 *            请求代码
	 * @return 应答Json
	 */
	private static String postJson(String json, Integer code)
	{
		String logInfo = "";

		logInfo = "request-----bCode=" + code + "-----json=" + json;

		// A client is obtained from ApiConfig on every call, and the finally block shuts its
		// connection manager down once the call is over.
		HttpClient httpClient = ApiConfig.createHttpClient();
		try
		{
			// All endpoints post to this one URL. The form fields added below tell the server
			// which operation to run.
			HttpPost postMethod = new HttpPost(ApiConfig.serverUrl);// 创建postMethod对象
			postMethod.addHeader("Accept", "text/json");

			// The body carries exactly two form fields: "code", the operation code, and "json",
			// the serialized request bean.
			List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
			// 1.加入请求码
			BasicNameValuePair bCode = new BasicNameValuePair("code",
					String.valueOf(code));
			nameValuePairs.add(bCode);
			// 2.加入请求json字符串
			BasicNameValuePair jsonBean = new BasicNameValuePair("json", json);
			nameValuePairs.add(jsonBean);

			// The form is URL-encoded as UTF-8, so non-ASCII text in the JSON reaches the server
			// intact. This constructor can throw UnsupportedEncodingException, which has its own
			// catch below.
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(
					nameValuePairs, "UTF-8");
			postMethod.setEntity(entity);

			// The call blocks until the server answers or the client's timeouts, set wherever
			// ApiConfig configures them, end it with one of the exceptions caught below.
			HttpResponse response = httpClient.execute(postMethod);

			int statusCode = response.getStatusLine().getStatusCode();
			// Only status 200 is read as a success. Any other status, 3xx included, gives error
			// code 16000, and the response body is not read.
			if (statusCode == 200)
			{
				HttpEntity httpEntity = response.getEntity();
				// A 200 answer without an entity and a 200 answer whose body is blank both give
				// error code 11000 with the same message, so a caller cannot tell the two apart.
				if (httpEntity != null)
				{
					// The body is decoded as UTF-8 in full here. It therefore exists as a string
					// before the finally block shuts the connections down.
					String responseJson = EntityUtils.toString(httpEntity, "UTF-8");
					// CommonUtils.isBlank decides what counts as empty. Any non-blank text is
					// returned as it is, whether or not it is valid JSON.
					if (!CommonUtils.isBlank(responseJson))
					{
						logInfo = "response-----bCode=" + code + "-----json="
								+ responseJson;
						return responseJson;
					}
					else
					{
						logInfo = "response-----bCode=" + code
								+ "-----json=null";
						return errorJson(11000,
								"\u670d\u52a1\u5668\u65e0\u8fd4\u56de\u6570\u636e\uff01", code);
					}

				}
				else
				{
					logInfo = "response-----bCode=" + code
							+ "-----HttpEntity==null";
					return errorJson(11000,
							"\u670d\u52a1\u5668\u65e0\u8fd4\u56de\u6570\u636e\uff01", code);
				}
			}
			else
			{
				logInfo = "response-----bCode=" + code + "-----statusCode=="
						+ statusCode;
				// The HTTP status itself is not put into the error JSON. Only the fixed code 16000
				// and the operation code reach the caller.
				return errorJson(16000,
						"\u6570\u636e\u8bf7\u6c42\u5931\u8d25\uff01", code);
			}

		}
		catch (UnsupportedEncodingException e)
		{
			// Every catch prints the stack trace to standard error and then converts the failure
			// into error JSON, so no checked exception leaves postJson.
			e.printStackTrace();
			logInfo = "response-----bCode=" + code
					+ "-----UnsupportedEncodingException";
			// Code 14000 is returned only for UnsupportedEncodingException, raised when the UTF-8
			// charset name is rejected while building the form or decoding the body.
			return errorJson(14000,
					"\u5f53\u524d\u7f16\u7801\u683c\u5f0f\u4e0d\u652f\u6301\uff01", code);
		}
		catch (ClientProtocolException e)
		{
			e.printStackTrace();
			logInfo = "response-----bCode=" + code
					+ "-----ClientProtocolException";
			// Both ClientProtocolException and UnsupportedEncodingException are IOExceptions.
			// Their catches must stay above the IOException catch, or the compiler rejects that
			// catch as unreachable.
			return errorJson(15000,
					"\u7f51\u7edc\u94fe\u63a5\u534f\u8bae\u51fa\u73b0\u5f02\u5e38\uff01", code);
		}
		catch (ConnectTimeoutException e)
		{
			// A ConnectTimeoutException is thrown when no connection is made in time. It gets the
			// same code, 13000, and the same message as a read timeout below.
			e.printStackTrace();
			logInfo = "response-----bCode=" + code
					+ "-----ConnectTimeoutException";
			return errorJson(13000,
					"\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\uff01", code);
		}
		catch (SocketTimeoutException e)
		{
			// A SocketTimeoutException is thrown when the connection exists but data stops
			// arriving. Both timeout types are IOExceptions, so they must be caught before the
			// general IOException handler.
			e.printStackTrace();
			logInfo = "response-----bCode=" + code
					+ "-----SocketTimeoutException";
			return errorJson(13000,
					"\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\uff01", code);
		}
		catch (IOException e)
		{
			e.printStackTrace();
			logInfo = "response-----bCode=" + code + "-----IOException";
			// Any other I/O failure, such as a refused connection or a dropped stream, gets code
			// 10000.
			return errorJson(10000,
					"\u670d\u52a1\u5668\u5f02\u5e38\uff01", code);
		}
		catch (Exception e)
		{
			// This catches unchecked exceptions thrown inside the try block and gives them the
			// same code, 10000, as an I/O failure. The caller therefore cannot distinguish the
			// two.
			e.printStackTrace();
			logInfo = "response-----bCode=" + code + "-----Exception";
			return errorJson(10000,
					"\u670d\u52a1\u5668\u5f02\u5e38\uff01", code);
		}
		finally
		{
			// The finally block runs after the return value has been computed, so the body string
			// or error JSON is already built when the connections close.
			httpClient.getConnectionManager().closeExpiredConnections();
			// Shutting the manager down closes every connection this client holds, so no socket
			// from this request stays open. The next postJson call gets its client from ApiConfig
			// again.
			httpClient.getConnectionManager().shutdown();
		}
	}

	/**
	 * Each endpoint method pairs one request bean type with its result class and delegates to
	 * execute. The bean's code, not the Java types, decides which server operation runs, so a bean
	 * built with the wrong code reaches the wrong operation.
	 */
	@Override
	public final ChecksumResBean checkChecksum(ChecksumReqBean requestBean)
	{
		// Like every method in this class, this returns only after the whole HTTP exchange has
		// finished on the calling thread.
		return execute(ChecksumResBean.class, requestBean);
	}

	@Override
	public final FeedbackResBean submitFeedback(FeedbackReqBean requestBean)
	{
		return execute(FeedbackResBean.class, requestBean);
	}

	@Override
	public final ReportResBean reportContent(ReportReqBean requestBean)
	{
		return execute(ReportResBean.class, requestBean);
	}

	@Override
	public final GetUptokenResBean getUptoken(GetUptokenReqBean requestBean)
	{
		return execute(GetUptokenResBean.class, requestBean);
	}

	@Override
	public final CheckVersionResBean checkVersion(CheckVersionReqBean requestBean)
	{
		return execute(CheckVersionResBean.class, requestBean);
	}

	/**
	 * The date operations follow the same pattern. None of them checks the bean's fields, so any
	 * validation happens when the bean is built or on the server.
	 */
	@Override
	public final IDateCancelResBean cancelIDate(IDateCancelReqBean requestBean)
	{
		return execute(IDateCancelResBean.class, requestBean);
	}

	@Override
	public final IDateConfirmResBean confirmIDate(IDateConfirmReqBean requestBean)
	{
		return execute(IDateConfirmResBean.class, requestBean);
	}

	@Override
	public final IDateDetailResBean getIDateDetail(IDateDetailReqBean requestBean)
	{
		return execute(IDateDetailResBean.class, requestBean);
	}

	@Override
	public final IDateEvalAddResBean addIDateEval(IDateEvalAddReqBean requestBean)
	{
		return execute(IDateEvalAddResBean.class, requestBean);
	}

	@Override
	public final IDateEvalListResBean listIDateEvals(IDateEvalListReqBean requestBean)
	{
		return execute(IDateEvalListResBean.class, requestBean);
	}

	@Override
	public final IDateFavoriteResBean favoriteIDate(IDateFavoriteReqBean requestBean)
	{
		return execute(IDateFavoriteResBean.class, requestBean);
	}

	@Override
	public final IDateListResBean listIDates(IDateListReqBean requestBean)
	{
		return execute(IDateListResBean.class, requestBean);
	}

	@Override
	public final MyDateListResBean listMyDates(MyDateListReqBean requestBean)
	{
		return execute(MyDateListResBean.class, requestBean);
	}
	
	@Override
	public final IDateMsgListResBean listIDateMsgs(IDateMsgListReqBean requestBean)
	{
		return execute(IDateMsgListResBean.class, requestBean);
	}

	@Override
	public final IDateRegisterResBean registerIDate(IDateRegisterReqBean requestBean)
	{
		return execute(IDateRegisterResBean.class, requestBean);
	}

	/**
	 * The result class is whatever the server's JSON is parsed into. A field the server omits is
	 * left at the value JsonUtils gives it when parsing.
	 */
	@Override
	public final CheckDateResBean checkDate(CheckDateReqBean requestBean)
	{
		return execute(CheckDateResBean.class, requestBean);
	}

	@Override
	public final IDateReleaseResBean releaseIDate(IDateReleaseReqBean requestBean)
	{
		return execute(IDateReleaseResBean.class, requestBean);
	}

	/**
	 * The job-type and job-video operations start here. They share the one URL and differ only in
	 * the code each bean carries.
	 */
	@Override
	public final JobTypeResBean getJobTypes(JobTypeReqBean requestBean)
	{
		return execute(JobTypeResBean.class, requestBean);
	}

	@Override
	public final JobVideoListResBean listJobVideos(JobVideoListReqBean requestBean)
	{
		return execute(JobVideoListResBean.class, requestBean);
	}

	@Override
	public final JobVideoDeleteResBean deleteJobVideo(JobVideoDeleteReqBean requestBean)
	{
		return execute(JobVideoDeleteResBean.class, requestBean);
	}

	@Override
	public final JobVideoDetailResBean getJobVideoDetail(JobVideoDetailReqBean requestBean)
	{
		return execute(JobVideoDetailResBean.class, requestBean);
	}

	@Override
	public final JobVideoEvalAddResBean addJobVideoEval(JobVideoEvalAddReqBean requestBean)
	{
		return execute(JobVideoEvalAddResBean.class, requestBean);
	}


	/**
	 * Deleting an evaluation follows the same path as adding one. The server alone decides whether
	 * the delete is allowed, so the outcome is in the result bean and no exception is thrown.
	 */
	@Override
	public final JobVideoEvalDelResBean deleteJobVideoEval(JobVideoEvalDelReqBean requestBean)
	{
		return execute(JobVideoEvalDelResBean.class, requestBean);
	}

	@Override
	public final JobVideoEvalListResBean listJobVideoEvals(JobVideoEvalListReqBean requestBean)
	{
		return execute(JobVideoEvalListResBean.class, requestBean);
	}

	@Override
	public final JobVideoFavoriteResBean favoriteJobVideo(JobVideoFavoriteReqBean requestBean)
	{
		return execute(JobVideoFavoriteResBean.class, requestBean);
	}

	@Override
	public final MyJobVideoListResBean listMyJobVideos(MyJobVideoListReqBean requestBean)
	{
		return execute(MyJobVideoListResBean.class, requestBean);
	}

	@Override
	public final JobVideoReleaseResBean releaseJobVideo(JobVideoReleaseReqBean requestBean)
	{
		return execute(JobVideoReleaseResBean.class, requestBean);
	}

	@Override
	public final JobVideoSearchResBean searchJobVideos(JobVideoSearchReqBean requestBean)
	{
		return execute(JobVideoSearchResBean.class, requestBean);
	}

	@Override
	public final JobVideoUpdateResBean updateJobVideo(JobVideoUpdateReqBean requestBean)
	{
		return execute(JobVideoUpdateResBean.class, requestBean);
	}

	/**
	 * The talk operations start here. Like the other operations, each one opens its own client and
	 * shuts it down before returning.
	 */
	@Override
	public final AtUserListResBean listAtUsers(AtUserListReqBean requestBean)
	{
		return execute(AtUserListResBean.class, requestBean);
	}

	@Override
	public final ITalkDeleteResBean deleteITalk(ITalkDeleteReqBean requestBean)
	{
		return execute(ITalkDeleteResBean.class, requestBean);
	}

	@Override
	public final ITalkDetailResBean getITalkDetail(ITalkDetailReqBean requestBean)
	{
		return execute(ITalkDetailResBean.class, requestBean);
	}

	@Override
	public final ITalkEvalAddResBean addITalkEval(ITalkEvalAddReqBean requestBean)
	{
		return execute(ITalkEvalAddResBean.class, requestBean);
	}

	@Override
	public final ITalkEvalListResBean listITalkEvals(ITalkEvalListReqBean requestBean)
	{
		return execute(ITalkEvalListResBean.class, requestBean);
	}

	@Override
	public final ITalkFavoriteResBean favoriteITalk(ITalkFavoriteReqBean requestBean)
	{
		return execute(ITalkFavoriteResBean.class, requestBean);
	}

	@Override
	public final ITalkForwardsResBean forwardITalk(ITalkForwardsReqBean requestBean)
	{
		return execute(ITalkForwardsResBean.class, requestBean);
	}

	@Override
	public final ITalkListResBean listITalks(ITalkListReqBean requestBean)
	{
		return execute(ITalkListResBean.class, requestBean);
	}

	@Override
	public final ITalkMsgListResBean listITalkMsgs(ITalkMsgListReqBean requestBean)
	{
		return execute(ITalkMsgListResBean.class, requestBean);
	}

	@Override
	public final ITalkPraiseCancelResBean cancelITalkPraise(ITalkPraiseCancelReqBean requestBean)
	{
		return execute(ITalkPraiseCancelResBean.class, requestBean);
	}

	@Override
	public final ITalkPraiseListResBean listITalkPraises(ITalkPraiseListReqBean requestBean)
	{
		return execute(ITalkPraiseListResBean.class, requestBean);
	}

	/**
	 * Praising and cancelling a praise are separate operations with separate codes. Nothing in
	 * this class records which one was last sent.
	 */
	@Override
	public final ITalkPraiseResBean praiseITalk(ITalkPraiseReqBean requestBean)
	{
		return execute(ITalkPraiseResBean.class, requestBean);
	}

	@Override
	public final ITalkReleaseResBean releaseITalk(ITalkReleaseReqBean requestBean)
	{
		return execute(ITalkReleaseResBean.class, requestBean);
	}

	/**
	 * The user operations start here. ApiClient keeps no session or token of its own; any
	 * credential travels inside the request bean.
	 */
	@Override
	public final GetUserInfoResBean getUserInfo(GetUserInfoReqBean requestBean)
	{
		return execute(GetUserInfoResBean.class, requestBean);
	}

	@Override
	public final UserAuthResBean authenticateUser(UserAuthReqBean requestBean)
	{
		return execute(UserAuthResBean.class, requestBean);
	}

	@Override
	public final BindPhoneResBean bindPhone(BindPhoneReqBean requestBean)
	{
		return execute(BindPhoneResBean.class, requestBean);
	}

	@Override
	public final BlacklistAddResBean addToBlacklist(BlacklistAddReqBean requestBean)
	{
		return execute(BlacklistAddResBean.class, requestBean);
	}

	@Override
	public final BlacklistResBean getBlacklist(BlacklistReqBean requestBean)
	{
		return execute(BlacklistResBean.class, requestBean);
	}

	@Override
	public final BlacklistRmvResBean removeFromBlacklist(BlacklistRmvReqBean requestBean)
	{
		return execute(BlacklistRmvResBean.class, requestBean);
	}

	@Override
	public final MyFansListResBean listMyFans(MyFansListReqBean requestBean)
	{
		return execute(MyFansListResBean.class, requestBean);
	}

	@Override
	public final MyFansSearchResBean searchMyFans(MyFansSearchReqBean requestBean)
	{
		return execute(MyFansSearchResBean.class, requestBean);
	}

	@Override
	public final MyFavoriteListResBean listMyFavorites(MyFavoriteListReqBean requestBean)
	{
		return execute(MyFavoriteListResBean.class, requestBean);
	}

	@Override
	public final BatchFollowResBean batchFollow(BatchFollowReqBean requestBean)
	{
		return execute(BatchFollowResBean.class, requestBean);
	}

	@Override
	public final FollowResBean follow(FollowReqBean requestBean)
	{
		return execute(FollowResBean.class, requestBean);
	}

	@Override
	public final MyFollowListResBean listMyFollows(MyFollowListReqBean requestBean)
	{
		return execute(MyFollowListResBean.class, requestBean);
	}

	@Override
	public final MyFollowSearchResBean searchMyFollows(MyFollowSearchReqBean requestBean)
	{
		return execute(MyFollowSearchResBean.class, requestBean);
	}

	@Override
	public final UnFollowResBean unfollow(UnFollowReqBean requestBean)
	{
		return execute(UnFollowResBean.class, requestBean);
	}

	@Override
	public final DelUserIconResBean deleteUserIcon(DelUserIconReqBean requestBean)
	{
		return execute(DelUserIconResBean.class, requestBean);
	}

	@Override
	public final SetUserIconResBean setUserIcon(SetUserIconReqBean requestBean)
	{
		return execute(SetUserIconResBean.class, requestBean);
	}

	@Override
	public final CheckThirdBindResBean checkThirdBind(CheckThirdBindReqBean requestBean)
	{
		return execute(CheckThirdBindResBean.class, requestBean);
	}

	/**
	 * Each login variant is a separate operation. The client stores nothing from the result, so
	 * the caller must keep whatever the returned bean holds.
	 */
	@Override
	public final LoginByNumberResBean loginByNumber(LoginByNumberReqBean requestBean)
	{
		return execute(LoginByNumberResBean.class, requestBean);
	}

	@Override
	public final LoginByPhoneResBean loginByPhone(LoginByPhoneReqBean requestBean)
	{
		return execute(LoginByPhoneResBean.class, requestBean);
	}

	@Override
	public final LoginByThirdResBean loginByThird(LoginByThirdReqBean requestBean)
	{
		return execute(LoginByThirdResBean.class, requestBean);
	}

	/**
	 * Logging out changes nothing in this class, because ApiClient has no login state to clear;
	 * only the server is told.
	 */
	@Override
	public final UserLogoutResBean logoutUser(UserLogoutReqBean requestBean)
	{
		return execute(UserLogoutResBean.class, requestBean);
	}

	@Override
	public final UpdatePushKeyResBean updatePushKey(UpdatePushKeyReqBean requestBean)
	{
		return execute(UpdatePushKeyResBean.class, requestBean);
	}

	@Override
	public final ModifyPwdResBean modifyPassword(ModifyPwdReqBean requestBean)
	{
		return execute(ModifyPwdResBean.class, requestBean);
	}

	@Override
	public final ResetPwdResBean resetPassword(ResetPwdReqBean requestBean)
	{
		return execute(ResetPwdResBean.class, requestBean);
	}

	@Override
	public final UserRegisterResBean registerUser(UserRegisterReqBean requestBean)
	{
		return execute(UserRegisterResBean.class, requestBean);
	}

	@Override
	public final AdvancedSearchResBean advancedSearchUsers(AdvancedSearchReqBean requestBean)
	{
		return execute(AdvancedSearchResBean.class, requestBean);
	}

	@Override
	public final RefineSearchResBean refineSearchUsers(RefineSearchReqBean requestBean)
	{
		return execute(RefineSearchResBean.class, requestBean);
	}

	@Override
	public final UserUpdateResBean updateUser(UserUpdateReqBean requestBean)
	{
		return execute(UserUpdateResBean.class, requestBean);
	}

	/**
	 * Takes the same request type and returns the same result type as listITalks. Which server
	 * operation runs depends only on the code in the bean that is passed.
	 */
	@Override
	public final ITalkListResBean listITalksAgain(ITalkListReqBean requestBean) {
		return execute(ITalkListResBean.class, requestBean);
	}
	
}
