/*
 * Republishes six R.id view ids under the same names; the spinner test finds the variant spinner
 * through login_variants.
 */
package com.galbeto.sdk;

public final class IdRes {
    public static final int input_email = R.id.input_email;
    public static final int input_phone = R.id.input_phone;
    public static final int separator = R.id.separator;
    public static final int login_variants = R.id.login_variants;
    public static final int emailHolder = R.id.emailHolder;
    public static final int phoneHolder = R.id.phoneHolder;
}
