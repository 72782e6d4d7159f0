/*
 * Builds a modeless entry form with three label-and-text rows, a lookup row and a hidden remarks
 * row. An AttributeDialogHandler labels and reads these rows through the getters. OK hands control
 * to the handler's save, guarded against a null handler; Cancel clears the text fields and
 * disposes. setNameSuggestions feeds the lookup, and setResponse refills the scrollable list below
 * the fields from a coordinator reply and repacks. The saved flag is only stored here, for callers
 * to set and read.
 */
package com.as.client.asui.commonUI;

import com.as.client.asui.common.LookupField;
import com.as.common.messages.CoordinatorMessage;
import com.as.interfaces.AttributeDialogHandler;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * The coordinator's shared entry dialog (008 ConfigDialogController): three labelled text fields,
 * a labelled list field, a remarks field and OK / Cancel. Its handler sets the labels per entry
 * type and saves on OK. A company-attribute reply (ATTRI_INFO) is listed under the fields.
 */
public class AttributeDialog extends JDialog {

    private final AttributeDialogHandler handler;
    private final JLabel heading = new JLabel();
    private final JLabel firstLabel = new JLabel(), secondLabel = new JLabel(), thirdLabel = new JLabel();
    private final JTextField firstField = new JTextField(20), secondField = new JTextField(20), thirdField = new JTextField(20);
    private final JLabel comboLabel = new JLabel();
    private final LookupField combo = new LookupField();
    private final JLabel remarksLabel = new JLabel("Remarks");
    private final JTextField remarksField = new JTextField(20);
    private final JButton okButton = new JButton("OK"), cancelButton = new JButton("Cancel");
    /**
     * Backs the JList under the fields; setResponse rebuilds it from each reply.
     */
    private final DefaultListModel<Object> attributes = new DefaultListModel<>();
    /**
     * Never null: setNameSuggestions swaps a null argument for an empty Vector.
     */
    private Vector nameSuggestions = new Vector();
    /**
     * Starts false and changes only through setSaved.
     */
    private boolean saved;

    public AttributeDialog(Frame owner, AttributeDialogHandler handler) {
        super(owner, false);
        this.handler = handler;
        JPanel fields = new JPanel(new GridLayout(0, 2, 4, 4));
        fields.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
        fields.add(firstLabel);
        fields.add(firstField);
        fields.add(secondLabel);
        fields.add(secondField);
        fields.add(thirdLabel);
        fields.add(thirdField);
        fields.add(comboLabel);
        fields.add(combo);
        fields.add(remarksLabel);
        fields.add(remarksField);
        // The remarks row sits in the grid but is hidden; a handler must make both the label and
        // the field visible for entry types that use it.
        remarksLabel.setVisible(false);
        remarksField.setVisible(false);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancelButton);
        JPanel center = new JPanel(new BorderLayout());
        // The fields go NORTH at their preferred height, so the attribute list in CENTER takes any
        // extra space when the window grows.
        center.add(fields, BorderLayout.NORTH);
        center.add(new JScrollPane(new JList<>(attributes)), BorderLayout.CENTER);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(heading, BorderLayout.NORTH);
        getContentPane().add(center, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        okButton.addActionListener(e -> {
            // With a null handler, OK does nothing rather than throw.
            if (this.handler != null) {
                this.handler.save();
            }
        });
        cancelButton.addActionListener(e -> closeDialog());
        pack();
    }

    public JLabel getFirstLabel() {
        return firstLabel;
    }

    public JLabel getSecondLabel() {
        return secondLabel;
    }

    public JLabel getThirdLabel() {
        return thirdLabel;
    }

    public JTextField getFirstField() {
        return firstField;
    }

    public JTextField getSecondField() {
        return secondField;
    }

    public JTextField getThirdField() {
        return thirdField;
    }

    public LookupField getCombo() {
        return combo;
    }

    public JLabel getComboLabel() {
        return comboLabel;
    }

    public JLabel getRemarksLabel() {
        return remarksLabel;
    }

    public JTextField getRemarksField() {
        return remarksField;
    }

    public JButton getOkButton() {
        return okButton;
    }

    public void setHeading(String text) {
        heading.setText(text);
    }

    /** Names offered in the list field (the collectors of a company collection). */
    public void setNameSuggestions(Vector names) {
        // A null argument becomes an empty Vector, so the lookup is emptied rather than handed
        // null.
        nameSuggestions = names != null ? names : new Vector();
        combo.setItems(nameSuggestions);
    }

    /** Clears the text fields for the next entry. */
    public void refreshFields() {
        firstField.setText("");
        secondField.setText("");
        thirdField.setText("");
        remarksField.setText("");
    }

    public void closeDialog() {
        // The text fields are cleared before dispose, so this same instance opens with empty text
        // fields if it is shown again.
        refreshFields();
        dispose();
    }

    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    /** Lists the attribute rows of a company-attribute reply. */
    public void setResponse(CoordinatorMessage reply) {
        // Old rows are dropped first, so each reply replaces the list instead of adding to it; a
        // reply with null data leaves it empty.
        attributes.clear();
        if (reply.getData() != null) {
            // Rows are added in the reply's order, and the JList shows each one by its toString.
            for (Object row : reply.getData()) {
                attributes.addElement(row);
            }
        }
        // Repacking lets the window grow or shrink to fit the new list.
        pack();
    }
}
