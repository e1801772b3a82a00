/*
 * Returns -1 for under 3 characters, -2 for over 14, and 1 otherwise.
 */
package com.telrilor.kebab;

public class NameValidator {
    public static int validateLength(final String name) {
        final int code = name.length() < 3 ? -1 : (name.length() > 14 ? -2 : 1);
        return code;
    }
}
