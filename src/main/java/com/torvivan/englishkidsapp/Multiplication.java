/*
 * Presents 25 fixed multiplication questions one at a time, each with four tappable answer texts.
 * Each option's click handler compares the tapped text with answers[questionIndex]. A correct tap
 * advances questionIndex, loads the next question and its four options starting at
 * options[questionIndex * 4], and plays a correct sound. A wrong tap plays a wrong sound and
 * leaves the question unchanged. After the last question the activity finishes and starts a new
 * copy of itself, so the quiz restarts at question 0.
 */
package com.torvivan.englishkidsapp;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.sysabex.AppUtils;
import app.sysabex.AssetPlayer;

import app.analytics.Analytics;

public class Multiplication extends Activity {
    TextView questionText, optionOne, optionTwo, optionThree, optionFour;
    ImageView playButton;
    /**
     * Each option slot has its own correct sound; the wrong sounds are shared, with slots one and
     * four both using wrongSound1.
     */
    MediaPlayer correctSound1, correctSound2, correctSound3, correctSound4, wrongSound1, wrongSound2, wrongSound3;

    /**
     * Entry i of questions pairs with answers[i] and with options[4 * i] to options[4 * i + 3].
     */
    String[] questions = {"5 \u00d7 4 = ? ", "2 \u00d7 8 = ?", "7 \u00d7 3 = ?", "6 \u00d7 5 = ? ", "5 \u00d7 7 = ?",
            "5 \u00d7 1 = ?", "6 \u00d7 0 = ?", "9 \u00d7 6 = ?", "5 \u00d7 8 = ?", "12 \u00d7 3 = ?",
            "7 \u00d7 4 = ?", " 5 \u00d7 5 = ?", " 8 \u00d7 9 = ? ", " 13 \u00d7 4 = ? ", "10 \u00d7 6 = ?",
            "3 \u00d7 8 = ?", " 8 \u00d7 4 = ? ", " 9 \u00d7 9 = ?", "10 \u00d7 4 = ?", "13 \u00d7 7 = ?",
            "11 \u00d7 5 = ?", "2 \u00d7 9 = ?", "9 \u00d7 10 = ?", "4 \u00d7 4 = ?", "8 \u00d7 7 = ?"};

    /**
     * Answers are compared as text, so each must equal one option string exactly; for "6 × 5"
     * (index 3) the answer "30" sits at options[15].
     */
    String[] answers = {"20", "16", "21", "30", "35", "5", "0","54", "40", "36",
                   "28", "25", "72", "52", "60", "24",
                   "32", "81", "40", "91", "55",
                   "18", "90", "16", "56"};

    // four answer choices per question, in question order
    String[] options = {"19","20","18","14","14","18","16","20","21","20",
                   "24","19","24","28","22","30", "30","40","35","20", "0","1","5","6",
                    "6","2","1","0", "54","51","46","56","46","42","20","40",
                    "36","40","42","34","32","24","28","30",
                    "20","22","30","25", "72","84","81","50","54","52","59","50",
                    "60","80","70","90","21","24","28","20",  "24","34","30","32",
                    "72","81","78","80", "20","30","40","50", "91","98","96","11",
                    "50","55","40","44","18","16","20","22","80","90","100","70",
                    "14","12","16","17", "58","55","56","59"};

    /**
     * Index of the question on screen, from 0 to 24; a correct answer at 24 restarts the activity
     * instead of going to 25.
     */
    int questionIndex = 0;


    /**
     * Static and ignores the view; plays the spoken instruction from the numbers asset folder.
     */
    private static void showInstructions(View view) {
        AssetPlayer.play(Analytics.AssetFolder.NUMBERS, "Using multiplication solve the equations in the given picture");

    }


    /**
     * The pattern shared by all four option checks is to compare this slot's current text with the
     * expected answer, then advance or sound an error.
     */
    private void checkOptionOne(View view) {
        if (optionOne.getText().toString().equalsIgnoreCase(answers[questionIndex])) {
            questionIndex++;
            // The bound check has to come before indexing questions and options, which have no
            // entry for index 25.
            if (questionIndex < questions.length) {
                questionText.setText(questions[questionIndex]);

                // Example: a correct tap at index 3 moves to index 4 and loads options[16..19],
                // "30", "40", "35", "20", for 5 × 7.
                optionOne.setText(options[(questionIndex * 4) + 0]);
                optionTwo.setText(options[(questionIndex * 4) + 1]);
                optionThree.setText(options[(questionIndex * 4) + 2]);
                optionFour.setText(options[(questionIndex * 4) + 3]);
                correctSound1.start();
            } else {
                // Restarting through a new Intent rebuilds all fields, so the fresh instance
                // begins again at question 0 with new players.
                finish();
                startActivity(new Intent(this,Multiplication.class));
            }
        } else {
            // A wrong pick keeps the same question and options on screen.
            wrongSound1.start();
        }
    }

    /**
     * Same flow as checkOptionOne for the second slot, with correctSound2 and wrongSound2.
     */
    private void checkOptionTwo(View view) {
        if (optionTwo.getText().toString().equalsIgnoreCase(answers[questionIndex])) {
            questionIndex++;
            if (questionIndex < questions.length) {
                questionText.setText(questions[questionIndex]);
                optionOne.setText(options[(questionIndex * 4) + 0]);
                optionTwo.setText(options[(questionIndex * 4) + 1]);
                optionThree.setText(options[(questionIndex * 4) + 2]);
                optionFour.setText(options[(questionIndex * 4) + 3]);
                correctSound2.start();
            } else {
                finish();
                startActivity(new Intent(this,Multiplication.class));
            }
        } else {
            wrongSound2.start();
        }
    }

    /**
     * Same flow as checkOptionOne for the third slot, with correctSound3 and wrongSound3.
     */
    private void checkOptionThree(View view) {
        if (optionThree.getText().toString().equalsIgnoreCase(answers[questionIndex])) {
            questionIndex++;
            if (questionIndex < questions.length) {
                questionText.setText(questions[questionIndex]);
                optionOne.setText(options[(questionIndex * 4) + 0]);
                optionTwo.setText(options[(questionIndex * 4) + 1]);
                optionThree.setText(options[(questionIndex * 4) + 2]);
                optionFour.setText(options[(questionIndex * 4) + 3]);
                correctSound3.start();
            } else {
                finish();
                startActivity(new Intent(this,Multiplication.class));
            }
        } else {
            wrongSound3.start();
        }
    }

    /**
     * Same flow as checkOptionOne for the fourth slot, with correctSound4 for a hit and
     * wrongSound1 for a miss.
     */
    private void checkOptionFour(View view) {
        if (optionFour.getText().toString().equalsIgnoreCase(answers[questionIndex])) {
            questionIndex++;
            if (questionIndex < questions.length) {
                questionText.setText(questions[questionIndex]);
                optionOne.setText(options[(questionIndex * 4) + 0]);
                optionTwo.setText(options[(questionIndex * 4) + 1]);
                optionThree.setText(options[(questionIndex * 4) + 2]);
                optionFour.setText(options[(questionIndex * 4) + 3]);
                correctSound4.start();
            } else {
                finish();
                startActivity(new Intent(this,Multiplication.class));
            }
        } else {
           wrongSound1.start();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all seven players created in onCreate.
        AppUtils.releaseAll(correctSound1, correctSound2, correctSound3, correctSound4,
                wrongSound1, wrongSound2, wrongSound3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiplication);

        questionText = findViewById(R.id.textque);
        optionOne = findViewById(R.id.textView13);
        optionTwo = findViewById(R.id.textView14);
        optionThree = findViewById(R.id.textView15);
        // The fourth slot is bound to textView12, so the view ids do not follow slot order.
        optionFour = findViewById(R.id.textView12);

        // Each player is prepared once and restarted with start() for every answer.
        correctSound1 = MediaPlayer.create(this, R.raw.crrct1);
        correctSound2 = MediaPlayer.create(this, R.raw.crrct2);
        correctSound3 = MediaPlayer.create(this, R.raw.crrct3);
        correctSound4 = MediaPlayer.create(this, R.raw.crrct4);
        wrongSound1 = MediaPlayer.create(this, R.raw.wrng1);
        wrongSound2 = MediaPlayer.create(this, R.raw.wrng2);
        wrongSound3=MediaPlayer.create(this,R.raw.wrng3);

        playButton = findViewById(R.id.btnplay);
        playButton.setOnClickListener((v) -> {
            showInstructions(v);
        });

        // Initial state mirrors index 0: options[0..3] are "19", "20", "18", "14" for 5 × 4.
        questionText.setText(questions[questionIndex]);
        optionOne.setText(options[0]);
        optionTwo.setText(options[1]);
        optionThree.setText(options[2]);
        optionFour.setText(options[3]);

        optionOne.setOnClickListener(v -> {
            checkOptionOne(v);
        });

        optionTwo.setOnClickListener(v -> {
            checkOptionTwo(v);
        });

        optionThree.setOnClickListener(v -> {
            checkOptionThree(v);
        });

        optionFour.setOnClickListener(v -> {
            checkOptionFour(v);
        });

    }
}
