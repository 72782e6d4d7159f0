package com.as.common.utils;

/**
 * Text forms of codes (018's assign dialog shows a user's code with its code type).
 */
public final class FormatUtils {

    private FormatUtils() {
    }

    /** The code after its type ("type-code"); the code alone when it has no type. */
    public static String formatCode(String codeType, String code) {
        if (codeType == null || codeType.trim().isEmpty()) {
            return code == null ? "" : code;
        }
        return codeType.trim() + "-" + (code == null ? "" : code);
    }
}
