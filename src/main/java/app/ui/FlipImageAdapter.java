/*
 * Supplies grid cells that each hold a ViewFlipper with two image views sized to one fixed height.
 * getView reuses or inflates a cell, loads the drawable for its position into the second image
 * through Picasso, and picks the flipper's slide animations from the child it currently shows. The
 * four animations are loaded once in the constructor, and the same Animation objects are set on
 * every cell's flipper.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.squareup.picasso.Picasso;
import com.torvivan.englishkidsapp.R;

public class FlipImageAdapter extends BaseAdapter {
    Context context;
    /**
     * Drawable resource ids, one per cell. getCount reports their length, and getView indexes this
     * array with its position.
     */
    int[] imageIds;
    int imageHeight;
    Animation slideInRight, slideOutLeft, slideInLeft, slideOutRight;

    public FlipImageAdapter(Context context, int[] imagesIds, int imageHeight) {
        this.context = context;
        this.imageIds = imagesIds;
        this.imageHeight = imageHeight;
        slideInRight = AnimationUtils.loadAnimation(context, R.anim.slide_in_right);
        slideOutLeft = AnimationUtils.loadAnimation(context, R.anim.slide_out_to_left);
        slideInLeft = AnimationUtils.loadAnimation(context, R.anim.slide_in_left);
        slideOutRight = AnimationUtils.loadAnimation(context, R.anim.slide_out_from_right);
    }

    @Override
    public int getCount() {
        return imageIds.length;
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
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent, the layout's root layout_ attributes are not applied, and
            // nothing is attached here.
            gridView = inflater.inflate(R.layout.custom_adapter_layout, null);
        }
        ViewFlipper flipper = gridView.findViewById(R.id.flipper1);
        ImageView imageView1 = gridView.findViewById(R.id.imageView1);
        ImageView imageView2 = gridView.findViewById(R.id.imageView2);

        // The params are set on every call, including for recycled cells, so both images keep the
        // height passed to the constructor.
        imageView1.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight));
        imageView2.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight));
        Picasso.get().load(imageIds[position]).into(imageView2);
        // When the first child is showing, the next flip slides in from the left and out to the
        // right; otherwise the directions reverse. The choice is made on each getView call, so it
        // follows the flipper's state at bind time.
        if(flipper.getDisplayedChild() == 0){
            flipper.setInAnimation(slideInLeft);
            flipper.setOutAnimation(slideOutRight);
        }
        else{
            flipper.setInAnimation(slideInRight);
            flipper.setOutAnimation(slideOutLeft);
        }
        return gridView;
    }
}
