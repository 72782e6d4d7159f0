/*
 * Holds a list of names in a DefaultListModel that the JList shows. setDestinations replaces the
 * whole list. Close only hides the dialog, so the same instance and list can be filled and shown
 * again.
 */
package com.as.client.asui.commonUI;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DialogParent;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The destinations of a ledger (the names the server sends for a ledger's deliveries): a list the
 * finance reply dispatcher fills (setDestinations) and shows.
 */
public final class LedgerDestinationDialog extends JDialog {

    private final DefaultListModel<String> destinations = new DefaultListModel<>();
    private final DialogParent owner;

    public LedgerDestinationDialog(boolean modal, DialogParent owner) {
        super(ClientDataCache.getInstance().getFrame(), "Ledger Destinations", modal);
        this.owner = owner;
        JButton closeButton = new JButton("Close");
        // Hides instead of disposing, keeping the dialog and its list ready for the next
        // setDestinations.
        closeButton.addActionListener(e -> setVisible(false));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(closeButton);
        getContentPane().add(new JScrollPane(new JList<>(destinations)), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setSize(360, 300);
    }

    public void setDestinations(Vector<String> names) {
        // Cleared first, so no names from an earlier fill remain. An empty vector leaves the list
        // empty, and a name given twice is listed twice.
        destinations.clear();
        for (String name : names) {
            destinations.addElement(name);
        }
    }
}
