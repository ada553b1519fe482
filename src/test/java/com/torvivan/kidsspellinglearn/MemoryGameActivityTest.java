/*
 * Drives the memory game under Robolectric by tapping grid cells and reading each cell's
 * ViewFlipper, where the tests treat child 0 as a card turned down and 1 as turned up. setUp
 * builds the activity and drains the main looper before looking up the grid, so its child views
 * exist for the tap helpers. partnerOf finds a cell's pair from the activity's currentNames, and
 * check advances the clock so a pending pair comparison runs. The tests cover a mismatch turning
 * back, a match staying up, a third tap ignored while a pair is pending, and the move to the next
 * set.
 */
package com.torvivan.kidsspellinglearn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.torvivan.englishkidsapp.R;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import start.Host;

@RunWith(RobolectricTestRunner.class)
public class MemoryGameActivityTest {

    private MemoryGameActivity game;
    private GridView grid;

    @Before
    public void setUp() {
        Host.prepare();
        game = Robolectric.buildActivity(MemoryGameActivity.class).setup().get();
        // Drains posted work from creation so the grid's children are laid out before any tap.
        ShadowLooper.idleMainLooper();
        grid = game.findViewById(R.id.gridView1);
    }

    /**
     * Goes through performItemClick with the child view, its position and the adapter's id, the
     * same path a user tap takes into the grid's item click listener.
     */
    private void tap(int position) {
        grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position));
    }

    private int face(int position) {
        return ((ViewFlipper) grid.getChildAt(position).findViewById(R.id.flipper1)).getDisplayedChild();
    }

    /**
     * Scans all 20 cells for another index with the same name: if cells 0 and 7 both hold one
     * name, partnerOf(0) returns 7. A cell with no partner fails the test with an AssertionError.
     */
    private int partnerOf(int position) {
        for (int i = 0; i < 20; i++) {
            if (i != position && game.currentNames[i].equals(game.currentNames[position])) {
                return i;
            }
        }
        throw new AssertionError("no partner for " + position);
    }

    /**
     * The tests rely on 300 ms of main-looper time being enough for the game's delayed comparison
     * of an open pair.
     */
    private void check() {
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    @Test
    public void matchStaysUpAndMismatchTurnsBack() {
        assertEquals(20, grid.getAdapter().getCount());
        // Picks cell 1, or cell 2 when 1 is cell 0's partner, so the first pair tapped is always a
        // mismatch.
        int other = partnerOf(0) == 1 ? 2 : 1;
        tap(0);
        tap(other);
        assertEquals(1, face(0));
        assertEquals(1, face(other));
        check();
        assertEquals(0, face(0));
        assertEquals(0, face(other));
        assertEquals(R.raw.sound_notmatch, shadowOf(game.feedbackPlayer).getSourceResId());

        tap(0);
        tap(partnerOf(0));
        check();
        assertEquals(1, face(0));
        assertEquals(1, face(partnerOf(0)));
        assertEquals(R.raw.sound_match, shadowOf(game.feedbackPlayer).getSourceResId());
    }

    @Test
    public void thirdTapWhileAPairIsCheckedIsIgnored() {
        int third = partnerOf(0) == 1 ? 2 : 1;
        tap(0);
        tap(partnerOf(0));
        // This third tap comes before check, while cell 0 and its partner are still being
        // compared, so it must leave the cell face down.
        tap(third);
        assertEquals(0, face(third));
        check();
        assertEquals(0, face(third));
        tap(third);
        tap(partnerOf(third));
        check();
        assertEquals(1, face(third));
        // Two matched pairs give 4 entries, one per cell.
        assertEquals(4, game.matchedIndices.size());
    }

    @Test
    public void clearedBoardMovesToTheNextSet() {
        TextView level = game.findViewById(R.id.level);
        assertEquals("Match the Pair of Birds", level.getText().toString());
        for (int i = 0; i < 20; i++) {
            // Cells already face up were matched earlier in the loop as someone's partner and are
            // skipped.
            if (face(i) == 0) {
                tap(i);
                tap(partnerOf(i));
                check();
            }
        }
        // After the last match, an extra 400 ms lets the game switch to the next set before the
        // checks below.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals("Match the Pair of Shapes", level.getText().toString());
        assertEquals(R.raw.spelling_claps, shadowOf(game.clapPlayer).getSourceResId());
        assertEquals("circle", game.currentNames[0]);
        // The new set starts with every card face down again.
        for (int i = 0; i < 20; i++) {
            assertEquals(0, face(i));
        }
    }
}
