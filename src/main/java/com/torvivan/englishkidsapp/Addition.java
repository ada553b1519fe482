/*
 * Runs a ten-question addition quiz. showQuestion fills the question text, the window background
 * and four option labels from the arrays at currentIndex. Every option tap goes to checkOption,
 * which compares the tapped label with the expected answer. A right answer advances currentIndex
 * and redraws; after the tenth the activity finishes and starts a fresh copy, which begins again
 * at question one. The seven sound players are made in onCreate and handed to AppUtils.releaseAll
 * in onDestroy.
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

/**
 * Addition quiz on the subtraction screen's layout: the picture of each question is the window
 * background, a correct tap moves to the next question, and after the last one the quiz starts
 * over.
 */
public class Addition extends Activity {

    TextView questionText, option1View, option2View, option3View, option4View;
    ImageView playButton;
    MediaPlayer correctSound1, correctSound2, correctSound3, correctSound4;
    /**
     * Only three wrong sounds exist, so two option views share wrongSound1.
     */
    MediaPlayer wrongSound1, wrongSound2, wrongSound3;

    /**
     * questions, backgroundImages and answers are parallel; options holds four entries per
     * question, and each answer is one of its question's four.
     */
    String[] questions = {"2  +  1  =  ?", "3  +  2  =  ?", "1  +  4  =  ?", "4  +  3  =  ?",
            "2  +  2  =  ?", "5  +  1  =  ?", "3  +  3  =  ?", "4  +  4  =  ?", "5  +  3  =  ?",
            "6  +  3  =  ?"};

    /**
     * One picture per question; showQuestion sets it as the window background, not as an image
     * view.
     */
    int[] backgroundImages = {R.drawable.add1, R.drawable.add2, R.drawable.add3, R.drawable.add4,
            R.drawable.add5, R.drawable.add6, R.drawable.add7, R.drawable.add8, R.drawable.add9,
            R.drawable.add10};

    String[] answers = {"3", "5", "5", "7", "4", "6", "6", "8", "8", "9"};

    /**
     * Question i uses entries 4i to 4i+3. Example: question 3 ("4 + 3") uses entries 12 to 15,
     * "7", "8", "6" and "5", and its answer "7" is the first of them.
     */
    String[] options = {
            "3", "4", "2", "5",
            "4", "5", "6", "3",
            "6", "3", "5", "4",
            "7", "8", "6", "5",
            "3", "5", "2", "4",
            "4", "6", "7", "5",
            "6", "5", "9", "8",
            "7", "6", "8", "9",
            "9", "8", "7", "6",
            "8", "10", "7", "9",
    };

    /**
     * Index into questions, backgroundImages and answers; it only goes up, and it is 0 again only
     * in the fresh activity a restart creates.
     */
    int currentIndex = 0;

    /**
     * Static and ignores the tapped view; it passes the NUMBERS folder and a fixed spoken sentence
     * to AssetPlayer.play.
     */
    private static void showInstructions(View v) {
        AssetPlayer.play(Analytics.AssetFolder.NUMBERS, "Count the total number of apples and strawberries in the given picture");
    }

    /**
     * A right choice shows the next question and plays the option's correct sound; a wrong one
     * keeps the question and plays its wrong sound.
     */
    private void checkOption(TextView optionView, MediaPlayer correctSound, MediaPlayer wrongSound) {
        // The displayed label is compared as a string with the expected answer, so the labels and
        // answers must be written the same way.
        if (!optionView.getText().toString().equals(answers[currentIndex])) {
            wrongSound.start();
            return;
        }
        currentIndex++;
        // After the tenth correct answer currentIndex equals questions.length; showing a question
        // then would read past the arrays, so the quiz restarts instead, and no correct sound
        // plays for that last answer.
        if (currentIndex < questions.length) {
            showQuestion();
            correctSound.start();
        } else {
            restartActivity();
        }
    }

    private void showQuestion() {
        questionText.setText(questions[currentIndex]);
        getWindow().setBackgroundDrawableResource(backgroundImages[currentIndex]);
        option1View.setText(options[currentIndex * 4]);
        option2View.setText(options[currentIndex * 4 + 1]);
        option3View.setText(options[currentIndex * 4 + 2]);
        option4View.setText(options[currentIndex * 4 + 3]);
    }

    private void restartActivity() {
        // finish comes first, so back does not return to the finished quiz, and the new instance
        // starts from the field defaults.
        finish();
        startActivity(new Intent(Addition.this, Addition.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subtraction);

        questionText = findViewById(R.id.textque);
        option1View = findViewById(R.id.textView13);
        option2View = findViewById(R.id.textView14);
        option3View = findViewById(R.id.textView15);
        // Option 4 is textView12 and not the next number in sequence, so this mapping must stay as
        // it is for the options to appear in order.
        option4View = findViewById(R.id.textView12);
        correctSound1 = MediaPlayer.create(this, R.raw.crrct1);
        correctSound2 = MediaPlayer.create(this, R.raw.crrct2);
        correctSound3 = MediaPlayer.create(this, R.raw.crrct3);
        correctSound4 = MediaPlayer.create(this, R.raw.crrct4);
        wrongSound1 = MediaPlayer.create(this, R.raw.wrng1);
        wrongSound2 = MediaPlayer.create(this, R.raw.wrng2);
        wrongSound3 = MediaPlayer.create(this, R.raw.wrng3);

        playButton = findViewById(R.id.btnplay);
        playButton.setOnClickListener(Addition::showInstructions);

        // The first question is drawn before the option listeners are attached; until then the
        // option views show the layout's own text.
        showQuestion();

        option1View.setOnClickListener(v -> checkOption(option1View, correctSound1, wrongSound1));
        option2View.setOnClickListener(v -> checkOption(option2View, correctSound2, wrongSound2));
        option3View.setOnClickListener(v -> checkOption(option3View, correctSound3, wrongSound3));
        // As in Subtraction, option 4 shares the first wrong sound.
        option4View.setOnClickListener(v -> checkOption(option4View, correctSound4, wrongSound1));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every player created in onCreate is passed here.
        AppUtils.releaseAll(correctSound1, correctSound2, correctSound3, correctSound4,
                wrongSound1, wrongSound2, wrongSound3);
    }
}
