/*
 * Drives the app's start under Robolectric against the in-process backend that startBackend
 * launches once for the class. nextStarted and shownDialog poll the main looper until a screen
 * starts another activity or shows a dialog. Each test then builds the started activity from the
 * captured intent to follow the path: splash to guide to tab host, the upgrade and no-network
 * dialogs, and the four tabs.
 */
package com.lanviza.myCollege.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.widget.guide.MyViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.BackendServer;

/**
 * The start: splash, version check against the backend stand-in, the guide on a first start, then
 * the tab host and its four tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    /**
     * The backend is started once here; newerVersionPromptsAnUpgrade calls startForTests again to
     * change what it reports.
     */
    @BeforeClass
    public static void startBackend() {
        BackendServer.startForTests();
    }

    /** Runs the main looper until an activity is started from the given one, at most 10 s. */
    static Intent nextStarted(android.app.Activity from) throws InterruptedException {
        // 500 rounds of idling plus a 20 ms sleep give the limit of about 10 s; the sleep lets
        // background threads post their results back to the main looper.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Each call takes the returned intent off the shadow's queue, so a later call sees
            // only starts that happened after it.
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no activity started");
    }

    static Dialog shownDialog() throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A dialog that was created but is no longer showing does not count; only a dialog
            // that is still showing ends the wait.
            if (dialog != null && dialog.isShowing()) {
                return dialog;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no dialog shown");
    }

    @Test
    public void firstStartShowsGuideAndItsButtonOpensTheTabHost() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent guideIntent = nextStarted(start);
        assertEquals(GuideViewActivity.class.getName(), guideIntent.getComponent().getClassName());

        GuideViewActivity guide = Robolectric.buildActivity(GuideViewActivity.class, guideIntent)
                .setup().get();
        // the second page marks the second dot alone
        ((MyViewPager) guide.findViewById(R.id.my_view_pager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // With page 1 selected, dot 0 keeps the normal image and has no background, and dot 1 gets
        // the selected image.
        assertNull(guide.dots[0].getBackground());
        assertEquals(R.drawable.log_dot_normal, shadowOf(guide.dots[0].getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.log_dot_selected, shadowOf(guide.dots[1].getDrawable()).getCreatedFromResId());
        guide.findViewById(R.id.activity_guide_skip_button).performClick();
        assertEquals(BaseTabHostActivity.class.getName(),
                nextStarted(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void laterStartOfTheSameVersionGoesStraightToTheTabHost() throws Exception {
        // the connectivity broadcast is sticky, so it comes again on registering: one check, one start
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The first start's target is consumed without being checked; only the second start's
        // target is asserted.
        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        nextStarted(first);
        StartActivity second = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(BaseTabHostActivity.class.getName(),
                nextStarted(second).getComponent().getClassName());
        // A further second of waiting and idling must bring no more starts, which would show a
        // second check set off by the re-delivered sticky broadcast.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void newerVersionPromptsAnUpgrade() throws Exception {
        BackendServer.startForTests().setLatestVersion("9.9", "P", "news", null);
        try {
            StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            Dialog dialog = shownDialog();
            TextView tip = (TextView) dialog.getWindow().findViewById(R.id.tip);
            assertTrue(tip.getText().toString().contains("9.9"));
            assertTrue(tip.getText().toString().contains("news"));
            // The other button goes on without upgrading.
            ((Button) dialog.getWindow().findViewById(R.id.dialog_cancel)).performClick();
            assertNotNull(nextStarted(start));
        } finally {
            BackendServer.startForTests().setLatestVersion("1.0", "P", "", null);
        }
    }

    @Test
    public void withoutNetworkTheDialogOffersTheSettings() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network the start shows the dialog checked below, not the version
        // check.
        shadowOf(cm).setActiveNetworkInfo(null);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = shownDialog();
        ((Button) dialog.getWindow().findViewById(R.id.comfirm)).performClick();
        // The confirm button starts the system settings screen, which is recognised by its action
        // string.
        assertEquals("android.settings.SETTINGS", nextStarted(start).getAction());
    }

    @Test
    public void theFourTabsSwitchAndTheirPagesStart() throws Exception {
        BaseTabHostActivity host = Robolectric.buildActivity(BaseTabHostActivity.class).setup().get();
        // radios and tags are parallel arrays: checking radios[i] must make tags[i] the current
        // tab, for example main_radio_me selects TAB_I.
        int[] radios = {R.id.main_radio_date, R.id.main_radio_job, R.id.main_radio_me, R.id.main_radio_talk};
        String[] tags = {"TAB_IDATE", "TAB_IJOB", "TAB_I", "TAB_ITALK"};
        for (int i = 0; i < radios.length; i++) {
            ((RadioButton) host.findViewById(radios[i])).setChecked(true);
            assertEquals(tags[i], host.getTabHost().getCurrentTabTag());
            // Each tab's content is an intent; the test builds the named activity from it and
            // checks that the activity did not finish during setup.
            Intent page = shadowOf(shadowOf(host.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
            Activity pageActivity = Robolectric.buildActivity(
                    Class.forName(page.getComponent().getClassName()).asSubclass(Activity.class), page)
                    .setup().get();
            assertTrue(!pageActivity.isFinishing());
            if ("TAB_I".equals(tags[i])) {
                // Not logged in: the guest page with its log-in button.
                shadowOf(Looper.getMainLooper()).idle();
                assertTrue(pageActivity.findViewById(R.id.user_center_login_btn).isShown());
            }
        }
    }
}
