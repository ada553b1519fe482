/*
 * Shows the twelve months in a list built by MonthAdapter and plays a month's sound from the
 * months folder when a row is tapped. onCreateView reads the screen height, applies the default
 * background to the frame container and attaches the adapter and listener.
 */
package app.screens;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.analytics.Analytics;
import app.sysabex.AppUtils;
import app.sysabex.AssetPlayer;

import com.torvivan.englishkidsapp.R;

public class MonthsFragment extends Fragment {

    /**
     * The list position indexes this array, so R.array.englishmonths must list the months in the
     * same January-first order. For example, position 11 plays "December".
     */
    String[] monthNames = {"January","February","March","April","May","June","July","August","September","October","November","December"};
    int screenHeight;
    private ListView monthList;

    private void onMonthClick(AdapterView parent, View view, int position, long id) {
        String month = monthNames[position];
        AssetPlayer.play(Analytics.AssetFolder.MONTHS, month);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The height is read first because it is passed into MonthAdapter below.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;

        View view = inflater.inflate(R.layout.englishmonths_layout, container, false);
        monthList = view.findViewById(R.id.listView1);

        AppUtils.applyDefaultBackground(view.findViewById(R.id.framecontainer));

        // The adapter gets the center_text row layout, the month labels from resources and the
        // screen height.
        MonthAdapter monthAdapter = new MonthAdapter(getActivity(), R.layout.center_text, getResources().getStringArray(R.array.englishmonths), screenHeight);
        monthList.setAdapter(monthAdapter);

        monthList.setOnItemClickListener(this::onMonthClick);

        return view;
    }
}
