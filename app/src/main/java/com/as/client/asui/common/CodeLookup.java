package com.as.client.asui.common;

import java.util.Arrays;
import java.util.List;

/**
 * Names of the small coded lists kept on ledgers (004 account list): the name prefix (annotation)
 * a ledger carries as its position in the prefix list the "Modify Name Prefix" dialog offers.
 */
public final class CodeLookup {
    private static CodeLookup instance;

    /** The name prefixes, in the order 004's ActionDialog lists them for MODIFY_PREFIX. */
    public static final List<String> NAME_PREFIXES = Arrays.asList("M/s", "Mr.", "Ms.", "Mrs.", "Er.", "Dr.", "CA", "N/A");

    private CodeLookup() {
    }

    public static CodeLookup getInstance() {
        if (instance == null) {
            instance = new CodeLookup();
        }
        return instance;
    }

    /** The prefix at the annotation's position; "" for none. */
    public String getAnnotationName(int annotation) {
        return annotation >= 0 && annotation < NAME_PREFIXES.size() ? NAME_PREFIXES.get(annotation) : "";
    }

    /** The position of the prefix (the annotation sent for it); -1 when it is no listed prefix. */
    public int getAnnotationId(String prefix) {
        return prefix == null ? -1 : NAME_PREFIXES.indexOf(prefix.trim());
    }
}
