/*
 * Pages through the drawables of a TypedArray. getCount is the array's length, or 0 when it is
 * null. instantiateItem inflates spelling_pageritem, shows the drawable at that position and adds
 * the page to the container, and destroyItem removes it again. The inflated view itself serves as
 * the page key, which isViewFromObject compares by identity.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.torvivan.englishkidsapp.R;

import app.sysabex.AppUtils;

public class WordImagePagerAdapter extends PagerAdapter {
    TypedArray images;
    LayoutInflater inflater;
    Context context;

    public WordImagePagerAdapter(Context context, TypedArray images) {
        this.context = context;
        this.images = images;
        AppUtils.logDebug("Spelling typedArray: " + this.images);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.length();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The page is inflated without attaching and then added by hand, because a PagerAdapter
        // must add the page itself and return the object that destroyItem later receives.
        View itemView = inflater.inflate(R.layout.spelling_pageritem, container,
                false);
        ImageView imageView = itemView.findViewById(R.id.imageView);
        imageView.setImageDrawable(this.images.getDrawable(position));
        imageView.requestLayout();
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of spelling_pageritem to be a LinearLayout; any other root
        // type throws ClassCastException here.
        container.removeView((LinearLayout) object);
    }
}
