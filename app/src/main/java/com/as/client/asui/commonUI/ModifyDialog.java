/*
 * Builds one of two separate forms depending on the constructor: the name form, laid out in
 * mainPanel and wired to a ModifyDialogHandler, or the two-value form, laid out in contentPanel
 * and wired to a DialogHandler and a Runnable. Both forms reuse the same Submit and Cancel
 * buttons, and the constructor does not add the other form's widgets to the window. Controllers
 * reach the widgets through the getters to set captions, show rows and read input.
 */
package com.as.client.asui.commonUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;
import com.as.interfaces.DialogHandler;
import com.as.interfaces.ModifyDialogHandler;

/** Modify dialog (042 ModifyController): a new name, a list to pick from and two optional fields;
 * Submit goes to the handler, and closing the window lets it drop its instance. */
public class ModifyDialog extends JDialog {

    /**
     * Set only by the name-form constructor; the two-value constructor leaves it null, and only
     * the name form's listeners read it.
     */
    private final ModifyDialogHandler handler;
    private final JPanel mainPanel = new JPanel(new BorderLayout());
    private final JLabel headingLabel = new JLabel("", SwingConstants.CENTER);
    /**
     * The asterisk label is placed in the third column beside the name field.
     */
    private final JLabel nameLabel = new JLabel("Name"), nameNote = new JLabel("*"), listLabel = new JLabel("List");
    private final JLabel extraLabel = new JLabel("Extra"), optionLabel = new JLabel("Option");
    private final JTextField nameField = new JTextField(20), extraField = new JTextField(20), optionField = new JTextField(20);
    private final LookupField listPanel = new LookupField();
    private final JButton submitButton = new JButton("Submit"), cancelButton = new JButton("Cancel");
    /** The two-value form (004 CreditDialogPresenter: credit days, limits, interest, target, cost sheet). */
    private final JPanel contentPanel = new JPanel(new BorderLayout());
    /**
     * Heading line of the two-value form, set through setPrefix.
     */
    private final JLabel prefixLabel = new JLabel("", SwingConstants.CENTER);
    private final JLabel labelIn = new JLabel(), labelAdv = new JLabel();
    private final JTextField firstField = new JTextField(12), secondField = new JTextField(12);
    private final JCheckBox limitCheckBox = new JCheckBox("Limit");

    public ModifyDialog(ModifyDialogHandler handler) {
        super(ClientDataCache.getInstance().getFrame());
        this.handler = handler;
        // Three columns with rows added as needed; empty labels fill the third cell of a row so
        // each label, field and note stays on its own row.
        JPanel fields = new JPanel(new GridLayout(0, 3, 5, 5));
        fields.add(listLabel);
        fields.add(listPanel);
        fields.add(new JLabel());
        fields.add(nameLabel);
        fields.add(nameField);
        fields.add(nameNote);
        fields.add(extraLabel);
        fields.add(extraField);
        fields.add(new JLabel());
        fields.add(optionLabel);
        fields.add(optionField);
        fields.add(new JLabel());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(submitButton);
        buttons.add(cancelButton);
        // Heading on top, grid in the middle, buttons at the bottom; this panel replaces the
        // window's content pane.
        mainPanel.add(headingLabel, BorderLayout.NORTH);
        mainPanel.add(fields, BorderLayout.CENTER);
        mainPanel.add(buttons, BorderLayout.SOUTH);
        setContentPane(mainPanel);
        // Disposing, whether from the title bar or closeDialog, fires windowClosed, which is where
        // the handler hears of the close.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        submitButton.addActionListener(e -> this.handler.submit());
        cancelButton.addActionListener(e -> closeDialog());
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                ModifyDialog.this.handler.onClose();
                ModifyDialog.this.handler.clearInstance();
            }
        });
        pack();
    }

    /** The two-value form: rows "in" (first field) and "adv" (second field) and the limit check box,
     * hidden until the presenter's configure shows the ones its action uses; Submit runs onSubmit,
     * closing lets the handler drop its instance. */
    public ModifyDialog(DialogHandler dialogHandler, Runnable onSubmit) {
        super(ClientDataCache.getInstance().getFrame());
        this.handler = null;
        // Two columns; the check box shares its row with an empty label so the grid stays two
        // cells wide.
        JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
        fields.add(labelIn);
        fields.add(firstField);
        fields.add(labelAdv);
        fields.add(secondField);
        fields.add(limitCheckBox);
        fields.add(new JLabel());
        // Hidden components stay in the grid, so showing one later needs no re-adding.
        labelIn.setVisible(false);
        firstField.setVisible(false);
        labelAdv.setVisible(false);
        secondField.setVisible(false);
        limitCheckBox.setVisible(false);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(submitButton);
        buttons.add(cancelButton);
        contentPanel.add(prefixLabel, BorderLayout.NORTH);
        contentPanel.add(fields, BorderLayout.CENTER);
        contentPanel.add(buttons, BorderLayout.SOUTH);
        setContentPane(contentPanel);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // Submit runs the presenter's Runnable directly, since this form has no
        // ModifyDialogHandler to call.
        submitButton.addActionListener(e -> onSubmit.run());
        cancelButton.addActionListener(e -> closeDialog());
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                // Unlike the name form, closing here only clears the instance; no onClose is
                // called.
                dialogHandler.clearInstance();
            }
        });
        // Sizes the window once at construction; later changes to row visibility do not resize it
        // by themselves.
        pack();
    }

    public JPanel getContentPanel() { return contentPanel; }
    public JLabel getLabelIn() { return labelIn; }
    public JLabel getLabelAdv() { return labelAdv; }
    public JTextField getFirstField() { return firstField; }
    public JTextField getSecondField() { return secondField; }
    public JCheckBox getLimitCheckBox() { return limitCheckBox; }
    /** The line above the fields (e.g. "Generate Cost Sheet for " + item name). */
    public void setPrefix(String prefix) { prefixLabel.setText(prefix); }
    /** Empties both value fields. */
    public void clearFields() {
        // The prefix, the check box and the visibility of the rows are left as they are.
        firstField.setText("");
        secondField.setText("");
    }

    public void setHeading(String heading) { headingLabel.setText(heading); }
    public JLabel getNameLabel() { return nameLabel; }
    public JLabel getNameNote() { return nameNote; }
    public JTextField getNameField() { return nameField; }
    public JLabel getListLabel() { return listLabel; }
    public LookupField getListPanel() { return listPanel; }
    public JLabel getExtraLabel() { return extraLabel; }
    public JTextField getExtraField() { return extraField; }
    public JLabel getOptionLabel() { return optionLabel; }
    public JTextField getOptionField() { return optionField; }

    /** Closes and disposes of the dialog. */
    public void closeDialog() {
        // dispose fires the windowClosed listener set up by whichever constructor built the
        // dialog.
        dispose();
    }
}
