package com.lanviza.myCollege.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.widget.MyDialog;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Drives the app's screens in the tests of log-in, registration and settings. */
public final class Screens {

    private Screens() {
    }

    /** Runs the main looper until the condition holds (requests answer on other threads), 10 s at most. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                // the app posts some steps with a delay: let its clock run with the real one
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("timed out");
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull(v);
        v.performClick();
    }

    /** The text the app's general dialog shows now, or null. */
    public static String dialogText() {
        Dialog d = MyDialog.onCreate().generalDialog;
        if (d == null || !d.isShowing()) {
            return null;
        }
        return ((TextView) d.getWindow().findViewById(R.id.tip)).getText().toString();
    }

    /** Waits until the general dialog shows this text, then closes it with its right button, as a user would. */
    public static void seeDialog(String text) {
        waitFor(() -> text.equals(dialogText()));
        MyDialog.onCreate().generalDialog.getWindow().findViewById(R.id.comfirm).performClick();
    }

    /** Presses the general dialog's button with that label. */
    public static void dialogButton(String label) {
        Dialog d = MyDialog.onCreate().generalDialog;
        for (int id : new int[]{R.id.dialog_cancel, R.id.comfirm}) {
            TextView b = (TextView) d.getWindow().findViewById(id);
            if (label.equals(b.getText().toString())) {
                b.performClick();
                return;
            }
        }
        fail("no button " + label);
    }

    /** The text of the app's last toast (MyToast), or null. */
    public static String toastText() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.toast_text)).getText().toString();
    }
}
