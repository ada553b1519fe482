/*
 * Runs a 25-question division quiz. The question text and four option labels are filled from
 * parallel arrays, and tapping a label compares its text with the expected answer. currentIndex is
 * the only progress state, and all four check handlers share it. On a correct tap a handler
 * advances currentIndex and reloads all five views; on a wrong tap it plays a wrong sound and
 * leaves the question in place. A correct answer to the last question calls recreate(), and the
 * new instance starts again at index 0.
 */
package com.torvivan.englishkidsapp;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.analytics.Analytics;
import app.sysabex.AppUtils;
import app.sysabex.AssetPlayer;

public class Division extends Activity {

    TextView questionView, option1View, option2View, option3View, option4View;
    ImageView playButton;
    MediaPlayer correctSound1, correctSound2, correctSound3, correctSound4;
    MediaPlayer wrongSound1, wrongSound2, wrongSound3;

    /**
     * questions[i], answers[i] and options[4i..4i+3] describe one item, so the arrays must stay
     * aligned: 25 questions, 25 answers, 100 options.
     */
    String[] questions = { "1 ÷ 1 = ?", "6 ÷ 2 = ?", "9 ÷ 3 = ?", "4 ÷ 2 = ?",
            "10 ÷ 5 = ?", "14 ÷ 7 = ?", "18 ÷ 3 = ?", "15 ÷ 5 = ?",
            "12 ÷ 3 = ?", "10 ÷ 2 = ?", "20 ÷ 5 = ?", "12 ÷ 2 = ?",
            "8 ÷ 4 = ?", "16 ÷ 2 = ?", "15 ÷ 3 = ?", "18 ÷ 9 = ?",
            "24 ÷ 4 = ?", "18 ÷ 6 = ?", "8 ÷ 2 = ?", "24 ÷ 8 = ?",
            "22 ÷ 11 = ?", "20 ÷ 10 = ?", "20 ÷ 4 = ?", "12 ÷ 1 = ?",
            "8 ÷ 8 = ?"
    };
    /**
     * Each answer must appear among its question's four options, or that question can never be
     * passed; for index 1, "6 ÷ 2 = ?" expects "3", found in options[4..7] = 4, 6, 3, 2.
     */
    String[] answers = { "1", "3", "3", "2", "2", "2", "6", "3",
            "4", "5", "4", "6", "2", "8", "5", "2",
            "6", "3", "4", "3", "2", "2", "5", "12",
            "1"
    };
    String[] options = { "3", "1", "0", "2", "4", "6", "3", "2", "2", "9", "7", "3", "3", "4", "2", "1",
            "3", "2", "4", "5", "4", "3", "7", "2", "6", "8", "1", "4", "3", "2", "1", "4", "5", "6", "4",
            "1", "5", "4", "3", "1", "7", "5", "4", "3", "8", "7", "5", "6", "3", "2", "1", "4", "8", "9",
            "6", "5", "5", "7", "6", "3", "3", "4", "1", "2", "6", "7", "10", "9", "5", "3", "6", "4", "1",
            "5", "4", "2", "3", "5", "2", "4", "2", "3", "4", "1", "5", "3", "1", "2", "7", "5", "8", "4",
            "12", "10", "2", "11", "0", "2", "1", "8"
    };
    /**
     * Only a correct tap changes this; it reaches questions.length, 25, just before recreate().
     */
    int currentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_division);

        questionView = findViewById(R.id.textque);
        option1View = findViewById(R.id.textView13);
        option2View = findViewById(R.id.textView14);
        option3View = findViewById(R.id.textView15);
        option4View = findViewById(R.id.textView12);

        // One correct and one wrong sound per label, created once here and played by the matching
        // check handler.
        correctSound1 = MediaPlayer.create(this, R.raw.crrct1);
        correctSound2 = MediaPlayer.create(this, R.raw.crrct2);
        correctSound3 = MediaPlayer.create(this, R.raw.crrct3);
        correctSound4 = MediaPlayer.create(this, R.raw.crrct4);

        wrongSound1 = MediaPlayer.create(this, R.raw.wrng1);
        wrongSound2 = MediaPlayer.create(this, R.raw.wrng2);
        wrongSound3 = MediaPlayer.create(this, R.raw.wrng3);

        playButton = findViewById(R.id.btnplay);
        playButton.setOnClickListener(view -> showInstructions(view));

        questionView.setText(questions[currentIndex]);
        option1View.setText(options[0]);
        option2View.setText(options[1]);
        option3View.setText(options[2]);
        option4View.setText(options[3]);

        option1View.setOnClickListener(view -> checkOption1(view));

        option2View.setOnClickListener(view -> checkOption2(view));

        option3View.setOnClickListener(view -> checkOption3(view));

        option4View.setOnClickListener(view -> checkOption4(view));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs for every teardown, including the one recreate() causes, so each instance releases
        // the players it created.
        AppUtils.releaseAll(correctSound1, correctSound2, correctSound3, correctSound4,
                wrongSound1, wrongSound2, wrongSound3);
    }

    /**
     * Hands the NUMBERS asset folder and the instruction sentence to AssetPlayer.play.
     */
    private static void showInstructions(View view) {
        AssetPlayer.play(
                Analytics.AssetFolder.NUMBERS,
                "Using division solve the equations in the given picture"
        );
    }

    /**
     * Compares the label's current text, not a stored index, so it relies on the labels having
     * been filled for the same currentIndex. On question 0 the labels show 3, 1, 0, 2, so this
     * label is wrong and wrongSound1 plays, while checkOption2 matches "1" and moves on to
     * question 1.
     */
    private void checkOption1(View view) {
        if (option1View.getText().toString().equalsIgnoreCase(answers[currentIndex])) {
            currentIndex++;
            // True while a next question exists; after index 24 is answered currentIndex is 25,
            // and the else branch restarts the quiz.
            if(currentIndex <= questions.length-1) {
                questionView.setText(questions[currentIndex]);
                // Label k of question i comes from options[i*4 + k]; for i = 2 that is
                // options[8..11] = 2, 9, 7, 3, matching "9 ÷ 3 = ?".
                option1View.setText(options[(currentIndex*4)]);
                option2View.setText(options[(currentIndex*4)+1]);
                option3View.setText(options[(currentIndex*4)+2]);
                option4View.setText(options[(currentIndex*4)+3]);
                correctSound1.start();
            }
            else{
                // No correct sound plays on the final answer; the rebuilt activity starts from
                // question 0.
                recreate();
            }
        } else {
            wrongSound1.start();
        }
    }

    /**
     * Same flow as checkOption1 for the second label, with correctSound2 and wrongSound2.
     */
    private void checkOption2(View view) {
        if (option2View.getText().toString().equalsIgnoreCase(answers[currentIndex])) {
            currentIndex++;
            if(currentIndex <= questions.length-1) {
                questionView.setText(questions[currentIndex]);
                option1View.setText(options[(currentIndex*4)]);
                option2View.setText(options[(currentIndex*4)+1]);
                option3View.setText(options[(currentIndex*4)+2]);
                option4View.setText(options[(currentIndex*4)+3]);
                correctSound2.start();
            }
            else{
                recreate();
            }
        } else {
            wrongSound2.start();
        }
    }

    /**
     * Same flow for the third label, with correctSound3 and wrongSound3.
     */
    private void checkOption3(View view) {
        if (option3View.getText().toString().equalsIgnoreCase(answers[currentIndex])) {
            currentIndex++;
            if(currentIndex <= questions.length-1) {
                questionView.setText(questions[currentIndex]);
                option1View.setText(options[(currentIndex*4)]);
                option2View.setText(options[(currentIndex*4)+1]);
                option3View.setText(options[(currentIndex*4)+2]);
                option4View.setText(options[(currentIndex*4)+3]);
                correctSound3.start();
            }
            else{
                recreate();
            }
        } else {
            wrongSound3.start();
        }
    }

    /**
     * Same flow for the fourth label; it plays correctSound4 when right and wrongSound1 when
     * wrong.
     */
    private void checkOption4(View view) {
        if (option4View.getText().toString().equalsIgnoreCase(answers[currentIndex])) {
            currentIndex++;
            if(currentIndex <= questions.length-1) {
                questionView.setText(questions[currentIndex]);
                option1View.setText(options[(currentIndex*4)]);
                option2View.setText(options[(currentIndex*4)+1]);
                option3View.setText(options[(currentIndex*4)+2]);
                option4View.setText(options[(currentIndex*4)+3]);
                correctSound4.start();
            }
            else{
                recreate();
            }
        } else {
            wrongSound1.start();
        }
    }
}
