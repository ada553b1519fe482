/*
 * Opens the painting section: a two-column grid of painting categories from
 * PaintingAssets.listPaintingItems, given to a PaintingCategoryAdapter that handles taps. The
 * action bar is hidden and the default background is applied to the frame container before the
 * list is built.
 */
package com.torvivan.englishkidsapp.new_activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvivan.englishkidsapp.R;

import app.sysabex.AppUtils;
import app.sysabex.PaintingAssets;

public class PaintingList extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().hide();
        setContentView(R.layout.paintings_list);
        AppUtils.applyDefaultBackground(findViewById(R.id.framecontainer));

        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        PaintingCategoryAdapter adapter = new PaintingCategoryAdapter(PaintingAssets.listPaintingItems(this));
        recyclerView.setAdapter(adapter);

    }
}
