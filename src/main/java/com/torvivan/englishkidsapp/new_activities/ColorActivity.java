/*
 * Colouring screen that loads the picture named by the "bitmapItemPath" extra into a
 * FloodFillDrawingView. The user picks colours from a palette, can start over, save or share the
 * drawing, and can play or pause background music. Save and share both reach saveToSdCard after a
 * WRITE_EXTERNAL_STORAGE check, and the shareRequested flag decides whether a save ends with a
 * toast or goes on to shareDrawing. Files go to drawpaint under external storage; after a share,
 * onResume deletes the PNG saved for it and clears the flag. Any running fill is cancelled on back
 * and destroy, and the MediaPlayer is released in onDestroy.
 */
package com.torvivan.englishkidsapp.new_activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.torvivan.englishkidsapp.R;
import com.torvivan.englishkidsapp.utils.drawing.FloodFillDrawingView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.sysabex.DirectoryLister;
import app.sysabex.PaintingAssets;

import androidx.core.content.res.ResourcesCompat;

public class ColorActivity extends AppCompatActivity implements View.OnClickListener
{
	private float brushSize;
	private int screenHeight;
	/**
	 * Set by the share button and cleared in onResume once the shared PNG is deleted; while true,
	 * a save goes on to shareDrawing instead of showing the saved toast.
	 */
	private boolean shareRequested;
	private ImageButton saveButton, newButton, musicButton, shareButton;
    /**
     * The palette swatch shown as selected, starting as the first child of paint_colors;
     * paintClicked moves it.
     */
    private ImageButton selectedPaintButton;
    ImageButton currentPaint;
	private RelativeLayout.LayoutParams drawingLayoutParams;
	FloodFillDrawingView drawingView;
	File[] imageFileList;
	DirectoryLister directoryLister;
    MediaPlayer player;
    Animation scaleAnim;
	/**
	 * Saved PNGs are written here; ensureDrawDirectory creates it when absent.
	 */
	File drawDirectory = new File(Environment.getExternalStorageDirectory() + "/drawpaint/");
    /**
     * 0 while paused or never started and 1 while playing; toggleMusic flips it.
     */
    int musicCount = 0;
	/**
	 * Path of the last PNG written by saveBitmapToFile; onResume deletes that file when a share
	 * was requested.
	 */
	String savedImagePath;


	private void toggleMusic(View v) {
		musicCount++;
		// The first click raises the count from 0 to 1 and starts playback. The next raises it to
		// 2, takes the else branch, pauses and resets it to 0.
		if (musicCount == 1) {
			musicButton.setImageResource(R.drawable.pause);
			player.start();
		} else {
			musicButton.setImageResource(R.drawable.play);
			player.pause();
			musicCount = 0;
		}
	}

	/**
	 * Writes the bitmap as PNG with a millisecond-timestamp name. A write failure is logged and
	 * gives null, so neither the saved toast nor sharing follows.
	 */
	private String saveBitmapToFile(Bitmap bitmap) {
		if (bitmap == null) return null;
		// The directory must exist by now; saveToSdCard calls ensureDrawDirectory first.
		File outFile = new File(drawDirectory.getAbsolutePath()+"/" + System.currentTimeMillis() + ".png");
		try {
			FileOutputStream fileOutputStream = new FileOutputStream(outFile);
			// The quality value 100 is ignored for PNG, which is lossless.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
			fileOutputStream.flush();
			fileOutputStream.close();
		} catch(Exception e) {
			Log.e("imgException",e.getMessage() );
			return null;
		}
		// Recorded only after a successful write.
		savedImagePath = outFile.getPath();
		// On a share request, shareDrawing writes its own copy and opens the chooser before this
		// method returns.
		if (shareRequested) {
			shareDrawing();
		}
		Log.e("ImagePath", savedImagePath);
		return savedImagePath;
	}

	@SuppressLint("WrongConstant")
	private void saveToSdCard() {
		// Runs before every write so saveBitmapToFile finds the directory in place.
		ensureDrawDirectory();
		// Returns early when getCurrentBitmap gives null or the write fails, so no toast is shown.
		Bitmap bitmap = drawingView.getCurrentBitmap();
		String path = saveBitmapToFile(bitmap);
		if (path == null) return;
		// During a share the file listing and toast are skipped; the chooser is already open.
		if (!shareRequested) {
			imageFileList = directoryLister.listFiles();
			Toast savedToast = Toast.makeText(getApplicationContext(), "Image Stored in SD card successfully", Toast.LENGTH_SHORT);
			savedToast.show();
		}
	}

	@SuppressLint("WrongConstant")
	private void shareDrawing() {
		// Rebuilds the drawpaint path on its own and creates the folder if absent, without going
		// through ensureDrawDirectory.
		String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/drawpaint/";
		File dir = new File(path);
		if (!dir.exists())
			dir.mkdirs();
		File file = new File(dir, "drawing_" + System.currentTimeMillis() + ".png");
		Bitmap bitmap = drawingView.getCurrentBitmap();
		try {
			FileOutputStream fOutputStream = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream);
			fOutputStream.flush();
			fOutputStream.close();
		} catch (Exception e) {
			// A failed write returns quietly, so no chooser opens and no message is shown.
			return;
		}
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);

		// FileProvider turns the file into a content URI under this authority. A provider with the
		// same authority and a path covering drawpaint has to be declared, or getUriForFile throws
		// IllegalArgumentException.
		Uri uri = FileProvider.getUriForFile(
				this,
				"com.torvivan.englishkidsapp.provider",
				file
		);

		intent.setType("image/*");
		// Lets the receiving app read the content URI.
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.putExtra(Intent.EXTRA_TEXT, "Kids drawing and Paintings :https://play.google.com/store/apps/details?id=" + getPackageName());
		intent.putExtra(Intent.EXTRA_STREAM, uri);
		intent.setType("image/*");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		// The chooser lets the user pick which app receives the ACTION_SEND intent.
		startActivity(Intent.createChooser(intent, "Share image File"));
	}

	private void showSaveDialog() {
		String message = "Save drawing to device Gallery?";
		String title = "Save Drawing";
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setMessage(message);
		// Yes saves through SaveConfirmListener; No only cancels the dialog.
		builder.setPositiveButton("Yes", new SaveConfirmListener());
		builder.setNegativeButton("No", new CancelListener());
		builder.show();
	}

	public void ensureDrawDirectory()
	{
		// Nothing happens when drawpaint already exists.
		if (!drawDirectory.exists())
		{
			drawDirectory.mkdirs();
			File noMedia = new File(Environment.getExternalStorageDirectory() + "/drawpaint/");
			if (!noMedia.exists())
			{
				try
				{
					noMedia.createNewFile();
					Log.e("Nomedia & imgfldr", "created successfully");
				}
				catch (IOException e)
				{
					Log.e("nomedia exception", e.getMessage());
				}
			}
		}
	}

	@Override
	public void onBackPressed()
	{
		this.drawingView.cancelFill();
		finish();
		super.onBackPressed();
	}

	@Override
	@SuppressLint("WrongConstant")
	public void onClick(View view)
	{
		// One handler serves the new, save and share buttons, telling them apart by view id.
		if (view.getId() == R.id.new_btn)
		{
			String message = "Start new drawing?";
			String title = "New Drawing";
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(title);
			builder.setMessage(message);
			// Only a Yes button is added, so Back or a touch outside closes the dialog without
			// clearing.
			builder.setPositiveButton("Yes", new ClearDrawingListener());
			builder.show();
		}
		else if (view.getId() == R.id.save_btn)
		{

			// A save runs at once if the permission is already granted. Otherwise the permission
			// is requested first.
			if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
			{
				showSaveDialog();
			}
			else
			{
				// Request code 123 is shared with the share path. On a grant,
				// onRequestPermissionsResult saves directly, without this confirmation dialog.
				requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
			}
		}
		else if (view.getId() == R.id.share_btn)
		{
			// Set before the permission check so a save that runs after a later grant still goes
			// on to share.
			shareRequested = true;
			if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
				saveToSdCard();
			} else {
				requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
			}
			// Shown on every share click, whether the save ran, waited for permission or failed.
			Toast.makeText(this, "Share button clicked", Toast.LENGTH_SHORT).show();

        }
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.color_screen);
		String imgPath = getIntent().getStringExtra("bitmapItemPath");
		// The decoded picture is handed to drawingView.setBitmap further down.
		Bitmap bitmap = PaintingAssets.decodeAsset(this, imgPath);
        player = MediaPlayer.create(this, R.raw.snow2);
        scaleAnim = AnimationUtils.loadAnimation(this, R.anim.scale);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
		newButton = findViewById(R.id.new_btn);
		saveButton = findViewById(R.id.save_btn);
		shareButton = findViewById(R.id.share_btn);
        musicButton = findViewById(R.id.app1);

		// Margins of the drawing area depend on the screen height
		drawingLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Each band excludes its end values. A height of 1600 gives top 80 and bottom 90, while
        // 1000 or less, exactly 1400 or 1800, and 2100 or more all fall to 30 and 40.
        if (screenHeight > 1000 && screenHeight < 1400) {
            drawingLayoutParams.setMargins(15, 60, 15, 70);
        } else if (screenHeight > 1400 && screenHeight < 1800) {
            drawingLayoutParams.setMargins(15, 80, 15, 90);
        } else if (screenHeight > 1800 && screenHeight < 2100) {
            drawingLayoutParams.setMargins(15, 120, 15, 140);
        } else  {
            drawingLayoutParams.setMargins(15, 30, 15, 40);
        }
        drawingView = findViewById(R.id.drawing);
		drawingView.setLayoutParams(drawingLayoutParams);
		drawingView.setBitmap(bitmap);

		LinearLayout palette = findViewById(R.id.paint_colors);
		// The first swatch starts as the selected one, shown with the paint2 image and zero
		// margins.
		selectedPaintButton = (ImageButton) palette.getChildAt(0);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) selectedPaintButton.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        selectedPaintButton.setLayoutParams(layoutParams);
        selectedPaintButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.paint2, this.getTheme()));
		ensureDrawDirectory();
		directoryLister = new DirectoryLister("/drawpaint/");
		// Brush size comes from an integer resource and is applied once, here.
		brushSize = getResources().getInteger(R.integer.small_size);
		drawingView.setBrushSize(brushSize);
		shareRequested = false;
		newButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
        musicButton.setOnClickListener(this::toggleMusic);
	}

	@Override
	public void onDestroy()
	{
		// The fill is cancelled before super.onDestroy. The player is then stopped, reset,
		// released and set to null.
		this.drawingView.cancelFill();
		super.onDestroy();
		player.stop();
		player.reset();
		player.release();
		player = null;
	}

	@SuppressLint("WrongConstant")
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		if (requestCode == 123)
		{
			// An empty grantResults array, as when the request is interrupted, counts as denied.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
			{
				// Both save and share requests arrive here; shareRequested decides whether the
				// save goes on to share.
				saveToSdCard();
			}
			else
			{
				Toast.makeText(this, "To Save Image, You need to allow Permission To External Storage", Toast.LENGTH_SHORT).show();
			}
		}
		else
		{
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// On return from the share chooser, the PNG saved for sharing is deleted and the flag
		// cleared; shareDrawing's own copy is not touched here.
		if (this.savedImagePath != null && shareRequested)
		{
			new File(this.savedImagePath).delete();
			shareRequested = false;
		}
		// Refreshes the file listing on every resume.
		imageFileList = directoryLister.listFiles();
	}

	public void paintClicked(View view)
	{
		this.currentPaint = (ImageButton) view;
		drawingView.setErase(false);
		// Picking the already-selected swatch only turns erasing off. Otherwise the colour is
		// taken from the view's tag string.
		if (view != selectedPaintButton)
		{
			drawingView.setColor(view.getTag().toString());
            currentPaint.setImageDrawable(getDrawable(R.drawable.paint2));
            ViewGroup.MarginLayoutParams layoutParams = (LinearLayout.LayoutParams) currentPaint.getLayoutParams();
            // The new swatch gets paint2, a 100 px top margin and the scale animation. The old one
            // goes back to paint1 with zero margins before the selection moves to the new swatch.
            layoutParams.setMargins(0, 100, 0, 0);
            currentPaint.setLayoutParams(layoutParams);
            currentPaint.startAnimation(scaleAnim);
            selectedPaintButton.setImageDrawable(getDrawable(R.drawable.paint1));
            ViewGroup.MarginLayoutParams layoutParams1 = (LinearLayout.LayoutParams) selectedPaintButton.getLayoutParams();
            layoutParams1.setMargins(0, 0, 0, 0);
            selectedPaintButton.setLayoutParams(layoutParams1);
            selectedPaintButton = currentPaint;
		}
	}

	class CancelListener implements DialogInterface.OnClickListener
	{
		CancelListener() {}
		@Override
		public void onClick(DialogInterface dialog, int which)
		{
			// Closes the dialog with no other effect.
			dialog.cancel();
		}
	}

	class ClearDrawingListener implements DialogInterface.OnClickListener
	{
		ClearDrawingListener() {}
		@Override
		public void onClick(DialogInterface dialog, int which)
		{
			// Yes on the new-drawing dialog calls rescaleBitmap on the view, then closes the
			// dialog.
			drawingView.rescaleBitmap();
			dialog.dismiss();
		}
	}

	class SaveConfirmListener implements DialogInterface.OnClickListener
	{
		SaveConfirmListener() {}
		@Override
		public void onClick(DialogInterface dialog, int which) { saveToSdCard(); }
	}
}
