/*
 * Stand-in for the app's backend (the myCollege server): the iDate part of its store - meet-ups,
 * registrations, confirm and cancel, comments, favourites and messages (codes 59-70). Written from
 * what the app sends and reads (bean/iDate and the iDate screens and callbacks).
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.backend.Store.FAIL;
import static stub.backend.Store.NO_ACCOUNT;
import static stub.backend.Store.array;
import static stub.backend.Store.blank;
import static stub.backend.Store.copy;
import static stub.backend.Store.newestFirst;
import static stub.backend.Store.num;
import static stub.backend.Store.obj;
import static stub.backend.Store.ok;
import static stub.backend.Store.page;
import static stub.backend.Store.reply;
import static stub.backend.Store.str;

final class Dates {

	/** a meet-up's time is "yyyy-MM-dd HH:mm"; two of one user's must lie an hour apart (the app allows 59 minutes) */
	static final long MIN_GAP = 3540000L;

	static final class Date {
		int id;
		int userCode;
		int pageview;
		/** the meet-up as the app sent it (title, desc, time, type, gender, canMore, addrCode ...) */
		JsonObject data;
		/** registered user -> "Y" once confirmed, else "N" */
		final Map<Integer, String> regs = new LinkedHashMap<Integer, String>();
		/** comments, newest first */
		final List<JsonObject> evals = new ArrayList<JsonObject>();
		final Map<Integer, String> favorites = new HashMap<Integer, String>();

		String time() {
			return str(data, "time");
		}
	}

	private final Store s;
	final List<Date> dates = new ArrayList<Date>();
	/** user -> iDate messages, newest first */
	final Map<Integer, List<JsonObject>> messages = new HashMap<Integer, List<JsonObject>>();

	Dates(Store s) {
		this.s = s;
	}

	Date date(Integer id) {
		for (Date d : dates) {
			if (id != null && d.id == id) {
				return d;
			}
		}
		return null;
	}

	static long millis(String time) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime();
		} catch (ParseException | RuntimeException e) {
			return -1;
		}
	}

	/** The IDateInfo the app reads, with the registrations (regMgr). */
	JsonObject info(Date d) {
		JsonObject o = d.data.deepCopy();
		Store.User u = s.user(d.userCode);
		o.addProperty("id", d.id);
		o.addProperty("userCode", d.userCode);
		if (u != null) {
			o.addProperty("nickName", u.nickName);
			o.addProperty("userIcon", u.userIcon);
			o.addProperty("userGender", u.gender);
			o.addProperty("phone", u.phone);
			o.addProperty("schoCode", u.schoCode);
			o.addProperty("schoName", s.schoolName(u.schoCode));
			if (blank(str(o, "cityCode"))) {
				o.addProperty("cityCode", u.cityCode);
			}
		}
		o.addProperty("pageview", d.pageview);
		o.addProperty("regNum", d.regs.size());
		o.addProperty("evalNum", d.evals.size());
		JsonArray regs = new JsonArray();
		for (Map.Entry<Integer, String> e : d.regs.entrySet()) {
			Store.User r = s.user(e.getKey());
			if (r == null) {
				continue;
			}
			JsonObject reg = new JsonObject();
			reg.addProperty("userCode", r.code);
			reg.addProperty("nickName", r.nickName);
			reg.addProperty("gender", r.gender);
			reg.addProperty("phone", r.phone);
			reg.addProperty("schoName", s.schoolName(r.schoCode));
			reg.addProperty("userIcon", r.userIcon);
			reg.addProperty("isConfirm", e.getValue());
			regs.add(reg);
		}
		o.add("regMgr", regs);
		return o;
	}

	/** Meet-ups as the app pages them: by their time, latest first. */
	private List<JsonObject> list(List<Date> chosen, JsonObject q) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (Date d : chosen) {
			list.add(info(d));
		}
		newestFirst(list, o -> str(o, "time"));
		return page(list, o -> str(o, "time"), q);
	}

	List<JsonObject> favoritesOf(Store.User u) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (Date d : dates) {
			if (d.favorites.containsKey(u.code)) {
				list.add(info(d));
			}
		}
		newestFirst(list, o -> str(o, "time"));
		return list;
	}

	/** Adds an entry to a user's iDate message list; pushType > 0 also pushes it (JPush types 6-8). */
	private void message(Integer to, Date d, String text, int pushType, Integer from) {
		Store.User target = s.user(to);
		if (target == null) {
			return;
		}
		JsonObject m = new JsonObject();
		m.addProperty("id", s.nextId());
		m.addProperty("iDateId", d.id);
		m.addProperty("text", text);
		m.addProperty("time", s.now());
		List<JsonObject> list = messages.get(target.code);
		if (list == null) {
			list = new ArrayList<JsonObject>();
			messages.put(target.code, list);
		}
		list.add(0, m);
		if (pushType > 0) {
			s.push(target, pushType, from, text);
		}
	}

	/** The times of the user's meet-ups still to come. */
	private List<String> timesOf(Store.User u) {
		List<String> times = new ArrayList<String>();
		for (Date d : dates) {
			if (d.userCode == u.code && millis(d.time()) + MIN_GAP > System.currentTimeMillis()) {
				times.add(d.time());
			}
		}
		return times;
	}

	JsonObject answer(int code, JsonObject q) {
		JsonObject r = ok();
		Date d;
		switch (code) {
		case 59: {
			String city = str(q, "cityCode");
			List<Date> chosen = new ArrayList<Date>();
			for (Date x : dates) {
				if (blank(city) || city.equals(str(info(x), "cityCode"))) {
					chosen.add(x);
				}
			}
			r.add("iDateList", array(list(chosen, q)));
			return r;
		}
		case 60:
			d = date(num(q, "iDateId"));
			if (d == null) {
				return reply(FAIL, "该约饭不存在");
			}
			d.pageview++;
			r.add("iDateInfo", info(d));
			return r;
		case 66:
			d = date(num(q, "iDateId"));
			if (d == null) {
				return reply(FAIL, "该约饭不存在");
			}
			r.add("evalList", array(page(d.evals, o -> str(o, "time"), q)));
			return r;
		default:
			break;
		}
		JsonObject info = code == 61 ? obj(q, "iDateInfo") : code == 67 ? obj(q, "evalInfo") : q;
		Store.User me = s.user(num(info, code == 62 ? "currCode" : "userCode"));
		if (me == null) {
			return reply(NO_ACCOUNT, "账号无效");
		}
		switch (code) {
		case 61: {
			String time = str(info, "time");
			if (blank(str(info, "title")) || millis(time) < 0) {
				return reply(FAIL, "所填信息不全");
			}
			for (String other : timesOf(me)) {
				if (Math.abs(millis(other) - millis(time)) < MIN_GAP) {
					return reply(FAIL, "所选时间与已发布的约饭时间间隔必须大于1小时");
				}
			}
			d = new Date();
			d.id = s.nextId();
			d.userCode = me.code;
			d.data = new JsonObject();
			copy(info, d.data, "title", "desc", "time", "type", "gender", "canMore", "addrCode", "addrName",
					"cityCode", "cityName");
			dates.add(d);
			return r;
		}
		case 65: {
			boolean released = "R".equals(str(q, "flag"));
			List<Date> chosen = new ArrayList<Date>();
			for (Date x : dates) {
				if (released ? x.userCode == me.code : x.regs.containsKey(me.code)) {
					chosen.add(x);
				}
			}
			r.add("iDateList", array(list(chosen, q)));
			return r;
		}
		case 69: {
			JsonArray times = new JsonArray();
			for (String t : timesOf(me)) {
				times.add(t);
			}
			r.add("timeList", times);
			return r;
		}
		case 70: {
			List<JsonObject> list = messages.get(me.code);
			r.add("msgList", array(page(list == null ? new ArrayList<JsonObject>() : list, o -> str(o, "time"), q)));
			return r;
		}
		default:
			break;
		}
		d = date(num(info, "iDateId"));
		if (d == null) {
			return reply(FAIL, "该约饭不存在");
		}
		String title = str(d.data, "title");
		switch (code) {
		case 62: {
			Integer applicant = num(q, "userCode");
			if (d.userCode != me.code || !d.regs.containsKey(applicant) || d.regs.containsValue("Y")) {
				return reply(FAIL, "确认失败");
			}
			d.regs.put(applicant, "Y");
			message(applicant, d, me.nickName + "确认了与你的约饭：" + title, 7, me.code);
			return r;
		}
		case 63:
			if (d.regs.remove(me.code) == null) {
				return reply(FAIL, "您尚未报名");
			}
			message(d.userCode, d, me.nickName + "取消了约饭报名：" + title, 8, me.code);
			return r;
		case 64:
			if ("F".equals(str(q, "isAdd"))) {
				d.favorites.remove(me.code);
			} else {
				d.favorites.put(me.code, s.now());
			}
			return r;
		case 67: {
			if (blank(str(info, "text"))) {
				return reply(FAIL, "评论内容为空");
			}
			JsonObject e = new JsonObject();
			copy(info, e, "text", "replyName", "replyId", "replyCode");
			e.addProperty("id", s.nextId());
			e.addProperty("iDateId", d.id);
			e.addProperty("userCode", me.code);
			e.addProperty("nickName", me.nickName);
			e.addProperty("userIcon", me.userIcon);
			e.addProperty("time", s.now());
			d.evals.add(0, e);
			if (d.userCode != me.code) {
				message(d.userCode, d, me.nickName + "评论了你的约饭：" + str(info, "text"), 0, me.code);
			}
			r.addProperty("evalNum", d.evals.size());
			return r;
		}
		case 68: {
			String wanted = str(d.data, "gender");
			if (d.userCode == me.code || d.regs.containsKey(me.code)) {
				return reply(FAIL, "报名失败");
			}
			if (("M".equals(wanted) || "F".equals(wanted)) && !wanted.equals(me.gender)) {
				return reply(FAIL, "M".equals(wanted) ? "只有男性可以报名" : "只有女性可以报名");
			}
			d.regs.put(me.code, "N");
			message(d.userCode, d, me.nickName + "报名了你的约饭：" + title, 6, me.code);
			return r;
		}
		default:
			return null;
		}
	}
}
