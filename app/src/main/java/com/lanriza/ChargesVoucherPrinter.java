/*
 * Prints charge vouchers as one combined report. The constructor takes the shared ReportFacade and
 * its amount formatter, then prints the given vector of vouchers at once. For each voucher that
 * has charges, it looks up the party's ledger account and pads the charges to a multiple of four.
 * It then fills the slip report from a VoucherDataSource3 over those charges and the parameters
 * from buildVoucherParams. All pages are gathered into one JasperPrint and shown in a
 * ReportViewer; any exception is printed and reported as "No data to show".
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.Voucher;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.ChargeItem;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class ChargesVoucherPrinter
{
    private ReportFacade  session = null;
    private ValueFormatter common;

    /**
     * Construction both sets up the fields and prints, and printVoucher is private, so each list
     * of vouchers needs a new instance.
     */
    public ChargesVoucherPrinter(Vector voucherlst)
    {
        session = ReportFacade.getInstance();
        common = session.context.getAmountFormatter();
        printVoucher(voucherlst);
    }

    private void printVoucher(Vector voucherslst)
    {
        try
        {
            // The report is read once before the loop and reused to fill every voucher.
            ReportLoader r = new ReportLoader();
            JasperReport js = r.readReport(getClass().
                     getResourceAsStream("/com/as/lanriza/objects/soc_Slip_invoice.rep"));
            // Holds the combined print: the first filled voucher becomes jp, and the pages of each
            // later voucher are appended to it, so the viewer shows one document.
            JasperPrint jp=null;
            for (int y = 0; y < voucherslst.size(); y++)
        {
        Voucher vouchr = (Voucher) voucherslst.elementAt(y);
        // A voucher whose charge vector is null or empty is skipped and adds no pages.
        if (vouchr.getCharges()!=null && 
            vouchr.getCharges().size() > 0)
        {

            // The party is looked up by the voucher's party id and cloned; the copy supplies the
            // name, address, order, tax details and balance used in the parameters.
            LedgerAccount par = (LedgerAccount)session.getParty(vouchr.getPartyId()).clone();
             // pad the charge lines up to a multiple of four
             int t = vouchr.getCharges().
                     size() % 4;
                 // Padding runs from the remainder up to 4: 5 lines give t=1 and add 3 (total 8),
                 // and 4 lines give t=0 and add none. Blank items are added to the voucher's own
                 // charge vector.
                 for (int s = t; t > 0 && s < 4;
                      s++)
                 {
                     ChargeItem slr = new ChargeItem();
                     vouchr.getCharges().add(slr);
                 }

            // The data source walks the same charge vector, blank padding items included, so the
            // report receives a row count divisible by four.
            VoucherDataSource3 js1 = new VoucherDataSource3(this, vouchr.getCharges());
            // The invoice_no parameter is the party name followed by the voucher number in
            // parentheses, e.g. party A with voucher 12 gives "A (12)".
            JasperPrint junk = JasperFillManager.fillReport(js,
                   buildVoucherParams(par, vouchr.getInvoiceDate(),
                   vouchr.getChallanDate(), vouchr.getCharges(),
                   par.getName()+" (" + vouchr.getVoucherNo() + ")"),
                   js1);
                   if (jp != null)
                   {
                       // The pages of each later voucher are moved into the first print in order,
                       // so vouchers appear in list order.
                       List<JRPrintPage> l3=junk.getPages();
                       for (JRPrintPage p:l3)
                       jp.addPage(p);                      
                   }
                   else
                   jp = junk;

        }
            }
            ReportViewer jview = new ReportViewer(jp);
            jview.setTitle("Charges Voucher");
            jview.setVisible(true);

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            MessageDialogs.showError(session.context.getMainFrame(),
                                   "No data to show");
        }


    }

    /**
     * Sums the charge amounts, each passed through AdcNumberFormatter.setAmount, and derives the
     * totals from the party balance. With a balance of 1500 and charges of 200 and 300, due_amount
     * is 1500 - 500 = 1000 and grand_total is 1500.
     */
    private HashMap buildVoucherParams(LedgerAccount t,
                                       Date il_date, Date c_date,
                                       Vector<ChargeItem> soc_array, String invoice_no)
    {
        BigDecimal charges = BigDecimal.ZERO;
        for (ChargeItem obj : soc_array)
        {
            BigDecimal bd=obj.getAmount();
            charges = charges.add(AdcNumberFormatter.getDefault().
                                     setAmount(bd));
        }

        HashMap params = new HashMap();
        params.put("compname",session.context.getCompanyName());
        params.put("compaddress", session.context.getCompanyAddress());
        params.put("Seprator", session.context.getPrintSettings().getSeparator());
        // Party label: the name, then "- alias" if an alias is set, then "  {code}" if a code is
        // set. For example, name N with no alias and code C gives "N  {C}".
        String party = t.getName() +
                       (t.getAlias() == null ? "" : "- " + t.getAlias()) +
                       (t.getCode() == null ? "" :
                        "  {" + t.getCode() + "}");


        params.put("name", party);
        params.put("OrderNo", t.getOrder().getOrderNo());
        params.put("address", t.getAddress());
        params.put("i_date", common.formatDate(il_date));
        // The challan_no parameter carries the formatted challan date.
        params.put("challan_no",
                                  common.formatDate(c_date));
        params.put("invoice_heading", 
                                  "Demand Statement");
        params.put("vat_no",
                                  t.getTaxDetails().getVatNo());
        params.put("notes", 
                                  "Members are requested to make payment before due date to avoid penal charges in the following bills.");

        BigDecimal amt = t.getBalance().subtract(charges);
        params.put("due_amount", 
                                  AdcNumberFormatter.getDefault().setAmount(amt));
        BigDecimal total = t.getBalance();
        params.put("grand_total",
                                  AdcNumberFormatter.getDefault().setAmount(total));
        params.put("invoice_no", 
                                  invoice_no);
        // The amount in words is taken from the full balance, not from the due amount, and is
        // upper-cased.
        params.put("Amt_word",
                                  common.toWords(t.getBalance(),false,null).
                                  toUpperCase());
        return params;

    }
}
