package com.as.client.asui.common;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Report window of the registry (getReportPanel / getReportAltPanel), owned by the main frame and
 * opened for the logged-in user; the company id is null for the variant not tied to a company.
 */
public final class ReportDialog extends JDialog {

    private final long userId;
    private final Long companyId;
    private final JPanel contentPanel = new JPanel(new BorderLayout());
    private final JButton closeButton = new JButton("Close");

    public ReportDialog(Frame owner, long userId, Long companyId) {
        super(owner);
        this.userId = userId;
        this.companyId = companyId;
        setTitle("Report");
        contentPanel.setBorder(ClientDataCache.createTitledBorder("Report"));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(closeButton);
        getContentPane().add(contentPanel, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        closeButton.addActionListener(e -> dispose());
        pack();
    }

    /** The report window of the logged-in user and company (021 DialogCache; ReportCallback declares no members). */
    public ReportDialog(com.as.interfaces.ReportCallback callback) {
        this(ClientDataCache.getInstance().getFrame(), ClientDataCache.getInstance().getCurrentUser2().getUserId(),
                ClientDataCache.getInstance().getCurrentUser2().getCompanyId());
    }

    /** The report window 004's window factory builds for its owner (DialogFactory.getReportDialog), as for a ReportCallback. */
    public ReportDialog(com.as.interfaces.ReportDialogOwner owner) {
        this(ClientDataCache.getInstance().getFrame(), ClientDataCache.getInstance().getCurrentUser2().getUserId(),
                ClientDataCache.getInstance().getCurrentUser2().getCompanyId());
    }

    public long getUserId() {
        return userId;
    }

    /** The company the report is for, or null. */
    public Long getCompanyId() {
        return companyId;
    }
}
