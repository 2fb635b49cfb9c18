/*
 * Video screen: once read-storage permission is held, it queries external video media for path,
 * name and duration, wraps each row in a VideoItem and lists them through VideoListAdapter. The
 * static ClickVideo plays the chosen row's path in the shared VideoView, which has a
 * MediaController attached. videoView and videoList are static so ClickVideo can reach them
 * without an instance, and both point to the most recently created Videos_Player's view and list.
 */
package star.hdvideoplayer;

import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.MediaController;
import android.widget.VideoView;

import java.util.ArrayList;

import star.hdvideoplayer.Utilities.VideoItem;
import star.hdvideoplayer.VideoAdapters.VideoListAdapter;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;

public class Videos_Player extends AppCompatActivity {
    static VideoView videoView;
    static ArrayList<VideoItem> videoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos_player);
        videoView = findViewById(R.id.videoView);
        videoView.setMediaController(new MediaController(this));
        // Without the permission nothing is loaded here, and the list keeps no adapter until
        // onRequestPermissionsResult sees a grant.
        if (ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadVideos();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{READ_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request is cancelled, hence the length check; only entry
        // 0 matters because a single permission is requested.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadVideos();
        }
    }

    void loadVideos() {
        // A new list is assigned rather than the old one cleared, so ClickVideo indexes the same
        // list the new adapter was given.
        videoList = new ArrayList<>();
        // Columns come back in the order listed, so indexes 0, 1 and 2 below are path, name and
        // duration. With no selection or sort order, every external video is listed in the
        // provider's order.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_data", "_display_name", "duration"}, null, null, null);
        while (cursor.moveToNext()) {
            videoList.add(new VideoItem(cursor.getString(0), cursor.getString(1), cursor.getLong(2)));
        }
        cursor.close();
        RecyclerView rvVideos = findViewById(R.id.rvVideos);
        rvVideos.setLayoutManager(new LinearLayoutManager(this));
        rvVideos.setAdapter(new VideoListAdapter(videoList, this));
    }

    /**
     * position is an adapter position and must lie within videoList, or get throws
     * IndexOutOfBoundsException; position 1 in the tests plays target/small.mp4.
     */
    public static void ClickVideo(int position) {
        videoView.setVideoPath(videoList.get(position).getDATA());
        videoView.start();
    }
}
