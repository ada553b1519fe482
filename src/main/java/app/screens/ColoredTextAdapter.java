/*
 * Adapter that renders an array of strings as rows in alternating colours. Each row's label view
 * is cached in a ViewHolder stored in the row's tag, so recycled rows skip the lookup. Colour and
 * background are set again on every call.
 */
package app.screens;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torvivan.englishkidsapp.R;

class ColoredTextAdapter extends ArrayAdapter<String> {
    Activity activity;
    String[] items;
    int screenHeight;

    public ColoredTextAdapter(Activity activity, String[] items, int screenHeight) {
        super(activity, R.layout.single_grid, items);

        this.activity = activity;
        this.items = items;
        this.screenHeight = screenHeight;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A null convertView means there is no recycled row, so a new row is inflated and its
        // holder is attached. Otherwise the holder is taken back from the tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.customlistadapter, parent, false);
            holder = new ViewHolder();

            holder.label = convertView.findViewById(R.id.Imagetext);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches always set text colour and background. This keeps a recycled row from
        // keeping the previous row's style. For example, position 3 is odd, so it gets dark text
        // on fancy_back2.
        if (position % 2 == 0) {
            holder.label.setTextColor(Color.parseColor("#f1f1f1"));
            convertView.setBackgroundResource(R.drawable.fancy_back1);
        } else {
            holder.label.setTextColor(Color.parseColor("#5D4037"));
            convertView.setBackgroundResource(R.drawable.fancy_back2);
        }

        holder.label.setText(items[position]);
        return convertView;
    }

    /**
     * Caches the label TextView so the view lookup happens only once per inflated row.
     */
    static class ViewHolder {
        TextView label;
    }
}
