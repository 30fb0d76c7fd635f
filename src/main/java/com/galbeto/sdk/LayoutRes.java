/*
 * Republishes four R.layout ids as public constants with identical names, so code can name them
 * through this class.
 */
package com.galbeto.sdk;

public final class LayoutRes {
    public static final int section_login_input = R.layout.section_login_input;
    public static final int section_login_input_material = R.layout.section_login_input_material;
    public static final int login_variant_row = R.layout.login_variant_row;
    public static final int login_variant_dropdown_row = R.layout.login_variant_dropdown_row;
}
