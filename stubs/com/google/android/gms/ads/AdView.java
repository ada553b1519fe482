package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for a Mobile Ads banner view. It shows nothing.
 */
public class AdView extends View {

    /**
     * Extends View, whereas the library's banner is a ViewGroup, and it loads no ad.
     */
    public AdView(Context context) {
        super(context);
    }

    /** Destroys the banner. */
    public void destroy() {
    }
}
