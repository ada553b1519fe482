/*
 * Fills a grid with the paintings of one category folder and opens ColorActivity for the tapped
 * painting. Each row decodes its bitmap from the asset path painting_items/<folder>/<item>, and
 * that same path is passed to ColorActivity as the bitmapItemPath extra. Clicks are counted across
 * all rows of one adapter, so every third click may go through an interstitial ad before the
 * screen opens.
 */
package com.torvivan.englishkidsapp.new_activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvivan.englishkidsapp.R;

import java.util.List;
import java.util.Random;

import app.sysabex.PaintingAssets;

import app.ads.InterstitialAds;

class PaintingAdapter extends RecyclerView.Adapter<PaintingAdapter.PaintingViewHolder> {

    private String folder;
    private final List<String> items;
    /**
     * Shared by all rows of this adapter. It counts clicks since the last ad check and is reset to
     * 0 on each third click, whether or not an ad was shown.
     */
    private int clickCount = 0;

    public PaintingAdapter(String folder, List<String> items) {
        this.folder = folder;
        this.items = items;
    }


    private void startActivityAfterAd(Context context, String item){
        openColorActivity(context, item);
    }


    /**
     * Example: clicks one and two open the painting at once. Click three raises clickCount to 3
     * and shows the ad if one is ready, opening the painting from the ad's callback, or otherwise
     * opens it directly. The count then resets to 0, so click six is the next one checked.
     */
    private void onItemClicked(Context context, String item, View v) {

        // every third click shows an interstitial ad first, if one is ready
        if(++clickCount==3){

            if(InterstitialAds.isReady()){
                InterstitialAds.show(() -> {
                    startActivityAfterAd(context, item);
                });
            }else{
                openColorActivity(context, item);
            }

            clickCount = 0;
        }else {
            openColorActivity(context, item);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PaintingViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        // The item is read at the holder's adapter position and captured in the click lambda, so a
        // tap opens the painting this row shows.
        String item = items.get(holder.getAdapterPosition());
        holder.bind(PaintingAssets.decodeAsset(context,
                "painting_items/" + folder + "/" + item));
        holder.itemView.setOnClickListener((v) -> onItemClicked(context, item, v));
    }

    @NonNull
    @Override
    public PaintingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.painting_item, parent, false);

        return new PaintingViewHolder(view);
    }

    void openColorActivity(Context context, String item) {
        Intent intent = new Intent(context, ColorActivity.class);
        // The extra carries the full asset path rather than the bare item name, so ColorActivity
        // does not need the folder.
        intent.putExtra("bitmapItemPath", "painting_items/" + folder + "/" + item);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class PaintingViewHolder extends RecyclerView.ViewHolder {

        final ImageView imageView;
        final TextView titleView;

        public PaintingViewHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            titleView = view.findViewById(R.id.title);

            // Each holder picks one opaque random title color when it is created, and keeps that
            // color as it is reused for other rows.
            Random rnd = new Random();
            titleView
                    .setBackgroundColor(Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256)));

        }

        public void bind(Bitmap bitmap) {
            // Hides the title strip, so painting rows show only the image and the random title
            // color stays unseen.
            titleView.setVisibility(View.GONE);
            imageView.setImageBitmap(bitmap);
        }
    }
}
