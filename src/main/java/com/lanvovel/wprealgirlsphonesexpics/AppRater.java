/*
 * Counts app launches in a private preferences file and, once the launch count and the days since
 * the first counted launch both reach their thresholds, offers to open the app's Google Play or
 * Amazon store page. app_launched updates the counters on each call and calls showRateDialog when
 * both are due. The rate and decline buttons set a flag that makes every later call return before
 * counting.
 */
package com.lanvovel.wprealgirlsphonesexpics;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Counts launches and, once there have been enough of them over enough days, asks the user to
 * rate the app in its store.
 */
public class AppRater {
    final static int DAYS_UNTIL_PROMPT = 3;
    final static int LAUNCHES_UNTIL_PROMPT = 7;
    final static String PREFS_NAME = "apprater";

    public static void app_launched(Context context, String title, String packageName, boolean bAmazon) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (prefs.getBoolean("dontshowagain", false))
            return;

        // The increment comes before the check, so the seventh call is the first that can prompt.
        long launchCount = prefs.getLong("launch_count", 0) + 1;
        long firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // A stored 0 means no launch was recorded yet, so the first call stamps the current time
        // and later calls keep it.
        if (firstLaunch == 0)
            firstLaunch = System.currentTimeMillis();
        prefs.edit().putLong("launch_count", launchCount).putLong("date_firstlaunch", firstLaunch).commit();

        // Both thresholds must hold: a seventh launch on day two shows nothing, but any launch
        // after day three prompts, because the count never drops below seven.
        if (launchCount >= LAUNCHES_UNTIL_PROMPT
                && System.currentTimeMillis() >= firstLaunch + DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000)
            showRateDialog(context, prefs, title, packageName, bAmazon);
    }

    static void showRateDialog(final Context context, final SharedPreferences prefs, String title,
            final String packageName, final boolean bAmazon) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle("Rate " + title);
        dialog.setMessage("If you enjoy using " + title + ", please take a moment to rate it. Thanks for your support!");
        dialog.setPositiveButton("Rate " + title, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                String url = bAmazon ? "http://www.amazon.com/gp/mas/dl/android?p=" + packageName
                        : "http://play.google.com/store/apps/details?id=" + packageName;
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                prefs.edit().putBoolean("dontshowagain", true).commit();
            }
        });
        // Leaves the counters as they are, so the next launch asks again.
        dialog.setNeutralButton("Remind me later", null);
        dialog.setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                prefs.edit().putBoolean("dontshowagain", true).commit();
            }
        });
        // show returns at once; the listeners run later, when the user picks a button.
        dialog.show();
    }
}
