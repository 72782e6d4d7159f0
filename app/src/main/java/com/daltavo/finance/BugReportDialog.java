package com.daltavo.finance;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;

/**
 * The bug report window. Its form is not in the program: the finance dispatcher only opens it (the
 * "REPORT_BUG" reply: getInstance(context), setVisible) and no file shows its fields, so this is a
 * plain window holding only that (one open instance, cleared once the window closes).
 * Evidence for its owner: the first commit's BugzillaRestClient (createBug(NewBug),
 * AttachImage(bugId, Attachment)) has no caller; what the form sends is not shown.
 */
public final class BugReportDialog extends JDialog {

    private static BugReportDialog instance = null;

    /** The open window, made when none is open; context = the finance context that opens it. */
    public static BugReportDialog getInstance(ModuleHandler context) {
        if (instance == null) {
            instance = new BugReportDialog();
        }
        return instance;
    }

    private BugReportDialog() {
        super(ClientDataCache.getInstance().getFrame(), "Report Bug", false);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                BugReportDialog.instance = null;
            }
        });
    }
}
