/*
 * Runs a picture-spelling drill. A category number passed in the starting Intent picks a matching
 * pair of word and image arrays, and the ViewPager shows one image per page. The child builds the
 * word from a letter grid in a text field that never shows the soft keyboard. Page changes and the
 * next and previous buttons clear the field, cap its length at the current word's length and speak
 * the word through the shared TextToSpeech engine. A correct spelling plays one of five rotating
 * praise clips, and the clip's completion handler advances the pager; a wrong spelling of full
 * length plays a try-again clip. onDestroy releases the player, the speech engine and the image
 * array.
 */
package com.torvivan.kidsspellinglearn;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.InputFilter;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.torvivan.englishkidsapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.sysabex.AppUtils;

import app.ui.LetterGridAdapter;
import app.ui.WordImagePagerAdapter;

public class SpellingMain2Activity extends Activity implements AdapterView.OnItemSelectedListener, TextToSpeech.OnInitListener {
    /**
     * Strings that the letter grid appends, indexed by grid position; loaded from R.array.name
     * whatever the category.
     */
    String[] allWords;
    ImageView helpButton,menuButton,prevButton,nextButton,speakButton;
    AudioManager audioManager;
    int languageStatus;
    WordImagePagerAdapter imageAdapter;
    TextToSpeech tts;
    TypedArray images;
    ViewPager pager;
    MediaPlayer mediaPlayer;
    ImageView wordImage;
    EditText inputText;
    /**
     * Set from pager.getCurrentItem() only by the next and previous buttons; the other paths read
     * the pager directly.
     */
    int currentIndex = 0;
    /**
     * Counts correct answers from 1 to 5 to pick the praise clip, then resets to 0, so the sixth
     * correct answer plays the first clip again.
     */
    int correctStreak;
    /**
     * Label of the chosen speed option, mapped to a rate by applySpeechRate; it is static, so it
     * outlives this activity.
     */
    public static String speechSpeed="Normal";
    /**
     * Target words for the category; index i pairs with image i in images and with pager page i.
     */
    String[] words;
    int category;
    int speakCount = 0;
    GridView letterGrid;
    /**
     * 1 while revealAnswer has filled the field with the answer, 0 otherwise; it is static, so all
     * instances share it.
     */
    static int revealing;
    int revealIndex;
    /**
     * Holds the delayed clearInput posted by revealAnswer; a letter tap or onDestroy cancels it.
     */
    Handler revealHandler = new Handler();
    private Spinner speedSpinner;


    /**
     * Unmutes the music stream before finishing, the same step that onStop and onDestroy take.
     */
    @Override
    public void onBackPressed() {
        if (audioManager != null) {
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        }
        super.finish();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.spelling_activity_main2);
        View root = findViewById(R.id.framecontainer);

        AppUtils.applyGradientBackground(
                root,
                Color.parseColor("#380036"),
                Color.parseColor("#0cbaba")
        );

        // The activity is its own init listener, so onInit sets the English locale once the engine
        // reports its status.
        tts = new TextToSpeech(this, this);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        menuButton = findViewById(R.id.menu);
        helpButton = findViewById(R.id.help);
        prevButton = findViewById(R.id.prev);
        nextButton = findViewById(R.id.next);
        speakButton = findViewById(R.id.speak);
        wordImage = findViewById(R.id.imageView);
        inputText = findViewById(R.id.editText);
        speedSpinner=findViewById(R.id.spinner1);
        setupSpeedSpinner();
        speedSpinner.setOnItemSelectedListener(this);

        Bundle extras = getIntent().getExtras();
        // The category number chooses which numbered word and image arrays load: each of 0 to 26
        // maps to nameN and imgN, and for any other value neither field is assigned.
        category = extras.getInt("intposition");

        if (category == 0) {
            words = getResources().getStringArray(R.array.name0);
            images = getResources().obtainTypedArray(R.array.img0);
        } else if (category == 1) {
            words = getResources().getStringArray(R.array.name1);
            images = getResources().obtainTypedArray(R.array.img1);
        } else if (category == 2) {
            words = getResources().getStringArray(R.array.name2);
            images = getResources().obtainTypedArray(R.array.img2);
        } else if (category == 3) {
            words = getResources().getStringArray(R.array.name3);
            images = getResources().obtainTypedArray(R.array.img3);
        }
        if (category == 4) {
            words = getResources().getStringArray(R.array.name4);
            images = getResources().obtainTypedArray(R.array.img4);
        }
        if (category == 5) {
            words = getResources().getStringArray(R.array.name5);
            images = getResources().obtainTypedArray(R.array.img5);
        } else if (category == 6) {
            words = getResources().getStringArray(R.array.name6);
            images = getResources().obtainTypedArray(R.array.img6);
        } else if (category == 7) {
            words = getResources().getStringArray(R.array.name7);
            images = getResources().obtainTypedArray(R.array.img7);
        }else if (category == 8) {
            words = getResources().getStringArray(R.array.name8);
            images = getResources().obtainTypedArray(R.array.img8);
        }else if (category == 9) {
            words = getResources().getStringArray(R.array.name9);
            images = getResources().obtainTypedArray(R.array.img9);
        }else if (category == 10) {
            words = getResources().getStringArray(R.array.name10);
            images = getResources().obtainTypedArray(R.array.img10);
        }else if (category == 11) {
            words = getResources().getStringArray(R.array.name11);
            images = getResources().obtainTypedArray(R.array.img11);
        }
        if (category == 12) {
            words = getResources().getStringArray(R.array.name12);
            images = getResources().obtainTypedArray(R.array.img12);
        } else if (category == 13) {
            words = getResources().getStringArray(R.array.name13);
            images = getResources().obtainTypedArray(R.array.img13);
        } else if (category == 14) {
            words = getResources().getStringArray(R.array.name14);
            images = getResources().obtainTypedArray(R.array.img14);
        }
        if (category == 15) {
            words = getResources().getStringArray(R.array.name15);
            images = getResources().obtainTypedArray(R.array.img15);
        } else if (category == 16) {
            words = getResources().getStringArray(R.array.name16);
            images = getResources().obtainTypedArray(R.array.img16);
        } else if (category == 17) {
            words = getResources().getStringArray(R.array.name17);
            images = getResources().obtainTypedArray(R.array.img17);
        } else if (category == 18) {
            words = getResources().getStringArray(R.array.name18);
            images = getResources().obtainTypedArray(R.array.img18);
        }else if (category == 19) {
            words = getResources().getStringArray(R.array.name19);
            images = getResources().obtainTypedArray(R.array.img19);
        }else if (category == 20) {
            words = getResources().getStringArray(R.array.name20);
            images = getResources().obtainTypedArray(R.array.img20);
        }else if (category == 21) {
            words = getResources().getStringArray(R.array.name21);
            images = getResources().obtainTypedArray(R.array.img21);
        }else if (category == 22) {
            words = getResources().getStringArray(R.array.name22);
            images = getResources().obtainTypedArray(R.array.img22);
        }else if (category == 23) {
            words = getResources().getStringArray(R.array.name23);
            images = getResources().obtainTypedArray(R.array.img23);
        }else if (category == 24) {
            words = getResources().getStringArray(R.array.name24);
            images = getResources().obtainTypedArray(R.array.img24);
        }else if (category == 25) {
            words = getResources().getStringArray(R.array.name25);
            images = getResources().obtainTypedArray(R.array.img25);
        }else if (category == 26) {
            words = getResources().getStringArray(R.array.name26);
            images = getResources().obtainTypedArray(R.array.img26);
        }
     allWords = getResources().getStringArray(R.array.name);
        pager = findViewById(R.id.pager);
        // The adapter gets the image TypedArray, which stays open until onDestroy recycles it.
        imageAdapter = new WordImagePagerAdapter(this, images);
        pager.setAdapter(imageAdapter);
        playZoomAnimation();

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
                // Called repeatedly while the pager scrolls; it speaks the word at position, the
                // page at the left edge, and replaces anything still queued.
                String toSpeak =  words[position];
                tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }



            @Override
            public void onPageSelected(int position) {
                // A new page wipes the previous attempt and caps the field at the new word's
                // length, e.g. 5 characters for a five-letter word; the second setFilters call
                // replaces the first.
                inputText.setText("");
                int wordLength =  words[position].length();
                inputText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(0)});
                inputText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(wordLength)});

                String toSpeak =  words[position];
                tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                playZoomAnimation();


            }
        });


        menuButton.setOnClickListener(this::closeActivity);
        nextButton.setOnClickListener(this::goToNextWord);
        prevButton.setOnClickListener(this::goToPreviousWord);
        helpButton.setOnClickListener(this::revealAnswer);
        speakButton.setOnClickListener(this::speakWord);
        // Touches on the field hide the soft keyboard, so input comes from the letter grid.
        inputText.setOnTouchListener(SpellingMain2Activity::hideKeyboardOnTouch);

        letterGrid = findViewById(R.id.gridview2);
        letterGrid.setAdapter(new LetterGridAdapter(this));
        letterGrid.setOnItemClickListener(this::onLetterClick);

        }//end of oncreate

    /**
     * The option labels must match the strings that applySpeechRate compares; "Normal" sits at
     * position 0, the initial selection.
     */
    private void setupSpeedSpinner() {
        List<String> speedOptions = new ArrayList<>();
        speedOptions.add("Normal");
        speedOptions.add("Very Slow");
        speedOptions.add("Slow");
        speedOptions.add("Fast");
        speedOptions.add("Very Fast");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, speedOptions);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        speedSpinner.setAdapter(adapter);
    }

    /**
     * Maps the label in speechSpeed to a rate multiplier where 1.0 is normal, e.g. "Slow" gives
     * 0.5; a label that matches none of the five leaves the engine's current rate in place.
     */
    private void applySpeechRate() {
        if (speechSpeed.equals("Normal")) {
            tts.setSpeechRate(1.0f);
        }
        if (speechSpeed.equals("Very Slow")) {
            tts.setSpeechRate(0.1f);
        }
        if (speechSpeed.equals("Slow")) {
            tts.setSpeechRate(0.5f);
        }
        if (speechSpeed.equals("Fast")) {
            tts.setSpeechRate(1.5f);
        }
        if (speechSpeed.equals("Very Fast")) {
            tts.setSpeechRate(2.0f);
        }

    }

    private void closeActivity(View view) {
        finish();
    }

    /**
     * Moves one page forward and clamps at the last page: with 10 words and the pager on page 9,
     * next becomes 10, fails the bound and drops back to 9, so the same word is announced again.
     */
    private void goToNextWord(View view) {
        inputText.setText("");
        int next = pager.getCurrentItem() + 1;
        if(next >= pager.getAdapter().getCount()) next=next-1;
        pager.setCurrentItem(next);
        currentIndex = pager.getCurrentItem();
        applySpeechRate();
        int wordLength = words[currentIndex].length();
        inputText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(0)});
        inputText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(wordLength)});
        String word = words[currentIndex];
        tts.speak(word, TextToSpeech.QUEUE_FLUSH, null);
        speakCount++;
    }

    /**
     * Handles one grid tap. It edits the field, speaks its characters, then compares the whole
     * field with the current word, ignoring case, to choose praise, try-again or neither.
     */
    private void onLetterClick(AdapterView<?> parent, View view, int position, long id) {
        // While a praise clip plays the word is already accepted and its completion handler
        // moves on, so taps then are ignored rather than praising and advancing a second time.
        if(mediaPlayer != null && mediaPlayer.isPlaying()) return;
        // A tap after revealAnswer drops the shown answer and cancels its pending 90-second clear,
        // so typing starts from empty.
        if(revealing == 1) {
            inputText.setText("");
            revealing = 0;
            revealHandler.removeCallbacksAndMessages(null);
        }

        // Grid position 28 clears the field and position 27 deletes its last character; every
        // other position appends the allWords entry at that position.
        if(position == 28){
            inputText.setText("");

        }
        else if(position == 27){
            int textLength = inputText.getText().length();
            if(textLength > 0)
                inputText.getText().delete(textLength - 1, textLength);
        } else {
            // The map holds the single entry for this position, so the loop appends
            // allWords[position] once and puts the cursor at the end.
            Map<Integer, String> map = new HashMap<Integer, String>();
            map.put(position, allWords[position]);
            int counter = position;

            for (Map.Entry<Integer, String> entry : map.entrySet()) {

                if (entry.getKey() == counter) {
                    inputText.setText(inputText.getText().toString() + entry.getValue());
                    inputText.setSelection(inputText.getText().length());
                }
                counter += 1;
            }
        }

        String inputString = inputText.getText().toString();
        // Splits the field into single characters and speaks each one, applying the current rate
        // before every call.
        String letters[] = inputString.split("");

        for( int x=0; x<letters.length; x++)
        {
            applySpeechRate();
            tts.speak(letters[x], TextToSpeech.QUEUE_FLUSH, null);
        }

        int index = pager.getCurrentItem();
        // Reads the pager rather than currentIndex, since swipes change the page without updating
        // that field.
        String targetWord = words[index];
        if(inputString.equalsIgnoreCase(targetWord)){
            inputText.setTextColor(Color.parseColor("#12BC29"));

            try {
                //Brief pause before the feedback sound
                Thread.sleep(200);
            } catch(InterruptedException ex) {
                ex.printStackTrace();
            }

            // Example: correct answers one to five play perfect, great job, well done, wonderful
            // and claps; the fifth resets the count to 0, so the sixth plays perfect again.
            correctStreak = correctStreak + 1;
            // Each correct answer releases the previous player first; onDestroy releases the last.
            if(mediaPlayer != null) {
                mediaPlayer.release();
            }

            if(correctStreak == 1) {
                mediaPlayer = MediaPlayer.create(this, R.raw.spelling_perfect);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(SpellingMain2Activity.this::advanceAfterPerfect);

            }
            if(correctStreak == 2) {
                mediaPlayer = MediaPlayer.create(this, R.raw.spelling_greatjob);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(SpellingMain2Activity.this::advanceAfterGreatJob);

            }
            if(correctStreak == 3) {
                mediaPlayer = MediaPlayer.create(this, R.raw.spelling_welldone);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(SpellingMain2Activity.this::advanceAfterSound);
            }

            if(correctStreak == 4) {
                mediaPlayer = MediaPlayer.create(this, R.raw.spelling_wonderfull);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(SpellingMain2Activity.this::advanceAfterWonderful);
            }
            if(correctStreak == 5) {
                mediaPlayer = MediaPlayer.create(this, R.raw.spelling_claps);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(SpellingMain2Activity.this::advanceAfterClaps);
                correctStreak = 0;
            }


        } else if(inputString.length() == targetWord.length()){
            inputText.setTextColor(Color.RED);
            int indx = pager.getCurrentItem();
            if (indx == 0) {
                int wrdLen = words[indx].length();
                inputText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(wrdLen)});
            }
            try {
                Thread.sleep(200);
            } catch(InterruptedException ex) {
                ex.printStackTrace();
            }

            // The try-again player is separate from mediaPlayer and releases itself on completion,
            // so the guard at the top of onLetterClick does not block taps while it plays.
            MediaPlayer tryAgain = MediaPlayer.create(this, R.raw.spelling_try_again);
            tryAgain.setOnCompletionListener(MediaPlayer::release);
            tryAgain.start();
        } else {
            // A shorter partial answer is shown in black with no sound.
            inputText.setTextColor(Color.BLACK);
        }
    }

    /**
     * Mirrors goToNextWord but clamps at page 0: on the first page prev is -1, is raised back to
     * 0, and the first word is spoken again.
     */
    private void goToPreviousWord(View view) {
        inputText.setText("");
        int prev = pager.getCurrentItem() - 1;
        if(prev<0) prev=prev+1;
        pager.setCurrentItem(prev);
        currentIndex = pager.getCurrentItem();
        applySpeechRate();
        int wordLength = words[currentIndex].length();
        inputText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(wordLength)});
        String word = words[currentIndex];
        tts.speak(word, TextToSpeech.QUEUE_FLUSH, null);
    }

    private void clearInput() {
        inputText.getText().clear();
    }

   /**
    * Shows the current word in blue upper case; revealing stays 1 until the next letter tap.
    */
   private void revealAnswer(View view) {
        revealing = 1;
        revealIndex = pager.getCurrentItem();
        inputText.setTextColor(Color.BLUE);
        inputText.setText(words[revealIndex].toUpperCase());
        // Clears the field 90 seconds later unless a letter tap has dismissed the reveal first.
        revealHandler.postDelayed(SpellingMain2Activity.this::clearInput, 90000);
    }

    /**
     * Speaks at whatever rate was last applied; this method does not call applySpeechRate itself.
     */
    private void speakWord(View view) {
        int index = pager.getCurrentItem();
        String word = words[index];
        tts.speak(word, TextToSpeech.QUEUE_FLUSH, null);
    }

    /**
     * Completion handler for the first praise clip. It clears the field and moves to the next
     * page, clamped at the last; when the page does change, onPageSelected re-caps the field and
     * speaks the new word.
     */
    private void advanceAfterPerfect(MediaPlayer mp) {
        inputText.getText().clear();
        int currentIndx = pager.getCurrentItem();
        int next = currentIndx + 1;
        if (next >= pager.getAdapter().getCount()) {
            next = next - 1;
        }

        pager.setCurrentItem(next);
    }

    /**
     * Same steps as advanceAfterPerfect, run after the second clip.
     */
    private void advanceAfterGreatJob(MediaPlayer mp) {
        inputText.getText().clear();
        int currentIndx = pager.getCurrentItem();
        int next = currentIndx + 1;
        if (next >= pager.getAdapter().getCount()) {
            next = next - 1;
        }

        pager.setCurrentItem(next);
    }

    /**
     * Same steps again, run after the third clip.
     */
    private void advanceAfterSound(MediaPlayer mp) {
        inputText.getText().clear();
        int currentIndx = pager.getCurrentItem();
        int next = currentIndx + 1;
        if (next >= pager.getAdapter().getCount()) {
            next = next - 1;
        }

        pager.setCurrentItem(next);
    }

    /**
     * Same steps again, run after the fourth clip.
     */
    private void advanceAfterWonderful(MediaPlayer mp) {
        inputText.getText().clear();
        int currentIndx = pager.getCurrentItem();
        int next = currentIndx + 1;
        if (next >= pager.getAdapter().getCount()) {
            next = next - 1;
        }

        pager.setCurrentItem(next);
    }

    /**
     * Runs after the fifth clip, by which time correctStreak is already back to 0.
     */
    private void advanceAfterClaps(MediaPlayer mp) {
        inputText.getText().clear();
        int currentIndx = pager.getCurrentItem();
        int next = currentIndx + 1;
        if (next >= pager.getAdapter().getCount()) {
            next = next - 1;
        }
        pager.setCurrentItem(next);
    }

    /**
     * Passes the touch to the field first so that its normal touch handling runs, then hides the
     * soft keyboard; returning true marks the event as consumed.
     */
    private static boolean hideKeyboardOnTouch(View v, MotionEvent event) {
        v.onTouchEvent(event);
        InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return true;
    }

    /**
     * Runs the spelling_zoom animation on the whole pager; called on creation and on every page
     * selection.
     */
    public void playZoomAnimation() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.spelling_zoom);
        pager.startAnimation(animation);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_main_setting, menu);
        return true;
    }

    /**
     * Releases the praise player, shuts down the speech engine, recycles the image array and drops
     * any pending reveal clear, so no delayed clear reaches the finished activity.
     */
    @Override
    public void onDestroy() {
        if(mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
        }
        tts.shutdown();
        images.recycle();
        revealHandler.removeCallbacksAndMessages(null);

        if (audioManager != null) {
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        }
        System.gc();
        Runtime.getRuntime().gc();
        super.onDestroy();

    }


    /**
     * Stores the setLanguage result in languageStatus; if the engine fails, only a toast is shown
     * and no language is set.
     */
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            languageStatus = tts.setLanguage(Locale.ENGLISH);
        } else {
            Toast.makeText(this, "language not supported", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Saves the chosen label as speechSpeed for the next applySpeechRate call, then blanks the
     * text of the spinner's first child view through AppUtils.runSafely.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String selectedItemText = parent.getItemAtPosition(position).toString();
        speechSpeed =  selectedItemText;
        AppUtils.runSafely(() -> clearSpinnerText(parent));


    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Unmutes the music stream whenever the activity stops.
     */
    @Override
    public void onStop() {
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        super.onStop();
    }

    /**
     * Casts child 0 of the spinner to a TextView, which fits the simple_spinner_item layout set in
     * setupSpeedSpinner.
     */
    private static void clearSpinnerText(AdapterView<?> parent) {
        ((TextView) parent.getChildAt(0)).setText("");
    }


}
