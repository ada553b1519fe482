/*
 * Shows the directions layout and plays the "directions" sound from the directions folder. It
 * plays once when the view is created and again on every tap on the root view.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.analytics.Analytics;
import app.sysabex.AssetPlayer;

import com.torvivan.englishkidsapp.R;

public class DirectionsFragment extends Fragment {

    private static void onDirectionsClick(View view) {
        AssetPlayer.play(Analytics.AssetFolder.DIRECTIONS, "directions");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.direction_layout, container, false);
        AssetPlayer.play(Analytics.AssetFolder.DIRECTIONS, "directions");
        // Only the root view gets a listener, so taps that child views handle themselves do not
        // replay the sound.
        view.setOnClickListener(DirectionsFragment::onDirectionsClick);
        return view;
    }
}
