package com.my.photo.arabickeyboard.util;

/**
 * String case helper class
 */
public class StringCaseUtils {

    /**
     * Match the capitalization of a string to another based on char case per character.
     *
     * @param toMatch The string whose upper case characters are copied.
     * @param source The string whose case we wish to change.
     * @return The second string with characters upper-cased where the first string has upper case characters.
     */
    public static String matchCase(final String toMatch, final String source) {
        // Only the first min(source.length, toMatch.length) characters are compared, the rest of
        // source keeps its case, and nothing is ever lowered: matchCase("Ab", "xY") gives "XY".
        final StringBuilder resultBuilder = new StringBuilder(source);
        for (int i = 0; i < source.length() && i < toMatch.length(); i++) {
            if (Character.isUpperCase(toMatch.charAt(i))) {
                resultBuilder.setCharAt(i, Character.toUpperCase(
                        resultBuilder.charAt(i)));
            }
        }
        return resultBuilder.toString();
    }
}
