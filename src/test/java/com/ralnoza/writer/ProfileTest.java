/*
 * Runs the profile screen: picking a picture through GalleryUtil and the crop step, then saving a
 * name shown on home. It also checks a cancelled pick and the refusal of a wrong recovery pin.
 * Results are passed between the screens by hand through receiveResult, with the same intents the
 * screens started.
 */
package com.ralnoza.writer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private static Infoget profile() throws Exception {
        MainActivity home = AppFlow.start();
        home.profilePic.performClick();
        return AppFlow.next(home);
    }

    @Test
    public void pickedPictureAndNameShowOnHome() throws Exception {
        Infoget info = profile();
        info.profileImage.performClick();
        Intent toGallery = shadowOf(info).getNextStartedActivity();
        // GalleryUtil is built from the very intent Infoget sent, so that intent can carry the
        // result back to info later.
        GalleryUtil gallery = Robolectric.buildActivity(GalleryUtil.class, toGallery).setup().get();
        Intent pick = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The expected picturePath below is the URI's own path, which GalleryUtil keeps when its
        // query yields no row.
        shadowOf(gallery).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File("/sdcard/DCIM/me.png"))));
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        assertEquals("/sdcard/DCIM/me.png", shadowOf(gallery).getResultIntent().getStringExtra("picturePath"));

        // With the path back, Infoget starts a crop request for that file.
        shadowOf(info).receiveResult(toGallery, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
        Intent crop = shadowOf(info).getNextStartedActivity();
        assertEquals("/sdcard/DCIM/me.png", crop.getData().getPath());
        Bitmap cropped = Bitmap.createBitmap(280, 280, Bitmap.Config.ARGB_8888);
        // Returns a 280 by 280 bitmap as the crop's "data" extra.
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        info.name.setText("Ann");
        info.save.performClick();
        MainActivity home = AppFlow.next(info);
        // Saving the entered name makes home greet with "Hi " followed by it.
        assertEquals("Hi Ann", home.proname.getText().toString());
    }

    @Test
    public void pickingNothingCancels() throws Exception {
        Infoget info = profile();
        info.profileImage.performClick();
        GalleryUtil gallery = AppFlow.next(info);
        // A cancelled pick with null data makes GalleryUtil report cancellation.
        shadowOf(gallery).receiveResult(shadowOf(gallery).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(gallery).getResultCode());
    }

    @Test
    public void wrongRecoveryPinIsRefused() throws Exception {
        Infoget info = profile();
        // Reset asks for the recovery pin in a dialog whose view is an EditText; no lock was set
        // here, so "7" is refused.
        info.resetButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("7");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppFlow.settle();
        assertEquals("INVALID PIN", ShadowToast.getTextOfLatestToast());
    }
}
