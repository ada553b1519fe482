/*
 * Checks the home grid: each cell is built through the adapter, its title is verified, then it is
 * clicked, and the intent the activity started is read back from the shadow. The last cell opens
 * the about panel, whose text, two links and back handling are tested.
 */
package com.torvivan.englishkidsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.torvivan.englishkidsapp.fragments.GoodHabbits;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import start.Host;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity home;

    @Before
    public void setUp() {
        Host.prepare();
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Intent tap(int position, String title) {
        GridView grid = home.findViewById(R.id.home_grid);
        // With a null convertView the adapter builds a fresh cell, which is passed to
        // performItemClick as the clicked view.
        View cell = grid.getAdapter().getView(position, null, grid);
        assertEquals(title, ((TextView) cell.findViewById(R.id.menu_title)).getText().toString());
        grid.performItemClick(cell, position, grid.getAdapter().getItemId(position));
        ShadowLooper.idleMainLooper();
        // Returns null if the click started no activity, so a caller then fails with a
        // NullPointerException.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void cellsOpenTheirSections() {
        assertEquals(25, ((GridView) home.findViewById(R.id.home_grid)).getAdapter().getCount());

        Intent alphabets = tap(0, "Alphabets");
        assertEquals(SubTaskActivity.class.getName(), alphabets.getComponent().getClassName());
        // The position extra is one-based: cell 0 sends 1 and cell 19 sends 20.
        assertEquals(1, alphabets.getIntExtra("position", 0));

        assertEquals(20, tap(19, "Games").getIntExtra("position", 0));

        assertEquals(GoodHabbits.class.getName(), tap(21, "Good Habits").getComponent().getClassName());
    }

    @Test
    public void aboutShowsTheAppTextWithWorkingLinksUntilBack() {
        View about = home.findViewById(R.id.about_container);
        tap(24, "About");
        assertEquals(View.VISIBLE, about.getVisibility());

        TextView text = about.findViewById(R.id.Appdetail);
        assertTrue(text.getText().toString().contains("Featuring 24 different categories"));
        assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
        URLSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class);
        assertEquals(2, links.length);
        // Each link click starts one activity, taken from the shadow in turn: the second link
        // opens a web page with ACTION_VIEW, the first a mailto address.
        links[1].onClick(text);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse("http://www.kidsapp.example/PrivacyPolicy.aspx"), open.getData());
        links[0].onClick(text);
        assertEquals("mailto", shadowOf(home).getNextStartedActivity().getData().getScheme());

        // The first back press only hides the about panel; the second finishes the activity.
        home.onBackPressed();
        assertEquals(View.GONE, about.getVisibility());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
