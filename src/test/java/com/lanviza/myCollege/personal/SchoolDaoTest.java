/*
 * Queries SchoolDao against the database bundled with the app, with counts and codes fixed by that
 * data. The tests cover provinces and cities, lookups by school and city code, substring search,
 * and job type lists. Each test makes its own dao.
 */
package com.lanviza.myCollege.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanviza.myCollege.bean.app.school.City;
import com.lanviza.myCollege.bean.app.school.Province;
import com.lanviza.myCollege.bean.app.school.School;
import com.lanviza.myCollege.database.SchoolDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** SchoolDao's queries over the database that ships in res/raw/college. */
@RunWith(RobolectricTestRunner.class)
public class SchoolDaoTest {

	@Test
	public void provincesCitiesAndSchoolsComeFromTheBundledDatabase() {
		SchoolDao dao = new SchoolDao();
		List<Province> all = dao.getProvinces();
		List<Province> real = dao.getProvincesExceptAll();
		// "9999" is the "all provinces" row that pickers without "all" drop
		assertEquals(all.size() - 1, real.size());
		for (Province p : real) {
			assertTrue(!"9999".equals(p.getProvCode()));
		}
		List<City> guangdong = dao.getCitiesByProvince("200");
		assertEquals(2, guangdong.size());
		// Province 9999 returns every city, the same count as getAllCities.
		assertEquals(dao.getAllCities().size(), dao.getCitiesByProvince("9999").size());
		List<School> beijing = dao.getSchoolsByCity("010");
		assertEquals(3, beijing.size());
		for (School s : beijing) {
			// All three schools of city 010 carry province 100.
			assertEquals("100", s.getProvCode());
		}
	}

	@Test
	public void lookupsBySchoolCode() {
		SchoolDao dao = new SchoolDao();
		assertEquals("复旦大学", dao.getSchoolName("10246"));
		assertEquals("210", dao.getSchoolProvCode("10246"));
		assertEquals("021", dao.getCityCodeBySchool("10246"));
		assertEquals("上海", dao.getCityName("021"));
		// City codes can have four digits: 0755 maps to province 200.
		assertEquals("200", dao.getProvCodeByCity("0755"));
		// An unknown school code gives null rather than an empty name.
		assertNull(dao.getSchoolName("00000"));
		assertEquals(3, dao.getDepartments("10001").size());
		assertEquals("经济学院", dao.getDepartmentName("1000102"));
	}

	@Test
	public void searchMatchesAnyPartOfTheName() {
		SchoolDao dao = new SchoolDao();
		List<School> found = dao.searchSchools("师范");
		assertEquals(2, found.size());
		// An empty query matches every school, as a substring match does.
		assertEquals(dao.getAllSchools().size(), dao.searchSchools("").size());
		assertEquals(2, dao.searchCities("州").size());
		assertEquals(0, dao.searchSchools("哈佛").size());
	}

	@Test
	public void jobTypesKeepOnlyTheOnesInUse() {
		SchoolDao dao = new SchoolDao();
		// the disabled industry row (TYPE_STS 'N') is left out
		assertEquals(4, dao.getIndustryTypes().size());
		// Post types have no disabled rows left out here, so all ten are returned.
		assertEquals(10, dao.getPostTypes().size());
	}
}
