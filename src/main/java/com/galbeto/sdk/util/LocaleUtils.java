/*
 * Reads the primary locale from the context's resources configuration, so it follows configuration
 * changes such as a new language qualifier.
 */
package com.galbeto.sdk.util;

import android.content.Context;

import java.util.Locale;

public final class LocaleUtils {

    /**
     * The locale of the context's current configuration.
     */
    public static Locale getCurrentLocale(Context context) {
        return context.getResources().getConfiguration().locale;
    }
}
