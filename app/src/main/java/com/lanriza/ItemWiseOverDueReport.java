/*
 * Builds an item-wise overdue statement for one party and shows it as a JasperReports report.
 * initialize stores the advances, the unreconciled amount and the consolidation flag. loadVoucher
 * groups the voucher's lines into MessageRow entries keyed by date, reference, item and variant,
 * computes charges, totals and due figures, and then spreads the advances over the sorted rows in
 * order. showReport feeds the resulting rows, consolidated when the flag is set, and the
 * accumulated parameter map to a template. The rows, itemsByKey and parameters fields are shared
 * across these steps and reused between calls, so initialize must run before loadVoucher (advances
 * is read there) and loadVoucher before showReport.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ClientUtils;
import com.as.common.utils.AppHelper;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.BillCalculator;
import com.as.common.LedgerEntry2;
import com.as.common.InvoiceLine;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.AccountLedger;
import com.as.common.messages.MessageRow;
import com.as.common.messages.RateEntry;
import com.as.common.messages.StatementData;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Holds the state of one report run; callers create it, then call initialize, setReportType and
 * loadVoucher, then showReport. Advance allocation removes entries from the same Vector that
 * initialize was given, so the caller's Vector loses the advances consumed.
 */
public final class ItemWiseOverDueReport {

    /**
     * Singleton from ReportFacade.getInstance(); supplies accounts, ledgers, groups and rate
     * tables, and through its session field, formatting and company settings.
     */
    ReportFacade session;
    /**
     * Statement being reported; loadVoucher stores it and may set its reference date, which every
     * due-day, overdue-day and allocation figure is measured against.
     */
    private StatementData voucher;
    /**
     * rows collects the final report rows in output order, including the clones appended during
     * advance allocation and the trailing advance rows; advances is the caller's list of advance
     * lines, consumed from the front as they are allocated.
     */
    private Vector rows = null, advances;
    /**
     * Grouping map from the date{reference{item{variant key to the merged row; cleared at the
     * start of each build rather than recreated.
     */
    private Hashtable<String, MessageRow> itemsByKey = null;
    /**
     * Report parameters, created once in the constructor; each build and showReport overwrite the
     * same keys, so values from an earlier call remain until replaced.
     */
    private HashMap parameters = null;
    /**
     * Stored by initialize and passed to the report only as the formatted Unconciled parameter.
     */
    private BigDecimal unreconciledAmount = null;
    /**
     * Chooses the advance row label, chooses between the line description and the product name for
     * particulars, and is passed to the report; loadVoucher sets it to true.
     */
    private boolean onSales = true;
    /**
     * Payment summary built by BillCalculator in initialize and passed to the report as payInfo.
     */
    private String payInfo;
    /**
     * When true, showReport merges rows through consolidateRows and addAdvanceRow replaces an
     * advance row's overdue days with its age in days.
     */
    boolean consolidated;
    /**
     * Amount formatter taken from the session; used here for product names, sales and purchase
     * tax, and interest.
     */
    ValueFormatter calculator;
    /**
     * Set by showReport from its argument before the data source is built.
     */
    Hashtable<Long, LedgerEntry2> lookupById = null;
    /**
     * Set through setReportType; the value 23 selects the ItemWiseOverDue.rep template and any
     * other value the purchase template.
     */
    private int reportType;

    /**
     * Captures the facade and its amount formatter once; later calls use these same references.
     */
    public ItemWiseOverDueReport() {
        session = ReportFacade.getInstance();
        calculator = session.session.getAmountFormatter();
        parameters = new HashMap();
    }

    /**
     * Must run before loadVoucher, which calls advances.size() without a null check. payInfo is
     * built here, before allocation removes any advance, so it reflects the full list passed in.
     */
    public final void initialize(Vector advances, BigDecimal unconciled, boolean displayItemsConsolidated) {
        this.advances = advances;
        this.unreconciledAmount = unconciled;
        consolidated = displayItemsConsolidated;
        payInfo = BillCalculator.getInstance().buildPaymentInfo(advances, BigDecimal.ZERO, false);
    }

    /**
     * Replaces the voucher and rebuilds the rows and the report totals; the passed StatementData
     * itself is changed when its reference date is null.
     */
    public final void loadVoucher(StatementData params, boolean onSales) {
        voucher = params;

        // A missing reference date is filled with today, truncated by
        // ValueFormatter.truncateDate, before any row is built, because every due-day and
        // overdue-day figure is measured against it.
        if (voucher.getFy_from_date() == null) {
            voucher.setFy_from_date(ValueFormatter.truncateDate(new Date()));
        }

        this.onSales = true;

        if (this.onSales) {
            buildRowsWithOpening();
        } else {
            buildRows();
        }
    }

    /**
     * Purchase-side build: groups voucher lines by key, computes each group's charge and net
     * amount, publishes column totals as parameters, sorts the groups and then spreads advances
     * over them in that order, appending allocation rows to rows. Charges use purchase tax rates
     * and each line's own credit days.
     */
    private void buildRows() {
        InvoiceLine invoiceLine = null;
        MessageRow invProd = null;
        String key = null;
        BigDecimal overDueAmount;

        if (itemsByKey == null) {
            itemsByKey = new Hashtable<String, MessageRow>();
        } else {
            itemsByKey.clear();
        }

        // Build products structure
        for (int i = 0; i < voucher.getLines().size(); i++) {
            invoiceLine = (InvoiceLine) voucher.getLines().elementAt(i);

            // Lines sharing date, reference, item and variant merge into one row; for example
            // reference S1, item 5 and variant 2 give a key of the date's string form followed by
            // {S1{5{2.
            key = invoiceLine.getDate()
                    + "{" + invoiceLine.getReference()
                    + "{" + invoiceLine.getItemId()
                    + "{" + invoiceLine.getVariantId();

            if (itemsByKey.get(key) == null) {
                invProd = new MessageRow();
                invProd.setDate(invoiceLine.getDate());
                invProd.setReference(invoiceLine.getReference());
                invProd.setItemKey(key);
                invProd.setItemId(invoiceLine.getItemId());
                // Particulars are the product name, then the trimmed note in braces when it has
                // text, then the suffix when present.
                invProd.setParticulars(calculator.getProductName(invoiceLine.getProductId(), null, invoiceLine.getVariantId())
                        + ((invoiceLine.getNote() != null && !invoiceLine.getNote().trim().isEmpty()) ? " {" + invoiceLine.getNote().trim() + "}" : "")
                        + ((invoiceLine.getSuffix() != null) ? invoiceLine.getSuffix() : ""));

                invProd.setCreditDays(invoiceLine.getCreditDays());
                // Due date is the line date moved by the line's credit days, e.g. 30 credit days
                // passes 30 to addToDate with unit D; the credit-day value goes through its string
                // form into an Integer.
                invProd.setDueDate(AppHelper.addToDate(invoiceLine.getDate(), new Integer(invoiceLine.getCreditDays() + "").intValue(), "D"));

                // Due days run from the due date to the statement's reference date.
                invProd.setDueDays(ValueFormatter.daysBetween(invProd.getDueDate(), this.voucher.getFy_from_date()));

                invProd.setGrossAmount(invoiceLine.getQuantity().multiply(invoiceLine.getRate()));
                // Others is the sum of the return, debit note and adjustment amounts, each passed
                // through nullToZero.
                invProd.setOthersAmount(ValueFormatter.nullToZero(invoiceLine.getReturnAmount()).
                        add(ValueFormatter.nullToZero(invoiceLine.getDebitNoteAmount())).
                        add(ValueFormatter.nullToZero(invoiceLine.getAdjustmentAmount())));

                // Rate text starts as the purchase tax rate; computeOverDueCharge, called after
                // it, overwrites it when a rate entry is found, so this order decides which text
                // is shown.
                BigDecimal compute_tax = invoiceLine.getTaxDetail().getPurchaseRate();
                invProd.setRateText(AdcNumberFormatter.getDefault().setAmount(compute_tax) + "");

                // Lines of entry type 11 take purchase tax on quantity times rate as their charge;
                // all other lines look up the item's rate table through computeOverDueCharge.
                if (invoiceLine.getEntryTypeId() != 11) {
                    overDueAmount = computeOverDueCharge(invoiceLine.getItemId(), invoiceLine.getLedgerId(),
                            ValueFormatter.nullToZero(invoiceLine.getQuantity()).multiply(ValueFormatter.nullToZero(invoiceLine.getRate())),
                            invoiceLine.getQuantity(),
                            invProd);
                } else {
                    overDueAmount = calculator.computePurchaseTax(invoiceLine.getTaxDetail(),
                            invoiceLine.getQuantity().multiply(invoiceLine.getRate()));
                }

                // A positive charge moves the whole line value out of net value into lessAmount
                // and zeroes gross and net value; otherwise the value stays in net value with no
                // charge and no less amount.
                if (ValueFormatter.compare(overDueAmount, null) > 0) {
                    invProd.setOverdueCharge(overDueAmount);
                    invProd.setLessAmount(invProd.getGrossAmount());
                    invProd.setGrossAmount(BigDecimal.ZERO);
                    invProd.setNetValue(BigDecimal.ZERO);
                } else {
                    invProd.setNetValue(invoiceLine.getQuantity().multiply(invoiceLine.getRate()));
                    invProd.setOverdueCharge(BigDecimal.ZERO);
                    invProd.setLessAmount(BigDecimal.ZERO);
                }

                // Net amount is net value plus less amount plus others minus charge. Example:
                // quantity 10 at rate 50 with a 25 charge and no others gives 0 + 500 + 0 - 25 =
                // 475; without a charge it gives 500 + 0 + 0 - 0 = 500.
                invProd.setNetAmount(invProd.getNetValue().
                        add(invProd.getLessAmount()).add(ValueFormatter.nullToZero(invProd.getOthersAmount())).
                        subtract(invProd.getOverdueCharge()));

                invProd.setAdditionalAmount(BigDecimal.ZERO);
                invProd.setAdjustedAmount(BigDecimal.ZERO);

                itemsByKey.put(key, invProd);
            } else {
                // A later line for the same key adds its value to gross and its amounts to others,
                // replaces the rate text with its own, and adds to either charge and less amount
                // or net value by the same rule as a new row.
                invProd = (MessageRow) itemsByKey.get(key);
                invProd.setGrossAmount(invProd.getGrossAmount().add(invoiceLine.getQuantity().multiply(invoiceLine.getRate())));

                invProd.setOthersAmount(invProd.getOthersAmount().
                        add(ValueFormatter.nullToZero(invoiceLine.getReturnAmount()).
                        add(ValueFormatter.nullToZero(invoiceLine.getDebitNoteAmount())).
                        add(ValueFormatter.nullToZero(invoiceLine.getAdjustmentAmount()))));

                BigDecimal compute_tax = invoiceLine.getTaxDetail().getPurchaseRate();
                invProd.setRateText(AdcNumberFormatter.getDefault().setAmount(compute_tax) + "");

                if (invoiceLine.getEntryTypeId() != 11) {
                    overDueAmount = computeOverDueCharge(invoiceLine.getItemId(),
                            invoiceLine.getLedgerId(),
                            invoiceLine.getQuantity().multiply(invoiceLine.getRate()),
                            invoiceLine.getQuantity(),
                            invProd);
                } else {
                    overDueAmount = calculator.computePurchaseTax(invoiceLine.getTaxDetail(),
                            invoiceLine.getQuantity().multiply(invoiceLine.getRate()));
                }

                if (ValueFormatter.compare(overDueAmount, null) > 0) {
                    invProd.setOverdueCharge(invProd.getOverdueCharge().add(overDueAmount));
                    invProd.setLessAmount(invProd.getLessAmount().add(invoiceLine.getQuantity().multiply(invoiceLine.getRate())));
                } else {
                    invProd.setNetValue(invProd.getNetValue().add(invoiceLine.getQuantity().multiply(invoiceLine.getRate())));
                }

                // Net amount is recomputed from the running sums after every merged line, so it
                // matches the row's current figures.
                invProd.setNetAmount(invProd.getNetValue().
                        add(invProd.getLessAmount()).add(ValueFormatter.nullToZero(invProd.getOthersAmount())).
                        subtract(invProd.getOverdueCharge()));

            }
        }


        // rows is reused and cleared, so rows from an earlier build are discarded.
        if (this.rows == null) {
            rows = new Vector();
        } else {
            rows.clear();
        }

        BigDecimal netTotal = BigDecimal.ZERO;
        BigDecimal lessTotal = BigDecimal.ZERO;
        BigDecimal discTotal = BigDecimal.ZERO;
        BigDecimal othersTotal = BigDecimal.ZERO;
        BigDecimal netamtTotal = BigDecimal.ZERO;

        // Hashtable enumeration order is unspecified, so the groups are collected into vo and
        // sorted with EntryComparator3 before allocation.
        Vector vo = new Vector();
        Enumeration enmItems = this.itemsByKey.elements();

        while (enmItems.hasMoreElements()) {
            invProd = (MessageRow) enmItems.nextElement();

            netTotal = netTotal.add(invProd.getNetValue());
            lessTotal = lessTotal.add(invProd.getLessAmount());
            discTotal = discTotal.add(invProd.getOverdueCharge());
            othersTotal = othersTotal.add(invProd.getOthersAmount());
            netamtTotal = netamtTotal.add(invProd.getNetAmount());

            vo.add(invProd);
        }

        parameters.put("nettotal", AdcNumberFormatter.getDefault().setAmount(netTotal));
        parameters.put("lesstotal", AdcNumberFormatter.getDefault().setAmount(lessTotal));
        parameters.put("discamt", AdcNumberFormatter.getDefault().setAmount(discTotal));
        parameters.put("otherstotal", AdcNumberFormatter.getDefault().setAmount(othersTotal));
        parameters.put("Unconciled", AdcNumberFormatter.getDefault().setAmount(this.unreconciledAmount));
        parameters.put("netamounttotal", AdcNumberFormatter.getDefault().setAmount(netamtTotal));
        // Balance applies the per-row net amount formula to the column totals: net plus less plus
        // others minus charges.
        parameters.put("Balance", AdcNumberFormatter.getDefault().setAmount(
                ValueFormatter.nullToZero(netTotal).add(ValueFormatter.nullToZero(lessTotal)).add(ValueFormatter.nullToZero(othersTotal)).subtract(ValueFormatter.nullToZero(discTotal))));

        // Sort rows and build net balances
        if (vo.size() > 1) {
            Collections.sort(vo, new EntryComparator3(this));
        }

        InvoiceLine allocatedAdv = null;
        BigDecimal remBalance;
        for (int idx = 0; idx < vo.size(); idx++) {
            invProd = (MessageRow) vo.elementAt(idx);
            // Each row's balance starts at its net amount and is reduced by allocateAdvance;
            // overdue days start from the due date.
            invProd.setBalance(invProd.getNetAmount());
            invProd.setOverdueDays(ValueFormatter.daysBetween(invProd.getDueDate(), this.voucher.getFy_from_date()));
            // The clone added here keeps the row's pre-allocation figures; allocateAdvance later
            // reads it as the last row and appends a further clone for each advance applied.
            rows.add(invProd.clone());
            // A remainder carried from the previous row is applied first; a positive result stays
            // carried at the new amount, otherwise the carry ends.
            if (allocatedAdv != null) {
                overDueAmount = allocateAdvance(invProd, allocatedAdv);

                if (ValueFormatter.compare(overDueAmount, BigDecimal.ZERO) == 1) {
                    allocatedAdv.setAmount(overDueAmount);
                } else {
                    allocatedAdv = null;
                }

            }
            // Take the next advance that keeps a remaining balance after this row
            if (allocatedAdv == null && this.advances.size() > 0) {
                // Advances are taken from the front: one fully used on this row is removed and the
                // next is tried; the first that leaves a positive remainder is cloned with that
                // remainder as the carry and removed. If the row balance is already zero,
                // allocateAdvance returns the whole advance, so that advance becomes the carry.
                while (this.advances.size() > 0) {
                    InvoiceLine advance = (InvoiceLine) this.advances.elementAt(0);
                    remBalance = allocateAdvance(invProd, advance);

                    if (ValueFormatter.compare(remBalance, BigDecimal.ZERO) == 1) {
                        allocatedAdv = (InvoiceLine) advance.clone();
                        allocatedAdv.setAmount(remBalance);
                        this.advances.removeElementAt(0);
                        break;
                    } else {
                        this.advances.removeElementAt(0);
                    }
                }

            }
        }
        // A remainder still carried after the last row becomes an advance row with its remaining
        // amount, followed by every advance never reached, in list order.
        if (allocatedAdv != null) {
            addAdvanceRow(allocatedAdv);
        }

        for (int idx = 0; idx < this.advances.size(); idx++) {
            addAdvanceRow((InvoiceLine) this.advances.elementAt(idx));
        }
    }

    /**
     * Sales-side build used by loadVoucher: the same grouping, charge and allocation steps as
     * buildRows, but credit days come from the account matching the line's item id, tax uses sales
     * rates, rows keep the line's flag id, a row with particulars Opng is moved to the front,
     * overdue days come from BillCalculator, and a leftover carried advance is appended with its
     * sign flipped.
     */
    private void buildRowsWithOpening() {
        InvoiceLine invoiceLine = null;
        MessageRow invProd = null;
        String key = null;
        BigDecimal overDueAmount;

        if (itemsByKey == null) {
            itemsByKey = new Hashtable<String, MessageRow>();
        } else {
            itemsByKey.clear();
        }

        // Build products structure
        for (int i = 0; i < voucher.getLines().size(); i++) {
            invoiceLine = (InvoiceLine) voucher.getLines().elementAt(i);

            key = invoiceLine.getDate()
                    + "{" + invoiceLine.getReference()
                    + "{" + invoiceLine.getItemId()
                    + "{" + invoiceLine.getVariantId();

            if (itemsByKey.get(key) == null) {
                invProd = new MessageRow();
                invProd.setFlag_id(invoiceLine.getFlagId());
                invProd.setDate(invoiceLine.getDate());
                invProd.setReference(invoiceLine.getReference());
                invProd.setItemId(invoiceLine.getItemId());
                invProd.setItemKey(key);

                if (this.onSales) {
                    // With onSales set, particulars are the line description, which is the text
                    // the Opng checks below compare against.
                    invProd.setParticulars(invoiceLine.getDescription());
                } else {
                    invProd.setParticulars(calculator.getProductName(invoiceLine.getProductId(), null, invoiceLine.getVariantId())
                            + ((invoiceLine.getNote() != null && !invoiceLine.getNote().trim().isEmpty()) ? " {" + invoiceLine.getNote().trim() + "}" : "")
                            + ((invoiceLine.getSuffix() != null) ? invoiceLine.getSuffix() : ""));
                }

                // An Opng row takes the account's credit days only when the account's effective
                // date is on or after the row date; otherwise its credit days stay as the new
                // MessageRow holds them.
                if (invProd.getParticulars().equals("Opng")) {
                    if (session.getAccount(invoiceLine.getItemId()).getEffectiveDate().compareTo(invProd.getDate()) >= 0) {
                        invProd.setCreditDays(session.getAccount(invoiceLine.getItemId()).getCreditDays());
                    }
                } else {
                    invProd.setCreditDays(session.getAccount(invoiceLine.getItemId()).getCreditDays());
                }

                // Unlike buildRows, the due date uses the credit days just chosen for the row, not
                // the line's own credit days.
                invProd.setDueDate(AppHelper.addToDate(invoiceLine.getDate(), new Integer(invProd.getCreditDays() + "").intValue(), "D"));
                invProd.setDueDays(ValueFormatter.daysBetween(invProd.getDueDate(), this.voucher.getFy_from_date()));

                invProd.setGrossAmount(invoiceLine.getQuantity().multiply(invoiceLine.getRate()));
                invProd.setOthersAmount(ValueFormatter.nullToZero(invoiceLine.getReturnAmount()).
                        add(ValueFormatter.nullToZero(invoiceLine.getDebitNoteAmount())).
                        add(ValueFormatter.nullToZero(invoiceLine.getAdjustmentAmount())));

                // Rate text starts as the sales tax rate and is overwritten by
                // computeOverDueCharge when a rate entry is found.
                BigDecimal compute_tax = invoiceLine.getTaxDetail().getSalesRate();
                invProd.setRateText(AdcNumberFormatter.getDefault().setAmount(compute_tax) + "");

                // Entry type 11 lines take sales tax on quantity times rate as their charge; other
                // lines use the rate table.
                if (invoiceLine.getEntryTypeId() != 11) {
                    overDueAmount = computeOverDueCharge(invoiceLine.getItemId(), invoiceLine.getLedgerId(),
                            ValueFormatter.nullToZero(invoiceLine.getQuantity()).multiply(ValueFormatter.nullToZero(invoiceLine.getRate())),
                            invoiceLine.getQuantity(),
                            invProd);
                } else {
                    overDueAmount = calculator.computeSalesTax(invoiceLine.getTaxDetail(),
                            invoiceLine.getQuantity().multiply(invoiceLine.getRate()));
                }

                if (ValueFormatter.compare(overDueAmount, null) > 0) {
                    invProd.setOverdueCharge(overDueAmount);
                    invProd.setLessAmount(invProd.getGrossAmount());
                    invProd.setGrossAmount(BigDecimal.ZERO);
                    invProd.setNetValue(BigDecimal.ZERO);
                } else {
                    invProd.setNetValue(invoiceLine.getQuantity().multiply(invoiceLine.getRate()));
                    invProd.setOverdueCharge(BigDecimal.ZERO);
                    invProd.setLessAmount(BigDecimal.ZERO);
                }

                invProd.setNetAmount(invProd.getNetValue().
                        add(invProd.getLessAmount()).add(ValueFormatter.nullToZero(invProd.getOthersAmount())).
                        subtract(invProd.getOverdueCharge()));

                invProd.setAdditionalAmount(BigDecimal.ZERO);
                invProd.setAdjustedAmount(BigDecimal.ZERO);

                itemsByKey.put(key, invProd);
            } else {
                // Merging follows buildRows: the value is added to gross, the amounts to others,
                // the rate text is replaced, and the value goes to charge and less amount or to
                // net value.
                invProd = (MessageRow) itemsByKey.get(key);

                invProd.setGrossAmount(invProd.getGrossAmount().add(invoiceLine.getQuantity().multiply(invoiceLine.getRate())));

                invProd.setOthersAmount(invProd.getOthersAmount().
                        add(ValueFormatter.nullToZero(invoiceLine.getReturnAmount()).
                        add(ValueFormatter.nullToZero(invoiceLine.getDebitNoteAmount())).
                        add(ValueFormatter.nullToZero(invoiceLine.getAdjustmentAmount()))));

                BigDecimal compute_tax = invoiceLine.getTaxDetail().getSalesRate();
                invProd.setRateText(AdcNumberFormatter.getDefault().setAmount(compute_tax) + "");

                if (invoiceLine.getEntryTypeId() != 11) {
                    overDueAmount = computeOverDueCharge(invoiceLine.getItemId(), invoiceLine.getLedgerId(),
                            invoiceLine.getQuantity().multiply(invoiceLine.getRate()),
                            invoiceLine.getQuantity(),
                            invProd);
                } else {
                    overDueAmount = calculator.computeSalesTax(invoiceLine.getTaxDetail(),
                            invoiceLine.getQuantity().multiply(invoiceLine.getRate()));
                }

                if (ValueFormatter.compare(overDueAmount, null) > 0) {
                    invProd.setOverdueCharge(invProd.getOverdueCharge().add(overDueAmount));
                    invProd.setLessAmount(invProd.getLessAmount().add(invoiceLine.getQuantity().multiply(invoiceLine.getRate())));
                } else {
                    invProd.setNetValue(invProd.getNetValue().add(invoiceLine.getQuantity().multiply(invoiceLine.getRate())));
                }

                invProd.setNetAmount(invProd.getNetValue().
                        add(invProd.getLessAmount()).add(ValueFormatter.nullToZero(invProd.getOthersAmount())).
                        subtract(invProd.getOverdueCharge()));
            }
        }

        if (this.rows == null) {
            rows = new Vector();
        } else {
            rows.clear();
        }

        // Totals and parameters are computed exactly as in buildRows.
        BigDecimal netTotal = BigDecimal.ZERO;
        BigDecimal lessTotal = BigDecimal.ZERO;
        BigDecimal discTotal = BigDecimal.ZERO;
        BigDecimal othersTotal = BigDecimal.ZERO;
        BigDecimal netamtTotal = BigDecimal.ZERO;

        Vector vo = new Vector();
        Enumeration enmItems = this.itemsByKey.elements();

        while (enmItems.hasMoreElements()) {
            invProd = (MessageRow) enmItems.nextElement();

            netTotal = netTotal.add(invProd.getNetValue());
            lessTotal = lessTotal.add(invProd.getLessAmount());
            discTotal = discTotal.add(invProd.getOverdueCharge());
            othersTotal = othersTotal.add(invProd.getOthersAmount());
            netamtTotal = netamtTotal.add(invProd.getNetAmount());

            vo.add(invProd);
        }

        parameters.put("nettotal", AdcNumberFormatter.getDefault().setAmount(netTotal));
        parameters.put("lesstotal", AdcNumberFormatter.getDefault().setAmount(lessTotal));
        parameters.put("discamt", AdcNumberFormatter.getDefault().setAmount(discTotal));
        parameters.put("otherstotal", AdcNumberFormatter.getDefault().setAmount(othersTotal));
        parameters.put("Unconciled", AdcNumberFormatter.getDefault().setAmount(this.unreconciledAmount));
        parameters.put("netamounttotal", AdcNumberFormatter.getDefault().setAmount(netamtTotal));
        parameters.put("Balance", AdcNumberFormatter.getDefault().setAmount(
                ValueFormatter.nullToZero(netTotal).add(ValueFormatter.nullToZero(lessTotal)).add(ValueFormatter.nullToZero(othersTotal)).subtract(ValueFormatter.nullToZero(discTotal))));

        // Sort rows and build net balances
        if (vo.size() > 1) {
            Collections.sort(vo, new EntryComparator3(this));
        }
        // Move a copy of the opening balance row to the top
        for (Object vo1 : vo) {
            MessageRow mr = (MessageRow) vo1;
            if (mr.getParticulars().equals("Opng")) {
                mr = ClientUtils.cloneObject(mr);
                // The row is replaced by a clone at index 0, and the loop breaks right after the
                // removal: continuing the for-each over the changed Vector would throw
                // ConcurrentModificationException, and only the first Opng row found is moved.
                if (vo.remove(vo1)) {
                    vo.add(0, mr);
                    break;
                }
            }
        }

        InvoiceLine allocatedAdv = null;
        BigDecimal remBalance;
        for (int idx = 0; idx < vo.size(); idx++) {
            invProd = (MessageRow) vo.elementAt(idx);

            invProd.setBalance(invProd.getNetAmount());

            if (invProd.getParticulars().equals("Opng")) {
                // For an Opng row whose account became effective before the row date, overdue days
                // start from the row date moved back by the credit days, e.g. 30 credit days
                // passes -30 to addToDate; other rows start from their own date. Both use the
                // row's balance.
                if (session.getAccount(invProd.getItemId()).getEffectiveDate().compareTo(invProd.getDate()) < 0) {
                    invProd.setOverdueDays(BillCalculator.getInstance().computeOverdueDays(this.voucher.getAccountId(),
                            AppHelper.addToDate(invProd.getDate(),
                            ValueFormatter.parseAmount(session.getAccount(invProd.getItemId()).getCreditDays() + "").negate().intValue(), "D"),
                            this.voucher.getFy_from_date(), invProd.getBalance()));
                } else {
                    invProd.setOverdueDays(BillCalculator.getInstance().computeOverdueDays(this.voucher.getAccountId(), invProd.getDate(),
                            this.voucher.getFy_from_date(), invProd.getBalance()));
                }
            } else {
                invProd.setOverdueDays(BillCalculator.getInstance().computeOverdueDays(this.voucher.getAccountId(), invProd.getDate(),
                        this.voucher.getFy_from_date(), invProd.getBalance()));
            }

            // As in buildRows, the pre-allocation clone goes in first and the allocation rows
            // follow it.
            this.rows.add(invProd.clone());
            if (allocatedAdv != null) {
                overDueAmount = allocateAdvance(invProd, allocatedAdv);

                if (ValueFormatter.compare(overDueAmount, null) == 1) {
                    allocatedAdv.setAmount(overDueAmount);
                } else {
                    allocatedAdv = null;
                }

            }
            // Take the next advance that keeps a remaining balance after this row
            if (allocatedAdv == null && this.advances.size() > 0) {
                while (this.advances.size() > 0) {
                    InvoiceLine advance = (InvoiceLine) this.advances.elementAt(0);
                    remBalance = allocateAdvance(invProd, advance);

                    if (ValueFormatter.compare(remBalance, BigDecimal.ZERO) == 1) {
                        allocatedAdv = (InvoiceLine) advance.clone();
                        allocatedAdv.setAmount(remBalance);
                        this.advances.removeElementAt(0);
                        break;
                    } else {
                        this.advances.removeElementAt(0);
                    }
                }

            }
        }

        // Here the leftover carry is negated before addAdvanceRow, so a remainder of 125 becomes a
        // row with balance -125 and adjusted amount 125.
        if (allocatedAdv != null) {
            allocatedAdv.setAmount(allocatedAdv.getAmount().negate());
            addAdvanceRow(allocatedAdv);
        }

        for (int idx = 0; idx < this.advances.size(); idx++) {
            addAdvanceRow((InvoiceLine) this.advances.elementAt(idx));
        }
    }

    /**
     * Appends one advance row: balance is the advance amount and adjusted amount its negation,
     * with overdue days from BillCalculator measured from the advance date to the reference date.
     * In consolidated mode the row also takes the advance date as its date, and its overdue days
     * are replaced by getAgeInDays.
     */
    private void addAdvanceRow(InvoiceLine ivp) {
        MessageRow advRow = new MessageRow();
        advRow.setParticulars((this.onSales) ? "Advance Received" : "Advance Given");
        advRow.setAdjustmentDate(ivp.getDate());
        advRow.setBalance(ivp.getAmount());
        advRow.setAdjustedAmount(ivp.getAmount().negate());
        advRow.setOverdueDays(BillCalculator.getInstance().computeOverdueDays(this.voucher.getAccountId(), advRow.getAdjustmentDate(),
                this.voucher.getFy_from_date(), advRow.getAdjustedAmount()));

        if (this.consolidated) {
            advRow.setDate(ivp.getDate());
            advRow.setOverdueDays(advRow.getAgeInDays());
        }

        this.rows.add(advRow);
    }

    /**
     * Applies one advance to a row and returns what is left of the advance. Precondition: rows is
     * not empty, because its last element is read; both builders add the row's clone first. The
     * row's flag id is cleared, and the last row's overdue days are reduced by the days from the
     * advance date to the reference date. Each call appends a clone of the updated row to rows.
     */
    private BigDecimal allocateAdvance(MessageRow row, InvoiceLine advance) {
        row.setFlag_id(0L);
        BigDecimal ivpAdv = advance.getAmount().abs();
        MessageRow lastRow = (MessageRow) this.rows.lastElement();
        lastRow.setOverdueDays(lastRow.getOverdueDays() - ValueFormatter.daysBetween(advance.getDate(), this.voucher.getFy_from_date()));

        BigDecimal remBal;

        // Advance smaller than the balance: it is used up and the balance shrinks. Example:
        // balance 475 and advance 300 give adjusted 300, balance 175 and a returned remainder of
        // zero.
        if (ValueFormatter.compare(ivpAdv, row.getBalance()) == -1) {
            row.setAdjustedAmount(ivpAdv);
            row.setBalance(row.getBalance().subtract(ivpAdv));
            row.setAdjustmentDate(advance.getDate());
            // Overdue days run from the later of the advance date and the last row's due date to
            // the reference date.
            if (advance.getDate().compareTo(lastRow.getDueDate()) == 1) {
                row.setOverdueDays(ValueFormatter.daysBetween(advance.getDate(), this.voucher.getFy_from_date()));
            } else {
                row.setOverdueDays(ValueFormatter.daysBetween(lastRow.getDueDate(), this.voucher.getFy_from_date()));
            }

            row.setReference(advance.getReference());
            row.setParticulars(advance.getVoucherType());
            remBal = BigDecimal.ZERO;
            this.rows.add(row.clone());
        } else {
            // Advance equal to or larger than the balance: the whole balance is adjusted and the
            // excess returned. Example: balance 475 and advance 600 give adjusted 475, balance 0
            // and remainder 125; equal amounts return zero.
            row.setReference(advance.getReference());
            row.setParticulars(advance.getVoucherType());
            row.setAdjustedAmount(row.getBalance());
            row.setAdjustmentDate(advance.getDate());
            if (advance.getDate().compareTo(lastRow.getDueDate()) == 1) {
                row.setOverdueDays(ValueFormatter.daysBetween(advance.getDate(), this.voucher.getFy_from_date()));
            } else {
                row.setOverdueDays(ValueFormatter.daysBetween(lastRow.getDueDate(), this.voucher.getFy_from_date()));
            }

            remBal = ivpAdv.subtract(row.getBalance());
            row.setBalance(BigDecimal.ZERO);

            this.rows.add(row.clone());
        }

        return remBal;
    }

    /**
     * Merges rows sharing getGroupingKey into the first one met, working on clones so rows keeps
     * its own figures. Each clone gets its interest from computeTax and its particulars copied
     * into reference (empty when null) before grouping. Later members add their adjusted and tax
     * amounts to the kept row and set its balance text to their own balance, so the text shows the
     * last merged member's balance. The result is sorted with EntryComparator3.
     */
    private Vector consolidateRows(Vector vec) {
        Vector consol = new Vector();
        Hashtable cons = new Hashtable();
        MessageRow mr;

        for (int idx = 0; idx < vec.size(); idx++) {
            mr = (MessageRow) vec.elementAt(idx);
            mr = (MessageRow) mr.clone();
            mr.setTaxAmount((computeTax(mr)));
            mr.setReference((mr.getParticulars()==null)?"" :mr.getParticulars());
            if (cons.get(mr.getGroupingKey()) == null) {
                cons.put(mr.getGroupingKey(), mr);
            } else {
                MessageRow mrm = (MessageRow) cons.get(mr.getGroupingKey());
                mrm.setAdjustedAmount(ValueFormatter.nullToZero(mrm.getAdjustedAmount()).
                        add(ValueFormatter.nullToZero(mr.getAdjustedAmount())));

                    BigDecimal ret_val1 = mr.getBalance();
                    mrm.setBalanceText(AdcNumberFormatter.getDefault().setAmount(ret_val1));
                    
                mrm.setTaxAmount(ValueFormatter.nullToZero(mrm.getTaxAmount()).add(mr.getTaxAmount()));
            }
        }

        Enumeration melem = cons.elements();
        while (melem.hasMoreElements()) {
            consol.add((MessageRow) melem.nextElement());
        }

        if (!consol.isEmpty()) {
            Collections.sort(consol, new EntryComparator3(this));
        }

        return consol;
    }

    /**
     * Stores the lookup, builds a StatementDataSource3 over the rows (consolidated when the flag
     * is set), loads the template chosen by reportType, adds title, company and currency
     * parameters, fills the report and opens a ReportViewer. Any exception along the way is
     * printed and not rethrown.
     */
    public final void showReport(Hashtable<Long, LedgerEntry2> lookup) {
        JasperPrint jasperPrint = null;
        JasperReport jasperReport = null;

        try {
            this.lookupById = lookup;
            StatementDataSource3 datasource;

            if (this.consolidated) {
                datasource = new StatementDataSource3(this, consolidateRows(this.rows));
            } else {
                datasource = new StatementDataSource3(this, this.rows);
            }

            if (this.reportType == 23) {
                jasperReport = new ReportLoader()
                        .readReport(this.getClass().
                        getResourceAsStream("/com/as/lanriza/objects/ItemWiseOverDue.rep"));
                parameters.put("title", voucher.getPartyName() + " { Item Wise Over Due Calculation }");
            } else {
                jasperReport = new ReportLoader()
                        .readReport(this.getClass().
                        getResourceAsStream("/com/as/lanriza/objects/ItemWiseOverDue_Purchase.rep"));
                parameters.put("title", voucher.getPartyName() + " { Item Wise Over Due Calculation Purchase}");
            }

            // With the logo enabled only the logo is passed; otherwise the company name and
            // address are passed instead.
            if (session.session.getSettings().isLogoEnabled()) {
                parameters.put("logo", session.session.getLogo());
            } else {
                parameters.put("compname", session.session.getCompanyName());
                parameters.put("compaddress", session.session.getCompanyAddress());
            }
            parameters.put("curr", ReportFacade.getInstance().session.getCompany().getCurrency());
            parameters.put("Seprator", session.session.getSettings().getSeparator());

            parameters.put("onSales", this.onSales);
            parameters.put("payInfo", this.payInfo);
            
            jasperPrint = JasperFillManager.fillReport(jasperReport, parameters, datasource);
            ReportViewer rp;
            rp = new ReportViewer(jasperPrint);
            rp.setVisible(true);
            rp.setTitle("Item Wise Over Due");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be set before showReport; 23 selects ItemWiseOverDue.rep, any other value the purchase
     * template.
     */
    public final void setReportType(int rep) {
        reportType = rep;
    }

    /**
     * Interest for a consolidated row. With an item id, the item's account supplies the rates: the
     * overdue rate when the balance is not below zero and overdue days are positive, otherwise the
     * interest rate, and the last argument is whether that account's interest rate is above zero.
     * Without an item id, the voucher's account is used only when its interest rate is above zero,
     * choosing the overdue rate for a balance not below zero and passing true. Otherwise the
     * result is zero.
     */
    BigDecimal computeTax(MessageRow mr) {
        if (mr.getItemId() > 0) {
            LedgerAccount stockA = session.getAccount(mr.getItemId());
            return calculator.computeInterest(mr.getBalance(),
                    (ValueFormatter.compare(mr.getBalance(), BigDecimal.ZERO) != -1 && mr.getOverdueDays() > 0) ? stockA.getOverdueRate() : stockA.getInterestRate(),
                    mr.getOverdueDays(), (ValueFormatter.compare(stockA.getInterestRate(), BigDecimal.ZERO) > 0));
        } else if (voucher.getAccountId() > 0l) {
            LedgerAccount stockA = session.getAccount(voucher.getAccountId());
            if (ValueFormatter.compare(stockA.getInterestRate(), BigDecimal.ZERO) == 1) {
                return calculator.computeInterest(mr.getBalance(),
                        (ValueFormatter.compare(mr.getBalance(), BigDecimal.ZERO) != -1) ? stockA.getOverdueRate() : stockA.getInterestRate(),
                        mr.getOverdueDays(), true);
            }
        }
        return BigDecimal.ZERO;

    }

    /**
     * Finds the rate entry for an item and returns the charge on a line, also setting the row's
     * rate text when an entry is found. A lookup happens only for positive ledger and item ids, a
     * known ledger, a non-empty rate table and a known group; otherwise the result is zero.
     */
    private BigDecimal computeOverDueCharge(long itemId, long ledgerId, BigDecimal amount, BigDecimal quantity, MessageRow mr) {

        LedgerAccount accLedger;
        AccountGroup accGroup;
        RateEntry rateEntry = null;
        Vector rateTable;

        if (ledgerId > 0 && itemId > 0) {
            rateTable = session.getRateTable(itemId);

            if ((accLedger = session.getLedger(ledgerId)) != null) {
                accGroup = session.getAccountGroup(accLedger.getGroupId());

                if (rateTable != null) {
                    if (rateTable.size() > 0) {
                        if (accGroup != null) {
                            // Walk up the group hierarchy until a rate entry for the item is found
                            while (rateEntry == null && accGroup.getPrimaryGroupId() != 10) {

                                // Within one group the scan does not stop at a match, so the last
                                // matching entry in the table wins. The walk to parent groups also
                                // stops at a group whose primary group id is 10.
                                for (int jdx = 0; jdx < rateTable.size(); jdx++) {
                                    RateEntry re = (RateEntry) rateTable.elementAt(jdx);
                                    if (itemId == re.getItemId()) {
                                        if (re.getGroupId() == accGroup.getId()) {
                                            rateEntry = re;
                                        }
                                    }
                                }

                                if (rateEntry == null) {
                                    accGroup = session.getAccountGroup(accGroup.getParentId());
                                }
                            }
                        }
                    }
                }
            }
        }

        if (rateEntry != null) {
            // A positive percentage charges amount times percentage/100, the division kept to 6
            // places with HALF_UP: 1000 at 2.5 gives 1000 × 0.025000 = 25.000000. Otherwise the
            // charge is quantity times the amount per unit, e.g. 4 × 3 = 12, and the rate text is
            // that per-unit amount in parentheses.
            if (ValueFormatter.compare(rateEntry.getPercentage(), BigDecimal.ZERO) == 1) {
                mr.setRateText(AdcNumberFormatter.getDefault().setAmount(rateEntry.getPercentage()) + "");
                return amount.multiply((rateEntry.getPercentage().divide(new BigDecimal(100), 6, RoundingMode.HALF_UP)));
            } else {
                mr.setRateText("(" + AdcNumberFormatter.getDefault().setAmount(rateEntry.getAmountPerUnit()) + ")");
                return (quantity.multiply(rateEntry.getAmountPerUnit()));
            }
        }

        return BigDecimal.ZERO;
    }
}
