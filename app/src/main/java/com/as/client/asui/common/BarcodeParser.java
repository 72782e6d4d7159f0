package com.as.client.asui.common;

import com.as.common.utils.BarcodeInfo;

/**
 * Reads a production barcode "prefix#code#details" (also "-" or " " between the parts): the
 * prefix, the code, the rest as details. A code of digits is the source id; the source type is 0
 * (a production lot) unless the prefix names another (its leading digits).
 */
public final class BarcodeParser {

    private static final BarcodeParser instance = new BarcodeParser();

    public static BarcodeParser getInstance() {
        return instance;
    }

    /** The barcode of the text; null when it has no code. */
    public BarcodeInfo parse(String text, boolean production) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String[] parts = text.trim().split("[#\\- ]", 3);
        String prefix = parts.length > 1 ? parts[0] : null;
        String code = parts.length > 1 ? parts[1] : parts[0];
        String details = parts.length > 2 ? parts[2] : null;
        if (code.isEmpty()) {
            return null;
        }
        long id = code.matches("\\d+") ? Long.parseLong(code) : 0L;
        int type = prefix != null && prefix.matches("(?s)\\d+.*") ? Integer.parseInt(prefix.replaceFirst("(?s)\\D.*", "")) : 0;
        return new BarcodeInfo(prefix, code, details, new BarcodeInfo.Source(type, id));
    }
}
