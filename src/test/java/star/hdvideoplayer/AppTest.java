/*
 * Robolectric tests of the start, exit and video screens. Before each test the shared
 * Apis.apps_list is cleared, the local more-apps server is started, and a media provider under the
 * media authority is filled with three rows: two backed by files written under target/ and one
 * with no file and no name. startScreen builds StartingActivity and waits through Start.showApps
 * for the background fetch. player grants read permission before building Videos_Player, while the
 * permission test builds it without.
 */
package star.hdvideoplayer;

import android.content.ContentValues;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import star.hdvideoplayer.Extra.CloseActivity;
import star.hdvideoplayer.Extra.StartingActivity;
import star.hdvideoplayer.moreapps.Apis;
import stubs.MediaStoreStub;
import stubs.MoreAppsServer;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static star.hdvideoplayer.Start.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    MediaStoreStub media;
    StartingActivity start;

    @Before
    public void serve() throws Exception {
        // apps_list is static and outlives each test, so without this, entries from an earlier
        // test would be listed again.
        Apis.apps_list.clear();
        MoreAppsServer.start();
        // Registered under the media authority so that the player's MediaStore query reaches this
        // provider.
        media = Robolectric.setupContentProvider(MediaStoreStub.class, "media");
        // Sizes 1536 and 1024 bytes feed the size column: 1536 / 1024 = 1.5, shown as 1.5 KB,
        // while 1024 is expected as 1024.0 B.
        Files.write(Paths.get("target/big.mp4"), new byte[1536]);
        Files.write(Paths.get("target/small.mp4"), new byte[1024]);
        // Durations are in milliseconds: 65000 is 1 min 5 s, expected as 01:05, and 3725000 is 1 h
        // 2 min 5 s, expected as 1:02:05.
        add("target/big.mp4", "A very long video name.mp4", 65000);
        add("target/small.mp4", "short.mp4", 3725000);
        // No file exists at this path and the name is null; the row is expected to show a
        // generated name, 00:00 and 0.0 B.
        add("target/missing.mp4", null, 0);
    }

    void add(String data, String name, long duration) {
        ContentValues row = new ContentValues();
        row.put("_data", data);
        row.put("_display_name", name);
        row.put("duration", duration);
        // The provider ignores the URI, so null is enough here.
        media.insert(null, row);
    }

    RecyclerView startScreen() throws Exception {
        start = Robolectric.buildActivity(StartingActivity.class).setup().get();
        return showApps(start);
    }

    @Test
    public void startScreenShowsServedApps() throws Exception {
        RecyclerView list = startScreen();
        assertEquals("Music Player", text(list, 0, R.id.txt_explore_app_name));
        assertEquals("Photo Editor", text(list, 1, R.id.txt_explore_app_name));
        for (int i = 0; i < 2; i++) {
            // Rating and download texts are checked only to come from Apis.star and Apis.down, not
            // to equal one fixed value.
            assertTrue(Arrays.asList(Apis.star).contains(text(list, i, R.id.txt_rate)));
            assertTrue(Arrays.asList(Apis.down).contains(text(list, i, R.id.txt_downloads)));
        }
    }

    @Test
    public void unreachableServiceLeavesListEmpty() throws Exception {
        // With the server down the fetch throws and is swallowed, so showApps waits all 100 tries
        // of 50 ms, about 5 s, before the count of 0 is checked.
        MoreAppsServer.stop();
        assertEquals(0, startScreen().getAdapter().getItemCount());
    }

    @Test
    public void tapOnIconViewsThatAppsUrl() throws Exception {
        // Position 1 is the second served app, so its icon click should start a view of that app's
        // url.
        startScreen().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_explore_app_icon).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=app.photo", intent.getDataString());
    }

    @Test
    public void startOpensVideosAndBackOpensExitScreen() throws Exception {
        startScreen();
        start.findViewById(R.id.btnApps).performClick();
        assertEquals(Videos_Player.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        // Back starts CloseActivity, and the captured intent is then used to build that activity
        // as the system would.
        start.onBackPressed();
        CloseActivity close = Robolectric.buildActivity(CloseActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        // The exit screen reads the same static list, so the second entry is there with no new
        // fetch.
        assertEquals("Photo Editor", text(close.findViewById(R.id.rvApps), 1, R.id.txt_explore_app_name));
        close.findViewById(R.id.btnApps).performClick();
        assertTrue(close.isFinishing());
    }

    Videos_Player player() {
        // Granting before build makes onCreate load the videos at once instead of requesting
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(Videos_Player.class).setup().get();
    }

    String row(RecyclerView list, int position) {
        // Joins the txtTitle, llDetail and txtSize texts with spaces, e.g. "short.mp4 1:02:05
        // 1024.0 B".
        return text(list, position, R.id.txtTitle) + " " + text(list, position, R.id.llDetail) + " " + text(list, position, R.id.txtSize);
    }

    @Test
    public void videoListShowsEachVideo() {
        RecyclerView list = player().findViewById(R.id.rvVideos);
        // The 26-character name is expected cut to its first 15 characters, "A very long vid",
        // followed by "...".
        assertEquals("A very long vid... 01:05 1.5 KB", row(list, 0));
        assertEquals("short.mp4 1:02:05 1024.0 B", row(list, 1));
        // Matched by pattern rather than exact text: the name shown is expected to be "video", ten
        // digits and "...".
        assertTrue(row(list, 2).matches("video\\d{10}\\.\\.\\. 00:00 0\\.0 B"));
    }

    @Test
    public void tapOnVideoPlaysThatRowsFile() {
        Videos_Player player = player();
        ((RecyclerView) player.findViewById(R.id.rvVideos)).findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.videoView));
        assertEquals("target/small.mp4", video.getVideoPath());
        // START shows that start() was called on the VideoView after the path was set.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void videosAreReadOnlyOnceReadPermissionIsGranted() {
        // Built without a grant, so onCreate only requests permission and sets no adapter.
        Videos_Player player = Robolectric.buildActivity(Videos_Player.class).setup().get();
        RecyclerView list = player.findViewById(R.id.rvVideos);
        assertNull(list.getAdapter());
        assertEquals(READ_EXTERNAL_STORAGE, shadowOf(player).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(player).grantPermissions(READ_EXTERNAL_STORAGE);
        // 0 is PackageManager.PERMISSION_GRANTED; calling the callback directly delivers the
        // answer the system would send.
        player.onRequestPermissionsResult(1, new String[]{READ_EXTERNAL_STORAGE}, new int[]{0});
        // All three inserted rows, including the one without a file, are listed.
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
