/*
 * Runs the entry screen. It asks for storage write permission and blinks a play button that moves
 * on to MainActivity once the permission is held. Below the button it shows either a four-column
 * grid of other apps or, by remote flag and coin flip, a games card. The other-apps list comes
 * from a SharedPreferences cache; when the cache is empty or a week old, the list is read from the
 * /OtherApps database node and written back to the cache. permissionGranted is static, so every
 * instance in the process shares it, and it is set by requestStoragePermission or
 * onRequestPermissionsResult.
 */
package app.attrs;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvivan.englishkidsapp.MainActivity;
import com.torvivan.englishkidsapp.R;
import com.torvivan.englishkidsapp.model.OtherApps;
import com.torvivan.englishkidsapp.utils.push_service.FirebaseBroadcastReceiver;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import app.sysabex.AppUtils;
import app.sysabex.GamezopLauncher;

public class SplashActivity extends AppCompatActivity {

    private static boolean permissionGranted = false;
    /**
     * Filled by the database callback or replaced by the parsed cache, and handed to the adapter
     * in either case.
     */
    private List<OtherApps> otherApps = new ArrayList<>();
    private SharedPreferences prefs;
    private FirebaseRemoteConfig remoteConfig;

    private void loadOtherApps(RecyclerView rv) {
        Gson parser = new Gson();

        // Defaults to 0 when nothing was ever saved, so diff becomes the full current epoch time
        // and a fetch is forced.
        long past = prefs.getLong("saved_time", 0);
        long diff = (new Date().getTime() - past);

        // cached list is refreshed once it is a week old
        boolean cacheExpired = (diff >= TimeUnit.DAYS.toMillis(7));

        // The grid is shown and the games card hidden before any data arrives, so the grid stays
        // empty until the fetch completes or the cache is parsed.
        rv.setVisibility(View.VISIBLE);
        findViewById(R.id.gamezopCardView).setVisibility(View.GONE);
        // Example: a save made 8 days ago gives a diff of 691,200,000 ms, which is over the
        // 604,800,000 ms week, so the list is fetched again even though cached JSON exists.
        if ((prefs.getString("other_apps", "").isEmpty()) || cacheExpired) {
            DatabaseReference mDatabase = FirebaseDatabase.getInstance().getReference("/OtherApps");
            mDatabase.addListenerForSingleValueEvent(new ValueEventListener() {

                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                    // Each child of /OtherApps is mapped to an OtherApps object by Firebase's
                    // field-name mapping.
                    for (DataSnapshot ds : dataSnapshot.getChildren()) {
                        OtherApps app = ds.getValue(OtherApps.class);
                        otherApps.add(app);
                    }
                    String json = parser.toJson(otherApps);
                    // Stores the fetch time and the whole list as JSON in one edit, so a launch
                    // within the next week reads them back without a database call.
                    prefs.edit().putLong("saved_time", System.currentTimeMillis()).putString("other_apps", json).apply();
                    OtherAppsAdapter adapter = new OtherAppsAdapter(getApplicationContext(), otherApps);
                    rv.setAdapter(adapter);
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {
                    // On failure only a debug message is logged and no adapter is set, so the grid
                    // stays empty.
                    AppUtils.logDebug("Failed to load Data." + databaseError.getMessage());
                }
            });
        } else {
            // The anonymous TypeToken subclass keeps the generic ArrayList<OtherApps> type, so
            // Gson builds OtherApps elements rather than untyped maps.
            otherApps = parser.fromJson(prefs.getString("other_apps", ""), new TypeToken<ArrayList<OtherApps>>() {
            }.getType());
            OtherAppsAdapter adapter = new OtherAppsAdapter(getApplicationContext(), otherApps);
            rv.setAdapter(adapter);
        }
    }

    private void onNewViewClick(@NonNull View view) {
        // Until the permission is known to be granted, a tap asks for it again instead of
        // navigating; a tap made after granting moves on.
        if(permissionGranted) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
        else {
            requestStoragePermission();
        }
    }

    private void onPlayClick(@NonNull View v) {
        if(permissionGranted) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
        else {
            // Same check and outcome as the newView handler above.
            requestStoragePermission();
        }
    }

    private void onGamezopClick(View v) {
        GamezopLauncher.launch(this);
    }

    /**
     * If the permission is already held, the flag is set at once. Otherwise the system dialog is
     * shown, and its answer arrives in onRequestPermissionsResult under request code 909.
     */
    private void requestStoragePermission() {
        boolean isGranted = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
        if (!isGranted) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    909);
        } else {
            permissionGranted = true;
        }
    }

    @Override
    public void onBackPressed() {
        // Closes this screen together with the activities beneath it that share its affinity,
        // rather than returning to an earlier screen.
        finishAffinity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //for Full Screen Mode
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);
        GamezopLauncher.warmUp(this);
        if (getIntent() != null && getIntent().getExtras() != null){
            Bundle bundle = getIntent().getExtras();

            // A launch whose from extra equals the EnglishKidsApp topic path triggers an explicit
            // broadcast to FirebaseBroadcastReceiver.
            if (bundle.containsKey("from") && bundle.get("from").equals("/topics/EnglishKidsApp")) {
                Intent intent = new Intent(this, FirebaseBroadcastReceiver.class);
                sendBroadcast(intent);
            }
        }

        // Runs before any click handler is attached, so the flag may already be true by the time
        // the user taps play.
        requestStoragePermission();
        remoteConfig = FirebaseRemoteConfig.getInstance();
        getSupportActionBar().hide();

        prefs= getSharedPreferences("other_apps_data",MODE_PRIVATE);
        Button ply = findViewById(R.id.ply);
        View newView = findViewById(R.id.newView);
        TextView tv = findViewById(R.id.textPlaceholder);

        newView.setOnClickListener(this::onNewViewClick);

        Animation startAnimation = new AlphaAnimation(1.0f, 0.0f); // Change alpha from fully visible to invisible
        startAnimation.setDuration(1000); // duration - one second
        startAnimation.setInterpolator(new LinearInterpolator()); // do not alter animation rate
        startAnimation.setRepeatCount(Animation.INFINITE); // Repeat animation infinitely
        startAnimation.setRepeatMode(Animation.REVERSE);
        // Together these settings make the button fade out over one second and back in over the
        // next, a two-second blink that never stops.
        ply.startAnimation(startAnimation);

        ply.setOnClickListener(this::onPlayClick);

        RecyclerView rv = findViewById(R.id.crossPromoRecyclerView);
        rv.setVisibility(View.GONE);
        // Four tiles per row; setHasFixedSize tells RecyclerView that item changes never alter its
        // own size.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,4);
        rv.setLayoutManager(gridLayoutManager);
        rv.setHasFixedSize(true);
        rv.setItemViewCacheSize(20);
        rv.setDrawingCacheEnabled(true);
        rv.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // Reads from the active Remote Config values. The games card replaces the grid only when
        // this flag is true and a random boolean also comes up true, which happens about half the
        // time.
        boolean showGamezopCard = remoteConfig.getBoolean("show_gamezop_cards");
        if (showGamezopCard && new Random().nextBoolean()) {
            tv.setText("Play Games");
            rv.setVisibility(View.GONE);
            // In this branch the list is never loaded, the grid stays hidden, and the card keeps
            // the visibility its layout gives it.
            findViewById(R.id.gamezopCardView).setOnClickListener(this::onGamezopClick);
        } else {
            loadOtherApps(rv);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 909) {
            // Only the first result is checked, since a single permission was requested; an empty
            // array, as with a cancelled dialog, counts as not granted.
            permissionGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        }
    }
}
