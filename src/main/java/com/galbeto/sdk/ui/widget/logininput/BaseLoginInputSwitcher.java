/*
 * Base layout for a login field that holds an email input and a phone input, with one of them
 * current at a time; reading, validating and writing registration data all go through
 * currentInput. The constructor chain ends in initColors, which builds the error styler and then
 * calls the subclass initViews, so subclasses assign emailInput, phoneInput and their other views
 * there. Switches between inputs are posted to the view's queue through the subclass runnable from
 * createSwitchRunnable. A phone number can be held in pendingPhone and copied into an empty phone
 * input once that input has focus.
 */
package com.galbeto.sdk.ui.widget.logininput;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.galbeto.sdk.ColorRes;
import com.galbeto.sdk.model.RegistrationData;
import com.galbeto.sdk.util.LocaleUtils;
import com.galbeto.sdk.util.PhoneUtils;
import com.galbeto.sdk.util.TextSanitizer;
import com.galbeto.sdk.ui.widget.util.ErrorStyler;

public abstract class BaseLoginInputSwitcher extends RelativeLayout implements LoginInputView, RegistrationDataBinder {

    /**
     * Language codes compared with the current locale's language in isEnglishLocale; only "en" is
     * listed.
     */
    private static final String[] SUPPORTED_LANGUAGES = {
            "en"
    };

    protected EditText emailInput;
    protected EditText phoneInput;

    /**
     * getCurrentText, validateCurrent, focusCurrent and writeToRegistration all read this, so it
     * must be non-null before any of them is called.
     */
    protected EditText currentInput; //Email or phone
    protected boolean emailSelected, phoneSelected;

    /**
     * While false, scheduleSwitch replaces the requested delay with 0.
     */
    protected boolean animated = false;

    private ErrorStyler colorStyler;
    /**
     * Number waiting to be copied into phoneInput by restorePendingText; in this class it is only
     * ever assigned in setPendingPhone.
     */
    private String pendingPhone;

    public BaseLoginInputSwitcher(Context context) {
        this(context, null);
    }

    public BaseLoginInputSwitcher(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseLoginInputSwitcher(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // initViews runs from here while a subclass is still being constructed, so subclass fields
        // with initializers are not yet set when initViews runs.
        initColors(context);
    }

    protected void initColors(Context context) {
        colorStyler = new ErrorStyler();
        // Both colours go to the styler that validateCurrent uses to mark an empty input.
        int passive = context.getResources().getColor(ColorRes.auth_textColorPrimary);
        int error = context.getResources().getColor(ColorRes.auth_errorColor);
        colorStyler.setNormalColor(passive);
        colorStyler.setErrorColor(error);
        initViews(context);
    }

    protected abstract void initViews(Context context);

    protected abstract ViewTreeObserver.OnGlobalLayoutListener createLayoutListener();

    protected void animateSwitch(View first, View second) {
        // Requests a 300 ms delay, which is passed to the subclass runnable.
        scheduleSwitch(first, second, 300);
    }

    // The switch runs without delay until animation is enabled
    private void scheduleSwitch(View first, View second, int delay) {
        // post queues the runnable on the UI thread, so the switch runs after the current
        // callback, such as a focus change, has returned.
        post(createSwitchRunnable(first, second, !animated ? 0 : delay));
    }

    protected abstract Runnable createSwitchRunnable(View first, View second, int delay);

    @Override
    public void focusEmail() {
        emailInput.requestFocus();
    }

    @Override
    public void focusPhone() {
        phoneInput.requestFocus();
    }

    @Override
    public void setEmail(String email) {
        emailInput.setText(email);
    }

    @Override
    public void setPhone(String phone) {
        phoneInput.setText(phone);
    }

    @Override
    public String getCurrentText() {
        // The raw text is sanitized before it is returned.
        return TextSanitizer.sanitize(currentInput.getText().toString());
    }

    @Override
    public void focusCurrent() {
        currentInput.requestFocus();
    }

    @Override
    public void fillFromRegistration(RegistrationData data) {
        String email = data.getEmail();
        String phone = data.getPhone();

        // When the registration data has no phone, the device number is tried instead.
        if (phone == null) {
            phone = PhoneUtils.getDevicePhoneNumber(getContext());
        }
        // The phone is only prefilled for supported locales and valid numbers
        if (phone == null || phone.equals("") || PhoneUtils.getDevicePhoneNumber(getContext()) == null
                || !isEnglishLocale() || !PhoneUtils.isValidPhoneNumber(phone)) {
            // Because the device number is queried a second time, even a phone taken from data
            // falls back to email when the device number is null; a valid phone on a French locale
            // also falls back to email.
            emailInput.setText(email);
        } else {
            // Only one of the two inputs is filled; the other keeps its current text.
            phoneInput.setText(phone);
        }
    }

    @Override
    public void setPendingPhone(String number) {
        // Null or empty numbers are ignored, so an earlier pending value is kept.
        if (!TextUtils.isEmpty(number)) {
            pendingPhone = number;
            // If the phone input is not focused, the value stays stored until restorePendingText
            // is called.
            if (phoneInput.isFocused()) {
                restorePendingText();
            }
        }
    }

    protected void restorePendingText() {
        // Only an empty phone input is filled, so text the user typed is not overwritten; the
        // cursor is then moved to the end.
        if (!TextUtils.isEmpty(pendingPhone)
                && TextUtils.isEmpty(phoneInput.getText().toString())) {
            phoneInput.setText(pendingPhone);
            phoneInput.setSelection(phoneInput.getText().length());
        }
    }

    @Override
    public boolean validateCurrent() {
        // Only emptiness is checked; the format of the text is not checked here.
        if (TextUtils.isEmpty(currentInput.getText())) {
            colorStyler.highlightError(currentInput);
            return false;
        }
        return true;
    }

    @Override
    public void writeToRegistration(RegistrationData data) {
        // Reference comparison: exactly one of phone or email is written, and the other field of
        // data is left unchanged.
        if (currentInput == phoneInput) {
            data.setPhone(readText(phoneInput));
        } else {
            data.setEmail(readText(emailInput));
        }
    }

    private String readText(EditText text) {
        // An empty input yields null rather than an empty string.
        return !TextUtils.isEmpty(text.getText()) ? TextSanitizer.sanitize(text.getText().toString()) : null;
    }

    private boolean isEnglishLocale() {
        boolean isEnSupported = false;
        // Only the language part of the application locale is compared, so en_US and en_GB both
        // give "en" and match.
        String lang = LocaleUtils.getCurrentLocale(getContext().getApplicationContext()).getLanguage();
        for (int i = 0; i < SUPPORTED_LANGUAGES.length; i++) {
            if (SUPPORTED_LANGUAGES[i].equals(lang)) {
                isEnSupported = true;
                break;
            }
        }
        return isEnSupported;
    }

    @Override
    public boolean isEmailSelected() {
        return this.emailSelected;
    }
}
