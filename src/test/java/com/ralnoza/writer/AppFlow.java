package com.ralnoza.writer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Test helper: follows the app from screen to screen as Android would. */
final class AppFlow {

    /** Creates and shows the screen that the given one started last. */
    static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        @SuppressWarnings("unchecked")
        T activity = (T) Robolectric.buildActivity(screen, intent).setup().get();
        return activity;
    }

    /** The app's start: the launcher Switcher and the screen it routes to. */
    static <T extends Activity> T start() throws Exception {
        return next(Robolectric.buildActivity(Switcher.class).setup().get());
    }

    /** Stores a note the way Notepad does. */
    static void note(String title, String body) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("body", body);
        values.put("color", "p");
        new SaveN(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("EasyPadStorage", null, values);
    }

    /** Opens the home drawer from its menu button and taps one of its items. */
    static void drawer(MainActivity home, int item) {
        home.findViewById(R.id.more).performClick();
        settle();
        home.drawerLayout.computeScroll(); // the frame a screen would draw
        settle();
        home.barlist.performItemClick(null, item, 0);
    }

    /** Lets running animations and posted work finish. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }
}
