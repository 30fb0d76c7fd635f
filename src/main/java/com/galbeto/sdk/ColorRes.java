/*
 * Republishes four R.color ids as constants with identical names; the tests read the active and
 * error colours through this class.
 */
package com.galbeto.sdk;

public final class ColorRes {
    public static final int Login_Input_TextColor_NotActive = R.color.Login_Input_TextColor_NotActive;
    public static final int Login_Input_TextColor_Active = R.color.Login_Input_TextColor_Active;
    public static final int auth_textColorPrimary = R.color.auth_textColorPrimary;
    public static final int auth_errorColor = R.color.auth_errorColor;
}
