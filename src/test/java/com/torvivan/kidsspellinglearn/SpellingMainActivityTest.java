/*
 * Tests the spelling home screen by tapping its category cards and memory game button and reading
 * each started intent from the activity shadow. setUp zeroes CategoryGridAdapter's static
 * clickCount by reflection so every test starts from the same tap count, and tearDown clears the
 * remove-ads flag so a purchase set in one test does not carry over. open clicks a view, drains
 * the looper and takes the next started activity; categoryOpenedBy also checks that the target is
 * SpellingMain2Activity and returns the intposition extra, or -1 if it is absent.
 */
package com.torvivan.kidsspellinglearn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvivan.englishkidsapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import app.ui.CategoryGridAdapter;
import billing.BillingState;
import start.Host;

@RunWith(RobolectricTestRunner.class)
public class SpellingMainActivityTest {

    private SpellingMainActivity main;
    private RecyclerView cards;

    @Before
    public void setUp() {
        Host.prepare();
        ReflectionHelpers.setStaticField(CategoryGridAdapter.class, "clickCount", 0);
        main = Robolectric.buildActivity(SpellingMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        cards = main.findViewById(R.id.gridview);
    }

    @After
    public void tearDown() {
        BillingState.setRemovedAdsForTest(false);
    }

    private Intent open(View tapped) {
        tapped.performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(main).getNextStartedActivity();
    }

    private int categoryOpenedBy(int card) {
        Intent intent = open(cards.getChildAt(card));
        assertEquals(SpellingMain2Activity.class.getName(), intent.getComponent().getClassName());
        return intent.getIntExtra("intposition", -1);
    }

    @Test
    public void showsTheCategoryCardsAndTheMemoryGame() {
        // 27 category cards, the first showing the alphabet drawable.
        assertEquals(27, cards.getAdapter().getItemCount());
        ImageView first = cards.getChildAt(0).findViewById(R.id.image_preview);
        assertEquals(R.drawable.spelling_alpha, shadowOf(first.getDrawable()).getCreatedFromResId());
        // The card's position is passed through unchanged as the category index.
        assertEquals(4, categoryOpenedBy(4));
        assertEquals(MemoryGameActivity.class.getName(),
                open(main.findViewById(R.id.mgame)).getComponent().getClassName());
    }

    @Test
    public void everySecondTapOpensTheCategoryWithOrWithoutAnAd() {
        // Two taps in a row from a count of 0 both open their categories, so whichever tap shows
        // an ad still starts the activity.
        assertEquals(1, categoryOpenedBy(1));
        assertEquals(2, categoryOpenedBy(2));
        // With ads removed, later taps must still open the tapped category.
        BillingState.setRemovedAdsForTest(true);
        assertEquals(3, categoryOpenedBy(3));
        assertEquals(5, categoryOpenedBy(5));
    }
}
