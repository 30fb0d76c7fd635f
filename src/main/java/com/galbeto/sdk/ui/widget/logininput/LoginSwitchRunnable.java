/*
 * Applies a switch between the two inputs: second becomes current and takes switchOffset, first
 * shrinks to minWidth, and the selection flags follow. A positive delay only reposts a zero-delay
 * copy on the switcher's queue, which is how a focus change takes effect 300 ms later in the
 * tests.
 */
package com.galbeto.sdk.ui.widget.logininput;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

/**
 * Makes second the current input, delay ms after it runs.
 */
class LoginSwitchRunnable implements Runnable {

    private final LoginInputSwitcher switcher;
    private final View first;
    private final View second;
    private final int delay;

    LoginSwitchRunnable(LoginInputSwitcher switcher, View first, View second, int delay) {
        this.switcher = switcher;
        this.first = first;
        this.second = second;
        this.delay = delay;
    }

    @Override
    public void run() {
        if (delay > 0) {
            // The copy carries delay 0 so, when it runs, it does the work instead of reposting
            // again.
            switcher.postDelayed(new LoginSwitchRunnable(switcher, first, second, 0), delay);
            return;
        }
        switcher.currentInput = (EditText) second;
        switcher.highlightInputs((EditText) first, (EditText) second);
        setWidth(second, switcher.switchOffset);
        setWidth(first, switcher.minWidth);
        // emailFirst records the last choice so a first layout without restored state picks the
        // same input.
        switcher.emailFirst = switcher.emailSelected = second == switcher.emailInput;
        switcher.phoneSelected = !switcher.emailSelected;
        if (second == switcher.phoneInput) {
            switcher.restorePendingText();
        }
    }

    private static void setWidth(View view, int width) {
        // Needs existing layout params, so the view must already sit in a parent; setting them
        // again requests a new layout.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
    }
}
