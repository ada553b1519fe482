/*
 * Shows a screen with three play buttons that speak the words even, odd and prime from the numbers
 * sound folder. onCreate inflates the layout, finds the three buttons and registers the activity
 * itself as their shared click listener, and onClick then tells the buttons apart by view id.
 */
package com.torvivan.englishkidsapp.new_activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.torvivan.englishkidsapp.R;

import app.sysabex.AppUtils;
import app.sysabex.AssetPlayer;
import app.analytics.Analytics;

public class NumberTypes extends AppCompatActivity implements View.OnClickListener {

    private View playEvenButton;
    private View playOddButton;
    private View playPrimeButton;


    /**
     * Compares the clicked view's id with the three button ids in turn; a click from any other
     * view plays nothing.
     */
    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.play_even){
            AssetPlayer.play(Analytics.AssetFolder.NUMBERS, "even");
        }
        else if(view.getId()==R.id.play_odd){
            AssetPlayer.play(Analytics.AssetFolder.NUMBERS, "odd");
        }
        else if(view.getId()==R.id.play_prime){
            AssetPlayer.play(Analytics.AssetFolder.NUMBERS, "prime");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().hide();
        setContentView(R.layout.number_types);
        AppUtils.applyDefaultBackground(findViewById(R.id.framecontainer));

        playEvenButton = findViewById(R.id.play_even);
        playOddButton = findViewById(R.id.play_odd);
        playPrimeButton = findViewById(R.id.play_prime);

        // Routing all three buttons to this activity keeps the id-to-sound mapping in one place,
        // onClick.
        playEvenButton.setOnClickListener(this);
        playOddButton.setOnClickListener(this);
        playPrimeButton.setOnClickListener(this);
    }

}
