/*
 * Takes a loan amount, an installment count and a first date from three fields. On Show, it fills
 * a read-only table with one row per installment: its number, due date, payment and remaining
 * balance. A single window is kept in the static instance. getInstance creates or reshows that
 * window, and the close listener clears the instance once the window is disposed.
 */
package com.app.payroll;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.MessageDialogs;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * The repayment schedule of a loan: its amount spread over monthly installments from the first
 * installment date, the last installment taking what rounding leaves.
 */
public final class LoanScheduleDialog extends JDialog {

    /**
     * Set by getInstance and reset to null in windowClosed, so a disposed window is never reshown.
     */
    static LoanScheduleDialog instance = null;

    private final JTextField amountField = new JTextField(10);
    private final JTextField installmentsField = new JTextField(4);
    private final JTextField firstDateField = new JTextField(10);
    private final DefaultTableModel model = new DefaultTableModel(new Object[]{"No.", "Due Date", "Installment", "Balance"}, 0) {
        // The rows are only computed output, so no cell is editable.
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };

    /** Opens the schedule window (one at a time). */
    public static LoanScheduleDialog getInstance() {
        if (instance == null) {
            instance = new LoanScheduleDialog();
        }
        instance.setVisible(true);
        return instance;
    }

    private LoanScheduleDialog() {
        // Non-modal, owned by the cached application frame.
        super(ClientDataCache.getInstance().getFrame(), "Loan Schedule", false);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        JPanel entry = new JPanel(new GridLayout(3, 2, 5, 5));
        entry.add(new JLabel("Loan Amount"));
        entry.add(amountField);
        entry.add(new JLabel("Installments (months)"));
        entry.add(installmentsField);
        entry.add(new JLabel("First Installment Date"));
        entry.add(firstDateField);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton show = new JButton("Show");
        show.addActionListener(e -> buildSchedule());
        JButton close = new JButton("Close");
        close.addActionListener(e -> dispose());
        buttons.add(show);
        buttons.add(close);
        JPanel north = new JPanel(new BorderLayout());
        north.add(entry, BorderLayout.CENTER);
        north.add(buttons, BorderLayout.SOUTH);
        getContentPane().add(north, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosed(java.awt.event.WindowEvent e) {
                instance = null;
            }
        });
        setSize(480, 420);
        setLocation(ClientUtils.centerInScreen(getSize()));
    }

    void buildSchedule() {
        BigDecimal amount;
        int installments;
        try {
            // Both parses throw NumberFormatException on empty or non-numeric text, which the
            // catch turns into a warning.
            amount = new BigDecimal(amountField.getText().trim());
            installments = Integer.parseInt(installmentsField.getText().trim());
        } catch (NumberFormatException ex) {
            MessageDialogs.showWarning(this, "Please enter the loan amount and the number of installments.");
            return;
        }
        // A null date from parseDate is rejected below, together with a non-positive amount or
        // count.
        Date due = ClientDataCache.getInstance().getDateUtils().parseDate(firstDateField.getText().trim());
        if (installments <= 0 || amount.signum() <= 0 || due == null) {
            MessageDialogs.showWarning(this, "Please enter a positive amount, installments and a valid date.");
            return;
        }
        // Clears the rows of an earlier Show before refilling.
        model.setRowCount(0);
        // Rounded to cents half up, e.g. 100 over 3 gives 33.33.
        BigDecimal installment = amount.divide(BigDecimal.valueOf(installments), 2, RoundingMode.HALF_UP);
        BigDecimal balance = amount;
        for (int i = 1; i <= installments; i++) {
            // The last row pays the remaining balance, so 100 over 3 gives 33.33, 33.33 and 33.34
            // and ends at 0. The min stops a rounded-up installment from overdrawing: 0.15 over 20
            // gives 0.01 a month, so the balance reaches 0 after row 15 and rows 16 to 19 pay 0.
            BigDecimal pay = i == installments ? balance : installment.min(balance);
            balance = balance.subtract(pay);
            model.addRow(new Object[]{i, ClientDataCache.getInstance().getDateUtils().formatDate(due), pay, balance});
            // Advanced after formatting, so row 1 shows the entered first date.
            due = ClientUtils.addToDate(due, 1, "M");
        }
    }
}
