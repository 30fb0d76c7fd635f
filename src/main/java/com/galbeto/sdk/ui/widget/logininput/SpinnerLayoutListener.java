/*
 * On the first layout pass shows the holder of the current input and hides the other one, and only
 * then marks the switcher animated.
 */
package com.galbeto.sdk.ui.widget.logininput;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Once laid out, shows only the current input's holder and turns animation on.
 */
class SpinnerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final SpinnerLoginInputSwitcher switcher;

    SpinnerLayoutListener(SpinnerLoginInputSwitcher switcher) {
        this.switcher = switcher;
    }

    @Override
    public void onGlobalLayout() {
        // Removed at once, unlike the plain switcher's listener, since setting visibility needs no
        // measured width.
        switcher.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        boolean email = switcher.currentInput == switcher.emailInput;
        switcher.emailHolder.setVisibility(email ? View.VISIBLE : View.GONE);
        switcher.phoneHolder.setVisibility(email ? View.GONE : View.VISIBLE);
        switcher.animated = true;
    }
}
