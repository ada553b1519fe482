/*
 * Shows a grid of the numbers 1 to 100. Tapping a cell speaks that number and opens
 * Detail_Activity for its position; on every third tap an interstitial ad is shown first if one is
 * ready. A separate button opens DisplayPictureActivity. The numbers list built in onCreate is
 * shared with openDetail, which reads the tapped entry by grid position.
 */
package com.torvivan.englishkidsapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import app.adapters.LetterGridAdapter;
import app.analytics.Analytics;
import app.sysabex.AssetPlayer;
import app.ads.InterstitialAds;

import java.util.ArrayList;
import java.util.List;

public class Ujalani extends Activity {

    Button popupButton;
    Display display;
    int screenWidth;
    int screenHeight;
     List<String> numbers;
    /**
     * Counts taps since the last ad check, cycling 1, 2, 3 and resetting to 0 on the third.
     */
    int clickCount = 0;

    private void openDetailAfterAd(int position) {
        openDetail(position);
    }

    private void onItemClick(AdapterView parent, View v, int position, long id) {

        clickCount++;

        // every third click may show an interstitial ad before opening the detail
        if (clickCount == 3) {
            // The reset happens before the readiness check, so a third tap with no ad ready still
            // starts a new count of three.
            clickCount = 0;
            if(InterstitialAds.isReady())
            {
                // Here the detail opens only when InterstitialAds runs this callback, not
                // directly.
                InterstitialAds.show(()->{
                    openDetailAfterAd(position);
                });
            }
            else
            {
                openDetail(position);
            }
        } else {
            openDetail(position);
        }
    }


    private void openDisplayPicture(View v) {
        Intent i = new Intent(Ujalani.this, DisplayPictureActivity.class);
        startActivity(i);
    }

    private void openDetail(int position) {
        //speak the number ....
        String number = numbers.get(position);
        // The number's text is used as the asset name to play; position 6, for example, plays "7".
        AssetPlayer.play(Analytics.AssetFolder.NUMBERS,number);

        Intent i = new Intent(Ujalani.this, Detail_Activity.class);
        i.putExtra("index", position);
        // The extras carry the grid position and a fixed index_point of 1 to Detail_Activity.
        i.putExtra("index_point", 1);
        startActivity(i);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.number);

		//initialize metric to get screen width and height
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenHeightPixels = metrics.heightPixels;    //screen height


		GridView gridView = findViewById(R.id.subgrid1);
        popupButton = findViewById(R.id.btnpopup);

        //load array
        numbers = new ArrayList<String>();
        // Positions 0 to 99 map to "1" to "100", which openDetail relies on.
        for (int i = 1; i < 101; i++) {
            numbers.add(String.valueOf(i));
        }
		//prepare adapters
		gridView.setAdapter(new LetterGridAdapter(Ujalani.this, numbers,screenHeightPixels));

        display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        try {
            // Display.getSize is tried first; if the method is absent, the width and height
            // getters fill the point, and the fields are set from it afterwards either way.
            display.getSize(size);
        } catch (NoSuchMethodError ignore) { // Older device
            size.x = display.getWidth();
            size.y = display.getHeight();
            screenWidth = size.x;
            screenHeight = size.y;

        }
        screenWidth = size.x;
        screenHeight = size.y;



        gridView.setOnItemClickListener((parent, v, position, id) -> {
            onItemClick(parent, v, position, id);
        });





        popupButton.setOnClickListener((v) -> {
            openDisplayPicture(v);
        });

	}

}
