package com.as.common.utils;

import java.util.Random;

/**
 * Null-safe text helpers shared by the modules.
 */
public final class StringUtils {

    private static final String CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";

    private StringUtils() {
    }

    /** True when value equals one of the choices; a null value matches nothing. */
    public static boolean equalsAny(String value, String[] choices) {
        if (value != null) {
            for (String choice : choices) {
                if (value.equals(choice)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** True when value contains one of the parts; a null value contains nothing. */
    public static boolean containsAny(String value, String[] parts) {
        if (value != null) {
            for (String part : parts) {
                if (value.contains(part)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The value's text, or "" for null. */
    public static String toText(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /** The value as a number (its text parsed); zero for null or blank (004 item movement's PO/SO quantities). */
    public static java.math.BigDecimal toNumber(Object value) {
        String text = toText(value).trim();
        return text.isEmpty() ? java.math.BigDecimal.ZERO : new java.math.BigDecimal(text);
    }

    /** The text usable as a file name: characters not allowed in Windows/Unix file names become '_'. */
    public static String toSafeFileName(String name) {
        return toText(name).trim().replaceAll("[\\\\/:*?\"<>|]", "_");
    }

    /** The trimmed text, or "" for null. */
    public static String clean(String value) {
        return value == null ? "" : value.trim();
    }

    public static boolean isNotEmpty(String value) {
        return value != null && !value.isEmpty();
    }

    /** Compares two texts with null before any text. */
    public static int compareText(String first, String second, boolean ignoreCase) {
        if (first == null || second == null) {
            return first == second ? 0 : (first == null ? -1 : 1);
        }
        return ignoreCase ? first.compareToIgnoreCase(second) : first.compareTo(second);
    }

    /** Plain text of an HTML fragment: tags dropped, the common entities decoded; "" for null. */
    public static String escapeHtmlToStr(String html) {
        if (html == null) {
            return "";
        }
        return html.replaceAll("(?i)<br\\s*/?>", "\n").replaceAll("<[^>]*>", "").replace("&nbsp;", " ")
                .replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&");
    }

    /** length random lower-case letters and digits (type 0, the only type asked for). */
    public static String randomString(Random random, int length, int type) {
        StringBuilder text = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            text.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return text.toString();
    }

    /**
     * FileNames.joinParts: the parts joined with the separator, the new part added at the end unless
     * it is already one of them (the invoice print lists every matter code merged into a line).
     */
    public static String joinParts(String[] parts, String part, String separator) {
        StringBuilder sb = new StringBuilder();
        boolean found = false;
        for (String p : parts) {
            if (p.isEmpty()) {
                continue;
            }
            found |= p.equals(part);
            sb.append(sb.length() > 0 ? separator : "").append(p);
        }
        if (!found && part != null && !part.isEmpty()) {
            sb.append(sb.length() > 0 ? separator : "").append(part);
        }
        return sb.toString();
    }
}
