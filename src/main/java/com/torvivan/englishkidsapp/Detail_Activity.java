/*
 * Shows one item at a time from a list chosen by the category in the intent: letters, numbers 1 to
 * 100, or time units. onCreate picks the labels, descriptions, images and sound folder for that
 * category, then showCurrentItem displays the item at currentIndex and plays its sound. Buttons
 * and horizontal swipes move currentIndex through showNext and showPrevious. These redraw either
 * the normal view or, when the draw-mode box is checked, a trace canvas built by drawCurrentItem.
 * Entering or leaving draw mode runs a two-stage flip whose listener swaps the switcher's content
 * at the midpoint and toggles showingFirst at the end.
 */
package com.torvivan.englishkidsapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;

import app.analytics.Analytics;

import java.util.ArrayList;
import java.util.List;

import app.sysabex.AppUtils;
import app.sysabex.AssetPlayer;
import app.sysabex.NumberToWords;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

public class Detail_Activity extends Activity implements ViewSwitcher.ViewFactory, View.OnClickListener,  Animation.AnimationListener, View.OnTouchListener
{
  
    /**
     * The chosen list: 0 for letters, 1 for numbers, 2 for time units. It is read from the
     * "index_point" extra, with 0 as the default, and it also decides which text showCurrentItem
     * puts in mainText.
     */
    int category;
    private Animation toMiddleAnimation;
    private Animation fromMiddleAnimation;
    private ImageSwitcher imageSwitcher;
    /**
     * Flips each time fromMiddleAnimation ends. It tells onAnimationEnd whether the next midpoint
     * should insert the drawing view or reload the item picture.
     */
    private boolean showingFirst = true;
    /**
     * Stays null for category 2, which has no pictures; showCurrentItem and onDestroy check for
     * null before using it.
     */
    TypedArray images;
    String[] descriptions;
    AudioManager audioManager;
    /**
     * X positions of the last finger-down and finger-up on the switcher, compared in onTouch to
     * tell which way a swipe went.
     */
    float touchDownX, touchLastX;

    TextView mainText;

    TextView numberText;
    String[] labels;
    
    ImageView backButton;
    ImageView nextButton;
    ImageView previousButton;
    ImageView playSoundButton;
    ImageView colorButton;
    ImageView rotateButton;
    DrawingView drawingView;

    /**
     * Index into labels and descriptions of the item on screen. onCreate takes its starting value
     * from the "index" extra as given, and showNext and showPrevious keep it between 0 and
     * labels.length - 1.
     */
    int currentIndex;
    int gridIndex;
    Analytics.AssetFolder soundSet;
    Bundle extras;
    CheckBox drawModeCheck;

    LinearLayout numericalParent;

    CheckBox muteCheck;
    RelativeLayout surfaceLayout;

    Canvas canvas;
    Bitmap bitmap;

    @SuppressLint("WrongConstant")
    private void showNext() {
        // Does nothing at the last item; with the 26 letters, for example, the index stops at 25.
        if (currentIndex < labels.length - 1) {
            currentIndex++;
            if (drawModeCheck.isChecked())
            {
                drawCurrentItem();
            }
            else
            {
                showCurrentItem();
            }
        }
    }

    @SuppressLint("WrongConstant")
    private void showPrevious() {
        // Stops at index 0, so a backward swipe on the first item changes nothing.
        if (currentIndex > 0) {
            currentIndex--;
            if (drawModeCheck.isChecked())
            {
                drawCurrentItem();
            }
            else
            {
                showCurrentItem();
            }
        }
    }

    private void updateImageAfterFlip() {
        imageSwitcher.setImageDrawable(images.getDrawable(currentIndex));
    }

    /**
     * Only selectedColor is used; it becomes the stroke colour of the drawing view currently on
     * screen.
     */
    private void onColorChosen(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        drawingView.paint.setColor(selectedColor);
    }

    private void showColorPicker(View view)
    {
        // A flower-style wheel starting at red with density 12. Only the ok button applies a
        // colour, while cancel has no listener and just closes the dialog.
        ColorPickerDialogBuilder.with(Detail_Activity.this).setTitle("Choose color")

                .initialColor(Color.RED)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)

                .density(12)

                .setPositiveButton("ok", (dialog, selectedColor, allColors) -> {
                    onColorChosen(dialog, selectedColor, allColors);
                }).setNegativeButton("cancel", null).build().show();
    }

    /**
     * Spins the rotate button and rebuilds the trace through drawCurrentItem. That method replaces
     * the drawing view with a new one, so the strokes on the old view leave the screen.
     */
    private void rotateAndDraw(View view) {
        Animation animation = AnimationUtils.loadAnimation(getApplication(), R.animator.rotate);

        rotateButton.startAnimation(animation);

        drawCurrentItem();

    }

    private void toggleMute(View view)
    {
        // The mute is applied to the device's music stream, not just to this screen, which is why
        // onStop resets it.
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, muteCheck.isChecked());
    }

    private void toggleDrawMode(View view)
    {
        rotateButton.setVisibility(View.VISIBLE);
        colorButton.setVisibility(View.VISIBLE);

        imageSwitcher.clearAnimation();

        // Both branches start the first half of the flip here, and onAnimationEnd chains the
        // second half from its listener.
        imageSwitcher.setAnimation(toMiddleAnimation);

        imageSwitcher.startAnimation(toMiddleAnimation);

        // Checked: clears the switcher, stops swipes and paints the current description in large
        // green text on a white bitmap behind the switcher. The new drawing view is added at the
        // flip's midpoint by onAnimationEnd rather than here.
        if (drawModeCheck.isChecked()) {
            Toast.makeText(this, "Drawing Practice. ", Toast.LENGTH_SHORT).show();

            imageSwitcher.removeAllViews();
            imageSwitcher.setOnTouchListener(null);

            int w = imageSwitcher.getWidth();
            int h = imageSwitcher.getHeight();


            surfaceLayout = findViewById(R.id.surfaceview);


            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);


            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.GREEN);
            paint.setTextAlign(Paint.Align.CENTER);

            // The text height is two thirds of the width, e.g. 600 px on a 900 px switcher, so a
            // single letter or numeral fills most of the area.
            paint.setTextSize(w*2/3);

            float xPos = canvas.getWidth() / 2;
            // Ascent is negative and descent is positive, so subtracting half their sum lowers the
            // baseline to centre the glyph vertically. With ascent -60 and descent 20 on a 400 px
            // tall canvas, the baseline lands at 200 + 20 = 220.
            float yPos = (int) ((canvas.getHeight() / 2) - ((paint.descent() + paint.ascent()) / 2)) ;

            canvas.drawText(descriptions[currentIndex], xPos, yPos, paint);

            BitmapDrawable background = new BitmapDrawable(getResources(), bitmap);

            surfaceLayout.setBackground(background);


            drawingView = new DrawingView(this, w, h);




            numberText.setVisibility(View.GONE);
            mainText.setVisibility(View.GONE);
        } else {
            rotateButton.setVisibility(View.GONE);
            colorButton.setVisibility(View.GONE);

            // removeAllViews drops the drawing view, and setFactory rebuilds the image children
            // through makeView so the picture can be shown again.
            imageSwitcher.removeAllViews();
            imageSwitcher.setFactory(this);
            imageSwitcher.setOnTouchListener(this);

            // surfaceLayout is assigned only in the checked branch and in drawCurrentItem, so this
            // path relies on one of those having run first.
            surfaceLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_gradient));

            numberText.setVisibility(View.VISIBLE);
            mainText.setVisibility(View.VISIBLE);
        }

        nextButton.setEnabled(true);
        previousButton.setEnabled(true);

    }

    private void updateImage() {
        imageSwitcher.setImageDrawable(images.getDrawable(currentIndex));
    }

    /**
     * Normal-mode display: updates the picture when the category has one, plays the sound named by
     * the label, and fills in the texts.
     */
    public void showCurrentItem() {
        if (images != null) {
            AppUtils.runSafely(this::updateImage);
        }
        String soundText = labels[currentIndex];

        AssetPlayer.play(soundSet, soundText);

        if (numericalParent.getVisibility() == View.GONE) {
            numericalParent.setVisibility(View.VISIBLE);
        }

        if (category == 2) {
            mainText.setText(descriptions[currentIndex]);
        } else {
            mainText.setText(labels[currentIndex]);
        }

        // The spelled-out line is filled only when category is neither 0 nor 2, as for the numbers
        // list, whose labels Long.parseLong can read; "42" becomes 42 before
        // NumberToWords.convert.
        if (category != 2 && category != 0) {
            String integerToWords = NumberToWords.convert(
                Long.parseLong(labels[currentIndex])
            );
            numberText.setText(integerToWords);
        }
    }

    /**
     * Rebuilds draw mode for currentIndex without any animation. A white bitmap the size of the
     * switcher, with the description centred in green, becomes the layout background, and a fresh
     * DrawingView of the same size is added on top for tracing. The switcher must already be laid
     * out, because Bitmap.createBitmap rejects a width or height of zero.
     */
    public void drawCurrentItem() {
        imageSwitcher.removeAllViews();
        imageSwitcher.setOnTouchListener(null);

        int w = imageSwitcher.getWidth();
        int h = imageSwitcher.getHeight();


        surfaceLayout = findViewById(R.id.surfaceview);


        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);


        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.GREEN);
        paint.setTextAlign(Paint.Align.CENTER);

        paint.setTextSize(w*2/3);

        float xPos = canvas.getWidth() / 2;
        float yPos = (int) ((canvas.getHeight() / 2) - ((paint.descent() + paint.ascent()) / 2)) ;

        canvas.drawText(descriptions[currentIndex], xPos, yPos, paint);

        BitmapDrawable background = new BitmapDrawable(bitmap);

        surfaceLayout.setBackground(background);


        drawingView = new DrawingView(this, w, h);

        // Navigation stays enabled in draw mode, so next and previous keep rebuilding the trace
        // for the new index.
        nextButton.setEnabled(true);
        previousButton.setEnabled(true);

        imageSwitcher.addView(drawingView);

    }

    @Override
    public View makeView() {
        ImageView imageView = new ImageView(getApplication());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new ImageSwitcher.LayoutParams(
                ImageSwitcher.LayoutParams.FILL_PARENT, ImageSwitcher.LayoutParams.FILL_PARENT));
        return imageView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Halfway through the flip the content is swapped, then the second half runs.
        if (animation == toMiddleAnimation) {
            // Flipping into draw mode removes the image children and inserts the drawing view;
            // flipping back reloads the current picture instead.
            if (showingFirst) {
                if (imageSwitcher.getChildCount() >= 1) {
                    imageSwitcher.removeAllViews();
                }
                imageSwitcher.addView(drawingView);
            } else {
                if (images.getDrawable(currentIndex) != null) {
                    AppUtils.runSafely(this::updateImageAfterFlip);
                }
            }
            imageSwitcher.clearAnimation();
            imageSwitcher.setAnimation(fromMiddleAnimation);
            imageSwitcher.startAnimation(fromMiddleAnimation);
        } else {
            // Only the end of the second half toggles the state, so successive flips alternate
            // between the two branches above.
            showingFirst = !showingFirst;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onClick(View v) {
        try {
            if (v == backButton) {
                finish();
            } else if (v == nextButton) {
                showNext();
            } else if (v == previousButton) {
                showPrevious();
            } else if (v == playSoundButton){
                String soundText = labels[currentIndex];
                AssetPlayer.play(soundSet, soundText);
            }
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_);


        Intent intent = getIntent();

        category = intent.getIntExtra("index_point", 0);

        imageSwitcher = findViewById(R.id.imageSwitcher1);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        extras = this.getIntent().getExtras();
        // The starting index must fit the chosen list, for example 0 to 25 for letters, because
        // showCurrentItem indexes labels with it straight away.
        currentIndex = extras.getInt("index");
        gridIndex = extras.getInt("grid");

        numericalParent = findViewById(R.id.numerical_parent);
        mainText = findViewById(R.id.clear_number);
        numberText = findViewById(R.id.integerToString);

        rotateButton = findViewById(R.id.bb);
        colorButton = findViewById(R.id.b);
        backButton = findViewById(R.id.btnback);

        nextButton = findViewById(R.id.btnnext);
        previousButton = findViewById(R.id.btnprevious);

        playSoundButton = findViewById(R.id.btnplaysound);

        drawModeCheck = findViewById(R.id.checkBox2);
        // The traced item is not kept across a rotation, so neither is the box: it comes back
        // unchecked, matching the item shown.
        drawModeCheck.setSaveEnabled(false);

        muteCheck = findViewById(R.id.checkBox1);

        toMiddleAnimation = AnimationUtils.loadAnimation(this, R.anim.to_middle);
        fromMiddleAnimation = AnimationUtils.loadAnimation(this, R.anim.from_middle);
        // Both halves report to this activity, which is how onAnimationEnd chains the second half
        // after the first.
        toMiddleAnimation.setAnimationListener(this);
        fromMiddleAnimation.setAnimationListener(this);

        backButton.setOnClickListener(this);
        playSoundButton.setOnClickListener(this);

        nextButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);

        imageSwitcher.setOnTouchListener(this);

        colorButton.setVisibility(View.GONE);
        colorButton.setOnClickListener(this::showColorPicker);

        rotateButton.setVisibility(View.GONE);
        rotateButton.setOnClickListener(this::rotateAndDraw);


        // Only categories 0, 1 and 2 set up labels, descriptions and soundSet, and only 0 and 1
        // load images.
        if (category == 0) {
            images = getResources().obtainTypedArray(R.array.image1);
            descriptions = getResources().getStringArray(R.array.enslishalpha);

            soundSet = Analytics.AssetFolder.ALPHABETS_WITH_EXAMPLES;

            labels = new String[] {
                    "A","B", "C", "D", "E", "F", "G", "H", "I", "J","K","L","M", "N", "O",
                    "P","Q", "R", "S", "T", "U", "V", "W","X", "Y","Z"
            };
        } else if (category == 1) {
            images = getResources().obtainTypedArray(R.array.Numimage1);

            soundSet = Analytics.AssetFolder.NUMBERS;

            List<String> integerListLabels = new ArrayList<>();

           // Labels run from "1" to "100", and the same strings serve as descriptions, so draw
           // mode traces the numeral itself.
           for(int number = 1; number < 101; number++)
           {
               integerListLabels.add(String.valueOf(number));
           }

           labels = integerListLabels.toArray(new String[0]);

            numberText.setTypeface(Typeface.DEFAULT_BOLD);
            numberText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 52);

            descriptions = integerListLabels.toArray(new String[0]);

            mainText.setTypeface(Typeface.DEFAULT_BOLD);
            mainText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 125);
        } else if (category == 2) {
            // Time units have no pictures and hide the draw-mode box, so these multi-line facts
            // appear only as text in mainText.
            descriptions = new String[] {
                    "1 Year :\n12 Months,\nalso 365 Days\n366 in a Leap Year",
                    "1 Month:\n30 Days (or) 31 Days\n(or) 28 in February\n\n4 Weeks",
                    "1 Week:\n7 Days",
                    "1 Day:\n24 Hours",
                    "1 Hour:\n60 Minutes",
                    "1 Minute:\n60 Seconds"
            };

        soundSet = Analytics.AssetFolder.MEASUREMENT_OF_TIME;


        List<String> timeListLabels = new ArrayList<>();

        // The six labels match the six descriptions by position and are the sound names passed to
        // AssetPlayer.
        timeListLabels.add("Year");
        timeListLabels.add("Month");
        timeListLabels.add("Week");
        timeListLabels.add("Day");
        timeListLabels.add("Hour");
        timeListLabels.add("Minute");


        labels = timeListLabels.toArray(new String[0]);



        mainText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 45);

        drawModeCheck.setVisibility(View.GONE);
    }

        // setFactory has to run before showCurrentItem, because setImageDrawable puts the picture
        // into a child view that the factory made.
        imageSwitcher.setFactory(this);
        showCurrentItem();

        muteCheck.setOnClickListener(this::toggleMute);
        drawModeCheck.setOnClickListener(this::toggleDrawMode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (images != null) {
            // A TypedArray from obtainTypedArray has to be recycled once it is no longer needed;
            // category 2 never obtains one.
            images.recycle();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unchecking the box and unmuting the stream together keep the music from staying muted
        // after this screen stops, and keep the box in step with the stream.
        muteCheck.setChecked(false);
        if (audioManager != null) {
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        }
    }

    // A swipe to the left shows the next item, a swipe to the right the previous one.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes the down event, which is what makes the switcher deliver the
        // later up event. A down at x=300 and an up at x=100 give 300 > 100, so showNext runs;
        // equal positions, as in a tap, move nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                touchDownX = event.getX();
                break;
            }
            case MotionEvent.ACTION_UP: {
                touchLastX = event.getX();
                if (touchDownX > touchLastX) {
                    showNext();
                } else if (touchDownX < touchLastX) {
                    showPrevious();
                }
                break;
            }
        }
        return true;
    }
}
