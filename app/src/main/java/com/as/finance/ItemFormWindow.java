package com.as.finance;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.math.BigDecimal;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.TaxRate2;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.StockItem;

/**
 * The item form of the finance context (DialogFactory's trade window): "Item Creation" for a new
 * item (id 0, also for a dismantled item) and "Item Modification" of a held item. While the
 * server answers a create or update the form stays locked; the finance context unlocks it
 * (setInputEnabled) when the request failed, and clears it for the next entry after a create.
 * Save sends the item as a StockItem with what AppContext.handleItemUpdate reads of a new item
 * (its unit, its group as account key, rate type, stock flag, year start), its input type of
 * the mode list ("A" automatic, else "M": the Item List's Type, the sale's stock check) and its
 * tax (the tax group whose percent the sale gives its lines); 28 created, 45 updated.
 */
public class ItemFormWindow extends JDialog {

    private final JTextField nameField = new JTextField(24);
    private final JCheckBox manualRateCheck = new JCheckBox("Manual Rate");
    private final LookupField groupField = new LookupField();
    private final LookupField unitField = new LookupField();
    private final JTextField rateField = new JTextField(24);
    private final JTextField openingQtyField = new JTextField(24);
    private final LookupField inputTypeField = new LookupField();
    private final LookupField taxField = new LookupField();
    private final JButton saveButton = new JButton("Save");
    private long itemId;
    private boolean modifyMode;
    private boolean dismantle;

    public ItemFormWindow(Frame owner) {
        super(owner, false);
        JPanel fields = new JPanel(new GridLayout(0, 2, 4, 4));
        fields.add(new JLabel("Item Name"));
        fields.add(nameField);
        fields.add(new JLabel("Item Group"));
        fields.add(groupField);
        fields.add(new JLabel("Unit"));
        fields.add(unitField);
        fields.add(new JLabel("Rate"));
        fields.add(rateField);
        fields.add(new JLabel("Opening Qty"));
        fields.add(openingQtyField);
        fields.add(new JLabel("Input Type"));
        fields.add(inputTypeField);
        fields.add(new JLabel("Tax"));
        fields.add(taxField);
        fields.add(new JLabel(""));
        fields.add(manualRateCheck);
        getContentPane().add(fields, BorderLayout.CENTER);
        saveButton.addActionListener(e -> save());
        JPanel buttons = new JPanel();
        buttons.add(saveButton);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        groupField.setItems(groupNames());
        ArrayList units = new ArrayList();
        for (Object unit : ClientDataCache.getInstance().getUnits()) {
            units.add(((ItemGroup) unit).getName());
        }
        unitField.setItems(units);
        inputTypeField.setItems(ClientDataCache.getModeList());
        taxField.setItems(ClientDataCache.getInstance().getTaxRateNames());
        pack();
    }

    /** The item groups: the held groups that are not ledger (account) groups. */
    private ArrayList groupNames() {
        ArrayList accountGroups = new ArrayList();
        for (Object group : ClientDataCache.getInstance().getAccountGroups()) {
            accountGroups.add(((AccountGroup) group).getName());
        }
        ArrayList names = new ArrayList();
        for (ItemGroup group : ClientDataCache.getInstance().getGroups()) {
            if (group.getName() != null && !accountGroups.contains(group.getName())) {
                names.add(group.getName());
            }
        }
        return names;
    }

    /** Checks the name, group and unit, builds the item and sends it; the form stays locked until the answer. */
    final void save() {
        ItemGroup group = ClientDataCache.getInstance().getGroups().get(groupField.getSelectedText());
        ItemGroup unit = null;
        for (Object row : ClientDataCache.getInstance().getUnits()) {
            if (((ItemGroup) row).getName().equals(unitField.getSelectedText())) {
                unit = (ItemGroup) row;
            }
        }
        if (nameField.getText().trim().isEmpty()) {
            MessageDialogs.showError(this, "The Item Name Cannot Left Empty.");
            nameField.requestFocus();
            return;
        }
        if (group == null) {
            MessageDialogs.showError(this, "Please select the item group.");
            groupField.requestFocus();
            return;
        }
        if (unit == null) {
            MessageDialogs.showError(this, "Please select the unit.");
            unitField.requestFocus();
            return;
        }
        BigDecimal rate;
        BigDecimal openingQty;
        try {
            rate = new BigDecimal(rateField.getText().trim().isEmpty() ? "0" : rateField.getText().trim());
            openingQty = new BigDecimal(openingQtyField.getText().trim().isEmpty() ? "0" : openingQtyField.getText().trim());
        } catch (NumberFormatException ex) {
            MessageDialogs.showError(this, "Enter rate and opening quantity in numerals");
            rateField.requestFocus();
            return;
        }
        StockItem item = new StockItem();
        item.setId(modifyMode ? itemId : 0L);
        item.setName(nameField.getText().trim());
        item.setItemName(nameField.getText().trim());
        item.setGroupId(group.getId());
        item.setGroupName(group.getName());
        item.setAccountKey(group.getName());
        item.setUnitId(unit.getId());
        item.setUnitName(unit.getName());
        item.setRate(rate);
        item.setOpeningQuantity(openingQty);
        item.setOpeningAmount(rate.multiply(openingQty));
        item.setRateType(manualRateCheck.isSelected() ? "Manual" : "Auto");
        item.setStockFlag("Y");
        item.setType("Automatic".equals(inputTypeField.getSelectedText()) ? "A" : "M");
        item.setInputType(item.getType());
        TaxRate2 tax = ClientDataCache.getInstance().getDetailsByName().get(taxField.getSelectedText());
        item.setTaxGroupId(tax == null ? 0L : tax.getId());
        item.setFy_from_date(ValueFormatter.toSqlDate(ClientDataCache.getInstance().getCurrentDate()));
        setInputEnabled(false);
        AppContext.getInstance().submitRequest(item);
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
        this.modifyMode = true;
        nameField.setText(item.getName());
        groupField.setText(item.getGroupName());
        unitField.setText(item.getUnitName());
        rateField.setText(item.getRate() == null ? "" : item.getRate().toPlainString());
        openingQtyField.setText(item.getOpeningQty() == null ? "" : item.getOpeningQty().toPlainString());
    }

    public void setInputEnabled(boolean enabled) {
        nameField.setEnabled(enabled);
        groupField.setEnabled(enabled);
        unitField.setEnabled(enabled);
        rateField.setEnabled(enabled);
        openingQtyField.setEnabled(enabled);
        manualRateCheck.setEnabled(enabled);
        inputTypeField.setEnabled(enabled);
        taxField.setEnabled(enabled);
        saveButton.setEnabled(enabled);
    }

    /** Clears the form for the next new item. */
    public void resetFields(boolean newItem) {
        nameField.setText("");
        groupField.setText("");
        unitField.setText("");
        rateField.setText("");
        openingQtyField.setText("");
        inputTypeField.setText("");
        taxField.setText("");
        manualRateCheck.setSelected(false);
        if (newItem) {
            itemId = 0L;
            modifyMode = false;
            dismantle = false;
        }
    }
}
