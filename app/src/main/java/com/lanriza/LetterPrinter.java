/*
 * Prints one letter per ledger account. Each letter is filled from the Letter.rep layout, with
 * company header details, the template's subject and body text, and the account's address passed
 * as report parameters. printLetters stores the template in a field that renderLetter reads. It
 * then merges the pages of every rendered letter into the first print and opens that print in a
 * report viewer.
 */
package com.lanriza;

import com.as.client.asui.common.BillCalculator;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import org.openide.util.Exceptions;

public final class LetterPrinter {

    private ReportFacade app = ReportFacade.getInstance();
    /**
     * Set by printLetters before any letter is rendered; renderLetter reads the subject, matter,
     * regards, sign and stamp text from it.
     */
    private com.as.common.messages.LetterTemplate letter;

    private JasperPrint renderLetter(com.as.common.messages.LedgerAccount account) {
        JasperPrint returnThis = null;
        try {
            // The layout is read again for each account.
            final JasperReport stock_journal_report = new com.as.report.ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/Letter.rep"));
            final HashMap reportParameters = new HashMap();
            // With a logo, only the logo parameter is set; the text header parameters are filled
            // only when no logo is printed.
            if (app.session.getPreferences().isLogoPrinted()) {
                reportParameters.put("logo", app.session.getLogo());
            } else {
                // Text values are wrapped in html tags; string concatenation turns a null value
                // into the text null inside the tags.
                reportParameters.put("compname",
                        "<html>" + app.session.getCompanyName() + "</html>");
                reportParameters.put("compaddress",
                        "<html>" + app.session.getCompanyAddress() + "</html>");
                reportParameters.put("reg_office",
                        "<html>" + app.session.getCompany().getRegisteredOffice() + "</html>");
                BillCalculator.getInstance();
                reportParameters.put("taxes",
                        BillCalculator.formatTaxes(app.
                                session.getCompany().getTaxNumbers()));
                BillCalculator.getInstance();
                reportParameters.put("contact",
                        BillCalculator.getContactDetails());
            }
            reportParameters.put("Template", app.session.getCompanyName());
            reportParameters.put("Subject",
                    "<html>" + letter.getSubject() + "</html>");

            reportParameters.put("address", "<html>" + app.getAddress(account.getAddressId()) + "</html>");
            reportParameters.put("matter",
                    "<html>" + this.letter.getMatter() + "</html>");
            reportParameters.put("regards",
                    "<html>" + this.letter.getRegards() + "</html>");
            reportParameters.put("sign",
                    "<html>" + this.letter.getSign() + "</html>");
            reportParameters.put("forStamp",
                    "<html>" + this.letter.getForStamp() + "</html>");

            // No data source is passed, so the letter's content comes only from these parameters.
            returnThis = JasperFillManager.fillReport(stock_journal_report, reportParameters);
        } catch (Exception e) {
            // Any failure is logged and the method returns null, which printLetters skips.
            Exceptions.printStackTrace(e);
        }
        return returnThis;
    }

    public void printLetters(com.as.common.messages.LetterTemplate letter, Vector<com.as.common.messages.LedgerAccount> accounts) {
        try {
            //letter template
            this.letter = letter;
            JasperPrint result = null;
            for (com.as.common.messages.LedgerAccount account : accounts) {
                JasperPrint render = renderLetter(account);
                // The first letter's print gathers the pages of every later letter. A failed
                // render returns null and is skipped, so the other letters are still shown.
                if (result == null) {
                    result = render;
                } else if (render != null) {
                    // Append this letter's pages to the first letter's print
                    for (JRPrintPage tabPage : (List<JRPrintPage>) render.getPages()) {
                        result.addPage(tabPage);
                    }
                }
            }
            // With no accounts, or when every letter failed, result stays null and nothing is shown.
            if (result == null) {
                return;
            }
            // The viewer uses the print and page settings stored under the key R.
            final com.as.report.ReportViewer reportDisplayer = new com.as.report.ReportViewer(app.getPrintSetting("R"), app.getPageSetting("R"), result);

            reportDisplayer.setTitle("Letter : www.finance-app.example");
            reportDisplayer.setVisible(true);
        } catch (Exception e) {
            // Errors outside rendering, such as those from building the viewer, are logged and
            // shown to the user with the exception message.
            Exceptions.printStackTrace(e);
            com.as.client.asui.common.MessageDialogs.showError(null, e.getMessage());
        }
    }
}
