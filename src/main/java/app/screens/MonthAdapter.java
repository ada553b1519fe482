/*
 * Turns an array of label strings into list rows, each a bold centered label above a day-count
 * line. getView reuses convertView when one is given and keeps the row's two TextViews in a
 * ViewHolder stored as the view tag, then sets text size from baseSize, alternates background and
 * text color by position parity, and writes a fixed day-count string for positions 0 to 11.
 * Position 1 is the only one whose text mentions a leap year.
 */
package app.screens;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torvivan.englishkidsapp.R;

class MonthAdapter extends ArrayAdapter<String> {
    /**
     * Drives the label size in getView; only values from 400 to 1299 change the size.
     */
    int baseSize;
    Activity activity;
    String[] labels;

    public MonthAdapter(Activity activity, int resource, String[] labels, int baseSize) {
        // The same array goes to ArrayAdapter, so the row count is labels.length and each position
        // indexes labels directly.
        super(activity, resource, labels);
        this.labels = labels;
        this.activity = activity;
        this.baseSize = baseSize;
    }

    /**
     * Stored on the row's tag so a recycled row skips findViewById.
     */
    static class ViewHolder {
        TextView text, month_days;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        ViewHolder viewHolder;
        // reuse views
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.center_text, null);
            // configure view holder
            viewHolder = new ViewHolder();
            viewHolder.text = rowView.findViewById(R.id.text);
            viewHolder.month_days = rowView.findViewById(R.id.month_days);
            // Gravity and bold type are set once when a row is created, since they are the same
            // for every position; everything below is per position and is written on every call
            // because a recycled row still carries its previous position's values.
            viewHolder.text.setGravity(Gravity.CENTER);
            viewHolder.month_days.setGravity(Gravity.CENTER);
            viewHolder.text.setTypeface(null, Typeface.BOLD);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) rowView.getTag();
        }
        // Text size then uses integer division within three baseSize bands: 1080 gives 1080 / 50 =
        // 21, 800 gives 800 / 40 = 20, 500 gives 500 / 20 = 25; outside 400 to 1299 the size is
        // never set.
        viewHolder.text.setText(labels[position]);
        //based on baseSize set the text size
        if (baseSize >= 1000 && baseSize < 1300)
            viewHolder.text.setTextSize(baseSize / 50);
        else if (baseSize >= 700 && baseSize < 1000)
            viewHolder.text.setTextSize(baseSize / 40);
        else if (baseSize >= 400 && baseSize < 700)
            viewHolder.text.setTextSize(baseSize / 20);
        //based on position, set the background image
        if (position % 2 == 0) {
            // Even positions get fancy_back1 with light #f1f1f1 text, odd ones fancy_back2 with
            // dark #5D4037 text; e.g. position 3 is odd, so it gets fancy_back2 and dark text.
            viewHolder.text.setTextColor(Color.parseColor("#f1f1f1"));
            rowView.setBackgroundResource(R.drawable.fancy_back1);
        } else {
            viewHolder.text.setTextColor(Color.parseColor("#5D4037"));
            rowView.setBackgroundResource(R.drawable.fancy_back2);
        }
        //individual month cases
        if (position == 0) {
            // Even positions repeat the light text color already set by parity, so changing the
            // parity colors alone leaves these positions light.
            viewHolder.month_days.setText("Total Days 31.");
            viewHolder.text.setTextColor(Color.parseColor("#f1f1f1"));
        }
        if (position == 1) {
            viewHolder.month_days.setText("Total Days 28\n(29 in a Leap Year.)");
        }
        if (position == 2) {
            viewHolder.month_days.setText("Total Days 31.");
            viewHolder.text.setTextColor(Color.parseColor("#f1f1f1"));
        }
        if (position == 3) {
            viewHolder.month_days.setText("Total Days 30.");
        }
        if (position == 4) {
            viewHolder.month_days.setText("Total Days 31.");
            viewHolder.text.setTextColor(Color.parseColor("#f1f1f1"));
        }
        if (position == 5) {
            viewHolder.month_days.setText("Total Days 30.");
        }
        if (position == 6) {
            viewHolder.month_days.setText("Total Days 31.");
            viewHolder.text.setTextColor(Color.parseColor("#f1f1f1"));
        }
        if (position == 7) {
            viewHolder.month_days.setText("Total Days 31.");
        }
        if (position == 8) {
            viewHolder.month_days.setText("Total Days 30.");
            viewHolder.text.setTextColor(Color.parseColor("#f1f1f1"));
        }
        if (position == 9) {
            viewHolder.month_days.setText("Total Days 31.");
        }
        if (position == 10) {
            viewHolder.month_days.setText("Total Days 30.");
            viewHolder.text.setTextColor(Color.parseColor("#f1f1f1"));
        }
        if (position == 11) {
            viewHolder.month_days.setText("Total Days 31.");

        }
        return rowView;
    }
}
