/*
 * Builds and shows a debit or credit note for one voucher through a JasperReports template. The
 * constructor keeps the voucher and takes the session's formatter from the shared report facade.
 * printNote then loads the template and fills a parameter map with company, voucher and party
 * details. It fills the report and opens it in a viewer. Party details come only from voucher
 * transactions whose debit/credit flag matches the requested note type. Any exception while
 * loading, filling or showing is caught, printed and reported in an error dialog.
 */
package com.lanriza;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.LedgerAccount;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;

/**
 *
 * Prepare Debit / Credit Note Printout.
 *
 */
public final class DebitCreditNotePrinter
{
    // Voucher
    private com.as.common.messages.Voucher voucher;

    // Amount Formatter
    private ValueFormatter formatter;

    // Context
    private ReportFacade context = ReportFacade.getInstance();

    private boolean printing = false;

    /**
     * C'tor
     */
    public DebitCreditNotePrinter(com.as.common.messages.Voucher v)
    {
        this.voucher = v;
        // The formatter is read once here, so every later printNote call uses the session
        // formatter that was current at construction.
        this.formatter = this.context.session.getFormatter();
    }

    /**
     * Print Debit/Credit note
     *
     * @param isDebitNote whether debit note or credit note
     */
    public final void printNote(boolean isDebitNote)
    {
        try
        {
            // The template is read from the classpath. Any failure that follows from loading it
            // lands in the catch at the end of printNote.
            java.io.InputStream reportIS = this.getClass().getResourceAsStream(
                    "/com/as/lanriza/objects/Dr_Cr_Note.rep");
            com.as.report.ReportLoader rptLoader = new com.as.report.ReportLoader();
            net.sf.jasperreports.engine.JasperReport jRep = rptLoader
                    .readReport(reportIS);

            // JasperReports reads these entries by parameter name, so a key that matches no
            // template parameter does not affect the print.
            java.util.Map parameters = new java.util.HashMap();

            // company logo or name and address
            if (this.context.session.getSettings().isLogoPrinted())
            {

                // put company logo
                parameters.put("logo", this.context.session.getLogo());
            }
            else
            {
                // Name and address are set only when the logo is not printed, so the map gets
                // either the logo or these two values, never both.
                parameters.put("compname", this.context.session.getCompanyName());
                parameters.put("compaddress", this.context.session.getCompanyAddress());
            }
            parameters.put("vno", this.voucher.getVoucherNo());
            parameters.put("dt", this.formatter.formatDate(this.voucher
                    .getDate()));

            // For Taxes
            parameters.put("reg_office", this.context.session.getCompany().getRegisteredOffice());
            parameters.put("vat_no", this.context.session.getCompany().getTaxInfo().getVatNo());
            parameters.put("cst_no", this.context.session.getCompany().getTaxInfo().getCstNo());
            // The note type is passed twice: as a heading text and as the boolean isPay.
            parameters.put("vName", isDebitNote
                    ? "Debit Note" : "Credit Note");
            parameters.put("isPay", isDebitNote);
            // The company GST number goes in only when the print helper's check for code 30
            // succeeds; otherwise the parameter is null.
            parameters.put("Comp_Gst_no", com.as.client.asui.common.DocumentPrintHelper.isCompDetailPrinted(Integer.valueOf(
                    30))
                    ? this.context.session.getCompany().getTaxInfo().getGstNo() : null);
            // The stamp name is trimmed and passed only when the setting enables it; otherwise
            // null.
            parameters.put("forStamp", (this.context.session.getSettings().isForStampPrinted() ? this.context.session.getCompany().getStampName().trim() : null));

            // add particulars
            for (int t = 0; t < this.voucher.getTransactions().size(); t++)
            {
                // Matching lines write to the same keys, so if several transactions match, the
                // values from the last matching one are printed.
                com.as.common.VoucherTransaction voucherTran = (com.as.common.VoucherTransaction) this.voucher.getTransactions()
                        .elementAt(t);

                // if debit note
                if (isDebitNote)
                {
                    if (voucherTran.getDrCr().equals(
                            "D"))
                    {
                        parameters.put("name", this.context.getParty(
                                voucherTran.getAccountId())
                                .getName());
                        parameters.put("narration", voucherTran
                                .getNarration());
                        // The address comes from the print helper, keyed by the transaction's
                        // account id.
                        parameters.put("address", com.as.client.asui.common.DocumentPrintHelper.getInstance().buildAddressByType(5, false, voucherTran.getAccountId(), "", 0));

                        // The amount is put in twice: as a formatted figure under "amount", and as
                        // the raw BigDecimal passed through the number formatter under
                        // "total_amount".
                        parameters.put("amount", com.as.client.asui.common.ValueFormatter.formatAmount(
                                this.formatter.toAmount(voucherTran.getAmount()), true, null));

                        java.math.BigDecimal value = voucherTran.getAmount();

                        parameters.put("total_amount", adcnumberformatter.AdcNumberFormatter.getDefault().setAmount(value));
                    }
                }
                else
                {
                    if (voucherTran.getDrCr().equals(
                            "C"))
                    {
                        parameters.put("name", this.context.getParty(
                                voucherTran.getAccountId())
                                .getName());
                        parameters.put("narration", voucherTran
                                .getNarration());
                        parameters.put("address", com.as.client.asui.common.DocumentPrintHelper.getInstance().buildAddressByType(5, false, voucherTran.getAccountId(), "", 0));

                        parameters.put("amount", com.as.client.asui.common.ValueFormatter.formatAmount(
                                this.formatter.toAmount(voucherTran.getAmount()), true, null));

                        java.math.BigDecimal value = voucherTran.getAmount();

                        parameters.put("total_amount", adcnumberformatter.AdcNumberFormatter.getDefault().setAmount(value));
                    }
                }
                // party GST number
                LedgerAccount party = this.context.getParty(voucherTran.getAccountId());

                if (party != null && voucherTran.getDrCr().equals(isDebitNote ? "D" : "C"))
                {
                    parameters.put("PartyGstNo", party.getTaxInfo().getGstNo());

                }
            }

            // Only the parameter map is passed, so the note's content comes from the entries set
            // above.
            JasperPrint jPrint = JasperFillManager
                    .fillReport(jRep, parameters);

            // Both viewer flags come from the facade's checks for "V".
            com.as.report.ReportViewer reportViewer = new com.as.report.ReportViewer(
                    this.context.accountExists("V"), this.context
                            .codeExists("V"), jPrint);
            reportViewer.setTitle(isDebitNote
                    ? "Debit Note" : "Credit Note");
            reportViewer.setVisible(true);
        }
        catch (Exception exp)
        {
            exp.printStackTrace();
            com.as.client.asui.common.MessageDialogs.showError(null, exp.getMessage());
        }
    }
}
