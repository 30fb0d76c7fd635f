/*
 * Reads the device's own line number through TelephonyManager and checks number strings with the
 * platform's global phone number test.
 */
package com.galbeto.sdk.util;

import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public final class PhoneUtils {

    /**
     * The device's own line number, or null when there is none or it may not be read.
     */
    public static String getDevicePhoneNumber(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getLine1Number throws SecurityException without phone number permission; that case and
        // an empty or null number all come back as null.
        try {
            String number = manager.getLine1Number();
            return TextUtils.isEmpty(number) ? null : number;
        } catch (SecurityException e) {
            return null;
        }
    }

    public static boolean isValidPhoneNumber(String number) {
        return PhoneNumberUtils.isGlobalPhoneNumber(number);
    }
}
