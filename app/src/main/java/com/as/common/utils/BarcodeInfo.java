package com.as.common.utils;

/**
 * A production barcode read from its text: the prefix, the code and the details, and its source
 * (type and id of what it was printed for). A barcode read by the item lookup (asui.common
 * BarcodeReader, 004 ExChallanIssuePanel) also carries the item and the stock lot it names.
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

    /**
     * The details of the barcode: its kind (the barcode configuration's type: 1 item code, 2
     * purchase, 3 production, 4-9 the sale kinds), the tag number of the label and the details
     * text (what a production barcode carries after its code; toString gives it).
     */
    public static final class Details {

        private final int kind;
        private final long tagNo;
        private final String text;

        public Details(int kind, long tagNo, String text) {
            this.kind = kind;
            this.tagNo = tagNo;
            this.text = text;
        }

        public int getKind() {
            return kind;
        }

        public long getTagNo() {
            return tagNo;
        }

        public String getText() {
            return text;
        }

        @Override
        public String toString() {
            return text;
        }
    }

    private final String prefix;
    private final String code;
    private final Details details;
    private final Source source;
    private long itemId;
    private long stockId;

    public BarcodeInfo(String prefix, String code, String details, Source source) {
        this.prefix = prefix;
        this.code = code;
        this.details = new Details(source == null ? 0 : source.getType(), 0L, details);
        this.source = source;
    }

    /** A barcode read by the item lookup: its kind letter as prefix, the item and stock lot it names. */
    public BarcodeInfo(String prefix, String code, Details details, long itemId, long stockId) {
        this.prefix = prefix;
        this.code = code;
        this.details = details;
        this.source = new Source(details == null ? 0 : details.getKind(), stockId);
        this.itemId = itemId;
        this.stockId = stockId;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getCode() {
        return code;
    }

    public Details getDetails() {
        return details;
    }

    public Source getSource() {
        return source;
    }

    public long getItemId() {
        return itemId;
    }

    public long getStockId() {
        return stockId;
    }
}
