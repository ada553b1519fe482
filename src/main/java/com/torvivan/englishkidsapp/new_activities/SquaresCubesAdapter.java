/*
 * Builds a fixed 30-row table of a number, its square and its cube, computed from the row position
 * with no backing data. Rows alternate between two background drawables. Tapping a row plays the
 * number's sound from the squares and cubes folder.
 */
package com.torvivan.englishkidsapp.new_activities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvivan.englishkidsapp.R;

import app.sysabex.AssetPlayer;
import app.analytics.Analytics;

class SquaresCubesAdapter extends RecyclerView.Adapter<SquaresCubesAdapter.SquaresCubesViewHolder> {

    @Override
    public int getItemCount() {
        // The count is fixed, so the rows cover the numbers 1 to 30; the largest value shown is
        // the cube 27000.
        return 30;
    }

    @Override
    public void onBindViewHolder(@NonNull SquaresCubesViewHolder holder, int position) {
        holder.bind();
    }

    @NonNull
    @Override
    public SquaresCubesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.table_item,
                        parent, false);
        return new SquaresCubesViewHolder(view);
    }

    static class SquaresCubesViewHolder extends RecyclerView.ViewHolder {

        private final TextView numberView;
        private final TextView squareView;
        private final TextView cubeView;
        private final TableLayout tableLayout;

        public SquaresCubesViewHolder(View itemView) {
            super(itemView);
            tableLayout = itemView.findViewById(R.id.parent_holder);
            numberView = itemView.findViewById(R.id.number_item);
            squareView = itemView.findViewById(R.id.number_square);
            cubeView = itemView.findViewById(R.id.number_cubes);
        }

        /**
         * Pads single digits with a leading zero: 7 becomes "07", while 10 stays "10".
         */
        private String formatNumber(int number) {
            return number <= 9 ? "0" + number : "" + number;
        }

        /**
         * The zero pad applies to the cube, not the input. 2 cubes to 8, shown as "08"; 3 cubes to
         * 27, shown as "27".
         */
        private String formatCube(int number) {
            number = number * number * number;
            return number <= 9 ? "0" + number : "" + number;
        }

        /**
         * 2 squares to 4 and shows "04", while 4 squares to 16 and shows "16"; only 1, 2 and 3 get
         * padded here.
         */
        private String formatSquare(int number) {
            number = number * number;
            return number <= 9 ? "0" + number : "" + number;
        }

        void bind() {
            // Position 0 shows number 1. Even numbers get fancy_back1 and odd ones fancy_back2, so
            // row 1 uses fancy_back2 and row 2 uses fancy_back1.
            int number = getAdapterPosition() + 1;

            int resId = number % 2 == 0 ? R.drawable.fancy_back1 : R.drawable.fancy_back2;
            tableLayout.setBackgroundResource(resId);

            numberView.setText(formatNumber(number));
            squareView.setText(formatSquare(number));
            cubeView.setText(formatCube(number));
            // The lambda captures this row's number. A recycled holder gets a new listener
            // carrying the new number on each bind.
            tableLayout.setOnClickListener(v -> {
                playNumber(number, v);
            });
        }

        private static void playNumber(int number, View v) {
            AssetPlayer.play(Analytics.AssetFolder.SQUARES_CUBES, String.valueOf(number));
        }
    }
}
