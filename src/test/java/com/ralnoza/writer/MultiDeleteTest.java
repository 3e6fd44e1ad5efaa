/*
 * Runs multi delete end to end: tapping delete with nothing marked, then deleting marked rows and
 * returning home.
 */
package com.ralnoza.writer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MultiDeleteTest {

    @Test
    public void markedNotesAreDeleted() throws Exception {
        // Inserted in this order, so list positions 0 to 2 hold one, two and three.
        AppFlow.note("one", "1");
        AppFlow.note("two", "2");
        AppFlow.note("three", "3");
        MainActivity home = AppFlow.start();
        AppFlow.drawer(home, 6);
        mdel delete = AppFlow.next(home);
        delete.deleteButton.performClick();
        assertEquals("No note selected", ShadowToast.getTextOfLatestToast());
        // Marking positions 0 and 1 deletes one and two, and the rebuilt home grid holds only
        // three.
        delete.listView.setItemChecked(0, true);
        delete.listView.setItemChecked(1, true);
        delete.deleteButton.performClick();
        home = AppFlow.next(delete);
        assertEquals(1, home.cardGrid.getCount());
        assertEquals("three", home.cardGrid.getItemAtPosition(0));
    }
}
