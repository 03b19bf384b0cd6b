// Stand-in for the easing library com.daasuu:EasingInterpolator, which no registry serves and
// shinebutton 1.0.0 calls when a heart is tapped: only the curve it names.
package com.daasuu.ei;

public enum Ease {
    QUART_OUT
}
