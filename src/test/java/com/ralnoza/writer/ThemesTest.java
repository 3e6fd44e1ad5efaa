/*
 * Covers the themes screen: colour swatches for the app and background, and the settings links. It
 * also checks each sort order of SortNotes. Stored order is checked through SaveN, and grid taps
 * through the note they open. A last test traces SaveN's update, sort and delete directly.
 */
package com.ralnoza.writer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ThemesTest {

    /**
     * Opens Insideui from drawer item 2 of a freshly started home.
     */
    private static Insideui themes() throws Exception {
        MainActivity home = AppFlow.start();
        AppFlow.drawer(home, 2);
        return AppFlow.next(home);
    }

    @Test
    public void pickedColoursShowOnHome() throws Exception {
        Insideui themes = themes();
        // Swatch 0 under the default key sets the app colour, shown as drawable rc on the bar
        // picture.
        themes.colorGrid.performItemClick(null, 0, 0);
        MainActivity home = AppFlow.next(themes);
        assertEquals(R.drawable.rc, shadowOf(home.barPicture.getDrawable()).getCreatedFromResId());
        AppFlow.drawer(home, 2);
        themes = AppFlow.next(home);
        // Switching to the background key, swatch 9 gives the note button the green drawable while
        // the app colour stays rc, since the two keys are stored apart.
        themes.backgroundButton.performClick();
        themes.colorGrid.performItemClick(null, 9, 0);
        home = AppFlow.next(themes);
        assertEquals(R.drawable.green, shadowOf(home.noteButton.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.rc, shadowOf(home.barPicture.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void settingsIsReachedWithItsLinks() throws Exception {
        Insideui themes = themes();
        themes.settingsButton.performClick();
        Settings settings = AppFlow.next(themes);
        settings.findViewById(R.id.button2).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(settings).getNextStartedActivity().getAction());
        settings.findViewById(R.id.button).performClick();
        assertEquals(Insideui.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachSortOrderKeepsTapsOnTheShownNote() throws Exception {
        AppFlow.note("beta", "2");
        AppFlow.note("Gamma", "3");
        AppFlow.note("alpha", "1");
        // Notes go in as beta, Gamma, alpha. button8 gives alphabetic order ignoring case, button7
        // newest first (alpha, Gamma, beta), button6 insertion order (beta, Gamma, alpha).
        int[] buttons = {R.id.button8, R.id.button7, R.id.button6};
        String[][] orders = {{"alpha", "beta", "Gamma"}, {"alpha", "Gamma", "beta"}, {"beta", "Gamma", "alpha"}};
        // The sorts run one after another on the same rows; each still matches because stamp keeps
        // each note's insertion rank across rewrites.
        for (int k = 0; k < buttons.length; k++) {
            Insideui themes = themes();
            themes.sortButton.performClick();
            SortNotes sort = AppFlow.next(themes);
            sort.findViewById(buttons[k]).performClick();
            MainActivity home = AppFlow.next(sort);
            assertEquals(Arrays.asList(orders[k]), new SaveN(home).showTitle());
            // Tapping grid position 1 must open the note shown second in that order.
            home.cardGrid.performItemClick(null, 1, 0);
            NoteDislplay display = AppFlow.next(home);
            assertEquals(orders[k][1], display.mTitleText.getText().toString());
        }
    }

    @Test
    public void saveNUpdatesAndDeletesByTitleAndKeepsOrder() {
        AppFlow.note("beta", "2");
        AppFlow.note("alpha", "1");
        AppFlow.note("beta", "again");
        SaveN notes = new SaveN(RuntimeEnvironment.getApplication());
        // Stamps become 1, 2 and 3 for beta, alpha and beta again; the alphabetic rewrite gives
        // alpha(2), beta(1), beta(3).
        notes.sortNotes(3);
        notes.updateC("alpha", "zeta", "26", "p");
        // The rename keeps stamp 2, so insertion order gives beta(1), zeta(2), beta(3) with bodies
        // 2, 26 and again.
        notes.sortNotes(1);
        assertEquals(Arrays.asList("beta", "zeta", "beta"), notes.showTitle());
        assertEquals(Arrays.asList("2", "26", "again"), notes.showBody());
        // Deleting by title removes both beta rows.
        notes.deleteThis("beta");
        assertEquals(Arrays.asList("zeta"), notes.showTitle());
    }
}
