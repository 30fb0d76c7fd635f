/*
 * Finishes the fade-in half of a spinner switch: the incoming item is made visible when its
 * animator starts, and when the animator ends the switcher's current input gets focus, with a
 * phone switch also restoring pending text.
 */
package com.galbeto.sdk.ui.widget.logininput;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows the item as it starts fading in; once in, focuses the current input with the keyboard.
 */
class FadeInListener extends AnimatorListenerAdapter {

    private final SpinnerLoginInputSwitcher switcher;
    private final View item;

    FadeInListener(SpinnerLoginInputSwitcher switcher, View item) {
        this.switcher = switcher;
        this.item = item;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Made visible at the start rather than the end, because a GONE view would stay hidden for
        // the whole fade.
        item.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switcher.focusCurrent();
        if (switcher.currentInput == switcher.phoneInput) {
            switcher.restorePendingText();
        }
    }
}
