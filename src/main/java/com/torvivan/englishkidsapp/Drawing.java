/*
 * Hosts a DrawingView and turns the toolbar buttons into changes to its brush state. onClick
 * dispatches on the clicked view's id, while paintClicked handles colour swatches whose tag holds
 * a colour string. The static magicMode flag is shared with DrawingView's touch handling: the
 * magic button sets it to 1 and every other toolbar branch sets it to 0. Saving renders the view
 * into a bitmap and creates an empty file, may show an interstitial ad, then asks the user. Yes
 * writes a JPEG into that file and registers it with the media scanner, and Cancel deletes it.
 */
package com.torvivan.englishkidsapp;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.ads.InterstitialAds;

public class Drawing extends AppCompatActivity implements View.OnClickListener {
    Canvas canvas;
    private DrawingView drawingView;
    /**
     * Raw resource values in dp; DrawingView.setBrushSize converts them to pixels, so they are
     * passed unconverted.
     */
    private float smallBrushSize;
    private float mediumBrushSize;
    private float largeBrushSize;
    private ImageButton drawButton;
    private ImageButton eraseButton;
    private ImageButton newButton;
    private ImageButton saveButton;
    private ImageButton magicButton;
    private ImageButton shapeButton;
    ImageButton opacityButton;
    private ImageButton selectedColorButton;
    LinearLayout mainLayout;
    /**
     * 1 while the rainbow brush is on; DrawingView.onTouchEvent reads it on every move.
     */
    public static int magicMode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paint);
        drawingView = findViewById(R.id.drawing);

        LinearLayout paintLayout = findViewById(R.id.paint_colors);
        mainLayout = findViewById(R.id.main_layout);

        // The first swatch starts selected; paintClicked moves the selected marker by comparing
        // views against this reference.
        selectedColorButton = (ImageButton) paintLayout.getChildAt(0);
        selectedColorButton.setImageDrawable(getResources().getDrawable(R.drawable.paint_selected));

        //sizes from integer resources
        smallBrushSize = getResources().getInteger(R.integer.small_size);
        mediumBrushSize = getResources().getInteger(R.integer.medium_size);
        largeBrushSize = getResources().getInteger(R.integer.large_size);

        //draw button
        drawButton = findViewById(R.id.draw_btn);
        opacityButton = findViewById(R.id.opacity_btn);

        opacityButton.setOnClickListener(this);
        drawButton.setOnClickListener(this);
        //set initial size
        drawingView.setBrushSize(mediumBrushSize);

        //new button
        newButton = findViewById(R.id.new_btn);
        newButton.setOnClickListener(this);

        //save button
        saveButton = findViewById(R.id.save_btn);
        saveButton.setOnClickListener(this);

        //magic button
        magicButton = findViewById(R.id.magic);
        magicButton.setOnClickListener(this);

        //shape button
        shapeButton = findViewById(R.id.shape);
        shapeButton.setOnClickListener(this);

        //erase button
        eraseButton = findViewById(R.id.erase_btn);
        eraseButton.setOnClickListener(this);
    }

    /**
     * Choosing any swatch leaves eraser mode and restores the last drawing size, because the
     * eraser dialog changes the width without touching lastBrushSize. Tapping the already selected
     * swatch does only that. Another swatch also takes its colour from its tag, gets the selected
     * drawable, and the old swatch gets the plain one.
     */
    public void paintClicked(View view) {
        //use chosen color

        drawingView.setErase(false);
        drawingView.setBrushSize(drawingView.getLastBrushSize());

        if (view != selectedColorButton) {
            //update color
            ImageButton imgView = (ImageButton) view;
            // The tag must be a string Color.parseColor accepts, since DrawingView.setColor parses
            // it.
            String color = view.getTag().toString();
            drawingView.setColor(color);
            imgView.setImageDrawable(getResources().getDrawable(R.drawable.paint_selected));
            selectedColorButton.setImageDrawable(
                    getResources().getDrawable(R.drawable.paint));
            selectedColorButton = (ImageButton) view;
        }
    }

    @Override
    public void onClick(View view) {
        // In the brush dialog, each size button sets the live width and lastBrushSize and turns
        // erasing off before closing.
        if (view.getId() == R.id.draw_btn) {
            magicMode = 0;
            //draw btn clicked
            final Dialog brushDialog = new Dialog(this);
            //set title
            brushDialog.setTitle(" Select Brush size:");
            //set content view
            brushDialog.setContentView(R.layout.brush_chooser);
            //listen for clicks on size buttons
            ImageButton smallBtn = brushDialog.findViewById(R.id.small_brush);
            // Storing the size as lastBrushSize is what lets paintClicked return to it after
            // erasing.
            smallBtn.setOnClickListener(v -> {
                drawingView.setBrushSize(smallBrushSize);
                drawingView.setLastBrushSize(smallBrushSize);
                drawingView.setErase(false);
                brushDialog.dismiss();
            });

            ImageButton mediumBtn = brushDialog.findViewById(R.id.medium_brush);
            mediumBtn.setOnClickListener(v -> {
                drawingView.setBrushSize(mediumBrushSize);
                drawingView.setLastBrushSize(mediumBrushSize);
                drawingView.setErase(false);
                brushDialog.dismiss();
            });

            ImageButton largeBtn = brushDialog.findViewById(R.id.large_brush);
            largeBtn.setOnClickListener(v -> {
                drawingView.setBrushSize(largeBrushSize);
                drawingView.setLastBrushSize(largeBrushSize);
                drawingView.setErase(false);
                brushDialog.dismiss();
            });
            //show and wait for user interaction
            brushDialog.show();
        } else if (view.getId() == R.id.erase_btn) {
            // Eraser sizes use the same resources but leave lastBrushSize unchanged;
            // setErase(true) makes the brush opaque white.
            magicMode = 0;
            //switch to erase - choose size
            final Dialog brushDialog = new Dialog(this);
            brushDialog.setTitle("Select Eraser size:");
            brushDialog.setContentView(R.layout.brush_chooser1);
            ImageButton smallBtn = brushDialog.findViewById(R.id.small_brush);
            smallBtn.setOnClickListener(v -> {
                drawingView.setErase(true);
                drawingView.setBrushSize(smallBrushSize);
                brushDialog.dismiss();
            });
            ImageButton mediumBtn = brushDialog.findViewById(R.id.medium_brush);
            mediumBtn.setOnClickListener(v -> {
                drawingView.setErase(true);
                drawingView.setBrushSize(mediumBrushSize);
                brushDialog.dismiss();
            });
            ImageButton largeBtn = brushDialog.findViewById(R.id.large_brush);
            largeBtn.setOnClickListener(v -> {
                drawingView.setErase(true);
                drawingView.setBrushSize(largeBrushSize);
                brushDialog.dismiss();
            });
            brushDialog.show();
        } else if (view.getId() == R.id.new_btn) {
            magicMode = 0;
            //new button
            AlertDialog.Builder newDialog = new AlertDialog.Builder(this);
            newDialog.setTitle("New drawing");
            newDialog.setMessage("Start new drawing (you will lose the current drawing)?");
            // Yes runs clearDrawing; Cancel only closes the dialog.
            newDialog.setPositiveButton("Yes", (dialog, which) -> clearDrawing(dialog, which));
            newDialog.setNegativeButton("Cancel", (dialog, which) -> cancelDialog(dialog, which));
            newDialog.show();
        } else if (view.getId() == R.id.save_btn) {
            magicMode = 0;
            //save drawing
            File sdCard = Environment.getExternalStorageDirectory();
            File dir = new File(sdCard.getAbsolutePath() + "/DrawingImages/");
            dir.mkdirs();
            // Bitmap.createBitmap throws IllegalArgumentException if the view's width or height is
            // 0, for example before its first layout.
            Bitmap bitmap = Bitmap.createBitmap(drawingView.getWidth(), drawingView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas bitmapCanvas = new Canvas(bitmap);
            // The view is laid out at its current bounds, then drawn into bitmapCanvas, capturing
            // its background colour, committed strokes and any stroke in progress.
            drawingView.layout(drawingView.getLeft(), drawingView.getTop(), drawingView.getRight(), drawingView.getBottom());
            drawingView.draw(bitmapCanvas);
            String fileName = "Drawing" + "-" + System.currentTimeMillis() + ".jpeg";
            File imageFile = new File(dir, fileName);
            if (!imageFile.exists()) {
                try {
                    // Creates an empty placeholder. A failure here is only logged, and the later
                    // write or the Cancel delete still targets the same path.
                    imageFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // With an ad ready, the prompt waits for the callback passed to InterstitialAds.show;
            // otherwise it appears at once. Either way, the bitmap captured above is what gets
            // saved.
            if(InterstitialAds.isReady())  {
                InterstitialAds.show(() -> promptSaveAfterAd(bitmap, imageFile));
            } else {
                promptSaveDrawing(bitmap, imageFile);
            }
        } else if (view.getId() == R.id.opacity_btn) {
            magicMode = 0;
            final Dialog opacityDialog = new Dialog(this);
            opacityDialog.setTitle("Opacity level:");
            opacityDialog.setContentView(R.layout.opacity_chooser);
            TextView opqTxtLabel = opacityDialog.findViewById(R.id.opq_txt);
            final SeekBar seekOpq = opacityDialog.findViewById(R.id.opacity_seek);
            // The bar works in percent, 0–100, while DrawingView keeps alpha as 0–255;
            // getPaintAlpha turns 255 into 100 and 128 into 50.
            seekOpq.setMax(100);
            int currentOpacity = drawingView.getPaintAlpha();
            opqTxtLabel.setText(currentOpacity + "%");
            seekOpq.setProgress(currentOpacity);

            seekOpq.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onProgressChanged(SeekBar seekBar,
                                              int progress, boolean fromUser) {
                    // Only the label follows the bar while dragging; the alpha is applied when OK
                    // calls applyOpacity.
                    opqTxtLabel.setText(progress + "%");
                }
            });

            Button opqBtn = opacityDialog.findViewById(R.id.opq_ok);
            opqBtn.setOnClickListener(v -> applyOpacity(seekOpq, opacityDialog, v));
            opacityDialog.show();
            opacityDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (view.getId() == R.id.shape) {
            magicMode = 0;
            // Paints the background black and gives the brush a blur glow, which stays until
            // clearDrawing resets the paint.
            drawingView.setBackgroundColor(Color.parseColor("#FF000000"));
            drawingView.applyBlurShape(canvas);
        } else if (view.getId() == R.id.magic) {
            // Turns the eraser off so the rainbow colours are not replaced by white; the brush
            // size is left as it is.
            drawingView.setErase(false);
            magicMode = 1;
        }
    }

    /**
     * setPaintAlpha scales the 0–100 progress, so 50 becomes alpha 128; then the dialog closes.
     */
    private void applyOpacity(final SeekBar seekOpq, Dialog opacityDialog, View v) {
        drawingView.setPaintAlpha(seekOpq.getProgress());
        opacityDialog.dismiss();
    }

    private void promptSaveAfterAd(Bitmap bitmap, File imageFile) {
        promptSaveDrawing(bitmap, imageFile);
    }

    private static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * Clears the stroke bitmap to transparent and sets a white background, so the canvas looks
     * blank even after shape mode made it black. resetPaint builds a new paint, dropping any blur,
     * at a 20-pixel width, so the medium size is re-applied in dp afterwards.
     */
    private void clearDrawing(DialogInterface dialog, int which) {
        drawingView.clearCanvas();
        drawingView.setBackgroundColor(Color.parseColor("#ffffffff"));
        drawingView.resetPaint();
        drawingView.setBrushSize(mediumBrushSize);
        dialog.dismiss();
    }

    /**
     * If the activity is already finishing, the dialog is skipped and the drawing is written
     * without asking.
     */
    private void promptSaveDrawing(Bitmap bitmap, File imageFile) {
        AlertDialog.Builder saveDialog = new AlertDialog.Builder(this);
        saveDialog.setTitle("Save drawing");
        saveDialog.setMessage("Save drawing to device Gallery?");
        saveDialog.setPositiveButton("Yes", (dialog, which) -> confirmSave(bitmap, imageFile, dialog, which));
        // Deletes the placeholder created before the prompt, so no empty image file stays behind.
        saveDialog.setNegativeButton("Cancel", (dialog, which) -> {
            imageFile.delete();
            cancelSave(dialog, which);
        });
        if (!isFinishing())
            saveDialog.show();
        else
            storeDrawing(bitmap, imageFile);
    }

    private static void cancelSave(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private void confirmSave(Bitmap bitmap, File imageFile, DialogInterface dialog, int which) {
        storeDrawing(bitmap, imageFile);
    }

    private void storeDrawing(Bitmap bitmap, File imageFile) {
        //write the bytes in file
        try (FileOutputStream fos = new FileOutputStream(imageFile)) {
            // Quality 100 is JPEG's highest setting; JPEG stores no alpha, so the saved image has
            // no transparency.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();

            // Tell the media scanner about the new file so that it is
            // immediately available to the user.
            MediaScannerConnection.scanFile(this, new String[]{imageFile
                            .getAbsolutePath()}, null,
                    null);

            Toast.makeText(getApplication(), "Image Stored in SD card successfully", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            // A failure while opening, compressing or writing is logged and reported with a short
            // toast; try-with-resources still closes the stream.
            e.printStackTrace();
            Toast.makeText(this, "Error Saving Drawing", Toast.LENGTH_SHORT).show();
        }
    }
}
