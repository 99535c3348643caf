/*
 * Stand-in for the app's backend (the myCollege server), which can't be had here: the in-memory
 * store behind BackendServer, with the users, the app-level codes and the helpers the other parts
 * (Talks, Dates, Jobs) share. Written from what the app sends and reads (dispatch/ApiClient,
 * RequestDispatcher, the *ReqBean / *ResBean classes and the callbacks that read the replies).
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;

final class Store {

	/** resCodes the app's callbacks tell apart */
	static final int OK = 200, FAIL = 220, NO_ACCOUNT = 301, BAD_PWD = 302, PHONE_TAKEN = 303;

	/** every list the app pages holds 20 items a page */
	static final int PAGE = 20;

	/** JSON keys whose values name stored files: kept as keys, sent out as full URLs */
	private static final Set<String> FILE_KEYS = new HashSet<String>(Arrays.asList("userIcon", "iconAlbum",
			"image", "mediaUrl", "videoIcon", "thumb", "video", "photoUrl", "fansIcon", "folwIcon", "iTalkImg",
			"imgUrl", "apkUrl"));

	static final class User {
		int code;
		String number, phone, pwd, pushKey, nickName, gender, schoCode, provCode, cityCode, deptCode, deptName,
				birthday, userSign, userName, userIcon, iconAlbum, authState, authPhoto, authMsg;
		/** followed user -> time of the follow, in order */
		final Map<Integer, String> follows = new LinkedHashMap<Integer, String>();
		final Set<Integer> blacklist = new HashSet<Integer>();
	}

	final String root;
	final Random random = new Random();
	final Map<Integer, User> users = new LinkedHashMap<Integer, User>();
	/** platType:account -> user */
	final Map<String, Integer> thirdBindings = new HashMap<String, Integer>();
	final Map<String, String> schoolNames = new HashMap<String, String>();
	/** phone -> last SMS code made for it */
	final Map<String, String> smsCodes = new HashMap<String, String>();
	/** uptoken -> deadline in epoch seconds */
	final Map<String, Long> uptokens = new HashMap<String, Long>();
	long uptokenLifetime = 3600;
	/** stored files: key -> bytes */
	final Map<String, byte[]> files = new HashMap<String, byte[]>();
	/** push messages sent, by push key (JSON of the PushMsgInfo the app's JpushReceiver reads) */
	final Map<String, List<String>> pushes = new HashMap<String, List<String>>();
	final List<JsonObject> feedbacks = new ArrayList<JsonObject>();
	final List<JsonObject> reports = new ArrayList<JsonObject>();

	/** the server's settings for the version check */
	String latestVersion = System.getProperty("backend.version", "1.0");
	String versionType = System.getProperty("backend.versionType", "P");
	String versionDesc = System.getProperty("backend.versionDesc", "修复已知问题");
	String apkKey;
	String splashKey, splashUseDate, splashExpDate;

	final Talks talks = new Talks(this);
	final Dates dates = new Dates(this);
	final Jobs jobs = new Jobs(this);

	private int nextId = 1;
	private long lastSecond;

	Store(String root) {
		this.root = root;
	}

	/* ------------------------------------------------------------------ helpers */

	int nextId() {
		return nextId++;
	}

	/** Now as the app's time text; each call gives a later second than the one before, so list paging by time never ties. */
	String now() {
		long s = System.currentTimeMillis() / 1000;
		if (s <= lastSecond) {
			s = lastSecond + 1;
		}
		lastSecond = s;
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(s * 1000));
	}

	static boolean blank(String s) {
		return s == null || s.trim().isEmpty();
	}

	static String str(JsonObject o, String key) {
		JsonElement e = o == null ? null : o.get(key);
		return e == null || e.isJsonNull() ? null : e.getAsString();
	}

	static Integer num(JsonObject o, String key) {
		try {
			JsonElement e = o == null ? null : o.get(key);
			return e == null || e.isJsonNull() ? null : Integer.valueOf(e.getAsInt());
		} catch (RuntimeException e) {
			return null;
		}
	}

	static JsonObject obj(JsonObject o, String key) {
		JsonElement e = o == null ? null : o.get(key);
		return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
	}

	static JsonObject reply(int resCode, String resMsg) {
		JsonObject r = new JsonObject();
		r.addProperty("resCode", resCode);
		r.addProperty("resMsg", resMsg);
		return r;
	}

	static JsonObject ok() {
		return reply(OK, "成功");
	}

	static JsonArray array(List<JsonObject> items) {
		JsonArray a = new JsonArray();
		for (JsonObject o : items) {
			a.add(o);
		}
		return a;
	}

	/** Copies the given keys of src into dst, where src has them. */
	static void copy(JsonObject src, JsonObject dst, String... keys) {
		for (String k : keys) {
			JsonElement e = src.get(k);
			if (e != null && !e.isJsonNull()) {
				dst.add(k, e.deepCopy());
			}
		}
	}

	/**
	 * One page of a list held newest first: F (or no flag, or R without a time) the newest page, R
	 * the newest items after limitTime, M the items before limitTime.
	 */
	static <T> List<T> page(List<T> newestFirst, Function<T, String> timeOf, JsonObject req) {
		String flag = str(req, "limitFlag");
		String limit = str(req, "limitTime");
		List<T> out = new ArrayList<T>();
		for (T item : newestFirst) {
			String t = timeOf.apply(item);
			if (!blank(limit) && "M".equals(flag) && (t == null || t.compareTo(limit) >= 0)) {
				continue;
			}
			if (!blank(limit) && "R".equals(flag) && (t == null || t.compareTo(limit) <= 0)) {
				continue;
			}
			out.add(item);
			if (out.size() == PAGE) {
				break;
			}
		}
		return out;
	}

	/** Sorts newest first by the time the function gives. */
	static <T> void newestFirst(List<T> items, final Function<T, String> timeOf) {
		Collections.sort(items, new Comparator<T>() {
			@Override
			public int compare(T a, T b) {
				String ta = timeOf.apply(a), tb = timeOf.apply(b);
				return (tb == null ? "" : tb).compareTo(ta == null ? "" : ta);
			}
		});
	}

	/** A value sent by the app that names a stored file: a key, or a URL of this server's files. */
	String fileKey(String value) {
		if (value == null) {
			return null;
		}
		String[] parts = value.split(",", -1);
		for (int i = 0; i < parts.length; i++) {
			if (parts[i].startsWith(root + "/files/")) {
				parts[i] = parts[i].substring((root + "/files/").length());
			}
		}
		return String.join(",", parts);
	}

	/** Turns the file fields of a request into keys, in place. */
	void keysIn(JsonElement e) {
		if (e == null || !e.isJsonObject() && !e.isJsonArray()) {
			return;
		}
		if (e.isJsonArray()) {
			for (JsonElement item : e.getAsJsonArray()) {
				keysIn(item);
			}
			return;
		}
		for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
			JsonElement v = en.getValue();
			if (FILE_KEYS.contains(en.getKey()) && v.isJsonPrimitive()) {
				en.setValue(new JsonPrimitive(fileKey(v.getAsString())));
			} else {
				keysIn(v);
			}
		}
	}

	/** The full URL of a stored file key (several keys joined by ','); URLs elsewhere stay as they are. */
	String url(String keys) {
		if (blank(keys)) {
			return keys;
		}
		StringBuilder sb = new StringBuilder();
		String[] parts = keys.split(",");
		for (int i = 0; i < parts.length; i++) {
			String p = parts[i];
			sb.append(i > 0 ? "," : "").append(p.isEmpty() || p.startsWith("http") ? p : root + "/files/" + p);
		}
		return sb.toString();
	}

	/** Turns the file fields of a reply into full URLs, in place. */
	void urlsIn(JsonElement e) {
		if (e == null || !e.isJsonObject() && !e.isJsonArray()) {
			return;
		}
		if (e.isJsonArray()) {
			for (JsonElement item : e.getAsJsonArray()) {
				urlsIn(item);
			}
			return;
		}
		for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
			JsonElement v = en.getValue();
			if (FILE_KEYS.contains(en.getKey()) && v.isJsonPrimitive()) {
				en.setValue(new JsonPrimitive(url(v.getAsString())));
			} else {
				urlsIn(v);
			}
		}
	}

	String schoolName(String schoCode) {
		return schoCode == null ? null : schoolNames.get(schoCode);
	}

	/** Remembers a school's name when a request gives both. */
	void learnSchool(String schoCode, String schoName) {
		if (!blank(schoCode) && !blank(schoName)) {
			schoolNames.put(schoCode, schoName);
		}
	}

	/** Records a push to a user's push key (JPush would carry it to the device). */
	void push(User to, int msgType, Integer fromUser, String text) {
		if (to == null || blank(to.pushKey)) {
			return;
		}
		pushTo(to.pushKey, msgType, fromUser, text);
	}

	void pushTo(String pushKey, int msgType, Integer userCode, String text) {
		JsonObject msg = new JsonObject();
		msg.addProperty("userCode", userCode);
		msg.addProperty("msgCode", String.valueOf(nextId()));
		msg.addProperty("msgTime", now());
		msg.addProperty("msgType", String.valueOf(msgType));
		msg.addProperty("msgText", text);
		List<String> list = pushes.get(pushKey);
		if (list == null) {
			list = new ArrayList<String>();
			pushes.put(pushKey, list);
		}
		list.add(msg.toString());
	}

	/* ------------------------------------------------------------------ users */

	User user(Integer code) {
		return code == null ? null : users.get(code);
	}

	User userByPhone(String phone) {
		for (User u : users.values()) {
			if (phone != null && phone.equals(u.phone)) {
				return u;
			}
		}
		return null;
	}

	User userByNumber(String number) {
		for (User u : users.values()) {
			if (number != null && number.equals(u.number)) {
				return u;
			}
		}
		return null;
	}

	User newUser() {
		User u = new User();
		u.code = nextId();
		u.number = String.valueOf(10000000 + u.code);
		users.put(u.code, u);
		return u;
	}

	/** Takes the profile fields the app sends in a UserInfo. */
	void fillUser(User u, JsonObject info) {
		if (info == null) {
			return;
		}
		String v;
		if ((v = str(info, "nickName")) != null) u.nickName = v;
		if ((v = str(info, "gender")) != null) u.gender = v;
		if ((v = str(info, "schoCode")) != null) u.schoCode = v;
		if ((v = str(info, "deptCode")) != null) u.deptCode = v;
		if ((v = str(info, "deptName")) != null) u.deptName = v;
		if ((v = str(info, "birthday")) != null) u.birthday = v;
		if ((v = str(info, "userSign")) != null) u.userSign = v;
		if ((v = str(info, "userName")) != null) u.userName = v;
		if ((v = str(info, "userIcon")) != null) u.userIcon = v;
		if ((v = str(info, "iconAlbum")) != null) u.iconAlbum = v;
		if ((v = str(info, "pushKey")) != null) u.pushKey = v;
		learnSchool(u.schoCode, str(info, "schoName"));
	}

	boolean follows(User a, User b) {
		return a != null && b != null && a.follows.containsKey(b.code);
	}

	/** The UserInfo the app reads; isFirend tells whether the viewer follows this user. */
	JsonObject userInfo(User u, User viewer) {
		JsonObject o = new JsonObject();
		o.addProperty("userCode", u.code);
		o.addProperty("number", u.number);
		o.addProperty("phone", u.phone);
		o.addProperty("nickName", u.nickName);
		o.addProperty("gender", u.gender);
		o.addProperty("schoCode", u.schoCode);
		o.addProperty("schoName", schoolName(u.schoCode));
		o.addProperty("deptCode", u.deptCode);
		o.addProperty("deptName", u.deptName);
		o.addProperty("birthday", u.birthday);
		o.addProperty("userSign", u.userSign);
		o.addProperty("userName", u.userName);
		o.addProperty("userIcon", u.userIcon);
		o.addProperty("iconAlbum", u.iconAlbum);
		o.addProperty("pushKey", u.pushKey);
		o.addProperty("authState", u.authState);
		o.addProperty("followNum", u.follows.size());
		o.addProperty("fansNum", fansOf(u).size());
		o.addProperty("italkNum", talks.countBy(u.code));
		o.addProperty("isFirend", follows(viewer, u) ? "T" : "F");
		return o;
	}

	List<User> fansOf(User u) {
		List<User> fans = new ArrayList<User>();
		for (User f : users.values()) {
			if (f.follows.containsKey(u.code)) {
				fans.add(f);
			}
		}
		return fans;
	}

	/** A row of the follow list (FolwInfo) or of the fans list (FansInfo); isFirend: following each other. */
	JsonObject relation(User me, User other, String time, boolean fans) {
		JsonObject o = new JsonObject();
		o.addProperty(fans ? "fansCode" : "folwCode", other.code);
		o.addProperty(fans ? "fansIcon" : "folwIcon", other.userIcon);
		o.addProperty("nickName", other.nickName);
		o.addProperty("schoName", schoolName(other.schoCode));
		o.addProperty("gender", other.gender);
		o.addProperty("isFirend", follows(me, other) && follows(other, me) ? "T" : "F");
		o.addProperty("time", time);
		return o;
	}

	/** A new login: a different push key than the last one forces that device offline (JPush message type 1). */
	JsonObject loggedIn(User u, String pushKey) {
		if (!blank(pushKey)) {
			if (!blank(u.pushKey) && !u.pushKey.equals(pushKey)) {
				pushTo(u.pushKey, 1, u.code, "您的账号已在其他地方登录");
			}
			u.pushKey = pushKey;
		}
		JsonObject r = ok();
		r.add("userInfo", userInfo(u, u));
		return r;
	}

	User createUser(String phone, String pwd, String nickName, String gender, String schoCode) {
		User u = newUser();
		u.phone = phone;
		u.pwd = pwd;
		u.nickName = nickName;
		u.gender = gender;
		u.schoCode = schoCode;
		return u;
	}

	/* ------------------------------------------------------------------ requests */

	/** Answers one business request (form fields code and json); the reply carries the code back. */
	synchronized JsonObject handle(int code, JsonObject req) {
		keysIn(req);
		JsonObject r = answer(code, req);
		if (r == null) {
			r = reply(FAIL, "未知的业务编码");
		}
		r.addProperty("code", code);
		urlsIn(r);
		return r;
	}

	private JsonObject answer(int code, JsonObject q) {
		if (code < 0 || code > 70) {
			return null;
		}
		switch (code) {
		case 0:
			return checkVersion(q);
		case 8:
			return checksum(q);
		case 43:
			feedbacks.add(q);
			return ok();
		case 44:
			return uptoken();
		case 58:
			q.addProperty("reportDate", now());
			reports.add(q);
			return ok();
		case 27: case 28: case 29: case 30: case 31: case 32: case 33: case 34: case 35: case 36: case 37:
		case 38: case 40:
			return talks.answer(code, q);
		case 46: case 47: case 48: case 49: case 50: case 51: case 52: case 53: case 54: case 55: case 56:
		case 57:
			return jobs.answer(code, q);
		case 59: case 60: case 61: case 62: case 63: case 64: case 65: case 66: case 67: case 68: case 69:
		case 70:
			return dates.answer(code, q);
		default:
			return users(code, q);
		}
	}

	/** Compares dotted version texts by their numbers. */
	static int compareVersions(String a, String b) {
		String[] x = (a == null ? "0" : a).split("\\."), y = (b == null ? "0" : b).split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int m = i < x.length ? toInt(x[i]) : 0, n = i < y.length ? toInt(y[i]) : 0;
			if (m != n) {
				return m < n ? -1 : 1;
			}
		}
		return 0;
	}

	private static int toInt(String s) {
		try {
			return Integer.parseInt(s.replaceAll("\\D", ""));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private JsonObject checkVersion(JsonObject q) {
		JsonObject r = ok();
		boolean current = compareVersions(str(q, "version"), latestVersion) >= 0;
		r.addProperty("version", latestVersion);
		r.addProperty("type", current ? "N" : versionType);
		r.addProperty("desc", versionDesc);
		r.addProperty("apkUrl", current ? null : apkKey);
		if (splashKey != null) {
			r.addProperty("imgUrl", splashKey);
			r.addProperty("useDate", splashUseDate);
			r.addProperty("expDate", splashExpDate);
		}
		return r;
	}

	/** Code 8: makes an SMS code for R(egister), F(orgot password) or B(ind phone); it can send no SMS, so prints it. */
	private JsonObject checksum(JsonObject q) {
		String phone = str(q, "phone"), flag = str(q, "flag");
		if (blank(phone)) {
			return reply(FAIL, "手机号码为空");
		}
		User owner = userByPhone(phone);
		if (("R".equals(flag) || "B".equals(flag)) && owner != null) {
			return reply(PHONE_TAKEN, "该手机号码已被注册");
		}
		if ("F".equals(flag) && owner == null) {
			return reply(NO_ACCOUNT, "该手机号码尚未注册");
		}
		String smsCode = String.format("%06d", random.nextInt(1000000));
		smsCodes.put(phone, smsCode);
		System.out.println("[backend] SMS code for " + phone + ": " + smsCode);
		JsonObject r = ok();
		r.addProperty("checksum", smsCode);
		if (owner != null) {
			r.addProperty("userCode", owner.code);
		}
		return r;
	}

	private JsonObject uptoken() {
		String token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
		long deadline = System.currentTimeMillis() / 1000 + uptokenLifetime;
		uptokens.put(token, deadline);
		JsonObject r = ok();
		r.addProperty("uptoken", token);
		r.addProperty("deadline", String.valueOf(deadline));
		return r;
	}

	/** True while the uptoken is one this server gave and its deadline has not come. */
	synchronized boolean uptokenValid(String token) {
		Long deadline = token == null ? null : uptokens.get(token);
		return deadline != null && System.currentTimeMillis() / 1000 < deadline;
	}

	private JsonObject users(int code, JsonObject q) {
		User me = user(num(q, "userCode"));
		switch (code) {
		case 1:
		case 2: {
			User u = code == 1 ? userByPhone(str(q, "phone")) : userByNumber(str(q, "number"));
			if (u == null) {
				return reply(NO_ACCOUNT, "账号不存在");
			}
			if (u.pwd == null || !u.pwd.equals(str(q, "pwd"))) {
				return reply(BAD_PWD, "密码错误");
			}
			return loggedIn(u, str(q, "pushKey"));
		}
		case 3: {
			String key = str(q, "platType") + ":" + str(q, "account");
			if (blank(str(q, "account"))) {
				return reply(FAIL, "第三方账号为空");
			}
			User u = user(thirdBindings.get(key));
			if (u == null) {
				u = newUser();
				u.nickName = str(q, "nickname");
				u.userIcon = str(q, "userIcon");
				u.iconAlbum = u.userIcon;
				u.gender = str(q, "gender");
				u.schoCode = str(q, "schoCode");
				u.provCode = str(q, "provCode");
				u.cityCode = str(q, "cityCode");
				thirdBindings.put(key, u.code);
			}
			return loggedIn(u, str(q, "pushKey"));
		}
		case 14: {
			User u = user(thirdBindings.get(str(q, "platType") + ":" + str(q, "account")));
			return u == null ? ok() : loggedIn(u, str(q, "pushKey"));
		}
		case 6: {
			JsonObject info = obj(q, "userInfo");
			String phone = str(info, "phone");
			if (blank(phone) || blank(str(info, "pwd"))) {
				return reply(FAIL, "注册信息不全");
			}
			if (userByPhone(phone) != null) {
				return reply(PHONE_TAKEN, "该手机号码已被注册");
			}
			User u = newUser();
			u.phone = phone;
			u.pwd = str(info, "pwd");
			fillUser(u, info);
			u.provCode = str(q, "provCode");
			u.cityCode = str(q, "cityCode");
			JsonObject r = ok();
			r.add("userInfo", userInfo(u, u));
			r.add("rcmList", array(recommend(u)));
			return r;
		}
		case 41: {
			String kw = str(q, "keyword");
			JsonObject r = ok();
			for (User u : users.values()) {
				if (kw != null && (kw.equals(u.number) || kw.equals(u.phone) || kw.equals(u.nickName))) {
					r.add("userInfo", userInfo(u, me));
					break;
				}
			}
			return r;
		}
		case 42: {
			List<JsonObject> found = new ArrayList<JsonObject>();
			String city = str(q, "cityCode"), scho = str(q, "schoCode"), gender = str(q, "gender");
			for (User u : users.values()) {
				if ((blank(city) || city.equals(u.cityCode)) && (blank(scho) || scho.equals(u.schoCode))
						&& (blank(gender) || gender.equals(u.gender))) {
					found.add(userInfo(u, null));
				}
			}
			Integer index = num(q, "index");
			int from = Math.max(0, (index == null ? 1 : index) - 1) * PAGE;
			JsonObject r = ok();
			r.add("userList", array(found.subList(Math.min(from, found.size()), Math.min(from + PAGE, found.size()))));
			return r;
		}
		default:
			break;
		}
		// all below act for a known user
		if (me == null && code == 11) {
			me = user(num(obj(q, "userInfo"), "userCode"));
		}
		if (me == null) {
			return reply(NO_ACCOUNT, "账号无效");
		}
		User other;
		JsonObject r = ok();
		switch (code) {
		case 4:
			me.authState = "W";
			me.authPhoto = str(q, "photoUrl");
			me.authMsg = str(q, "leaveMsg");
			r.addProperty("authState", me.authState);
			return r;
		case 5:
			me.pushKey = null;
			return r;
		case 7: {
			User owner = userByPhone(str(q, "phone"));
			if (owner != null && owner != me) {
				return reply(PHONE_TAKEN, "该手机号码已被注册");
			}
			if (blank(str(q, "phone"))) {
				return reply(FAIL, "手机号码为空");
			}
			me.phone = str(q, "phone");
			if (!blank(str(q, "pwd"))) {
				me.pwd = str(q, "pwd");
			}
			return r;
		}
		case 9:
			if (blank(str(q, "newPwd"))) {
				return reply(FAIL, "新密码为空");
			}
			me.pwd = str(q, "newPwd");
			return r;
		case 10:
			if (me.pwd == null || !me.pwd.equals(str(q, "oldPwd"))) {
				return reply(BAD_PWD, "原密码有误");
			}
			if (blank(str(q, "newPwd"))) {
				return reply(FAIL, "新密码为空");
			}
			me.pwd = str(q, "newPwd");
			return r;
		case 11:
			fillUser(me, obj(q, "userInfo"));
			if (str(q, "provCode") != null) me.provCode = str(q, "provCode");
			if (str(q, "cityCode") != null) me.cityCode = str(q, "cityCode");
			return r;
		case 12: {
			User viewer = user(num(q, "currCode"));
			r.add("userInfo", userInfo(me, viewer == null ? me : viewer));
			return r;
		}
		case 13:
			me.userIcon = str(q, "userIcon");
			if (str(q, "iconAlbum") != null && !"F".equals(str(q, "isUpload"))) {
				me.iconAlbum = str(q, "iconAlbum");
			}
			return r;
		case 15: {
			String gone = str(q, "userIcon");
			List<String> left = new ArrayList<String>();
			for (String k : (me.iconAlbum == null ? "" : me.iconAlbum).split(",")) {
				if (!k.isEmpty() && !k.equals(gone)) {
					left.add(k);
				}
			}
			me.iconAlbum = left.isEmpty() ? null : String.join(",", left);
			return r;
		}
		case 16:
			me.pushKey = str(q, "pushKey");
			return r;
		case 17:
			return favorites(me, q);
		case 18:
		case 19:
		case 39: {
			String kw = code == 19 ? str(q, "keyword") : null;
			List<JsonObject> list = new ArrayList<JsonObject>();
			for (Map.Entry<Integer, String> f : me.follows.entrySet()) {
				User u = user(f.getKey());
				if (u != null && (kw == null || u.nickName != null && u.nickName.contains(kw))) {
					list.add(relation(me, u, f.getValue(), false));
				}
			}
			newestFirst(list, o -> str(o, "time"));
			r.add("folwList", array(list));
			return r;
		}
		case 20:
		case 45: {
			List<Integer> targets = new ArrayList<Integer>();
			if (code == 20) {
				targets.add(num(q, "folwCode"));
			} else if (q.has("batchList") && q.get("batchList").isJsonArray()) {
				for (JsonElement e : q.getAsJsonArray("batchList")) {
					targets.add(e.getAsInt());
				}
			}
			for (Integer t : targets) {
				other = user(t);
				if (other == null || other == me) {
					return reply(FAIL, "关注失败");
				}
				if (!me.follows.containsKey(other.code)) {
					me.follows.put(other.code, now());
					push(other, 5, me.code, me.nickName + "关注了你");
				}
			}
			return r;
		}
		case 21:
			me.follows.remove(num(q, "folwCode"));
			return r;
		case 22:
		case 23: {
			String kw = code == 23 ? str(q, "keyword") : null;
			List<JsonObject> list = new ArrayList<JsonObject>();
			for (User f : fansOf(me)) {
				if (kw == null || f.nickName != null && f.nickName.contains(kw)) {
					list.add(relation(me, f, f.follows.get(me.code), true));
				}
			}
			newestFirst(list, o -> str(o, "time"));
			r.add("fansList", array(code == 22 ? page(list, o -> str(o, "time"), q) : list));
			return r;
		}
		case 24: {
			List<JsonObject> list = new ArrayList<JsonObject>();
			for (Integer b : me.blacklist) {
				if (user(b) != null) {
					list.add(userInfo(user(b), me));
				}
			}
			r.add("blacklist", array(list));
			return r;
		}
		case 25:
			other = user(num(q, "blckCode"));
			if (other == null || other == me) {
				return reply(FAIL, "操作失败");
			}
			me.blacklist.add(other.code);
			me.follows.remove(other.code);
			return r;
		case 26:
			me.blacklist.remove(num(q, "blckCode"));
			return r;
		default:
			return null;
		}
	}

	/** Users to follow after registering: the same school first, then the others. */
	private List<JsonObject> recommend(User u) {
		List<JsonObject> same = new ArrayList<JsonObject>(), others = new ArrayList<JsonObject>();
		for (User o : users.values()) {
			if (o != u) {
				(u.schoCode != null && u.schoCode.equals(o.schoCode) ? same : others).add(userInfo(o, u));
			}
		}
		same.addAll(others);
		return same.subList(0, Math.min(10, same.size()));
	}

	/** Code 17: the user's favourites of one type, T(alks), V(ideos) or D(ates), paged by the items' time. */
	private JsonObject favorites(User me, JsonObject q) {
		String type = str(q, "fvrtType");
		JsonObject r = ok();
		if ("V".equals(type)) {
			r.add("jVideoList", array(page(jobs.favoritesOf(me), o -> str(o, "time"), q)));
		} else if ("D".equals(type)) {
			r.add("iDateList", array(page(dates.favoritesOf(me), o -> str(o, "time"), q)));
		} else {
			r.add("iTalkList", array(page(talks.favoritesOf(me), o -> str(o, "time"), q)));
		}
		return r;
	}
}
