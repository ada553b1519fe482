package screens;

import app.analytics.Analytics;
import categories.CategoryFragment;

import com.torvivan.englishkidsapp.R;

/**
 * The seasons of the year, shown and played like a category from the SEASONS folder.
 */
public class SeasonsFragment extends CategoryFragment {

    public SeasonsFragment() {
        // Names and drawables are paired by position, so both arrays must keep the same length and
        // order.
        setArguments(arguments("Seasons", Analytics.AssetFolder.SEASONS,
                new String[]{"Summer", "Monsoon", "Autumn", "Winter", "Spring"},
                new int[]{R.drawable.season_summer, R.drawable.season_monsoon, R.drawable.season_autumn,
                        R.drawable.season_winter, R.drawable.season_spring}));
    }
}
