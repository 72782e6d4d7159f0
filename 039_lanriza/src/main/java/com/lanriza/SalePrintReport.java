package com.lanriza;

import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.HsnLookup;
import com.as.client.asui.common.InterestCalculator;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.DocumentPrintHelper;
import com.as.common.InvoiceLine;
import com.as.common.ItemMaster;
import com.as.common.messages.AccountLedger;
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
    final ReportFacade app;
    private Vector sales, secondaryRows;
    private String reportTitle;
    private boolean accountSale;
    private boolean showPcs;
    private String accountType;
    private int reportType;
    private final ValueFormatter amountCalculator;

    public SalePrintReport(Vector v, Vector sales_taxlUnitWise, String info)
    {
        // Null inputs become empty vectors so the size checks in the print methods need no null
        // tests.
        this.sales = v == null ? new Vector() : v;
        this.secondaryRows = sales_taxlUnitWise == null ? new Vector() : sales_taxlUnitWise;
        this.accountType = info;
        app = ReportFacade.getInstance();
        amountCalculator = app.session.i();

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

    public final void printReport()
    {
        Vector sale = new Vector();

        try
        {
            // Main rows are worked on as a copy from ObjectCopier, so the caller's InvoiceLine
            // objects are not changed; secondary rows below are changed in place.
            Vector redSales = ClientUtils.cloneVector(sales);

            if (redSales.size() > 0)
            {
                // Type 2 merges the original rows, not the copy, so the merged totals are written
                // into the caller's objects.
                if (reportType == 2)
                {
                    redSales = mergeDuplicateRows(sales);
                }

                for (int i = 0; i < redSales.size(); i++)
                {
                    InvoiceLine invoiceLine = (InvoiceLine) redSales.elementAt(i);

                    // Rows whose a() is zero or negative are skipped and never printed.
                    if (invoiceLine.a() > 0)
                    {
                        AccountLedger billSum = app.getBillSummary(invoiceLine.a());

                        invoiceLine.g(amountCalculator.a(invoiceLine.H(), null, invoiceLine.o()));
                        // Party id zero gives an empty string instead of a lookup.
                        invoiceLine.d(invoiceLine.H() > 0 ? app.getParty(invoiceLine.H()).getTaxDetails().getGstin() : "");

                        if (app.session.ab().aA())
                        {
                            invoiceLine.f(invoiceLine.y());
                        }

                        invoiceLine.i(amountCalculator.a(invoiceLine.a(), invoiceLine.ac_(), invoiceLine.c()));

                        ItemMaster item = app.getVoucherInfo(billSum.getVoucherId());

                        invoiceLine.j(item.d());

                        invoiceLine.e(amountCalculator.a(item.c(), invoiceLine.I()));

                        if (invoiceLine.s() > 1)
                        {
                            showPcs = true;
                        }

                        if (invoiceLine.J() != null)
                        {
                            BigDecimal rate = invoiceLine.J();

                            rate = (AdcNumberFormatter.getDefault().setAmount(rate));
                            invoiceLine.f(rate);
                        }

                        BigDecimal amount = invoiceLine.L();

                        amount = (AdcNumberFormatter.getDefault().setAmount(amount));
                        invoiceLine.g(amount);

                        if (!accountType.trim().equals("AccountPur"))
                        {
                            BigDecimal purAmount = invoiceLine.M();

                            purAmount = (AdcNumberFormatter.getDefault().setAmount(purAmount));
                            invoiceLine.h(purAmount);
                        }
                        else
                        {
                            invoiceLine.h(amountCalculator.a(item.c(), invoiceLine.P().negate()));
                        }

                        BigDecimal taxalAmount = invoiceLine.A();

                        taxalAmount = (AdcNumberFormatter.getDefault().setAmount(taxalAmount));
                        invoiceLine.c(taxalAmount);

                        if (invoiceLine.w() != null && invoiceLine.w().trim().length() > 0)
                        {
                            invoiceLine.e(invoiceLine.w().trim());
                        }
                        else
                        {
                            invoiceLine.e((String) null);
                        }

                        // Runs after the h(...) calls above with an argument of a different kind;
                        // which value is shown depends on this call coming last.
                        invoiceLine.h(invoiceLine.D());

                        // Only the two GST layouts need the tax split and the total; type 0 keeps
                        // the values set above.
                        if (reportType == 1 || reportType == 2)
                        {
                            BigDecimal totalTaxFild = invoiceLine.A();

                            totalTaxFild = (AdcNumberFormatter.getDefault().setAmount(totalTaxFild));

                            BigDecimal cessamt = invoiceLine.B();

                            cessamt = (AdcNumberFormatter.getDefault().setAmount(cessamt));

                            totalTaxFild = totalTaxFild.add(cessamt);

                            invoiceLine.g(totalTaxFild);

                            long id = invoiceLine.H();
                            LedgerAccount party = ReportFacade.getInstance().getParty(id);

                            if (party != null)
                            {
                                // same state as the session: split the tax in two halves
                                if (AppCache2.getInstance().p().l() == party.aI().m())
                                {
                                    // Same state: O() is halved at two decimals, half up, into a()
                                    // with k() zero, e.g. 101.25 gives 50.63. Other state: the
                                    // whole amount goes to k() and a() is zero.
                                    BigDecimal gstAmount = invoiceLine.O();

                                    gstAmount = (AdcNumberFormatter.getDefault().setAmount(gstAmount));
                                    gstAmount = gstAmount.divide(new BigDecimal(2), 2, RoundingMode.HALF_UP);
                                    invoiceLine.a(gstAmount);
                                    invoiceLine.k(BigDecimal.ZERO);
                                }
                                else
                                {
                                    BigDecimal gstAmount = invoiceLine.O();

                                    gstAmount = (AdcNumberFormatter.getDefault().setAmount(gstAmount));
                                    invoiceLine.k(gstAmount);
                                    invoiceLine.a(BigDecimal.ZERO);
                                }
                            }

                            // The total is read again from fresh values: A() plus B() plus O()
                            // plus n(), e.g. 1000 + 10 + 180 + 0 = 1190.
                            totalTaxFild = invoiceLine.A();
                            totalTaxFild = (AdcNumberFormatter.getDefault().setAmount(totalTaxFild));

                            cessamt = invoiceLine.B();
                            cessamt = (AdcNumberFormatter.getDefault().setAmount(cessamt));

                            totalTaxFild = totalTaxFild.add(cessamt);

                            cessamt = invoiceLine.O();
                            cessamt = (AdcNumberFormatter.getDefault().setAmount(cessamt));
                            totalTaxFild = totalTaxFild.add(cessamt);

                            cessamt = invoiceLine.n();
                            cessamt = (AdcNumberFormatter.getDefault().setAmount(cessamt));
                            totalTaxFild = totalTaxFild.add(cessamt);

                            totalTaxFild = (AdcNumberFormatter.getDefault().setAmount(totalTaxFild));
                            invoiceLine.j(totalTaxFild);
                        }

                        sale.add(invoiceLine);
                    }
                }
            }

            // Secondary rows are processed without the a() > 0 filter, and their total leaves out
            // n().
            if (secondaryRows.size() > 0)
            {
                for (int i = 0; i < secondaryRows.size(); i++)
                {
                    InvoiceLine invoiceLine = (InvoiceLine) secondaryRows.elementAt(i);
                    AccountLedger billSum = app.getBillSummary(invoiceLine.a());
                    invoiceLine.g(amountCalculator.a(invoiceLine.H(), null, invoiceLine.o()));
                    invoiceLine.i(amountCalculator.a(invoiceLine.a(), invoiceLine.ac_(), invoiceLine.c()));
                    ItemMaster item = app.getVoucherInfo(billSum.getVoucherId());
                    invoiceLine.j(item.d());
                    invoiceLine.e(amountCalculator.a(item.c(), invoiceLine.I()));

                    if (invoiceLine.s() > 1)
                    {
                        showPcs = true;
                    }

                    if (invoiceLine.J() != null)
                    {
                        BigDecimal rate = invoiceLine.J();
                        rate = (AdcNumberFormatter.getDefault().setAmount(rate));
                        invoiceLine.f(rate);
                    }

                    BigDecimal amount = invoiceLine.L();
                    amount = (AdcNumberFormatter.getDefault().setAmount(amount));
                    invoiceLine.g(amount);

                    if (!accountType.trim().equals("AccountPur"))
                    {
                        BigDecimal purAmount = invoiceLine.M();
                        purAmount = (AdcNumberFormatter.getDefault().setAmount(purAmount));
                        invoiceLine.h(purAmount);
                    }
                    else
                    {
                        invoiceLine.h(amountCalculator.a(item.c(), invoiceLine.P().negate()));
                    }

                    BigDecimal taxalAmount = invoiceLine.A();
                    taxalAmount = (AdcNumberFormatter.getDefault().setAmount(taxalAmount));
                    invoiceLine.c(taxalAmount);

                    if (invoiceLine.w() != null && invoiceLine.w().trim().length() > 0)
                    {
                        invoiceLine.e(invoiceLine.w().trim());
                    }
                    else
                    {
                        invoiceLine.e((String) null);
                    }

                    invoiceLine.h(invoiceLine.D());

                    if (reportType == 1 || reportType == 2)
                    {
                        BigDecimal totalTaxFild = invoiceLine.A();
                        totalTaxFild = (AdcNumberFormatter.getDefault().setAmount(totalTaxFild));
                        BigDecimal cessamt = invoiceLine.B();
                        cessamt = (AdcNumberFormatter.getDefault().setAmount(cessamt));
                        totalTaxFild = totalTaxFild.add(cessamt);
                        invoiceLine.g(totalTaxFild);
                        long id = invoiceLine.H();
                        LedgerAccount party = ReportFacade.getInstance().getParty(id);

                        if (party != null)
                        {
                            if (AppCache2.getInstance().p().l() == party.aI().m())
                            {
                                BigDecimal gstAmount = invoiceLine.O();
                                gstAmount = (AdcNumberFormatter.getDefault().setAmount(gstAmount));
                                gstAmount = gstAmount.divide(new BigDecimal(2), 2, RoundingMode.HALF_UP);
                                invoiceLine.a(gstAmount);
                                invoiceLine.k(BigDecimal.ZERO);
                            }
                            else
                            {
                                BigDecimal gstAmount = invoiceLine.O();
                                gstAmount = (AdcNumberFormatter.getDefault().setAmount(gstAmount));
                                invoiceLine.k(gstAmount);
                                invoiceLine.a(BigDecimal.ZERO);
                            }
                        }

                        BigDecimal netAmt = invoiceLine.A().add(invoiceLine.B()).add(invoiceLine.O());
                        netAmt = (AdcNumberFormatter.getDefault().setAmount(netAmt));
                        invoiceLine.j(netAmt);
                    }

                    sale.add(invoiceLine);
                }
            }
        }
        catch (Exception exe)
        {
            // Any failure while preparing rows is only logged; rows gathered before it are still
            // printed.
            exe.printStackTrace();
        }

        if (sale.size() > 0)
        {
            try
            {
                // Rows are ordered by TransactionDateComparator before filling; merged rows come
                // out of the Hashtable in no set order.
                Collections.sort(sale, new TransactionDateComparator(this));
                InvoiceItemDataSource recordset = new InvoiceItemDataSource(this, sale);
                JasperReport jasperReport = null;

                // A reportType other than 0, 1 or 2 leaves jasperReport null, and the fill fails.
                switch (reportType)
                {
                    case 0:
                        jasperReport = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/SaleDetails.rep"));
                        break;
                    case 1:
                        jasperReport = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/GST_sale_Detail_Report.rep"));
                        break;
                    case 2:
                        jasperReport = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/GST_sale_Detail_hsnWise.rep"));
                        break;
                }

                HashMap params = new HashMap();

                DocumentPrintHelper.addCompanyFields(params);
                params.put("Seprator", this.app.session.ab().E());
                params.put("RTitle", this.reportTitle);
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

                params.put("ShowPcs", new Boolean(this.showPcs));
                params.put("Purbook", false);
                params.put("curr", app.session.getCompany().getCurrency());

                JasperPrint jasperPrint = null;

                jasperPrint = JasperFillManager.fillReport(jasperReport, params, recordset);

                ReportViewer reportViewer = new ReportViewer(this.app.accountExists("R"), this.app.codeExists("R"), jasperPrint);
                reportViewer.setTitle(this.reportTitle + " : www.ledgerbook.example");
                reportViewer.setVisible(true);
            }
            catch (JRException exe)
            {
                exe.printStackTrace();
            }
        }
    }

    public final void setReportTitle(String title)
    {
        this.reportTitle = title;
    }

    public final void setReportType(int reportType)
    {
        this.reportType = reportType;
    }

    // rows with the same key are summed into the first row found for that key
    private Vector mergeDuplicateRows(Vector v)
    {
        Vector sale = new Vector();

        Hashtable hashtable = new Hashtable();

        for (InvoiceLine sales : (Vector<InvoiceLine>) v)
        {
            AccountLedger bill = app.getBillSummary(sales.a());

            if (bill != null)
            {
                String hashKey = bill.U() + ";" + sales.D() + ";" + sales.C() + ";" + sales.H() + ";" + sales.u() + ";" + sales.l() + ";";

                InvoiceLine topS = (InvoiceLine) hashtable.get(hashKey);

                if (topS != null)
                {
                    BigDecimal taxlamt = topS.A();

                    taxlamt = (AdcNumberFormatter.getDefault().setAmount(taxlamt));

                    BigDecimal salamt = sales.A();
                    salamt = (AdcNumberFormatter.getDefault().setAmount(salamt));
                    taxlamt = taxlamt.add(salamt);
                    topS.c(taxlamt);

                    taxlamt = topS.B();
                    taxlamt = (AdcNumberFormatter.getDefault().setAmount(taxlamt));
                    salamt = sales.B();
                    salamt = (AdcNumberFormatter.getDefault().setAmount(salamt));
                    taxlamt = taxlamt.add(salamt);
                    topS.d(taxlamt);

                    taxlamt = topS.O();
                    taxlamt = (AdcNumberFormatter.getDefault().setAmount(taxlamt));
                    salamt = sales.O();
                    salamt = (AdcNumberFormatter.getDefault().setAmount(salamt));
                    taxlamt = taxlamt.add(salamt);
                    topS.i(taxlamt);

                    taxlamt = topS.n();
                    taxlamt = (AdcNumberFormatter.getDefault().setAmount(taxlamt));
                    salamt = sales.n();
                    salamt = AdcNumberFormatter.getDefault().setAmount(salamt);
                    taxlamt = taxlamt.add(salamt);
                    topS.b(taxlamt);

                    taxlamt = topS.L();
                    taxlamt = (AdcNumberFormatter.getDefault().setAmount(taxlamt));
                    salamt = sales.L();
                    salamt = (AdcNumberFormatter.getDefault().setAmount(salamt));
                    taxlamt = taxlamt.add(salamt);
                    topS.g(taxlamt);
                }
                else
                {
                    hashtable.put(hashKey, sales);
                }
            }
        }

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
        Vector slabs = AppCache2.getInstance().bc();
        Vector result = new Vector();
        RateEntry returnSlab = null;

        if (slabs != null && !slabs.isEmpty() && account > 0)
        {
            for (int i = 0; i < slabs.size(); i++)
            {
                // Each slab is copied, so writing the balance and name does not change the session
                // list.
                RateEntry slab = (RateEntry) ClientUtils.cloneObject((RateEntry) slabs.elementAt(i));

                if (slab.getAccountId() == account)
                {
                    BigDecimal balance = app.getBillSummary(slab.getAccountId()).E();
                    balance = (AdcNumberFormatter.getDefault().setAmount(balance));
                    slab.a(balance);
                    InterestCalculator.a();
                    slab.setOldName(InterestCalculator.a(slab).toString());
                    result.add(slab);
                }
            }

            if (result.size() > 0)
            {
                // Slabs are sorted by the limit kept in getOldName, so the loop can stop at the
                // first limit above the amount.
                Collections.sort(result, (RateEntry slab1, RateEntry slab2) ->
                {
                    return ValueFormatter.a(ValueFormatter.c(slab1.getOldName()), ValueFormatter.c(slab2.getOldName()));
                });

                Iterator it = result.iterator();

                while (it.hasNext())
                {
                    RateEntry slab = (RateEntry) it.next();

                    if (ValueFormatter.a(slab.c(), amount) <= 0)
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

        return returnSlab;
    }

    public final void printCommissionReport()
    {
        Vector sale = new Vector();
        Vector emps = HsnLookup.a().ay();

        try
        {
            Vector redSales = ClientUtils.cloneVector(sales);

            for (int i = 0; i < redSales.size(); i++)
            {
                InvoiceLine invoiceLineOld = (InvoiceLine) redSales.elementAt(i);

                // Only rows with a positive a() and o() get commission.
                if (invoiceLineOld.a() > 0 && invoiceLineOld.o() > 0)
                {
                    AccountLedger billSum = app.getBillSummary(invoiceLineOld.a());

                    RateEntry slab = findSlab(billSum.e(), invoiceLineOld.J());

                    // One row without a matching slab ends the whole report with a message, even
                    // if other rows matched.
                    if (slab == null)
                    {
                        MessageDialogs.showInfo(app.session.getFrame(), "No Data to Print");
                        return;
                    }

                    InvoiceLine invoiceLine = new InvoiceLine();
                    invoiceLine.a(invoiceLineOld.a());
                    invoiceLine.i(invoiceLineOld.o());

                    invoiceLine.g(amountCalculator.a(invoiceLineOld.H(), null, invoiceLineOld.o()));
                    
                    if (app.session.ab().aA())
                    {
                        invoiceLine.f(invoiceLineOld.y());
                    }
                    
                    invoiceLine.i(amountCalculator.a(invoiceLineOld.a(), invoiceLineOld.ac_(), invoiceLineOld.c()));
                    ItemMaster item = app.getVoucherInfo(billSum.getVoucherId());
                    invoiceLine.j(item.d());
                    invoiceLine.e(amountCalculator.a(item.c(), invoiceLineOld.I()));

                    if (invoiceLineOld.s() > 1)
                    {
                        showPcs = true;
                    }

                    BigDecimal rate = invoiceLineOld.J();

                    rate = (AdcNumberFormatter.getDefault().setAmount(rate));
                    invoiceLine.f(rate);

                    // Commission base is I() times J(), rounded to amount scale, e.g. 10 × 12.50 =
                    // 125.00.
                    BigDecimal amount = invoiceLineOld.I().multiply(invoiceLineOld.J());
                    amount = (AdcNumberFormatter.getDefault().setAmount(amount));
                    invoiceLine.g(amount);

                    for (int j = 0; j < emps.size(); j++)
                    {
                        RateEntry temp = (RateEntry) emps.elementAt(j);

                        if (billSum.e() == temp.getAccountId())
                        {
                            if (slab.getGroupId() == temp.getGroupId())
                            {
                                // A set percentage in l() gives base × l() / 100, e.g. 125 × 2 /
                                // 100 = 2.50; otherwise m() is charged per piece: base × m().
                                if (ValueFormatter.a(temp.getPercentage(), null) == 1)
                                {
                                    amount = invoiceLine.L().multiply(ValueFormatter.b(temp.getPercentage()));
                                    amount = amount.divide(new BigDecimal(100));
                                    amount = (AdcNumberFormatter.getDefault().setAmount(amount));
                                    invoiceLine.j(amount);
                                    invoiceLine.e(temp.getPercentage() + "%");
                                    invoiceLine.b(temp.j());
                                }
                                else
                                {
                                    amount = invoiceLine.L().multiply(ValueFormatter.b(temp.m()));
                                    amount = (AdcNumberFormatter.getDefault().setAmount(amount));
                                    invoiceLine.j(amount);
                                    invoiceLine.e(temp.m() + "/Pcs");
                                    invoiceLine.b(temp.j());
                                }
                            }
                        }
                    }

                    if (invoiceLineOld.w() != null && invoiceLineOld.w().trim().length() > 0)
                    {
                        invoiceLine.e(invoiceLineOld.w().trim());
                    }

                    invoiceLineOld.i(amountCalculator.a(invoiceLineOld.a(), invoiceLineOld.ac_(), invoiceLineOld.c()));
                    invoiceLine.h(invoiceLineOld.D());
                    sale.add(invoiceLine);
                }
            }
        }
        catch (Exception exe)
        {
            exe.printStackTrace();
        }

        if (sale.size() > 0)
        {
            // Sorted by the party name from o(); a row whose party lookup returns null throws
            // here.
            Collections.sort(sale, (InvoiceLine o1, InvoiceLine o2) ->
            {
                LedgerAccount comparator = app.getParty(o1.o());

                return comparator.getName().compareTo(app.getParty(o2.o()).getName());
            });

            try
            {
                InvoiceItemDataSource recordset = new InvoiceItemDataSource(this, sale);

                JasperReport jasperReport = new ReportLoader().loadReport("/com/as/report/objects/CommissionReport.rep");

                HashMap params = new HashMap();

                if (!app.session.ab().F())
                {
                    params.put("CompName", app.session.s());
                    params.put("CompAddress", app.session.r());
                }

                params.put("Seprator", app.session.ab().E());
                params.put("RTitle", reportTitle);

                if (!accountSale)
                {
                    params.put("acname", "CH");
                }
                else
                {
                    params.put("acname", "AC");
                }

                params.put("ShowPcs", showPcs);
                params.put("Purbook", false);
                params.put("curr", app.session.getCompany().getCurrency());

                JasperPrint jasperPrint = null;
                jasperPrint = JasperFillManager.fillReport(jasperReport, params, recordset);
                ReportViewer reportViewer = new ReportViewer(app.accountExists("R"), app.codeExists("R"), jasperPrint);
                reportViewer.setTitle(reportTitle + " : www.ledgerbook.example");
                reportViewer.setVisible(true);
            }
            catch (JRException exe)
            {
                exe.printStackTrace();
            }
        }
    }

}
