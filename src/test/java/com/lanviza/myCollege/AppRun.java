package com.lanviza.myCollege;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanviza.myCollege.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

/**
 * Starts the app as its launcher does: StartActivity under Robolectric, pointed at the backend of
 * -Dmycollege.server (or at an in-process backend stand-in when that is not set), follows the
 * screens it opens by itself, and prints each screen it reaches with the texts it shows.
 * Not part of the test run (its name does not end in Test): see the README.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void run() throws Exception {
        if (System.getProperty("mycollege.server") == null) {
            BackendServer.startForTests();
        }
        System.out.println("backend: " + System.getProperty("mycollege.server"));
        Activity screen = Robolectric.buildActivity(StartActivity.class).setup().get();
        print(screen);
        for (int hop = 0; hop < 3; hop++) {
            Intent next = null;
            for (int i = 0; i < 250 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(screen).getNextStartedActivity();
                Thread.sleep(20);
            }
            if (next == null) {
                break;
            }
            Class<? extends Activity> type =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
            print(screen);
        }
    }

    private static void print(Activity screen) {
        StringBuilder texts = new StringBuilder();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("screen: " + screen.getClass().getSimpleName() + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
