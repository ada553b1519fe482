/*
 * Screen with four buttons for the arithmetic operations, each playing its named clip from the
 * numbers asset folder. The activity itself is the one click listener for all four and picks the
 * clip by view id.
 */
package com.torvivan.englishkidsapp.new_activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.torvivan.englishkidsapp.R;

import app.sysabex.AppUtils;
import app.sysabex.AssetPlayer;

import app.analytics.Analytics;

public class MathSymbols extends AppCompatActivity implements android.view.View.OnClickListener
{
	@Override
	public void onClick(View v) {
		// Ids other than these four match no branch, so any other view given this listener plays
		// nothing.
		int id = v.getId();

		if (id == R.id.addition) {
			AssetPlayer.play(Analytics.AssetFolder.NUMBERS, "addition");
		} else if (id == R.id.subtraction) {
			AssetPlayer.play(Analytics.AssetFolder.NUMBERS, "subtraction");
		} else if (id == R.id.multiplication) {
			AssetPlayer.play(Analytics.AssetFolder.NUMBERS, "multiplication");
		} else if (id == R.id.division) {
			AssetPlayer.play(Analytics.AssetFolder.NUMBERS, "division");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.math_symbols);
		// Paints the root container with a two-colour gradient built from hex strings;
		// Color.parseColor throws IllegalArgumentException for a malformed string.
		AppUtils.applyGradientBackground(findViewById(R.id.framecontainer), Color.parseColor("#aff1da"), Color.parseColor("#f9ea8f"));
		View addition = findViewById(R.id.addition);
		View subtraction = findViewById(R.id.subtraction);
		View multiplication = findViewById(R.id.multiplication);
		View division = findViewById(R.id.division);

		addition.setOnClickListener(this);
		subtraction.setOnClickListener(this);
		multiplication.setOnClickListener(this);
		division.setOnClickListener(this);
	}
}
