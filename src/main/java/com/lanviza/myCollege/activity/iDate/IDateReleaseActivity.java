/*
 * Collects a new iDate posting from a form and sends it as a release request. The static helpers
 * give the separate listener and callback classes access to this activity's state.
 * checkSelectedTime rejects times less than 59 minutes ahead and otherwise sends a check request
 * whose reply goes to checkDateCallback. isTimeIntervalValid tests the chosen time against a list
 * of posted times, and timeValid holds the outcome that submit reads. On submit the fields and
 * timeValid are validated, the radio choices are mapped to one-letter codes, and an IDateInfo is
 * filled from the form and the user's profile; both back paths ask for confirmation first.
 */
package com.lanviza.myCollege.activity.iDate;

import android.widget.Toast;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseGeneralActivity;
import com.lanviza.myCollege.bean.iDate.IDateInfo;
import com.lanviza.myCollege.bean.iDate.release.CheckDateReqBean;
import com.lanviza.myCollege.bean.iDate.release.IDateReleaseReqBean;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.widget.MyDialog;
import com.lanviza.myCollege.widget.MyToast;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * 约饭发布
 */
public class IDateReleaseActivity extends BaseGeneralActivity implements
		View.OnClickListener {
	private EditText titleEdit, descEdit;
	private CheckBox canMoreCheck;
	private RadioGroup genderGroup, addrGroup, typeGroup;
	private Button submitButton;
	TextView dateText, timeText;
	private IDateInfo dateInfo;
	private String canMore;
	/**
	 * Concatenation of dateValue and timeValue, parsed by parseTime with the pattern yyyy-MM-dd
	 * HH:mm.
	 */
	String dateTime;

	/**
	 * Set when a picker is opened; resetDialogShowing clears it.
	 */
	boolean dialogShowing = false;
	/**
	 * Empty until set; checkSelectedTime does nothing, and submit shows the incomplete-form
	 * message, while either one is still empty.
	 */
	String dateValue = "", timeValue = "";

	/**
	 * 所选时间是否满足要求
	 */
	boolean timeValid = true;
	
	/**
	 * Holds this activity once onCreate runs and serves as the context for toasts, dialogs and
	 * analytics, so it is null before onCreate.
	 */
	Context context9;
	
	/**
	 * Reply handlers for the release and time-check requests, built with this activity when it is
	 * constructed and therefore ready before onCreate.
	 */
	private final ResponseCallback releaseCallback = new ReleaseCallback(this);

	final ResponseCallback checkDateCallback = new CheckDateCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		ActivityStack.getInstance();
		ActivityStack.push(this);

		addContentLayout(R.layout.idate_release);
		saveSchool("发布约饭");
		
		context9 = this;

		titleEdit = (EditText) findViewById(R.id.idateTitleEdit);
		genderGroup = (RadioGroup) findViewById(R.id.idateGenderGroup);
		addrGroup = (RadioGroup) findViewById(R.id.idateAddrTypeGroup);
		canMoreCheck = (CheckBox) findViewById(R.id.canMoreCheck);
		typeGroup = (RadioGroup) findViewById(R.id.idateTypeGroup);

		dateText = (TextView) findViewById(R.id.dateText);
		timeText = (TextView) findViewById(R.id.timeText);
		descEdit = (EditText) findViewById(R.id.idateDescEdit);
		submitButton = (Button) findViewById(R.id.idateSubmitButton);
		// set Account Gender select automatically
		String accountGender = userInfo.getGender();
		// TextUtils.equals accepts null, so account gender F preselects iDateBoy, M preselects
		// iDateGirl, and any other value, including null, preselects iDateAny.
		if (TextUtils.equals("F", accountGender)) {
			genderGroup.check(R.id.iDateBoy);
		} else if (TextUtils
				.equals("M", accountGender)) {
			genderGroup.check(R.id.iDateGirl);
		} else {
			genderGroup.check(R.id.iDateAny);
		}

		backButton.setOnClickListener(this);
		timeText.setOnClickListener(this);
		dateText.setOnClickListener(this);
		submitButton.setOnClickListener(this);

	}

	@Override
	public void onBackPressed() {
		// Routes the system back key through the same confirmation prompt as the on-screen back
		// button.
		confirmExit();
	}

	/**
	 * 设置返回结果并关闭当前页面
	 */
	static void finishWithResult(IDateReleaseActivity activity, int resultCode) {
		// Sets the result that the caller receives, such as request 110 from ReleaseClickListener,
		// before the screen closes.
		activity.setResult(resultCode);
		activity.finish();
	}

	/**
	 * 所选时间与已发布的约饭时间间隔是否满足要求
	 */
	static boolean isTimeIntervalValid(IDateReleaseActivity activity,
			List<String> releasedTimes) {
		// An empty list passes. Any posted time whose absolute distance from dateTime is under
		// 3,540,000 ms (59 minutes) fails at once with a toast. For example, with a posting at
		// 12:00, a choice of 12:30 is 30 minutes away and fails, while 13:00 is 60 minutes away
		// and passes.
		for (String releasedTime : releasedTimes) {
			// 间隔不足59分钟视为冲突
			if (Math.abs(parseTime(releasedTime) - parseTime(activity.dateTime)) < 3540000L) {
				MyToast.makeText(activity.context9,
						"所选时间与已发布的约饭时间间隔必须大于1小时", Toast.LENGTH_LONG);
				return false;
			}
		}
		return true;
	}

	static void resetDialogShowing(IDateReleaseActivity activity) {
		activity.dialogShowing = false;
	}

	/**
	 * Returns epoch milliseconds in the default time zone. Text that does not match yyyy-MM-dd
	 * HH:mm prints a stack trace and gives -1, which then compares as a time in the past.
	 */
	static long parseTime(String datestr) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		long retval = -1;
		try {
			retval = sdf.parse(datestr).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return retval;
	}

	/**
	 * 校验所选时间：须在当前时间1小时以后，满足时再请求校验与已发布约饭的间隔
	 */
	static void checkSelectedTime(IDateReleaseActivity activity) {
		// Acts only once both values are set, then rereads both from the text views, so the text
		// on screen is what gets checked.
		if (!TextUtils.isEmpty(activity.timeValue)
				&& !TextUtils.isEmpty(activity.dateValue)) {
			activity.dateValue = activity.dateText.getText().toString();
			activity.timeValue = activity.timeText.getText().toString();
			activity.dateTime = activity.dateValue + activity.timeValue;
			long currentTimeMillis = System.currentTimeMillis();
			int flag;
			// A time less than 59 minutes ahead marks the selection invalid: 14:30 chosen at 13:45
			// is 45 minutes ahead and lands here. An unparseable time gives -1 and lands here too.
			if (parseTime(activity.dateTime) - currentTimeMillis < 3540000L) {
				MyToast.makeText(activity, "所选时间必须是当前时间1小时以后！", Toast.LENGTH_LONG);
				flag = 2;
			} else {
				flag = 0;
			}
			if (2 == flag) {
				activity.timeValid = false;
			} else {
				// A time far enough ahead sends request code 69 with the user's code, and the
				// result arrives in checkDateCallback; timeValid is not changed on this path.
				activity.showProgress("正在校验时间，请稍后...", true);
				CheckDateReqBean bean = new CheckDateReqBean();
				bean.setCode(69);
				bean.setUserCode(activity.userInfo.getUserCode());
				RequestManager.getInstance().sendRequest(bean,
						activity.checkDateCallback);
			}
		}
	}

	/**
	 * 确定是否要关闭当前编辑界面
	 */
	private void confirmExit() {
		String confirmText = getString(R.string.dBtn_define);
		String cancelText = getString(R.string.dBtn_cancel);
		BtnClickListener listener = new BtnClickListener(this, confirmText);
		MyDialog
				.onCreate()
				.showDialog(
						context9,
						"确定退出当前编辑页面吗？",
						confirmText, cancelText,
						listener);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.btn_back:
			confirmExit();
			break;
		case R.id.idateSubmitButton:
			MobclickAgent.onEvent(context9, "invite_eat_release_submit");
			
			String title = titleEdit.getText().toString().trim();
			String desc = descEdit.getText().toString().trim();
			int genderChoice = genderGroup.getCheckedRadioButtonId();
			int addrChoice = addrGroup.getCheckedRadioButtonId();
			int typeChoice = typeGroup.getCheckedRadioButtonId();

			// Rebuilt from the stored values on every submit, because checkSelectedTime only
			// refreshes dateTime when it runs.
			dateTime = dateValue + timeValue;

			// 0 sends the request, 1 means missing title or time, 2 means the time is less than
			// an hour away, 3 means the last time check failed.
			int flag = 0;

			// Missing title, date or time takes priority over any time problem; the description is
			// optional and may be empty.
			if (TextUtils.isEmpty(title) || TextUtils.isEmpty(dateValue)
					|| TextUtils.isEmpty(timeValue)) {
				flag = 1;
			} else {
				// After a failed check the message is chosen again: a time still under 59 minutes
				// ahead gives 2, and anything later gives 3, the interval message.
				if (!timeValid) {
					flag = parseTime(dateTime) - System.currentTimeMillis() < 3540000L ? 2 : 3;
				} else {
					dateInfo = new IDateInfo();
					if (canMoreCheck.isChecked()) {
						canMore = "Y";
					} else {
						canMore = "N";
					}
					// An unchecked group returns -1, which matches no case, so each mapping keeps
					// its default: address U, gender A, type T.
					String baseAddr = "U";
					switch (addrChoice) {
					case R.id.canteenAddr:
						baseAddr = "U";
						break;
					case R.id.willAddr:
						baseAddr = "S";
						break;
					case R.id.outsatAddr:
						baseAddr = "O";
						break;
					}

					dateInfo.setTitle(title);
					dateInfo.setCanMore(canMore);
					dateInfo.setAddrCode(baseAddr);
					dateInfo.setDesc(desc);
					String selectGender = "A";
					switch (genderChoice) {
					case R.id.iDateBoy:
						selectGender = "M";
						break;
					case R.id.iDateGirl:
						selectGender = "F";
						break;
					case R.id.iDateAny:
						selectGender = "A";
						break;
					}
					dateInfo.setGender(selectGender);
					dateInfo.setNickName(userInfo.getNickName());
					dateInfo.setSchoName(userInfo.getSchoName());
					dateInfo.setTime(dateTime);
					String type = "T";
					switch (typeChoice) {
					case R.id.typeTicket:
						type = "T";
						break;
					case R.id.typeAA:
						type = "A";
						break;
					case R.id.typeSelf:
						type = "S";
						break;
					}
					dateInfo.setType(type);
					dateInfo.setUserCode(userInfo.getUserCode());
					dateInfo.setUserGender(userInfo.getGender());
					dateInfo.setUserIcon(userInfo.getUserIcon());
				}

			}

			// Profile fields are set again here and the phone is added only at this point; request
			// code 61 carries the filled IDateInfo, and the reply goes to releaseCallback.
			if (flag == 0) {
				showProgress("正在发布约饭，请稍后...", true);
				IDateReleaseReqBean bean = new IDateReleaseReqBean();
				dateInfo.setUserGender(userInfo.getGender());
				dateInfo.setNickName(userInfo.getNickName());
				dateInfo.setUserIcon(userInfo.getUserIcon());
				dateInfo.setSchoName(userInfo.getSchoName());
				dateInfo.setPhone(userInfo.getPhone());
				bean.setCode(61);
				bean.setiDateInfo(dateInfo);
				RequestManager.getInstance().sendRequest(bean, releaseCallback);
			} else if (1 == flag) {
				MyToast.makeText(this, "所填信息不全，请检查！", Toast.LENGTH_LONG);
			}
			else if (2 == flag) {
				MyToast.makeText(this, "所选时间必须是当前时间1小时以后！", Toast.LENGTH_LONG);
			} else if (3 == flag) {
				MyToast.makeText(this, "所选时间与已发布的约饭时间间隔必须大于1小时！", Toast.LENGTH_LONG);
			}
			break;
		case R.id.dateText:
			// Id 0 builds the date picker and id 1 the time picker; onCreateDialog shows each one
			// directly.
			dialogShowing = true;
			onCreateDialog(0);
			break;
		case R.id.timeText:
			dialogShowing = true;
			onCreateDialog(1);
			break;
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {

		// Both pickers open at the current date or time, except that the time picker starts one
		// hour ahead in 24-hour mode. Each dialog is shown inside this method, so onClick ignores
		// the return value.
		Calendar calendar = Calendar.getInstance();
		Dialog retval = null;
		switch (id) {
		case 0:
			DateSetListener dateSetListener = new DateSetListener(this);
			int iyear = calendar.get(Calendar.YEAR);
			int imonth = calendar.get(Calendar.MONTH);
			int idate = calendar.get(Calendar.DATE);
			retval = new DatePickerDialog(this, dateSetListener, iyear,
					imonth, idate);
			retval.show();
			break;
		case 1:
			TimeSetListener timeSetListener = new TimeSetListener(this);
			int ihour = calendar.get(Calendar.HOUR_OF_DAY) + 1;
			int imin = calendar.get(Calendar.MINUTE);
			retval = new TimePickerDialog(this, timeSetListener, ihour, imin,
					true);
			retval.show();
			break;
		}

		return retval;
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
}
