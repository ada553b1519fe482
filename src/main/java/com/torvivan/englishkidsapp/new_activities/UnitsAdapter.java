/*
 * Lists twelve unit conversion facts, one per row, and plays a recording when a row or its play
 * button is tapped. The text a row shows is also the sound name passed to AssetPlayer for the unit
 * of measurement folder, so what is displayed and what is played come from the same string.
 */
package com.torvivan.englishkidsapp.new_activities;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvivan.englishkidsapp.R;

import app.sysabex.AssetPlayer;
import app.analytics.Analytics;

class UnitsAdapter extends RecyclerView.Adapter<UnitsAdapter.UnitViewHolder> {

    /**
     * Each entry is both the row text and the sound name. The row count is this array's length, so
     * adding an entry adds a row.
     */
    private static final String[] unitNames = new String[]{
            "1Km = 1000m",
            "1m = 100cm",
            "1cm = 10mm",
            "1 inch = 2.54cm",
            "1 foot = 30.48cm or 0.3048 meter",
            "1 yard = 0.914 meter",
            "1 mile = 1.609Km",
            "1 ounce = 28.350 grams",
            "1 pound = 454 grams or 0.454kg",
            "1 fluid ounce = 29.574ml",
            "1 quart = 0.946 liter",
            "1 gallon = 3.785 litres"
    };

    @Override
    public int getItemCount() {
        return unitNames.length;
    }

    @Override
    public void onBindViewHolder(@NonNull UnitViewHolder holder, int position) {
        holder.bind();
    }

    @NonNull
    @Override
    public UnitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.buom_item,
                        parent, false);
        return new UnitViewHolder(view);
    }

    static class UnitViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;
        private final ImageView playButton;
        private final RelativeLayout parentLayout;

        public UnitViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            playButton = itemView.findViewById(R.id.play_buom);
            parentLayout = itemView.findViewById(R.id.parent);
        }

        /**
         * Position 0 gets the translucent cyan tint #5500FFFF and position 1 the translucent white
         * #55FFFFFF, alternating down the list.
         */
        void bind() {
            int position = getAdapterPosition();

            // alternate row tint
            String color = position % 2 == 0 ? "#5500FFFF" : "#55FFFFFF";

            parentLayout.setBackgroundColor(Color.parseColor(color));

            titleView.setText(unitNames[position]);
            // The button and the whole row both play the same entry; each lambda captures the
            // position read at bind time.
            playButton.setOnClickListener(v -> {
                playUnitFromButton(position, v);
            });
            parentLayout.setOnClickListener(v -> {
                playUnitOnRow(position, v);
            });
        }

        private static void playUnitOnRow(int position, View v) {
            AssetPlayer.play(Analytics.AssetFolder.UNIT_OF_MEASUREMENT, unitNames[position]);
        }

        private static void playUnitFromButton(int position, View v) {
            AssetPlayer.play(Analytics.AssetFolder.UNIT_OF_MEASUREMENT, unitNames[position]);
        }
    }
}
