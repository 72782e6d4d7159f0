package com.as.client.asui.commonUI;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.TaxDetails;
import com.as.interfaces.TaxDetailsOwner;

import java.awt.GridLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Edits the tax registration numbers (GSTIN, PAN) of its owner's TaxDetails (CompanyDetailsDialog:
 * WindowRegistry.createTaxDetailsDialog(this), setFormName("Company"), centred and shown). Submit
 * writes the numbers back into owner.getAdminInfo(), which the owner sends with its own form.
 */
public class TaxDetailsDialog extends JDialog {

    private final TaxDetailsOwner owner;
    private final JTextField gstinField = new JTextField(20);
    private final JTextField panField = new JTextField(20);

    public TaxDetailsDialog(TaxDetailsOwner owner) {
        super(owner instanceof Window ? (Window) owner : ClientDataCache.getInstance().getFrame(), ModalityType.APPLICATION_MODAL);
        this.owner = owner;
        TaxDetails details = owner.getAdminInfo();
        gstinField.setText(details.getGstin() != null ? details.getGstin() : "");
        panField.setText(details.getPan() != null ? details.getPan() : "");
        JButton submitButton = new JButton("Submit");
        submitButton.addActionListener(e -> {
            owner.getAdminInfo().setGstin(gstinField.getText().trim());
            owner.getAdminInfo().setPan(panField.getText().trim());
            dispose();
        });
        JButton cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(e -> dispose());
        JPanel panel = new JPanel(new GridLayout(3, 2, 5, 5));
        panel.add(new JLabel("GSTIN"));
        panel.add(gstinField);
        panel.add(new JLabel("PAN"));
        panel.add(panField);
        panel.add(submitButton);
        panel.add(cancelButton);
        setContentPane(panel);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("Tax Details");
        pack();
    }

    /** The name of the owning form, shown in the title (e.g. "Company"). */
    public final void setFormName(String formName) {
        setTitle(formName + " Tax Details");
    }

    private String formKey;

    /**
     * Keeps the key of the form the dialog serves (004 AccountListReport "Modify Tax Details":
     * "tax_details", the ledger list's twin of 010 DealerMenuListener's setFormName("Dealer")).
     */
    public final void configure(String formKey) {
        this.formKey = formKey;
    }

    public final String getFormKey() {
        return formKey;
    }
}
