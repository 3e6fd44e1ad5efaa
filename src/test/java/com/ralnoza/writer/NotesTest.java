/*
 * Exercises the note screens through real taps: the home drawer and its list view, creating a note
 * in Notepad, the display screen's menu entries and the long-press actions on home cards. Notes
 * are seeded straight into SaveN by AppFlow.note. Results are checked through started intents,
 * toasts, notifications, stored rows and an exported text file.
 */
package com.ralnoza.writer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    /**
     * Pops the intent home started last without building its screen, so each drawer tap is checked
     * against its own intent.
     */
    private static Intent next(MainActivity home) {
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void drawerItemsAndListView() throws Exception {
        AppFlow.note("Shopping", "milk");
        MainActivity home = AppFlow.start();
        assertEquals(View.VISIBLE, home.cardGrid.getVisibility());
        // Drawer item 0 opens a store listing for an app id, item 1 a web page, 2 the themes
        // screen and 6 multi delete.
        AppFlow.drawer(home, 0);
        assertTrue(next(home).getDataString().endsWith("id=com.ralnoza.dowhat"));
        AppFlow.drawer(home, 1);
        assertEquals("https://m.facebook.com/ExampleNotesPage", next(home).getDataString());
        AppFlow.drawer(home, 2);
        assertEquals(Insideui.class.getName(), next(home).getComponent().getClassName());
        AppFlow.drawer(home, 6);
        assertEquals(mdel.class.getName(), next(home).getComponent().getClassName());
        // Item 4 starts a new MainActivity showing the plain list instead of the grid; item 3 from
        // that list switches back to the grid.
        AppFlow.drawer(home, 4);
        MainActivity list = AppFlow.next(home);
        assertEquals(View.VISIBLE, list.listView.getVisibility());
        assertEquals("Shopping", list.listView.getItemAtPosition(0));
        AppFlow.drawer(list, 3);
        assertEquals(View.VISIBLE, ((MainActivity) AppFlow.next(list)).cardGrid.getVisibility());
    }

    @Test
    public void newNoteIsSavedAndListed() throws Exception {
        MainActivity home = AppFlow.start();
        home.findViewById(R.id.imageButton).performClick();
        AppFlow.settle();
        Notepad pad = AppFlow.next(home);
        pad.findViewById(R.id.imageButton2).performClick();
        // Saving with an empty title only shows a toast and starts nothing.
        assertEquals("Add title", ShadowToast.getTextOfLatestToast());
        ((EditText) pad.findViewById(R.id.editText)).setText("Shopping");
        ((EditText) pad.findViewById(R.id.editText2)).setText("milk");
        // Swatch 9 is stored as the string "9" in the color column.
        pad.colorGrid.performItemClick(null, 9, 0);
        pad.findViewById(R.id.imageButton2).performClick();
        AppFlow.settle();
        MainActivity after = AppFlow.next(pad);
        assertEquals("Shopping", after.cardGrid.getItemAtPosition(0));
        assertEquals(Arrays.asList("9"), new SaveN(after).showCol());
    }

    /** Picks an entry of the note's context menu, as the menu button shows it. */
    private static void menu(NoteDislplay display, int entry) {
        // The menu button shows a list dialog whose item positions are the entry numbers used
        // below.
        display.menuButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getListView().performItemClick(null, entry, 0);
    }

    @Test
    public void viewShareNotifyAndEdit() throws Exception {
        AppFlow.note("Shopping", "milk");
        AppFlow.note("Work", "report");
        MainActivity home = AppFlow.start();
        // Grid position 1 is the second inserted note, Work.
        home.cardGrid.performItemClick(null, 1, 0);
        NoteDislplay display = AppFlow.next(home);
        assertEquals("report", display.mBodyText.getText().toString());
        // Entry 2 shares title and body as one text joined by a run of spaces.
        menu(display, 2);
        assertEquals("Work                   report",
                shadowOf(display).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        // Entry 1 starts an activity and keeps the menu button visible; popping its intent keeps
        // it out of the next check.
        menu(display, 1);
        assertEquals(View.VISIBLE, display.menuButton.getVisibility());
        shadowOf(display).getNextStartedActivity();
        // Entry 3 posts a notification titled with the note, and tapping it opens an activity.
        menu(display, 3);
        NotificationManager notifications = (NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Work", posted.extras.getString("android.title"));
        assertTrue(shadowOf(posted.contentIntent).isActivityIntent());
        shadowOf(display).getNextStartedActivity();
        // Entry 4 removes that notification.
        menu(display, 4);
        assertEquals(0, shadowOf(notifications).size());
        menu(display, 5);
        // Entry 5 exports a text file; entry 0 then opens Updateit2 on the note.
        menu(display, 0);
        Updateit2 edit = AppFlow.next(display);
        edit.bodyEdit.setText("report by friday");
        edit.saveButton.performClick();
        AppFlow.settle();
        // Saving replaces the body in place: the row keeps its position, so bodies read milk, then
        // the new text.
        assertEquals(Arrays.asList("milk", "report by friday"), new SaveN(edit).showBody());
        home = AppFlow.start();
        home.cardGrid.performItemClick(null, 1, 0);
        // A fresh home reads the edited note; its export writes Work.txt under EasyPadFiles,
        // ending with the BODY label and the new body.
        menu((NoteDislplay) AppFlow.next(home), 5);
        assertEquals("Txt file saved to //EasyPadFiles/", ShadowToast.getTextOfLatestToast());
        assertTrue(new String(Files.readAllBytes(new File(Environment.getExternalStorageDirectory(),
                "EasyPadFiles/Work.txt").toPath())).endsWith("BODY  report by friday"));
    }

    @Test
    public void emptyOrSlashedTitleOpensInEveryScreen() throws Exception {
        // One note with an empty title and one with a slash in its title.
        AppFlow.note("", "milk");
        AppFlow.note("To/do", "bread");
        MainActivity home = AppFlow.start();
        home.cardGrid.performItemClick(null, 0, 0);
        NoteDislplay display = AppFlow.next(home);
        // Both the display menu's edit and the long-press edit load the empty-titled note's body.
        menu(display, 0);
        assertEquals("milk", ((Updateit2) AppFlow.next(display)).bodyEdit.getText().toString());
        longPress(home, 0, AlertDialog.BUTTON_NEGATIVE);
        assertEquals("milk", ((Updateit) AppFlow.next(home)).bodyEditText.getText().toString());
        home.cardGrid.performItemClick(null, 1, 0);
        // The export file is named after the title, as Work.txt above shows; for To/do the toast
        // is expected to report an exception.
        menu((NoteDislplay) AppFlow.next(home), 5);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Exception"));
    }

    /** Long-presses grid row i and presses one button of the dialog that shows. */
    private static void longPress(MainActivity home, int i, int button) {
        // Calls the grid's long-click listener directly with a null view and position i, then
        // presses the chosen dialog button.
        home.cardGrid.getOnItemLongClickListener().onItemLongClick(home.cardGrid, null, i, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        AppFlow.settle();
    }

    @Test
    public void longPressRemoveEditShareCard() throws Exception {
        AppFlow.note("Shopping", "milk");
        AppFlow.note("Work", "report");
        MainActivity home = AppFlow.start();
        // The positive button removes row 0, leaving only Work.
        longPress(home, 0, AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, home.cardGrid.getCount());
        assertEquals("Work", home.cardGrid.getItemAtPosition(0));
        // The negative button opens Updateit; renaming Work to Office updates the stored title.
        longPress(home, 0, AlertDialog.BUTTON_NEGATIVE);
        Updateit edit = AppFlow.next(home);
        edit.titleEditText.setText("Office");
        edit.saveButton.performClick();
        AppFlow.settle();
        assertEquals(Arrays.asList("Office"), new SaveN(edit).showTitle());
        // The neutral button opens CardShare, which after settling shares a non-empty image file.
        longPress(home, 0, AlertDialog.BUTTON_NEUTRAL);
        CardShare card = AppFlow.next(home);
        AppFlow.settle();
        Intent shared = shadowOf(card).getNextStartedActivity();
        assertEquals("image/*", shared.getType());
        assertTrue(new File(shared.getData().getPath()).length() > 0);
    }
}
