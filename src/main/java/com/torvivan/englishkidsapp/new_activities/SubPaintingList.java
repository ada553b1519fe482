/*
 * Shows the paintings of one category, read from the category intent extra. The category sets the
 * capitalized heading in the layout's t text view and also names the asset folder passed to
 * PaintingAdapter, whose rows open the coloring screen.
 */
package com.torvivan.englishkidsapp.new_activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvivan.englishkidsapp.R;

import app.sysabex.AppUtils;
import app.sysabex.PaintingAssets;

public class SubPaintingList extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().hide();

        setContentView(R.layout.paintings_list);

        // This extra is set by PaintingCategoryAdapter.openSubPaintingList. The same string goes
        // to listPaintingFolder and to the adapter, which builds asset paths from it.
        String category = getIntent().getStringExtra("category");

        AppUtils.applyDefaultBackground(findViewById(R.id.framecontainer));

        ((TextView) findViewById(R.id.t))
                .setText(AppUtils.capitalize(category));

        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        PaintingAdapter adapter = new PaintingAdapter(category, PaintingAssets.listPaintingFolder(this, category));
        recyclerView.setAdapter(adapter);

    }


}
