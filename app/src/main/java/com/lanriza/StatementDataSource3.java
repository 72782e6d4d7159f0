/*
 * Supplies overdue item rows to a JasperReports fill, one row per next() call. Each requested
 * field name becomes a display value: a formatted amount, date or count, or an HTML list of the
 * row's invoice lines. Rows with a settlement date show that date and leave due days, due date and
 * discount percent blank. Date formatting, the consolidated flag, tax computation, invoice lookup
 * and session data are read from the owning ItemWiseOverDueReport during the fill.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class StatementDataSource3 implements JRDataSource {

    private ItemWiseOverDueReport report;
    /**
     * Walks the given vector in its order; current stays null until the first next() call.
     */
    private Iterator<com.as.common.messages.MessageRow> iterator;
    private com.as.common.messages.MessageRow current;

    public StatementDataSource3(ItemWiseOverDueReport document, Vector rows) {
        this.report = document;
        this.iterator = rows.iterator();
    }

    @Override
    public Object getFieldValue(JRField jrf) {
        // Field names are trimmed before matching, except invDetail, which must match exactly.
        if (jrf.getName().trim().equals("vno")) {
            return current.getVoucherNo();
        } else if (jrf.getName().trim().equals("date")) {
            // Settled rows show their settlement date; other rows show the row date.
            return report.calculator.formatDate((current.getSettlementDate() == null) ? current.getDate() : current.getSettlementDate());
        } else if (jrf.getName().trim().equals("particulars")) {
            return current.getParticulars();
        } else if (jrf.getName().trim().equals("due")) {
            if (current.getSettlementDate() == null) {
                // Concatenating an empty string turns the day count into text; settled rows get an
                // empty string.
                return current.getDueDays() + "";
            } else {
                return "";
            }
        } else if (jrf.getName().trim().equals("overdue")) {
            return current.getOverdue() + "";
        } else if (jrf.getName().trim().equals("duedate")) {
            if (current.getSettlementDate() == null) {
                return report.calculator.formatDate(current.getDueDate());
            } else {
                return "";
            }
        } else if (jrf.getName().trim().equals("nett")) {
            // Adjusted nett is shown only when it is above zero; otherwise plain nett is used. For
            // example, an adjusted nett of 0 with a nett of 500 shows 500, while an adjusted nett
            // of 120 shows 120.
            BigDecimal req = current.getAdjustedNett();
            if (ValueFormatter.compare(req, BigDecimal.ZERO) > 0) {
                req = current.getAdjustedNett();
                return AdcNumberFormatter.getDefault().setAmount(req);
            }
            req = current.getNett();
            return AdcNumberFormatter.getDefault().setAmount(req);
        } else if (jrf.getName().trim().equals("discamt")) {
            BigDecimal req = current.getDiscountAmount();
            return AdcNumberFormatter.getDefault().setAmount(req);

        } else if (jrf.getName().trim().equals("others")) {
            BigDecimal req = current.getOthers();
            return AdcNumberFormatter.getDefault().setAmount(req);

        } else if (jrf.getName().trim().equals("receipt")) {
            BigDecimal req = current.getReceipt();
            return AdcNumberFormatter.getDefault().setAmount(req);

        } else if (jrf.getName().trim().equals("balance")) {
            BigDecimal req = current.getBalance();
            return AdcNumberFormatter.getDefault().setAmount(req);

        } else if (jrf.getName().trim().equals("netamt")) {
            BigDecimal req = current.getNetAmount();
            return AdcNumberFormatter.getDefault().setAmount(req);

        } else if (jrf.getName().trim().equals("receipt")) {
            BigDecimal req = current.getReceipt();
            return AdcNumberFormatter.getDefault().setAmount(req);
        } else if (jrf.getName().trim().equals("overdays")) {
            // Over days are returned only while a balance is outstanding; a zero balance gives
            // null.
            if (ValueFormatter.compare(current.getBalance(), BigDecimal.ZERO) != 0) {
                return current.getOverDays();
            } else {
                return null;
            }
        } else if (jrf.getName().trim().equals("discper")) {
            if (current.getSettlementDate() == null) {
                return current.getDiscountPercent();
            } else {
                return "";
            }
        } else if (jrf.getName().trim().equals("interest")) {
            // Consolidated reports show the stored interest; otherwise the report computes the
            // value from this row.
            if (report.consolidated) {
                return current.getInterest();
            } else {
                return report.computeTax(current);
            }
        } else if (jrf.getName().equals("invDetail")) {
            // Looks up the invoice recorded under the row's flag id; when no invoice is found, the
            // field is null.
            return buildDetailHtml
                    (report.lookupById.get(current.getFlag_id()));
        }
        return null;
    }

    /**
     * Advances to the next row; every field value refers to the row chosen by the latest call.
     */
    @Override
    public boolean next() {
        if (iterator.hasNext()) {
            current = iterator.next();
            return true;
        }
        return false;
    }

    /**
     * Builds HTML listing an invoice's lines, merging lines with equal product, scheme ids, rate
     * and rate unit by summing their quantities. Returns null when the invoice is null or has no
     * lines.
     */
    private String buildDetailHtml(com.as.common.LedgerEntry2 inv) {
        String returnThis = null;
        // Holds copies, so merging quantities never changes the invoice's own lines.
        Vector<com.as.common.InvoiceLine> lines = new Vector<>();
        if (inv != null && inv.getLines() != null && inv.getLines().size() > 0) {
            //collapse similar params
            for (int i = 0; i < inv.getLines().size(); i++) {
                final com.as.common.InvoiceLine get = (com.as.common.InvoiceLine) inv.getLines().elementAt(i);
                boolean masterRecordFound = false;
                for (int j = 0; j < lines.size(); j++) {
                    final com.as.common.InvoiceLine get2 = lines.elementAt(j);
                    // Rates are matched by value through ValueFormatter.compare, and rate units
                    // through isSame. For example, two lines of one product with equal scheme ids,
                    // rate 50 and quantities 3 and 2 become one line with quantity 5.
                    if (get.getProductCode() == get2.getProductCode()
                            && get.getSchemeId() == get2.getSchemeId()
                            && get.getExtraSchemeId() == get2.getExtraSchemeId()
                            && ValueFormatter.compare(get.getRate(), get2.getRate()) == 0
                            && ValueFormatter.isSame(get.getRateUnit(), get2.getRateUnit())) {
                        // Null quantities count as zero when summed.
                        get2.setQuantity(ValueFormatter.orZero(get2.getQuantity()).add(ValueFormatter.orZero(get.getQuantity())));
                        masterRecordFound = true;
                    }
                }
                if (masterRecordFound == false) {
                    //urgh! copy content :-(
                    final com.as.common.InvoiceLine cp = new com.as.common.InvoiceLine();
                    cp.setProductCode(get.getProductCode());
                    cp.setQuantity(get.getQuantity());
                    cp.setSchemeId(get.getSchemeId());
                    cp.setExtraSchemeId(get.getExtraSchemeId());
                    cp.setRate(get.getRate());
                    cp.setVariant(get.getVariant());
                    cp.setBatch(get.getBatch());
                    cp.setRateUnit(get.getRateUnit());
                    lines.add(cp);
                }
            }
            // Each line after the first starts with a br tag. A line shows the product
            // description, the quantity formatted with the product's unit, then the rate and rate
            // unit after an at sign.
            String tempres = "<HTML>";
            for (int i = 0; i < lines.size(); i++) {
                com.as.common.InvoiceLine line;
                if ((line = lines.elementAt(i)) != null) {
                    if (i == 0) {
                        tempres += "";
                    } else {
                        tempres += "<br>";
                    }
                    tempres += report.calculator.describeProduct(line.getProductCode(), line.getVariant(), line.getBatch());
                    tempres += "&nbsp " + "<b>" + report.calculator.formatQuantity(report.session.getUnit(line.getProductCode()), line.getQuantity()) + "</b>" + "</b>" + " @ "
                            + "<b>"
                            + AdcNumberFormatter.getDefault().setAmount(line.getRate())
                            + "</b>"
                            + "<b>"
                            + " "
                            + (line.getRateUnit() != null ? line.getRateUnit() : "")
                            + "</b>";
                    // A scheme is appended in parentheses only when its id is positive and the
                    // session knows it. Mode A shows the scheme rate with a percent sign, and any
                    // other mode shows its amount. Type 5 schemes show the value negated.
                    if (line.getSchemeId() > 0
                            && report.session.getScheme(line.getSchemeId()) != null) {
                        if (report.session.getScheme(line.getSchemeId()).getType() == 5L) {
                            if (report.session.getScheme(line.getSchemeId()).getMode().equals("A")) {
                                tempres += "<b>" + "&nbsp " + "(" + AdcNumberFormatter.getDefault().setAmount(report.session.getScheme(line.getSchemeId()).getRate().negate())
                                        + "%)" + "</b>";
                            } else {
                                tempres += "<b>" + "&nbsp " + "(" + AdcNumberFormatter.getDefault().setAmount(report.session.getScheme(line.getSchemeId()).getAmount().negate())
                                        + ")" + "</b>";
                            }
                        } else {
                            if (report.session.getScheme(line.getSchemeId()).getMode().equals("A")) {
                                tempres += "<b>" + "&nbsp " + "(" + AdcNumberFormatter.getDefault().setAmount(report.session.getScheme(line.getSchemeId()).getRate())
                                        + "%)" + "</b>";
                            } else {
                                tempres += "<b>" + "&nbsp " + "(" + AdcNumberFormatter.getDefault().setAmount(report.session.getScheme(line.getSchemeId()).getAmount())
                                        + ")" + "</b>";
                            }
                        }
                    }
                    // The extra scheme follows the same rules but is enclosed in braces, so the
                    // two schemes can be told apart.
                    if (line.getExtraSchemeId() > 0
                            && report.session.getScheme(line.getExtraSchemeId()) != null) {
                        if (report.session.getScheme(line.getExtraSchemeId()).getType() == 5L) {
                            if (report.session.getScheme(line.getExtraSchemeId()).getMode().equals("A")) {
                                tempres += "<b>" + "&nbsp " + "{" + AdcNumberFormatter.getDefault().setAmount(report.session.getScheme(line.getExtraSchemeId()).getRate().negate())
                                        + "%}" + "</b>";
                            } else {
                                tempres += "<b>" + "&nbsp " + "{" + AdcNumberFormatter.getDefault().setAmount(report.session.getScheme(line.getExtraSchemeId()).getAmount().negate())
                                        + "}" + "</b>";
                            }
                        } else {
                            if (report.session.getScheme(line.getExtraSchemeId()).getMode().equals("A")) {
                                tempres += "<b>" + "&nbsp " + "{" + AdcNumberFormatter.getDefault().setAmount(report.session.getScheme(line.getExtraSchemeId()).getRate())
                                        + "%}" + "</b>";
                            } else {
                                tempres += "<b>" + "&nbsp " + "{" + AdcNumberFormatter.getDefault().setAmount(report.session.getScheme(line.getExtraSchemeId()).getAmount())
                                        + "}" + "</b>";
                            }
                        }
                    }
                }
            }
            tempres += "</HTML>";
            returnThis = tempres;
        }
        return returnThis;
    }

}
