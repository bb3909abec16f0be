/*
 * Drives AppRater through the launcher activity and through direct app_launched calls on a plain
 * Activity, and checks when the rating prompt appears and which store page each button opens. All
 * tests share the preferences file named by AppRater.PREFS_NAME. They fake elapsed days by
 * rewriting the stored first-launch time with daysPass. A prompt is detected by comparing the
 * latest dialog from before and after a launch.
 */
package com.lanvovel.wprealgirlsphonesexpics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {
    /**
     * The store links the prompt opens end with this package name.
     */
    static final String PACKAGE = "com.lanvovel.wprealgirlsphonesexpics2015";

    static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE, so this opens the same file AppRater reads and lets tests seed
        // or inspect its counters.
        return RuntimeEnvironment.getApplication().getSharedPreferences(AppRater.PREFS_NAME, 0);
    }

    /** Moves the first launch back by the set number of days. */
    static void daysPass() {
        long days = AppRater.DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000;
        // The extra second keeps the >= check true even though the clock moves on before
        // app_launched runs; because the stored value is nonzero, app_launched keeps it instead of
        // stamping a new time.
        prefs().edit().putLong("date_firstlaunch", System.currentTimeMillis() - days - 1000).commit();
    }

    /** Counts one launch; returns the prompt it showed, or null. */
    static AlertDialog launched(Activity activity, boolean bAmazon) {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        AppRater.app_launched(activity, "Title", PACKAGE, bAmazon);
        AlertDialog after = ShadowAlertDialog.getLatestAlertDialog();
        // If no dialog was shown, the latest dialog is still the one from before, so the result is
        // null.
        return after == before ? null : after;
    }

    static void choose(AlertDialog prompt, int button) {
        prompt.getButton(button).performClick();
        // The dialog delivers the button's click through a message on the main looper; idling runs
        // it, so the listener has acted before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void promptsAfterTheSetLaunchesAndDaysAndRatesOnGooglePlay() throws Exception {
        // The test relies on each launch counting once: counts 1 to 7 all fall inside three days,
        // so the loading dialog stays the latest dialog.
        for (int k = 0; k < AppRater.LAUNCHES_UNTIL_PROMPT; k++) {
            ArtistsActivity activity = Launch.launch();
            assertSame(activity.mLoadingProgress, ShadowAlertDialog.getLatestAlertDialog());
        }
        daysPass();

        // This eighth launch has a count of 8 and a first launch more than three days back, so the
        // prompt shows.
        ArtistsActivity activity = Launch.launch();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertTrue(shadowOf(prompt).getMessage().toString().contains(activity.getString(R.string.app_name)));
        choose(prompt, AlertDialog.BUTTON_POSITIVE);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=" + PACKAGE, store.getDataString());

        // Rating set the flag, so this launch adds no prompt and the loading dialog is again the
        // latest.
        activity = Launch.launch();
        assertSame(activity.mLoadingProgress, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void remindMeLaterAsksAgainAndRatesOnAmazon() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        daysPass();
        // Six calls, counts 1 to 6, stay below the threshold even though the days have passed.
        for (int k = 1; k < AppRater.LAUNCHES_UNTIL_PROMPT; k++)
            assertNull(launched(activity, true));

        // The seventh call prompts; "Remind me later" leaves the counters unchanged, so the eighth
        // call prompts again.
        choose(launched(activity, true), AlertDialog.BUTTON_NEUTRAL);
        choose(launched(activity, true), AlertDialog.BUTTON_POSITIVE);
        assertEquals("http://www.amazon.com/gp/mas/dl/android?p=" + PACKAGE,
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void noThanksStopsThePrompt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        daysPass();
        // A seeded count of 7 makes the next call count 8 and prompt at once.
        prefs().edit().putLong("launch_count", AppRater.LAUNCHES_UNTIL_PROMPT).commit();

        AlertDialog prompt = launched(activity, false);
        assertNotNull(prompt);
        choose(prompt, AlertDialog.BUTTON_NEGATIVE);
        // After "No, thanks" the call returns before counting, and no store page was opened.
        assertNull(launched(activity, false));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
