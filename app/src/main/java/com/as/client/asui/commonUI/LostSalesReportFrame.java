/*
 * Builds a non-modal report form of dates, five lookup choices and two spare text fields. The
 * branch to extra labels start empty; the listener gives them their text through the getters and
 * hides what a report does not use after resetForm has shown everything. Submit calls submit, a
 * group selection calls refreshItemList, and Cancel calls onClose and then disposes. Every
 * dispose, including a title-bar close, fires windowClosed and so calls reset. A title-bar close
 * therefore reaches reset but not onClose.
 */
package com.as.client.asui.commonUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.LookupField;
import com.as.interfaces.ReportFrameListener;

/**
 * The head office lost sales / claims / part order summary frame (010 LostSalesClaimsReport,
 * PartOrderSummaryReport): from/to dates, branch, group, item, order type and reason choices
 * and two spare fields. Submit calls the listener's submit, a new group choice its
 * refreshItemList, Cancel its onClose; closing calls reset.
 */
public final class LostSalesReportFrame extends JDialog {

    /**
     * Called from button, selection and window events, so it must be non-null from construction.
     */
    private final ReportFrameListener listener;
    private final JPanel mainPanel = new JPanel(new BorderLayout());
    /**
     * Only the two date labels have fixed text; the rest are named by the listener.
     */
    private final JLabel fromDateLabel = new JLabel("From Date"), toDateLabel = new JLabel("To Date");
    private final DateField fromDatePicker = new DateField(), toDatePicker = new DateField();
    private final JLabel branchLabel = new JLabel(), groupLabel = new JLabel(), itemLabel = new JLabel(),
            orderTypeLabel = new JLabel(), reasonLabel = new JLabel(), optionLabel = new JLabel(),
            extraLabel = new JLabel();
    private final LookupField branchCombo = new LookupField(), groupCombo = new LookupField(),
            itemCombo = new LookupField(), orderTypeCombo = new LookupField(), reasonCombo = new LookupField();
    /**
     * Spare fields with no fixed meaning here; the listener labels and uses them as a report
     * needs.
     */
    private final JTextField optionField = new JTextField(15), extraField = new JTextField(15);
    private final JButton submitButton = new JButton("Submit"), cancelButton = new JButton("Cancel");

    public LostSalesReportFrame(ReportFrameListener listener) {
        super(ClientDataCache.getInstance().getFrame());
        this.listener = listener;
        JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
        fields.add(fromDateLabel);
        fields.add(fromDatePicker);
        fields.add(toDateLabel);
        fields.add(toDatePicker);
        fields.add(branchLabel);
        fields.add(branchCombo);
        fields.add(groupLabel);
        fields.add(groupCombo);
        fields.add(itemLabel);
        fields.add(itemCombo);
        fields.add(orderTypeLabel);
        fields.add(orderTypeCombo);
        fields.add(reasonLabel);
        fields.add(reasonCombo);
        fields.add(optionLabel);
        fields.add(optionField);
        fields.add(extraLabel);
        fields.add(extraField);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(submitButton);
        buttons.add(cancelButton);
        mainPanel.add(fields, BorderLayout.CENTER);
        mainPanel.add(buttons, BorderLayout.SOUTH);
        setContentPane(mainPanel);
        // The title-bar close disposes too, so it reaches reset through windowClosed.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        submitButton.addActionListener(e -> this.listener.submit());
        // onClose runs while the frame is still shown; closeWindow then disposes, and windowClosed
        // calls reset. On Cancel the listener therefore gets onClose and then reset.
        cancelButton.addActionListener(e -> {
            this.listener.onClose();
            closeWindow();
        });
        // Only the group choice drives the item list; changes to the other choices call nothing.
        groupCombo.addSelectionListener(e -> this.listener.refreshItemList());
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                // Reached after every dispose, whether from Cancel, closeWindow or the title bar.
                LostSalesReportFrame.this.listener.reset();
            }
        });
        pack();
    }

    /**
     * The getters return the live components, so the listener's changes to text and visibility
     * show at once.
     */
    public JPanel getMainPanel() { return mainPanel; }
    public DateField getFromDatePicker() { return fromDatePicker; }
    public DateField getToDatePicker() { return toDatePicker; }
    public JLabel getBranchLabel() { return branchLabel; }
    public JLabel getGroupLabel() { return groupLabel; }
    public JLabel getItemLabel() { return itemLabel; }
    public JLabel getOrderTypeLabel() { return orderTypeLabel; }
    public JLabel getReasonLabel() { return reasonLabel; }
    public JLabel getOptionLabel() { return optionLabel; }
    public JLabel getExtraLabel() { return extraLabel; }
    public LookupField getBranchCombo() { return branchCombo; }
    public LookupField getGroupCombo() { return groupCombo; }
    public LookupField getItemCombo() { return itemCombo; }
    public LookupField getOrderTypeCombo() { return orderTypeCombo; }
    public LookupField getReasonCombo() { return reasonCombo; }
    public JTextField getOptionField() { return optionField; }
    public JTextField getExtraField() { return extraField; }

    /** Before a new layout: every choice and field is emptied and shown again. */
    public void resetForm() {
        // Each choice's text is emptied and the choice shown again; the dates are not touched.
        for (LookupField combo : new LookupField[] {branchCombo, groupCombo, itemCombo, orderTypeCombo, reasonCombo}) {
            combo.setSelectedText("");
            combo.setVisible(true);
        }
        // All seven labels are shown again, even those a report hid; the listener hides again what
        // its layout does not need.
        for (JLabel label : new JLabel[] {branchLabel, groupLabel, itemLabel, orderTypeLabel, reasonLabel, optionLabel, extraLabel}) {
            label.setVisible(true);
        }
        // The spare fields are emptied and shown like the choices.
        optionField.setText("");
        extraField.setText("");
        optionField.setVisible(true);
        extraField.setVisible(true);
    }

    /** Closes and disposes of the frame. */
    public void closeWindow() {
        // The dispose fires windowClosed, so the listener's reset runs after this call too.
        dispose();
    }
}
