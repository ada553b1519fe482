/*
 * Builds the home grid from the parallel titles and icons arrays, one MenuItem2 per index, shown
 * through MenuGridAdapter. A tap goes to onMenuItemClick, which switches on the grid position. The
 * About cell makes a container visible and puts AboutFragment in it; onBackPressed checks that
 * container first, so back hides it before leaving the screen.
 */
package com.torvivan.englishkidsapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.torvivan.englishkidsapp.fragments.GoodHabbits;
import com.torvivan.englishkidsapp.new_activities.PaintingList;
import com.torvivan.kidsspellinglearn.SpellingMainActivity;

import app.adapters.MenuGridAdapter;
import app.adapters.MenuItem2;
import app.screens.AboutFragment;
import app.sysabex.AppUtils;

import java.util.ArrayList;

/**
 * Home screen: a grid of the app's sections. The first twenty cells open SubTaskActivity with
 * "position" 1 to 20; the next four open the screens only reachable from here, and the last shows
 * the About text over the grid until back is pressed.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Cell i up to 19 is SubTaskActivity position i + 1, so the first twenty titles keep its order.
     */
    String[] titles = {"Alphabets", "Pre Math", "Months", "Days", "Fruits & Vegetables", "Food",
            "Clothes", "Flowers", "Vehicles", "Birds", "Animals", "Colors", "Shapes", "Occupation",
            "Computers", "Seasons", "School Stationaries", "Parts of the Body", "Directions", "Games",
            "Drawing", "Good Habits", "Spelling", "Painting", "About"};

    /**
     * Parallel to titles: the loop in onCreate reads icons[i] for each title, so both arrays must
     * keep 25 entries in the same order.
     */
    int[] icons = {R.drawable.menu_alphabets, R.drawable.menu_premath, R.drawable.menu_months,
            R.drawable.menu_days, R.drawable.menu_fruits, R.drawable.menu_food, R.drawable.menu_clothes,
            R.drawable.menu_flowers, R.drawable.menu_vehicles, R.drawable.menu_birds,
            R.drawable.menu_animals, R.drawable.menu_colors, R.drawable.menu_shapes,
            R.drawable.menu_occupation, R.drawable.menu_computers, R.drawable.menu_seasons,
            R.drawable.menu_school, R.drawable.menu_body, R.drawable.menu_directions,
            R.drawable.menu_games, R.drawable.menu_drawing, R.drawable.menu_habits,
            R.drawable.menu_spelling, R.drawable.menu_painting, R.drawable.menu_about};

    /**
     * Host of AboutFragment; its visibility alone decides what back does.
     */
    View aboutContainer;

    private void onMenuItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            // Positions 20 to 24 are the last five titles, Drawing to About, and open their own
            // screens.
            case 20:
                startActivity(new Intent(this, Drawing.class));
                break;
            case 21:
                startActivity(new Intent(this, GoodHabbits.class));
                break;
            case 22:
                startActivity(new Intent(this, SpellingMainActivity.class));
                break;
            case 23:
                startActivity(new Intent(this, PaintingList.class));
                break;
            case 24:
                // replace puts in a new AboutFragment on every tap, so only one About fragment is
                // ever in the container.
                aboutContainer.setVisibility(View.VISIBLE);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.about_container, new AboutFragment()).commit();
                break;
            default:
                // Positions 0 to 19 pass position + 1, so tapping "Months" at index 2 sends 3.
                startActivity(new Intent(this, SubTaskActivity.class).putExtra("position", position + 1));
        }
    }

    /**
     * Back first closes the About text, then leaves the home screen.
     */
    @Override
    public void onBackPressed() {
        if (aboutContainer.getVisibility() == View.VISIBLE) {
            // Only the container is hidden; the fragment stays in it until the next About tap
            // replaces it.
            aboutContainer.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AppUtils.applyDefaultBackground(findViewById(R.id.framecontainer));
        // Looked up before the grid is set up, because onBackPressed reads it and About taps show
        // it.
        aboutContainer = findViewById(R.id.about_container);

        ArrayList<MenuItem2> items = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            items.add(new MenuItem2(icons[i], titles[i]));
        }
        GridView grid = findViewById(R.id.home_grid);
        grid.setAdapter(new MenuGridAdapter(this, items));
        // The grid hands onMenuItemClick the tapped cell's position, which is the same index as in
        // titles.
        grid.setOnItemClickListener(this::onMenuItemClick);
    }
}
