/*
 * Republishes two R.dimen ids as public constants under identical names, so they can be referenced
 * through this class.
 */
package com.galbeto.sdk;

public final class DimensionRes {
    public static final int Widget_LoginSwitcher_MinWidth = R.dimen.Widget_LoginSwitcher_MinWidth;
    public static final int LoginInputSwitcher_Animation_Move_Offset = R.dimen.LoginInputSwitcher_Animation_Move_Offset;
}
