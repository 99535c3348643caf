/*
 * Walks the message and friend-finding screens against the test backend. The first test puts
 * activity on the user's own post, sets the unread count in preferences, and follows the tab
 * header to the message list and from there to the post's detail. The second test picks city,
 * school and gender on the search screen, checks that exactly one user matches, and then searches
 * by number. The third test checks that a page of friends whose request failed is requested again
 * by the next load more.
 */
package com.lanviza.myCollege.italk;

import static com.lanviza.myCollege.italk.ITalkScreens.loadMore;
import static com.lanviza.myCollege.italk.ITalkScreens.logIn;
import static com.lanviza.myCollege.italk.ITalkScreens.next;
import static com.lanviza.myCollege.italk.ITalkScreens.tab;
import static com.lanviza.myCollege.italk.ITalkScreens.toast;
import static com.lanviza.myCollege.italk.ITalkScreens.popup;
import static com.lanviza.myCollege.italk.ITalkScreens.post;
import static com.lanviza.myCollege.italk.ITalkScreens.postId;
import static com.lanviza.myCollege.italk.ITalkScreens.returnResult;
import static com.lanviza.myCollege.italk.ITalkScreens.rows;
import static com.lanviza.myCollege.italk.ITalkScreens.school;
import static com.lanviza.myCollege.italk.ITalkScreens.server;
import static com.lanviza.myCollege.italk.ITalkScreens.user;
import static com.lanviza.myCollege.italk.ITalkScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseActivity;
import com.lanviza.myCollege.activity.iTalk.FirendListActivity;
import com.lanviza.myCollege.activity.iTalk.ITalkDetailActivity;
import com.lanviza.myCollege.activity.iTalk.ITalkMsgListActivity;
import com.lanviza.myCollege.activity.iTalk.ITalkTabActivity;
import com.lanviza.myCollege.activity.iTalk.SearchFriendActivity;
import com.lanviza.myCollege.activity.iTalk.ToggleCityActivity;
import com.lanviza.myCollege.activity.iTalk.ToggleSchoActivity;
import com.lanviza.myCollege.activity.uInfo.PersonalHomeActivity;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.database.SchoolDao;
import com.lanviza.myCollege.dispatch.ApiConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Messages (31) from the tab's header, and finding friends: by city, school and gender (42), by number (41). */
@RunWith(RobolectricTestRunner.class)
public class ITalkFriendsTest {

    @BeforeClass
    public static void backend() {
        server();
    }

    @Test
    public void newMessagesOpenFromTheFeedAndLeadToThePost() {
        UserInfo fan = user("13800000401", "粉丝");
        UserInfo me = logIn("13800000402", "博主");
        post(me, "我的帖子");
        int id = postId("我的帖子");
        // Two backend calls about the post name the fan: the code 36 call carries an evalInfo
        // whose content 写得好 later shows in the message list, and the code 32 call names the same
        // post and user.
        server().call(36, "{\"code\":36,\"evalInfo\":{\"iTalkId\":" + id + ",\"userCode\":" + fan.getUserCode()
                + ",\"content\":\"写得好\"}}");
        server().call(32, "{\"code\":32,\"iTalkId\":" + id + ",\"userCode\":" + fan.getUserCode() + "}");

        ITalkTabActivity tab = tab();
        ListView feed = (ListView) tab.findViewById(R.id.lv_itlak);
        waitFor(() -> rows(feed, R.id.item_talk_list_duration_tv_time).contains("我的帖子"));
        // the push receiver keeps the count and tells the tab
        tab.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putInt("italkNewMsgCount", 2).commit();
        // The broadcast makes the tab show the stored count in its header as "  2条新消息", with the
        // two leading spaces kept.
        tab.sendBroadcast(new Intent("com.lanviza.myCollege.ITALK_TAB_MSG_ACTION"));
        waitFor(() -> "  2条新消息".equals(((TextView) tab.findViewById(R.id.talk_list_msg_to_check_tv)).getText().toString()));

        tab.findViewById(R.id.talk_list_msg_to_check_tv).performClick();
        ITalkMsgListActivity messages = next(tab, ITalkMsgListActivity.class);
        ListView list = (ListView) messages.findViewById(R.id.msg_data_list);
        // Two rows, one for each of the two backend calls above; rows skips any item the adapter
        // returns as null.
        waitFor(() -> rows(list, R.id.item_talk_list_tv_name).size() == 2);
        assertTrue(rows(list, R.id.item_talk_message_content).contains("写得好"));
        assertEquals("我的帖子", rows(list, R.id.item_talk_list_duration_tv_time).get(0));

        // The click position counts header views, so the first data row is at
        // getHeaderViewsCount().
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        // The detail screen is not started at once by the click, so its start is polled for before
        // next() builds it.
        waitFor(() -> shadowOf(messages).peekNextStartedActivity() != null);
        ITalkDetailActivity detail = next(messages, ITalkDetailActivity.class);
        assertEquals("我的帖子", ((TextView) detail.findViewById(R.id.main_text)).getText().toString());
    }

    @Test
    public void friendsByCitySchoolAndGenderAndByNumber() {
        String schoCode = school();
        // The city code is derived from the school, so the mate can share both city and school
        // with the filters picked below.
        String cityCode = BaseActivity.getCityCode(schoCode);
        String cityName = new SchoolDao().getCityName(cityCode);
        UserInfo mate = user("13800000403", "同城同学");
        // The code 11 call gives the mate this cityCode, the school and gender M, so the mate
        // matches all three filters chosen below.
        server().call(11, "{\"code\":11,\"userCode\":" + mate.getUserCode() + ",\"cityCode\":\"" + cityCode
                + "\",\"userInfo\":{\"schoCode\":\"" + schoCode + "\",\"gender\":\"M\"}}");
        logIn("13800000404", "找朋友");
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The network provider is enabled so the city screen can receive the location simulated
        // below.
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        ITalkTabActivity tab = tab();
        tab.findViewById(R.id.activity_top_bar_right_button).performClick();
        SearchFriendActivity search = next(tab, SearchFriendActivity.class);

        // city: the located one, from the location the phone reports
        search.findViewById(R.id.tv_city_value).performClick();
        // The intent is peeked before next() builds the screen, because returnResult delivers the
        // result against this same starting intent.
        Intent toCity = shadowOf(search).peekNextStartedActivityForResult().intent;
        ToggleCityActivity city = next(search, ToggleCityActivity.class);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(39.9);
        here.setLongitude(116.4);
        here.setTime(System.currentTimeMillis());
        Bundle address = new Bundle();
        // The extras hold the city code and name, and the city list's first row is then expected
        // to show that name.
        address.putString("citycode", cityCode);
        address.putString("city", cityName);
        here.setExtras(address);
        shadowOf(lm).simulateLocation(here);
        ListView cities = (ListView) city.findViewById(R.id.contactlist);
        waitFor(() -> cityName.equals(rows(cities, R.id.item_school_name_tv).get(0)));
        // Row 0 is the located city, which the wait above confirmed.
        cities.performItemClick(null, 0, 0);
        returnResult(city, search, toCity);
        assertEquals(cityName, ((TextView) search.findViewById(R.id.tv_city_value)).getText().toString());

        search.findViewById(R.id.tv_school_value).performClick();
        Intent toSchool = shadowOf(search).peekNextStartedActivityForResult().intent;
        ToggleSchoActivity schools = next(search, ToggleSchoActivity.class);
        ListView schoolList = (ListView) schools.findViewById(R.id.school_list);
        String schoName = new SchoolDao().getSchoolName(schoCode);
        // The school's row is looked up by its name, so the test does not depend on the order of
        // the list.
        int at = rows(schoolList, R.id.item_toggle_school_name_tv).indexOf(schoName);
        schoolList.performItemClick(null, at, 0);
        returnResult(schools, search, toSchool);
        assertEquals(schoName, ((TextView) search.findViewById(R.id.tv_school_value)).getText().toString());

        // The popup that appears after clicking tv_city_label holds the gender choice; boy matches
        // the mate's gender M.
        search.findViewById(R.id.tv_city_label).performClick();
        popup().getContentView().findViewById(R.id.boy).performClick();
        search.findViewById(R.id.btn_do_search).performClick();
        FirendListActivity friends = next(search, FirendListActivity.class);
        ListView found = (ListView) friends.findViewById(R.id.search_user_list);
        waitFor(() -> rows(found, R.id.tv_item_searchadvanced_nickName).contains("同城同学"));
        // Exactly one row, the mate, passes the city, school and gender filters together.
        assertEquals(1, rows(found, R.id.tv_item_searchadvanced_nickName).size());

        // Switches to search by number; numberOf gives the account number the backend assigned to
        // the mate.
        search.findViewById(R.id.bar_tab_menu_friend_search).performClick();
        ((EditText) search.findViewById(R.id.et_keyword)).setText(server().numberOf(mate.getUserCode()));
        search.findViewById(R.id.btn_search).performClick();
        waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        // A number that is found opens that user's personal home screen.
        assertEquals(PersonalHomeActivity.class.getName(),
                shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPageOfFriendsThatFailedToLoadIsAskedForAgain() {
        // Index 1 is a different school from school(), which is index 0, so users made elsewhere
        // in the shown tests at school() do not match.
        String schoCode = new SchoolDao().getAllSchools().get(1).getSchoCode();
        for (int i = 0; i < 25; i++) {
            // 25 users: the first page shows 20 and 5 remain for the second; their numbers run
            // from 13900001000 to 13900001024.
            server().createUser("1390000" + (1000 + i), "123456", "同学" + i, "F", schoCode);
        }
        logIn("13800000405", "翻页");
        // The list screen is built directly with gender and schoCode extras, without going through
        // the search form.
        Intent filters = new Intent(RuntimeEnvironment.getApplication(), FirendListActivity.class);
        filters.putExtra("gender", "F");
        filters.putExtra("schoCode", schoCode);
        FirendListActivity friends = Robolectric.buildActivity(FirendListActivity.class, filters).setup().get();
        ListView found = (ListView) friends.findViewById(R.id.search_user_list);
        waitFor(() -> rows(found, R.id.tv_item_searchadvanced_nickName).size() == 20);
        String api = ApiConfig.serverUrl;
        // Pointing at port 1 on localhost makes the load-more request fail; the finally block
        // restores the URL so later requests reach the backend.
        ApiConfig.serverUrl = "http://localhost:1/api";
        try {
            loadMore(found);
            // A failed page shows the 加载更多失败 toast instead of adding rows.
            waitFor(() -> "加载更多失败".equals(toast()));
        } finally {
            ApiConfig.serverUrl = api;
        }
        loadMore(found);
        // 20 + 5 rows: the retry fetched the page that had failed rather than skipping past it.
        waitFor(() -> rows(found, R.id.tv_item_searchadvanced_nickName).size() == 25);
    }
}
