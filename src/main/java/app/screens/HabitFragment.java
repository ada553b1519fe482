/*
 * Builds one habit card from its arguments: a picture decoded from the resource id stored under
 * "imagekey" and the text stored under "discriptionkey". The fragment must be created with an
 * arguments Bundle, or requireArguments throws when the view is made.
 */
package app.screens;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.torvivan.englishkidsapp.R;

/**
 * One good-habit card: the R.raw picture in the "imagekey" argument and the text in the
 * "discriptionkey" argument.
 */
public class HabitFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.habit_fragment, container, false);
        Bundle args = requireArguments();

        ImageView image = rootView.findViewById(R.id.habit_image);
        // decodeResource loads the whole bitmap into memory on the calling thread each time the
        // view is created; a missing "imagekey" reads as 0.
        image.setImageBitmap(BitmapFactory.decodeResource(getResources(), args.getInt("imagekey")));

        TextView text = rootView.findViewById(R.id.habit_text);
        text.setText(args.getString("discriptionkey"));

        return rootView;
    }
}
