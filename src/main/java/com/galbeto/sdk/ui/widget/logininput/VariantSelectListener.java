/*
 * Maps a spinner pick to an input: position 0 gives email and any other position gives phone; the
 * holder of the other input is animated out and the chosen one in.
 */
package com.galbeto.sdk.ui.widget.logininput;

import android.view.View;
import android.widget.EditText;

import com.rey.material.widget.Spinner;

/**
 * Switches to the input picked in the spinner: position 0 is email, 1 is phone.
 */
class VariantSelectListener implements Spinner.OnItemSelectedListener {

    private final SpinnerLoginInputSwitcher switcher;

    VariantSelectListener(SpinnerLoginInputSwitcher switcher) {
        this.switcher = switcher;
    }

    @Override
    public void onItemSelected(Spinner parent, View view, int position, long id) {
        boolean email = position == 0;
        EditText chosen = email ? switcher.emailInput : switcher.phoneInput;
        // Picking the item that is already current does nothing, so no animation replays;
        // selectInput runs before the animation starts.
        if (chosen != switcher.currentInput) {
            switcher.selectInput(chosen);
            switcher.animateSwitch(email ? switcher.phoneHolder : switcher.emailHolder,
                    email ? switcher.emailHolder : switcher.phoneHolder);
        }
    }
}
