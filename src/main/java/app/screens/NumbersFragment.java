/*
 * Grid of pre-math topics. Tapping a cell plays a sound named by that position's entry in
 * defaultTitles, starts the matching activity and logs a "pre_math" analytics event. Every third
 * tap, if an interstitial ad is ready, the same steps run from the ad's callback instead.
 * clickCount is the only state kept between taps. The grid cells come from buildMenuItems, which
 * pairs the icons in R.array.iconimg1 with the titles in R.array.menu1 by index.
 */
package app.screens;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.adapters.MenuGridAdapter;
import app.adapters.MenuItem2;
import app.ads.InterstitialAds;
import app.analytics.Analytics;
import app.sysabex.AppUtils;
import app.sysabex.AssetPlayer;

import com.torvivan.englishkidsapp.Addition;
import com.torvivan.englishkidsapp.Detail_Activity;
import com.torvivan.englishkidsapp.Division;
import com.torvivan.englishkidsapp.Multiplication;
import com.torvivan.englishkidsapp.Padhe;
import com.torvivan.englishkidsapp.R;
import com.torvivan.englishkidsapp.Subtraction;
import com.torvivan.englishkidsapp.Ujalani;
import com.torvivan.englishkidsapp.new_activities.AscDesc;
import com.torvivan.englishkidsapp.new_activities.BasicUnitConversion;
import com.torvivan.englishkidsapp.new_activities.MathSymbols;
import com.torvivan.englishkidsapp.new_activities.NumberTypes;
import com.torvivan.englishkidsapp.new_activities.RomanNumerals;
import com.torvivan.englishkidsapp.new_activities.SquaresAndCubes;

import java.util.ArrayList;

public class NumbersFragment extends Fragment {
    GridView grid;
    int screenHeight;
    String[] menuTitles;
    /**
     * Counts taps since the last ad check. It runs 1, 2, 3 and is reset to 0 after the third tap.
     */
    int clickCount;
    View rootView;

    /**
     * Has 13 entries, matching cases 0 to 12 in openMenuActivity. The grid itself is built from
     * R.array.menu1, so that array must have the same order and no more entries than this one.
     */
    String[] defaultTitles = {"Count the total number of apples and strawberries in the given picture",
            "Using subtraction solve the equations in the given picture",
            "Using multiplication solve the equations in the given picture",
            "Using division solve the equations in the given picture",
            "Numbers","Tables","Types of Numbers","Mathematical Symbols","Squares & Cubes","Roman Numbers",
            "Ascending Descending","Measurement of Time","Unit of Measurement"};

    public NumbersFragment() {
        clickCount = 0;
    }

    /**
     * Used as the ad callback so the sound-and-open steps after an ad match those of an ordinary
     * tap.
     */
    private void trackAndOpenMenuItem(int position) {
        String title = defaultTitles[position];
        AssetPlayer.play(Analytics.AssetFolder.NUMBERS, title);
        openMenuActivity(position);
    }

    /**
     * Example: taps 1 and 2 open directly. Tap 3 shows the ad if one is ready, with the opening
     * done in the callback, or opens directly if not. The counter is reset right after that
     * decision, not when the ad closes, so tap 6 is the next check.
     */
    private void onMenuItemClick(AdapterView parent, View view, int position, long id) {
        clickCount++;
        if (clickCount == 3) {
            if (InterstitialAds.isReady()) {
                InterstitialAds.show(() -> {
                    trackAndOpenMenuItem(position);
                });
            } else {
                String title = defaultTitles[position];
                AssetPlayer.play(Analytics.AssetFolder.NUMBERS, title);
                openMenuActivity(position);
            }
            clickCount = 0;
        } else {
            String title = defaultTitles[position];
            AssetPlayer.play(Analytics.AssetFolder.NUMBERS, title);
            openMenuActivity(position);
        }
    }

    /**
     * Each case starts its activity and then logs the event under "pre_math" with the key
     * "action". A position outside 0 to 12 does neither.
     */
    private void openMenuActivity(int position) {
        switch (position) {
            case 0:
                startActivity(new Intent(getActivity(), Addition.class));
                Analytics.logEvent("pre_math", "action", "Addition");
                break;
            case 1:
                startActivity(new Intent(getActivity(), Subtraction.class));
                Analytics.logEvent("pre_math", "action", "Subtraction");
                break;
            case 2:
                startActivity(new Intent(getActivity(), Multiplication.class));
                Analytics.logEvent("pre_math", "action", "Multiplication");
                break;
            case 3:
                startActivity(new Intent(getActivity(), Division.class));
                Analytics.logEvent("pre_math", "action", "Division");
                break;
            case 4:
                startActivity(new Intent(getActivity(), Ujalani.class));
                Analytics.logEvent("pre_math", "action", "Numbers");
                break;
            case 5:
                startActivity(new Intent(getActivity(), Padhe.class));
                Analytics.logEvent("pre_math", "action", "Tables");
                break;
            case 6:
                startActivity(new Intent(getActivity(), NumberTypes.class));
                Analytics.logEvent("pre_math", "action", "TypesOfNumbers");
                break;
            case 7:
                startActivity(new Intent(getActivity(), MathSymbols.class));
                Analytics.logEvent("pre_math", "action", "Math Symbols");
                break;
            case 8:
                startActivity(new Intent(getActivity(), SquaresAndCubes.class));
                Analytics.logEvent("pre_math", "action", "Square and Cubes");
                break;
            case 9:
                startActivity(new Intent(getActivity(), RomanNumerals.class));
                Analytics.logEvent("pre_math", "action", "Roman Numbers");
                break;
            case 10:
                startActivity(new Intent(getActivity(), AscDesc.class));
                Analytics.logEvent("pre_math", "action", "Ascending Descending");
                break;
            case 11:
                // This reuses Detail_Activity with "index_point" 2 and no "index" extra, whereas
                // AlphabetFragment sends 0 and a letter index.
                startActivity(new Intent(getActivity(), Detail_Activity.class).putExtra("index_point", 2));
                Analytics.logEvent("pre_math", "action", "Measurement of Time");
                break;
            case 12:
                startActivity(new Intent(getActivity(), BasicUnitConversion.class));
                Analytics.logEvent("pre_math", "action", "Basic Unit of Conversion");
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;

        rootView = inflater.inflate(R.layout.number_fragment_layout, container, false);

        AppUtils.applyDefaultBackground(rootView.findViewById(R.id.framecontainer));

        grid = rootView.findViewById(R.id.MainGrid);
        // menuTitles must be set before buildMenuItems runs, because the length of menuTitles
        // bounds its loop.
        menuTitles = getResources().getStringArray(R.array.menu1);

        MenuGridAdapter adapter = new MenuGridAdapter(getActivity(), buildMenuItems());

        grid.setAdapter(adapter);

        grid.setOnItemClickListener(this::onMenuItemClick);

        return rootView;
    }

    /**
     * Builds one MenuItem2 per title, taking the icon at the same index in R.array.iconimg1. If
     * that array is shorter, getResourceId returns the fallback -1 for the missing entries.
     */
    public ArrayList<MenuItem2> buildMenuItems() {
        ArrayList<MenuItem2> imageArry = new ArrayList<>();

        TypedArray imgs = getResources().obtainTypedArray(R.array.iconimg1);
        for (int i = 0; i < menuTitles.length; i++) {
            imageArry.add(new MenuItem2(imgs.getResourceId(i, -1), menuTitles[i]));
        }
        // Releases the TypedArray. It must not be read after this point, which is why every icon
        // id is copied out inside the loop.
        imgs.recycle();

        return imageArry;
    }
}
