package com.lanviza.myCollege.login;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.idate.App;
import com.lanviza.myCollege.widget.MyDialog;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

/** Drives the app's screens in the tests of log-in, registration and settings (most steps as idate.App takes them). */
public final class Screens {

    private Screens() {
    }

    public static void waitFor(Callable<Boolean> condition) {
        App.waitFor(condition);
    }

    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        return App.next(from, screen);
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    public static void type(Activity a, int id, String text) {
        App.type(a, id, text);
    }

    public static void click(Activity a, int id) {
        App.click(a, id);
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

    public static void dialogButton(String label) {
        App.dialogButton(label);
    }

    public static String toastText() {
        return App.toast();
    }
}
