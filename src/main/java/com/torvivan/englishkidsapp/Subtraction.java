/*
 * Runs a twenty-step subtraction quiz where each step shows an equation, a background picture and
 * four numeric choices in four tappable text views. The four checkOption handlers compare the
 * tapped text with the expected answer for the shared currentIndex. A match advances the index,
 * refreshes question, picture and choices, and plays a correct-answer sound; a mismatch plays a
 * wrong-answer sound and keeps the step. Passing the last step, or any exception while checking,
 * replaces the activity with a fresh instance, so the quiz starts again at step 0. A play button
 * voices the instructions.
 */
package com.torvivan.englishkidsapp;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.analytics.Analytics;
import app.sysabex.AppUtils;
import app.sysabex.AssetPlayer;

public class Subtraction extends Activity {

    TextView questionText;
    TextView option1View;
    TextView option2View;
    TextView option3View;
    TextView option4View;
    ImageView playButton;
    /**
     * Created in onCreate from raw resources; each checkOption handler starts the correct-answer
     * player with its own number on a right tap.
     */
    MediaPlayer correctSound1;
    MediaPlayer correctSound2;
    MediaPlayer correctSound3;
    MediaPlayer correctSound4;
    MediaPlayer wrongSound1;
    MediaPlayer wrongSound2;
    MediaPlayer wrongSound3;

    /**
     * Equations shown one per step; entry i matches answers[i], backgroundImages[i] and
     * options[4*i] to options[4*i+3], so all four tables must keep the same order, with twenty
     * steps each.
     */
    String[] questions = new String[]{
            "6  -  5  =  ?",
            "4  -  2  =  ?",
            "4  -  1  =  ?",
            "8  -  5  =  ?",
            "5  -  2  =  ?",
            "6  -  1  =  ?",
            "3  -  2  =  ?",
            "6  -  3  =  ?",
            "7  -  2  =  ?",
            "8  -  4  =  ?",
            "8  -  3  =  ?",
            "6  -  4  =  ?",
            " 4  -  4  =  ?",
            "9  -  8  =  ?",
            "9  -  5  =  ?",
            "11  -  8  =  ?",
            "7  -  4  =  ?",
            "9  -  5  =  ?",
            "4  -  3  =  ?",
            "3  -  3  =  ?",
    };

    /**
     * Drawable per step, set as the window background using the same index as questions.
     */
    int[] backgroundImages = new int[]{
            R.drawable.sub1,
            R.drawable.sub2,
            R.drawable.sub3,
            R.drawable.sub4,
            R.drawable.sub5,
            R.drawable.sub6,
            R.drawable.sub7,
            R.drawable.sub8,
            R.drawable.sub9,
            R.drawable.sub10,
            R.drawable.sub11,
            R.drawable.sub12,
            R.drawable.sub13,
            R.drawable.sub14,
            R.drawable.sub15,
            R.drawable.sub16,
            R.drawable.sub17,
            R.drawable.sub18,
            R.drawable.sub19,
            R.drawable.sub20,

    };

    /**
     * Expected answer text per step; it is compared with the tapped view's text (case ignored), so
     * it must equal one of that step's four choices.
     */
    String[] answers = new String[]{
            "1",
            "2",
            "3",
            "3",
            "3",
            "5",
            "1",
            "3",
            "5",
            "4",
            "5",
            "2",
            "0",
            "1",
            "4",
            "3",
            "3",
            "4",
            "1",
            "0",
    };

    /**
     * Four choices per step stored flat, in the order option1View to option4View. For step 2 (4 -
     * 1) that is 2, 6, 3, 4, so option3View holds the answer 3.
     */
    String[] options = new String[]{
            "0", "1", "2", "8",
            "2", "3", "8", "7",
            "2", "6", "3", "4",
            "4", "3", "2", "1",
            "7", "3", "8", "4",
            "9", "5", "2", "3",
            "4", "1", "7", "2",
            "1", "3", "4", "5",
            "7", "4", "3", "5",
            "4", "2", "5", "1",
            "9", "3", "5", "7",
            "7", "9", "2", "0",
            "2", "0", "3", "4",
            "1", "7", "2", "0",
            "3", "1", "2", "4",
            "3", "4", "8", "2",
            "7", "3", "1", "4",
            "1", "9", "4", "8",
            "0", "7", "1", "9",
            "3", "7", "2", "0",
    };
    /**
     * Step being shown, shared by all four handlers; it starts at 0 and goes back to 0 only when a
     * new activity instance is created.
     */
    int currentIndex = 0;

    /**
     * Plays the instruction prompt through AssetPlayer from the numbers asset folder, keyed by the
     * sentence itself.
     */
    private static void showInstructions(View v) {
        AssetPlayer.play(Analytics.AssetFolder.NUMBERS, "Using subtraction solve the equations in the given picture");
    }

    /**
     * Judges a tap on the first choice by its displayed text, not by its position, so whichever
     * view shows the answer counts as right.
     */
    private void checkOption1(View v) {
        String currentOption = option1View.getText().toString();

        try {
            // Any exception in this block, such as an index past the end of a table, is caught
            // below and restarts the quiz.
            if (currentOption.equalsIgnoreCase(answers[currentIndex])) {
                currentIndex++;
                //if index reach the end then reset it to start
                if (currentIndex <= questions.length - 1) {
                    // Reached only while the incremented index is at most 19; a right answer on
                    // step 19 makes it 20, and the else branch restarts instead.
                    questionText.setText(questions[currentIndex]);
                    //set bg image according to current index
                    getWindow().setBackgroundDrawableResource(backgroundImages[currentIndex]);

                    //now set option one by one according to current index
                    option1View.setText(options[currentIndex * 4]);
                    // All four views are refilled from the new step's block; step 1, for example,
                    // reads options[4] to options[7], which are 2, 3, 8, 7.
                    option2View.setText(options[currentIndex * 4 + 1]);
                    option3View.setText(options[currentIndex * 4 + 2]);
                    option4View.setText(options[currentIndex * 4 + 3]);
                    //play correct sound
                    correctSound1.start();
                } else {
                    // The new instance starts with currentIndex at 0, so the first equation shows
                    // again.
                    restartActivity();
                }
            } else {
                // A wrong tap leaves currentIndex unchanged, so the same step stays until the
                // right choice is tapped.
                wrongSound1.start();
            }
        } catch (Exception ex) {
            restartActivity();
        }


    }

    /**
     * Follows the same flow as checkOption1, but for the second choice and with the second correct
     * and wrong sounds.
     */
    private void checkOption2(View v) {
        String currentOption = option2View.getText().toString();
        try {
            if (currentOption.equalsIgnoreCase(answers[currentIndex])) {
                currentIndex++;
                //if index reach the end then reset it to start
                if (currentIndex <= questions.length - 1) {
                    questionText.setText(questions[currentIndex]);
                    //set bg image according to current index
                    getWindow().setBackgroundDrawableResource(backgroundImages[currentIndex]);

                    //now set option one by one according to current index
                    option1View.setText(options[currentIndex * 4]);
                    option2View.setText(options[currentIndex * 4 + 1]);
                    option3View.setText(options[currentIndex * 4 + 2]);
                    option4View.setText(options[currentIndex * 4 + 3]);
                    //play correct sound
                    correctSound2.start();
                } else {
                    restartActivity();
                }
            } else {
                wrongSound2.start();
            }
        } catch (Exception ex) {
            restartActivity();
        }

    }

    /**
     * Follows the same flow for the third choice, except that finishing the last step starts the
     * new instance inline rather than through restartActivity.
     */
    private void checkOption3(View v) {
        String currentOption = option3View.getText().toString();
        try {
            if (currentOption.equalsIgnoreCase(answers[currentIndex])) {
                currentIndex++;

                //if index reach the end then start this activity again
                if (currentIndex <= questions.length - 1) {
                    questionText.setText(questions[currentIndex]);
                    //set bg image according to current index
                    getWindow().setBackgroundDrawableResource(backgroundImages[currentIndex]);

                    //now set option one by one according to current index
                    option1View.setText(options[currentIndex * 4]);
                    option2View.setText(options[currentIndex * 4 + 1]);
                    option3View.setText(options[currentIndex * 4 + 2]);
                    option4View.setText(options[currentIndex * 4 + 3]);
                    //play correct sound
                    correctSound3.start();
                } else {
                    // Starting the new instance first and then finishing this one gives the same
                    // result as restartActivity: a fresh quiz at step 0.
                    Intent i = new Intent(Subtraction.this, Subtraction.class);
                    startActivity(i);
                    finish();
                }
            } else {
                wrongSound3.start();
            }
        } catch (Exception ex) {
            restartActivity();
        }
    }

    /**
     * Follows the same flow for the fourth choice, the view bound to textView12, and plays
     * wrongSound1 on a miss, as checkOption1 does.
     */
    private void checkOption4(View v) {
        String currentOption = option4View.getText().toString();
        try {
            if (currentOption.equalsIgnoreCase(answers[currentIndex])) {
                currentIndex++;
                //if index reach the end then reset it to start
                if (currentIndex <= questions.length - 1) {
                    questionText.setText(questions[currentIndex]);
                    //set bg image according to current index
                    getWindow().setBackgroundDrawableResource(backgroundImages[currentIndex]);

                    //now set option one by one according to current index
                    option1View.setText(options[currentIndex * 4]);
                    option2View.setText(options[currentIndex * 4 + 1]);
                    option3View.setText(options[currentIndex * 4 + 2]);
                    option4View.setText(options[currentIndex * 4 + 3]);
                    //play correct sound
                    correctSound4.start();
                } else {
                    restartActivity();
                }
            } else {
                wrongSound1.start();
            }
        } catch (Exception ex) {
            restartActivity();
        }
    }

    /**
     * Ends this instance and launches a new one of the same class; its onCreate rebuilds all
     * state, including currentIndex and the sound players.
     */
    private void restartActivity() {
        //restart activity
        finish();
        Intent i = new Intent(Subtraction.this, Subtraction.class);
        startActivity(i);

    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The players are created in onCreate, so they are handed to AppUtils.releaseAll here,
        // including when a restart finishes this instance.
        AppUtils.releaseAll(correctSound1, correctSound2, correctSound3, correctSound4,
                wrongSound1, wrongSound2, wrongSound3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subtraction);


        questionText = findViewById(R.id.textque);
        option1View = findViewById(R.id.textView13);
        option2View = findViewById(R.id.textView14);
        option3View = findViewById(R.id.textView15);
        // The fourth choice uses textView12, while the first three use textView13 to textView15;
        // this binding decides which options entry each view shows.
        option4View = findViewById(R.id.textView12);
        // MediaPlayer.create returns null if the resource cannot be prepared; calling start() on a
        // null player inside a handler then throws, and the catch turns that into a restart.
        correctSound1 = MediaPlayer.create(this, R.raw.crrct1);
        correctSound2 = MediaPlayer.create(this, R.raw.crrct2);
        correctSound3 = MediaPlayer.create(this, R.raw.crrct3);
        correctSound4 = MediaPlayer.create(this, R.raw.crrct4);
        wrongSound1 = MediaPlayer.create(this, R.raw.wrng1);
        wrongSound2 = MediaPlayer.create(this, R.raw.wrng2);
        wrongSound3 = MediaPlayer.create(this, R.raw.wrng3);


        //initialize button
        playButton = findViewById(R.id.btnplay);
        playButton.setOnClickListener((v) -> {
            showInstructions(v);
        });


        //set initial ques, options and image
        questionText.setText(questions[currentIndex]);

        getWindow().setBackgroundDrawableResource(backgroundImages[currentIndex]);

        // Indexes 0 to 3 equal currentIndex * 4 to currentIndex * 4 + 3, because currentIndex is 0
        // at creation.
        option1View.setText(options[0]);
        option2View.setText(options[1]);
        option3View.setText(options[2]);
        option4View.setText(options[3]);

        option1View.setOnClickListener((v) -> {
            checkOption1(v);
        });
        option2View.setOnClickListener((v) -> {
            checkOption2(v);
        });
        option3View.setOnClickListener((v) -> {
            checkOption3(v);
        });
        option4View.setOnClickListener((v) -> {
            checkOption4(v);
        });

    }
}
