/*
 * Shows the rows of a stock check reply in a modal table. setStockCheck replaces the data of the
 * DetailFrame.RowsModel behind the JTable and refreshes it, so the table shows the new rows.
 * Because the dialog is modal, setVisible(true) blocks its caller until Confirm or Cancel disposes
 * it. Confirm then calls back into the IssueSlipPanel it was built with.
 */
package com.app.production;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.StockCheckMessage;
import com.as.production.DataService;
import com.as.production.DetailFrame;

import java.awt.BorderLayout;
import java.math.BigDecimal;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * The issue slip's stock limit check: the rows of the stock check reply that go over the limit;
 * Confirm takes the stock as confirmed and adds the item, Cancel leaves the form as it is.
 */
final class StockAdjustmentDialog extends JDialog {

    private final IssueSlipPanel panel;
    private final DataService service;
    private final DetailFrame.RowsModel model = new DetailFrame.RowsModel();
    private Hashtable<Long, BigDecimal> optionalQuantities;

    StockAdjustmentDialog(IssueSlipPanel panel, DataService service) {
        // The dialog is modal and owned by the frame held in ClientDataCache, so it stays above
        // that frame and blocks input to it while open.
        super(ClientDataCache.getInstance().getFrame(), "Stock Limit", true);
        this.panel = panel;
        this.service = service;
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
        JPanel buttons = new JPanel();
        JButton confirm = new JButton("Confirm");
        JButton cancel = new JButton("Cancel");
        confirm.addActionListener(e -> {
            // The dialog is disposed first. The flag is then set before addItem, so addItem runs
            // with the stock already marked as confirmed.
            dispose();
            panel.setStockConfirmed(true);
            panel.addItem();
        });
        cancel.addActionListener(e -> dispose());
        buttons.add(confirm);
        buttons.add(cancel);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setSize(600, 300);
    }

    void setOptionalQuantities(Hashtable<Long, BigDecimal> optionalQuantities) {
        this.optionalQuantities = optionalQuantities;
    }

    void setStockCheck(StockCheckMessage message) {
        model.data = message.getRows();
        model.refresh();
    }
}
