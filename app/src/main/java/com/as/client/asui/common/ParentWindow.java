package com.as.client.asui.common;

import java.awt.BorderLayout;

import javax.swing.JDialog;
import javax.swing.JTabbedPane;

/**
 * The master settings window of the registry (getParentPanel, getMasterSettingWindow): it holds,
 * one tab each, the MasterSettingsPanel2 form (the company's master settings, saved through
 * ClientDataCache.setCompanyInfo) and the MasterSettingsPanel form (its sale and purchase settings,
 * saved through updateSettings), and hands MasterSettingsPanel2 the code of the server's reply to
 * either save. The registry builds it once and keeps it until it is disposed.
 */
public final class ParentWindow extends JDialog implements MasterSettingWindow {

    private final ClientDataCache app;
    private final MasterSettingsPanel2 panel;

    public ParentWindow(ClientDataCache app) {
        super(app.getFrame());
        this.app = app;
        setTitle("Master Settings");
        panel = new MasterSettingsPanel2(app, this);
        JTabbedPane tabs = new JTabbedPane();
        tabs.addTab("Master Settings", panel);
        tabs.addTab("Sale / Purchase Settings", new MasterSettingsPanel(app, this));
        getContentPane().add(tabs, BorderLayout.CENTER);
        pack();
    }

    /** The reply to the settings sent from the form (see MasterSettingsPanel2.onSaveResult). */
    @Override
    public final void responseReceived(int responseId) {
        panel.onSaveResult(responseId);
    }
}
