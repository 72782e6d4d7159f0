package com.as.client.asui.commonUI;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.InvoiceLine;
import com.as.common.OrderItem;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Dimension (length/breadth/height) rows of a glass line, opened by the sale order window
 * ("SALE_ORDER", order line dimensions) and the purchase window ("ON_PURCHASE", line attributes)
 * when feature 25 is on. One dialog is shared.
 */
public final class DimensionDialog extends JDialog {

    private static DimensionDialog instance;

    private final JList<Object> rowList = new JList<>();
    private Object line;
    private String mode;
    private boolean fromSale;

    private DimensionDialog() {
        super(ClientDataCache.getInstance().getFrame(), "Dimensions", true);
        JButton closeButton = new JButton("Close");
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(closeButton);
        getContentPane().add(new JScrollPane(rowList), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        closeButton.addActionListener(e -> setVisible(false));
        setSize(400, 300);
    }

    public static DimensionDialog getInstance() {
        if (instance == null) {
            instance = new DimensionDialog();
        }
        return instance;
    }

    /** Shows the dimension rows of an order line or the attribute rows of a purchase line. */
    public void open(Object line, String mode, boolean fromSale) {
        this.line = line;
        this.mode = mode;
        this.fromSale = fromSale;
        Vector rows = line instanceof OrderItem ? ((OrderItem) line).getDimensions()
                : line instanceof InvoiceLine ? ((InvoiceLine) line).getAttributes() : null;
        rowList.setListData(rows == null ? new Vector<Object>() : rows);
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }
}
