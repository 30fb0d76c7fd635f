/*
 * Switcher variant driven by focus: focusing the email or the phone field posts a switch away from
 * the other field, and setEmail and setPhone recolour both fields so the one being filled shows
 * the active colour. initViews inflates the layout, reads the minimum width, sets this instance as
 * focus listener on both inputs and registers the layout listener; that listener and the switch
 * runnable both receive this instance. onRestoreInstanceState marks the view as restored.
 */
package com.galbeto.sdk.ui.widget.logininput;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import com.galbeto.sdk.ColorRes;
import com.galbeto.sdk.DimensionRes;
import com.galbeto.sdk.IdRes;
import com.galbeto.sdk.LayoutRes;

public class LoginInputSwitcher extends BaseLoginInputSwitcher implements View.OnFocusChangeListener {


	int switchOffset;

	/**
	 * Pixel size read from a dimension resource in initViews.
	 */
	int minWidth;

    View separator;

	boolean restored;

    /**
     * This initializer runs after the super constructor has returned, which is after initViews.
     */
    boolean emailFirst = true;

	public LoginInputSwitcher(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public LoginInputSwitcher(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LoginInputSwitcher(Context context) {
		super(context);
	}

	@Override
	protected void initViews(Context context) {
		// The views looked up below must exist in this layout, or findViewById returns null.
		inflate(context, LayoutRes.section_login_input, this);

		minWidth = getResources().getDimensionPixelOffset(DimensionRes.Widget_LoginSwitcher_MinWidth);

		emailInput = findViewById(IdRes.input_email);
		// Both inputs share this listener, so onFocusChange decides the direction of the switch.
		emailInput.setOnFocusChangeListener(this);

		phoneInput = findViewById(IdRes.input_phone);
		phoneInput.setOnFocusChangeListener(this);

        separator = findViewById(IdRes.separator);

		// The listener is added once, during construction.
		getViewTreeObserver().addOnGlobalLayoutListener(createLayoutListener());
	}

	@Override
	protected ViewTreeObserver.OnGlobalLayoutListener createLayoutListener() {
		return new LoginLayoutListener(this);
	}

    @Override
    public void setEmail(String email) {
        // The email field gets the active colour before its text is set.
        highlightInputs(phoneInput,emailInput);
        super.setEmail(email);
    }

    @Override
    public void setPhone(String phone) {
        highlightInputs(emailInput,phoneInput);
        super.setPhone(phone);
    }

    @Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Focus loss and focus on the input already current are ignored, so a switch is only
		// posted when the target differs.
		if (hasFocus && !v.equals(currentInput)) {
			int id = v.getId();
			if (id == IdRes.input_email) {
				// The first argument is the view being left, the second the one gaining focus.
				animateSwitch(phoneInput, emailInput);
				emailSelected = true;
            } else if (id == IdRes.input_phone) {
				animateSwitch(emailInput, phoneInput);
				emailSelected = false;
			}
			// After any focus change that passes the check above, the two flags are opposite.
			phoneSelected = !emailSelected;
        }
	}

    protected void highlightInputs(EditText passiveInput, EditText activeInput) {
        int pColor = getResources().getColor(ColorRes.Login_Input_TextColor_NotActive);
        int aColor = getResources().getColor(ColorRes.Login_Input_TextColor_Active);
        passiveInput.setTextColor(pColor);
        passiveInput.setHintTextColor(pColor);
        activeInput.setTextColor(aColor);
        activeInput.setHintTextColor(aColor);
    }

	@Override
	protected Runnable createSwitchRunnable(View first, View second, int delay) {
		return new LoginSwitchRunnable(this, first, second, delay);
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		super.onRestoreInstanceState(state);
		// Set only after the superclass restore has completed.
		restored = true;
	}
}
