/*
 * Action listener that, when the settings allow mail, opens a mail dialog centred on the screen.
 * The dialog holds the viewer's current JasperPrint under the file name "report.pdf". Otherwise it
 * shows a refusal message. Any exception is reported in a message dialog with its text.
 */
package com.as.report;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayOutputStream;

import javax.swing.JOptionPane;

import org.openide.util.Utilities;

import com.as.common.utils.AppSettings;

final class SendMailListener
        implements ActionListener {

    private JasperViewerPanel window;

    SendMailListener(JasperViewerPanel window) {
        this.window = window;
    }

    public final void actionPerformed(ActionEvent e) {
        JasperViewerPanel parent = window;
        try {
            if (AppSettings.canSendMail()) {
                ByteArrayOutputStream ba = new ByteArrayOutputStream();
                ba.toByteArray();

                MailReportDialog diag = new MailReportDialog("report.pdf");
                diag.setPrint(parent.jasperPrint);
                Dimension frmSize = diag.getSize();
                Point loc = new Point();
                Dimension scrSize = Toolkit.getDefaultToolkit().getScreenSize();
                // The size is clamped to the screen first, so the centring below never yields a
                // negative position.
                if (frmSize.height > scrSize.height) {
                    frmSize.height = scrSize.height;
                }
                if (frmSize.width > scrSize.width) {
                    frmSize.width = scrSize.width;
                }
                // Example: on a 1920x1080 screen, an 800x600 dialog is placed at (560, 240).
                loc.x = (scrSize.width - frmSize.width) / 2;
                loc.y = (scrSize.height - frmSize.height) / 2;
                diag.setLocation(loc);
                ((Frame) diag.getOwner()).setIconImage(Utilities.loadImage(Utilities.isLargeFrameIcons() ? "org/netbeans/core/startup/frame32.gif" : "org/netbeans/core/startup/frame.gif", true));
                diag.setVisible(true);
                diag.setEnabled(true);
                diag.setTitle("Postman LedgerPro : ledgerpro.example");
            } else {
                JOptionPane.showMessageDialog(parent, "Not authorised to send mail.");
            }

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(parent, ex.getMessage());
        }
    }
}
