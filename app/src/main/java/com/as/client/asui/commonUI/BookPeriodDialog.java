/*
 * Builds a period dialog with from/to dates, type, book and account boxes, and an empty extra
 * panel, and hands all behaviour to a PeriodDialogListener. A change of type calls onTypeChanged,
 * OK calls submit, and Cancel disposes. Every way of disposing fires windowClosed, which calls
 * onClose and then clearInstance. The getters let the listener read the dates and choices, fill
 * the boxes and add controls, because the dialog keeps no values of its own.
 */
package com.as.client.asui.commonUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DateField;
import com.as.interfaces.PeriodDialogListener;

/**
 * Period dialog with book type, book and account lists (003 SaleDetailsDialogController, sale
 * details). OK submits through the listener, a new type makes the listener refill the book list,
 * and closing tells the listener and clears it.
 */
public final class BookPeriodDialog extends JDialog {

    /** A list of names; fillItems puts "All" first when asked. */
    public static final class SelectionBox extends JComboBox<String> {

        /**
         * The box is cleared first, and each entry shows as String.valueOf, so a null entry reads
         * "null" and a null list leaves the box empty; on typeBox, the selection changes this
         * causes can fire onTypeChanged.
         */
        public void setItems(List items) {
            removeAllItems();
            if (items != null) {
                for (Object item : items) {
                    addItem(String.valueOf(item));
                }
            }
        }

        /**
         * "All" is inserted after the list is loaded, so items A and B give All, A, B, and the
         * selection made while adding stays on A.
         */
        public void fillItems(boolean withAll, List items) {
            setItems(items);
            if (withAll) {
                insertItemAt("All", 0);
            }
        }

        /**
         * Returning an empty string in place of null lets callers compare the choice without a
         * null check.
         */
        @Override
        public String getSelectedItem() {
            Object item = super.getSelectedItem();
            return item == null ? "" : item.toString();
        }
    }

    private final PeriodDialogListener listener;
    private final JPanel mainPanel = new JPanel(new BorderLayout());
    private final JLabel titleLabel = new JLabel("Select Period");
    private final JPanel periodPanel = new JPanel(new GridLayout(0, 2, 5, 5));
    private final DateField fromDateBox = new DateField();
    private final DateField toDateBox = new DateField();
    private final JPanel optionsPanel = new JPanel(new GridLayout(0, 2, 5, 5));
    private final JLabel typeLabel = new JLabel("Type");
    private final SelectionBox typeBox = new SelectionBox();
    private final JLabel bookLabel = new JLabel("Books");
    private final SelectionBox bookBox = new SelectionBox();
    private final JLabel accountLabel = new JLabel("Account");
    private final SelectionBox accountBox = new SelectionBox();
    /**
     * The panel starts empty; callers add their own controls through getExtraOptionsPanel.
     */
    private final JPanel extraOptionsPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    private final JButton okButton = new JButton("OK");
    private final JButton cancelButton = new JButton("Cancel");

    public BookPeriodDialog(PeriodDialogListener listener) {
        super(ClientDataCache.getInstance().getFrame());
        this.listener = listener;
        // The close button also goes through dispose, so the windowClosed cleanup runs on every
        // way out.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        periodPanel.add(new JLabel("From"));
        periodPanel.add(fromDateBox);
        periodPanel.add(new JLabel("To"));
        periodPanel.add(toDateBox);
        optionsPanel.add(typeLabel);
        optionsPanel.add(typeBox);
        optionsPanel.add(bookLabel);
        optionsPanel.add(bookBox);
        optionsPanel.add(accountLabel);
        optionsPanel.add(accountBox);
        JPanel center = new JPanel(new BorderLayout());
        center.add(periodPanel, BorderLayout.NORTH);
        center.add(optionsPanel, BorderLayout.CENTER);
        center.add(extraOptionsPanel, BorderLayout.SOUTH);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancelButton);
        mainPanel.add(titleLabel, BorderLayout.NORTH);
        mainPanel.add(center, BorderLayout.CENTER);
        mainPanel.add(buttons, BorderLayout.SOUTH);
        setContentPane(mainPanel);
        // Fires on every selection change of the type box, including those made in code while the
        // listener refills it.
        typeBox.addActionListener(e -> this.listener.onTypeChanged());
        okButton.addActionListener(e -> this.listener.submit());
        cancelButton.addActionListener(e -> closeDialog());
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                BookPeriodDialog.this.listener.onClose();
                BookPeriodDialog.this.listener.clearInstance();
            }
        });
        // pack sizes the window to its current content, so controls added to the extra panel later
        // count only after another pack.
        pack();
    }

    public JPanel getMainPanel() { return mainPanel; }
    public JLabel getTitleLabel() { return titleLabel; }
    public JPanel getPeriodPanel() { return periodPanel; }
    public DateField getFromDateBox() { return fromDateBox; }
    public DateField getToDateBox() { return toDateBox; }
    public JPanel getOptionsPanel() { return optionsPanel; }
    public JLabel getTypeLabel() { return typeLabel; }
    public SelectionBox getTypeBox() { return typeBox; }
    public JLabel getBookLabel() { return bookLabel; }
    public SelectionBox getBookBox() { return bookBox; }
    public JLabel getAccountLabel() { return accountLabel; }
    public SelectionBox getAccountBox() { return accountBox; }
    public JPanel getExtraOptionsPanel() { return extraOptionsPanel; }

    /**
     * dispose fires windowClosed, so this also makes the listener run onClose and clearInstance.
     */
    public void closeDialog() {
        dispose();
    }
}
