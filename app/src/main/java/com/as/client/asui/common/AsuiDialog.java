package com.as.client.asui.common;

import java.awt.BorderLayout;

import javax.swing.JDialog;

/**
 * The dialog form of the report host (003 "Pending Invoice"): a modeless dialog that shows the
 * report view of its dialog type in an AsuiReportPanelTopComponent, and is kept in the central
 * dialog table under that type while open, so a later response reuses it.
 */
public class AsuiDialog extends JDialog {

    private final AsuiReportPanelTopComponent host = new AsuiReportPanelTopComponent();

    public AsuiDialog() {
        super(ClientDataCache.getInstance().getFrame(), false);
        host.setDialog(this);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(host, BorderLayout.CENTER);
        setSize(800, 500);
    }

    /** The report type this dialog shows; it is also the name the dialog is found under. */
    public void setDialogType(String type) {
        host.setReportType(type);
        ClientDataCache.getInstance().putDialog(type, this);
    }

    public String getDialogType() {
        return host.getReportType();
    }

    /** A dialog that has no type yet takes its title as its type (AppContext.showReport "Sale Detail With Cons", ItsMismatchTableModel "Print Consumtion Details"). */
    @Override
    public void setTitle(String title) {
        super.setTitle(title);
        if (host != null && host.getReportType() == null && title != null && !title.isEmpty()) {
            setDialogType(title);
        }
    }

    /** Hands the response to the report view (created for the dialog type on first use). */
    public void setResponse(Object response) {
        host.setResponse(response);
    }

    public AsuiReportPanelTopComponent getHost() {
        return host;
    }

    @Override
    public void dispose() {
        if (host.getReportType() != null) {
            ClientDataCache.getInstance().removeDialog(host.getReportType());
        }
        super.dispose();
    }
}
