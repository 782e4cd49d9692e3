/*
 * Stand-in for com.wunderlist.slidinglayer.LayerTransformer (the sliding-layer library is not
 * available to this build). Written from the app's use: SlidingLayer calls transform on every
 * change of its position.
 */
package com.wunderlist.slidinglayer;

import android.view.View;

public abstract class LayerTransformer {

    /**
     * @param layer        the sliding layer
     * @param openFraction 0 when the layer is closed, 1 when it is fully open
     */
    public abstract void transform(View layer, float openFraction);
}
