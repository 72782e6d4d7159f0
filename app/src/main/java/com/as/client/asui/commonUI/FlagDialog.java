package com.as.client.asui.commonUI;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.FlagRequest;

/**
 * The flag master: the flags held by the client (ClientDataCache.getFlagList) and the name of the
 * flag being entered. After a flag reply the finance context clears the entry (clear) and, when
 * the flag was saved, lists the flags again (refresh).
 */
public class FlagDialog extends JDialog {

    private final JTextField nameField = new JTextField(20);
    private final DefaultListModel<String> flags = new DefaultListModel<>();

    public FlagDialog(Frame owner) {
        super(owner, false);
        JPanel entry = new JPanel();
        entry.add(new JLabel("Flag"));
        entry.add(nameField);
        getContentPane().add(entry, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(new JList<>(flags)), BorderLayout.CENTER);
        refresh();
        setSize(360, 300);
    }

    /** Empties the entry for the next flag. */
    public void clear() {
        nameField.setText("");
    }

    /** Lists the flags the client holds now. */
    public void refresh() {
        flags.clear();
        for (FlagRequest flag : ClientDataCache.getInstance().getFlagList()) {
            flags.addElement(flag.getValue());
        }
    }
}
