/*
 * Game menu screen. Four buttons each start Game_Activity and record which game was chosen (1 to
 * 4) under the key "id" in the "Gameoption" preferences. The memory button starts
 * MemoryGameActivity without writing anything. A remote-config flag decides whether the extra
 * games card is wired to its launcher or removed from the layout. onCreateView must create
 * prefsEditor before any click, because the shared listener writes through it.
 */
package app.screens;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.sysabex.GamezopLauncher;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.torvivan.englishkidsapp.R;

public class GameMenuFragment extends Fragment {
    View rootView;
    SharedPreferences prefs;
    /**
     * Created once in onCreateView and reused for every click. Each commit writes that click's
     * pending "id".
     */
    SharedPreferences.Editor prefsEditor;
    Context context;

    private void onGamesCardClick(View view) {
        GamezopLauncher.launch(requireContext());
    }

    /**
     * One listener is shared by all five buttons and picks the action by view id. Ids without a
     * case do nothing.
     */
    final View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.Letterbtn:
                    // commit() writes synchronously, so the chosen id is stored before this click
                    // handler returns.
                    startActivity(new Intent(getActivity(), com.torvivan.englishkidsapp.Game_Activity.class));
                    prefsEditor.putInt("id", 1);
                    prefsEditor.commit();
                    break;
                case R.id.Numberbtn:
                    startActivity(new Intent(getActivity(), com.torvivan.englishkidsapp.Game_Activity.class));
                    prefsEditor.putInt("id", 2);
                    prefsEditor.commit();
                    break;
                case R.id.Picbtn:
                    startActivity(new Intent(getActivity(), com.torvivan.englishkidsapp.Game_Activity.class));
                    prefsEditor.putInt("id", 3);
                    prefsEditor.commit();

                    break;
                case R.id.job:
                    startActivity(new Intent(getActivity(), com.torvivan.englishkidsapp.Game_Activity.class));
                    prefsEditor.putInt("id", 4);
                    prefsEditor.commit();

                    break;
                // No id is written here, so the stored "id" keeps whatever value the last
                // Game_Activity choice left.
                case R.id.memory_btn:
                    startActivity(new Intent(getActivity(), com.torvivan.englishkidsapp.MemoryGameActivity.class));
                    break;
            }
        }
    };

    /**
     * The lint check is suppressed because the editor is kept in a field and committed later, from
     * the click listener, rather than in this method.
     */
    @SuppressLint("CommitPrefEdits")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        prefs = getActivity().getSharedPreferences("Gameoption", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        context = getActivity();

        rootView = inflater.inflate(R.layout.game_layout, container, false);
        Button numberbtn1 = rootView.findViewById(R.id.Numberbtn);
        Button Letterbtn1 = rootView.findViewById(R.id.Letterbtn);
        Button Picbtn = rootView.findViewById(R.id.Picbtn);
        Button memoryBtn = rootView.findViewById(R.id.memory_btn);
        Button jobBtn = rootView.findViewById(R.id.job);


        Letterbtn1.setOnClickListener(menuClickListener);
        numberbtn1.setOnClickListener(menuClickListener);
        Picbtn.setOnClickListener(menuClickListener);
        memoryBtn.setOnClickListener(menuClickListener);
        jobBtn.setOnClickListener(menuClickListener);

        // Gamezop card visibility is decided by remote config
        boolean showGamezop = FirebaseRemoteConfig.getInstance()
                .getBoolean("show_gamezop_cards");
        // If no value has been activated for the key, getBoolean returns false, so the card is
        // hidden. GONE also removes the card from the layout.
        if (showGamezop) {
            rootView.findViewById(R.id.games).setOnClickListener(this::onGamesCardClick);
        } else {
            rootView.findViewById(R.id.games).setVisibility(View.GONE);
        }

        return rootView;
    }
}
