// Stand-in for the easing library com.daasuu:EasingInterpolator, which no registry serves and
// shinebutton 1.0.0 calls when a heart is tapped: an Interpolator for the curve it names.
package com.daasuu.ei;

import android.view.animation.Interpolator;

public class EasingInterpolator implements Interpolator {
    // QUART_OUT is the one Ease there is.
    public EasingInterpolator(Ease ease) {
    }

    /**
     * Every instance gives the quartic ease-out curve whatever Ease it was built with, whereas the
     * library works out the curve from the Ease it is given.
     */
    @Override
    public float getInterpolation(float input) {
        // fast at first, easing into the end
        float rest = 1f - input;
        return 1f - rest * rest * rest * rest;
    }
}
