/*
 * Switcher variant that lets the user choose email or phone from a spinner rather than by focusing
 * a field. initViews inflates the material layout, binds both inputs with their TextInputLayout
 * holders, fills the spinner with the email hint then the phone hint, and makes the email input
 * current. Attaching to the window registers for AuthStateEvent on the application event bus and
 * hides the spinner when phone login is disabled; detaching unregisters. Package-private factories
 * build fade and slide animators, each with a listener given this instance.
 */
package com.galbeto.sdk.ui.widget.logininput;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.DimensionRes;
import com.galbeto.sdk.IdRes;
import com.galbeto.sdk.LayoutRes;
import com.galbeto.sdk.StringRes;
import com.galbeto.sdk.event.AuthStateEvent;
import com.rey.material.widget.Spinner;
import com.rey.material.widget.Spinner.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class SpinnerLoginInputSwitcher extends BaseLoginInputSwitcher {
    protected TextInputLayout emailHolder;

    protected TextInputLayout phoneHolder;

    private Spinner variantSpinner;
    private ArrayAdapter<String> variantAdapter;
    private List<String> variants;
    /**
     * Set at the end of initViews; onAttachedToWindow, onDetachedFromWindow, focusCurrent and
     * updateVariantVisibility rely on it.
     */
    private DatingApplication app;

    public SpinnerLoginInputSwitcher(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SpinnerLoginInputSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpinnerLoginInputSwitcher(Context context) {
        super(context);
    }

    @Override
    protected void initViews(Context context) {
        inflate(context, LayoutRes.section_login_input_material, this);

        // Must run before selectInput below, which compares against emailInput.
        bindEmailViews();
        bindPhoneViews();

        getViewTreeObserver().addOnGlobalLayoutListener(createLayoutListener());

        variantSpinner = findViewById(IdRes.login_variants);

        variants = new ArrayList<>();
        // Index 0 is email and index 1 is phone; updateVariantVisibility selects index 0 to mean
        // email.
        variants.add(getContext().getString(StringRes.login_mail_hint));
        variants.add(getContext().getString(StringRes.login_phone_hint));


        variantAdapter = new ArrayAdapter<>(getContext(), LayoutRes.login_variant_row, variants);
        variantAdapter.setDropDownViewResource(LayoutRes.login_variant_dropdown_row);
        variantSpinner.setAdapter(variantAdapter);
        variantSpinner.setOnItemSelectedListener(createVariantListener());

        // Email is the starting choice, so currentInput is set once construction finishes.
        selectInput(emailInput);

        // The cast throws ClassCastException if the application is not a DatingApplication.
        app = (DatingApplication) getContext().getApplicationContext();
    }

    protected void bindEmailViews() {
        emailHolder = findViewById(IdRes.emailHolder);
        emailInput = findViewById(IdRes.input_email);
    }

    protected void bindPhoneViews() {
        phoneHolder = findViewById(IdRes.phoneHolder);
        phoneInput = findViewById(IdRes.input_phone);
    }

    @Override
    protected ViewTreeObserver.OnGlobalLayoutListener createLayoutListener() {
        return new SpinnerLayoutListener(this);
    }

    @Override
    protected Runnable createSwitchRunnable(View first, View second, int delay) {
        return new SpinnerSwitchRunnable(this, first, second);
    }

    Animator createFadeOutAnimator(View item) {
        // Alpha goes from 1 to 0; the animator is returned unstarted, so the caller sets any
        // duration and starts it.
        Animator fadeOut = ObjectAnimator.ofFloat(item, "alpha", 1.0f, 0.0f);
        fadeOut.addListener(new FadeOutListener(this, item));

        return fadeOut;
    }

    Animator createSlideAnimator(View item) {
        // Moves the view down from its laid-out place by the offset from the dimension resource,
        // in pixels.
        Animator slideDown = ObjectAnimator.ofFloat(item, "translationY", 0,
                getContext().getResources().getDimension(DimensionRes.LoginInputSwitcher_Animation_Move_Offset));
        slideDown.addListener(new SlideListener(this, item));

        return slideDown;
    }

    Animator createFadeInAnimator(View item) {
        Animator fadeIn = ObjectAnimator.ofFloat(item, "alpha", 0.0f, 1.0f);
        fadeIn.addListener(new FadeInListener(this, item));

        return fadeIn;
    }

    /**
     * Any auth state event refocuses the current input; the event's content is not read.
     */
    public void onEvent(AuthStateEvent event) {
        focusCurrent();
    }

    private OnItemSelectedListener createVariantListener() {
        return new VariantSelectListener(this);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the register call in onAttachedToWindow, so the bus does not hold this view
        // after it is detached.
        app.getEventBus().unregister(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        app.getEventBus().register(this, AuthStateEvent.class);
        // Checked on every attach, so a change in the login settings shows the next time the view
        // is attached.
        updateVariantVisibility();
    }

    protected void selectInput(EditText newInput) {
        this.currentInput = newInput;
        // Reference comparison; any input other than emailInput counts as phone.
        this.emailSelected = this.currentInput == emailInput;
        this.phoneSelected = !this.emailSelected;
    }

    @Override
    public void focusCurrent() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Clearing focus first makes requestFocus a real focus change even when the input was
        // already focused.
        currentInput.clearFocus();
        currentInput.requestFocus();
        // Flag 0 asks for the soft keyboard without forcing it.
        inputMethodManager.showSoftInput(currentInput, 0);
    }

    // Without phone login only the email input is offered
    private void updateVariantVisibility() {
        if (!app.getLoginSettings().isPhoneLoginEnabled()) {
            // Selects the email entry before the spinner is hidden.
            variantSpinner.setSelection(0);
            focusEmail();
            variantSpinner.setVisibility(View.GONE);
        } else {
            variantSpinner.setVisibility(View.VISIBLE);
        }
    }
}
