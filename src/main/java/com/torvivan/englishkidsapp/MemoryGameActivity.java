/*
 * Runs a tile-matching memory game on a 20-cell grid: setupBoard picks one of four fixed tile
 * sets, hands its images to a FlipImageAdapter and resets the per-board lists. Each tap in
 * onItemClick turns a ViewFlipper to its face and records its position. The second flip detaches
 * the click listener and schedules checkPair, which judges the pair through isPairMatch by
 * comparing names, turns mismatches back and plays a sound. Once all twenty positions are matched,
 * isPairMatch schedules the next board, and the last scheduled task is kept in pendingRunnable so
 * back-press and onDestroy can cancel it.
 */
package com.torvivan.englishkidsapp;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;

import app.sysabex.AppUtils;
import app.ui.FlipImageAdapter;
import app.analytics.Analytics;

/**
 * The activity is its own grid click listener; the listener is removed while a pair is being
 * judged, so taps in that window are ignored.
 */
public class MemoryGameActivity extends Activity implements AdapterView.OnItemClickListener {

    TextView titleText;
    TextView levelText;
    GridView gridView;
    /**
     * Holds the most recently posted delayed task, either a checkPair call or a new round, so
     * onBackPressed and onDestroy can remove it; an earlier posting is no longer referenced once a
     * newer one replaces it.
     */
    Runnable pendingRunnable;
    Handler handler;
    boolean lastMatch;
    /**
     * soundPlayer is replaced for each pair result and rightSoundPlayer for each finished board;
     * the old instance is released before a new one is created.
     */
    MediaPlayer soundPlayer,rightSoundPlayer;
    /**
     * Index into levelTitles of the caption shown by the next setupBoard call; it advances after
     * the caption is set and wraps from 3 back to 0.
     */
    int levelIndex = 0;
    String[] levelTitles ={
            "Match a Pair of Birds",
            "Match a Pair of Shapes",
            "Match a Pair of Flowers",
            "Match a Pair of Animals"
    };

    /**
     * Four boards of 20 resource ids each; in every row each image appears exactly twice, giving
     * ten pairs per board.
     */
    int[][] imageSets = {{
            R.drawable.animal39, R.drawable.animal10, R.drawable.animal46, R.drawable.animal42,R.drawable.animal48,
            R.drawable.animal2, R.drawable.animal38, R.drawable.animal39, R.drawable.animal2,R.drawable.animal33,
            R.drawable.animal46, R.drawable.animal34, R.drawable.animal10, R.drawable.animal38,R.drawable.animal11,
            R.drawable.animal48, R.drawable.animal42, R.drawable.animal34, R.drawable.animal11,R.drawable.animal33},

            {R.drawable.garud, R.drawable.salunkhi, R.drawable.chimanni, R.drawable.kabootar,R.drawable.khandya,
            R.drawable.kavala, R.drawable.kokilaa, R.drawable.bulbul, R.drawable.ghubad_owl,R.drawable.garud,
            R.drawable.kokilaa, R.drawable.salunkhi, R.drawable.shahamrug, R.drawable.bulbul,R.drawable.kavala,
            R.drawable.chimanni, R.drawable.kabootar, R.drawable.ghubad_owl, R.drawable.khandya,R.drawable.shahamrug},

            {R.raw.circle, R.raw.hexagon, R.raw.triangle, R.raw.parallelogram, R.raw.rhombus,
            R.raw.hexagon, R.raw.octagon, R.raw.rectangle, R.raw.pentagon, R.raw.square,
            R.raw.triangle, R.raw.circle, R.raw.rhombus,R.raw.ellipse,R.raw.parallelogram,
            R.raw.octagon, R.raw.rectangle, R.raw.ellipse, R.raw.square,R.raw.pentagon},

            {R.raw.flower7, R.raw.flower5, R.raw.flower9, R.raw.flower4, R.raw.flower3,
            R.raw.flower8, R.raw.flower2, R.raw.flower1, R.raw.flower10, R.raw.flower6,
            R.raw.flower2, R.raw.flower7, R.raw.flower8, R.raw.flower3, R.raw.flower6,
            R.raw.flower1, R.raw.flower5, R.raw.flower4, R.raw.flower9, R.raw.flower10},
    };

    /**
     * Names parallel to imageSets position by position; pairs are judged by these strings, not by
     * resource ids, so each row here must stay aligned with the same row of imageSets.
     */
    String[][] nameSets ={
            {"animal39","animal10","animal46","animal42","animal48",
            "animal2","animal38","animal39","animal2","animal33",
            "animal46", "animal34","animal10","animal38","animal11",
            "animal48","animal42","animal34","animal11","animal33",},

    {"garud","salunkhi","chimanni","kabootar","khandya",
    "kavala","kokilaa","bulbul","ghubad_owl","garud",
    "kokilaa","salunkhi","shahamrug","bulbul","kavala",
    "chimanni","kabootar","ghubad_owl","khandya","shahamrug",},

    {"circle","hexagon","triangle","parallelogram","rhombus",
    "hexagon","octagon","rectangle","pentagon","square",
    "triangle","circle","rhombus","ellipse","parallelogram",
    "octagon","rectangle","ellipse","square","pentagon"},

    {"flower7","flower5","flower9","flower4","flower3",
    "flower8","flower2","flower1","flower10","flower6",
    "flower2","flower7","flower8","flower3","flower6",
    "flower1","flower5","flower4","flower9","flower10"}};

    /**
     * Row of imageSets and nameSets for the board in play, chosen by setIndex in setupBoard.
     */
    int[] currentImages;
    String [] currentNames;
    /**
     * Flippers turned face-up in the current attempt; on a mismatch checkPair turns each back to
     * child 0 before replacing the list.
     */
    ArrayList<ViewFlipper> flippers;
    /**
     * Grid positions of the current attempt in tap order; isPairMatch reads entries 0 and 1.
     */
    ArrayList<Integer> selectedPositions;
    /**
     * Positions already matched on this board; reaching 20 entries means the board is complete.
     */
    ArrayList<Integer> matchedIndexes;
    /**
     * flippedCount counts face-up tiles in the current attempt, tileSize is the cell size computed
     * once in onCreate, and setIndex is the row of imageSets in play.
     */
    int flippedCount = 0,tileSize,setIndex = 0;
    private FlipImageAdapter adapter;


    /**
     * Linear scan over matchedIndexes; onItemClick uses it to keep matched tiles from being
     * flipped again.
     */
    private boolean isAlreadyMatched(int i) {
        for (int j = 0; j < matchedIndexes.size(); j++) {
            if (i == matchedIndexes.get(j)) {
                return true;
            }
        }
        return false;
    }

    private void startNewRound() {
        setupBoard();
    }

    /**
     * Runs 300 ms after the second flip, so both faces are visible for a moment before a
     * mismatched pair is turned back.
     */
    private void checkPair() {
        gridView.setOnItemClickListener(null);
        if (isPairMatch(selectedPositions)) {
            if (soundPlayer != null) {
                soundPlayer.release();
            }
            soundPlayer = MediaPlayer.create(getApplicationContext(), R.raw.sound_match);
            lastMatch = true;
        } else {
            // Only a mismatch turns faces back; matched tiles keep showing child 1.
            for (ViewFlipper flipper : flippers) {
                flipper.setDisplayedChild(0);
            }
            if (soundPlayer != null) {
                soundPlayer.release();
            }
            soundPlayer = MediaPlayer.create(getApplicationContext(), R.raw.sound_notmatch);
            lastMatch = false;
        }
        soundPlayer.start();
        // The listener returns before the attempt state is reset, but both happen in this one
        // main-thread call, so no tap can arrive in between.
        gridView.setOnItemClickListener(this);
        // New lists replace the old ones, so the flippers just judged are no longer referenced.
        flippers = new ArrayList<>();
        selectedPositions = new ArrayList<>();
        flippedCount = 0;
    }

    /**
     * Compares the names at the two selected positions; on a match both positions go into
     * matchedIndexes. For example, on the bird board positions 0 and 9 are both "garud". Both
     * normal outcomes clear the passed list, and any exception, such as a list with fewer than two
     * entries, is swallowed and reported as no match.
     */
    public boolean isPairMatch(ArrayList<Integer> positions) {
        try {
            if (currentNames[positions.get(0)].equals(currentNames[positions.get(1)])) {
                matchedIndexes.add(positions.get(0));
                matchedIndexes.add(positions.get(1));
                Log.e("Contains list size: ", String.valueOf(matchedIndexes.size()));
                // every tile on the board is matched: move on to the next round
                if(matchedIndexes.size()==20){
                    if (rightSoundPlayer != null) {
                        rightSoundPlayer.release();
                    }
                    rightSoundPlayer =MediaPlayer.create(getApplicationContext(),R.raw.right);
                    rightSoundPlayer.start();
                    // The next board starts 400 ms after the last match; the task is stored in
                    // pendingRunnable so it can still be cancelled.
                    this.handler.postDelayed(this.pendingRunnable = () -> MemoryGameActivity.this.startNewRound(), 400);
                }
                positions.clear();
                return true;
            }
            positions.clear();
        } catch (Exception e){
        }
        return false;
    }

    /**
     * setIndex is advanced before use, so the first call from onCreate shows row 1 and later calls
     * step through 2, 3, 0, 1; the caption is read before levelIndex advances, so the first board
     * shows levelTitles[0].
     */
    public void setupBoard() {
        this.gridView.setOnItemClickListener(this);
        try {
            if(this.setIndex < imageSets.length -1){
                setIndex = setIndex+1;
            }
            else
              setIndex =0;
        }catch (Exception e){
            e.printStackTrace();
        }
        this.levelText.setText(this.levelTitles[this.levelIndex]);


        try {
            if(this.levelIndex == levelTitles.length-1){
                levelIndex = 0;
            }else
               this.levelIndex = levelIndex+1;
        }catch ( Exception e){
            e.printStackTrace();
        }
        // All per-board state is rebuilt here; a leftover matchedIndexes from the finished board
        // would already hold 20 entries.
        this.currentImages = imageSets[setIndex];
        this.currentNames = nameSets[setIndex];
        this.matchedIndexes = new ArrayList<>();
        this.flippers = new ArrayList<>();
        this.selectedPositions = new ArrayList<>();
        // A new adapter per board, so every cell is rebuilt from currentImages at tileSize.
        this.adapter = new FlipImageAdapter(this, currentImages, tileSize);
        this.adapter.notifyDataSetChanged();
        this.gridView.setAdapter(this.adapter);


    }

    /**
     * After the default back handling, cancels the last scheduled task and releases both players.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (this.handler != null) {
            this.handler.removeCallbacks(this.pendingRunnable);
        }
        if(this.soundPlayer != null){
            this.soundPlayer.release();
        }
        if(this.rightSoundPlayer !=null){
            this.rightSoundPlayer.release();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_memory_game);
        // Keeps the display awake while the game is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.levelText = findViewById(R.id.level);
        this.titleText = findViewById(R.id.TitleText);
        this.titleText.setText("Memory Game");
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Cell size is one seventh of the screen height plus 5 pixels using integer division: a
        // 1920-pixel-tall display gives 1920 / 7 = 274, then 279.
        tileSize = displaymetrics.heightPixels;
        Log.e("screen height", String.valueOf(tileSize));
        tileSize = (tileSize/7) + 5;
        this.gridView = findViewById(R.id.gridView1);
        // Created on the main thread, so the posted checkPair and startNewRound run there
        // alongside click handling.
        this.handler = new Handler();
        // The grid and level views must be bound before this first board is built.
        setupBoard();
        Analytics.logEvent("games", "game_name", "Memory Game");

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ViewFlipper viewFlipper = view.findViewById(R.id.flipper1);
        try {
            // A matched position is only made non-clickable; it is never flipped or counted.
            if (isAlreadyMatched(position)) {
                this.gridView.getChildAt(position).setClickable(false);
            } else {
                int displayedChild = viewFlipper.getDisplayedChild();
                Log.e("Current flipper:", String.valueOf(displayedChild));
                // Only a face-down tile is flipped, so tapping the same face-up tile again does
                // not form a pair.
                if (displayedChild == 0 && this.flippedCount < 3) {
                    viewFlipper.setDisplayedChild(1);
                    this.flippers.add(viewFlipper);
                    this.selectedPositions.add(position);
                    flippedCount++;
                    Log.e("i :", String.valueOf(flippedCount));
                }
                // On the second flip further taps are cut off and judging is delayed 300 ms
                // through the handler.
                if (this.flippedCount == 2) {
                    this.gridView.setOnItemClickListener( null);
                    handler.postDelayed( pendingRunnable = () -> MemoryGameActivity.this.checkPair(), 300);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending task so no board or pair check runs after destruction, then releases
        // both players.
        handler.removeCallbacks(pendingRunnable);
        AppUtils.releaseAll(soundPlayer, rightSoundPlayer);
    }
}
