/*
 * Builds and shows a book-wise bill detail report. The constructor copies each input row into a
 * fresh record, either a BillRecord or a GatePassItem depending on the ledger-wise flag.
 * printReport later rewrites each copy's bill number and adjustments in place, then wraps the rows
 * in AdjustedBillDataSource or BillDataSource and fills one shared layout. Because printReport
 * changes the stored rows, a second call reformats and recomputes values the first call already
 * changed.
 */
package com.lanriza;

import com.as.common.utils.StringUtils;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import org.openide.util.Exceptions;

public final class BookWiseDetailReport {
    private Vector rows;
    /**
     * Package-visible and read by both data sources for party and book name lookups.
     */
    ReportFacade context;
    private ValueFormatter amountFormatter;
    /**
     * Chooses the record type for both building and printing; the input vector's elements must
     * match it, or the casts throw ClassCastException.
     */
    private boolean ledgerWise;

    public BookWiseDetailReport(Vector vector, boolean z) {
        context = ReportFacade.getInstance();
        amountFormatter = context.session.getAmountFormatter();
        ledgerWise = z;
        // buildRows reads ledgerWise and context, so both are assigned before this call.
        rows = buildRows(vector);
    }

    private Vector buildRows(Vector vector) {
        Vector vector2 = new Vector();

        // A null input gives an empty row vector rather than null.
        if (vector != null) {
            if (ledgerWise) {
                for (int i = 0; i < vector.size(); i++) {
                    // Each copy carries only the fields set below; the module name holds the
                    // party's name.
                    com.as.common.BillRecord rec = (com.as.common.BillRecord) vector.elementAt(i);
                    com.as.common.BillRecord rec2 = new com.as.common.BillRecord();
                    rec2.setModuleName(context.getParty(rec.getPartyId()).getName());
                    rec2.setBillDate(rec.getBillDate());
                    rec2.setBillNo(rec.getBillNo());
                    rec2.setPartyId(rec.getPartyId());
                    rec2.setBookId(rec.getBookId());
                    rec2.setTax1(ValueFormatter.toAmount(rec.getTax1()));
                    rec2.setTax2(ValueFormatter.toAmount(rec.getTax2()));
                    rec2.setAmount(ValueFormatter.toAmount(rec.getAmount()));
                    rec2.setDiscount(ValueFormatter.toAmount(rec.getDiscount()));
                    rec2.setAdjustments(ValueFormatter.toAmount(rec.getAdjustments()));
                    vector2.add(rec2);
                }
            } else {
                for (int i = 0; i < vector.size(); i++) {
                    com.as.common.GatePassItem item = (com.as.common.GatePassItem) vector.elementAt(i);
                    com.as.common.GatePassItem item2 = new com.as.common.GatePassItem();
                    item2.setModuleName(this.context.getParty(item.getPartyId()).getName());
                    item2.setBillDate(item.getBillDate());
                    // The book's code is prefixed to the bill number, and the sort below parses
                    // the result; e.g. a combined "GP-15" sorts by 15.
                    item2.setBillNo(this.context.getCode(item.getBookId()) + item.getBillNo());
                    item2.setPartyId(item.getPartyId());
                    item2.setBookId(item.getBookId());
                    item2.setPartyName(item.getPartyName());
                    // Cleaned here so the dmode field in BillDataSource can compare the mode
                    // against an empty string.
                    item2.setChequeNo(StringUtils.clean(item.getChequeNo()));
                    item2.setPaymentMode(StringUtils.clean(item.getPaymentMode()));
                    item2.setTax1(ValueFormatter.toAmount(item.getTax1()));
                    item2.setTax2(ValueFormatter.toAmount(item.getTax2()));
                    item2.setAmount(ValueFormatter.toAmount(item.getAmount()));
                    item2.setDiscount(ValueFormatter.toAmount(item.getDiscount()));
                    item2.setAdjustments(ValueFormatter.toAmount(item.getAdjustments()));
                    vector2.add(item2);
                }

                // order by the number after the "-" in the bill number
                Collections.sort(vector2, (first, second) -> {
                   // Only the text between the first and second hyphen is parsed, so "A-12" and
                   // "A-12-3" both give 12. A number with no hyphen throws
                   // ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException;
                   // either one leaves the constructor.
                   int p  =  Integer.parseInt(((com.as.common.GatePassItem) first).getBillNo().split("-")[1].trim());
                   int N  =  Integer.parseInt(((com.as.common.GatePassItem) second).getBillNo().split("-")[1].trim());
                   // Integer.compare avoids the overflow of subtraction, and Collections.sort is
                   // stable, so equal keys keep their input order.
                   return Integer.compare(p, N);
                });
            }
        }

        return vector2;
    }

    /**
     * The argument is used both as the report's title parameter and in the viewer's window title.
     */
    public final void printReport(String string) {
        try {
            JRDataSource dataSource = null;
            if (rows != null) {
                if (ledgerWise) {
                    for (int i = 0; i < rows.size(); i++) {
                        com.as.common.BillRecord rec = (com.as.common.BillRecord) rows.elementAt(i);
                        rec.setBillNo(ValueFormatter.formatTwoPartLabel(rec.getBillNo(), rec.getPrefix(), false));
                        // what remains after amount, discount and taxes replaces the adjustments value
                        BigDecimal decimal = (((ValueFormatter.toAmount(rec.getAdjustments()).subtract(ValueFormatter.toAmount(rec.getAmount()))).subtract(ValueFormatter.toAmount(rec.getDiscount()))).subtract(ValueFormatter.toAmount(rec.getTax1()))).subtract(ValueFormatter.toAmount(rec.getTax2()));
                        // E.g. adjustments 1000, amount 800, discount 50, tax1 40 and tax2 40 give
                        // 1000-800-50-40-40 = 70, which the data source then reports as
                        // adjustments.
                        rec.setAdjustments(AdcNumberFormatter.getDefault().setAmount(decimal));
                    }

                    // Created after the loop because the data source reads the rewritten bill
                    // numbers and adjustments.
                    dataSource = new AdjustedBillDataSource(this, rows);
                } else {
                    for (int i = 0; i < rows.size(); i++) {
                        com.as.common.GatePassItem item = (com.as.common.GatePassItem) rows.elementAt(i);
                        item.setBillNo(ValueFormatter.formatTwoPartLabel(item.getBillNo(), item.getPrefix(), false));
                        // Same remainder as the ledger-wise branch: adjustments minus amount,
                        // discount, tax1 and tax2, written back as the adjustments value.
                        BigDecimal decimal = (((ValueFormatter.toAmount(item.getAdjustments()).subtract(ValueFormatter.toAmount(item.getAmount()))).subtract(ValueFormatter.toAmount(item.getDiscount()))).subtract(ValueFormatter.toAmount(item.getTax1()))).subtract(ValueFormatter.toAmount(item.getTax2()));
                        item.setAdjustments(AdcNumberFormatter.getDefault().setAmount(decimal));
                    }

                    dataSource = new BillDataSource(this, rows);
                }
            }

            // Both modes fill the same layout, so both data sources answer the same field names;
            // only BillDataSource also answers dmode.
            JasperReport report = new com.as.report.ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/book_wise_detail.rep"));
            // Keys are the parameter names handed to the fill alongside the data source.
            HashMap map = new HashMap();
            map.put("compname", context.session.getCompanyName());
            map.put("compaddress", context.session.getCompanyAddress());
            map.put("title", string);
            map.put("currSymbol", ReportFacade.getInstance().session.getCompany().getCurrency());

            // The fill drives next and getFieldValue on the data source built above.
            JasperPrint print = JasperFillManager.fillReport(report, map, dataSource);
            com.as.report.ReportViewer viewer = new com.as.report.ReportViewer(context.accountExists("R"), context.codeExists("R"), print);
            viewer.setTitle(string + " : www.bookkeeper.example");
            viewer.setVisible(true);
        } catch (Exception ex) {
            // A failure at any step is printed through the platform helper and to standard error;
            // no message is shown and no viewer opens.
            Exceptions.printStackTrace(ex);
            ex.printStackTrace();
        }
    }
}
