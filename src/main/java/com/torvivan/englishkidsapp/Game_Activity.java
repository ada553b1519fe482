/*
 * Plays a find-the-item round: nextRound shuffles the usable item indices, puts the first four on
 * the four option buttons, picks one of them as the answer, and shows and speaks its name.
 * checkOption compares the tapped choice with the answer and either starts a new round or plays
 * the wrong sound. onCreate picks the content from the stored game id, filters out the header
 * entries, wires the views and starts the first round.
 */
package com.torvivan.englishkidsapp;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.analytics.Analytics;
import app.sysabex.AppUtils;
import app.sysabex.AssetPlayer;
import app.sysabex.ContentLists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Find-the-item game chosen by "id" in the "Gameoption" preferences: 1 letters, 2 numbers,
 * 3 animal pictures, 4 occupation pictures. It shows and speaks one item, offers four, and moves
 * to a new item once the child taps the right one.
 */
public class Game_Activity extends Activity {
    /**
     * The three id arrays are parallel: option k's button, picture and text views share index k.
     */
    static final int[] OPTION_IDS = {R.id.game_option1, R.id.game_option2, R.id.game_option3, R.id.game_option4};
    static final int[] PICTURE_IDS = {R.id.game_picture1, R.id.game_picture2, R.id.game_picture3, R.id.game_picture4};
    static final int[] TEXT_IDS = {R.id.game_text1, R.id.game_text2, R.id.game_text3, R.id.game_text4};

    String[] names;
    /** Null for the letters and numbers games, which show the names instead. */
    int[] pictures;
    Analytics.AssetFolder folder;
    /** Indices into names that can be asked; the animal section headers are left out. */
    List<Integer> items = new ArrayList<>();
    /**
     * choices[k] is the index into names shown on option k; answer is always one of the four.
     */
    int[] choices = new int[4];
    int answer;

    TextView questionText;
    ImageView[] pictureViews = new ImageView[4];
    TextView[] textViews = new TextView[4];
    MediaPlayer rightSound, wrongSound;
    Random random = new Random();

    private void nextRound() {
        // Shuffling and taking the first four keeps the four choices different from each other,
        // but it needs at least four entries in items.
        Collections.shuffle(items, random);
        for (int k = 0; k < 4; k++) {
            choices[k] = items.get(k);
            // Text games fill only the text views and picture games only the picture views; the
            // other set is left unchanged.
            if (pictures == null) {
                textViews[k].setText(names[choices[k]]);
            } else {
                pictureViews[k].setImageResource(pictures[choices[k]]);
            }
        }
        answer = choices[random.nextInt(4)];
        questionText.setText("Find " + names[answer]);
        AssetPlayer.play(folder, names[answer]);
    }

    private void checkOption(int k) {
        // Both sides are indices into names, so the check holds even when two entries have the
        // same name.
        if (choices[k] == answer) {
            rightSound.start();
            nextRound();
        } else {
            wrongSound.start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        AppUtils.applyDefaultBackground(findViewById(R.id.framecontainer));

        // An id missing from the preferences, or not 2, 3 or 4, falls to the letters game.
        switch (getSharedPreferences("Gameoption", Context.MODE_PRIVATE).getInt("id", 1)) {
            case 2:
                // The numbers game names are "1" to "20", also used as the file names passed to
                // AssetPlayer.
                names = new String[20];
                for (int i = 0; i < names.length; i++) {
                    names[i] = String.valueOf(i + 1);
                }
                folder = Analytics.AssetFolder.NUMBERS;
                break;
            case 3:
                names = ContentLists.animalNames;
                pictures = ContentLists.animalImages;
                folder = Analytics.AssetFolder.ANIMALS;
                break;
            case 4:
                names = ContentLists.jobNames;
                pictures = ContentLists.jobImages;
                folder = Analytics.AssetFolder.OCCUPATIONS;
                break;
            default:
                names = new String[26];
                for (int i = 0; i < names.length; i++) {
                    names[i] = String.valueOf((char) ('A' + i));
                }
                folder = Analytics.AssetFolder.ALPHABETS;
        }
        // An entry is skipped only when pictures exist and its picture id matches one of these
        // four raw resources; text games keep every index.
        List<Integer> headers = Arrays.asList(R.raw.animalpart1, R.raw.animalpart2, R.raw.animalpart3, R.raw.animalpart4);
        for (int i = 0; i < names.length; i++) {
            if (pictures == null || !headers.contains(pictures[i])) {
                items.add(i);
            }
        }

        rightSound = MediaPlayer.create(this, R.raw.crrct1);
        wrongSound = MediaPlayer.create(this, R.raw.wrng1);

        questionText = findViewById(R.id.game_question);
        // Tapping the question speaks it again.
        questionText.setOnClickListener(v -> AssetPlayer.play(folder, names[answer]));
        for (int k = 0; k < 4; k++) {
            // A final copy of k is needed for the lambda; each button then reports its own option
            // index.
            final int option = k;
            pictureViews[k] = findViewById(PICTURE_IDS[k]);
            textViews[k] = findViewById(TEXT_IDS[k]);
            findViewById(OPTION_IDS[k]).setOnClickListener(v -> checkOption(option));
        }
        // The first round runs only after the views are found, because nextRound writes into them.
        nextRound();
    }
}
