/*
 * Does the plain switcher's first placement once a layout pass gives it a real width, then takes
 * no part in later passes; the current input gets the wide slot and the other is squeezed to
 * minWidth.
 */
package com.galbeto.sdk.ui.widget.logininput;

import android.view.ViewTreeObserver;
import android.widget.EditText;

/**
 * Once the switcher has its size, picks the current input, lays both inputs out and turns
 * animation on.
 */
class LoginLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final LoginInputSwitcher switcher;

    LoginLayoutListener(LoginInputSwitcher switcher) {
        this.switcher = switcher;
    }

    @Override
    public void onGlobalLayout() {
        // Stays registered while the width is 0, so the placement waits for a pass that has a real
        // size.
        if (switcher.getWidth() == 0) {
            return;
        }
        // Removed before any widths change, because resetting layout params triggers another
        // layout that would otherwise call this again.
        switcher.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The current input takes what the other input's minWidth and the separator leave.
        switcher.switchOffset = switcher.getWidth() - switcher.minWidth - switcher.separator.getWidth();
        // A restored switcher keeps its saved input; otherwise emailFirst decides, and
        // LoginSwitchRunnable keeps that flag in step with the last switch.
        if (!switcher.restored || switcher.currentInput == null) {
            switcher.currentInput = switcher.emailFirst ? switcher.emailInput : switcher.phoneInput;
        }
        EditText other = switcher.currentInput == switcher.emailInput ? switcher.phoneInput : switcher.emailInput;
        // Runs at once with delay 0, so widths and colours apply in this pass; animated is set
        // only after this first placement.
        new LoginSwitchRunnable(switcher, other, switcher.currentInput, 0).run();
        switcher.animated = true;
    }
}
