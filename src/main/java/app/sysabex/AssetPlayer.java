/*
 * Plays mp3 files from the app's assets through one shared MediaPlayer. play opens the asset's
 * descriptor using the held activity context, or else the application context. It then runs
 * playback only once the player exists, and creates the player on demand from the same two context
 * sources. Each playback stops any current sound, resets the player and loads the new file, so
 * only one sound plays at a time. release frees the player, and the next play creates a fresh one.
 */
package app.sysabex;

import static app.sysabex.AppUtils.logDebug;
import static app.sysabex.AppUtils.runSafely;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.SystemClock;

import com.torvivan.englishkidsapp.utils.content_provider.ContextInitializer;

import java.io.IOException;

import app.analytics.Analytics.AssetFolder;
import lifecycle.ActivityContextHolder;

public class AssetPlayer {

  /**
   * This player is shared by every call. It is null before initialize runs and again after
   * release.
   */
  private static MediaPlayer player;

  /**
   * Recreates the player lazily, for example after release, and prefers the activity context. If
   * neither context is available, the runnable is skipped and only a log line is written.
   * Exceptions thrown by the runnable are caught by runSafely.
   */
  private static void runWhenReady(Runnable runnable) {
    if (player == null) {
      logDebug("AssetPlayerSingleton found null, checking for a Valid Context");
      if (ActivityContextHolder.getActivityContext() != null) {
        logDebug("AssetPlayerSingleton, Found Valid Activity Context!");
        AssetPlayer.initialize(ActivityContextHolder.getActivityContext());
      } else if (ContextInitializer.getAppContext() != null) {
        logDebug("AssetPlayerSingleton, Found Valid ContentProvider Context!");
        AssetPlayer.initialize(ContextInitializer.getAppContext());
      }
    }
    if (player != null) {
      runSafely(runnable);
    } else {
      logDebug("No valid Context found to re-initialise the AssetPlayerSingleton component");
    }
  }

  private static AssetFileDescriptor openAssetFd(AssetFolder folderName, String file) {
    Context context = null;
    if (ActivityContextHolder.getActivityContext() != null) {
      logDebug("AssetPlayerSingleton, Found Valid Activity Context!");
      context = ActivityContextHolder.getActivityContext();
    } else if (ContextInitializer.getAppContext() != null) {
      logDebug("AssetPlayerSingleton, Found Valid ContentProvider Context!");
      context = ContextInitializer.getAppContext();
    }
    if (context != null) {
      try {
        return context
          .getResources()
          .getAssets()
          .openFd("mp3s/" + folderName.toString() + "/" + file + ".mp3");
      } catch (IOException e) {
        e.printStackTrace();
        return null;
      }
    }
    return null;
  }

  /**
   * Initialize the singleton instance
   *
   * @param context Context of the caller
   */
  public static synchronized void initialize(Context context) {
    // Repeat calls keep the existing player. The context is used only for the log line.
    if (player == null) {
      player = new MediaPlayer();
    }
    AppUtils.logDebug(
      "AssetPlayerSingleton Initialised in Activity: " + context.getClass().getSimpleName()
    );
  }

  /**
   * Plays the song/sound if possible
   */
  private static void playDescriptor(AssetFileDescriptor afd) {
    if (player.isPlaying()) {
      player.stop();
      SystemClock.sleep(100);
    }
    // reset returns the player to its idle state so setDataSource can be called again, whatever
    // state the player was in before.
    player.reset();
    // The player keeps its own copy of the descriptor, so this one is closed once it is set.
    try (afd) {
      if (afd != null) {
        player.setDataSource(
          afd.getFileDescriptor(),
          afd.getStartOffset(),
          afd.getLength()
        );
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      player.prepare();
    } catch (Exception e) {
      e.printStackTrace();
    }
    player.start();
  }

  /**
   * Release the resources held by the AssetPlayer component
   */
  public static void release() {
    // The player is stopped only while it is playing, then reset and released. Setting it to null
    // lets runWhenReady build a new one on the next play.
    if (player != null) {
      if (player.isPlaying()) {
        player.stop();
      }
      player.reset();
      player.release();
      player = null;
    }
  }

  public static void play(AssetFolder folder, String name) {
    AssetFileDescriptor afd = openAssetFd(folder, name);
    // runSafely runs playback directly on the calling thread. prepare is synchronous, so this call
    // blocks until the file is ready.
    runWhenReady(() -> playDescriptor(afd));
  }
}
