/*
 * Exit screen: shows the entries already held in the shared static Apis.apps_list through a
 * CloseAppList adapter, without fetching anything itself, and offers an Exit button. The activity
 * is passed to the adapter and, as an SCItemClickListener, opens each tapped link with an
 * ACTION_VIEW intent.
 */
package star.hdvideoplayer.Extra;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import star.hdvideoplayer.R;
import star.hdvideoplayer.moreapps.Apis;
import star.hdvideoplayer.moreapps.CloseAppList;
import star.hdvideoplayer.moreapps.SCItemClickListener;

public class CloseActivity extends AppCompatActivity implements SCItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps);
        RecyclerView rvApps = findViewById(R.id.rvApps);
        rvApps.setLayoutManager(new LinearLayoutManager(this));
        rvApps.setAdapter(new CloseAppList(this, Apis.apps_list));
        Button btnApps = findViewById(R.id.btnApps);
        btnApps.setText("Exit");
        // finishAffinity finishes this activity and the activities below it in the task that share
        // its affinity, not only this screen.
        btnApps.setOnClickListener(v -> finishAffinity());
    }

    @Override
    public void onSCItemClick(String link) {
        // Uri.parse does not validate the link; if no installed app handles it, startActivity
        // throws ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
