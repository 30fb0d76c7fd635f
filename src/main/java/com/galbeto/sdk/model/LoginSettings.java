/*
 * Holds one mutable flag for whether phone login is offered; it starts false until a caller sets
 * it.
 */
package com.galbeto.sdk.model;

/**
 * The app's login options.
 */
public class LoginSettings {

    private boolean phoneLoginEnabled;

    public boolean isPhoneLoginEnabled() {
        return phoneLoginEnabled;
    }

    public void setPhoneLoginEnabled(boolean phoneLoginEnabled) {
        this.phoneLoginEnabled = phoneLoginEnabled;
    }
}
