package com.daltavo.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.LookupField;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.LedgerUpdateRequest;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The account list's one-value modifications that ActionDialog has no mode for (LedgerMenuActionListener:
 * "MODIFY_P_MARKA" for the first selected ledger, "MODIFY_MULTI_CITY" and "MODIFY_DEPRICIATION_RATE"
 * for the selected ledger ids; AccountListReport through ModifyItemController: "Modify Grade",
 * "Modify Agent", "Modify Transport", the value chosen from the grades, agents or transports). Used as ActionDialog is: configure(action), then setSelectedItems;
 * OK sends a LedgerUpdateRequest with the action, the ledger ids and the value entered.
 */
final class ModificationDialog {
    private static ModificationDialog instance;

    private final JDialog view = new JDialog(ClientDataCache.getInstance().getFrame(), true);
    private final JLabel heading = new JLabel();
    private final JLabel label = new JLabel();
    private final LookupField valueField = new LookupField();
    private String action;
    private Vector selectedItems = new Vector();

    static ModificationDialog getInstance() {
        if (instance == null) {
            instance = new ModificationDialog();
        }
        return instance;
    }

    private ModificationDialog() {
        valueField.setColumns(20); // wide enough to show the offered names
        JPanel row = new JPanel(new BorderLayout(4, 4));
        row.add(label, BorderLayout.WEST);
        row.add(valueField, BorderLayout.CENTER);
        JButton ok = new JButton("OK");
        JButton cancel = new JButton("Cancel");
        ok.addActionListener(e -> submit());
        cancel.addActionListener(e -> view.setVisible(false));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        view.getContentPane().setLayout(new BorderLayout(4, 4));
        view.getContentPane().add(heading, BorderLayout.NORTH);
        view.getContentPane().add(row, BorderLayout.CENTER);
        view.getContentPane().add(buttons, BorderLayout.SOUTH);
    }

    /** Heading, label and choices for the action. */
    void configure(String action) {
        this.action = action;
        valueField.setSelectedText("");
        valueField.setItems(new Vector());
        if ("MODIFY_P_MARKA".equals(action)) {
            heading.setText("Modify P Marka");
            label.setText("P Marka");
        } else if ("MODIFY_MULTI_CITY".equals(action)) {
            heading.setText("Modify City");
            label.setText("City");
            valueField.setItems(ClientDataCache.getInstance().listCityNames());
        } else if ("MODIFY_DEPRICIATION_RATE".equals(action)) {
            heading.setText("Modify Depreciation Rate");
            label.setText("Depreciation Rate");
        } else if ("Modify Grade".equals(action)) {
            heading.setText("Modify Grade");
            label.setText("Grade");
            Vector names = new Vector();
            for (com.as.common.messages.Grade grade : ClientDataCache.getInstance().getGradesById().values()) {
                names.add(grade.getName());
            }
            valueField.setItems(names);
        } else if ("Modify Agent".equals(action)) {
            heading.setText("Modify Agent");
            label.setText("Agent");
            valueField.setItems(com.as.client.asui.common.AccountListProvider.getInstance()
                    .getAccountsByGroup(com.as.client.asui.common.MasterData.getInstance().getAgentGroupId()));
        } else if ("Modify Transport".equals(action)) {
            heading.setText("Modify Transport");
            label.setText("Transport");
            valueField.setItems(new Vector(ClientDataCache.getInstance().getTransportsByName().keySet()));
        } else {
            heading.setText(action);
            label.setText("Value");
        }
        view.setTitle(heading.getText());
    }

    /** The ledgers to modify (ids, or the ledger rows themselves), then the dialog shows. */
    void setSelectedItems(Vector items) {
        selectedItems = new Vector();
        for (Object o : items) {
            selectedItems.add(o instanceof LedgerAccount ? Long.valueOf(((LedgerAccount) o).getId()) : o);
        }
        view.pack();
        view.setLocation(ClientUtils.centeredLocation(view.getSize()));
        view.setVisible(true);
    }

    private void submit() {
        LedgerUpdateRequest request = new LedgerUpdateRequest();
        request.setModuleName("FIN");
        request.setAction(action);
        request.setIds(selectedItems);
        request.setValue(valueField.getSelectedText().trim());
        ClientDataCache.getInstance().submitRequest(request);
        view.setVisible(false);
    }
}
