package com.as.client.asui.common;

import java.util.Hashtable;

/**
 * Code masks of the company (ValueFormatter.applyCodeMask): for a mask prefix, how many random
 * characters wrap the number on each side. A prefix with no length set gives 0 (the number as is).
 */
public class CodeFormats {
    private final Hashtable<String, Integer> prefixLengths = new Hashtable<>();

    public int getPrefixLength(String prefix) {
        Integer length = prefix == null ? null : prefixLengths.get(prefix);
        return length == null ? 0 : length;
    }

    public void setPrefixLength(String prefix, int length) {
        prefixLengths.put(prefix, length);
    }
}
