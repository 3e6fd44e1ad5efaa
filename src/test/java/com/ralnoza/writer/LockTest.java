/*
 * Drives the lock feature through the real screens: setup from the profile screen, the password
 * gate at launch, recovery of the pin. It also checks the dot game and the donation link. Each
 * test starts from Robolectric's fresh application state, so only setLock leaves a stored lock.
 */
package com.ralnoza.writer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LockTest {

    /**
     * Confirms whichever alert dialog showed last, then lets its posted work run.
     */
    private static void okay() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppFlow.settle();
    }

    /** Opens the lock setup screen from the profile screen. */
    private static security lockSetup() throws Exception {
        MainActivity home = AppFlow.start();
        // The profile picture opens Infoget, whose security button opens the lock setup screen.
        home.profilePic.performClick();
        Infoget info = AppFlow.next(home);
        info.securityButton.performClick();
        return AppFlow.next(info);
    }

    /** Sets the lock red-yellow-pink with recovery pin 42 from the profile screen. */
    private static void setLock() throws Exception {
        security lock = lockSetup();
        lock.pin.setText("42");
        lock.red.performClick();
        lock.yellow.performClick();
        lock.pink.performClick();
        // Accepting the prompt after the first three taps takes them as the code; the next three
        // taps must repeat them to be verified.
        okay();
        lock.red.performClick();
        lock.yellow.performClick();
        lock.pink.performClick();
        assertEquals("Code Verified", ShadowToast.getTextOfLatestToast());
        // Saving needs a second confirmation, after which setup starts MainActivity.
        lock.save.performClick();
        okay();
        assertEquals(MainActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lockedAppOpensOnlyWithTheRightCode() throws Exception {
        setLock();
        // With a lock stored, Switcher routes the start to the password gate rather than home.
        password gate = AppFlow.start();
        gate.yellow.performClick();
        gate.yellow.performClick();
        gate.yellow.performClick();
        assertEquals("Invalid Code", ShadowToast.getTextOfLatestToast());
        AppFlow.settle();
        // The wrong code starts nothing, even after posted work has run.
        assertNull(shadowOf(gate).getNextStartedActivity());
        gate.red.performClick();
        gate.yellow.performClick();
        gate.pink.performClick();
        AppFlow.settle();
        assertEquals(MainActivity.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());
        // A second correct entry also opens home, so the gate starts fresh after a wrong code and
        // after a right one.
        gate.red.performClick();
        gate.yellow.performClick();
        gate.pink.performClick();
        AppFlow.settle();
        assertEquals(MainActivity.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dismissedPromptAndResetStartTheSetupAgain() throws Exception {
        security lock = lockSetup();
        lock.red.performClick();
        lock.yellow.performClick();
        lock.pink.performClick();
        // Dismisses the prompt without confirming.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        lock.blue.performClick();
        // Three colours remain after the dismissal and a fourth tap, so dismissing neither clears
        // the entry nor lets it grow past three.
        assertEquals(3, lock.arr.size());
        okay();
        lock.red.performClick();
        lock.yellow.performClick();
        lock.pink.performClick();
        assertEquals("Code Verified", ShadowToast.getTextOfLatestToast());
        // After reset, saving asks for a code again with ENTER CODE, so reset dropped the verified
        // code.
        lock.reset.performClick();
        lock.save.performClick();
        assertEquals("ENTER CODE", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void forgotShowsTheRecoveryPin() throws Exception {
        setLock();
        password gate = AppFlow.start();
        // A long press on the gate's open button leads to the recovery screen.
        gate.open.performLongClick();
        dps recovery = AppFlow.next(gate);
        recovery.editText.setText("owner@example");
        // The test checks only that the stored recovery pin 42 is shown.
        recovery.button.performClick();
        assertEquals("42", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gameRevealsEachDotInTurn() throws Exception {
        MainActivity home = AppFlow.start();
        home.easysign.performClick();
        AppFlow.settle();
        Easygame game = AppFlow.next(home);
        View[] dots = {game.red, game.yellow, game.green, game.blue, game.teal, game.easy};
        // k runs 1 to 5: each tap on dot k-1 reveals dot k, red reveals yellow through teal
        // revealing the last dot, after which reset shows.
        for (int k = 1; k < dots.length; k++) {
            assertEquals(View.INVISIBLE, dots[k].getVisibility());
            dots[k - 1].performClick();
            AppFlow.settle();
            assertEquals(View.VISIBLE, dots[k].getVisibility());
        }
        assertEquals(View.VISIBLE, game.reset.getVisibility());
    }

    @Test
    public void donateOpensUnlessTheKeyAppIsInstalled() throws Exception {
        MainActivity home = AppFlow.start();
        // Drawer item 5 opens the donation screen while the key app is absent; its button opens a
        // link ending in that app's name.
        AppFlow.drawer(home, 5);
        donation donate = AppFlow.next(home);
        donate.donateButton.performClick();
        Intent web = shadowOf(donate).getNextStartedActivity();
        assertTrue(web.getDataString().endsWith("easypadkey"));

        PackageInfo key = new PackageInfo();
        key.packageName = "com.reliquary.easypadkey";
        // Registers a package under the key app's name, after which item 5 only toasts thanks and
        // starts nothing.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(key);
        home = AppFlow.start();
        AppFlow.drawer(home, 5);
        assertEquals("Thanks For Donation", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
