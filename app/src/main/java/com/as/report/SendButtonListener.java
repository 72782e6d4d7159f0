/*
 * Handles Send. It checks the recipient and message, builds a timestamped attachment name and the
 * recipient list, then mails one of three things: the raw stream bytes, the whole report as a PDF,
 * or a subset of report pages. A subset is made by temporarily replacing the dialog's print pages
 * through collectPages and putting them back with clearPages and restorePages. Mail goes through
 * Mailer.sendWithAttachment, and the result is wrapped in MailResult to decide success.
 */
package com.as.report;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.MailResult;
import com.as.common.utils.AppSettings;
import com.as.mail.utils.Mailer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperPrint;

final class SendButtonListener implements ActionListener {

    private MailReportDialog dialog;
    
    SendButtonListener(MailReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {

        // A blank recipient stops here. The answer to the prompt is ignored.
        if (dialog.recipientField.getText().trim().equals("")) {
            JOptionPane.showConfirmDialog(null, "Please enter a valid recipient of this mail.", "cancel", JOptionPane.YES_NO_CANCEL_OPTION);
            return;
        }

        if (!dialog.recipientField.getText().contains("@") || !dialog.recipientField.getText().contains(".")) {
            JOptionPane.showMessageDialog(null, "Please enter a valid recipient of this mail.");
            return;
        }
        
        // A blank sender only shows a warning, and sending continues.
        if (dialog.senderField.getText().trim().equals("")) {
            JOptionPane.showMessageDialog(null, "Specify sender of this mail");
        }

        if (dialog.recipientField.getText().trim().equals("")) {
            JOptionPane.showConfirmDialog(null, "Specify sender of this mail", "cancel", JOptionPane.YES_NO_CANCEL_OPTION);
            dialog.recipientField.requestFocus();
            return;
        }

        // A message of only whitespace counts as empty.
        if (dialog.messageArea.getText().trim().length() == 0) {
            JOptionPane.showConfirmDialog(null, "Please provide a valid text for your mail.", "cancel", JOptionPane.YES_NO_CANCEL_OPTION);
            dialog.messageArea.requestFocus();
            return;
        }

        // Disabled before sending so repeated clicks cannot send twice. Every failure path that
        // keeps the dialog open turns it back on, as an exception thrown below does; else it stays
        // disabled.
        dialog.sendButton.setEnabled(false);


        //generate mailattachment Name from reportname and current time
        String attachmentName;
        // yyMMddHHmm gives ten digits, two each for year, month, day, hour and minute. An
        // underscore and the report name follow them.
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmm");
        attachmentName = sdf.format(new Date())+"_"+dialog.reportName;
        // The typed recipient plus the emails of the selected records, separated by semicolons.
        String recipients = dialog.buildRecipients();

        try {
            if(dialog.allPagesRadio.isSelected()) { //simplified process where we need not work with printpages

                if(dialog.fromStream) { //for attachments other than jasper reports
                    // The subject for stream attachments adds a do-not-reply note. The report
                    // paths below leave it out.
                    MailResult mailResult = new MailResult(Mailer.sendWithAttachment(recipients, null, null, dialog.senderField.getText().trim() + " ( No.-"+AppSettings.getSenderNumber()+"){ Please don't reply }",
                            dialog.messageArea.getText(), attachmentName, dialog.mimeType,
                            dialog.readStreamBytes()));

                    // On success the form is cleared and closed. On failure it stays open with
                    // Send enabled again for another try.
                    if (mailResult.isSuccess()) {

                        JOptionPane.showMessageDialog(dialog.getParent(), "Dear Customer\nThank you for using this mail utility.\nThink before you use paper.\nSupport Officer Team"
                                + "", "Information", JOptionPane.INFORMATION_MESSAGE);
                        dialog.clearForm();
                        dialog.dispose();

                    } else {
                        JOptionPane.showMessageDialog(dialog.getParent(), "Sorry !\nCould not connect to the mail server.\nPlease try after some times.\n" + mailResult.getErrorMessage(), "Information",
                                JOptionPane.INFORMATION_MESSAGE);
                        dialog.sendButton.setEnabled(true);
                    }                
                } else {

                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    // Plain export first. exportPdfWithPassword then replaces these bytes with an
                    // encrypted export when a password is present.
                    JasperExportManager.exportReportToPdfStream(dialog.printJob, output);
                    dialog.exportPdfWithPassword(dialog.printJob, output);

                    MailResult mailResult = new MailResult(Mailer.sendWithAttachment(recipients, null, null,
                            dialog.senderField.getText().trim() + " ( No.-"+AppSettings.getSenderNumber()+")",
                            dialog.messageArea.getText(), attachmentName, dialog.mimeType,
                            output.toByteArray()));

                    if (mailResult.isSuccess()) {

                        JOptionPane.showMessageDialog(dialog.getParent(), "Dear Customer\nThank you for using this mail utility.\nThink before you use paper.\nSupport Officer Team"
                                + "", "Information", JOptionPane.INFORMATION_MESSAGE);
                        dialog.clearForm();
                        dialog.dispose();

                    } else {
                        JOptionPane.showMessageDialog(dialog.getParent(), "Sorry !\nCould not connect to the mail server.\nPlease try after some times.\n" + mailResult.getErrorMessage(), "Information",
                                JOptionPane.INFORMATION_MESSAGE);
                        dialog.sendButton.setEnabled(true);
                    }
                }

            } else { // specific pages selected

                //get the page nos selected            
                ArrayList pages = dialog.parsePageRanges(dialog.pageRangeField.getText().split(","));

                // No valid page was found. The print has not been touched yet, so nothing needs
                // restoring.
                if(pages.isEmpty()) {
                    JOptionPane.showMessageDialog(dialog.getParent(), "Please verify pages to be sent.", "Information",
                           JOptionPane.INFORMATION_MESSAGE);
                    dialog.sendButton.setEnabled(true);
                    return;
                } else {

                    //build jasperprint
                    JasperPrint pagesPrints = dialog.collectPages(pages);     

                    ByteArrayOutputStream output = new ByteArrayOutputStream();                
                    // pagesPrints is the dialog's own print with its pages swapped out, not a
                    // copy.
                    JasperExportManager.exportReportToPdfStream(pagesPrints, output);
                    dialog.exportPdfWithPassword(pagesPrints, output);

                    MailResult mailResult = new MailResult(Mailer.sendWithAttachment(recipients, null, null,
                            dialog.senderField.getText().trim() + " ( No.-"+AppSettings.getSenderNumber()+")",
                            dialog.messageArea.getText(), attachmentName, dialog.mimeType,
                            output.toByteArray()));

                    // Unlike the all-pages paths, this path closes the dialog after both success
                    // and failure.
                    if (mailResult.isSuccess()) {

                        JOptionPane.showMessageDialog(dialog.getParent(), "Dear Customer\nThank you for using this mail utility.\nThink before you use paper.\nSupport Officer Team"
                                + "", "Information", JOptionPane.INFORMATION_MESSAGE);
                    } else {
                        JOptionPane.showMessageDialog(dialog.getParent(), mailResult.getErrorMessage());
                    }

                    // Order matters: clearPages removes the subset, then restorePages re-adds
                    // every saved page. Restoring alone would append the full print after the
                    // subset.
                    dialog.clearPages();
                    dialog.restorePages();
                    dialog.clearForm();
                    dialog.dispose();
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            // The full print is put back before sending is offered again.
            if (dialog.printJob != null) {
                dialog.clearPages();
                dialog.restorePages();
            }
            // Any exception from reading, exporting or mailing lands here. The null check above
            // covers the stream path, where no print was set.
            MessageDialogs.showError(dialog.getParent(), "Sorry !\nThe mail could not be sent.\n" + ex.getMessage());
            dialog.sendButton.setEnabled(true);
        }
    }
}
