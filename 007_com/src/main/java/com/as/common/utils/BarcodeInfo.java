package com.as.common.utils;

/**
 * A production barcode read from its text: the prefix, the code and the details, and its source
 * (type and id of what it was printed for).
 */
public class BarcodeInfo {

    /** What the barcode was printed for. */
    public static final class Source {

        private final int type;
        private final long id;

        public Source(int type, long id) {
            this.type = type;
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public long getId() {
            return id;
        }
    }

    private final String prefix;
    private final String code;
    private final String details;
    private final Source source;

    public BarcodeInfo(String prefix, String code, String details, Source source) {
        this.prefix = prefix;
        this.code = code;
        this.details = details;
        this.source = source;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getCode() {
        return code;
    }

    public String getDetails() {
        return details;
    }

    public Source getSource() {
        return source;
    }
}
