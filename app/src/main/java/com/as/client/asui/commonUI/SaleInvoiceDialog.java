/*
 * Fills one shared dialog of nine label and value rows from one of three record types: a sale
 * invoice, a sale entry with a balance still due, or a sale register voucher. Only getInstance
 * creates the dialog, because the constructor is private, so every caller gets the same window.
 * Each fill method overwrites all nine value labels, blanking any rows its record lacks, and then
 * packs again. setPanelKey, setPanelName and setAction all store the key and set the component
 * name.
 */
package com.as.client.asui.commonUI;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.SaleInvoice;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Shows a pending sale invoice (003 restaurant's pending invoice list and occupancy panel, key
 * "Rest_Sale_Panel"): number, date, guest, ledger, particulars and amounts. One dialog is reused.
 */
public final class SaleInvoiceDialog extends JDialog implements RestSaleDialog {

    /**
     * Created lazily on the first getInstance call; later calls return it whatever cache they
     * pass.
     */
    private static SaleInvoiceDialog instance;

    private final JLabel numberValue = new JLabel();
    private final JLabel dateValue = new JLabel();
    private final JLabel guestValue = new JLabel();
    private final JLabel ledgerValue = new JLabel();
    private final JLabel particularsValue = new JLabel();
    private final JLabel amountValue = new JLabel();
    private final JLabel taxValue = new JLabel();
    private final JLabel totalValue = new JLabel();
    private final JLabel remarksValue = new JLabel();
    /**
     * Stays null until setPanelKey or one of its aliases runs.
     */
    private String panelKey;

    /** The one dialog (the restaurant's cache is passed by its callers; names are read from ClientDataCache). */
    public static SaleInvoiceDialog getInstance(AppCache2 cache) {
        // The first call builds the dialog; every later call reuses it, so its labels still show
        // the last record until a fill method runs.
        if (instance == null) {
            instance = new SaleInvoiceDialog(cache);
        }
        return instance;
    }

    private SaleInvoiceDialog(AppCache2 cache) {
        super(ClientDataCache.getInstance().getFrame());
        setTitle("Sale Invoice");
        // Hiding instead of disposing keeps the one shared instance usable for the next record.
        setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
        // Zero rows lets the grid grow one row per label and value pair, so the order of the
        // addRow calls below is the order shown.
        JPanel fields = new JPanel(new GridLayout(0, 2, 8, 4));
        fields.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        addRow(fields, "Invoice No", numberValue);
        addRow(fields, "Date", dateValue);
        addRow(fields, "Guest", guestValue);
        addRow(fields, "Ledger", ledgerValue);
        addRow(fields, "Particulars", particularsValue);
        addRow(fields, "Amount", amountValue);
        addRow(fields, "Tax", taxValue);
        addRow(fields, "Grand Total", totalValue);
        addRow(fields, "Remarks", remarksValue);
        JButton closeButton = new JButton("Close");
        // Close only hides the dialog, like the window close control.
        closeButton.addActionListener(e -> setVisible(false));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(closeButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }

    private static void addRow(JPanel panel, String label, JLabel value) {
        panel.add(new JLabel(label));
        panel.add(value);
    }

    /** The key of the panel the dialog is opened for; it names the dialog. */
    public void setPanelKey(String panelKey) {
        this.panelKey = panelKey;
        // The key also becomes the component name, so getName returns the same value as
        // getPanelKey.
        setName(panelKey);
    }

    public String getPanelKey() {
        return panelKey;
    }

    /** Shows the invoice's details. */
    public void setInvoice(SaleInvoice invoice) {
        ClientDataCache session = ClientDataCache.getInstance();
        // With prefix "SI" and invoice number 12 this shows "SI 12"; a null number leaves "SI "
        // with a trailing space.
        numberValue.setText(session.getPrefix(invoice.getSeriesId()) + " " + text(invoice.getInvoiceNo()));
        // The date comes from getDate when it is set and from getInvoiceDate otherwise; if both
        // are null the row is blank.
        dateValue.setText(text(invoice.getDate() != null ? invoice.getDate() : invoice.getInvoiceDate()));
        // A guest id of zero or below, or one not found in the ledger map, shows "Cash".
        guestValue.setText(ledgerName(invoice.getGuestId(), "Cash"));
        ledgerValue.setText(ledgerName(invoice.getLedgerId(), ""));
        particularsValue.setText(text(ValueFormatter.joinNonNull(invoice.getParticularType(), invoice.getParticularId())));
        amountValue.setText(amount(invoice.getAmount()));
        taxValue.setText(amount(invoice.getTaxAmount()));
        // A null grand total falls back to the plain amount, so an invoice with amount 500 and no
        // total shows 500 here.
        totalValue.setText(amount(invoice.getGrandTotal() != null ? invoice.getGrandTotal() : invoice.getAmount()));
        remarksValue.setText(text(invoice.getRemarks()));
        // Packs again so the dialog fits the widths of the new texts.
        pack();
    }

    private static String ledgerName(long ledgerId, String fallback) {
        // The map lookup runs only for positive ids; for example, id 0 returns the fallback
        // without touching the cache.
        LedgerAccount ledger = ledgerId > 0L ? ClientDataCache.getInstance().getLedgerAccountsById().get(Long.valueOf(ledgerId)) : null;
        return ledger == null ? fallback : ledger.getName();
    }

    private static String amount(BigDecimal value) {
        // A null amount is replaced with zero before formatting, so the row is never blank.
        return AdcNumberFormatter.getDefault().setAmount(ValueFormatter.orZero(value)).toString();
    }

    private static String text(Object value) {
        // Maps null to an empty string so a missing value clears the label instead of showing
        // "null".
        return value == null ? "" : value.toString();
    }

    /** = getInstance (004's transaction report passes the finance session). */
    public static SaleInvoiceDialog getInstance(ClientDataCache session) {
        // The session argument is not read; the restaurant cache singleton goes to the other
        // overload.
        return getInstance(AppCache2.getInstance());
    }

    /** = setPanelKey (004's transaction report). */
    public void setPanelName(String panelKey) {
        setPanelKey(panelKey);
    }

    /** Shows a sale with a balance still due (004's transaction report): its number, ledger, reference and balance. */
    public void setEntry(com.as.common.SaleEntry entry) {
        numberValue.setText(text(entry.getInvoiceNo()));
        // Rows that a sale entry lacks are blanked so they do not keep text from an earlier
        // record.
        dateValue.setText("");
        guestValue.setText("");
        ledgerValue.setText(ledgerName(entry.getLedgerId(), ""));
        particularsValue.setText(text(entry.getReference()));
        // Both the amount and grand total rows show the outstanding balance.
        amountValue.setText(amount(entry.getBalance()));
        taxValue.setText("");
        totalValue.setText(amount(entry.getBalance()));
        remarksValue.setText("");
        pack();
    }

    /** = setPanelKey (004 sale register: "Rest_Sale_Panel"). */
    @Override
    public void setAction(String panelKey) {
        setPanelKey(panelKey);
    }

    /** Shows a sale of the sale register (004 SaleInvoiceTable, a sale with a restaurant amount): its number, date, party, amounts and remarks. */
    @Override
    public void setVoucher(com.as.common.VoucherTracker voucher) {
        numberValue.setText(text(voucher.getInvoiceNo()));
        dateValue.setText(text(voucher.getInvoiceDate()));
        guestValue.setText(text(voucher.getPartyName()));
        ledgerValue.setText(ledgerName(voucher.getPartyId(), ""));
        particularsValue.setText(text(voucher.getDescription()));
        amountValue.setText(amount(voucher.getAmount()));
        // Each tax is counted as zero when null, so tax1 of 5.00 and a null tax2 show 5.00.
        taxValue.setText(amount(ValueFormatter.orZero(voucher.getTax1()).add(ValueFormatter.orZero(voucher.getTax2()))));
        // The total comes from the voucher's invoice amount rather than being computed from the
        // amount and tax rows.
        totalValue.setText(amount(voucher.getInvoiceAmount()));
        remarksValue.setText(text(voucher.getRemarks()));
        pack();
    }
}
