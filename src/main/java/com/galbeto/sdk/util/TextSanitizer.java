package com.galbeto.sdk.util;

public final class TextSanitizer {

    /**
     * The typed text without surrounding white space.
     */
    public static String sanitize(String text) {
        return text.trim();
    }
}
