/*
 * Prints a claim challan in one pass: header parameters come from the session's company settings
 * and from the first voucher in the vector, then the whole vector is handed to ClaimDataSource as
 * rows and the filled report is shown in a viewer. ClaimDataSource formats item names and
 * quantities through this printer's formatter, so it must be ready before filling starts.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.TaxCalculator;
import com.as.common.messages.ClaimVoucher;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Prints a claim challan; the formatter field is shared with ClaimDataSource.
 */
public final class ClaimReportPrinter {

    private ReportFacade context = ReportFacade.getInstance();
    /**
     * Field initializers run in textual order, so context is already set when this line reads its
     * session; placing this line above context would read a null reference.
     */
    ValueFormatter formatter = context.session.getFormatter();;

    /**
     * All setup happens in the field initializers, so nothing is done here.
     */
    public ClaimReportPrinter() {
        
    }

    /**
     * The header comes from element 0, so an empty vector throws ArrayIndexOutOfBoundsException,
     * which is not caught.
     */
    public final void printClaim(Vector purchaseChallan) {
        try {
            JasperReport report = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/claim_Report.rep"));
            HashMap param = new HashMap();
            boolean useLogo = context.session.getSettings().isPrintLogo();
            // When the logo is printed, the company name and address are left out of the
            // parameters.
            if (useLogo) {
                param.put("logo",context.session.getLogo());
            } else {
                param.put("compname", context.session.getCompanyName());
                param.put("compaddress", context.session.getCompanyAddress());
            }
            
            // The date, voucher number, account and reason in the header all come from this first
            // voucher; later elements only supply rows.
            ClaimVoucher voucher = (ClaimVoucher) purchaseChallan.elementAt(0);
            param.put("curr", context.session.getCompany().getCurrency());
            param.put("dt", formatter.formatDate(voucher.getDate()));
            // A voucher number of 12 with reference "R5" prints as "12 ( R5 )".
            param.put("vno", voucher.getVoucherNo() + " ( " + voucher.getReference() + " )");
            // An account id of zero or less leaves both address and name blank instead of looking
            // up an account.
            param.put("address", voucher.getAccountId() > 0 ? context.session.getAddressById(voucher.getAccountId(), false) : "");
            param.put("name", voucher.getAccountId() > 0 ? context.getAccount(voucher.getAccountId()).getName() : "");
            param.put("vName", "Claim Challan");
            param.put("currSym", AdcNumberFormatter.getDefault().getCurrSymbolUnicode(context.session.getCompany().getCurrency()));
            param.put("cin", context.session.getCompany().getTaxDetails().getCin());
            param.put("Comp_Gst_no", context.session.getCompany().getTaxDetails().getGstNo());
            String reason;
            // A positive reason id is turned into a category name through TaxCalculator; any other
            // id prints an empty reason.
            if (voucher.getReasonId() > 0) {
                TaxCalculator.getInstance();
                reason = TaxCalculator.getVoucherCategory(voucher.getReasonId());
            } else {
                reason = "";
            }
            param.put("VouReason", reason);
            // The page count is fixed at 1 rather than taken from the filled report.
            param.put("totalPages", 1);
            param.put("Seprator", context.session.getSettings().getSeparator());
            boolean iseSealNeeded = context.session.getSettings().isSealNeeded();
            
            // The stamp path is trimmed only when a seal is needed, and a null stamp path would
            // throw here; otherwise the stamp is null.
            String signImagePath = (String) (iseSealNeeded ? (context.session.getCompany().getStampPath().trim()) : null);
            param.put("forStamp", signImagePath);


            // The data source iterates the whole vector, including the voucher already used for
            // the header.
            JasperPrint jasperPrint = JasperFillManager.fillReport(report, param, new ClaimDataSource(this,purchaseChallan));
            ReportViewer reportViewer = new ReportViewer(context.accountExists("R"), context.codeExists("R"), jasperPrint);
            reportViewer.setTitle("Claim Report ");
            reportViewer.setVisible(true);

        } catch (JRException e) {
            // Only JRException is caught here, and its message is shown as a plain dialog over the
            // main frame.
            MessageDialogs.showMessage(context.session.getMainFrame(), e.getMessage());
        }
    }
    
}
