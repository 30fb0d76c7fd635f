/*
 * Colours an input's hint with errorColor and attaches a one-shot watcher that puts normalColor
 * back on the first edit. Both colours are 0 until set, and each is read when used, not when
 * highlightError is called.
 */
package com.galbeto.sdk.ui.widget.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Shows an input's hint in the error colour until the user types.
 */
public class ErrorStyler {

    private int normalColor;
    private int errorColor;

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setErrorColor(int errorColor) {
        this.errorColor = errorColor;
    }

    public void highlightError(final EditText input) {
        input.setHintTextColor(errorColor);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                input.setHintTextColor(normalColor);
                // The watcher removes itself after the first edit, so later edits leave the hint
                // alone; each highlightError call adds its own watcher.
                input.removeTextChangedListener(this);
            }
        });
    }
}
