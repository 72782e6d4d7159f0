package com.as.finance;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.as.common.messages.LedgerAccount;

/**
 * The agent master (ledger accounts of type "A"): "Agent Modification" shows the agent's ledger
 * account. While the server saves it the entry is locked; a failed save unlocks it again
 * (setSaveEnabled) so the user can correct the entry.
 */
public class AgentDialog extends JDialog {

    private final JTextField nameField = new JTextField(24);
    private LedgerAccount ledgerAccount;

    public AgentDialog(Frame owner) {
        super(owner, false);
        JPanel fields = new JPanel();
        fields.add(new JLabel("Agent Name"));
        fields.add(nameField);
        getContentPane().add(fields, BorderLayout.CENTER);
        pack();
    }

    public void setLedgerAccount(LedgerAccount ledgerAccount) {
        this.ledgerAccount = ledgerAccount;
        nameField.setText(ledgerAccount.getName());
    }

    public void setSaveEnabled(boolean enabled) {
        nameField.setEditable(enabled);
    }
}
