/*
 * Feeds JasperReports a ledger report one row at a time. The constructor takes a Vector of
 * LedgerEntry2 rows plus a voucher type, a report type and a from-date. next() moves an iterator
 * over that Vector into currentRecord, and getFieldValue maps each report field name to a value
 * taken from that current row. Item lines become small HTML fragments through buildItemHtml or
 * buildPlainHtml, chosen by voucher type, report type and the session's business type; narration
 * text comes from the static buildNarration. Party names, discount details, flags and settings all
 * come from the shared ReportFacade singleton, and getFieldValue needs a prior next() that
 * returned true, since currentRecord starts as null.
 */
package com.lanriza;

import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.BillCalculator;
import com.as.common.BillAdjustment;
import com.as.common.InvoiceLine;
import com.as.common.LedgerEntry2;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.FlagRecord;
import com.as.common.messages.WagesItem;
import com.as.common.utils.AppHelper;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Objects;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class VoucherDataSource implements JRDataSource {

    /**
     * Shared facade for party lookups, discount details and session settings; it is fetched once,
     * when the data source is constructed.
     */
    ReportFacade context = ReportFacade.getInstance();
    /**
     * Session formatter that supplies item names and quantity text and computes interest for the
     * "interest" field.
     */
    ValueFormatter ledgerService = context.session.getAmountFormatter();
    /**
     * "Item" and "Wages" select their own rendering in the invDetail field; any other value,
     * including null, takes the business-type path.
     */
    private String voucherType;
    /**
     * Only the value 33 is tested: there an Item voucher row gets item HTML only when it has at
     * most three lines.
     */
    private int reportType;
    private Date fromDate;
    /**
     * Built once in the constructor and only moved forward by next(), so one instance serves a
     * single pass over the rows.
     */
    private Iterator rowIterator;
    /**
     * Row read by every getFieldValue call; it stays null until the first next() that returns
     * true.
     */
    private LedgerEntry2 currentRecord;
    /**
     * These formatters are instance fields, so the year and month fields of every row share the
     * same two objects.
     */
    private SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
    private SimpleDateFormat monthFormat = new SimpleDateFormat("MM");

    @Override
    public final Object getFieldValue(JRField field) {
        switch (field.getName()) {
            case "perticulars":
                return currentRecord.getParticulars();
            case "ch_no":
                return currentRecord.getChallanNo();
            case "inv_no":
                return currentRecord.getInvoiceNo();
            case "del_mode":
                return currentRecord.getDeliveryMode();
            case "no_of_cases":
                return currentRecord.getNoOfCases();
            case "cases":
                // Unlike no_of_cases, which returns the raw value, this field returns the text
                // built by context.formatCases from the same count.
                return context.formatCases(currentRecord.getNoOfCases());
            case "gr_no":
                return currentRecord.getGrNo();
            case "narration":
                return buildNarration(currentRecord);
            case "debit":
                // A null debit becomes BigDecimal.ZERO, so the report always gets a number here;
                // credit below follows the same rule.
                if (currentRecord.getDebit() == null) {
                    return BigDecimal.ZERO;
                } else {
                    return currentRecord.getDebit();
                }
            case "voucherName":
                // The voucher code maps to a display name, for example "SR" to "Sale Return". A
                // null code, or a code not listed such as "X", shows as "Opening Balance".
                if (currentRecord.getVoucherCode() != null && currentRecord.getVoucherCode().equals("R")) {
                    return "Receipt";
                } else if (currentRecord.getVoucherCode() != null && currentRecord.getVoucherCode().equals("S")) {
                    return "Sale";
                } else if (currentRecord.getVoucherCode() != null && currentRecord.getVoucherCode().equals("I")) {
                    return "Purchase";
                } else if (currentRecord.getVoucherCode() != null && currentRecord.getVoucherCode().equals("J")) {
                    return "Journal";
                } else if (currentRecord.getVoucherCode() != null && currentRecord.getVoucherCode().equals("P")) {
                    return "Payment";
                } else if (currentRecord.getVoucherCode() != null && currentRecord.getVoucherCode().equals("P")) {
                    return "Payment";
                } else if (currentRecord.getVoucherCode() != null && currentRecord.getVoucherCode().equals("PR")) {
                    return "Purchase Return";
                } else if (currentRecord.getVoucherCode() != null && currentRecord.getVoucherCode().equals("SR")) {
                    return "Sale Return";
                } else if (currentRecord.getVoucherCode() != null && currentRecord.getVoucherCode().equals("G")) {
                    return "Service Invoice";
                } else {
                    return "Opening Balance";
                }
            case "v_date":
                return AppHelper.formatDate(currentRecord.getVoucherDate());
            case "credit":
                if (currentRecord.getCredit() == null) {
                    return BigDecimal.ZERO;
                } else {
                    return currentRecord.getCredit();
                }
            case "name":
                // An account id of zero or below skips the party lookup and shows an empty name.
                if (currentRecord.getAccountId() > 0) {
                    return context.getParty(currentRecord.getAccountId()).getName();
                } else {
                    return "";
                }
            case "address":
                return context.getNameById(currentRecord.getAccountId(), false);
            case "invDetail":
                // invDetail has three paths: Item vouchers get merged HTML from buildItemHtml,
                // Wages vouchers get a new ItemDataSource3 over the row's items, and all other
                // types get buildPlainHtml, with lines merged first for business types 1, 4 and 9.
                if (voucherType != null && voucherType.equals("Item")) {
                    // With report type 33, a row with 2 item lines gets HTML, while a row with 4
                    // lines, or with no item list, gets null.
                    if (reportType == 33) {
                        if (currentRecord.getItems() != null && currentRecord.getItems().size() <= 3) {
                            return buildItemHtml(currentRecord);
                        }
                        return null;
                    } else {
                        return buildItemHtml(currentRecord);
                    }
                } else if (voucherType != null && voucherType.equals("Wages")) {
                    // This path needs the first item to be a WagesItem; an empty list, a null list
                    // or any other first element gives null.
                    if (currentRecord.getItems() != null && !currentRecord.getItems().isEmpty() && currentRecord.getItems().elementAt(0) instanceof WagesItem) {
                        return new ItemDataSource3(this, currentRecord.getItems());
                    } else {
                        return null;
                    }
                } else {
                    if (context.session.getSettings().getBusinessType() == 1 || context.session.getSettings().getBusinessType() == 4 || context.session.getSettings().getBusinessType() == 9) {
                        // Merging happens on a clone, and the merged Vector is set on that clone
                        // instead of on currentRecord.
                        final LedgerEntry2 clone = (LedgerEntry2) currentRecord.clone();
                        if (clone.getItems() != null && clone.getItems().size() > 0) {
                            Vector items = clone.getItems();
                            // lines with the same key are merged by adding their quantities
                            Hashtable hashtable = new Hashtable();
                            for (int i = 0; i < items.size(); i++) {
                                InvoiceLine item = (InvoiceLine) items.elementAt(i);
                                // The key joins item name and rate. Same item at rate 10 with
                                // quantities 2 and 3 becomes one line of quantity 5, while the
                                // same item at rate 12 stays separate. For types 4 and 9 the
                                // remark and both discount ids join the key too, so lines that
                                // differ in any of them are not merged.
                                String key = ledgerService.getItemName(item.getItemId(), item.getVariantId(), item.getBatchId()) + "#" + item.getRate();
                                if (context.session.getSettings().getBusinessType() == 4 || context.session.getSettings().getBusinessType() == 9) {
                                    key += "#" + item.getRemark() + "#" + item.getExtraDiscountId() + "#" + item.getDiscountId();
                                }
                                if (hashtable.get(key) != null) {
                                    ((InvoiceLine) (hashtable.get(key))).setQuantity(AdcNumberFormatter.getDefault().setAmount(((InvoiceLine) hashtable.get(key)).getQuantity()).add(AdcNumberFormatter.getDefault().setAmount(item.getQuantity())));
                                } else {
                                    // The first line for a key is copied into a fresh InvoiceLine,
                                    // so adding quantities later changes only that copy and never
                                    // the source lines.
                                    InvoiceLine invoiceLine = new InvoiceLine();
                                    invoiceLine.setItemId(item.getItemId());
                                    invoiceLine.setVariantId(item.getVariantId());
                                    invoiceLine.setBatchId(item.getBatchId());
                                    invoiceLine.setQuantity(item.getQuantity());
                                    invoiceLine.setRate(item.getRate());
                                    invoiceLine.setExtraDiscountId(item.getExtraDiscountId());
                                    invoiceLine.setDiscountId(item.getDiscountId());
                                    invoiceLine.setRemark(item.getRemark());
                                    hashtable.put(key, invoiceLine);
                                }
                            }
                            // A Hashtable enumerates in no defined order, so the merged lines are
                            // sorted with ItemComparator2 before they replace the clone's items.
                            Vector vector = new Vector();
                            Enumeration elements = hashtable.elements();
                            while (elements.hasMoreElements()) {
                                vector.add(elements.nextElement());
                            }
                            Collections.sort(vector, new ItemComparator2(this));
                            clone.setItems(vector);
                        }
                        // When the clone has no items, it passes through unchanged and
                        // buildPlainHtml returns null for it.
                        return buildPlainHtml(clone);
                    } else {
                        return buildPlainHtml(currentRecord);
                    }
                }
            case "days":
                // The row's day count is narrowed to an int for the report.
                return (int) currentRecord.getDays();
            case "cbal":
                return currentRecord.getClosingBalance();
            case "interest":
                // No account means zero interest. Otherwise the party interest rate takes
                // precedence: with days 30 and rate 18, the result is computeInterest(amount, 18,
                // 30, false), whatever the overdue state. Only when that branch does not apply is
                // the overdue rate used, and then only for a negative overdue-day count; in all
                // other cases the result is zero.
                if (currentRecord.getAccountId() <= 0) {
                    return BigDecimal.ZERO;
                }
                final LedgerAccount party = context.getParty(currentRecord.getAccountId());
                BillCalculator.getInstance();
                // Built from the party's credit days, the voucher date, the report's fromDate and
                // the amount; only its sign is used below.
                final long overdueDays = BillCalculator.getOverdueDays(party.getCreditDays(), currentRecord.getVoucherDate(), fromDate, currentRecord.getAmount());
                if (currentRecord.getDays() > 0L && ValueFormatter.toNonNull(party.getInterestRate()).doubleValue() > 0.0) {
                    return ledgerService.computeInterest(currentRecord.getAmount(), party.getInterestRate(), currentRecord.getDays(), false);
                }
                if (overdueDays < 0L && party.getOverdueRate().doubleValue() > 0.0) {
                    return ledgerService.computeInterest(currentRecord.getAmount(), party.getOverdueRate(), currentRecord.getDays(), true);
                }
                return BigDecimal.ZERO;
            case "color":
                // The flag colour comes from AppCache2 by flag id; an id of zero or below gives an
                // empty string.
                if (currentRecord.getFlag_id() > 0) {
                    return AppCache2.getInstance().findFlag(currentRecord.getFlag_id()).getColor();
                }
                return "";
            case "salePerson":
                if (currentRecord.getSalePerson() != null) {
                    return currentRecord.getSalePerson();
                } else {
                    return "";
                }

            case "commBal":
                return currentRecord.getCommissionBalance();
            case "ratio":
                BigDecimal commBal = currentRecord.getCommissionBalance();
                // A positive commission balance gets "%" appended to the BigDecimal's own text, so
                // 2.50 gives "2.50%"; zero or negative gives an empty string.
                if (AdcNumberFormatter.getDefault().setAmount(commBal).doubleValue() > 0) {
                    return currentRecord.getCommissionBalance() + "%";
                } else {
                    return "";
                }
            case "Avg":
                return currentRecord.getLinkedAccountId();
            case "RAvg":
                return currentRecord.getSis_id();
            case "SAvg":
                return currentRecord.getHo_id();
            case "tranId":
                return currentRecord.getTranId();
            case "year":
                try {
                    // A zero closing balance takes the year from the current date and any other
                    // balance from the voucher date. For example, a balance of 0 prints the
                    // current year. Any exception, such as a null voucher date reaching format,
                    // gives null. The month field follows the same rule.
                    return yearFormat.format((AdcNumberFormatter.getDefault().setAmount(currentRecord.getClosingBalance())).doubleValue() == 0 ? new java.util.Date() : currentRecord.getVoucherDate());
                } catch (Exception e) {
                    return null;
                }
            case "month":
                try {
                    return monthFormat.format((AdcNumberFormatter.getDefault().setAmount(currentRecord.getClosingBalance())).doubleValue() == 0 ? new java.util.Date() : currentRecord.getVoucherDate());

                } catch (Exception e) {
                    return null;
                }
            case "balAmt":
                // Both balAmt and amount return whatever AdcNumberFormatter.setAmount returns for
                // the raw value, not a formatted string built here.
                return AdcNumberFormatter.getDefault().setAmount(currentRecord.getClosingBalance());
            case "amount":
                return AdcNumberFormatter.getDefault().setAmount(currentRecord.getAmount());
            case "grp_name":
                if (currentRecord.getGroupName() != null) {
                    return currentRecord.getGroupName();
                } else {
                    return null;
                }
            default:
                return null;
        }
    }

    @Override
    public final boolean next() {
        // At the end of the Vector this returns false and leaves currentRecord on the last row.
        if (rowIterator.hasNext()) {
            currentRecord = (LedgerEntry2) rowIterator.next();
            return true;
        }
        return false;
    }

    /**
     * The Vector must be non-null. Its list iterator is fail-fast, so adding or removing rows
     * during a report fill makes next() throw ConcurrentModificationException.
     */
    public VoucherDataSource(Vector vector, String voucherType, int reportType, Date fromDate) {
        this.voucherType = voucherType;
        this.reportType = reportType;
        this.fromDate = fromDate;
        this.rowIterator = vector.listIterator();
    }

    /**
     * Clones each line and negates its quantity when currentRecord's code is "I". Lines that match
     * on item, variant, batch, both discount ids and rate (compared by ValueFormatter.compare) are
     * then merged. For Item vouchers, adjustment pseudo-lines are appended before everything is
     * rendered as HTML. With no items the result is null.
     */
    private String buildItemHtml(LedgerEntry2 ledgerRecord) {
        String html = null;
        Vector vector = new Vector();
        if (ledgerRecord.getItems() != null && ledgerRecord.getItems().size() > 0) {
            for (int i = 0; i < ledgerRecord.getItems().size(); i++) {
                InvoiceLine invoiceLine2;
                InvoiceLine invoiceLine = (InvoiceLine) ((InvoiceLine) ledgerRecord.getItems().elementAt(i)).clone();
                if (currentRecord.getVoucherCode() != null && currentRecord.getVoucherCode().equals("I")) {
                    invoiceLine.setQuantity(invoiceLine.getQuantity().negate());
                }
                boolean merged = false;
                // The scan has no break, so the quantity is added to every matching line. Lines
                // A×2 at 10 and A×3 at 10 end as one line A×5; on a Purchase they would be -2 and
                // -3, giving -5.
                for (int j = 0; j < vector.size(); ++j) {
                    invoiceLine2 = (InvoiceLine) vector.elementAt(j);
                    if (invoiceLine.getItemId() == invoiceLine2.getItemId() && Objects.equals(invoiceLine.getVariantId(), invoiceLine2.getVariantId()) && Objects.equals(invoiceLine.getBatchId(), invoiceLine2.getBatchId()) && invoiceLine.getDiscountId() == invoiceLine2.getDiscountId() && invoiceLine.getExtraDiscountId() == invoiceLine2.getExtraDiscountId() && ValueFormatter.compare(invoiceLine.getRate(), invoiceLine2.getRate()) == 0) {
                        invoiceLine2.setQuantity(ValueFormatter.toNonNull(invoiceLine2.getQuantity()).add(ValueFormatter.toNonNull(invoiceLine.getQuantity())));
                        merged = true;
                    }
                }
                if (!merged) {
                    // An unmatched line is copied with the fields rendered below plus its details.
                    invoiceLine2 = new InvoiceLine();
                    invoiceLine2.setItemId(invoiceLine.getItemId());
                    invoiceLine2.setVariantId(invoiceLine.getVariantId());
                    invoiceLine2.setBatchId(invoiceLine.getBatchId());
                    invoiceLine2.setQuantity(invoiceLine.getQuantity());
                    invoiceLine2.setDiscountId(invoiceLine.getDiscountId());
                    invoiceLine2.setExtraDiscountId(invoiceLine.getExtraDiscountId());
                    invoiceLine2.setRate(invoiceLine.getRate());
                    invoiceLine2.setRemark(invoiceLine.getRemark());
                    invoiceLine2.setDetails(invoiceLine.getDetails());
                   vector.add(invoiceLine2);
                }
            }
            // Each bill adjustment becomes a pseudo-line marked by the old name "Adjustment". Its
            // rate holds the bill amount minus the adjusted amount, so 1000 and 600 give 400. Its
            // label is "@ " plus the display name of the primary item of the adjustment's party.
            if (voucherType != null && voucherType.equals("Item") && ledgerRecord.getBillAdjustments() != null && ledgerRecord.getBillAdjustments().size() > 0) {
                for (BillAdjustment billAdjustment : (Vector<BillAdjustment>) (Vector) ledgerRecord.getBillAdjustments()) {
                    InvoiceLine invoiceLine3 = new InvoiceLine();
                    invoiceLine3.setOldName("Adjustment");
                    invoiceLine3.setRate(AdcNumberFormatter.getDefault().setAmount(billAdjustment.getBillAmount()).subtract(AdcNumberFormatter.getDefault().setAmount(billAdjustment.getAdjustedAmount())));
                    invoiceLine3.setLabel("@ " + context.getPrimaryItem(context.getParty(billAdjustment.getAccountId()).getPrimaryItemId()).getDisplayName());
                    vector.add(invoiceLine3);
                }
            }
            // Adjustment lines render as the bold difference and label after a line break. Item
            // lines render as name, quantity, "@ rate" and "= total", then any remark and the
            // discount text. Only index 0 gets no leading <br>.
            String s = "<HTML>";
            for (int j = 0; j < vector.size(); ++j) {
                final InvoiceLine invoiceLine4 = (InvoiceLine) vector.elementAt(j);
                if (invoiceLine4 != null) {
                    if (invoiceLine4.getOldName() != null && invoiceLine4.getOldName().equals("Adjustment")) {
                        s = s + "<b><br>&nbsp " + AdcNumberFormatter.getDefault().setAmount(invoiceLine4.getRate()) + "</b>";
                        s = s + "<b>&nbsp " + invoiceLine4.getLabel() + "</b>";
                    } else {
                        // The total is rate multiplied by quantity, so 3 at 12.50 shows 37.50. The
                        // quantity text comes from formatQuantity with the item's document count.
                        s = s + ((j == 0) ? "" : "<br>") + ledgerService.getItemName(invoiceLine4.getItemId(), invoiceLine4.getVariantId(), invoiceLine4.getBatchId()) + "&nbsp <b>" + ledgerService.formatQuantity(context.getDocumentCount(invoiceLine4.getItemId()), invoiceLine4.getQuantity()) + "</b></b> @ <b>" + AdcNumberFormatter.getDefault().setAmount(invoiceLine4.getRate()) + "</b></b> = <b>" + AdcNumberFormatter.getDefault().setAmount((invoiceLine4.getRate()).multiply(invoiceLine4.getQuantity())) + "</b>";
                        s = s + ((invoiceLine4.getRemark() != null) ? (" " + invoiceLine4.getRemark()) : "");
                        // The discount goes in parentheses and the extra discount in braces. A
                        // detail of kind 5 shows its figure negated; basis "A" shows the
                        // percentage with "%", and any other basis shows the value. So kind 5,
                        // basis "A" and percentage 10 print "(-10%)".
                        if (invoiceLine4.getDiscountId() > 0L && context.getDetail(invoiceLine4.getDiscountId()) != null) {
                            if (context.getDetail(invoiceLine4.getDiscountId()).getKind() == 5L) {
                                if (context.getDetail(invoiceLine4.getDiscountId()).getBasis().equals("A")) {
                                    s = s + "<b>&nbsp (" + AdcNumberFormatter.getDefault().setAmount(context.getDetail(invoiceLine4.getDiscountId()).getPercentage().negate()) + "%)</b>";
                                } else {
                                    s = s + "<b>&nbsp (" + AdcNumberFormatter.getDefault().setAmount(context.getDetail(invoiceLine4.getDiscountId()).getValue().negate()) + ")</b>";
                                }
                            } else if (context.getDetail(invoiceLine4.getDiscountId()).getBasis().equals("A")) {
                                s = s + "<b>&nbsp (" + AdcNumberFormatter.getDefault().setAmount(context.getDetail(invoiceLine4.getDiscountId()).getPercentage()) + "%)</b>";
                            } else {
                                s = s + "<b>&nbsp (" + AdcNumberFormatter.getDefault().setAmount(context.getDetail(invoiceLine4.getDiscountId()).getValue()) + ")</b>";
                            }
                        }
                        if (invoiceLine4.getExtraDiscountId() > 0L && context.getDetail(invoiceLine4.getExtraDiscountId()) != null) {
                            if (context.getDetail(invoiceLine4.getExtraDiscountId()).getKind() == 5L) {
                                if (context.getDetail(invoiceLine4.getExtraDiscountId()).getBasis().equals("A")) {
                                    s = s + "<b>&nbsp {" + AdcNumberFormatter.getDefault().setAmount(context.getDetail(invoiceLine4.getExtraDiscountId()).getPercentage().negate()) + "%}</b>";
                                } else {
                                    s = s + "<b>&nbsp {" + AdcNumberFormatter.getDefault().setAmount(context.getDetail(invoiceLine4.getExtraDiscountId()).getValue().negate()) + "}</b>";
                                }
                            } else if (context.getDetail(invoiceLine4.getExtraDiscountId()).getBasis().equals("A")) {
                                s = s + "<b>&nbsp {" + AdcNumberFormatter.getDefault().setAmount(context.getDetail(invoiceLine4.getExtraDiscountId()).getPercentage()) + "%}</b>";
                            } else {
                                s = s + "<b>&nbsp {" + AdcNumberFormatter.getDefault().setAmount(context.getDetail(invoiceLine4.getExtraDiscountId()).getValue()) + "}</b>";
                            }
                        }
                    }
                }
            }
            html = s + "</HTML>";
        }
        return html;
    }

    /**
     * Renders each non-null line as it stands, with no merging: bold name, quantity and "@ rate",
     * but no line total or remark, followed by the same discount brackets as buildItemHtml. With
     * no items the result is null.
     */
    private String buildPlainHtml(LedgerEntry2 ledgerRecord) {
        String html = null;
        if (ledgerRecord.getItems() != null && ledgerRecord.getItems().size() > 0) {
            String s = "<HTML>";
            for (int j = 0; j < ledgerRecord.getItems().size(); ++j) {
                final InvoiceLine invoiceLine = (InvoiceLine) ledgerRecord.getItems().elementAt(j);
                if (invoiceLine != null) {
                    s = s + ((j == 0) ? "" : "<br>") + "<b>" + ledgerService.getItemName(invoiceLine.getItemId(), invoiceLine.getVariantId(), invoiceLine.getBatchId()) + "</b> &nbsp  <b>" + ledgerService.formatQuantity(context.getDocumentCount(invoiceLine.getItemId()), invoiceLine.getQuantity()) + "</b>";
                    s = s + "<b> &nbsp @ &nbsp " + AdcNumberFormatter.getDefault().setAmount(invoiceLine.getRate()) + "</b>";

                    if (invoiceLine.getDiscountId() > 0L && context.getDetail(invoiceLine.getDiscountId()) != null) {
                        if (context.getDetail(invoiceLine.getDiscountId()).getKind() == 5L) {
                            if (context.getDetail(invoiceLine.getDiscountId()).getBasis().equals("A")) {
                                s = s + "<b>&nbsp (" + AdcNumberFormatter.getDefault().setAmount(context.getDetail(invoiceLine.getDiscountId()).getPercentage().negate()) + "%)</b>";
                            } else {
                                s = s + "<b>&nbsp  (" + AdcNumberFormatter.getDefault().setAmount(context.getDetail(invoiceLine.getDiscountId()).getValue().negate()) + ")</b>";
                            }
                        } else if (context.getDetail(invoiceLine.getDiscountId()).getBasis().equals("A")) {
                            s = s + "<b>&nbsp &nbsp (" + AdcNumberFormatter.getDefault().setAmount(context.getDetail(invoiceLine.getDiscountId()).getPercentage()) + "%)</b>";
                        } else {
                            s = s + "<b>&nbsp &nbsp (" + AdcNumberFormatter.getDefault().setAmount(context.getDetail(invoiceLine.getDiscountId()).getValue()) + ")</b>";
                        }
                    }
                    if (invoiceLine.getExtraDiscountId() > 0L && context.getDetail(invoiceLine.getExtraDiscountId()) != null) {
                        if (context.getDetail(invoiceLine.getExtraDiscountId()).getKind() == 5L) {
                            if (context.getDetail(invoiceLine.getExtraDiscountId()).getBasis().equals("A")) {
                                s = s + "<b>&nbsp  {" + AdcNumberFormatter.getDefault().setAmount(context.getDetail(invoiceLine.getExtraDiscountId()).getPercentage().negate()) + "%}</b>";
                            } else {
                                s = s + "<b>&nbsp {" + AdcNumberFormatter.getDefault().setAmount(context.getDetail(invoiceLine.getExtraDiscountId()).getValue().negate()) + "}</b>";
                            }
                        } else if (context.getDetail(invoiceLine.getExtraDiscountId()).getBasis().equals("A")) {
                            s = s + "<b>&nbsp {" + AdcNumberFormatter.getDefault().setAmount(context.getDetail(invoiceLine.getExtraDiscountId()).getPercentage()) + "%}</b>";
                        } else {
                            s = s + "<b>&nbsp {" + AdcNumberFormatter.getDefault().setAmount(context.getDetail(invoiceLine.getExtraDiscountId()).getValue()) + "}</b>";
                        }
                    }
                }
            }
            html = s + "</HTML>";
        }
        return html;
    }

    /**
     * A static method, so it reads everything through ReportFacade.getInstance(). It appends, in
     * order: the linked account name, the invoice number in square brackets, the counter account
     * name, the particulars, the cheque number, and finally getNarrationSuffix for the entry.
     */
    public static String buildNarration(LedgerEntry2 entry) {
        final StringBuilder s = new StringBuilder("<html>");
        // The linked account name appears only when the preference is on, the id is positive and
        // the party lookup finds a party.
        s.append(ReportFacade.getInstance().session.getPreferences().isShowLinkedAccount() ? ((entry.getLinkedAccountId() > 0L && ReportFacade.getInstance().getParty(entry.getLinkedAccountId()) != null) ? new StringBuilder(" <b>").append(ReportFacade.getInstance().getParty(entry.getLinkedAccountId()).getName()).append("</b> ").toString() : "") : "");
        s.append((entry.getInvoiceNo() != null && ReportFacade.getInstance().session.getSettings().isShowInvoiceNo()) ? new StringBuilder("[ ").append(entry.getInvoiceNo()).append(" ] ").toString() : "");
        s.append((entry.getCounterAccountId() > 0L && ReportFacade.getInstance().session.getSettings().isShowCounterAccount()) ? new StringBuilder(" <b>").append(ReportFacade.getInstance().getParty(entry.getCounterAccountId()).getName()).append("</b> ").toString() : "");
        // Particulars are hidden for codes "I", "S", "O" and "F" unless isShowParticulars is set.
        // A sale with the setting off shows none, while a journal "J" always shows them when
        // present.
        s.append((entry.getParticulars() == null) ? "" : (entry.getVoucherCode() != null && (entry.getVoucherCode().equals("I") || entry.getVoucherCode().equals("S") || entry.getVoucherCode().equals("O") || entry.getVoucherCode().equals("F")) && !ReportFacade.getInstance().session.getSettings().isShowParticulars()) ? "" : entry.getParticulars());
        ReportFacade.getInstance();
        // A cheque number equal to the empty string by ValueFormatter.isSame prints nothing.
        s.append(ValueFormatter.isSame(entry.getChequeNo(), "") ? "" : new StringBuilder("<b> Chq.- ").append(entry.getChequeNo()).append("</b> ").toString());
        s.append(ReportFacade.getInstance().getNarrationSuffix(entry));
        s.append("</html>");
        return s.toString().trim();
    }
}
