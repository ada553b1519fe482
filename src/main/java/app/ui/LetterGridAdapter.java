/*
 * Feeds a grid with one key image per cell. getCount gives the number of entries in keyImages, and
 * getView shows the entry at the cell's position, inflating spelling_second_grid only when no
 * recycled view is passed in.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.torvivan.englishkidsapp.R;

/**
 * Grid of keyboard key images used to spell words.
 */
public class LetterGridAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Position order sets the layout: the first 26 entries follow the keyboard rows Q to P, A to L
     * and Z to M, then come dash, delete and erase, 29 in all. Moving an entry changes which key
     * appears at each grid position.
     */
    private final Integer[] keyImages = {
            R.drawable.spelling_key_q, R.drawable.spelling_key_w, R.drawable.spelling_key_e,
            R.drawable.spelling_key_r, R.drawable.spelling_key_t, R.drawable.spelling_key_y,
            R.drawable.spelling_key_u, R.drawable.spelling_key_i, R.drawable.spelling_key_o,
            R.drawable.spelling_key_p, R.drawable.spelling_key_a, R.drawable.spelling_key_s,
            R.drawable.spelling_key_d, R.drawable.spelling_key_f, R.drawable.spelling_key_g,
            R.drawable.spelling_key_h, R.drawable.spelling_key_j, R.drawable.spelling_key_k,
            R.drawable.spelling_key_l, R.drawable.spelling_key_z, R.drawable.spelling_key_x,
            R.drawable.spelling_key_c, R.drawable.spelling_key_v, R.drawable.spelling_key_b,
            R.drawable.spelling_key_n, R.drawable.spelling_key_m, R.drawable.spelling_key_dash,
            R.drawable.spelling_key_delete, R.drawable.spelling_key_erase
    };

    public LetterGridAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return keyImages.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View gridView = convertView;

        if (gridView == null) {
            // With a null parent, the root's layout_ attributes from spelling_second_grid are
            // ignored.
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            gridView = inflater.inflate(R.layout.spelling_second_grid, null);
        }

        ImageView imageView = gridView.findViewById(R.id.grid_image);
        // A recycled view still shows whatever key it held before, so the image is set on every
        // call, not only right after inflation.
        imageView.setImageResource(keyImages[position]);

        return gridView;
    }
}
