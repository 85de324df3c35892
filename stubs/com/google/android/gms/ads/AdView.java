// Stand-in for the ad service's banner view: hidden until an ad request is loaded, then shown as
// the plain block that the layout gives it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(INVISIBLE);
    }

    public void loadAd(AdRequest request) {
        // Shown at once here, while the real banner loads over the network.
        setVisibility(VISIBLE);
    }
}
