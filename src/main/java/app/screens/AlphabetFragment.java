/*
 * Shows a grid of the letters A to Z and an info button. Tapping a letter plays its sound from the
 * alphabets folder right away and, 400 ms later, opens Detail_Activity with the tapped position as
 * "index" and 0 as "index_point". The info button inflates a popup with a fixed text string,
 * centred on screen and sized from the screen width. onCreateView must run first: it fills
 * screenHeight, screenWidth and rootView, which the adapter and showPopup read later.
 */
package app.screens;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.adapters.LetterGridAdapter;
import app.analytics.Analytics;
import app.sysabex.AssetPlayer;

import com.torvivan.englishkidsapp.Detail_Activity;
import com.torvivan.englishkidsapp.R;

import java.util.Arrays;
import java.util.Objects;

public class AlphabetFragment extends Fragment {

    /**
     * The grid position is used directly as an index here, so the order of R.array.enslishalpha
     * must match A to Z. For example, tapping the third cell gives position 2 and plays "C".
     */
    String[] alphabets = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
                          "V", "W", "X", "Y", "Z"};


    View rootView;
    Button popupButton;
    /**
     * Read from DisplayMetrics in onCreateView and handed to the grid adapter.
     */
    int screenHeight ;
    /**
     * Read from Display.getSize in onCreateView. The popup width is derived from it.
     */
    int screenWidth ;
    private PopupWindow popupWindow;
    ImageButton closeButton;
    private TextView popupText;
    Display display;

    /**
     * This is the grid's item listener. Only the position is used, and it is passed on unchanged.
     */
    private void onAlphabetClick(AdapterView parent, View view, int position, long id) {
        showAlphabetDetail(position);
    }

    /**
     * The sound is started at once, while the activity launch is posted to run 400 ms later. The
     * intent is built now, so it carries the position of this tap, for example "index" 2 for the
     * letter C.
     */
    void showAlphabetDetail(int position) {
        String alphabet = alphabets[position];
        AssetPlayer.play(Analytics.AssetFolder.ALPHABETS, alphabet);
        Intent intent = new Intent(requireContext(), Detail_Activity.class);
        intent.putExtra("index", position);
        intent.putExtra("index_point", 0);
        // The Handler is created on the calling thread. A fragment detached in the meantime opens
        // nothing.
        new Handler().postDelayed(() -> {
            launchDetailDelayed(intent);
        }, 400);
    }


    private void launchDetailDelayed(Intent intent) {
        if (isAdded()) {
            startActivity(intent);
        }
    }

    /**
     * The tag holds the PopupWindow that showPopup stored on this close button. That lets each
     * button dismiss its own window rather than the one the popupWindow field currently points to.
     */
    private void onPopupCloseClick(View v) {
        ((PopupWindow) v.getTag()).dismiss();
    }


    /**
     * A new PopupWindow is built on every tap, and popupWindow only points to the latest one. Each
     * close button holds its own window in its tag and dismisses only that one.
     */
    private void showPopup(View v) {
        LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popup = Objects.requireNonNull(inflater).inflate(R.layout.popupwindow, rootView.findViewById(R.id.popup_element));
        popupWindow = new PopupWindow(popup);

        // The popup is 20 pixels narrower than the screen. For example, a width of 1080 gives
        // 1060.
        popupWindow.setWidth(screenWidth - 20);

        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(popup, Gravity.CENTER, 0, 0);

        popupText = popup.findViewById(R.id.gettext);
        closeButton = popup.findViewById(R.id.getbutton);
        popupText.setText(getResources().getString(R.string.aboutenglish));

        // The tag must be set before the listener can work, because onPopupCloseClick casts it
        // back to a PopupWindow.
        closeButton.setTag(popupWindow);
        closeButton.setOnClickListener(this::onPopupCloseClick);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The screen height must be known before the adapter below is created, since it is passed
        // into it.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;

        display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;

        rootView = inflater.inflate(R.layout.english_layout, container, false);

        GridView EnglishGrid = rootView.findViewById(R.id.Englishgrid);
        popupButton = rootView.findViewById(R.id.btnpopup);

        // The letter labels come from the resource array, not from the alphabets field. The two
        // must stay in the same order.
        LetterGridAdapter adapterE = new LetterGridAdapter(getActivity(), Arrays.asList(getResources().getStringArray(R.array.enslishalpha)), screenHeight);

        EnglishGrid.setAdapter(adapterE);

        EnglishGrid.setOnItemClickListener(this::onAlphabetClick);

        popupButton.setOnClickListener(this::showPopup);
        return rootView;
    }
}
