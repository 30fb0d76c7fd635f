/*
 * Builds one animator set per switch: the outgoing view's fade-out and slide play together, and
 * the incoming view's fade-in starts only after both have ended, so the two never animate at the
 * same time.
 */
package com.galbeto.sdk.ui.widget.logininput;

import android.animation.AnimatorSet;
import android.view.View;

/**
 * Fades and slides first out, then fades second in.
 */
class SpinnerSwitchRunnable implements Runnable {

    private final SpinnerLoginInputSwitcher switcher;
    private final View first;
    private final View second;

    SpinnerSwitchRunnable(SpinnerLoginInputSwitcher switcher, View first, View second) {
        this.switcher = switcher;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        AnimatorSet out = new AnimatorSet();
        out.playTogether(switcher.createFadeOutAnimator(first), switcher.createSlideAnimator(first));
        AnimatorSet all = new AnimatorSet();
        all.playSequentially(out, switcher.createFadeInAnimator(second));
        // A new set is built on every run, so no animator state carries over from an earlier
        // switch.
        all.start();
    }
}
