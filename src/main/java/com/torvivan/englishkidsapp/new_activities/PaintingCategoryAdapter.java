/*
 * Lists painting categories, each with an image and a capitalized title, and opens SubPaintingList
 * for the tapped category. A click first plays the category's name sound from the painting
 * categories folder. It then goes through an every-third-click ad gate before the category is
 * passed on as the category extra.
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

import app.analytics.Analytics;

import java.util.List;
import java.util.Random;

import app.sysabex.AppUtils;
import app.sysabex.AssetPlayer;
import app.sysabex.PaintingAssets;

import app.ads.InterstitialAds;

class PaintingCategoryAdapter extends RecyclerView.Adapter<PaintingCategoryAdapter.CategoryViewHolder> {

    private final List<String> categories;

    /**
     * Shared by all category rows. It counts clicks since the last ad check and goes back to 0 on
     * each third click.
     */
    private int clickCount = 0;

    public PaintingCategoryAdapter(List<String> items) {
        AppUtils.logDebug(items);
        this.categories = items;
    }

    private void startActivityAfterAd(Context context, String category){
        openSubPaintingList(context, category);
    }

    /**
     * The sound plays on every click, including the third, before any ad is shown. Example: taps
     * one and two open the list directly. Tap three shows a ready ad and opens the list from its
     * callback, or opens the list at once if no ad is ready, then resets the count.
     */
    private void onCategoryClicked(String category, Context context, View v) {
        AppUtils.logDebug(category);
        AssetPlayer.play(Analytics.AssetFolder.PAINTING_CATEGORIES, category);

        // every third click shows an interstitial ad first, if one is ready
        if(++clickCount==3){

            if(InterstitialAds.isReady()){
                InterstitialAds.show(() -> {
                    startActivityAfterAd(context, category);
                });
            }else{
                openSubPaintingList(context, category);
            }
            clickCount = 0;
        }else {
            openSubPaintingList(context, category);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        // The category is taken at the adapter position and captured by the click lambda, so the
        // row's image, title and tap all refer to the same entry.
        String category = categories.get(holder.getAdapterPosition());
        holder.bind(PaintingAssets.loadPaintingImage(context, category), category);
        holder.itemView.setOnClickListener((v) -> onCategoryClicked(category, context, v));
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.painting_item,
                        parent, false);
        return new CategoryViewHolder(view);
    }

    /**
     * The category string is the key SubPaintingList reads back with getStringExtra("category") to
     * choose its asset folder and heading.
     */
    void openSubPaintingList(Context context, String category) {
        Intent startIntent = new Intent(context, SubPaintingList.class);
        startIntent.putExtra("category", category);
        context.startActivity(startIntent);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {

        final ImageView imageView;
        final TextView titleView;

        public CategoryViewHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            titleView = view.findViewById(R.id.title);

            // One opaque random color per holder is chosen at creation. Here the title stays
            // visible, so the color shows behind the category name.
            Random rnd = new Random();
            titleView
                    .setBackgroundColor(Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256)));

        }

        public void bind(Bitmap bitmap, String title) {
            titleView.setText(AppUtils.capitalize(title));
            imageView.setImageBitmap(bitmap);
        }
    }

}
