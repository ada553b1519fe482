/*
 * Shows a title above a grid of pictures, each captioned with its name. newInstance picks the name
 * and picture arrays for a sound folder and packs them, with the title, into the arguments Bundle.
 * onViewCreated reads them back into the fields, which the inner PictureAdapter and the click
 * handler both read. A tap passes the folder and the tapped name to AssetPlayer.play.
 */
package categories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.analytics.Analytics;
import app.sysabex.AssetPlayer;
import app.sysabex.ContentLists;

import com.torvivan.englishkidsapp.R;

/**
 * A titled grid of pictures with their names; tapping a picture plays its name from the
 * fragment's asset folder. The names and pictures travel in the arguments as parallel arrays.
 */
public class CategoryFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * Filled from the arguments in onViewCreated; null until then.
     */
    String[] names;
    /**
     * Runs parallel to names: pictures[i] is the image for names[i], so it must be at least as
     * long as names.
     */
    int[] pictures;
    Analytics.AssetFolder folder;

    /**
     * Picks the ContentLists pair for the folder; a folder with no pair shows an empty grid.
     */
    public static CategoryFragment newInstance(String title, Analytics.AssetFolder folder) {
        // These empty arrays are what a folder without a case below keeps, for example ALPHABETS,
        // so its grid has no cells.
        String[] names = new String[0];
        int[] pictures = new int[0];
        switch (folder) {
            case FRUITS_VEGETABLES:
                names = ContentLists.fruitVegNames;
                pictures = ContentLists.fruitVegImages;
                break;
            case FOOD:
                names = ContentLists.foodNames;
                pictures = ContentLists.foodImages;
                break;
            case CLOTHES:
                names = ContentLists.clothNames;
                pictures = ContentLists.clothImages;
                break;
            case FLOWER:
                names = ContentLists.flowerNames;
                pictures = ContentLists.flowerImages;
                break;
            case VEHICLES:
                names = ContentLists.vehicleNames;
                pictures = ContentLists.vehicleImages;
                break;
            case BIRDS:
                names = ContentLists.birdNames;
                pictures = ContentLists.birdImages;
                break;
            case ANIMALS:
                names = ContentLists.animalNames;
                pictures = ContentLists.animalImages;
                break;
            case SHAPES:
                names = ContentLists.shapeNames;
                pictures = ContentLists.shapeImages;
                break;
            case OCCUPATIONS:
                names = ContentLists.jobNames;
                pictures = ContentLists.jobImages;
                break;
            case COMPUTER:
                names = ContentLists.computerNames;
                pictures = ContentLists.computerImages;
                break;
            case SCHOOL_STATIONARY:
                names = ContentLists.schoolNames;
                pictures = ContentLists.schoolImages;
                break;
            case BODY_PARTS:
                names = ContentLists.bodyPartNames;
                pictures = ContentLists.bodyPartImages;
                break;
        }
        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(arguments(title, folder, names, pictures));
        return fragment;
    }

    /**
     * The keys set here are the ones onViewCreated reads back, so a rename must be made in both
     * places. Being protected and static, it also lets another fragment build the same arguments
     * from its own arrays.
     */
    protected static Bundle arguments(String title, Analytics.AssetFolder folder, String[] names, int[] pictures) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putSerializable("folder", folder);
        args.putStringArray("names", names);
        args.putIntArray("pictures", pictures);
        return args;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.category_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The fields must be set before the adapter is attached, because PictureAdapter reads
        // names and pictures from the fragment as soon as the grid asks for its count. Reading
        // them from the Bundle means they are restored when the system recreates the fragment.
        Bundle args = requireArguments();
        names = args.getStringArray("names");
        pictures = args.getIntArray("pictures");
        // The enum was stored with putSerializable, so it comes back as a Serializable and needs
        // this cast.
        folder = (Analytics.AssetFolder) args.getSerializable("folder");

        TextView title = view.findViewById(R.id.category_title);
        title.setText(args.getString("title"));

        GridView grid = view.findViewById(R.id.category_grid);
        grid.setAdapter(new PictureAdapter());
        grid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid position is the index into names, because PictureAdapter makes one cell per
        // name in order.
        AssetPlayer.play(folder, names[position]);
    }

    /**
     * One cell per name: the picture at the same index above the name.
     */
    class PictureAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // The cell count comes from names alone; pictures is indexed with the same position.
            return names.length;
        }

        @Override
        public Object getItem(int position) {
            return names[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View cell = convertView;
            if (cell == null) {
                // Only a cell with nothing to reuse is inflated; a reused one just has its picture
                // and name replaced below.
                cell = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item, parent, false);
            }
            ((ImageView) cell.findViewById(R.id.category_picture)).setImageResource(pictures[position]);
            ((TextView) cell.findViewById(R.id.category_name)).setText(names[position]);
            return cell;
        }
    }
}
