/*
 * Frames a titled content panel above a right-aligned Close button, and setMode switches the
 * dialog between type and style master by storing the mode and retitling both the window and the
 * panel border.
 */
package com.as.client.asui.common;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Master of item types and styles (WindowRouter codes 3 and 4): one dialog, the mode
 * "TypeMaster" or "StyleMaster" is set before it is shown.
 */
public final class TypeStyleMasterDialog extends JDialog {

    private final ClientDataCache app;
    private String mode = "";
    private final JPanel contentPanel = new JPanel(new BorderLayout());
    private final JButton closeButton = new JButton("Close");

    public TypeStyleMasterDialog(ClientDataCache app) {
        super(app.getFrame());
        this.app = app;
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(closeButton);
        getContentPane().add(contentPanel, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        closeButton.addActionListener(e -> dispose());
        // Sets a starting mode, so getMode returns "TypeMaster" rather than "" before any caller
        // sets one.
        setMode("TypeMaster");
    }

    public void setMode(String mode) {
        this.mode = mode;
        // Any mode except "StyleMaster", null included, gets the "Type Master" title.
        String title = "StyleMaster".equals(mode) ? "Style Master" : "Type Master";
        setTitle(title);
        contentPanel.setBorder(ClientDataCache.createTitledBorder(title));
        // Packs again so the size fits the new border title.
        pack();
    }

    public String getMode() {
        return mode;
    }
}
