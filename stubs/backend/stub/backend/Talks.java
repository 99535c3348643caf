/*
 * Stand-in for the app's backend (the myCollege server): the iTalk part of its store - posts,
 * comments, praises, favourites, forwards, @-users and the message list (codes 27-38, 40).
 * Written from what the app sends and reads (bean/iTalk and the iTalk callbacks).
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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
import static stub.backend.Store.num;
import static stub.backend.Store.obj;
import static stub.backend.Store.ok;
import static stub.backend.Store.page;
import static stub.backend.Store.reply;
import static stub.backend.Store.str;

final class Talks {

	/** message types of the iTalk message list (MsgInfo.type) */
	static final String MSG_COMMENT = "02", MSG_PRAISE = "03", MSG_FORWARD = "04", MSG_AT = "05";

	static final class Talk {
		int id;
		int userCode;
		String time;
		boolean deleted;
		/** the post as the app sent it (type, text, image, mediaUrl, videoIcon, audioDur, atUser, forwd...) */
		JsonObject data;
		/** praising user -> [praise id, time] */
		final Map<Integer, String[]> praises = new LinkedHashMap<Integer, String[]>();
		/** comments, newest first */
		final List<JsonObject> evals = new ArrayList<JsonObject>();
		int forwdNum;
		/** user -> time of the favourite */
		final Map<Integer, String> favorites = new HashMap<Integer, String>();
	}

	private final Store s;
	/** newest first */
	final List<Talk> talks = new ArrayList<Talk>();
	/** user -> iTalk messages, newest first */
	final Map<Integer, List<JsonObject>> messages = new HashMap<Integer, List<JsonObject>>();

	Talks(Store s) {
		this.s = s;
	}

	Talk talk(Integer id) {
		for (Talk t : talks) {
			if (id != null && t.id == id && !t.deleted) {
				return t;
			}
		}
		return null;
	}

	int countBy(int userCode) {
		int n = 0;
		for (Talk t : talks) {
			if (!t.deleted && t.userCode == userCode) {
				n++;
			}
		}
		return n;
	}

	/** The ITalkInfo the app reads. */
	JsonObject info(Talk t) {
		JsonObject o = new JsonObject();
		copy(t.data, o, "type", "text", "image", "mediaUrl", "videoIcon", "audioDur", "atUser", "forwdId",
				"forwdText", "forwdAtList", "nickName", "schoCode", "schoName");
		Store.User u = s.user(t.userCode);
		o.addProperty("id", t.id);
		o.addProperty("userCode", t.userCode);
		if (u != null) {
			o.addProperty("nickName", u.nickName);
			o.addProperty("userIcon", u.userIcon);
			o.addProperty("schoCode", u.schoCode);
			o.addProperty("schoName", s.schoolName(u.schoCode));
		}
		o.addProperty("time", t.time);
		o.addProperty("forwdNum", t.forwdNum);
		o.addProperty("evalNum", t.evals.size());
		o.addProperty("praiseNum", t.praises.size());
		if (!t.praises.isEmpty()) {
			o.add("praiseList", praiseList(t));
		}
		return o;
	}

	private JsonArray praiseList(Talk t) {
		JsonArray a = new JsonArray();
		for (Map.Entry<Integer, String[]> p : t.praises.entrySet()) {
			JsonObject o = new JsonObject();
			Store.User u = s.user(p.getKey());
			o.addProperty("id", p.getValue()[0]);
			o.addProperty("iTalkId", t.id);
			o.addProperty("userCode", p.getKey());
			o.addProperty("userIcon", u == null ? null : u.userIcon);
			o.addProperty("time", p.getValue()[1]);
			a.add(o);
		}
		return a;
	}

	List<JsonObject> favoritesOf(Store.User u) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (Talk t : talks) {
			if (!t.deleted && t.favorites.containsKey(u.code)) {
				list.add(info(t));
			}
		}
		return list;
	}

	/** Adds an entry to a user's iTalk message list and pushes it (JPush types 2-4). */
	private void message(Integer to, Store.User from, String type, String content, Talk t) {
		Store.User target = s.user(to);
		if (target == null || target == from) {
			return;
		}
		JsonObject m = new JsonObject();
		m.addProperty("id", String.valueOf(s.nextId()));
		m.addProperty("type", type);
		m.addProperty("userCode", from.code);
		m.addProperty("nickName", from.nickName);
		m.addProperty("userIcon", from.userIcon);
		m.addProperty("content", content);
		m.addProperty("msgTime", s.now());
		m.addProperty("iTalkId", t.id);
		String img = str(t.data, "image");
		m.addProperty("iTalkImg", "V".equals(str(t.data, "type")) ? str(t.data, "videoIcon")
				: img == null ? null : img.split(",")[0]);
		m.addProperty("iTalkText", str(t.data, "text"));
		m.addProperty("iTalkType", str(t.data, "type"));
		List<JsonObject> list = messages.get(target.code);
		if (list == null) {
			list = new ArrayList<JsonObject>();
			messages.put(target.code, list);
		}
		list.add(0, m);
		int pushType = MSG_COMMENT.equals(type) ? 2 : MSG_PRAISE.equals(type) ? 3 : 4;
		s.push(target, pushType, from.code, from.nickName + ("03".equals(type) ? "赞了你的校说" : "：" + content));
	}

	/** Messages to each user named in an @ text ("code[@!]name[@&]code[@!]name"). */
	private void mentions(String atText, Store.User from, String content, Talk t) {
		if (blank(atText)) {
			return;
		}
		for (String one : atText.split("\\[@&\\]")) {
			try {
				message(Integer.valueOf(one.split("\\[@!\\]")[0].trim()), from, MSG_AT, content, t);
			} catch (NumberFormatException e) {
				// not a user code: nobody to tell
			}
		}
	}

	private Talk add(Store.User u, JsonObject data) {
		Talk t = new Talk();
		t.id = s.nextId();
		t.userCode = u.code;
		t.time = s.now();
		t.data = data;
		s.learnSchool(str(data, "schoCode"), str(data, "schoName"));
		talks.add(0, t);
		return t;
	}

	JsonObject answer(int code, JsonObject q) {
		Store.User me = s.user(num(q, "userCode"));
		JsonObject r = ok();
		Talk t;
		switch (code) {
		case 27:
		case 28: {
			List<JsonObject> list = new ArrayList<JsonObject>();
			for (Talk x : talks) {
				boolean shown = code == 28 ? me != null && x.userCode == me.code
						: me == null || !me.blacklist.contains(x.userCode);
				if (!x.deleted && shown) {
					list.add(info(x));
				}
			}
			r.add("iTalkList", array(page(list, o -> str(o, "time"), q)));
			return r;
		}
		case 29:
			t = talk(num(q, "iTalkId"));
			if (t == null) {
				return reply(FAIL, "该校说已被删除");
			}
			r.add("iTalkInfo", info(t));
			return r;
		case 30:
			t = talk(num(q, "iTalkId"));
			if (t == null) {
				return reply(FAIL, "该校说已被删除");
			}
			t.deleted = true;
			return r;
		case 31: {
			List<JsonObject> list = me == null ? null : messages.get(me.code);
			r.add("msgList", array(page(list == null ? new ArrayList<JsonObject>() : list,
					o -> str(o, "msgTime"), q)));
			return r;
		}
		case 34:
			t = talk(num(q, "iTalkId"));
			if (t == null) {
				return reply(FAIL, "该校说已被删除");
			}
			r.add("praiseList", praiseList(t));
			return r;
		case 35: {
			t = talk(num(q, "iTalkId"));
			if (t == null) {
				return reply(FAIL, "该校说已被删除");
			}
			r.add("evalList", array(page(t.evals, o -> str(o, "time"), q)));
			return r;
		}
		case 36: {
			JsonObject eval = obj(q, "evalInfo");
			me = s.user(num(eval, "userCode"));
			t = talk(num(eval, "iTalkId"));
			if (me == null) {
				return reply(NO_ACCOUNT, "账号无效");
			}
			if (t == null || blank(str(eval, "content"))) {
				return reply(FAIL, t == null ? "该校说已被删除" : "评论内容为空");
			}
			JsonObject e = new JsonObject();
			copy(eval, e, "content", "replyId", "replyCode", "replyName");
			e.addProperty("id", String.valueOf(s.nextId()));
			e.addProperty("iTalkId", t.id);
			e.addProperty("userCode", me.code);
			e.addProperty("nickName", me.nickName);
			e.addProperty("userIcon", me.userIcon);
			e.addProperty("time", s.now());
			t.evals.add(0, e);
			message(t.userCode, me, MSG_COMMENT, str(eval, "content"), t);
			Integer replyTo = num(eval, "replyCode");
			if (replyTo != null && replyTo != t.userCode) {
				message(replyTo, me, MSG_COMMENT, str(eval, "content"), t);
			}
			r.addProperty("evalNum", t.evals.size());
			return r;
		}
		case 37: {
			JsonObject info = obj(q, "iTalkInfo");
			me = s.user(num(info, "userCode"));
			if (me == null) {
				return reply(NO_ACCOUNT, "账号无效");
			}
			if (blank(str(info, "text"))) {
				return reply(FAIL, "校说内容为空");
			}
			JsonObject data = new JsonObject();
			copy(info, data, "type", "text", "image", "mediaUrl", "videoIcon", "audioDur", "atUser", "schoCode",
					"schoName");
			t = add(me, data);
			mentions(str(info, "atUser"), me, str(info, "text"), t);
			return r;
		}
		case 38: {
			Talk original = talk(num(q, "forwdId"));
			if (me == null) {
				return reply(NO_ACCOUNT, "账号无效");
			}
			if (original == null) {
				return reply(FAIL, "该校说已被删除");
			}
			JsonObject data = new JsonObject();
			copy(q, data, "type", "text", "image", "mediaUrl", "videoIcon", "audioDur", "forwdId", "forwdText",
					"schoCode", "schoName");
			copy(original.data, data, "type", "text", "image", "mediaUrl", "videoIcon", "audioDur");
			if (str(q, "atInfo") != null) {
				data.addProperty("atUser", str(q, "atInfo"));
			}
			if (str(q, "forwdAtInfo") != null) {
				data.addProperty("forwdAtList", str(q, "forwdAtInfo"));
			}
			t = add(me, data);
			original.forwdNum++;
			message(original.userCode, me, MSG_FORWARD, str(q, "forwdText"), original);
			mentions(str(q, "forwdAtInfo"), me, str(q, "forwdText"), t);
			return r;
		}
		default:
			break;
		}
		// praise, cancel and favourite act for a known user on a present post
		t = talk(code == 40 ? num(obj(q, "italk"), "id") : num(q, "iTalkId"));
		if (me == null) {
			return reply(NO_ACCOUNT, "账号无效");
		}
		if (t == null) {
			return reply(FAIL, "该校说已被删除");
		}
		switch (code) {
		case 32:
			if (!t.praises.containsKey(me.code)) {
				t.praises.put(me.code, new String[] { String.valueOf(s.nextId()), s.now() });
				message(t.userCode, me, MSG_PRAISE, null, t);
			}
			r.addProperty("praiseNum", t.praises.size());
			return r;
		case 33:
			t.praises.remove(me.code);
			r.addProperty("praiseNum", String.valueOf(t.praises.size()));
			return r;
		case 40:
			if ("F".equals(str(q, "isAdd"))) {
				t.favorites.remove(me.code);
			} else {
				t.favorites.put(me.code, s.now());
			}
			return r;
		default:
			return null;
		}
	}
}
