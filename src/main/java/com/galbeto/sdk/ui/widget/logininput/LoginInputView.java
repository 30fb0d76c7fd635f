/*
 * Lets a login screen move focus between the email and phone inputs, prefill and validate them,
 * and read the current text.
 */
package com.galbeto.sdk.ui.widget.logininput;

/**
 * The email/phone login input as a login screen uses it.
 */
public interface LoginInputView {

    void focusEmail();

    void focusPhone();

    void setEmail(String email);

    void setPhone(String phone);

    String getCurrentText();

    void focusCurrent();

    void setPendingPhone(String number);

    boolean validateCurrent();

    boolean isEmailSelected();
}
