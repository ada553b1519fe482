/*
 * Shows a vertical list of numbers with their squares and cubes, built by SquaresCubesAdapter, on
 * the default background with the action bar hidden. The adapter takes no data, since it computes
 * each row from its position.
 */
package com.torvivan.englishkidsapp.new_activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvivan.englishkidsapp.R;

import app.sysabex.AppUtils;

public class SquaresAndCubes extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().hide();
        setContentView(R.layout.squares_cubes);
        AppUtils.applyDefaultBackground(findViewById(R.id.framecontainer));

        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SquaresCubesAdapter adapter = new SquaresCubesAdapter();
        recyclerView.setAdapter(adapter);

    }


}
