/*
 * Robolectric tests for the home-screen widget and its two quick-entry screens. One test renders
 * the widget and checks that each of its three buttons opens its own screen. The other two type a
 * note into each screen and check the result: a card listed on the home screen, or a posted
 * notification.
 */
package com.ralnoza.writer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    @Test
    public void updateWiresTheThreeButtonsAndOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // createWidget runs the provider's update on the ewlayout layout, and the assertion below
        // checks that this update starts no activity.
        int id = shadowOf(manager).createWidget(widgetview.class, R.layout.ewlayout);
        assertNull(shadowOf(app).getNextStartedActivity());
        View widget = shadowOf(manager).getViewFor(id);
        // buttons and screens are parallel arrays, so a click on buttons[k] must start screens[k];
        // reordering one means reordering the other.
        int[] buttons = {R.id.saveit, R.id.quickfy, R.id.imageButton3};
        Class<?>[] screens = {widgetactivity.class, tooQuick.class, Switcher.class};
        for (int k = 0; k < buttons.length; k++) {
            widget.findViewById(buttons[k]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // activity that this click started.
            assertEquals(screens[k].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void quickNoteIsSavedAndListed() throws Exception {
        widgetactivity quick = Robolectric.buildActivity(widgetactivity.class).setup().get();
        // With the body still empty, this first click should only show the "Add Text" toast; the
        // second click, after text is set, saves the note.
        quick.save.performClick();
        assertEquals("Add Text", ShadowToast.getTextOfLatestToast());
        quick.ebody.setText("Milk and eggs");
        quick.save.performClick();
        MainActivity home = AppFlow.start();
        // The first grid item is expected to be the note's first word, "Milk", not the whole body.
        assertEquals("Milk", home.cardGrid.getItemAtPosition(0));
    }

    @Test
    public void tooQuickPostsTheText() {
        tooQuick quick = Robolectric.buildActivity(tooQuick.class).setup().get();
        quick.ebody.setText("Call mom");
        quick.save.performClick();
        NotificationManager notifications = (NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the first posted notification; its title should be the body's first word and its
        // text the full body.
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Call", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Call mom", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(shadowOf(posted.contentIntent).isActivityIntent());
    }
}
