/*
 * Two public entry points gather order lines, a table id, a steward id and a date, from a
 * ServiceAllocMessage or from reprint PrintData, and pass them to one private print routine. That
 * routine loads the KOT report, fills its header parameters, and reads rows through the inner
 * KotDataSource, which uses the same AppContext for formatting. The preview flag must be set
 * before print is called. The no-argument constructor suits only print(PrintData), which never
 * reads the message field.
 */
package com.as.restprint;

import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.OrderLine;
import com.as.common.messages.LedgerUpdate;
import com.as.common.messages.PrintData;
import com.as.common.messages.ServiceAllocMessage;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Prints a kitchen order token: the order lines of a KOT (item, quantity, remarks) under its table
 * and steward. With preview the token opens in the report viewer, otherwise it goes straight to
 * the printer.
 */
public final class KotPrinter {

    /**
     * Shared with KotDataSource, which reads the formatter and each item's decimal places from it.
     */
    private final AppContext settings = AppContext.getInstance();
    private ServiceAllocMessage message;
    /**
     * Defaults to false, so a token goes straight to the printer unless setPreview(true) is called
     * first.
     */
    private boolean preview;

    public KotPrinter() {
    }

    public KotPrinter(ServiceAllocMessage message) {
        this.message = message;
    }

    public final void setPreview(boolean preview) {
        this.preview = preview;
    }

    /** Prints the KOT this printer was made with. */
    public final void print() {
        // An empty but non-null lines vector is used as it is, so the items are not consulted and
        // nothing is printed.
        Vector lines = message.getLines() != null ? message.getLines() : message.getItems();
        print(lines, message.getTableId(), message.getStewardId(), message.getAllocationDate());
    }

    /** Prints the order lines the server sent back for a reprint. */
    public final void print(PrintData data) {
        Vector lines = data.getData();
        long tableId = 0L;
        long stewardId = 0L;
        java.util.Date date = null;
        // The header comes from the first line only. With no lines the ids stay 0, and the private
        // print returns at once anyway.
        if (lines != null && lines.size() > 0) {
            OrderLine first = (OrderLine) lines.elementAt(0);
            tableId = first.getTableId();
            stewardId = first.getStewardId();
            date = first.getOrderDate();
        }
        print(lines, tableId, stewardId, date);
    }

    private void print(Vector lines, long tableId, long stewardId, java.util.Date date) {
        // Returns before any report is loaded, so an empty order produces no output and no error.
        if (lines == null || lines.isEmpty()) {
            return;
        }
        try {
            JasperReport report = new ReportLoader().loadReport("/com/as/report/objects/kot_print.rep");
            HashMap params = new HashMap();
            params.put("CompName", settings.getCompanyName());
            params.put("title", "KOT");
            // A table id of 0 or less prints "Takeaway" instead of a booking name.
            params.put("table", tableId > 0L ? bookingName(tableId) : "Takeaway");
            params.put("steward", bookingName(stewardId));
            params.put("date", date != null ? ValueFormatter.formatDate(date) : "");
            JasperPrint jasperPrint = JasperFillManager.fillReport(report, params, new KotDataSource(lines));
            if (preview) {
                ReportViewer viewer = new ReportViewer(settings.hasRight("R"), settings.hasFeature("R"), jasperPrint);
                viewer.setTitle("KOT");
                viewer.setVisible(true);
            } else {
                // Passing false skips the print dialog, so the default printer is used.
                JasperPrintManager.printReport(jasperPrint, false);
            }
        } catch (Exception ex) {
            // Load, fill and print failures are only printed to stderr; the caller is not told.
            ex.printStackTrace();
        }
    }

    /** Name of a table or steward (both are bookings of the restaurant), "" when unknown. */
    private static String bookingName(long id) {
        // Looks up the id in the cached booking map; an id that is not found gives an empty name.
        LedgerUpdate booking = AppCache2.getInstance().getBookingMap().get(id);
        return booking != null ? booking.getName() : "";
    }

    /** The order lines as report rows: item, quantity and remarks. */
    private final class KotDataSource implements JRDataSource {

        private final Iterator rows;
        private OrderLine current;

        KotDataSource(Vector lines) {
            // Iterates the caller's vector directly, so that vector should not change while the
            // report fills.
            this.rows = lines.iterator();
        }

        @Override
        public boolean next() {
            if (rows.hasNext()) {
                current = (OrderLine) rows.next();
                return true;
            }
            return false;
        }

        @Override
        public Object getFieldValue(JRField field) {
            // The formatter is fetched from settings on each field call rather than being cached.
            ValueFormatter formatter = settings.getFormatter();
            if (field.getName().equals("name")) {
                return formatter.itemDisplayName(current.getItemId(), null, null);
            } else if (field.getName().equals("qty")) {
                // KOTPanel's lines hold their quantity as qty, KotTouchPanel's as quantity
                return formatter.formatQuantity(settings.getDecimalPlaces(current.getItemId()), current.getQuantity() != null ? current.getQuantity() : current.getQty());
            } else if (field.getName().equals("remarks")) {
                return current.getRemarks();
            }
            // Any other field name in the report reads as null.
            return null;
        }
    }
}
