package com.as.client.asui.commonUI;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Picks a user's role (008 UserInfoReport "Modify User Roll"): the role list and an extra field;
 * OK hands the choice to the report's saveRole.
 */
public class RoleDialog extends JDialog {

    /** The window whose role choice this dialog saves. */
    public interface RoleOwner {
        void saveRole();
    }

    private final LookupField roleCombo = new LookupField();
    private final JLabel extraLabel = new JLabel("Remarks");
    private final JTextField extraField = new JTextField(20);
    private final JButton okButton = new JButton("OK"), cancelButton = new JButton("Cancel");

    public RoleDialog(RoleOwner owner) {
        super(ClientDataCache.getInstance().getFrame(), "Modify User Role", false);
        JPanel form = new JPanel(new GridLayout(0, 2, 4, 4));
        form.add(new JLabel("Role"));
        form.add(roleCombo);
        form.add(extraLabel);
        form.add(extraField);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancelButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(form, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        okButton.addActionListener(e -> {
            owner.saveRole();
            dispose();
        });
        cancelButton.addActionListener(e -> dispose());
        pack();
        setLocationRelativeTo(getOwner());
    }

    public LookupField getRoleCombo() {
        return roleCombo;
    }

    /** The extra field; hidden when only the role is asked. */
    public JTextField getExtraField() {
        return extraField;
    }
}
