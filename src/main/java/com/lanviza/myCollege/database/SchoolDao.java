/*
 * Reads reference data (provinces, cities, universities, departments, industry types and post
 * types) from the SQLite database reached through DatabaseHelper, and maps each row into a bean or
 * a single string. Every method follows the same cycle: open the helper, get its SQLiteDatabase,
 * run one raw query, and copy cursor columns into objects. It then closes the cursor, the helper
 * and the database in a finally block. Nothing is cached between calls, so each lookup starts
 * again from manager.open(). Query and mapping errors are printed and swallowed, so callers get an
 * empty or partial list, or null, rather than an exception.
 */
package com.lanviza.myCollege.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanviza.myCollege.activity.BaseApplication;
import com.lanviza.myCollege.bean.app.school.City;
import com.lanviza.myCollege.bean.app.school.Department;
import com.lanviza.myCollege.bean.app.school.Province;
import com.lanviza.myCollege.bean.app.school.School;
import com.lanviza.myCollege.bean.iJob.InduTypeInfo;
import com.lanviza.myCollege.bean.iJob.PostTypeInfo;

import java.util.ArrayList;
import java.util.List;

public final class SchoolDao {

	/**
	 * Shared by every method; each opens it at entry and closes it in its finally block, so no
	 * connection stays open between calls.
	 */
	private DatabaseHelper manager;
	
	public SchoolDao() {
		// Requires BaseApplication to be set up before a SchoolDao is built; the helper is only
		// constructed here, not opened.
		Context context = BaseApplication.getInstance().getContext();
		manager = new DatabaseHelper(context);
	}
	
	
	public final List<Province> getProvinces() {
		// manager.open() sits outside the try, so a failure to open reaches the caller uncaught
		// and the finally block below is not run.
		manager.open();
		SQLiteDatabase db = manager.getDatabase();
		List<Province> provinces = new ArrayList<Province>();
		Cursor cursor = null;
		try {
			String sql = "select * from PROVINCE";
			cursor = db.rawQuery(sql, null);
			while (cursor.moveToNext()) {
				Province entity = new Province();
				entity.setProvCode(cursor.getString(cursor.getColumnIndex("PROV_CODE")));
				entity.setProvName(cursor.getString(cursor.getColumnIndex("PROV_NAME")));
				provinces.add(entity);
			}
		} catch (Exception e) {
			// Any failure while querying or mapping ends the loop, but the rows mapped so far are
			// still returned, so an error can look like a short or empty list.
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			// The helper and the database handle are both closed after every call; the next method
			// starts again from manager.open().
			manager.close();
			db.close();
		}
		return provinces;
	}
	
	
	public final List<City> getCitiesByProvince(final String provCode) {
		manager.open();
		SQLiteDatabase db = manager.getDatabase();
		List<City> cities = new ArrayList<City>();
		Cursor cursor = null;
		try {
			String sql = "select * from CITY where PROV_CODE=?";
			// A null provCode fails the wildcard check and is passed as a bind value; Android
			// rejects null bind values in rawQuery, so the catch below leaves the list empty.
			String[] args = new String[]{provCode};
			// "9999" stands for all provinces
			if (provCode != null && provCode.equals("9999")) {
				// Example: provCode "9999" drops both the WHERE clause and the args and returns
				// every CITY row, while "11" returns only rows whose PROV_CODE equals "11".
				sql = "select * from CITY";
				args = null;
			}
			cursor = db.rawQuery(sql, args);
			while (cursor.moveToNext()) {
				City entity = new City();
				entity.setCityCode(cursor.getString(cursor.getColumnIndex("CITY_CODE")));
				entity.setCityName(cursor.getString(cursor.getColumnIndex("CITY_NAME")));
				entity.setProvCode(cursor.getString(cursor.getColumnIndex("PROV_CODE")));
				cities.add(entity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			manager.close();
			db.close();
		}
		return cities;
	}
	
	
	public final List<Province> getProvincesExceptAll() {
		manager.open();
		SQLiteDatabase db = manager.getDatabase();
		List<Province> provinces = new ArrayList<Province>();
		Cursor cursor = null;
		try {
			// Drops only the '9999' row, which getCitiesByProvince treats as the all-provinces
			// value; every other PROVINCE row is returned.
			String sql = "select * from PROVINCE where PROV_CODE <> '9999'";
			cursor = db.rawQuery(sql, null);
			while (cursor.moveToNext()) {
				Province entity = new Province();
				entity.setProvCode(cursor.getString(cursor.getColumnIndex("PROV_CODE")));
				entity.setProvName(cursor.getString(cursor.getColumnIndex("PROV_NAME")));
				provinces.add(entity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			manager.close();
			db.close();
		}
		return provinces;
	}
	
	
	public final List<City> searchCities(final String cityName) {
		manager.open();
		SQLiteDatabase db = manager.getDatabase();
		List<City> cities = new ArrayList<City>();
		Cursor cursor = null;
		try {
			String sql = "select * from CITY where CITY_NAME like ?";
			// Wrapping the name in % gives a substring match: "an" becomes "%an%" and matches any
			// CITY_NAME containing it. An empty name gives "%%", which matches every non-null
			// name, and a null name is concatenated as "%null%". Any % or _ in the input also acts
			// as a LIKE wildcard, and SQLite's LIKE ignores case only for ASCII letters.
			cursor = db.rawQuery(sql, new String[]{"%" + cityName + "%"});
			while (cursor.moveToNext()) {
				City entity = new City();
				entity.setCityCode(cursor.getString(cursor.getColumnIndex("CITY_CODE")));
				entity.setCityName(cursor.getString(cursor.getColumnIndex("CITY_NAME")));
				entity.setProvCode(cursor.getString(cursor.getColumnIndex("PROV_CODE")));
				cities.add(entity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			manager.close();
			db.close();
		}
		return cities;
	}
	
	
	/**
	 * Returns the same rows as getCitiesByProvince("9999").
	 */
	public final List<City> getAllCities() {
		manager.open();
		SQLiteDatabase db = manager.getDatabase();
		List<City> cities = new ArrayList<City>();
		Cursor cursor = null;
		try {
			String sql = "select * from CITY";
			cursor = db.rawQuery(sql, null);
			while (cursor.moveToNext()) {
				City entity = new City();
				entity.setCityCode(cursor.getString(cursor.getColumnIndex("CITY_CODE")));
				entity.setCityName(cursor.getString(cursor.getColumnIndex("CITY_NAME")));
				entity.setProvCode(cursor.getString(cursor.getColumnIndex("PROV_CODE")));
				cities.add(entity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			manager.close();
			db.close();
		}
		return cities;
	}
	
	
	public final List<School> getSchoolsByCity(final String cityId) {
		manager.open();
		SQLiteDatabase db = manager.getDatabase();
		List<School> schools = new ArrayList<School>();
		Cursor cursor = null;
		try {
			String sql = "select * from UNIVERSITY where CITY_CODE=?";
			// Exact match on UNIVERSITY.CITY_CODE; a null cityId is rejected as a bind value, and
			// the catch turns that into an empty list.
			cursor = db.rawQuery(sql, new String[]{cityId});
			while (cursor.moveToNext()) {
				School entity = new School();
				// UNIVERSITY's UNIV_* columns map onto School's scho* fields. getAllSchools and
				// searchSchools repeat this mapping, so a column change must be made in all three.
				entity.setSchoCode(cursor.getString(cursor.getColumnIndex("UNIV_CODE")));
				entity.setSchoName(cursor.getString(cursor.getColumnIndex("UNIV_NAME")));
				entity.setProvCode(cursor.getString(cursor.getColumnIndex("PROV_CODE")));
				entity.setCityCode(cursor.getString(cursor.getColumnIndex("CITY_CODE")));
				schools.add(entity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			manager.close();
			db.close();
		}
		return schools;
	}
	
	
	public final List<School> getAllSchools() {
		manager.open();
		SQLiteDatabase db = manager.getDatabase();
		List<School> schools = new ArrayList<School>();
		Cursor cursor = null;
		try {
			String sql = "select * from UNIVERSITY";
			cursor = db.rawQuery(sql, null);
			while (cursor.moveToNext()) {
				School entity = new School();
				entity.setSchoCode(cursor.getString(cursor.getColumnIndex("UNIV_CODE")));
				entity.setSchoName(cursor.getString(cursor.getColumnIndex("UNIV_NAME")));
				entity.setProvCode(cursor.getString(cursor.getColumnIndex("PROV_CODE")));
				entity.setCityCode(cursor.getString(cursor.getColumnIndex("CITY_CODE")));
				schools.add(entity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			manager.close();
			db.close();
		}
		return schools;
	}
	
	
	public final List<School> searchSchools(final String schoName) {
		manager.open();
		SQLiteDatabase db = manager.getDatabase();
		List<School> schools = new ArrayList<School>();
		Cursor cursor = null;
		try {
			String sql = "select * from UNIVERSITY where UNIV_NAME like ?";
			// Same substring LIKE rules as searchCities: an empty schoName becomes "%%" and lists
			// every school with a non-null name.
			cursor = db.rawQuery(sql, new String[]{"%" + schoName + "%"});
			while (cursor.moveToNext()) {
				School entity = new School();
				entity.setSchoCode(cursor.getString(cursor.getColumnIndex("UNIV_CODE")));
				entity.setSchoName(cursor.getString(cursor.getColumnIndex("UNIV_NAME")));
				entity.setProvCode(cursor.getString(cursor.getColumnIndex("PROV_CODE")));
				entity.setCityCode(cursor.getString(cursor.getColumnIndex("CITY_CODE")));
				schools.add(entity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			manager.close();
			db.close();
		}
		return schools;
	}
	
	

	public final List<InduTypeInfo> getIndustryTypes() {
		manager.open();
		SQLiteDatabase db = manager.getDatabase();
		List<InduTypeInfo> indusTypes = new ArrayList<InduTypeInfo>();
		Cursor cursor = null;
		try {
			// Keeps only rows with TYPE_STS 'U' and DEL_FLAG 'T'; the leading 1=1 is always true
			// and filters nothing.
			String sql = "select  * from JB_INDUSTRY_TYPE where 1=1 and TYPE_STS='U' and DEL_FLAG='T'";
			cursor = db.rawQuery(sql, null);
			while (cursor.moveToNext()) {
				InduTypeInfo induType = new InduTypeInfo();
				induType.setInduType(cursor.getString(cursor.getColumnIndex("INDUSTRY_TYPE")));
				induType.setTypeName(cursor.getString(cursor.getColumnIndex("INDUSTRY_NAME")));
				induType.setpInduType(cursor.getString(cursor.getColumnIndex("PIDUSTRY_TYPE")));
				indusTypes.add(induType);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			manager.close();
			db.close();
		}
		return indusTypes;
	}
	
	
	public final List<Department> getDepartments(final String schoCode) {
		manager.open();
		SQLiteDatabase db = manager.getDatabase();
		List<Department> departments = new ArrayList<Department>();
		Cursor cursor = null;
		try {
			String sql = "select * from DEPARTMENT where UNIV_CODE=?";
			cursor = db.rawQuery(sql, new String[]{schoCode});
			while (cursor.moveToNext()) {
				Department depart = new Department();
				// The school code is copied from the argument rather than the row, because only
				// DEPT_CODE and DEPT_NAME are read back.
				depart.setSchoCode(schoCode);
				depart.setDeptCode(cursor.getString(cursor.getColumnIndex("DEPT_CODE")));
				depart.setDeptName(cursor.getString(cursor.getColumnIndex("DEPT_NAME")));
				departments.add(depart);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			manager.close();
			db.close();
		}
		return departments;
	}
	
	
	public final String getDepartmentName(final String deptId) {
		manager.open();
		SQLiteDatabase db = manager.getDatabase();
		String deptName = null;
		Cursor cursor = null;
		try {
			String sql = "select DEPT_NAME from DEPARTMENT where DEPT_CODE=?";
			cursor = db.rawQuery(sql, new String[]{deptId});
			// If several rows share this DEPT_CODE, each overwrites deptName and the last one read
			// wins; with no match, or on failure, null is returned.
			while (cursor.moveToNext()) {
				deptName = cursor.getString(cursor.getColumnIndex("DEPT_NAME"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			manager.close();
			db.close();
		}
		return deptName;
	}
	
	

	public final List<PostTypeInfo> getPostTypes() {
		manager.open();
		SQLiteDatabase db = manager.getDatabase();
		List<PostTypeInfo> indusTypes = new ArrayList<PostTypeInfo>();
		Cursor cursor = null;
		try {
			// Same status and delete-flag filter as getIndustryTypes, applied to JB_POST_TYPE.
			String sql = "select  * from JB_POST_TYPE where 1=1 and TYPE_STS='U' and DEL_FLAG='T'";
			cursor = db.rawQuery(sql, null);
			while (cursor.moveToNext()) {
				PostTypeInfo postType = new PostTypeInfo();
				postType.setPostType(cursor.getString(cursor.getColumnIndex("POST_TYPE")));
				postType.setTypeName(cursor.getString(cursor.getColumnIndex("POST_NAME")));
				postType.setTypeFlag(cursor.getString(cursor.getColumnIndex("POST_FLAG")));
				postType.setpPostType(cursor.getString(cursor.getColumnIndex("PPOST_TYPE")));
				indusTypes.add(postType);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			manager.close();
			db.close();
		}
		return indusTypes;
	}
	
	
	public final String getSchoolName(final String schoCode) {
		manager.open();
		SQLiteDatabase db = manager.getDatabase();
		String schoolName = null;
		Cursor cursor = null;
		try {
			String sql = "select UNIV_NAME from UNIVERSITY where UNIV_CODE=?";
			cursor = db.rawQuery(sql, new String[]{schoCode});
			// The last matching row wins; null when no UNIV_CODE matches or the query fails.
			while (cursor.moveToNext()) {
				schoolName = cursor.getString(cursor.getColumnIndex("UNIV_NAME"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			manager.close();
			db.close();
		}
		return schoolName;
	}
	
	
	public final String getSchoolProvCode(final String schoCode) {
		manager.open();
		SQLiteDatabase db = manager.getDatabase();
		String provCode = null;
		Cursor cursor = null;
		try {
			String sql = "select PROV_CODE from UNIVERSITY where UNIV_CODE=?";
			cursor = db.rawQuery(sql, new String[]{schoCode});
			// Same last-row-wins rule; null when the school code is not in UNIVERSITY.
			while (cursor.moveToNext()) {
				provCode = cursor.getString(cursor.getColumnIndex("PROV_CODE"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			manager.close();
			db.close();
		}
		return provCode;
	}
	
	
	
	public final String getProvCodeByCity(final String cityCode) {
		manager.open();
		SQLiteDatabase db = manager.getDatabase();
		String provCode = null;
		Cursor cursor = null;
		try {
			// Looks the province up through UNIVERSITY, not CITY, so it returns null for a city
			// that no university row references. When several schools share the city, the last
			// row's PROV_CODE is returned, and with no ORDER BY, SQLite decides which row that is.
			String sql = "select PROV_CODE from UNIVERSITY where CITY_CODE=?";
			cursor = db.rawQuery(sql, new String[]{cityCode});
			while (cursor.moveToNext()) {
				provCode = cursor.getString(cursor.getColumnIndex("PROV_CODE"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			manager.close();
			db.close();
		}
		return provCode;
	}
	
	
	public final String getCityCodeBySchool(final String schoCode) {
		manager.open();
		SQLiteDatabase db = manager.getDatabase();
		String cityCode = null;
		Cursor cursor = null;
		try {
			String sql = "select CITY_CODE from UNIVERSITY where UNIV_CODE=?";
			cursor = db.rawQuery(sql, new String[]{schoCode});
			// The last matching row wins; null when the school code is not found.
			while (cursor.moveToNext()) {
				cityCode = cursor.getString(cursor.getColumnIndex("CITY_CODE"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			manager.close();
			db.close();
		}
		return cityCode;
	}
	
	
	public final String getCityName(final String cityCode) {
		manager.open();
		SQLiteDatabase db = manager.getDatabase();
		String cityName = null;
		Cursor cursor = null;
		try {
			String sql = "select CITY_NAME from CITY where CITY_CODE=?";
			cursor = db.rawQuery(sql, new String[]{cityCode});
			// Reads from CITY; null when no CITY_CODE matches, and the last row wins if the code
			// repeats.
			while (cursor.moveToNext()) {
				cityName = cursor.getString(cursor.getColumnIndex("CITY_NAME"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			manager.close();
			db.close();
		}
		return cityName;
	}
	
}
