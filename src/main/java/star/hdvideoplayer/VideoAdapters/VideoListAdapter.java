/*
 * Binds a list of VideoItem entries to cards in a RecyclerView. Each card shows a shortened title,
 * a duration formatted by AppUtils, a Glide thumbnail loaded from the file path, and the file size
 * read from disk. Tapping a card sends its adapter position to Videos_Player.ClickVideo. The
 * fields vFilePath and name are shared by all rows and are overwritten on every bind.
 */
package star.hdvideoplayer.VideoAdapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

import star.hdvideoplayer.R;
import star.hdvideoplayer.Utilities.AppUtils;
import star.hdvideoplayer.Utilities.VideoItem;
import star.hdvideoplayer.Videos_Player;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {
    /**
     * These are per-bind scratch values, so after binding they hold only the most recently bound
     * row's data.
     */
    String vFilePath, name;
    private Context context;

    private List<VideoItem> videoList;


    public VideoListAdapter(List<VideoItem> videoList, Context context) {

        this.videoList = videoList;
        this.context = context;
    }


    @Override
    public VideoListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {



        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_video_item, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoListAdapter.ViewHolder holder,final int position) {
        VideoItem item = getItem(position);
        vFilePath = item.getDATA();
        name = item.getDISPLAY_NAME();


        if (name == null) {
            // A null display name is replaced by a timestamped name, so the same row can show a
            // different name each time it is rebound.
            name = "video" + System.currentTimeMillis();
        }

        // Names longer than 15 characters keep their first 15 characters plus "...", so a
        // 20-character name becomes 18 characters.
        if (name.length() > 15) {
            name = name.substring(0, 15) + "...";
        }
        holder.txtTitle.setText(name);
        holder.txtDuration.setText(AppUtils.FormatTimeForDisplay(item.getDURATION()));
        Glide.with(context).load(item.getDATA()).apply(new RequestOptions().centerCrop().placeholder(R.drawable.jc_error_normal)).into(holder.imgThumb);

        // File.length returns 0 for a missing file, which shows as "0.0 B".
        holder.txtSize.setText(humanReadableByteCount(new File(item.getDATA()).length()));

        holder.llTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time is what gets sent, so it refers to the list
                // as it was when the row was bound.
                Videos_Player.ClickVideo(position);
            }
        });

    }
    /**
     * Picks the largest unit whose value is strictly above 1 and formats it with one decimal. For
     * example, 1,572,864 bytes gives 1.5 MB, while exactly 1024 bytes gives kb equal to 1.0, which
     * is not above 1, so it shows as "1024.0 B".
     */
    public String humanReadableByteCount(long bytes) {
        double kb = bytes / 1024.0;
        double mb = kb / 1024.0;
        double gb = mb / 1024.0;
        double tb = gb / 1024.0;

        DecimalFormat df = new DecimalFormat("0.0");
        if (tb > 1) {
            return df.format(tb).concat(" TB");
        } else if (gb > 1) {
            return df.format(gb).concat(" GB");
        } else if (mb > 1) {
            return df.format(mb).concat(" MB");
        } else if (kb > 1) {
            return df.format(kb).concat(" KB");
        } else {
            return df.format(bytes).concat(" B");
        }
    }



    @Override
    public int getItemCount() {
        return videoList.size();
    }

    protected VideoItem getItem(int position) {
        return videoList.get(position);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle, txtDuration, txtSize;
        ImageView imgThumb;
        CardView llTop;
        public ViewHolder(View itemView) {
            super(itemView);

            llTop = itemView.findViewById(R.id.llTop);
            imgThumb = itemView.findViewById(R.id.imgThumb);
            // The duration text view is looked up by the llDetail id.
            txtDuration = itemView.findViewById(R.id.llDetail);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtSize = itemView.findViewById(R.id.txtSize);

        }

    }
}
