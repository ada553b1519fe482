/*
 * Shows the days of the week in a list styled by ColoredTextAdapter and plays the day's sound when
 * a row is tapped. The layout is inflated in onCreateView, while the adapter and click listener
 * are attached in onViewCreated once the view exists.
 */
package app.screens;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.analytics.Analytics;
import app.sysabex.AssetPlayer;

import com.torvivan.englishkidsapp.R;

public class DaysFragment extends Fragment implements AdapterView.OnItemClickListener {
    ColoredTextAdapter adapter;
    int screenHeight;
    String[] dayNames = {"Sunday","Monday","Tuesday","Wednesday","Thursday","Friday","Saturday"};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.days_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;

        ListView list = view.findViewById(R.id.DaysList);
        // The visible labels come from R.array.days, while the sound name comes from dayNames.
        adapter = new ColoredTextAdapter(getActivity(), getResources().getStringArray(R.array.days), screenHeight);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position indexes dayNames, so R.array.days must list the days in the same
        // Sunday-first order. For example, position 1 plays "Monday".
        String day = dayNames[position];
        AssetPlayer.play(Analytics.AssetFolder.DAYS, day);
    }
}
