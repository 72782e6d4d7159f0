/*
 * Builds a report-period dialog with from/to date fields, a lookup selection, five unlabelled
 * option check boxes, a value row and a Detailed box, and OK and Cancel buttons. The options start
 * hidden, and callers reveal and read them through the getters. OK calls the controller's submit
 * and leaves the dialog open. Cancel, close, closeDialog and the title-bar close all dispose the
 * window, and the windowClosed listener then calls releaseInstance. The listener constructor
 * adapts a ReportDialogListener onto the same SelectionController path.
 */
package com.as.client.asui.commonUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.LookupField;
import com.as.interfaces.ReportDialogListener;
import com.as.interfaces.SelectionController;

/** Period selection dialog (042 BillReportController): from/to dates and a selection list;
 * OK goes to the controller, and closing the window lets it drop its instance. */
public class PeriodSelectionDialog extends JDialog {

    /**
     * The controller is the single receiver of both OK (submit) and the close notice
     * (releaseInstance).
     */
    private final SelectionController controller;
    private final JPanel contentPanel = new JPanel(new BorderLayout());
    private final JLabel periodLabel = new JLabel("Select Period");
    private final JLabel fromLabel = new JLabel("From"), toLabel = new JLabel("To"), selectionLabel = new JLabel("Select");
    private final DateField fromDateChooser = new DateField(), toDateChooser = new DateField();
    private final LookupField selectionField = new LookupField();
    /**
     * This is the row under the fields. It holds, in order, the five check boxes, the value label
     * and field, and the Detailed box.
     */
    private final JPanel optionsPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    /** The "Detailed" option (024's balance summary); hidden until a caller shows it. */
    private final JCheckBox detailedCheckBox = new JCheckBox("Detailed");
    private final JButton okButton = new JButton("OK"), cancelButton = new JButton("Cancel");
    /** Option check boxes and a value row (004 ReportDialogController2); hidden until a caller shows them. */
    private final JCheckBox[] checkBoxes = {new JCheckBox(), new JCheckBox(), new JCheckBox(), new JCheckBox(), new JCheckBox()};
    private final JLabel valueLabel = new JLabel("Value");
    private final JTextField valueField = new JTextField(10);

    /** The dialog for a report dialog listener (004 ReportDialogController2): OK submits, closing tells it. */
    public PeriodSelectionDialog(final ReportDialogListener listener) {
        // Adapts the listener: submit goes to submit, and releaseInstance goes to close. The
        // listener's close therefore runs after the window has been disposed, not before.
        this(new SelectionController() {
            @Override
            public void submit() {
                listener.submit();
            }

            @Override
            public void releaseInstance() {
                listener.close();
            }
        });
    }

    public PeriodSelectionDialog(SelectionController controller) {
        // The owner is the shared session frame. No title or modality is set, so the dialog is
        // non-modal.
        super(ClientDataCache.getInstance().getFrame());
        this.controller = controller;
        // Two columns with 5-pixel gaps put each of the three labels to the left of its field.
        JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
        fields.add(fromLabel);
        fields.add(fromDateChooser);
        fields.add(toLabel);
        fields.add(toDateChooser);
        fields.add(selectionLabel);
        fields.add(selectionField);
        // The value row starts hidden, as the check boxes do below. A caller must make them
        // visible through getValueLabel, getValueField and the check box getters.
        valueLabel.setVisible(false);
        valueField.setVisible(false);
        for (JCheckBox box : checkBoxes) {
            box.setVisible(false);
            optionsPanel.add(box);
        }
        optionsPanel.add(valueLabel);
        optionsPanel.add(valueField);
        JPanel south = new JPanel(new BorderLayout());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancelButton);
        detailedCheckBox.setVisible(false);
        optionsPanel.add(detailedCheckBox);
        south.add(optionsPanel, BorderLayout.CENTER);
        south.add(buttons, BorderLayout.SOUTH);
        contentPanel.add(periodLabel, BorderLayout.NORTH);
        contentPanel.add(fields, BorderLayout.CENTER);
        contentPanel.add(south, BorderLayout.SOUTH);
        setContentPane(contentPanel);
        // A title-bar close disposes the window, which fires the windowClosed listener added
        // below.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // OK only submits. The dialog stays open until the controller or the user closes it.
        okButton.addActionListener(e -> this.controller.submit());
        cancelButton.addActionListener(e -> closeDialog());
        // windowClosed fires once the window is disposed. Every close route, including Cancel,
        // close() and closeDialog(), therefore ends in releaseInstance.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                PeriodSelectionDialog.this.controller.releaseInstance();
            }
        });
        // Sizes the dialog to the components visible at this point, with the optional rows still
        // hidden.
        pack();
    }

    public JPanel getContentPanel() { return contentPanel; }
    public JLabel getPeriodLabel() { return periodLabel; }
    public JLabel getFromLabel() { return fromLabel; }
    public DateField getFromDateChooser() { return fromDateChooser; }
    public JLabel getToLabel() { return toLabel; }
    public DateField getToDateChooser() { return toDateChooser; }
    public JLabel getSelectionLabel() { return selectionLabel; }
    public LookupField getSelectionField() { return selectionField; }
    public JPanel getOptionsPanel() { return optionsPanel; }
    public JCheckBox getDetailedCheckBox() { return detailedCheckBox; }

    /** Empties the selection, unticks the option and shows the selection row again. */
    public void resetFields() {
        selectionField.setSelectedText("");
        detailedCheckBox.setSelected(false);
        // Undoes any earlier hiding of the selection row by a caller, so a reused dialog shows it
        // again.
        selectionLabel.setVisible(true);
        selectionField.setVisible(true);
    }

    /** 004 ReportDialogController2's names. */
    public JLabel getHeaderLabel() { return periodLabel; }
    public JLabel getFromDateLabel() { return fromLabel; }
    public JLabel getToDateLabel() { return toLabel; }
    public DateField getFromDateField() { return fromDateChooser; }
    public DateField getToDateField() { return toDateChooser; }
    public LookupField getSelectionCombo() { return selectionField; }
    /**
     * Indexes 0 to 4 follow the order in which the check boxes were added to the options row.
     */
    public JCheckBox getFirstCheckBox() { return checkBoxes[0]; }
    public JCheckBox getSecondCheckBox() { return checkBoxes[1]; }
    public JCheckBox getThirdCheckBox() { return checkBoxes[2]; }
    public JCheckBox getFourthCheckBox() { return checkBoxes[3]; }
    public JCheckBox getFifthCheckBox() { return checkBoxes[4]; }
    public JLabel getValueLabel() { return valueLabel; }
    public JTextField getValueField() { return valueField; }

    /**
     * Same as closeDialog, under the name ReportDialogListener-style callers use.
     */
    public void close() {
        closeDialog();
    }

    /** Closes and disposes of the dialog. */
    public void closeDialog() {
        // Disposing fires windowClosed, so the controller's releaseInstance runs as a result of
        // this call.
        dispose();
    }
}
