/*
 * Supplies a grid with plain text cells, one per string in the list, sized from the screen height
 * passed to the constructor. The grid calls getCount and getView, and getView either builds and
 * styles a new TextView or reuses one it gets back, then sets the text at that position. The list
 * is read live, so a change to it shows after the grid redraws.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Grid of text cells (letters or numbers). Each cell is an eighth of the screen height tall, with
 * the text half the cell's height.
 */
public class LetterGridAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> items;
    private final int cellHeight;

    public LetterGridAdapter(Context context, List<String> items, int screenHeight) {
        this.context = context;
        this.items = items;
        // Integer division: a 1920-pixel screen gives 240-pixel cells, so the text is set to 120
        // pixels. Raw pixels are used so the letters scale with the cell and not with the user's
        // font size.
        this.cellHeight = screenHeight / 8;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast assumes convertView is always a cell this adapter built. Styling is applied
        // only when a cell is first made; a reused cell keeps it, and only its text is replaced
        // below.
        TextView cell = (TextView) convertView;
        if (cell == null) {
            cell = new TextView(context);
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellHeight));
            cell.setGravity(Gravity.CENTER);
            cell.setTypeface(null, Typeface.BOLD);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_PX, cellHeight / 2f);
            cell.setTextColor(Color.parseColor("#5D4037"));
        }
        cell.setText(items.get(position));
        return cell;
    }
}
