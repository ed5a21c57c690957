// Stand-in for Mobile Ads' AdView: a TextView that shows a plain "Ad" text in its slot.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets text only; fetches nothing.
     */
    public void loadAd(AdRequest adRequest) {
        setText("Ad");
    }

    public void pause() { }

    public void resume() { }

    public void destroy() { }
}
