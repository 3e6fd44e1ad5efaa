/*
 * Launch check: builds Switcher and requires that it starts another screen. It then builds that
 * screen from the same intent and prints the screen's simple name. Which screen appears depends on
 * whether a lock is stored.
 */
package com.ralnoza.writer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start here: launches the launcher activity Switcher and shows the screen it reaches. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void launch() throws Exception {
        Activity switcher = Robolectric.buildActivity(Switcher.class).setup().get();
        Intent next = shadowOf(switcher).getNextStartedActivity();
        assertNotNull(next);
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Switcher reached " + screen.getClass().getSimpleName());
    }
}
