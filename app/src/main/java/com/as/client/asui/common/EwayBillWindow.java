/*
 * Keeps one non-modal dialog for the whole client. show(Invoice) stores the sale, fills the four
 * labels from it and from the client cache, and opens the window. The Generate button passes that
 * stored sale to EwayBillService and closes the window. The sale field is the only state shared
 * between show and generate, so generate does nothing until show has run once.
 */
package com.as.client.asui.common;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.as.common.messages.Invoice;
import com.as.common.messages.LedgerAccount;

/**
 * The e-way bill window of a sale the server hands back for generation ("GENERATE_EWAY_BILL",
 * after EwayBillService.process has validated it): shows the bill and generates its e-way bill
 * through EwayBillService.generateSaleEwayBill, which sends the bill data to the server. One
 * window, filled again for each sale.
 */
public final class EwayBillWindow extends JDialog {

    /**
     * Created on the first getInstance call and kept afterwards; dispose only releases the window,
     * so later calls show this same object again.
     */
    private static EwayBillWindow instance;

    private final JLabel billLabel = new JLabel();
    private final JLabel dateLabel = new JLabel();
    private final JLabel partyLabel = new JLabel();
    private final JLabel amountLabel = new JLabel();
    private final JButton generateButton = new JButton("Generate E-Way Bill");
    private final JButton cancelButton = new JButton("Cancel");
    /**
     * The sale last given to show, read by generate; null until show is first called.
     */
    private Invoice sale;

    public static EwayBillWindow getInstance() {
        if (instance == null) {
            instance = new EwayBillWindow();
        }
        return instance;
    }

    private EwayBillWindow() {
        // Owned by the client's main frame; the false argument makes it non-modal, so show returns
        // right after setVisible.
        super(ClientDataCache.getInstance().getFrame(), "E-Way Bill", false);
        // Four rows of label and value in two columns, with 6px horizontal and 4px vertical gaps,
        // filled row by row by the adds below.
        JPanel fields = new JPanel(new GridLayout(4, 2, 6, 4));
        fields.setBorder(ClientDataCache.createTitledBorder("Sale Bill"));
        fields.add(new JLabel("Bill No."));
        fields.add(billLabel);
        fields.add(new JLabel("Bill Date"));
        fields.add(dateLabel);
        fields.add(new JLabel("Party"));
        fields.add(partyLabel);
        fields.add(new JLabel("Net Amount"));
        fields.add(amountLabel);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(generateButton);
        buttons.add(cancelButton);
        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        generateButton.addActionListener(e -> generate());
        cancelButton.addActionListener(e -> dispose());
        pack();
    }

    /** Shows the sale whose e-way bill is to be generated. */
    public final void show(Invoice sale) {
        this.sale = sale;
        ClientDataCache cache = ClientDataCache.getInstance();
        // The series and sub-series go through ValueFormatter.formatBracketed, then a space and
        // the bill number follow.
        billLabel.setText(ValueFormatter.formatBracketed(sale.getSeries(), sale.getSubSeries()) + " " + sale.getBillNo());
        // A missing date, party or net amount leaves its label empty instead of failing.
        dateLabel.setText(sale.getBillDate() == null ? "" : cache.getMenuState().formatUtilDate(sale.getBillDate()));
        LedgerAccount party = cache.getLedgerAccountsById().get(sale.getLedgerId());
        partyLabel.setText(party == null ? "" : party.getName());
        amountLabel.setText(sale.getNetBalance() == null ? "" : sale.getNetBalance().toString());
        // generate disables the button, so it is enabled again for each new sale shown.
        generateButton.setEnabled(true);
        // Packed again because the new label texts change the size; the window is then centered
        // using that new size.
        pack();
        setLocation(ClientUtils.centerInScreen(getSize()));
        setVisible(true);
    }

    private void generate() {
        if (sale != null) {
            // Switched off before the request is sent; show turns it back on for the next sale.
            generateButton.setEnabled(false);
            EwayBillService.getInstance(ClientDataCache.getInstance()).generateSaleEwayBill(sale);
            dispose();
        }
    }
}
