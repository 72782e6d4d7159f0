package com.as.finance;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.as.common.messages.StockItem;

/**
 * The item form of the finance context (DialogFactory's trade window): "Item Creation" for a new
 * item (id 0, also for a dismantled item) and "Item Modification" of a held item. While the
 * server answers a create or update the form stays locked; the finance context unlocks it
 * (setInputEnabled) when the request failed, and clears it for the next entry after a create.
 */
public class ItemFormWindow extends JDialog {

    private final JTextField nameField = new JTextField(24);
    private final JCheckBox manualRateCheck = new JCheckBox("Manual Rate");
    private long itemId;
    private boolean modifyMode;
    private boolean dismantle;

    public ItemFormWindow(Frame owner) {
        super(owner, false);
        JPanel fields = new JPanel(new GridLayout(0, 2, 4, 4));
        fields.add(new JLabel("Item Name"));
        fields.add(nameField);
        fields.add(new JLabel(""));
        fields.add(manualRateCheck);
        getContentPane().add(fields, BorderLayout.CENTER);
        pack();
    }

    /** Id 0 opens the form for a new item. */
    public void setItemId(long itemId) {
        this.itemId = itemId;
        this.modifyMode = itemId > 0L;
    }

    /** Opens the creation form for an item made by dismantling another. */
    public void prepareDismantle() {
        this.dismantle = true;
    }

    public void setModifyMode(boolean modifyMode) {
        this.modifyMode = modifyMode;
    }

    /** Rate type "Manual" of the item. */
    public void setManualRate(boolean manual) {
        manualRateCheck.setSelected(manual);
    }

    /** Shows a held item for modification. */
    public void setItem(StockItem item) {
        this.itemId = item.getId();
        nameField.setText(item.getName());
    }

    public void setInputEnabled(boolean enabled) {
        nameField.setEnabled(enabled);
        manualRateCheck.setEnabled(enabled);
    }

    /** Clears the form for the next new item. */
    public void resetFields(boolean newItem) {
        nameField.setText("");
        manualRateCheck.setSelected(false);
        if (newItem) {
            itemId = 0L;
            modifyMode = false;
            dismantle = false;
        }
    }
}
