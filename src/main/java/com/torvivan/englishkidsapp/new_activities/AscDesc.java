/*
 * Screen with two buttons that play the spoken "ascending" or "descending" clip from the numbers
 * asset folder through AssetPlayer.
 */
package com.torvivan.englishkidsapp.new_activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.torvivan.englishkidsapp.R;

import app.sysabex.AppUtils;
import app.sysabex.AssetPlayer;

import app.analytics.Analytics;

public class AscDesc extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.asc_dsc);
        // The default background goes on the root container, framecontainer, of the asc_dsc
        // layout.
        AppUtils.applyDefaultBackground(findViewById(R.id.framecontainer));
        View btnPlayAsc = findViewById(R.id.play_asc);
        View btnPlayDsc = findViewById(R.id.play_dsc);
        // The handlers are static method references because they use no activity state; each click
        // only starts its named clip, and repeated clicks each start it again.
        btnPlayAsc.setOnClickListener(AscDesc::onAscendingClicked);
        btnPlayDsc.setOnClickListener(AscDesc::onDescendingClicked);
    }

    private static void onAscendingClicked(View v) {
        AssetPlayer.play(Analytics.AssetFolder.NUMBERS, "ascending");
    }

    private static void onDescendingClicked(View v) {
        AssetPlayer.play(Analytics.AssetFolder.NUMBERS, "descending");
    }
}
