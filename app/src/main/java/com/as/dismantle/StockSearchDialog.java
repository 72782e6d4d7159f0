/*
 * A non-modal one-field form that asks for a sale-store item by stock number; pressing Enter in
 * the field or clicking Search sends the same request.
 */
package com.as.dismantle;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.StoreMessage;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

/** The sale's "Stock Search": a vehicle or part looked up by stock number; the reply opens in the sale store. */
public final class StockSearchDialog extends JDialog {

    private final AppContext appContext;
    private final JTextField stockNoField = new JTextField(15);

    public StockSearchDialog(AppContext appContext, InvoicePanel panel) {
        super(ClientDataCache.getInstance().getFrame(), "Stock Search", false);
        this.appContext = appContext;
        getContentPane().setLayout(new FlowLayout(FlowLayout.LEFT));
        JButton search = new JButton("Search");
        search.addActionListener(e -> search());
        stockNoField.addActionListener(e -> search());
        getContentPane().add(new JLabel("Stock No"));
        getContentPane().add(stockNoField);
        getContentPane().add(search);
        pack();
    }

    private void search() {
        StoreMessage request = new StoreMessage();
        request.setStoreType("SaleStore");
        // An empty field is sent as an empty stock number; nothing stops the request.
        request.setStockNo(stockNoField.getText().trim());
        appContext.send(request);
        // The dialog hides as soon as the request is sent, without waiting for a reply.
        setVisible(false);
    }
}
