/*
 * Carries the user's email and phone as plain mutable strings; both start null, and the setters
 * store whatever is given, null included.
 */
package com.galbeto.sdk.model;

/**
 * What the user gives at registration and login.
 */
public class RegistrationData {

    private String email;
    private String phone;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
