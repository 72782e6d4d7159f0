/*
 * Prepares sale rows and shows them in JasperReports layouts, either as a sale detail report
 * (printReport) or as an agent commission report (printCommissionReport). The constructor keeps
 * two InvoiceLine vectors and derives the account-sale flag from the info text. printReport copies
 * the main vector, merges it for reportType 2, rounds amounts, and for the GST layouts splits the
 * tax by state and builds totals. It then handles the secondary rows in place, sorts, fills the
 * layout chosen by reportType and opens a viewer. printCommissionReport builds new rows priced
 * through findSlab and the cached commission rates. Both print methods set showPcs while preparing
 * rows and pass it to the report as a parameter.
 */
package com.lanriza;

import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.BillCalculator;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.DocumentPrintHelper;
import com.as.common.InvoiceLine;
import com.as.common.ItemMaster;
import com.as.common.messages.Item;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.RateEntry;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Builds and shows sale detail and commission reports from two vectors of InvoiceLine rows;
 * setReportType and setReportTitle must be called before printing.
 */
public final class SalePrintReport
{
    /**
     * Single ReportFacade instance: it gives every party, item, ledger and bill-summary lookup and
     * the session settings. It is package-private, and this object is passed to the data source
     * and the comparator.
     */
    final ReportFacade app;
    /**
     * sales is the main input and is cloned before any edit; secondaryRows is edited in place and
     * appended after the main rows, without the item filter or the merge.
     */
    private Vector sales, secondaryRows;
    /**
     * Used as the RTitle parameter and in the viewer title; if setReportTitle was never called,
     * string concatenation prints it as "null".
     */
    private String reportTitle;
    /**
     * True only when the trimmed info equals "AccountSale"; it picks the "AC" or "CH" value for
     * the acname parameter.
     */
    private boolean accountSale;
    /**
     * Starts false in the constructor and turns true once any prepared row has more than one
     * piece; nothing in this class sets it back to false.
     */
    private boolean showPcs;
    /**
     * The info text as given; after trimming, "AccountPur" switches the net amount to the negated
     * alt quantity in both row loops.
     */
    private String accountType;
    /**
     * Read during row preparation and again to choose the layout: 0 is the plain detail, 1 the GST
     * detail, 2 the GST detail merged by HSN. An int field, it is 0 until setReportType is called.
     */
    int reportType;
    /**
     * Session formatter used for party labels, item names and rounding quantities to an item's
     * decimal places.
     */
    final ValueFormatter amountCalculator;

    /**
     * Both vectors are kept by reference; only the main one is copied, and only when printReport
     * or printCommissionReport runs.
     */
    public SalePrintReport(Vector v, Vector sales_taxlUnitWise, String info)
    {
        // Null inputs become empty vectors so the size checks in the print methods need no null
        // tests.
        this.sales = v == null ? new Vector() : v;
        this.secondaryRows = sales_taxlUnitWise == null ? new Vector() : sales_taxlUnitWise;
        this.accountType = info;
        // app must be set before the next line, because the formatter is read from app.session.
        app = ReportFacade.getInstance();
        amountCalculator = app.session.getAmountFormatter();

        // info must not be null: trim() is called here and again on accountType while printing.
        if (info.trim().equals("AccountSale"))
        {
            accountSale = true;
        }
        else
        {
            accountSale = false;
        }

        showPcs = false;
    }

    /**
     * Runs in two phases. During preparation, any exception shows a dialog and stops. During
     * filling and showing, only a JRException is caught, and it is only printed.
     */
    public final void printReport()
    {
        // Gathers prepared rows: kept main rows first, then every secondary row; the sort below
        // sets the final order.
        Vector sale = new Vector();

        try
        {
            // Main rows are worked on as a copy from ObjectCopier, so the caller's InvoiceLine
            // objects are not changed; secondary rows below are changed in place.
            Vector redSales = ClientUtils.cloneVector(sales);

            // An empty copy skips straight to the secondary rows.
            if (redSales.size() > 0)
            {
                // Type 2 merges the copied rows, so the merged totals stay out of the caller's
                // objects.
                if (reportType == 2)
                {
                    // Merging drops rows whose bill summary is null and returns the rest in
                    // Hashtable order.
                    redSales = mergeDuplicateRows(redSales);
                }

                for (int i = 0; i < redSales.size(); i++)
                {
                    InvoiceLine invoiceLine = (InvoiceLine) redSales.elementAt(i);

                    // Rows whose item id is zero or negative are skipped and never printed.
                    if (invoiceLine.getItemId() > 0)
                    {
                        Item billSum = app.getBillSummary(invoiceLine.getItemId());

                        // Label built from the account and agent ids, with null as the middle
                        // argument.
                        invoiceLine.setAccountName(amountCalculator.partyLabelWithReference(invoiceLine.getAccountId(), null, invoiceLine.getAgentId()));
                        // Party id zero gives an empty string instead of a lookup.
                        invoiceLine.setGst(invoiceLine.getAccountId() > 0 ? app.getParty(invoiceLine.getAccountId()).getTaxDetails().getGstin() : "");

                        // With the print-transaction-rate setting on, the unit rate replaces the
                        // rate before it is rounded below.
                        if (app.session.getSettings().getPrintTranRate())
                        {
                            invoiceLine.setRate(invoiceLine.getUnitRate());
                        }

                        // Item, type and style ids together give the printed item name.
                        invoiceLine.setItemName(amountCalculator.getItemName(invoiceLine.getItemId(), invoiceLine.getTypeId(), invoiceLine.getStyleId()));

                        // This item supplies the unit name and the decimal places; if the lookup
                        // gives null, the next line throws and the catch below abandons the whole
                        // report.
                        Item item = app.getVoucherInfo(invoiceLine.getItemId());

                        invoiceLine.setUnit(item.getUnitName());

                        // Quantity is rounded to the item's own decimal places, not to the amount
                        // scale used for money fields.
                        invoiceLine.setQuantity(amountCalculator.round(item.getDecimalPlaces(), invoiceLine.getQuantity()));

                        if (invoiceLine.getPieces() > 1)
                        {
                            showPcs = true;
                        }

                        // A null rate stays null. Total, net amount and scheme are formatted
                        // without a null test, so a null among them throws into the catch.
                        if (invoiceLine.getRate() != null)
                        {
                            BigDecimal rate = invoiceLine.getRate();

                            rate = (AdcNumberFormatter.getDefault().setAmount(rate));
                            invoiceLine.setRate(rate);
                        }

                        BigDecimal amount = invoiceLine.getTotalAmount();

                        amount = (AdcNumberFormatter.getDefault().setAmount(amount));
                        invoiceLine.setTotalAmount(amount);

                        // For any account type except purchase, the net amount is only rounded to
                        // amount scale.
                        if (!accountType.trim().equals("AccountPur"))
                        {
                            BigDecimal purAmount = invoiceLine.getNetAmount();

                            purAmount = (AdcNumberFormatter.getDefault().setAmount(purAmount));
                            invoiceLine.setNetAmount(purAmount);
                        }
                        else
                        {
                            // Purchase type: the net column shows the alt quantity negated and
                            // rounded to item decimals, e.g. an alt qty of 5 prints as -5.
                            invoiceLine.setNetAmount(amountCalculator.round(item.getDecimalPlaces(), invoiceLine.getAltQty().negate()));
                        }

                        // The scheme is rounded here; the GST totals below use it as the taxable
                        // base.
                        BigDecimal taxalAmount = invoiceLine.getScheme();

                        taxalAmount = (AdcNumberFormatter.getDefault().setAmount(taxalAmount));
                        invoiceLine.setScheme(taxalAmount);

                        // Trimmed non-blank remarks become the description; null or blank remarks
                        // clear it to null.
                        if (invoiceLine.getRemarks() != null && invoiceLine.getRemarks().trim().length() > 0)
                        {
                            invoiceLine.setDescription(invoiceLine.getRemarks().trim());
                        }
                        else
                        {
                            invoiceLine.setDescription((String) null);
                        }

                        invoiceLine.setDate(invoiceLine.getDate());

                        // Only the two GST layouts need the tax split and the total; type 0 keeps
                        // the values set above.
                        if (reportType == 1 || reportType == 2)
                        {
                            // First total: scheme plus extra charge, each rounded first, e.g. 1000
                            // + 10 = 1010. It overwrites the total amount rounded above.
                            BigDecimal totalTaxFild = invoiceLine.getScheme();

                            totalTaxFild = (AdcNumberFormatter.getDefault().setAmount(totalTaxFild));

                            BigDecimal cessamt = invoiceLine.getExtraCharge();

                            cessamt = (AdcNumberFormatter.getDefault().setAmount(cessamt));

                            totalTaxFild = totalTaxFild.add(cessamt);

                            invoiceLine.setTotalAmount(totalTaxFild);

                            // A null party leaves both the CGST/SGST and IGST fields as they were,
                            // and the grand total is still computed.
                            long id = invoiceLine.getAccountId();
                            LedgerAccount party = ReportFacade.getInstance().getParty(id);

                            if (party != null)
                            {
                                // same state as the session: split the tax in two halves
                                if (app.session.getCompany().getStateCode() == party.getContact().getStateCode())
                                {
                                    // Same state: the tax is halved at two decimals, half up, into
                                    // CGST/SGST with IGST zero, e.g. 101.25 gives 50.63. Other
                                    // state: the whole tax goes to IGST and CGST/SGST is zero.
                                    BigDecimal gstAmount = invoiceLine.getTax();

                                    gstAmount = (AdcNumberFormatter.getDefault().setAmount(gstAmount));
                                    gstAmount = gstAmount.divide(new BigDecimal(2), 2, RoundingMode.HALF_UP);
                                    invoiceLine.setCgstSgst(gstAmount);
                                    invoiceLine.setIgst(BigDecimal.ZERO);
                                }
                                else
                                {
                                    // A party in a different state from the session company gets
                                    // the full rounded tax as IGST.
                                    BigDecimal gstAmount = invoiceLine.getTax();

                                    gstAmount = (AdcNumberFormatter.getDefault().setAmount(gstAmount));
                                    invoiceLine.setIgst(gstAmount);
                                    invoiceLine.setCgstSgst(BigDecimal.ZERO);
                                }
                            }

                            // The total is read again from fresh values: scheme plus extra
                            // charge plus tax plus cess, e.g. 1000 + 10 + 180 + 0 = 1190.
                            totalTaxFild = invoiceLine.getScheme();
                            totalTaxFild = (AdcNumberFormatter.getDefault().setAmount(totalTaxFild));

                            cessamt = invoiceLine.getExtraCharge();
                            cessamt = (AdcNumberFormatter.getDefault().setAmount(cessamt));

                            totalTaxFild = totalTaxFild.add(cessamt);

                            cessamt = invoiceLine.getTax();
                            cessamt = (AdcNumberFormatter.getDefault().setAmount(cessamt));
                            totalTaxFild = totalTaxFild.add(cessamt);

                            cessamt = invoiceLine.getCess();
                            cessamt = (AdcNumberFormatter.getDefault().setAmount(cessamt));
                            totalTaxFild = totalTaxFild.add(cessamt);

                            // The sum is rounded once more before it is stored as the grand total.
                            totalTaxFild = (AdcNumberFormatter.getDefault().setAmount(totalTaxFild));
                            invoiceLine.setGrandTotal(totalTaxFild);
                        }

                        // Only rows that passed the item id test get here.
                        sale.add(invoiceLine);
                    }
                }
            }

            // Secondary rows are processed without the item id > 0 filter, and their total leaves
            // out the cess.
            if (secondaryRows.size() > 0)
            {
                // Every secondary row is processed, whatever its item id, and its item lookup must
                // succeed or the catch abandons the report.
                for (int i = 0; i < secondaryRows.size(); i++)
                {
                    InvoiceLine invoiceLine = (InvoiceLine) secondaryRows.elementAt(i);
                    Item billSum = app.getBillSummary(invoiceLine.getItemId());
                    // Unlike the main loop, this loop sets no GSTIN and never swaps in the unit
                    // rate.
                    invoiceLine.setAccountName(amountCalculator.partyLabelWithReference(invoiceLine.getAccountId(), null, invoiceLine.getAgentId()));
                    invoiceLine.setItemName(amountCalculator.getItemName(invoiceLine.getItemId(), invoiceLine.getTypeId(), invoiceLine.getStyleId()));
                    Item item = app.getVoucherInfo(invoiceLine.getItemId());
                    invoiceLine.setUnit(item.getUnitName());
                    invoiceLine.setQuantity(amountCalculator.round(item.getDecimalPlaces(), invoiceLine.getQuantity()));

                    if (invoiceLine.getPieces() > 1)
                    {
                        showPcs = true;
                    }

                    if (invoiceLine.getRate() != null)
                    {
                        BigDecimal rate = invoiceLine.getRate();
                        rate = (AdcNumberFormatter.getDefault().setAmount(rate));
                        invoiceLine.setRate(rate);
                    }

                    BigDecimal amount = invoiceLine.getTotalAmount();
                    amount = (AdcNumberFormatter.getDefault().setAmount(amount));
                    invoiceLine.setTotalAmount(amount);

                    if (!accountType.trim().equals("AccountPur"))
                    {
                        BigDecimal purAmount = invoiceLine.getNetAmount();
                        purAmount = (AdcNumberFormatter.getDefault().setAmount(purAmount));
                        invoiceLine.setNetAmount(purAmount);
                    }
                    else
                    {
                        invoiceLine.setNetAmount(amountCalculator.round(item.getDecimalPlaces(), invoiceLine.getAltQty().negate()));
                    }

                    BigDecimal taxalAmount = invoiceLine.getScheme();
                    taxalAmount = (AdcNumberFormatter.getDefault().setAmount(taxalAmount));
                    invoiceLine.setScheme(taxalAmount);

                    if (invoiceLine.getRemarks() != null && invoiceLine.getRemarks().trim().length() > 0)
                    {
                        invoiceLine.setDescription(invoiceLine.getRemarks().trim());
                    }
                    else
                    {
                        invoiceLine.setDescription((String) null);
                    }

                    invoiceLine.setDate(invoiceLine.getDate());

                    // Same split as the main loop: halved CGST/SGST at two decimals for a
                    // same-state party, IGST otherwise.
                    if (reportType == 1 || reportType == 2)
                    {
                        BigDecimal totalTaxFild = invoiceLine.getScheme();
                        totalTaxFild = (AdcNumberFormatter.getDefault().setAmount(totalTaxFild));
                        BigDecimal cessamt = invoiceLine.getExtraCharge();
                        cessamt = (AdcNumberFormatter.getDefault().setAmount(cessamt));
                        totalTaxFild = totalTaxFild.add(cessamt);
                        invoiceLine.setTotalAmount(totalTaxFild);
                        long id = invoiceLine.getAccountId();
                        LedgerAccount party = ReportFacade.getInstance().getParty(id);

                        if (party != null)
                        {
                            if (app.session.getCompany().getStateCode() == party.getContact().getStateCode())
                            {
                                BigDecimal gstAmount = invoiceLine.getTax();
                                gstAmount = (AdcNumberFormatter.getDefault().setAmount(gstAmount));
                                gstAmount = gstAmount.divide(new BigDecimal(2), 2, RoundingMode.HALF_UP);
                                invoiceLine.setCgstSgst(gstAmount);
                                invoiceLine.setIgst(BigDecimal.ZERO);
                            }
                            else
                            {
                                BigDecimal gstAmount = invoiceLine.getTax();
                                gstAmount = (AdcNumberFormatter.getDefault().setAmount(gstAmount));
                                invoiceLine.setIgst(gstAmount);
                                invoiceLine.setCgstSgst(BigDecimal.ZERO);
                            }
                        }

                        // Unlike the main loop, the three addends are not rounded one by one; only
                        // their sum is rounded, e.g. 1000 + 10 + 180 = 1190.
                        BigDecimal netAmt = invoiceLine.getScheme().add(invoiceLine.getExtraCharge()).add(invoiceLine.getTax());
                        netAmt = (AdcNumberFormatter.getDefault().setAmount(netAmt));
                        invoiceLine.setGrandTotal(netAmt);
                    }

                    sale.add(invoiceLine);
                }
            }
        }
        catch (Exception exe)
        {
            // Any failure while preparing rows is logged and shown, and nothing is printed.
            exe.printStackTrace();
            // The return means nothing is shown, even when some rows were already prepared.
            MessageDialogs.showInfo(app.session.getFrame(), "Report could not be prepared");
            return;
        }

        // With no prepared rows, the method ends quietly, with no dialog.
        if (sale.size() > 0)
        {
            try
            {
                // Rows are ordered by TransactionDateComparator before filling; merged rows come
                // out of the Hashtable in no set order.
                Collections.sort(sale, new TransactionDateComparator(this));
                // The data source wraps the sorted vector together with this object.
                InvoiceItemDataSource recordset = new InvoiceItemDataSource(this, sale);
                JasperReport jasperReport = null;

                // A reportType other than 0, 1 or 2 leaves jasperReport null, and the fill fails.
                switch (reportType)
                {
                    case 0:
                        // Each layout is read from a classpath resource stream.
                        jasperReport = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/SaleDetails.rep"));
                        break;
                    case 1:
                        jasperReport = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/GST_sale_Detail_Report.rep"));
                        break;
                    case 2:
                        jasperReport = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/GST_sale_Detail_hsnWise.rep"));
                        break;
                }

                // Parameter names must match those in the layout files; a name the layout does not
                // declare has no effect.
                HashMap params = new HashMap();

                // Company details come from the shared helper; the commission report puts them in
                // by hand instead.
                DocumentPrintHelper.addCompanyFields(params);
                params.put("Seprator", this.app.session.getSettings().getSeparator());
                params.put("RTitle", this.reportTitle);
                // This method always passes "0" as the type.
                params.put("type", "0");

                // The report reads "acname" to choose the account-sale ("AC") or other ("CH")
                // layout.
                if (!accountSale)
                {
                    params.put("acname", "CH");
                }
                else
                {
                    params.put("acname", "AC");
                }

                // Reflects rows from both vectors, since showPcs is set in both loops.
                params.put("ShowPcs", new Boolean(this.showPcs));
                params.put("Purbook", false);
                params.put("curr", app.session.getCompany().getCurrency());

                JasperPrint jasperPrint = null;

                // The fill reads rows through the data source's next and getFieldValue calls.
                jasperPrint = JasperFillManager.fillReport(jasperReport, params, recordset);

                // The viewer gets the two flags the app reports for "R".
                ReportViewer reportViewer = new ReportViewer(this.app.accountExists("R"), this.app.codeExists("R"), jasperPrint);
                reportViewer.setTitle(this.reportTitle + " : www.ledgerbook.example");
                reportViewer.setVisible(true);
            }
            catch (JRException exe)
            {
                // A fill failure is only printed; unlike the preparation phase, no dialog is
                // shown.
                exe.printStackTrace();
            }
        }
    }

    /**
     * Must be called before printing; otherwise the title is null.
     */
    public final void setReportTitle(String title)
    {
        this.reportTitle = title;
    }

    /**
     * Must be set before printReport, because it controls merging, the GST split and the layout
     * choice.
     */
    public final void setReportType(int reportType)
    {
        this.reportType = reportType;
    }

    // rows with the same key are summed into the first row found for that key
    private Vector mergeDuplicateRows(Vector v)
    {
        // Holds the merged rows, one per key.
        Vector sale = new Vector();

        // Maps each key to the first row seen with it; later rows add their amounts into that row
        // object.
        Hashtable hashtable = new Hashtable();

        for (InvoiceLine sales : (Vector<InvoiceLine>) v)
        {
            // Rows whose bill summary is null make no key and are dropped entirely.
            Item bill = app.getBillSummary(sales.getItemId());

            if (bill != null)
            {
                // Key of HSN id, date, invoice number, account, book and agent. Two different
                // items that share an HSN on the same invoice collapse into one row.
                String hashKey = bill.getHsnId() + ";" + sales.getDate() + ";" + sales.getInvoiceNo() + ";" + sales.getAccountId() + ";" + sales.getBookId() + ";" + sales.getAgentId() + ";";

                InvoiceLine topS = (InvoiceLine) hashtable.get(hashKey);

                if (topS != null)
                {
                    // Each addend is rounded before the sum, e.g. a scheme of 100.00 plus 50.50
                    // gives 150.50.
                    BigDecimal taxlamt = topS.getScheme();

                    taxlamt = (AdcNumberFormatter.getDefault().setAmount(taxlamt));

                    BigDecimal salamt = sales.getScheme();
                    salamt = (AdcNumberFormatter.getDefault().setAmount(salamt));
                    taxlamt = taxlamt.add(salamt);
                    topS.setScheme(taxlamt);

                    taxlamt = topS.getExtraCharge();
                    taxlamt = (AdcNumberFormatter.getDefault().setAmount(taxlamt));
                    salamt = sales.getExtraCharge();
                    salamt = (AdcNumberFormatter.getDefault().setAmount(salamt));
                    taxlamt = taxlamt.add(salamt);
                    topS.setExtraCharge(taxlamt);

                    taxlamt = topS.getTax();
                    taxlamt = (AdcNumberFormatter.getDefault().setAmount(taxlamt));
                    salamt = sales.getTax();
                    salamt = (AdcNumberFormatter.getDefault().setAmount(salamt));
                    taxlamt = taxlamt.add(salamt);
                    topS.setTax(taxlamt);

                    taxlamt = topS.getCess();
                    taxlamt = (AdcNumberFormatter.getDefault().setAmount(taxlamt));
                    salamt = sales.getCess();
                    salamt = AdcNumberFormatter.getDefault().setAmount(salamt);
                    taxlamt = taxlamt.add(salamt);
                    topS.setCess(taxlamt);

                    // Only the scheme, extra charge, tax, cess and total are summed; quantity,
                    // rate and names stay those of the first row.
                    taxlamt = topS.getTotalAmount();
                    taxlamt = (AdcNumberFormatter.getDefault().setAmount(taxlamt));
                    salamt = sales.getTotalAmount();
                    salamt = (AdcNumberFormatter.getDefault().setAmount(salamt));
                    taxlamt = taxlamt.add(salamt);
                    topS.setTotalAmount(taxlamt);
                }
                else
                {
                    // The first row for a key becomes the accumulator and stands for the whole
                    // group.
                    hashtable.put(hashKey, sales);
                }
            }
        }

        // Hashtable enumeration order is not defined, so printReport sorts afterwards.
        Enumeration ee = hashtable.elements();

        while (ee.hasMoreElements())
        {
            InvoiceLine topS = (InvoiceLine) ee.nextElement();

            sale.add(topS);
        }

        return sale;
    }

    // returns the highest slab of the account whose limit does not exceed the amount
    private RateEntry findSlab(long account, BigDecimal amount)
    {
        // Session list of slabs; null, empty, or an account of zero or less gives a null result.
        Vector slabs = AppCache2.getInstance().getNonZeroAmounts();
        // Collects copies of the slabs that belong to the account.
        Vector result = new Vector();
        RateEntry returnSlab = null;

        if (slabs != null && !slabs.isEmpty() && account > 0)
        {
            for (int i = 0; i < slabs.size(); i++)
            {
                // Each slab is copied, so writing the balance and name does not change the session
                // list.
                RateEntry slab = ClientUtils.cloneObject((RateEntry) slabs.elementAt(i));

                // Only slabs whose account id equals the given one are kept.
                if (slab.getAccountId() == account)
                {
                    // The ledger's rate amount, rounded, is stored as the slab's amount before its
                    // limit is worked out.
                    BigDecimal balance = app.getLedger(slab.getAccountId()).getRateAmount();
                    balance = (AdcNumberFormatter.getDefault().setAmount(balance));
                    slab.setAmount(balance);
                    BillCalculator.getInstance();
                    // The limit is kept as text in oldName and read back with "0" as the default
                    // when it cannot be parsed.
                    slab.setOldName(BillCalculator.getSlabLimit(slab).toString());
                    result.add(slab);
                }
            }

            if (result.size() > 0)
            {
                // Slabs are sorted by the limit kept in getOldName, so the loop can stop at the
                // first limit above the amount.
                Collections.sort(result, (RateEntry slab1, RateEntry slab2) ->
                {
                    // Ascending by limit, so the loop below walks upward.
                    return ValueFormatter.compare(ValueFormatter.toDecimal(slab1.getOldName(), "0"), ValueFormatter.toDecimal(slab2.getOldName(), "0"));
                });

                Iterator it = result.iterator();

                while (it.hasNext())
                {
                    RateEntry slab = (RateEntry) it.next();

                    // A limit equal to the amount still matches. E.g. limits 0, 100, 500 with
                    // amount 250: 0 and then 100 are kept, and 500 stops the loop, giving the
                    // limit-100 slab. An amount below the lowest limit gives null.
                    if (ValueFormatter.compare(ValueFormatter.toDecimal(slab.getOldName(), "0"), amount) <= 0)
                    {
                        returnSlab = slab;
                    }
                    else
                    {
                        break;
                    }
                }
            }
        }

        // Null when no slab qualifies or the account has no slabs.
        return returnSlab;
    }

    /**
     * Reads only the main vector, never the secondary one. It builds a new InvoiceLine for each
     * qualifying row instead of editing the copy.
     */
    public final void printCommissionReport()
    {
        Vector sale = new Vector();
        // Commission entries from the cache, scanned in full for each row.
        Vector emps = AppCache2.getInstance().getCommissionRates();

        try
        {
            // Working copy of the main rows; the new rows built below are what gets printed.
            Vector redSales = ClientUtils.cloneVector(sales);

            for (int i = 0; i < redSales.size(); i++)
            {
                InvoiceLine invoiceLineOld = (InvoiceLine) redSales.elementAt(i);

                // Only rows with a positive item id and agent id get commission.
                if (invoiceLineOld.getItemId() > 0 && invoiceLineOld.getAgentId() > 0)
                {
                    // The bill summary's primary item id serves both as the account for findSlab
                    // and as the key into the commission entries.
                    Item billSum = app.getBillSummary(invoiceLineOld.getItemId());

                    // The row's unformatted rate is the amount compared against slab limits.
                    RateEntry slab = findSlab(billSum.getPrimaryItemId(), invoiceLineOld.getRate());

                    // One row without a matching slab ends the whole report with a message, even
                    // if other rows matched.
                    if (slab == null)
                    {
                        MessageDialogs.showInfo(app.session.getFrame(), "No Data to Print");
                        return;
                    }

                    // Only the fields set on this new row reach the report.
                    InvoiceLine invoiceLine = new InvoiceLine();
                    invoiceLine.setItemId(invoiceLineOld.getItemId());
                    invoiceLine.setAgentId(invoiceLineOld.getAgentId());

                    invoiceLine.setAccountName(amountCalculator.partyLabelWithReference(invoiceLineOld.getAccountId(), null, invoiceLineOld.getAgentId()));
                    
                    if (app.session.getSettings().getPrintTranRate())
                    {
                        invoiceLine.setRate(invoiceLineOld.getUnitRate());
                    }
                    
                    invoiceLine.setItemName(amountCalculator.getItemName(invoiceLineOld.getItemId(), invoiceLineOld.getTypeId(), invoiceLineOld.getStyleId()));
                    Item item = app.getVoucherInfo(invoiceLineOld.getItemId());
                    invoiceLine.setUnit(item.getUnitName());
                    // The rounded quantity is the one used later for per-unit commission.
                    invoiceLine.setQuantity(amountCalculator.round(item.getDecimalPlaces(), invoiceLineOld.getQuantity()));

                    if (invoiceLineOld.getPieces() > 1)
                    {
                        showPcs = true;
                    }

                    BigDecimal rate = invoiceLineOld.getRate();

                    rate = (AdcNumberFormatter.getDefault().setAmount(rate));
                    invoiceLine.setRate(rate);

                    // Commission base is quantity times rate, rounded to amount scale, e.g. 10 × 12.50 =
                    // 125.00.
                    BigDecimal amount = invoiceLineOld.getQuantity().multiply(invoiceLineOld.getRate());
                    amount = (AdcNumberFormatter.getDefault().setAmount(amount));
                    invoiceLine.setTotalAmount(amount);

                    // Every matching entry overwrites the grand total, description and cess, so
                    // the last match in the list wins.
                    for (int j = 0; j < emps.size(); j++)
                    {
                        RateEntry temp = (RateEntry) emps.elementAt(j);

                        // An entry applies only when its account matches the primary item and its
                        // group matches the slab's group.
                        if (billSum.getPrimaryItemId() == temp.getAccountId())
                        {
                            if (slab.getGroupId() == temp.getGroupId())
                            {
                                // A set percentage gives base × percentage / 100, e.g. 125 × 2 /
                                // 100 = 2.50; otherwise the amount per unit is charged: quantity × it.
                                if (ValueFormatter.compare(temp.getPercentage(), null) == 1)
                                {
                                    amount = invoiceLine.getTotalAmount().multiply(ValueFormatter.toDecimal(temp.getPercentage()));
                                    // Dividing by 100 always gives an exact decimal, so this
                                    // divide without a scale cannot throw for lack of one.
                                    amount = amount.divide(new BigDecimal(100));
                                    amount = (AdcNumberFormatter.getDefault().setAmount(amount));
                                    invoiceLine.setGrandTotal(amount);
                                    invoiceLine.setDescription(temp.getPercentage() + "%");
                                    // The cess field carries the entry's rate to the report.
                                    invoiceLine.setCess(temp.getRate());
                                }
                                else
                                {
                                    // Per-unit commission uses the rounded quantity, e.g. 10 ×
                                    // 1.50 = 15.00.
                                    amount = invoiceLine.getQuantity().multiply(ValueFormatter.toDecimal(temp.getAmountPerUnit()));
                                    amount = (AdcNumberFormatter.getDefault().setAmount(amount));
                                    invoiceLine.setGrandTotal(amount);
                                    invoiceLine.setDescription(temp.getAmountPerUnit() + "/Pcs");
                                    invoiceLine.setCess(temp.getRate());
                                }
                            }
                        }
                    }

                    // Non-blank remarks replace the "%" or "/Pcs" description set above.
                    if (invoiceLineOld.getRemarks() != null && invoiceLineOld.getRemarks().trim().length() > 0)
                    {
                        invoiceLine.setDescription(invoiceLineOld.getRemarks().trim());
                    }

                    invoiceLineOld.setItemName(amountCalculator.getItemName(invoiceLineOld.getItemId(), invoiceLineOld.getTypeId(), invoiceLineOld.getStyleId()));
                    // The date is kept for the printed row.
                    invoiceLine.setDate(invoiceLineOld.getDate());
                    sale.add(invoiceLine);
                }
            }
        }
        catch (Exception exe)
        {
            exe.printStackTrace();
            MessageDialogs.showInfo(app.session.getFrame(), "Report could not be prepared");
            return;
        }

        // With no qualifying rows, the method ends quietly.
        if (sale.size() > 0)
        {
            // Sorted by the agent's name; a row whose party lookup returns null throws
            // here.
            Collections.sort(sale, (InvoiceLine o1, InvoiceLine o2) ->
            {
                // The sort runs outside any try, so an exception in this comparison reaches the
                // caller instead of a dialog.
                LedgerAccount comparator = app.getParty(o1.getAgentId());

                return comparator.getName().compareTo(app.getParty(o2.getAgentId()).getName());
            });

            try
            {
                InvoiceItemDataSource recordset = new InvoiceItemDataSource(this, sale);

                // Loaded by path through loadReport, whereas printReport reads a resource stream.
                JasperReport jasperReport = new ReportLoader().loadReport("/com/as/report/objects/CommissionReport.rep");

                HashMap params = new HashMap();

                // Company name and address are passed only when the logo header setting is off.
                if (!app.session.getSettings().isLogoHeader())
                {
                    params.put("CompName", app.session.getCompanyName());
                    params.put("CompAddress", app.session.getCompanyAddress());
                }

                params.put("Seprator", app.session.getSettings().getSeparator());
                params.put("RTitle", reportTitle);

                if (!accountSale)
                {
                    params.put("acname", "CH");
                }
                else
                {
                    params.put("acname", "AC");
                }

                // Autoboxed, and the value may carry over from an earlier print call on the same
                // object.
                params.put("ShowPcs", showPcs);
                params.put("Purbook", false);
                params.put("curr", app.session.getCompany().getCurrency());

                JasperPrint jasperPrint = null;
                // Filled from the agent-sorted rows.
                jasperPrint = JasperFillManager.fillReport(jasperReport, params, recordset);
                ReportViewer reportViewer = new ReportViewer(app.accountExists("R"), app.codeExists("R"), jasperPrint);
                reportViewer.setTitle(reportTitle + " : www.ledgerbook.example");
                reportViewer.setVisible(true);
            }
            catch (JRException exe)
            {
                // As in printReport, a fill failure is only printed.
                exe.printStackTrace();
            }
        }
    }

}
