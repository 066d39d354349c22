package com.sobey.tmkit.dev.track2;

import android.view.View;

/**
 * Stand-in for an outside click-tracking hook that the applet screens call first in each click
 * listener. The tracking code can't be had; this plain stand-in tracks nothing.
 */
public final class d_2 {

    public static void a(View view) {
    }
}
