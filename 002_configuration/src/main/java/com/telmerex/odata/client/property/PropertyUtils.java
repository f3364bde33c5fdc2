package com.telmerex.odata.client.property;

import com.google.common.base.Strings;

/**
 * Reads typed values out of client property strings.
 */
public final class PropertyUtils {

    private PropertyUtils() {
    }

    /**
     * @return the number, or null for a null or empty string
     */
    public static Long getLongProperty(String value) {
        return Strings.isNullOrEmpty(value) ? null : Long.valueOf(value);
    }
}
