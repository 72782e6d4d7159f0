package com.as.report;

import com.as.common.ImageItem;
import com.as.common.OtherIntegrationResponse;

import java.math.BigDecimal;
import java.util.Vector;

/**
 * Prints the images of report rows (004 item type-style list, "Print Images w/ C.Qty"). Each row is
 * an OtherIntegrationResponse: its old name is the image file and the printed name, its
 * description the item, its quantity the carry quantity. The rows are handed to ImagePrinter in
 * the mode of the report key ("WITH_C_QTY").
 */
public final class ReportBuilder {

    private String reportKey = "";

    /** The ImagePrinter mode the rows are printed in. */
    public final void setReportKey(String reportKey) {
        this.reportKey = reportKey == null ? "" : reportKey;
    }

    /** Prints the rows; datePeriod is the date shown in the heading. */
    public final void build(Vector rows, String datePeriod) {
        Vector<ImageItem> images = new Vector<ImageItem>();
        for (Object row : rows) {
            OtherIntegrationResponse entry = (OtherIntegrationResponse) row;
            ImageItem image = new ImageItem();
            image.setOldName(entry.getOldName() == null ? null : entry.getOldName().toString());
            image.setItemName(entry.getDescription() == null ? "" : entry.getDescription().toString());
            image.setCarryQty(toQuantity(entry.getQuantity()));
            images.add(image);
        }
        ImagePrinter printer = new ImagePrinter();
        printer.setMode(reportKey);
        printer.printImages(images, datePeriod);
    }

    private static BigDecimal toQuantity(String text) {
        if (text == null || text.trim().isEmpty()) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
