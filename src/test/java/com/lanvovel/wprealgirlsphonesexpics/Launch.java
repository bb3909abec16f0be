package com.lanvovel.wprealgirlsphonesexpics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: does what Android does for the launcher icon, with Robolectric as the host,
 * and prints what the list screen shows. Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /** Starts the manifest's launcher activity and waits until its loading dialog closes. */
    static ArtistsActivity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Takes the launcher from the manifest, so the cast below fails if that isn't
        // ArtistsActivity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ArtistsActivity activity = (ArtistsActivity) Robolectric.buildActivity(launcher, intent).setup().get();
        // Waits at most 1000 × 10 ms, about 10 s, and then returns even if the dialog still shows.
        // Idling each turn lets posted work, such as closing the dialog, run.
        for (int wait = 0; wait < 1000 && activity.mLoadingProgress.isShowing(); wait++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void start() throws Exception {
        ArtistsActivity activity = launch();
        System.out.println(activity.getTitle());
        ListView list = activity.getListView();
        // Starts at 1 to skip the header row.
        for (int position = 1; position < list.getAdapter().getCount(); position++) {
            View row = list.getAdapter().getView(position, null, list);
            System.out.printf("%d. %s  [%s]  thumbnail: %s%n", position,
                    ((TextView) row.findViewById(R.id.text)).getText(),
                    ((TextView) row.findViewById(R.id.text_networkrequire)).getText(),
                    ((ImageView) row.findViewById(R.id.icon)).getDrawable() != null ? "loaded" : "none");
        }
    }
}
