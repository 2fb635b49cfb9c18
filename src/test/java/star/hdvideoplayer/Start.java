/*
 * Runs the start screen once under Robolectric against the local more-apps server and media
 * provider, then prints each listed app's name, rating and downloads, followed by the button
 * label. Its static helpers showApps and text are also used by AppTest.
 */
package star.hdvideoplayer;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import star.hdvideoplayer.Extra.StartingActivity;
import star.hdvideoplayer.moreapps.Apis;
import stubs.MediaStoreStub;
import stubs.MoreAppsServer;

import static org.robolectric.Shadows.shadowOf;

/** The start: the launcher in Robolectric, its host, with the stand-ins of stubs/; prints the start screen. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        MoreAppsServer.start();
        Robolectric.setupContentProvider(MediaStoreStub.class, "media");
        StartingActivity activity = Robolectric.buildActivity(StartingActivity.class).setup().get();
        RecyclerView apps = showApps(activity);
        // Loops over the apps_list size and assumes every one of those rows has been laid out in
        // the RecyclerView.
        for (int i = 0; i < Apis.apps_list.size(); i++) {
            System.out.println(text(apps, i, R.id.txt_explore_app_name) + "  rating " + text(apps, i, R.id.txt_rate)
                    + "  downloads " + text(apps, i, R.id.txt_downloads));
        }
        System.out.println("[" + ((TextView) activity.findViewById(R.id.btnApps)).getText() + "]");
    }

    static RecyclerView showApps(Activity activity) throws InterruptedException {
        // The fetch thread posts its update to the main looper, which runs here only when idled.
        // The loop therefore sleeps and idles up to 100 times of 50 ms each, about 5 s, until the
        // list is non-empty, and returns the view either way.
        for (int i = 0; i < 100 && Apis.apps_list.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity.findViewById(R.id.rvApps);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so this throws
     * NullPointerException then; the view with the given id must be a TextView.
     */
    static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
