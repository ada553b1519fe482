/*
 * Shows the spelling categories in a three-column grid filled by CategoryGridAdapter, on a screen
 * fixed to landscape, with a button that opens MemoryGameActivity.
 */
package com.torvivan.kidsspellinglearn;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvivan.englishkidsapp.R;

import app.sysabex.AppUtils;

import app.ui.CategoryGridAdapter;

public class SpellingMainActivity extends Activity {

    RecyclerView categoryList;

    Button memoryGameButton;

    /**
     * Background music player, released in onDestroy when non-null.
     */
    MediaPlayer bgMediaPlayer;



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Locks the screen to landscape before the layout is set.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.spelling_activity_main);

        View root = findViewById(R.id.gridview);
        AppUtils.applyDefaultBackground(root);

        memoryGameButton = findViewById(R.id.mgame);
        categoryList = findViewById(R.id.gridview);

        // Three category items per row.
        categoryList.setLayoutManager(new GridLayoutManager(this, 3));

        CategoryGridAdapter adapter = new CategoryGridAdapter();
        categoryList.setAdapter(adapter);

        memoryGameButton.setOnClickListener(this::openMemoryGame);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // bg music న రిలీజ్ చేయడం
        if (bgMediaPlayer != null) {
            bgMediaPlayer.release();
        }
    }

    /**
     * Starts the memory game on top of this screen; this activity stays in the back stack.
     */
    private void openMemoryGame(View view) {

        // Open MemoryGameActivity
        Intent intent = new Intent(SpellingMainActivity.this, com.torvivan.kidsspellinglearn.MemoryGameActivity.class);
        startActivity(intent);
    }

}
