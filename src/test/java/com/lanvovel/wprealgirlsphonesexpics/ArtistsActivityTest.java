/*
 * Starts the manifest's launcher activity through Launch.launch and checks the list screen: its
 * header, its rows, and which row taps start the gallery. The last test swaps the shared static
 * menu configuration and thumbnail array for a two-entry menu. It then serves one thumbnail from a
 * local HTTP server and checks what downloadAllTumbnails stores for each entry.
 */
package com.lanvovel.wprealgirlsphonesexpics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ArtistsActivityTest {
    @Test
    public void listsEveryModelWithItsThumbnail() throws Exception {
        ArtistsActivity activity = Launch.launch();

        // The header image view must have been built from the header drawable resource.
        assertEquals(R.drawable.header, shadowOf(activity.mHeaderView.getDrawable()).getCreatedFromResId());
        assertFalse(activity.mLoadingProgress.isShowing());
        // The loading dialog has closed and is still the latest dialog, so the first launch shows
        // no rating prompt.
        assertSame(activity.mLoadingProgress, ShadowAlertDialog.getLatestAlertDialog());
        ListView list = activity.getListView();
        // Position 0 is the header, and positions 1 to 3 hold the three menu entries.
        assertEquals(4, list.getAdapter().getCount());
        String[] names = {"Angela D", "Ashley B", "Brianna"};
        for (int row = 0; row < names.length; row++) {
            // Adding 1 skips the header row.
            View view = list.getAdapter().getView(row + 1, null, list);
            assertEquals(names[row], ((TextView) view.findViewById(R.id.text)).getText().toString());
            // Bundled entries show no network-required text.
            assertEquals("", ((TextView) view.findViewById(R.id.text_networkrequire)).getText().toString());
            assertNotNull(((ImageView) view.findViewById(R.id.icon)).getDrawable());
        }
    }

    @Test
    public void tappingARowOpensItsPhotosAndTheHeaderNothing() throws Exception {
        ArtistsActivity activity = Launch.launch();
        ListView list = activity.getListView();

        // A tap on the header at position 0 starts nothing.
        list.performItemClick(null, 0, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());

        list.performItemClick(null, 3, 3);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), intent.getComponent().getClassName());
        // The gallery gets the entry's photos as raw resource ids, in the menu's order.
        assertEquals(Arrays.asList(R.raw.brianna_ph_0001, R.raw.brianna_ph_0002, R.raw.brianna_ph_0005,
                R.raw.brianna_ph_0016, R.raw.brianna_ph_0017, R.raw.brianna_ph_0021),
                intent.getIntegerArrayListExtra(GalleryActivity.IMAGE_PARAM));
    }

    @Test
    public void fetchesThumbnailsThatAreNotBundled() throws Exception {
        ArtistsActivity activity = Launch.launch();
        // A bundled photo's bytes serve as the body of the downloadable thumbnail.
        byte[] photo = activity.getResources().openRawResource(R.raw.angela_d_ph_0001).readAllBytes();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/thumb.png");
            // For a 404 the length -1 sends headers with no body.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? photo.length : -1);
            if (found)
                exchange.getResponseBody().write(photo);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort();
            // Entry "1" points at the served thumbnail and entry "2" at a path that answers 404.
            String menu = "<plist><dict><key>MainList</key><dict>"
                    + "<key>1</key><dict><key>Name</key><string>Online</string>"
                    + "<key>ThumbURL</key><string>" + url + "/thumb.png</string>"
                    + "<key>SecondLineText</key><string>online</string></dict>"
                    + "<key>2</key><dict><key>Name</key><string>Gone</string>"
                    + "<key>ThumbURL</key><string>" + url + "/gone.png</string>"
                    + "<key>SecondLineText</key><string></string></dict>"
                    + "</dict></dict></plist>";
            // These fields are static, so replacing them changes what the activity reads from now
            // on.
            ArtistsActivity.plistConfig = new XMLPropertyListConfiguration(new ByteArrayInputStream(menu.getBytes("UTF-8")));
            // One slot for each menu entry; slot 0 belongs to key "1".
            ArtistsActivity.mThumbnails = new Bitmap[2];

            // Called directly, so every download has finished before the server stops.
            activity.downloadAllTumbnails();
        } finally {
            // Inside finally, so the server stops even if the download throws.
            server.stop(0);
        }

        assertNotNull(ArtistsActivity.mThumbnails[0]);
        // The 404 entry leaves its slot null.
        assertNull(ArtistsActivity.mThumbnails[1]);
        assertFalse(activity.checkInternetConnection());
        // Under the test host the connection check reports no network, and a bare file name yields
        // no image.
        assertNull(ArtistsActivity.downloadImageFile("thumb.png"));
        ListView list = activity.getListView();
        View row = list.getAdapter().getView(1, null, list);
        // Row 1 is the downloaded entry, and unlike the bundled rows it shows "network required".
        assertEquals("network required", ((TextView) row.findViewById(R.id.text_networkrequire)).getText().toString());
    }
}
