/*
 * Modal editor, owned by the main frame, that changes the in or out commission of a batch of rows.
 * The caller sets the rows and the side through setCommissions and setCommissionType before
 * showing it. save parses both rates and types once and writes them into every row. It then sends
 * all rows in one AgencyCommissionRequest whose action is the side, and disposes the dialog.
 * Cancel or closing the window disposes it and sends nothing.
 */
package com.as.agency;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.AgencyCommission;
import com.as.common.messages.AgencyCommissionRequest;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Changes the in (AGENCY_IN) or out (AGENCY_OUT) commission of the chosen commission rows: two
 * rates, each in pieces ("Pcs") or percent ("%"). Save sends the rows with the new rates.
 */
final class AgencyCommissionDialog extends JDialog {

    private final AgencyModule agency;
    /**
     * Starts empty; setCommissions stores the caller's vector itself, so save changes the caller's
     * row objects in place.
     */
    private Vector commissions = new Vector();
    /**
     * Only the exact value "AGENCY_IN" selects the in side; any other value is treated as out in
     * both the title and save.
     */
    private String commissionType = "AGENCY_IN";
    /**
     * Both rates start at "0.00", and both types are preselected to "%" in the constructor.
     */
    final JTextField rate1Field = new JTextField("0.00");
    final JTextField rate2Field = new JTextField("0.00");
    final LookupField type1Field = new LookupField();
    final LookupField type2Field = new LookupField();

    AgencyCommissionDialog(AgencyModule agency) {
        super(ClientDataCache.getInstance().getFrame(), true);
        this.agency = agency;
        // Each type field offers exactly "Pcs" and "%", which save maps to the codes 1 and 2.
        type1Field.setItems(Arrays.asList("Pcs", "%"));
        type2Field.setItems(Arrays.asList("Pcs", "%"));
        type1Field.setSelectedText("%");
        type2Field.setSelectedText("%");
        JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
        fields.add(new JLabel("Commission 1"));
        fields.add(rate1Field);
        fields.add(new JLabel("Type 1"));
        fields.add(type1Field);
        fields.add(new JLabel("Commission 2"));
        fields.add(rate2Field);
        fields.add(new JLabel("Type 2"));
        fields.add(type2Field);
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

    void setCommissions(Vector commissions) {
        this.commissions = commissions;
    }

    void setCommissionType(String commissionType) {
        this.commissionType = commissionType;
        // For example, "AGENCY_OUT" gives the title "Out Commission".
        setTitle(commissionType.equals("AGENCY_IN") ? "In Commission" : "Out Commission");
    }

    /** Writes the rates into every chosen row and sends them; nothing is sent without rows. */
    void save() {
        // A null or empty row list closes the dialog without sending any request.
        if (commissions == null || commissions.isEmpty()) {
            dispose();
            return;
        }
        // Each rate is parsed once and the same BigDecimal is given to every row.
        BigDecimal rate1 = ValueFormatter.toDecimal(rate1Field.getText());
        BigDecimal rate2 = ValueFormatter.toDecimal(rate2Field.getText());
        // "Pcs" gives 1 and any other text gives 2; for example, Type 1 "Pcs" and Type 2 "%" store
        // 1 and 2.
        int type1 = type1Field.getSelectedText().equals("Pcs") ? 1 : 2;
        int type2 = type2Field.getSelectedText().equals("Pcs") ? 1 : 2;
        for (Object o : commissions) {
            AgencyCommission commission = (AgencyCommission) o;
            // Only the chosen side's four fields change, so an in edit leaves every row's out
            // rates as they were.
            if (commissionType.equals("AGENCY_IN")) {
                commission.setIn1(rate1);
                commission.setIn1Type(type1);
                commission.setIn2(rate2);
                commission.setIn2Type(type2);
            } else {
                commission.setOut1(rate1);
                commission.setOut1Type(type1);
                commission.setOut2(rate2);
                commission.setOut2Type(type2);
            }
        }
        AgencyCommissionRequest request = new AgencyCommissionRequest();
        request.setCommissions(commissions);
        // The action repeats the side, so the receiver knows whether the in or the out values were
        // changed.
        request.setAction(commissionType);
        request.setModuleName("AGENCY");
        agency.sendMessage(request);
        dispose();
    }
}
