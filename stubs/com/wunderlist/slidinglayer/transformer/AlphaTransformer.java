/*
 * Stand-in for com.wunderlist.slidinglayer.transformer.AlphaTransformer (the sliding-layer library
 * is not available to this build). Fades the layer with its open fraction; the closed strip stays
 * half visible so it can still be seen and tapped.
 */
package com.wunderlist.slidinglayer.transformer;

import android.view.View;

import com.wunderlist.slidinglayer.LayerTransformer;

public class AlphaTransformer extends LayerTransformer {

    private static final float CLOSED_ALPHA = 0.5f;

    @Override
    public void transform(View layer, float openFraction) {
        layer.setAlpha(CLOSED_ALPHA + (1f - CLOSED_ALPHA) * openFraction);
    }
}
