package com.as.client.asui.commonUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import com.as.client.asui.common.ClientDataCache;
import com.as.interfaces.AccessGroupCallback;

/**
 * The access group window a module's dialog cache builds once per callback (021 DialogCache), owned by the
 * main frame; it keeps the callback it was built for until it is closed.
 */
public final class AccessGroupDialog extends JDialog {

    private final AccessGroupCallback callback;
    private final JPanel contentPanel = new JPanel(new BorderLayout());
    private final JButton closeButton = new JButton("Close");

    public AccessGroupDialog(AccessGroupCallback callback) {
        super(ClientDataCache.getInstance().getFrame());
        this.callback = callback;
        setTitle("Access Group");
        contentPanel.setBorder(ClientDataCache.createTitledBorder("Access Group"));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(closeButton);
        getContentPane().add(contentPanel, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        closeButton.addActionListener(e -> dispose());
        pack();
    }
}
