package pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Zoom-out page transition: pages leaving the centre shrink towards 85% and fade towards half
 * opacity; pages more than one width away are hidden.
 */
public class PageTransition implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            // The branch below sets alpha again once the page comes back into range.
            page.setAlpha(0f);
            return;
        }
        // At position 0.1, scale is 0.9 and alpha is 0.5 + 0.05/0.15 × 0.5 ≈ 0.67. From 0.15
        // outward they stay at 0.85 and 0.5.
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
    }
}
