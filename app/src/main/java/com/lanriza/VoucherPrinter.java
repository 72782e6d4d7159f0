/*
 * Builds JasperReports prints for payment vouchers and for sales or purchase journals, then hands
 * each print to a ReportViewer. On the payment path, printReport or buildPrint walk the voucher
 * items, rewrite their amounts, and sum a total. They also keep the last party and the last
 * narration, and build HTML column strings. They then pick a .rep layout from the print format and
 * fill it with a parameter map and a PaymentDataSource. On the journal path, printJournal first
 * calls accumulateItemTotals, which groups the invoice lines' amounts into itemCache. It then
 * calls appendExpenseRows, which turns those groups into HTML table rows in two buffers, and it
 * fills detail_Journal.rep, adding extra copies when configured. The instance fields carry totals,
 * strings and caches between these methods, so a method that reads them must run after the one
 * that sets them.
 */
package com.lanriza;

import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.DocumentPrintHelper;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.TaxCalculator;
import com.as.client.asui.common.BillCalculator;
import com.as.client.asui.common.ReportCache;
import com.as.client.asui.common.ClientServices;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.Invoice;
import com.as.common.InvoiceLine;
import com.as.common.messages.MessageEntry;
import com.as.common.messages.Voucher;
import com.as.common.messages.DocumentOptions;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.AccountGroup;
import com.as.common.BillAdjustment;
import com.as.common.VoucherItem;
import com.as.common.TaxRule;
import com.as.common.TaxRate2;
import com.as.common.utils.StringUtils;
import com.as.common.utils.AppHelper;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import com.as.report.ReportLoader;
import com.as.report.ReportViewer;
import com.as.report.PaymentDataSource;

/**
 * One instance serves one document: either a Voucher, built from a Voucher or a VoucherMessage, or
 * an Invoice, built from an Invoice; the other reference stays null.
 */
public final class VoucherPrinter
{
    /**
     * Overwritten for every item in printReport and buildPrint, so after the loop it holds the
     * party of the last item; the "name" and "address" parameters use that value.
     */
    private String partyName;
    /**
     * Reset to zero at the start of printReport and buildPrint, then the sum of the item amounts
     * after they have passed through setAmount and normalize.
     */
    private BigDecimal totalAmount = null;
    /**
     * Null when this printer was built from an Invoice; getVoucher then creates an empty Voucher
     * on first call.
     */
    private Voucher voucher;
    /**
     * Set only by the Invoice constructor; printJournal, accumulateItemTotals and
     * appendExpenseRows all read it and need it to be set.
     */
    Invoice document;
    private ValueFormatter amountFormatter;
    /**
     * The ReportFacade singleton; its session field supplies the company, print settings, orders,
     * logo and group map used for every parameter.
     */
    final ReportFacade session;
    /**
     * Chooses between a preview window (false) and ReportViewer's two-argument form with true
     * (true); printJournal overwrites it from the invoice before showing.
     */
    private boolean directPrint = false;
    /**
     * These four strings start as "<html>" and grow one fragment per item; they feed the
     * debitname, creditname, debitamt and creditamt parameters of VoucherForm.rep only.
     */
    private String debitHtml;
    private String creditHtml;
    private String debitAmountHtml;
    private String creditAmountHtml;

    /**
     * The last non-empty item narration seen in the item loop, or null when no item has one.
     */
    private String narration;
    /**
     * Final buffers that appendExpenseRows only appends to and nothing clears, so a second
     * printJournal call on the same instance adds a second set of rows after the first.
     */
    private final StringBuffer expenseLabels = new StringBuffer();
    private final StringBuffer expenseAmounts = new StringBuffer();
    /**
     * The Voucher constructor takes the voucher's item vector. The Invoice constructor stores a
     * one-element vector holding the invoice itself.
     */
    private Vector items;
    /**
     * Keyed by account or item id, or by 0 for the pooled negative entries; it stays null in lite
     * mode, and appendExpenseRows skips it then.
     */
    private Hashtable<Long, BillAdjustment> itemCache = null;
    /**
     * Label of the last line whose item TaxCalculator reports as a cess item; it is used in the
     * "Cess @" row and stays null when no line qualifies.
     */
    private String cessLabel = null;
    /**
     * Scratch ids written by accumulateItemTotals for the line being grouped; ledgerId holds an
     * item id, not a ledger id.
     */
    private long accountId;
    private long ledgerId;

    /**
     * Lazily creates and stores an empty Voucher when none is held, so callers always get a
     * non-null object.
     */
    public final Voucher getVoucher()
    {
        if (voucher != null)
        {
            return voucher;
        }
        else
        {
            voucher = new Voucher();
            return voucher;
        }
    }

    public final void setDirectPrint(final boolean refPrint)
    {
        directPrint = refPrint;
    }

    /**
     * Keeps the caller's Voucher itself, not a copy, and shares its item vector, so the amount and
     * name changes made while printing show up on that voucher.
     */
    public VoucherPrinter(final Voucher refData)
    {
        session = ReportFacade.getInstance();
        voucher = refData;
        amountFormatter = session.session.getAmountFormatter();
        items = refData.getItems();
    }

    /** A voucher as ReportFacade.printMessages hands it over. */
    public VoucherPrinter(final com.as.common.messages.VoucherMessage m)
    {
        this(new Voucher(m));
    }

    /**
     * Leaves voucher null. Methods that read voucher, such as printReport and the voucher number
     * in buildPrint, need the other constructor, while showPrint checks for null.
     */
    public VoucherPrinter(final Invoice data)
    {
        session = ReportFacade.getInstance();
        document = data;
        amountFormatter = session.session.getAmountFormatter();
        items = new Vector<>();
        items.add(document);
    }

    /**
     * Looks up the print format for voucher type "P" among the session's orders and prints with
     * it. Only the format is copied into a fresh DocumentOptions, so its other settings keep their
     * defaults.
     */
    public final void printPaymentVouchers()
    {

        DocumentOptions printOption = new DocumentOptions();
        if (session.session.getOrders() != null && session.session.getOrders().size() > 0)
        {
            for (int iterator = 0; iterator < session.session.getOrders().size(); iterator++)
            {

                DocumentOptions printOption1;
                printOption1 = session.session.getOrders().elementAt(iterator);
                // Later matches overwrite earlier ones, so the last "P" order in the vector
                // decides the format.
                if (printOption1.getVoucherType().equals( "P"))

                {

                    printOption.setFormat(printOption1.getFormat());
                }
            }
        }
        // When no "P" order exists, printOption keeps the format its constructor gives, and
        // printReport only fills a layout when that format is above zero.
        printReport(printOption);
    }

    /**
     * Fills the payment layout for the held voucher and shows it at once. Formats 19, 20, 25 and
     * 26 load their own .rep files, and any other positive value loads VoucherForm.rep with the
     * four HTML columns. A format of zero or below builds the parameters but fills and shows
     * nothing.
     */
    public final void printReport(DocumentOptions printOption)
    {
        // Every running value is reset here, so calling printReport twice does not add the
        // previous pass's items to this one.
        totalAmount = BigDecimal.ZERO;

        debitHtml = "<html>";
        creditHtml = "<html>";
        debitAmountHtml = "<html>";
        creditAmountHtml = "<html>";
        narration = null;
        for (int i = 0; i < voucher.getItems().size(); i++)
        {
            // The cast needs every element of the voucher's items to be a VoucherItem.
            VoucherItem item = (VoucherItem) voucher.getItems().elementAt(i);

            LedgerAccount party = session.getParty(item.getAccountId());
            partyName = party.getName();

            item.setPartyName(partyName);
            BigDecimal item_amount = item.getAmount();
            // The item's own amount is replaced by what setAmount returns. The data source, the
            // total and the HTML amount column all see this rewritten value, and so does the
            // voucher after printing.
            item.setAmount(AdcNumberFormatter.getDefault().setAmount(item_amount));

            item.setRemarks(item.getSubNarration());
            item.setAccountId(item.getAccountId());
            item.setCode(item.getCode());
            item.setNarration(item.getNarration());

            // Each later non-empty narration replaces the stored one, so the "narration" parameter
            // shows only the last.
            if (item.getNarration() != null && !item.getNarration().isEmpty())
            {
                narration = item.getNarration();
            }
            item.setItemName(item.getItemName());
            // The party's account group; a party whose group is not held makes this line fail.
            item.setGroupName(session.session.getPrimaryGroupMap().get(party.getGroupId()).getName());
            // normalize is applied before adding, so the total is built from the normalized form
            // of each rewritten amount.
            totalAmount = totalAmount.add(ValueFormatter.normalize(item.getAmount()));

            // Each ledger name becomes a bold fragment with no line break of its own. The break
            // comes from the narration line when there is one, and otherwise the next name follows
            // on the same line.
            debitHtml += "<b>" + item.getLedgerName() + "</b>";
            debitAmountHtml += ValueFormatter.toDisplayAmount(item.getAmount()) + "<br>";
            if (item.getNarration() != null)
            {
                debitHtml += ("<br> &nbsp &nbsp &nbsp &nbsp &nbsp  " + item.getNarration() + (item.getSubNarration() == null ? "" : (" &nbsp &nbsp &nbsp " + item.getSubNarration()))).trim() + "<br>";
                // The amount column gets an empty line for each narration line, so amounts stay
                // level with their ledger names.
                debitAmountHtml += "<br>";
            }
        }
        // The credit side is always the single voucher party, paired with the full total. For
        // example, items of 100 and 50 give one credit row showing 150.
        creditHtml += ("<b>" + session.getParty(voucher.getPartyId()).getName()).trim() + "</b> <br>";
        creditAmountHtml += ValueFormatter.toDisplayAmount(totalAmount) + "<br>";
        try
        {
            PaymentDataSource itemDataSource = new PaymentDataSource(voucher.getItems());

            String x;
            // The CIN is put in front of the company address only when it is present and
            // non-empty, followed by a newline.
            x = (session.session.getCompany().getTaxDetails().getCin() != null && !session.session.getCompany().getTaxDetails().getCin().isEmpty()) ? "CIN: " + session.session.getCompany().getTaxDetails().getCin() + "\n" : "";
            JasperReport jasperReport;
            HashMap parameters = new HashMap();
            // With the logo enabled only the logo is passed, and the company name and address
            // parameters are left out entirely.
            if (session.session.getPrintSettings().isLogoEnabled())
            {
                parameters.put("logo", session.session.getLogo());

            }
            else
            {
                parameters.put("compname", session.session.getCompanyName());
                parameters.put("compaddress", x + session.session.getCompanyAddress());
            }
            parameters.put("curr", session.session.getCompany().getCurrency());
            parameters.put("currSym", AdcNumberFormatter.getDefault().getCurrSymbolUnicode(session.session.getCompany().getCurrency()));
            parameters.put("vno", voucher.getNumber());
            parameters.put("dt", amountFormatter.formatDate(voucher.getDate()));
            parameters.put("autoName", session.getParty(voucher.getPartyId()).getName());
            parameters.put("reg_office", session.session.getCompany().getRegisteredOffice());
            parameters.put("vat_no", session.session.getCompany().getTaxDetails().getVatNo());
            parameters.put("cst_no", session.session.getCompany().getTaxDetails().getCstNo());

            parameters.put("name", partyName);
            // The address is found by looking the party up again by its name, so it belongs to the
            // last item's party, not to the voucher party.
            parameters.put("address", session.getNameById(session.getPartyByName(partyName).getAddressId(), false));
            // The amount in words uses the summed total of the rewritten item amounts.
            parameters.put("amount", ValueFormatter.toWords(totalAmount, false, null));
            parameters.put("total_amount", AdcNumberFormatter.getDefault().setAmount(totalAmount));
            parameters.put("vName", "Payment Voucher");
            parameters.put("narration", narration);
            parameters.put("v_type", ("P"));
            parameters.put("isPay", true);

            // The stamp name is trimmed before use and is only read when stamping is enabled.
            parameters.put("forStamp", session.session.getPrintSettings().isStampEnabled() ? session.session.getCompany().getStampName().trim() : null);
            BillCalculator interestCalculator = BillCalculator.getInstance();

            // BillCalculator adds its signature entries to the same parameter map before the fill.
            interestCalculator.addSignature(parameters, false);

            // A format of zero or below skips loading, filling and showing, and the method then
            // returns silently.
            if (printOption.getFormat() > 0)
            {
                switch (printOption.getFormat())
                {
                    case 19:
                        jasperReport = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/detail_payment.rep"));
                        break;
                    case 20:
                        jasperReport = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/receiptVoucher.rep"));
                        break;
                    case 25:
                        jasperReport = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/multi_purpose_voucher.rep"));
                        break;
                    case 26:
                        jasperReport = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/simple_receipt_payment.rep"));
                        break;
                    default:
                        // Only this fallback layout receives the HTML column strings, and the
                        // other layouts print from the item data source instead.
                        jasperReport = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/VoucherForm.rep"));
                        parameters.put("debitname", debitHtml);
                        parameters.put("creditname", creditHtml);
                        parameters.put("debitamt", debitAmountHtml);
                        parameters.put("creditamt", creditAmountHtml);

                        break;

                }
                JasperPrint fillReport;
                if (printOption.getFormat() == 26)
                {
                    // the simple receipt layout is filled from the parameters only
                    fillReport = JasperFillManager.fillReport(jasperReport, parameters);
                }
                else
                {
                    fillReport = JasperFillManager.fillReport(jasperReport, parameters, itemDataSource);
                }
                // A preview window is built with account and code checks for "V" and titled with
                // the voucher number.
                if (!directPrint)
                {
                    ReportViewer preview = new ReportViewer((session.accountExists("V")), (session.codeExists("V")),fillReport);

                    preview.setVisible(true);
                    preview.setTitle("Payment "+voucher.getNumber());
                }
                else
                {
                    new ReportViewer(fillReport, true);

                }
            }

        }
        catch (JRException e)
        {
            e.printStackTrace();
            MessageDialogs.showError(null, e.getMessage());

        }
    }

    /**
     * Builds, but does not show, the payment print for the items vector; showPrint displays the
     * result. It differs from printReport in several ways. Ledger names carry a formatSuffix of
     * their address id, and the address lookup passes true. The whole "P" DocumentOptions is used,
     * and format 208 and format 22 have their own handling. It returns null when items is empty or
     * the format is zero or below.
     */
    public final JasperPrint buildPrint()
    {
        JasperPrint fillReport = null;

        totalAmount = BigDecimal.ZERO;

        debitHtml = "<html>";
        creditHtml = "<html>";
        debitAmountHtml = "<html>";
        creditAmountHtml = "<html>";
        narration = null;
        // The parameter map, the layout choice and the fill all sit inside this loop, so each item
        // triggers a fill with the strings built so far, and the method returns the print from the
        // last pass.
        for (int i = 0; i < items.size(); i++)
        {
            VoucherItem item = (VoucherItem) items.elementAt(i);

            LedgerAccount party = session.getParty(item.getAccountId());
            partyName = party.getName();

            item.setPartyName(partyName);
            BigDecimal item_amount = item.getAmount();
            item.setAmount(AdcNumberFormatter.getDefault().setAmount(item_amount));

            item.setRemarks(item.getSubNarration());
            item.setAccountId(item.getAccountId());
            item.setCode(item.getCode());
            item.setNarration(item.getNarration());

            if (item.getNarration() != null && !item.getNarration().isEmpty())
            {
                narration = item.getNarration();
            }
            item.setItemName(item.getItemName());
            item.setGroupName(session.session.getPrimaryGroupMap().get(party.getGroupId()).getName());
            totalAmount = totalAmount.add(ValueFormatter.normalize(item.getAmount()));

            // The suffix comes from the address id of the party found by the trimmed ledger name,
            // so an item whose ledger name has no matching party stops here.
            debitHtml += "<b>" + item.getLedgerName() + ValueFormatter.formatSuffix(session.getPartyByName(item.getLedgerName().trim()).getAddressId()) + "</b>";

            debitAmountHtml += ValueFormatter.toDisplayAmount(item.getAmount()) + "<br>";
            if (item.getNarration() != null)
            {
                debitHtml += ("<br> &nbsp &nbsp &nbsp &nbsp &nbsp  " + item.getNarration() + (item.getSubNarration() == null ? "" : (" &nbsp &nbsp &nbsp " + item.getSubNarration()))).trim() + "<br>";
                debitAmountHtml += "<br>";
            }

            // This runs once per item inside the loop, so with two items the credit column holds
            // the party line twice, next to the running total after the first and second items.
            creditHtml += ("<b>" + session.getParty(voucher.getPartyId()).getName() + ValueFormatter.formatSuffix(voucher.getPartyId())).trim() + "</b> <br>";

            creditAmountHtml += ValueFormatter.toDisplayAmount(totalAmount) + "<br>";
            try
            {
                PaymentDataSource itemDataSource = new PaymentDataSource(items);

                String x;
                x = (session.session.getCompany().getTaxDetails().getCin() != null && !session.session.getCompany().getTaxDetails().getCin().isEmpty()) ? "CIN: " + session.session.getCompany().getTaxDetails().getCin() + "\n" : "";
                JasperReport jasperReport;
                HashMap parameters = new HashMap();
                if (session.session.getPrintSettings().isLogoEnabled())
                {
                    parameters.put("logo", session.session.getLogo());

                }
                else
                {
                    parameters.put("compname", session.session.getCompanyName());
                    parameters.put("compaddress", x + session.session.getCompanyAddress());
                }
                // The company GST number is passed only when DocumentPrintHelper reports company
                // detail 30 as printed; otherwise the parameter is null.
                parameters.put("Comp_Gst_no", DocumentPrintHelper.isCompDetailPrinted(30)?session.session.getCompany().getTaxDetails().getGstNo():null);
                parameters.put("curr", session.session.getCompany().getCurrency());
                parameters.put("currSym", AdcNumberFormatter.getDefault().getCurrSymbolUnicode(session.session.getCompany().getCurrency()));
                parameters.put("vno", voucher.getNumber());
                parameters.put("dt", amountFormatter.formatDate(voucher.getDate()));
                parameters.put("autoName", session.getParty(voucher.getPartyId()).getName());
                parameters.put("reg_office", session.session.getCompany().getRegisteredOffice());
                parameters.put("vat_no", session.session.getCompany().getTaxDetails().getVatNo());
                parameters.put("cst_no", session.session.getCompany().getTaxDetails().getCstNo());

                parameters.put("name", partyName);
                parameters.put("address", session.getNameById(session.getPartyByName(partyName).getAddressId(),true));
                parameters.put("amount", ValueFormatter.toWords(totalAmount, false, null));
                parameters.put("total_amount", AdcNumberFormatter.getDefault().setAmount(totalAmount));
                parameters.put("vName", "Payment Voucher");
                parameters.put("narration", narration);
                parameters.put("v_type", ("P"));
                parameters.put("isPay", true);
                // The "cash" value is built from the current item's party id with the constant 12
                // by ItemRate.formatAmount.
                parameters.put("cash", com.as.common.messages.ItemRate.formatAmount(party.getId(), 12L));
                parameters.put("forStamp", session.session.getPrintSettings().isStampEnabled() ? session.session.getCompany().getStampName().trim() : null);
                BillCalculator interestCalculator = BillCalculator.getInstance();

                interestCalculator.addSignature(parameters, false);
                // Unlike printPaymentVouchers, the matching order itself is kept, so its address
                // settings also reach getAddressText for format 22.
                DocumentOptions printOption = new DocumentOptions();
                if (session.session.getOrders() != null && session.session.getOrders().size() > 0)
                {
                    for (int iterator = 0; iterator < session.session.getOrders().size(); iterator++)
                    {

                        DocumentOptions printOption1;
                        printOption1 = session.session.getOrders().elementAt(iterator);
                        if (printOption1.getVoucherType().equals( "P"))

                        {

                            // The last order with voucher type "P" wins.
                            printOption = printOption1;
                        }
                    }
                }
                if (printOption.getFormat() > 0)
                {
                    switch (printOption.getFormat())
                    {

                        // Format 208, like 26, is filled from parameters only, as the branch after
                        // the switch shows.
                        case 208:

                            jasperReport = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/Pos_Receipt_Format.rep"));
                            break;
                        case 26:
                            jasperReport = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/simple_receipt_payment.rep"));
                            break;
                        case 19:
                            jasperReport = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/detail_payment.rep"));
                            break;

                        case 20:
                            jasperReport = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/receiptVoucher.rep"));
                            break;
                        case 25:
                            jasperReport = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/multi_purpose_voucher.rep"));

                            break;
                        default:
                            jasperReport = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/VoucherForm.rep"));
                            // For format 22 the address text of the current item's account is
                            // added under the debit names before they are passed.
                            if (printOption.getFormat() == 22)
                            {
                                debitHtml += "<br>" + DocumentPrintHelper.getInstance().getAddressText(printOption, item.getAccountId(), null);
                                parameters.put("debitname", debitHtml);
                            }
                            else
                            {
                                parameters.put("debitname", debitHtml);

                            }
                            parameters.put("creditname", creditHtml);
                            parameters.put("debitamt", debitAmountHtml);
                            parameters.put("creditamt", creditAmountHtml);

                            break;

                    }
                    if (printOption.getFormat() == 26 || printOption.getFormat() == 208)
                    {
                        // receipt layouts are filled from the parameters only
                        fillReport = JasperFillManager.fillReport(jasperReport, parameters);
                    }
                    else
                    {
                        fillReport = JasperFillManager.fillReport(jasperReport, parameters, itemDataSource);
                    }
                }
            }
            catch (JRException e)
            {
                e.printStackTrace();
                MessageDialogs.showError(null, e.getMessage());

            }
        }
        // The result is null when no fill took place, for example when items is empty or the
        // format is not positive, or when the fill failed and an error was shown.
        return fillReport;
    }

    /**
     * A null print is ignored, so a failed or skipped buildPrint shows nothing. The viewer mode
     * follows directPrint, as in printReport.
     */
    public final void showPrint(JasperPrint fillReport)
    {
        if (fillReport != null)
        {
            if (!directPrint)
            {
                ReportViewer preview = new ReportViewer((session.accountExists("V")), (session.codeExists("V")),fillReport);

                preview.setVisible(true);
                // The title falls back to just "Payment " when no voucher is held, as happens with
                // the Invoice constructor.
                preview.setTitle("Payment "+(voucher!=null?(""+voucher.getNumber()):""));

            }
            else
            {
                new ReportViewer(fillReport, true);

            }
        }
    }

    /**
     * Groups the invoice lines into BillAdjustment entries in itemCache and adds non-zero line
     * round-offs to the document. Lines with an account id form type 1 entries keyed by that
     * account. Lines with an item id form type 2 entries keyed by the item, holding the tax amount
     * and the line total with tax. printJournal calls this before appendExpenseRows, which reads
     * the cache and cessLabel.
     */
    private void accumulateItemTotals()
{
    // A new cache replaces any earlier one on each call, so groups never carry over between
    // prints; in lite mode nothing is grouped.
    if(!AppHelper.isLiteMode()){
        itemCache = new Hashtable<>();
    }
    for(int iterator=0;iterator<document.getLines().size();iterator++){
        final InvoiceLine invoiceLine = (InvoiceLine)document.getLines().elementAt(iterator);
        // Any number of cess lines may appear; the label of the last one is kept.
        if(TaxCalculator.getInstance().isCessItem(invoiceLine.getItemId())){
            cessLabel=DocumentPrintHelper.getInstance().getCessLabel(invoiceLine.getItemId());
        }
   // A line can have both an account id and an item id; it is then grouped under both keys.
   if(invoiceLine.getAccountId()>0){
        accountId=invoiceLine.getAccountId();
        if(!AppHelper.isLiteMode()){
            // negative amounts are pooled under key 0
            BillAdjustment total = itemCache.get((ValueFormatter.compare(invoiceLine.getAmount(), null) == -1) ? 0: accountId);
            if(total==null){
                total=new BillAdjustment();
                total.setAccountId(accountId);
                // The first line for a key sets the amount and takes the base amount as the total.
                // Later lines add to that entry.
                total.setType(1);
                total.setAmount(invoiceLine.getAmount());
                total.setTotal(invoiceLine.getBaseAmount());
               itemCache.put((ValueFormatter.compare(invoiceLine.getAmount(), null) == -1) ? 0 : accountId, total);
            }else{
                total.setAmount(total.getAmount().add(invoiceLine.getAmount()));
                total.setTotal(total.getTotal().add(invoiceLine.getAmount()));
            }
        }

    }

// For an item line, the total is the base amount plus the tax after setAmount, and setAmount is
// applied again to the sum. For example, base 100 and tax 18 give an itemTotal of 118 when
// setAmount leaves them unchanged.
if(invoiceLine.getItemId()>0){
    BigDecimal itemTotal=invoiceLine.getBaseAmount().add(AdcNumberFormatter.getDefault().setAmount(invoiceLine.getTaxAmount()));
    itemTotal=AdcNumberFormatter.getDefault().setAmount(itemTotal);
    ledgerId=invoiceLine.getItemId();
if(!AppHelper.isLiteMode()){
            BillAdjustment total = itemCache.get((ValueFormatter.compare(invoiceLine.getTaxAmount(), null) == -1) ? 0: ledgerId);
            if(total==null){
                total=new BillAdjustment();
                total.setAccountId(ledgerId);
                // Type 2 entries hold the tax in amount and the line total in total;
                // appendExpenseRows passes both to appendTaxBreakup.
                total.setType(2);
                total.setAmount(invoiceLine.getTaxAmount());
                total.setTotal(itemTotal);
               itemCache.put((ValueFormatter.compare(invoiceLine.getTaxAmount(), null) == -1) ? 0 : ledgerId, total);
            }else{
                total.setAmount(total.getAmount().add(invoiceLine.getTaxAmount()));
                total.setTotal(total.getTotal().add(itemTotal));
            }
        }
}
    // A line's round-off is added to the document only when its setAmount value is not zero, so it
    // builds up on the document across calls.
    BigDecimal roundOff= invoiceLine.getRoundOff();
    if(AdcNumberFormatter.getDefault().setAmount(roundOff).doubleValue()!=0){
        document.addRoundOff(invoiceLine.getRoundOff());
    }
    }

}
  /**
   * Fills and shows detail_Journal.rep for the held invoice. Five message entries come from group
   * 12 for "PUR" documents and from group 469 otherwise. They give the heading list, the copy
   * count, the logo switch, the voucher name and the tariff head. The first fill is shown after
   * any extra copies, each with its own heading, have had their pages added to it.
   */
  public final void printJournal()
    {
        // The invoice decides direct printing, replacing any earlier setDirectPrint value.
        directPrint = document.isDirectPrintRequest();
        Vector vo=new Vector();
        try
        {
            vo.addAll(document.getLines());
            LedgerAccount party = session.getParty(document.getPartyId());

            // The data source gets a copy of the line list, so later changes to
            // document.getLines() do not alter its rows.
            ItemSaleDataSource itemDataSource = new ItemSaleDataSource(this,vo);

            JasperReport jasperReport;
            jasperReport = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/detail_Journal.rep"));
            // This must run before appendExpenseRows, which reads itemCache and cessLabel.
            accumulateItemTotals();
            HashMap parameters = new HashMap();
                        MessageEntry entry;
                        MessageEntry m1 ;
                        MessageEntry m2;
                        MessageEntry m3;
                        MessageEntry m4;
                        // A null message key or any key other than "PUR" takes group 469.
                        if (document.getMsg_key() != null && document.getMsg_key().equals("PUR"))
                        {
                            m1= (MessageEntry) ClientServices.getInstance().getMessageStore().getMessage(12, 2);
                            entry=(MessageEntry) ClientServices.getInstance().getMessageStore().getMessage(12, 4);
                            m2 = (MessageEntry) ClientServices.getInstance().getMessageStore().getMessage(12, 1);
                            m3 = (MessageEntry) ClientServices.getInstance().getMessageStore().getMessage(12, 3);
                            m4 = (MessageEntry) ClientServices.getInstance().getMessageStore().getMessage(12, 5);
                        }
                        else
                        {
                            m1 = (MessageEntry) ClientServices.getInstance().getMessageStore().getMessage(469, 2);
                            entry=(MessageEntry) ClientServices.getInstance().getMessageStore().getMessage(469, 4);
                            m2 = (MessageEntry) ClientServices.getInstance().getMessageStore().getMessage(469, 1);
                            m3 = (MessageEntry) ClientServices.getInstance().getMessageStore().getMessage(469, 3);
                            m4 = (MessageEntry) ClientServices.getInstance().getMessageStore().getMessage(469, 5);
                        }

            // The first heading is set only when the m1 and m2 entries both exist and countPages
            // of m2's value is not zero. It is the part of m1's value before the first ";".
            if (m2 != null)
            {
                if (m1 != null)
                {
                    if (amountFormatter.countPages(m2.getValue()) != 0)
                    {

                        parameters.put("rep_heading", m1.getValue().split(";")[0]);
                    }
                }
            }
            // The logo is used only when m3's value is exactly "True"; anything else prints the
            // company name and address instead.
            if (m3 != null && m3.getValue().equals("True"))
            {
                parameters.put("logo", session.session.getLogo());

            }
            else
            {
                parameters.put("compname", session.session.getCompanyName());
                parameters.put("compaddress", session.session.getCompanyAddress());
            }
            // appendExpenseRows fills the two buffers that are read a few lines below as exp1 and
            // exp3, so this call must come before those puts.
            appendExpenseRows();
            parameters.put("curr", session.session.getCompany().getCurrency());
            parameters.put("currSym", AdcNumberFormatter.getDefault().getCurrSymbolUnicode(session.session.getCompany().getCurrency()));
            parameters.put("cin", session.session.getCompany().getTaxDetails().getCin());
            parameters.put("Comp_Gst_no", session.session.getCompany().getTaxDetails().getGstNo());


            // With no reason id, m4's non-empty value names the document. Otherwise a "SAL" key
            // gives "Invoice" and any other key "Purchase Invoice". With a reason id, the name is
            // "Debit Note" for "SAL" and "Credit Note" otherwise, and a negative id leaves
            // VouReason empty.
            if (document.getReasonId() == 0)
            {
                if(m4!=null&&m4.getValue()!=null&&!m4.getValue().isEmpty()){
                    parameters.put("vName", m4.getValue());
                }else
                parameters.put("vName", (document.getMsg_key() != null && document.getMsg_key().equals("SAL") ? "Invoice" : "Purchase Invoice"));
                parameters.put("VouReason","");
            }
            else
            {
                parameters.put("vName", (document.getMsg_key() != null && document.getMsg_key().equals("SAL") ? "Debit Note" : "Credit Note"));
                parameters.put("VouReason", (document.getReasonId() > 0 ? TaxCalculator.getVoucherCategory(document.getReasonId()) : ""));
            }

            parameters.put("dt", amountFormatter.formatDate(document.getDate()));
            parameters.put("vno", document.getNumber());

            // This address is replaced later by the put on "address" after the signature step, so
            // the later value is the one printed.
            parameters.put("address", document.getPartyId() > 0 ? session.getNameById(party.getAddressId(),false) : "");
            parameters.put("isdeb", (document.getMsg_key() != null && document.getMsg_key().equals("SAL")));
            // total_amount and grand_total are filled with the same setAmount result of the
            // document total.
            BigDecimal docTotal=document.getTotal();
            parameters.put("total_amount", AdcNumberFormatter.getDefault().setAmount(docTotal));
            parameters.put("grand_total", AdcNumberFormatter.getDefault().setAmount(document.getTotal()));
            BigDecimal taxTotal=document.getTaxTotal();
            parameters.put("amount", AdcNumberFormatter.getDefault().setAmount(taxTotal).toString());
            // totalPages is fixed at 1 even when extra copies are appended later.
            parameters.put("totalPages", 1);

            parameters.put("remarks", document.getRemarks());
            parameters.put("despatch_mode", (document.getDespatchMode() != null ? document.getDespatchMode() : null));
            parameters.put("gr_no", (document.getGrNo() != null ? document.getGrNo() : null));
            parameters.put("no_of_cases", (document.getCases() != null ? document.getCases() : null));
            parameters.put("Seprator", (session.session.getPrintSettings().getSeparator()));
            parameters.put("exp1", expenseLabels.toString());
            parameters.put("exp3", expenseAmounts.toString());
            // The e-invoice block is filled only when both getIrn and getOldName give non-empty
            // text. irn is taken from getOldName and ackNo from getIrn, as written.
            if (!(StringUtils.toText(document.getIrn())).isEmpty() && !(StringUtils.toText(document.getOldName())).isEmpty())
            {

                parameters.put("irn", StringUtils.toText(document.getOldName()));
                // getHo_id is read as milliseconds since the epoch and formatted in the local time
                // zone.
                parameters.put("ackDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(document.getHo_id())));
                parameters.put("ackNo", StringUtils.toText(document.getIrn()));
                parameters.put("eInvBarcode", document.getUserName());

            }

            // The grand total goes out as text and is parsed back before conversion to words. The
            // words are in the document's currency and upper-cased.
            parameters.put("Amt_word", (ValueFormatter.toWords(AdcNumberFormatter.getDefault().setAmount(ValueFormatter.parseAmount(parameters.get("grand_total").toString())), false, document.getAmountWordsCurrency())).toUpperCase());
            parameters.put("eTarrifHead", entry!=null?entry.getValue():null);
             try
               {

                 List signList;

                // A cached signature image, when present, is used in place of BillCalculator's
                // signature entries.
                if ((signList = (List) ReportCache.getInstance().getValue("SIGN_IMAGE_ONCE")) != null)
                    {
                        byte[] signByte = (byte[]) signList.get(0);
                        // Wrapping the bytes in a ByteArrayInputStream lets reset go back to the
                        // start, since no mark is set, and the extra copy fills below depend on
                        // that.
                        parameters.put("sign_img", new ByteArrayInputStream(signByte));
                    }
                    else
                    {

                        BillCalculator interestCalculator = BillCalculator.getInstance();

                        interestCalculator.addSignature(parameters, false);


                    }
               }
               catch (Exception e)
                {
                    BillCalculator interestCalculator = BillCalculator.getInstance();

                        interestCalculator.addSignature(parameters, false);

                }

            // This overwrites the earlier "address" value with getNameById on the party id itself,
            // and it runs even when the party id is 0.
            parameters.put("address", session.getNameById(document.getPartyId(),false));
            parameters.put("name", document.getPartyId() > 0 ? session.getParty(document.getPartyId()).getName() : "");
            parameters.put("ledGst", document.getPartyId() > 0 ? session.getParty(document.getPartyId()).getTaxInfo().getGstNo() : "");

            parameters.put("forStamp", session.session.getPrintSettings().isStampEnabled() ? session.session.getCompany().getStampName().trim() : null);

            // A JRException from this first fill ends the method in the catch below, and nothing
            // is shown.
            JasperPrint fillReport = JasperFillManager.fillReport(jasperReport, parameters, itemDataSource);


         // Extra copies are added when countPages of m2's value is above 1. For example, with a
         // count of 3 and m1 "A;B", copy 1 gets heading "B" and copy 2 a null heading, and their
         // pages follow the first copy's pages.
         if (m2 != null)
            {
                if (m1 != null)
                {
                    if (amountFormatter.countPages(m2.getValue()) > 1)
                    {
                        ItemSaleDataSource[] dataSources = new ItemSaleDataSource[amountFormatter.countPages(m2.getValue())];

                        // Index 0 stays empty because the first copy is already filled; each extra
                        // copy needs its own data source, since a used one has no rows left.
                        for (int iterator = 1; iterator < amountFormatter.countPages(m2.getValue()); iterator++)
                        {
                            dataSources[iterator] = new ItemSaleDataSource(this,vo);

                        }
                        String reportHeading = m1.getValue();
                        String[] headings = reportHeading.split(";");
                        for (int i = 1; i < amountFormatter.countPages(m2.getValue()); i++)
                        {

                            if (i < headings.length)
                            {
                                parameters.put("rep_heading", headings[i]);
                            }
                            else
                            {
                                parameters.put("rep_heading", null);
                            }
                            // the signature stream was read through by the fill before
                            if (parameters.get("sign_img") instanceof ByteArrayInputStream)
                                ((ByteArrayInputStream) parameters.get("sign_img")).reset();
                            // A copy that fails to fill is logged and returns null, and it is
                            // skipped without stopping the other copies.
                            JasperPrint fillReport1 = fillReportSafely(jasperReport, parameters, dataSources[i]);
                            // i is always at least 1 here, so only the null check decides whether
                            // pages are added.
                            if (i > 0 && fillReport1 != null)
                            {
                                for (JRPrintPage page : (List<JRPrintPage>) fillReport1.getPages())
                                {
                                    fillReport.addPage(page);

                                }
                            }
                        }
                    }
                }
            }
        // Showing happens inside the try, so a JRException before this point leaves nothing shown.
        showPrint(fillReport);

        }
        catch (JRException e)
        {
            e.printStackTrace();
            MessageDialogs.showError(null, "Error in fill data");
        }

    }

/**
 * Writes the tax and expense rows of the journal into expenseLabels and expenseAmounts as HTML
 * table rows, with labels in one buffer and amounts in the other, in the same order. The rows come
 * in this order: discount, non-tax adjustments and tax breakups, pooled tax ledgers, cess, then
 * TDS, round-off and the invoice total. Both buffers are closed with "</HTML>".
 */
private void  appendExpenseRows()
{
    DocumentOptions printOption=new DocumentOptions();
    expenseLabels.append("<HTML>");
    expenseAmounts.append("<HTML>");
      BigDecimal docTotal=document.getTotal();
      BigDecimal cessTotal=BigDecimal.ZERO;
      Vector<BillAdjustment>adjustments=new Vector<>();
      // Print mode 6 is used only for the appendTaxBreakup calls below.
      printOption.setPrintMode(6);
        // In lite mode the cache is null and no adjustment rows are written, though the discount,
        // cess, TDS, round-off and total rows still are.
        if (itemCache != null)
        {
            Enumeration<BillAdjustment> en = itemCache.elements();
            while (en.hasMoreElements())
            {
                BillAdjustment adjustment;
                adjustment = en.nextElement();
                // Negative adjustments are summed here, while every adjustment, negative or not,
                // is still added to the list.
                if (ValueFormatter.compare(adjustment.getAmount(), BigDecimal.ZERO) == -1)
                {
                    cessTotal = cessTotal.add(adjustment.getAmount());
                }
                adjustments.add(adjustment);
            }
        }
        // Adjustments are ordered by ascending sort key; keys that are equal keep no set order,
        // since the comparator never returns 0.
        Collections.sort(adjustments, (a , b) -> a.getSortKey() > b.getSortKey() ? 1 : -1);

        BigDecimal taxTotal=BigDecimal.ZERO;
        BigDecimal  cess =BigDecimal.ZERO;
                      // Cess is summed from every line's normalized cess amount and printed once
                      // as its own row further down.
                      for (int i = 0; i < document.getLines().size(); i++)
            {
                final InvoiceLine invoiceLine = (InvoiceLine) document.getLines().elementAt(i);
                taxTotal=taxTotal.add(ValueFormatter.normalize(invoiceLine.getBaseAmount()));
                cess=cess.add(ValueFormatter.normalize(invoiceLine.getCessAmount()));
            }
              // The discount row appears only when ValueFormatter.compare of the discount with
              // null gives a non-zero result.
              if (ValueFormatter.compare(document.getDiscount(), null) != 0)
                        {
                            expenseLabels.append("<TR><TD> Disc. </TD>");
                            expenseAmounts.append("<TR><TD>").append(AdcNumberFormatter.getDefault().setAmountToString(document.getDiscount(), null)).append("</TD>");
                        }
            Hashtable cessLedgers=new Hashtable();
                     // The tax rule and ledger are resolved for the invoice party and the state of
                     // its location. roundledger is the CGST ledger and receives the second half
                     // in the non-inter-state split.
                     TaxRule taxPolicy=TaxCalculator.getInstance().computeTaxSummary(document.getPartyId(), false, 0L, AppCache2.getInstance().getStateId(document.getLocationId()));
                     LedgerAccount cessledger=TaxCalculator.getInstance().getTaxLedger(document.getPartyId(), false, 0L, AppCache2.getInstance().getStateId(document.getLocationId()));
                     LedgerAccount roundledger=TaxCalculator.getInstance().getCgstLedger();
            for (BillAdjustment adjustment : adjustments)
            {
                TaxRate2 taxRate;
                // A non-null TaxRate2 marks the adjustment as a tax entry; any other adjustment is
                // printed under its party name.
                taxRate = session.getDetail(adjustment.getAccountId());
                if(taxRate!=null){
                     // With tax detail 130 not listed, positive tax amounts are pooled per ledger
                     // name and printed after this loop. With it listed, appendTaxBreakup writes
                     // rows at once.
                     if (!(DocumentPrintHelper.isTaxDetailListed(130)))
                    {
                        // Tax amounts of zero or below are dropped on this branch and produce no
                        // row.
                        if (ValueFormatter.compare(adjustment.getAmount(), BigDecimal.ZERO) == 1)
                        {

                            // An inter-state rule posts the whole amount to one ledger. Otherwise
                            // each ledger gets half, rounded, so 10.01 gives 5.01 to each when
                            // round goes up.
                            if (taxPolicy.isInterState())
                            {
                               // A null tax ledger pools the amount under the empty-string key, so
                               // its row has an empty label.
                               BigDecimal cessAmount= (BigDecimal) cessLedgers.get((cessledger != null ? cessledger.getName() : ""));
                               cessAmount=AdcNumberFormatter.getDefault().setAmount(cessAmount);
                               cessAmount=cessAmount.add(adjustment.getAmount());
                               cessLedgers.put((cessledger != null ? cessledger.getName() : ""), cessAmount);
                            }
                            else
                            {
                                 // the amount is split in halves between the two tax ledgers
                                 BigDecimal cessAmount= (BigDecimal) cessLedgers.get((cessledger !=null ? cessledger.getName() : "") );
                                 cessAmount=AdcNumberFormatter.getDefault().setAmount(cessAmount);
                                 cessAmount=cessAmount.add(amountFormatter.round(adjustment.getAmount().doubleValue()/2));
                                 cessLedgers.put((cessledger != null ? cessledger.getName() : ""), cessAmount);

                                 cessAmount=  (BigDecimal) cessLedgers.get(roundledger.getName());
                                 cessAmount=AdcNumberFormatter.getDefault().setAmount(cessAmount);
                                 cessAmount=cessAmount.add(amountFormatter.round(adjustment.getAmount().doubleValue()/2));
                                 cessLedgers.put(roundledger.getName(), cessAmount);
                            }
                        }
                    }
                    else
                    {
                        // appendTaxBreakup writes straight into the two buffers, passing the
                        // amount, the line total and the document's taxable and tax totals.
                        DocumentPrintHelper.getInstance().appendTaxBreakup(adjustment.getAccountId(), (adjustment.getAmount()), (adjustment.getTotal()), printOption, expenseLabels, expenseAmounts, document.getTaxableAmount(), document.getTaxTotal(), document.getPartyId(),true,BigDecimal.ONE,0L,BigDecimal.ONE,0L);
                    }
                }else{

                        // The adjustment's account id must name a party known to the session,
                        // since its name is read without a check.
                        expenseLabels.append("<TR><TD>").append(session.getParty(adjustment.getAccountId()).getName()).append("</TD>");
                        expenseAmounts.append("<TR><TD>").append(AdcNumberFormatter.getDefault().setAmountToString(adjustment.getAmount(), null)).append("</TD>");
                    }
            }
              // Rows follow Hashtable iteration order, which is not the order in which amounts
              // were added.
              Set entrySet = cessLedgers.entrySet();
                  Iterator it = entrySet.iterator();
                  while (it.hasNext())
                  {
                       Map.Entry me = (Map.Entry) it.next();

                         expenseLabels.append("<TR><TD>").append((String) me.getKey()).append("</TD>");
                         expenseAmounts.append("<TR><TD>").append(AdcNumberFormatter.getDefault().setAmountToString((BigDecimal) me.getValue(), null)).append("</TD>");
                  }
            // The cess row uses cessLabel from accumulateItemTotals, which is null when no cess
            // item was found.
            if (ValueFormatter.normalize(cess).doubleValue() > 0)
            {
                expenseLabels.append("<TR><TD>Cess @ ").append(cessLabel).append("</TD>");
                expenseAmounts.append("<TR><TD>").append(AdcNumberFormatter.getDefault().setAmountToString(cess, null)).append("</TD>");
            }
         // The TDS row needs message entry (12, 6) to be exactly "True" and a non-null TDS amount.
         // The extra map must then hold "TDS_PER", whose text must parse as a BigDecimal.
         MessageEntry entry = (MessageEntry) ClientServices.getInstance().getMessageStore().getMessage(12, 6);
         if (entry != null && entry.getValue() != null && !entry.getValue().isEmpty() && entry.getValue().equals("True")&&document.getTdsAmount()!=null){


             expenseAmounts.append("<TR><TD>").append("<B>(-)").append(AdcNumberFormatter.getDefault().setAmountToString(document.getTdsAmount(), null)).append("</B></TD>").append("</HTML>");
             expenseLabels.append("<TR><TD>").append("<B>TDS Amount @ ").append(amountFormatter.formatPercent(new BigDecimal(document.getExtra(true).get("TDS_PER").toString()))).append("%</B></TD>").append("</HTML>");

             // TDS lowers only the printed invoice total in this method; the grand_total parameter
             // still uses document.getTotal().
             docTotal=docTotal.subtract(document.getTdsAmount());
         }

            // The round-off row is written when ValueFormatter.compare of the round-off with null
            // is non-zero. That round-off includes what accumulateItemTotals added to the
            // document.
            if (ValueFormatter.compare(document.getRoundOff(), null) != 0)
            {
                expenseLabels.append("<TR><TD> Disc./ Roundoff </TD>");
                expenseAmounts.append("<TR><TD>").append(ValueFormatter.formatRoundOff(document.getRoundOff())).append("</TD>");
            }
           // The closing total is the document total less any TDS. For example, 1180 with 20 TDS
           // prints 1160.
           expenseAmounts.append("<TR><TD>").append("<B>").append(AdcNumberFormatter.getDefault().setAmountToString(docTotal, null)).append("</B></TD>").append("</HTML>");
            expenseLabels.append("<TR><TD>").append("<B> Invoice Total </B></TD>").append("</HTML>");

}
    /**
     * Fills one report and logs any JRException at SEVERE, returning null instead of throwing, so
     * the copy loop in printJournal can skip a failed copy and go on.
     */
    private static JasperPrint fillReportSafely(JasperReport jasperReport, HashMap parameters, JRDataSource jRDataSource)
    {
        JasperPrint printPage = null;
        try
        {
            printPage =JasperFillManager.fillReport(jasperReport, parameters, jRDataSource);
        }
        catch (JRException e)
        {
              Logger.getLogger(VoucherPrinter.class.getName()).log(Level.SEVERE, null, e);
        }
        return printPage;
    }

}
