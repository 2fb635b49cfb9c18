/*
 * Shows MoreHolder apps in a RecyclerView with each app's name, a Picasso-loaded icon, and a
 * rating and download count picked at random from Apis arrays. Clicking an icon sends that app's
 * url to the SCItemClickListener. The listener is the hosting CloseActivity or StartingActivity
 * passed to the constructor. The two constructors differ only in activity type, and each type must
 * implement the listener.
 */
package star.hdvideoplayer.moreapps;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Random;

import star.hdvideoplayer.Extra.CloseActivity;
import star.hdvideoplayer.Extra.StartingActivity;
import star.hdvideoplayer.R;

public class CloseAppList extends RecyclerView.Adapter<CloseAppList.MyViewHolder> {
    Context context;
    SCItemClickListener scItemClickListener;
    private ArrayList<MoreHolder> list;

    /**
     * The activity serves both as the Context for image loading and as the click listener.
     */
    public CloseAppList(CloseActivity activity, ArrayList<MoreHolder> list) {
        this.context = activity;
        this.scItemClickListener = activity;
        this.list = list;
    }

    public CloseAppList(StartingActivity activity, ArrayList<MoreHolder> list) {
        this.context = activity;
        this.scItemClickListener = activity;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                           int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ad_adapter_explore_apps, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.txt_explore_app_name.setText(list.get(position).getTitle());
        holder.txt_explore_app_name.setSelected(true);
        // New random values are drawn on every bind, so a row's rating and download count can
        // change when it is recycled or rebound.
        String star = Apis.star[new Random().nextInt(Apis.star.length)];
        String down = Apis.down[new Random().nextInt(Apis.down.length)];
        holder.txt_rate.setText(star);
        holder.txt_downloads.setText(down);
        // The launcher icon is shown until the logo loads.
        Picasso.with(context).load(list.get(position).getLogo_img()).placeholder(R.mipmap.ic_launcher).into(holder.img_explore_app_icon);
        holder.img_explore_app_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The url is read from the list when the click happens, using the position that
                // was bound.
                scItemClickListener.onSCItemClick(list.get(position).getUrl());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img_explore_app_icon;
        TextView txt_explore_app_name, txt_downloads, txt_rate;

        public MyViewHolder(View itemView) {
            super(itemView);
            img_explore_app_icon = itemView.findViewById(R.id.img_explore_app_icon);
            txt_explore_app_name = itemView.findViewById(R.id.txt_explore_app_name);
            txt_downloads = itemView.findViewById(R.id.txt_downloads);
            txt_rate = itemView.findViewById(R.id.txt_rate);
        }
    }
}
