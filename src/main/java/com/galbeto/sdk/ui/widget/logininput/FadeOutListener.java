/*
 * Sets the outgoing item GONE when its fade-out ends, so it stops taking layout space before the
 * incoming item fades in.
 */
package com.galbeto.sdk.ui.widget.logininput;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the item once it has faded out.
 */
class FadeOutListener extends AnimatorListenerAdapter {

    private final View item;

    FadeOutListener(SpinnerLoginInputSwitcher switcher, View item) {
        this.item = item;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        item.setVisibility(View.GONE);
    }
}
