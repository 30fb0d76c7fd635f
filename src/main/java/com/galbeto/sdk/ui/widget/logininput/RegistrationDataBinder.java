/*
 * Copies the login input's values into a RegistrationData and fills the input back from one.
 */
package com.galbeto.sdk.ui.widget.logininput;

import com.galbeto.sdk.model.RegistrationData;

/**
 * Moves the login input to and from the registration data.
 */
public interface RegistrationDataBinder {

    void fillFromRegistration(RegistrationData data);

    void writeToRegistration(RegistrationData data);
}
