package com.as.finance;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.math.BigDecimal;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.LedgerAccount;
import com.as.interfaces.AgentListener;

/**
 * The agent master (ledger accounts of type "A"): "Agent Modification" shows the agent's ledger
 * account. While the server saves it the entry is locked; a failed save unlocks it again
 * (setSaveEnabled) so the user can correct the entry. Save sends the agent as the agent import
 * (AccountExcelImporter.importAgents) builds one: its name, group, commission rate and expense
 * ledger, category "A"; AppContext.handleLedgerMessage hands the created agent (status 7, type "A")
 * to the agent listeners, this form among them, which clears itself for the next agent.
 */
public class AgentDialog extends JDialog implements AgentListener {

    private final JTextField nameField = new JTextField(24);
    private final LookupField groupField = new LookupField();
    private final JTextField rateField = new JTextField(24);
    private final LookupField expenseField = new LookupField();
    private final JButton saveButton = new JButton("Save");
    private LedgerAccount ledgerAccount;

    public AgentDialog(Frame owner) {
        super(owner, false);
        JPanel fields = new JPanel(new GridLayout(0, 2, 4, 4));
        fields.add(new JLabel("Agent Name"));
        fields.add(nameField);
        fields.add(new JLabel("Group"));
        fields.add(groupField);
        fields.add(new JLabel("Commission"));
        fields.add(rateField);
        fields.add(new JLabel("Expense Ledger"));
        fields.add(expenseField);
        getContentPane().add(fields, BorderLayout.CENTER);
        saveButton.addActionListener(e -> save());
        JPanel buttons = new JPanel();
        buttons.add(saveButton);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        ArrayList groups = new ArrayList();
        for (Object group : ClientDataCache.getInstance().getAccountGroups()) {
            groups.add(((AccountGroup) group).getName());
        }
        groupField.setItems(groups);
        expenseField.setItems(new ArrayList(ClientDataCache.getInstance().getLedgerAccountsByName().keySet()));
        ClientDataCache.getInstance().getAgentCreateListeners().put(getClass().getName(), this);
        ClientDataCache.getInstance().getAgentModifyListeners().put(getClass().getName(), this);
        pack();
    }

    public void setLedgerAccount(LedgerAccount ledgerAccount) {
        this.ledgerAccount = ledgerAccount;
        nameField.setText(ledgerAccount.getName());
    }

    public void setSaveEnabled(boolean enabled) {
        nameField.setEditable(enabled);
        rateField.setEditable(enabled);
        saveButton.setEnabled(enabled);
    }

    /** Checks the name, group and expense ledger, builds the agent and sends it. */
    final void save() {
        ItemBalance group = AppContext.getInstance().getTypeByName(groupField.getSelectedText());
        LedgerAccount expense = ClientDataCache.getInstance().getLedgerAccountsByName().get(expenseField.getSelectedText());
        if (nameField.getText().trim().isEmpty()) {
            MessageDialogs.showError(this, "The Name Cannot Left Empty.");
            nameField.requestFocus();
            return;
        }
        if (group == null || expense == null) {
            MessageDialogs.showError(this, "Error in Group with Agent Name " + nameField.getText().trim());
            groupField.requestFocus();
            return;
        }
        LedgerAccount agent = new LedgerAccount();
        if (ledgerAccount != null) {
            agent.setId(ledgerAccount.getId());
            agent.setModifyRequest(true);
            agent.setOldName(ledgerAccount.getName());
        }
        agent.setType("A");
        agent.setAccountType("A");
        agent.setCategory("A");
        agent.setName(nameField.getText().trim());
        agent.setGroupId(group.getId());
        agent.setGroupName(group.getName());
        agent.setExpenseLedgerId(expense.getId());
        agent.setRate(ValueFormatter.parseDecimal(rateField.getText().trim().isEmpty() ? "0" : rateField.getText().trim()));
        agent.setCreationDate(ValueFormatter.toSqlDate(ClientDataCache.getInstance().getCurrentDate()));
        setSaveEnabled(false);
        AppContext.getInstance().submitRequest(agent);
    }

    /** The agent this form sent is created: the form is cleared for the next one. */
    @Override
    public void agentCreatedSuccessfully(LedgerAccount agent) {
        if (agent.isOriginalClient()) {
            ledgerAccount = null;
            nameField.setText("");
            rateField.setText("");
            groupField.setText("");
            expenseField.setText("");
            setSaveEnabled(true);
        }
    }

    /** A failed save unlocks the entry so the user can correct it. */
    @Override
    public void agentCreatedFailed(LedgerAccount agent) {
        setSaveEnabled(true);
    }

    /** The modification this form sent is saved: the form is unlocked for the next one. */
    @Override
    public void agentModifySuccessfully(LedgerAccount agent) {
        if (agent.isOriginalClient()) {
            setSaveEnabled(true);
        }
    }

    @Override
    public void agentModifyFailed(LedgerAccount agent) {
        setSaveEnabled(true);
    }
}
