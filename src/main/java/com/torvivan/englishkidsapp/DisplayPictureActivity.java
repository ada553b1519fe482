package com.torvivan.englishkidsapp;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the numbers chart picture that Ujalani's popup button opens.
 */
public class DisplayPictureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The picture comes from the layout alone; no extras are read.
        setContentView(R.layout.activity_display_picture);
    }
}
