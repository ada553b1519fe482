/*
 * Runs a pair-matching memory game on a grid of 20 flip cards drawn from one of six picture
 * boards. onCreate sizes the cards and calls loadLevel, which picks the next board and installs a
 * fresh FlipImageAdapter. onItemClick turns up to two face-down cards; after 300 ms resetSelection
 * asks checkMatch whether their names agree, plays a match or no-match sound and turns mismatched
 * cards back. When all 20 positions are paired, checkMatch plays applause and schedules loadLevel
 * 400 ms later. The grid's click listener is detached while a check is pending, which keeps taps
 * from changing the shared selection lists and counter mid-check.
 */
package com.torvivan.kidsspellinglearn;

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

import com.torvivan.englishkidsapp.R;

import java.util.ArrayList;

import app.sysabex.AppUtils;
import app.ui.FlipImageAdapter;

public class MemoryGameActivity extends Activity implements AdapterView.OnItemClickListener {

	/**
	 * Runs the delayed check and next-board steps on the main thread. pendingAction holds the last
	 * posted runnable so onBackPressed and onDestroy can cancel it.
	 */
	Handler handler;
	Runnable pendingAction;
	/**
	 * Grid positions already paired. checkMatch adds two per match, so a size of 20 means every
	 * card on a 20-card board is paired.
	 */
	ArrayList<Integer> matchedIndices;
	GridView gridView;
	MediaPlayer feedbackPlayer;
	MediaPlayer clapPlayer;
	/**
	 * Parallel lists for the cards turned up in the current attempt: the positions that checkMatch
	 * compares and the flippers that are turned back on a mismatch.
	 */
	ArrayList<Integer> selectedPositions;
	ArrayList<ViewFlipper> selectedFlippers;
	boolean lastMatched;
	/**
	 * Derived in onCreate as screen height / 7 + 5; for example, 1920 px gives 274 + 5 = 279.
	 */
	int cardSize; // in pixels
	/**
	 * Selects only the title text; levelIndex selects the card board, and the two advance
	 * separately.
	 */
	int categoryIndex = 0;
	int currentImages[];
	/**
	 * Six boards of 20 drawables, each drawable appearing exactly twice. The row picked by
	 * levelIndex becomes currentImages and is passed to the adapter.
	 */
	int[][] imageGroups = new int[][]{
				{R.drawable.spelling_lion,
				R.drawable.spelling_elephant,
				R.drawable.spelling_wolf,
				R.drawable.spelling_tiger,
				R.drawable.spelling_cat,
				R.drawable.spelling_chimpanzee,
				R.drawable.spelling_rabbit,
				R.drawable.spelling_lion,				
				R.drawable.spelling_chimpanzee,
				R.drawable.spelling_kangaroo,
				R.drawable.spelling_wolf,
				R.drawable.spelling_camel,
				R.drawable.spelling_elephant,
				R.drawable.spelling_rabbit,
				R.drawable.spelling_bear,
				R.drawable.spelling_cat,
				R.drawable.spelling_tiger,
				R.drawable.spelling_camel,
				R.drawable.spelling_bear,
				R.drawable.spelling_kangaroo},
				{R.drawable.spelling_penguin,
				R.drawable.spelling_pigeon,
				R.drawable.spelling_dove,
				R.drawable.spelling_sparrow,
				R.drawable.spelling_kingfisher,
				R.drawable.spelling_owl,
				R.drawable.spelling_swan,
				R.drawable.spelling_crow,
				R.drawable.spelling_stork,
				R.drawable.spelling_penguin,				
				R.drawable.spelling_swan,
				R.drawable.spelling_pigeon,
				R.drawable.spelling_toucan,
				R.drawable.spelling_crow,
				R.drawable.spelling_owl,
				R.drawable.spelling_dove,
				R.drawable.spelling_sparrow,
				R.drawable.spelling_stork,
				R.drawable.spelling_kingfisher,
				R.drawable.spelling_toucan},
				{R.drawable.spelling_circle,
				R.drawable.spelling_hexagon,
				R.drawable.spelling_pentagon,
				R.drawable.spelling_triangle,
				R.drawable.spelling_cone,
				R.drawable.spelling_hexagon,
				R.drawable.spelling_cube,
				R.drawable.spelling_cylinder,
				R.drawable.spelling_diamond,
				R.drawable.spelling_crescent,				
				R.drawable.spelling_pentagon,
				R.drawable.spelling_circle,
				R.drawable.spelling_cone,
				R.drawable.spelling_square,
				R.drawable.spelling_triangle,
				R.drawable.spelling_cube,
				R.drawable.spelling_cylinder,
				R.drawable.spelling_square,
				R.drawable.spelling_crescent,
				R.drawable.spelling_diamond},	
			{R.drawable.spelling_marigold,
			R.drawable.spelling_lily,
			R.drawable.spelling_hibiscus,
			R.drawable.spelling_jasmine,
			R.drawable.spelling_carnation,
			R.drawable.spelling_chrysanthemum,
			R.drawable.spelling_lotus,
			R.drawable.spelling_orchid,
			R.drawable.spelling_pansy,
			R.drawable.spelling_morningglory,				
			R.drawable.spelling_lotus,
			R.drawable.spelling_marigold,
			R.drawable.spelling_chrysanthemum,
			R.drawable.spelling_carnation,
			R.drawable.spelling_morningglory,
			R.drawable.spelling_orchid,
			R.drawable.spelling_lily,
			R.drawable.spelling_jasmine,
			R.drawable.spelling_hibiscus,
			R.drawable.spelling_pansy},		
				{R.drawable.spelling_kivi,
				R.drawable.spelling_cherry,
				R.drawable.spelling_apricot,
				R.drawable.spelling_grapes,
				R.drawable.spelling_guava,
				R.drawable.spelling_orange,
				R.drawable.spelling_lichi,
				R.drawable.spelling_pomegranate,
				R.drawable.spelling_watermelon,
				R.drawable.spelling_coconut,				
				R.drawable.spelling_lichi,
				R.drawable.spelling_kivi,
				R.drawable.spelling_orange,
				R.drawable.spelling_guava,
				R.drawable.spelling_coconut,
				R.drawable.spelling_pomegranate,
				R.drawable.spelling_cherry,
				R.drawable.spelling_grapes,
				R.drawable.spelling_apricot,
				R.drawable.spelling_watermelon},	
			{R.drawable.spelling_crab,
			R.drawable.spelling_clownfish,
			R.drawable.spelling_dolphin,
			R.drawable.spelling_eel,
			R.drawable.spelling_jellyfish,
			R.drawable.spelling_lionfish,
			R.drawable.spelling_lobster,
			R.drawable.spelling_crab,
			R.drawable.spelling_lionfish,
			R.drawable.spelling_seaanemole,				
			R.drawable.spelling_dolphin,
			R.drawable.spelling_octopus,
			R.drawable.spelling_clownfish,
			R.drawable.spelling_lobster,
			R.drawable.spelling_pirnaha,
			R.drawable.spelling_jellyfish,
			R.drawable.spelling_eel,
			R.drawable.spelling_octopus,
			R.drawable.spelling_pirnaha,
			R.drawable.spelling_seaanemole}};

	String[] currentNames;
	/**
	 * Matches imageGroups entry for entry, so currentNames[p] names the picture at grid position
	 * p. Pairs are detected by comparing these names, so any edit to one table must be mirrored in
	 * the other.
	 */
	String[][] nameGroups = new String[][]{
			{"lion",
			"elephant",
			"wolf",
			"tiger",
			"cat",
			"chimpanzee",
			"rabbit",
			"lion",
			"chimpanzee",
			"kangaroo",
			"wolf",
			"camel",
			"elephant",
			"rabbit",
			"bear",
			"cat",
			"tiger",
			"camel",
			"bear",
			"kangaroo"},
			{"penguin",
			"pigeon",
			"dove",
			"sparrow",
			"kingfisher",
			"owl",
			"swan",
			"crow",
			"stork",
			"penguin",
			"swan",
			"pigeon",
			"toucan",
			"crow",
			"owl",
			"dove",
			"sparrow",
			"stork",
			"kingfisher",
			"toucan"},
			{"circle",
			"hexagon",
			"pentagon",
			"triangle",
			"cone",
			"hexagon",
			"cube",
			"cylinder",
			"diamond",
			"crescent",				
			"pentagon",
			"circle",
			"cone",
			"square",
			"triangle",
			"cube",
			"cylinder",
			"square",
			"crescent",
			"diamond"},
			{"marigold",
			"lily",
			"hibiscus",
			"jasmine",
			"carnation",
			"chrysanthemum",
			"lotus",
			"orchid",
			"pansy",
			"morningglory",				
			"lotus",
			"marigold",
			"chrysanthemum",
			"carnation",
			"morningglory",
			"orchid",
			"lily",
			"jasmine",
			"hibiscus",
			"pansy"},
			{"kivi",
				"cherry",
				"apricot",
				"grapes",
				"guava",
				"orange",
				"lichi",
				"pomegranate",
				"watermelon",
				"coconut",				
				"lichi",
				"kivi",
				"orange",
				"guava",
				"coconut",
				"pomegranate",
				"cherry",
				"grapes",
				"apricot",
				"watermelon"},	
			{"crab",
			"clownfish",
			"dolphin",
			"eel",
			"jellyfish",
			"lionfish",
			"lobster",
			"crab",
			"lionfish",
			"seaanemole",				
			"dolphin",
			"octopus",
			"clownfish",
			"lobster",
			"pirnaha",
			"jellyfish",
			"eel",
			"octopus",
			"pirnaha",
			"seaanemole"}};

	String[] categoryTitles = {"Match the Pair of Birds",
		"Match the Pair of Shapes",
		"Match the Pair of Flowers",
		"Match the Pair of Fruits",
		"Match the pair of Seaanimals",
		"Match the Pair of Animals",
	};

	/**
	 * Cards turned in the current attempt, from 0 up to 2; resetSelection sets it back to 0.
	 */
	int selectedCount = 0;
	int levelIndex = 0;
	TextView levelText;

	TextView titleText;

	private FlipImageAdapter adapter;

	/**
	 * Linear scan of at most 20 entries.
	 */
	private boolean isMatched(final int position) {
        for(int i = 0; i < this.matchedIndices.size(); ++i) {
            if(position == this.matchedIndices.get(i)) {
                return true;
            }
        }
        return false;
    }

	/**
	 * Runs 300 ms after the second card is turned. The listener stays detached while the result is
	 * worked out and the sound starts, then it is reattached before the lists and counter are
	 * emptied for the next attempt.
	 */
	private void resetSelection() {
        this.gridView.setOnItemClickListener(null);

        // checkMatch also empties selectedPositions as a side effect.
        this.lastMatched = this.checkMatch(this.selectedPositions);
        if(this.lastMatched) {
            // The previous feedback player is released before a new one is created, so only one is
            // held at a time.
            if(this.feedbackPlayer != null) {
                this.feedbackPlayer.release();
            }
            this.feedbackPlayer = MediaPlayer.create(this.getApplicationContext(), R.raw.sound_match);
        }
        else {
            // Only a mismatch turns the cards face down again (child 0); matched cards stay face
            // up.
            for(ViewFlipper flipper : this.selectedFlippers) {
                flipper.setDisplayedChild(0);
            }
            if(this.feedbackPlayer != null) {
                this.feedbackPlayer.release();
            }
            this.feedbackPlayer = MediaPlayer.create(this.getApplicationContext(), R.raw.sound_notmatch);
        }
        this.feedbackPlayer.start();
        this.gridView.setOnItemClickListener(this);

        this.selectedFlippers = new ArrayList<>();
        this.selectedPositions = new ArrayList<>();
        this.selectedCount = 0;
    }

	/**
	 * Expects two positions, as resetSelection supplies after two taps. Example on board 0:
	 * positions 0 and 7 are both "lion", so they are added to matchedIndices and true is returned.
	 * Either way the list is cleared.
	 */
	public boolean checkMatch(final ArrayList<Integer> positions) {
		if(positions.size() > 0 && this.currentNames[positions.get(0)].equals(this.currentNames[positions.get(1)])) {
			this.matchedIndices.add(positions.get(0));
			this.matchedIndices.add(positions.get(1));
			Log.e("Contains list size: ", String.valueOf(this.matchedIndices.size()));
			// At 20 the board is complete: applause plays and the next board loads after 400 ms.
			if(this.matchedIndices.size() == 20) {
				if(this.clapPlayer != null) {
					this.clapPlayer.release();
				}
				this.clapPlayer = MediaPlayer.create(this.getApplicationContext(), R.raw.spelling_claps);
				this.clapPlayer.start();
				this.handler.postDelayed(this.pendingAction = MemoryGameActivity.this::loadLevel, 400);
			}
			positions.clear();
			return true;
		}
		positions.clear();
		return false;
	}

	/**
	 * Advances levelIndex and wraps after the last board. The first call, from onCreate, moves it
	 * from 0 to 1, so the first board shown is imageGroups[1]. The title is read before
	 * categoryIndex advances, so the first call shows categoryTitles[0] and the next shows
	 * categoryTitles[1].
	 */
	public void loadLevel() {
		this.gridView.setOnItemClickListener(this);
		if(this.levelIndex < this.imageGroups.length - 1) {
			this.levelIndex++;
		}
		else {
			this.levelIndex = 0;
		}
		this.levelText.setText(this.categoryTitles[categoryIndex]);
		if(this.categoryIndex == this.categoryTitles.length - 1) {
			this.categoryIndex = 0;
		}
		else {
			this.categoryIndex++;
		}
		this.currentImages = this.imageGroups[this.levelIndex];
		this.currentNames = this.nameGroups[this.levelIndex];
		// A new board starts with no pairs and no selection.
		this.matchedIndices = new ArrayList();
		this.selectedFlippers = new ArrayList();
		this.selectedPositions = new ArrayList();
		// A new adapter is built for each board with the current card size, so the grid redraws
		// every card face down.
		this.adapter = new FlipImageAdapter(this, this.currentImages, this.cardSize);
		this.adapter.notifyDataSetChanged();
		this.gridView.setAdapter(this.adapter);
	}

	/**
	 * Leaving by back cancels any pending check or board load and frees both sound players.
	 */
	public void onBackPressed() {
		super.onBackPressed();
		if(this.handler != null) {
			this.handler.removeCallbacks(this.pendingAction);
		}
		if(this.feedbackPlayer != null) {
			this.feedbackPlayer.release();
		}
		if(this.clapPlayer != null) {
			this.clapPlayer.release();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels the pending runnable so resetSelection or loadLevel cannot run on the destroyed
		// activity.
		this.handler.removeCallbacks(this.pendingAction);
		AppUtils.releaseAll(this.feedbackPlayer, this.clapPlayer);
	}

	protected void onCreate(final Bundle bundle) {
		super.onCreate(bundle);
		this.setContentView(R.layout.activity_memory_game);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // to keep the screen always on
		this.levelText = this.findViewById(R.id.level);
				
		this.titleText = this.findViewById(R.id.TitleText);
		this.titleText.setText("Memory Game");
		
		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		Log.e("screen height", String.valueOf(metrics.heightPixels));
		// Seven card rows' worth of height, plus 5 px.
		this.cardSize = metrics.heightPixels/7 + 5;
		this.gridView = this.findViewById(R.id.gridView1);
		// Created before loadLevel and any click, since checkMatch and onItemClick post to it.
		this.handler = new Handler();
		this.loadLevel();
	}

	/**
	 * Each tap on an unpaired card may turn it face up and add it to the attempt. When the second
	 * card is added, the listener is detached and resetSelection is scheduled.
	 */
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		ViewFlipper flipper = view.findViewById(R.id.flipper1);
		if(!this.isMatched(position)) {
			int displayedChild = flipper.getDisplayedChild();
			Log.e("Current flipper:", String.valueOf(displayedChild));
			// Only a face-down card (child 0) is added, so tapping a card already turned up in
			// this attempt does not count it twice.
			if(displayedChild == 0 && this.selectedCount < 3) {
				flipper.setDisplayedChild(1); // if displayed child is the first then mark its state displayed
				this.selectedFlippers.add(flipper);
				this.selectedPositions.add(position);
				Log.e("i :", String.valueOf(++this.selectedCount));
			}
			// With the listener detached, no third card can be turned before the check runs.
			if(this.selectedCount == 2) {
				this.gridView.setOnItemClickListener(null);
				this.handler.postDelayed(this.pendingAction = MemoryGameActivity.this::resetSelection,
                        300);
			}
		}
		else {
			this.gridView.getChildAt(position).setClickable(false);
		}
	}
}
