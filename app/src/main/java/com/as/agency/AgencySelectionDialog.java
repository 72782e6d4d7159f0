/*
 * Dialog for entering one new agency commission, made by AgencyActionHandler.createAgencyDialog.
 * Its supplier, customer and item lists come from AccountListProvider. save turns the chosen names
 * into ids through ClientDataCache, takes four percentage rates and sends the row as a
 * single-element ADD AgencyCommissionRequest, then disposes the dialog. Only the supplier is
 * required; a customer or item name that finds nothing is sent as id 0.
 */
package com.as.agency;

import com.as.client.asui.common.AccountListProvider;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.FieldValidator;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.AgencyCommission;
import com.as.common.messages.AgencyCommissionRequest;
import com.as.common.messages.Item;
import com.as.common.messages.LedgerAccount;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * New agency commission: a supplier, its customer ("All" for every customer) and item ("All" for
 * every item), with two in and two out commissions in percent. Save sends it as an ADD request.
 */
final class AgencySelectionDialog extends JDialog {

    private final AgencyModule agency;
    private String dialogType;
    final LookupField supplierField = new LookupField();
    final LookupField customerField = new LookupField();
    final LookupField itemField = new LookupField();
    final JTextField in1Field = new JTextField("0.00");
    final JTextField in2Field = new JTextField("0.00");
    final JTextField out1Field = new JTextField("0.00");
    final JTextField out2Field = new JTextField("0.00");

    AgencySelectionDialog(AgencyModule agency, boolean modal) {
        super(ClientDataCache.getInstance().getFrame(), modal);
        this.agency = agency;
        // The supplier and customer lists come from the same provider call with opposite flags,
        // and each is filled once when the dialog is built.
        supplierField.setItems(AccountListProvider.getInstance().getAccountNames(false));
        customerField.setItems(AccountListProvider.getInstance().getAccountNames(true));
        // "All" is inserted at index 0, so it becomes the item field's first choice; only the item
        // list gets it here.
        ArrayList items = AccountListProvider.getInstance().getItemNames(0L);
        items.add(0, "All");
        itemField.setItems(items);
        JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
        fields.add(new JLabel("Supplier"));
        fields.add(supplierField);
        fields.add(new JLabel("Customer"));
        fields.add(customerField);
        fields.add(new JLabel("Item"));
        fields.add(itemField);
        fields.add(new JLabel("In 1 (%)"));
        fields.add(in1Field);
        fields.add(new JLabel("In 2 (%)"));
        fields.add(in2Field);
        fields.add(new JLabel("Out 1 (%)"));
        fields.add(out1Field);
        fields.add(new JLabel("Out 2 (%)"));
        fields.add(out2Field);
        JButton save = new JButton("Save");
        JButton cancel = new JButton("Cancel");
        save.addActionListener(e -> save());
        cancel.addActionListener(e -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(save);
        buttons.add(cancel);
        JPanel main = new JPanel(new BorderLayout());
        main.add(fields, BorderLayout.CENTER);
        main.add(buttons, BorderLayout.SOUTH);
        setContentPane(main);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
    }

    void setDialogType(String dialogType) {
        this.dialogType = dialogType;
    }

    /** Sends the new commission; the supplier must be chosen. */
    void save() {
        // Only the supplier is checked. If validation fails, save returns and the dialog stays
        // open for correction.
        if (!FieldValidator.validateField(supplierField, "Supplier")) {
            return;
        }
        AgencyCommission commission = new AgencyCommission();
        // Each name is looked up in the client cache; a lookup that finds nothing is sent as id 0
        // below.
        LedgerAccount supplier = ClientDataCache.getInstance().findLedgerByName(supplierField.getSelectedText());
        LedgerAccount customer = ClientDataCache.getInstance().findLedgerByName(customerField.getSelectedText());
        Item item = ClientDataCache.getInstance().findItemByName(itemField.getSelectedText());
        // For example, an item choice that matches no cached item gives item id 0 in the
        // commission.
        commission.setSupplierId(supplier == null ? 0 : (int) supplier.getId());
        commission.setCustomerId(customer == null ? 0 : (int) customer.getId());
        commission.setItemId(item == null ? 0 : (int) item.getId());
        // Each rate field is parsed separately; all four start as "0.00", so untouched rates are
        // sent as that value.
        commission.setIn1(ValueFormatter.toDecimal(in1Field.getText()));
        // Type 2 is what AgencyCommissionDialog stores for "%", which matches the "(%)" labels on
        // these fields.
        commission.setIn1Type(2);
        commission.setIn2(ValueFormatter.toDecimal(in2Field.getText()));
        commission.setIn2Type(2);
        commission.setOut1(ValueFormatter.toDecimal(out1Field.getText()));
        commission.setOut1Type(2);
        commission.setOut2(ValueFormatter.toDecimal(out2Field.getText()));
        commission.setOut2Type(2);
        // The request has the same shape as a modify request, a vector of rows, but holds one row
        // and uses the action "ADD".
        Vector commissions = new Vector();
        commissions.add(commission);
        AgencyCommissionRequest request = new AgencyCommissionRequest();
        request.setCommissions(commissions);
        request.setAction("ADD");
        request.setModuleName("AGENCY");
        agency.sendMessage(request);
        // The dialog is closed right after sending; nothing here waits for a reply.
        dispose();
    }
}
