/*
 * Lets the user choose accounts and slip options, then prints address slips for them through
 * AddressSlipPrinter. setRecords fills the list and selects every row. setAskMode decides whether
 * print uses the list's selection or the whole record vector, and it disables the list when the
 * selection is not used. print reads the five check boxes and the line count, hands the chosen
 * accounts to the printer, then disposes the dialog. With nothing chosen, the dialog stays open
 * and nothing is printed.
 */
package com.daltavo.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.common.messages.LedgerAccount;
import com.lanriza.AddressSlipPrinter;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

/**
 * The address print with "Ask Me" set (004 ReportDialogController2 "ADDRESS_PRINT"): the accounts
 * are listed and the user picks those to print and the slip options (the period dialog's Multi
 * Print, Print Detail, Print Logo, Print GST, Print Transport and line count) before the slips go to
 * AddressSlipPrinter.
 */
final class AddressPrintDialog extends JDialog {
    private final ModuleHandler session;
    /**
     * Read only when print runs. It is false until setAskMode is called, so by default every
     * record is printed whatever the list shows.
     */
    private boolean askMode;
    private Vector<LedgerAccount> records = new Vector<>();

    private final JList<LedgerAccount> accountList = new JList<>();
    private final JCheckBox multiPrint = new JCheckBox("Multi Print");
    private final JCheckBox printDetail = new JCheckBox("Print Detail");
    private final JCheckBox printLogo = new JCheckBox("Print Logo");
    private final JCheckBox printGst = new JCheckBox("Print GST");
    private final JCheckBox printTransport = new JCheckBox("Print Transport");
    private final JTextField lineCount = new JTextField("13", 4);

    AddressPrintDialog(ModuleHandler session, boolean modal) {
        super(ClientDataCache.getInstance().getFrame(), modal);
        this.session = session;
        setTitle("Print Address");
        accountList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // Shows each LedgerAccount by its name rather than by toString; any other value is shown
        // as it is.
        accountList.setCellRenderer(new javax.swing.DefaultListCellRenderer() {
            @Override
            public java.awt.Component getListCellRendererComponent(JList<?> list, Object value, int index,
                    boolean isSelected, boolean cellHasFocus) {
                Object name = value instanceof LedgerAccount ? ((LedgerAccount) value).getName() : value;
                return super.getListCellRendererComponent(list, name, index, isSelected, cellHasFocus);
            }
        });
        JPanel options = new JPanel(new GridLayout(0, 2, 4, 4));
        options.add(multiPrint);
        options.add(printDetail);
        options.add(printLogo);
        options.add(printGst);
        options.add(printTransport);
        JPanel lines = new JPanel(new FlowLayout(FlowLayout.LEFT));
        lines.add(new JLabel("Lines"));
        lines.add(lineCount);
        options.add(lines);
        JButton print = new JButton("Print");
        JButton close = new JButton("Close");
        print.addActionListener(e -> print());
        close.addActionListener(e -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(print);
        buttons.add(close);
        getContentPane().setLayout(new BorderLayout(4, 4));
        getContentPane().add(new JScrollPane(accountList), BorderLayout.CENTER);
        getContentPane().add(options, BorderLayout.NORTH);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setSize(420, 420);
    }

    /** In ask mode the user chooses the accounts; else every account is printed. */
    void setAskMode(boolean askMode) {
        this.askMode = askMode;
        accountList.setEnabled(askMode);
    }

    /** The accounts offered (LedgerAccount rows), all chosen at first. */
    void setRecords(Vector records) {
        // Copies the given rows, so later changes to the caller's vector alter neither the list
        // nor what a print outside ask mode sends.
        this.records = new Vector<>(records);
        accountList.setListData(this.records);
        // An empty list is skipped, so no interval ending at -1 is set; with three accounts,
        // indices 0 to 2 are selected.
        if (!this.records.isEmpty()) {
            accountList.setSelectionInterval(0, this.records.size() - 1);
        }
    }

    private void print() {
        // In ask mode only the highlighted accounts, in list order, are printed; otherwise the
        // whole record vector is printed, whatever is highlighted.
        Vector<LedgerAccount> chosen = askMode ? new Vector<>(accountList.getSelectedValuesList()) : records;
        // With nothing to print, the method returns early and the dialog stays open so the user
        // can pick accounts.
        if (chosen.isEmpty()) {
            return;
        }
        AddressSlipPrinter printer = new AddressSlipPrinter();
        // The flags are passed in the order multi print, logo, detail, GST, transport, which is
        // not the order of the check boxes on screen.
        printer.setOptions(multiPrint.isSelected(), printLogo.isSelected(), printDetail.isSelected(),
                printGst.isSelected(), printTransport.isSelected());
        int count;
        try {
            // Blank or non-numeric text, such as "" or "ten", falls back to 13 lines; any integer,
            // including zero or a negative one, is passed on as typed.
            count = Integer.parseInt(lineCount.getText().trim());
        } catch (NumberFormatException e) {
            count = 13;
        }
        printer.setLineCount(count);
        printer.printAddressSlips(chosen);
        // The dialog closes only after the slips have been handed to the printer.
        dispose();
    }
}
