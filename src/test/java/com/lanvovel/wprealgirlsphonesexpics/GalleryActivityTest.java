/*
 * Opens GalleryActivity with the intent that a tap on the list's first entry starts, then presses
 * its buttons and checks the page label, the controls' visibility, the saved file and the share
 * intent. Each test launches the list afresh through Launch.launch. After a click, the helpers
 * idle the main looper so the work the click posted has run before any assertion.
 */
package com.lanvovel.wprealgirlsphonesexpics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Gallery;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
    /** Opens the gallery as a tap on the list's first model does. */
    static GalleryActivity openFirstModel() throws Exception {
        ArtistsActivity list = Launch.launch();
        // Position 1 is the first entry, because position 0 is the list header.
        list.getListView().performItemClick(null, 1, 1);
        Intent intent = shadowOf(list).getNextStartedActivity();
        // Building with that intent hands the gallery the entry's list of raw photo ids.
        return Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
    }

    static void click(GalleryActivity gallery, int id) {
        gallery.findViewById(id).performClick();
        // Runs the work posted by the click before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String page(GalleryActivity gallery) {
        return ((TextView) gallery.findViewById(R.id.gallery_page_text)).getText().toString();
    }

    static byte[] photo(GalleryActivity gallery, int resid) throws Exception {
        // Reads the raw photo unchanged, as a reference for the bytes written to files.
        return gallery.getResources().openRawResource(resid).readAllBytes();
    }

    @Test
    public void nextAndPrevMoveThePageAndStopAtTheEnds() throws Exception {
        GalleryActivity gallery = openFirstModel();
        // The label is the 1-based index over the count; the first entry has 10 photos.
        assertEquals("1/10", page(gallery));

        click(gallery, R.id.gallery_prev_btn);
        // On the first photo, "prev" leaves the page where it is.
        assertEquals("1/10", page(gallery));
        click(gallery, R.id.gallery_next_btn);
        assertEquals("2/10", page(gallery));
        // Ten more presses from page 2 would pass the end; the page stops at 10.
        for (int k = 0; k < 10; k++)
            click(gallery, R.id.gallery_next_btn);
        assertEquals("10/10", page(gallery));
        click(gallery, R.id.gallery_prev_btn);
        assertEquals("9/10", page(gallery));

        // "Back" finishes the activity.
        click(gallery, R.id.gallery_back_btn);
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void tappingThePhotoHidesAndShowsTheControls() throws Exception {
        GalleryActivity gallery = openFirstModel();
        Gallery photos = (Gallery) gallery.findViewById(R.id.gallery);
        int[] controls = {R.id.gallery_back_btn, R.id.gallery_prev_btn, R.id.gallery_next_btn,
                R.id.gallery_save_btn, R.id.gallery_email_btn, R.id.gallery_page_text};

        photos.performItemClick(null, 0, 0);
        // Moves the main looper clock one second on, so any delayed work from the tap has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int id : controls)
            assertEquals(View.INVISIBLE, gallery.findViewById(id).getVisibility());

        // A second tap on the photo shows the controls again.
        photos.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int id : controls)
            assertEquals(View.VISIBLE, gallery.findViewById(id).getVisibility());
    }

    @Test
    public void savesTheShownPhotoToThePicturesFolder() throws Exception {
        GalleryActivity gallery = openFirstModel();
        // Moves to the second photo, so the check can tell which photo was saved.
        click(gallery, R.id.gallery_next_btn);

        click(gallery, R.id.gallery_save_btn);

        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                String.format("wp%05d.jpg", R.raw.angela_d_ph_0002));
        // The saved file is byte-for-byte the raw resource, not re-encoded.
        assertArrayEquals(photo(gallery, R.raw.angela_d_ph_0002), Files.readAllBytes(saved.toPath()));
        assertEquals("Success to save picture in Gallery!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesTheShownPhotoByMail() throws Exception {
        GalleryActivity gallery = openFirstModel();
        click(gallery, R.id.gallery_next_btn);

        click(gallery, R.id.gallery_email_btn);

        // The email button starts a chooser that wraps an ACTION_SEND intent.
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals("share wallpaper image file", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("This image file was created by " + gallery.getString(R.string.app_name),
                send.getStringExtra(Intent.EXTRA_TEXT));
        // The attachment is read from the path of the stream URI: a file named wallpaper.jpg
        // holding the shown photo's bytes.
        File attached = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals("wallpaper.jpg", attached.getName());
        assertArrayEquals(photo(gallery, R.raw.angela_d_ph_0002), Files.readAllBytes(attached.toPath()));
    }
}
