/*
 * Resets the item's vertical translation to 0 when its slide animator ends, so the next time it is
 * shown it sits at its resting place.
 */
package com.galbeto.sdk.ui.widget.logininput;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Puts the item back at its resting position once it has slid.
 */
class SlideListener extends AnimatorListenerAdapter {

    private final View item;

    SlideListener(SpinnerLoginInputSwitcher switcher, View item) {
        this.item = item;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        item.setTranslationY(0);
    }
}
