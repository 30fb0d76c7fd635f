/*
 * Republishes the two R.string hint ids under the same names.
 */
package com.galbeto.sdk;

public final class StringRes {
    public static final int login_mail_hint = R.string.login_mail_hint;
    public static final int login_phone_hint = R.string.login_phone_hint;
}
