/*
 * Start screen: shows the shared static Apis.apps_list in a CloseAppList adapter. A background
 * thread fetches a JSON array of apps from Apis.Host, then appends them to that list on the UI
 * thread and refreshes the adapter. CloseActivity later shows the same static list, so entries
 * fetched here carry over to the exit screen without a new request. Start opens Videos_Player, and
 * Back opens CloseActivity instead of leaving.
 */
package star.hdvideoplayer.Extra;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

import star.hdvideoplayer.R;
import star.hdvideoplayer.Videos_Player;
import star.hdvideoplayer.moreapps.Apis;
import star.hdvideoplayer.moreapps.CloseAppList;
import star.hdvideoplayer.moreapps.MoreHolder;
import star.hdvideoplayer.moreapps.SCItemClickListener;

public class StartingActivity extends AppCompatActivity implements SCItemClickListener {
    /**
     * Kept in a field so the UI-thread callback posted by the fetch thread can notify it after the
     * list grows.
     */
    CloseAppList adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps);
        RecyclerView rvApps = findViewById(R.id.rvApps);
        rvApps.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CloseAppList(this, Apis.apps_list);
        rvApps.setAdapter(adapter);
        Button btnApps = findViewById(R.id.btnApps);
        btnApps.setText("Start");
        btnApps.setOnClickListener(v -> startActivity(new Intent(this, Videos_Player.class)));
        // The network read must stay off the main thread, where Android throws
        // NetworkOnMainThreadException.
        new Thread(() -> {
            try {
                // The query carries the app id and key. The body must be a JSON array of objects,
                // each with title, url and logo.
                URL url = new URL(Apis.Host + "?glob_id=" + Apis.GLOB_ID + "&apikey=" + Apis.APIKEY);
                JSONArray apps;
                try (Scanner in = new Scanner(url.openStream())) {
                    // The \A delimiter matches only at the start of input, so next() returns the
                    // whole body as one token; an empty body makes next() throw
                    // NoSuchElementException, which the catch below absorbs.
                    apps = new JSONArray(in.useDelimiter("\\A").next());
                }
                ArrayList<MoreHolder> list = new ArrayList<>();
                // A missing key in any object makes getString throw JSONException, so the whole
                // fetch is dropped and none of the parsed apps is added.
                for (int i = 0; i < apps.length(); i++) {
                    JSONObject app = apps.getJSONObject(i);
                    list.add(new MoreHolder(app.getString("title"), app.getString("url"), app.getString("logo")));
                }
                // The list is changed and the adapter notified together on the UI thread, so the
                // RecyclerView never sees the list change between layouts.
                runOnUiThread(() -> {
                    Apis.apps_list.addAll(list);
                    adapter.notifyDataSetChanged();
                });
            } catch (Exception e) {
                // A service that can't be reached leaves the list as it is.
            }
        }).start();
    }

    @Override
    public void onBackPressed() {
        // With no super call, Back never finishes this screen; it only stacks CloseActivity on
        // top.
        startActivity(new Intent(this, CloseActivity.class));
    }

    @Override
    public void onSCItemClick(String link) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
