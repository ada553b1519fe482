/*
 * Plays spoken numbers 1 to 10 when one of ten rows is tapped, plus a details recording from a
 * separate play button, on a two-color gradient background. onCreate registers the activity as the
 * click listener for the ten row layouts and gives the play button its own lambda. onClick maps
 * the clicked view's id to the digit string used as the sound name in the numbers folder.
 */
package com.torvivan.englishkidsapp.new_activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.torvivan.englishkidsapp.R;

import app.sysabex.AppUtils;
import app.sysabex.AssetPlayer;
import app.analytics.Analytics;

public class RomanNumerals extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onClick(View view) {

        // The checks are separate ifs, not else-if. Since view ids differ, at most one of them
        // matches; an id outside the ten plays nothing.
        int id = view.getId();

        if (id == R.id.one) {
            AssetPlayer.play(Analytics.AssetFolder.NUMBERS, "1");
        }

        if (id == R.id.two) {
            AssetPlayer.play(Analytics.AssetFolder.NUMBERS, "2");
        }

        if (id == R.id.three) {
            AssetPlayer.play(Analytics.AssetFolder.NUMBERS, "3");
        }

        if (id == R.id.four) {
            AssetPlayer.play(Analytics.AssetFolder.NUMBERS, "4");
        }

        if (id == R.id.five) {
            AssetPlayer.play(Analytics.AssetFolder.NUMBERS, "5");
        }

        if (id == R.id.six) {
            AssetPlayer.play(Analytics.AssetFolder.NUMBERS, "6");
        }

        if (id == R.id.seven) {
            AssetPlayer.play(Analytics.AssetFolder.NUMBERS, "7");
        }

        if (id == R.id.eight) {
            AssetPlayer.play(Analytics.AssetFolder.NUMBERS, "8");
        }

        if (id == R.id.nine) {
            AssetPlayer.play(Analytics.AssetFolder.NUMBERS, "9");
        }

        if (id == R.id.ten) {
            AssetPlayer.play(Analytics.AssetFolder.NUMBERS, "10");
        }
    }


    /**
     * Plays the recording named Roman Numbers Details from the numbers folder, the same folder the
     * digit sounds come from.
     */
    private static void playRomanDetails(View view) {
        AssetPlayer.play(Analytics.AssetFolder.NUMBERS, "Roman Numbers Details");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().hide();
        setContentView(R.layout.roman_numerals);
        // The gradient runs between the two fixed hex colors, in place of the default background
        // used by the other screens.
        AppUtils.applyGradientBackground(findViewById(R.id.framecontainer),
                Color.parseColor("#aff1da"),
                Color.parseColor("#f9ea8f"));

        findViewById(R.id.play).setOnClickListener(view -> {
            playRomanDetails(view);
        });

        // The rows are found as LinearLayouts. Their ids are the ones onClick compares against, so
        // each row stays paired with its sound by id.
        final LinearLayout one = findViewById(R.id.one);
        final LinearLayout two = findViewById(R.id.two);
        final LinearLayout three = findViewById(R.id.three);
        final LinearLayout four = findViewById(R.id.four);
        final LinearLayout five = findViewById(R.id.five);
        final LinearLayout six = findViewById(R.id.six);
        final LinearLayout seven = findViewById(R.id.seven);
        final LinearLayout eight = findViewById(R.id.eight);
        final LinearLayout nine= findViewById(R.id.nine);
        final LinearLayout ten = findViewById(R.id.ten);

        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);
        four.setOnClickListener(this);
        five.setOnClickListener(this);
        six.setOnClickListener(this);
        seven.setOnClickListener(this);
        eight.setOnClickListener(this);
        nine.setOnClickListener(this);
        ten.setOnClickListener(this);
    }
}
