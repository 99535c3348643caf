/*
 * Stand-in for the app's backend (the myCollege server): the iJob part of its store - job types,
 * job videos, their comments and favourites, search (codes 46-57). Written from what the app sends
 * and reads (bean/iJob and the iJob screens and callbacks).
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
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

final class Jobs {

	/** the fields of a job video the app sends and shows */
	private static final String[] FIELDS = { "title", "text", "profession", "postType", "induType", "contact",
			"callNum", "eduBakgrd", "isCheck", "gender", "workAddr", "thumb", "video", "schoCode", "schoName" };

	/** type codes the app sends for "all" (IJobTabActivity's menus) */
	private static final List<String> ALL = Arrays.asList("ALL", "PALL", "CALL");

	/** job types: post types {code, name, flag, parent} and industry types {code, name, parent} */
	final List<String[]> postTypes = new ArrayList<String[]>(Arrays.asList(new String[][] {
			{ "TECH", "技术", "J", null }, { "TECH01", "软件开发", "J", "TECH" }, { "MKT", "市场/销售", "J", null },
			{ "MKT02", "销售代表", "J", "MKT" } }));
	final List<String[]> induTypes = new ArrayList<String[]>(Arrays.asList(new String[][] {
			{ "IT", "互联网/IT", null }, { "EDU", "教育/培训", null }, { "FIN", "金融", null } }));

	static final class Video {
		int id;
		int userCode;
		String time;
		boolean deleted;
		JsonObject data;
		/** comments, newest first */
		final List<JsonObject> evals = new ArrayList<JsonObject>();
		final Map<Integer, String> favorites = new HashMap<Integer, String>();
	}

	private final Store s;
	/** newest first */
	final List<Video> videos = new ArrayList<Video>();

	Jobs(Store s) {
		this.s = s;
	}

	Video video(Integer id) {
		for (Video v : videos) {
			if (id != null && v.id == id && !v.deleted) {
				return v;
			}
		}
		return null;
	}

	/** The JobVideoInfo the app reads. */
	JsonObject info(Video v) {
		JsonObject o = v.data.deepCopy();
		Store.User u = s.user(v.userCode);
		o.addProperty("id", v.id);
		o.addProperty("userCode", v.userCode);
		o.addProperty("time", v.time);
		o.addProperty("evalNum", v.evals.size());
		if (u != null && blank(str(o, "schoCode"))) {
			o.addProperty("schoCode", u.schoCode);
		}
		if (blank(str(o, "schoName"))) {
			o.addProperty("schoName", s.schoolName(str(o, "schoCode")));
		}
		return o;
	}

	List<JsonObject> favoritesOf(Store.User u) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (Video v : videos) {
			if (!v.deleted && v.favorites.containsKey(u.code)) {
				list.add(info(v));
			}
		}
		return list;
	}

	private static boolean matches(String wanted, String value) {
		return blank(wanted) || ALL.contains(wanted) || wanted.equals(value);
	}

	private static boolean inCity(String cityCode, JsonObject data) {
		if (blank(cityCode)) {
			return true;
		}
		JsonElement addr = data.get("workAddr");
		if (addr != null && addr.isJsonArray()) {
			for (JsonElement city : addr.getAsJsonArray()) {
				if (city.isJsonObject() && cityCode.equals(str(city.getAsJsonObject(), "cityCode"))) {
					return true;
				}
			}
		}
		return false;
	}

	private static boolean contains(JsonObject data, String keyword) {
		for (String k : new String[] { "title", "text", "profession" }) {
			String v = str(data, k);
			if (v != null && v.contains(keyword)) {
				return true;
			}
		}
		return false;
	}

	private JsonObject types() {
		JsonObject r = ok();
		JsonArray posts = new JsonArray(), indus = new JsonArray();
		for (String[] p : postTypes) {
			JsonObject o = new JsonObject();
			o.addProperty("postType", p[0]);
			o.addProperty("typeName", p[1]);
			o.addProperty("typeFlag", p[2]);
			o.addProperty("pPostType", p[3]);
			posts.add(o);
		}
		for (String[] i : induTypes) {
			JsonObject o = new JsonObject();
			o.addProperty("induType", i[0]);
			o.addProperty("typeName", i[1]);
			o.addProperty("pInduType", i[2]);
			indus.add(o);
		}
		r.add("postTypeList", posts);
		r.add("InduTypeList", indus);
		return r;
	}

	JsonObject answer(int code, JsonObject q) {
		JsonObject r = ok();
		List<JsonObject> list = new ArrayList<JsonObject>();
		Video v;
		switch (code) {
		case 46:
		case 47:
		case 56: {
			String keyword = str(q, "keyword");
			Integer owner = num(q, "userCode");
			for (Video x : videos) {
				boolean chosen = code == 46 ? matches(str(q, "postType"), str(x.data, "postType"))
						&& matches(str(q, "induType"), str(x.data, "induType")) && inCity(str(q, "cityCode"), x.data)
						: code == 47 ? owner != null && x.userCode == owner : !blank(keyword) && contains(x.data, keyword);
				if (!x.deleted && chosen) {
					list.add(info(x));
				}
			}
			if (code == 56) {
				r.addProperty("count", list.size());
			}
			r.add("videoList", array(page(list, o -> str(o, "time"), q)));
			return r;
		}
		case 55:
			return types();
		case 48:
		case 50:
		case 52:
			v = video(num(q, "videoId"));
			if (v == null) {
				return reply(FAIL, "该视频不存在");
			}
			if (code == 48) {
				r.add("videoInfo", info(v));
			} else if (code == 50) {
				v.deleted = true;
			} else {
				r.addProperty("count", v.evals.size());
				r.add("evalList", array(page(v.evals, o -> str(o, "time"), q)));
			}
			return r;
		case 54:
			for (Video x : videos) {
				for (JsonObject e : x.evals) {
					if (e.get("id").getAsInt() == (num(q, "evalId") == null ? -1 : num(q, "evalId"))) {
						x.evals.remove(e);
						return r;
					}
				}
			}
			return reply(FAIL, "该评论不存在");
		default:
			break;
		}
		JsonObject info = code == 49 || code == 51 ? obj(q, "videoInfo") : code == 53 ? obj(q, "evalInfo") : q;
		Store.User me = s.user(num(info, "userCode"));
		if (me == null && code != 51) {
			return reply(NO_ACCOUNT, "账号无效");
		}
		switch (code) {
		case 49:
			if (blank(str(info, "title")) || blank(str(info, "video"))) {
				return reply(FAIL, "视频信息不全");
			}
			v = new Video();
			v.id = s.nextId();
			v.userCode = me.code;
			v.time = s.now();
			v.data = new JsonObject();
			copy(info, v.data, FIELDS);
			s.learnSchool(str(info, "schoCode"), str(info, "schoName"));
			videos.add(0, v);
			return r;
		case 51:
			v = video(num(info, "id"));
			if (v == null) {
				return reply(FAIL, "该视频不存在");
			}
			copy(info, v.data, FIELDS);
			r.add("videoInfo", info(v));
			return r;
		default:
			break;
		}
		v = video(num(info, "videoId"));
		if (v == null) {
			return reply(FAIL, "该视频不存在");
		}
		switch (code) {
		case 53: {
			if (blank(str(info, "text"))) {
				return reply(FAIL, "评论内容为空");
			}
			s.learnSchool(str(info, "schoCode"), str(info, "schoName"));
			JsonObject e = new JsonObject();
			e.addProperty("id", s.nextId());
			e.addProperty("videoId", v.id);
			e.addProperty("userCode", me.code);
			e.addProperty("nickName", me.nickName);
			e.addProperty("schoCode", me.schoCode);
			e.addProperty("schoName", s.schoolName(me.schoCode));
			e.addProperty("text", str(info, "text"));
			e.addProperty("time", s.now());
			v.evals.add(0, e);
			return r;
		}
		case 57:
			if ("F".equals(str(q, "isAdd"))) {
				v.favorites.remove(me.code);
			} else {
				v.favorites.put(me.code, s.now());
			}
			return r;
		default:
			return null;
		}
	}
}
