/*
 * Reuses the squares_cubes layout to show units of measurement. It retitles the header and hides
 * the parent_holder section, then fills the RecyclerView with a vertical list from UnitsAdapter.
 */
package com.torvivan.englishkidsapp.new_activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvivan.englishkidsapp.R;

import app.sysabex.AppUtils;

public class BasicUnitConversion extends AppCompatActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.squares_cubes);
		AppUtils.applyDefaultBackground(findViewById(R.id.framecontainer));
		TextView textView = findViewById(R.id.t);
		textView.setText("Unit of Measurements");
		// GONE removes parent_holder from the layout entirely, so it takes no space, unlike
		// INVISIBLE.
		findViewById(R.id.parent_holder).setVisibility(View.GONE);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new UnitsAdapter());
	}
}
