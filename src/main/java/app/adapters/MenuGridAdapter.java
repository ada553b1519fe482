/*
 * Fills a menu grid from a list of MenuItem2 entries, each cell inflated from menu_grid_item.
 * getView inflates a cell only when the grid has none to reuse, and stores a ViewHolder in the
 * cell's tag so later calls skip the view lookups. Position in the grid is the index into the
 * list, and the item id is that same position.
 */
package app.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvivan.englishkidsapp.R;

import java.util.ArrayList;

/**
 * Menu grid: each cell shows an item's icon above its title (layout menu_grid_item).
 */
public class MenuGridAdapter extends BaseAdapter {

    private final Activity activity;
    private final ArrayList<MenuItem2> items;

    public MenuGridAdapter(Activity activity, ArrayList<MenuItem2> items) {
        this.activity = activity;
        this.items = items;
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
        ViewHolder holder;
        if (convertView == null) {
            // Passing parent with false lets the inflated cell take its layout parameters from the
            // grid without being attached to it; the grid adds the cell itself.
            convertView = activity.getLayoutInflater().inflate(R.layout.menu_grid_item, parent, false);
            holder = new ViewHolder();
            holder.icon = convertView.findViewById(R.id.menu_icon);
            holder.title = convertView.findViewById(R.id.menu_title);
            convertView.setTag(holder);
        } else {
            // A reused cell was built by the branch above, so its tag always holds the ViewHolder
            // set there.
            holder = (ViewHolder) convertView.getTag();
        }
        MenuItem2 item = items.get(position);
        // Both icon and title are set on every call, because a reused cell still shows whatever
        // item it held before.
        holder.icon.setImageResource(item.getImageRes());
        holder.title.setText(item.getTitle());
        return convertView;
    }

    /**
     * Holds the two child views found once per inflated cell.
     */
    static class ViewHolder {
        ImageView icon;
        TextView title;
    }
}
