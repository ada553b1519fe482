/*
 * Shows a list of OtherApps records as tiles, each with a title and an image loaded by Glide.
 * RecyclerView creates holders through onCreateViewHolder and fills them in onBindViewHolder. A
 * tap on a tile opens that record's URL in whatever app handles it, then passes the title to
 * Analytics.
 */
package app.attrs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torvivan.englishkidsapp.R;
import com.torvivan.englishkidsapp.model.OtherApps;

import java.util.List;

import app.analytics.Analytics;

public class OtherAppsAdapter extends RecyclerView.Adapter<OtherAppsAdapter.AppViewHolder> {
    List<OtherApps> apps;
    Context context;

    public OtherAppsAdapter(Context context, List<OtherApps> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder( AppViewHolder holder, int position) {
        // The record read here is captured by the click listener below, so a tap opens the app
        // that was bound to this tile.
        int idx = holder.getAdapterPosition();
        OtherApps app = apps.get(idx);
        holder.titleView.setText(app.getTitle());
        Glide.with(holder.itemView).load(app.getImage()).into(holder.thumbnailView);
        // Replays the button animation on every bind, including when a recycled tile scrolls back
        // into view.
        holder.itemView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.btn_animation));

        holder.itemView.setOnClickListener((view)-> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getUrl()));
            // The splash screen passes its application context. Starting an activity from a
            // context that is not an activity needs a new task, so this flag is required.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            Analytics.logEvent("cross_promotion", "app_name", app.getTitle());
        });
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        // Reuses the categories_adapter layout; the holder looks up its textView and imageView
        // once, when it is built.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.categories_adapter,parent,false);
        return new AppViewHolder(v);
    }


    static class AppViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        ImageView thumbnailView;

        public AppViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.textView);
            thumbnailView = itemView.findViewById(R.id.imageView);
        }
    }
}
