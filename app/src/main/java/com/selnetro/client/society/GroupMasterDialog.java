/*
 * Singleton dialog handler for creating tower or category account groups. getInstance builds it on
 * first call, which creates and shows an entry dialog; clearInstance drops it, so the next call
 * builds a fresh one. setMode re-shows every widget, then for "Tower_Group" hides amount and
 * description and fills the parent combo with filtered group names. save, in that mode, sends a
 * new AccountGroup placed under "Sundry Debtors". updateBarcodeAmount acts only in "Generate
 * Barcode" mode.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.DropdownOptions;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.FeatureFlags;
import com.as.client.asui.common.MasterDialog;
import com.as.common.InventoryLine;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.Item;
import com.as.interfaces.DialogHandler;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Vector;

public final class GroupMasterDialog
        implements DialogHandler {
    private static GroupMasterDialog instance = null;
    private SocietyMessageHandler session;
    private MasterDialog dialog;
    private String mode;
    private Vector parentList;

    public static GroupMasterDialog getInstance() {
        if (instance == null) {
            instance = new GroupMasterDialog(SocietyMessageHandler.getInstance());
        }
        return instance;
    }

    /**
     * The dialog is shown before any mode is set, so it first appears with its default widgets.
     */
    private GroupMasterDialog(SocietyMessageHandler session) {
        this.parentList = null;
        this.session = session;
        this.dialog = session.getHelper().getEntryDialog(this);
        this.dialog.setLocation(ClientUtils.centerInScreen(this.dialog.getSize()));
        this.dialog.setVisible(true);
    }

    public final void setMode(String mode) {
        this.mode = mode;
        // Every widget is made visible first, so fields hidden by an earlier mode come back before
        // this mode hides its own.
        this.dialog.getNameLabel().setVisible(true);
        this.dialog.getParentLabel().setVisible(true);
        this.dialog.getSaveButton().setVisible(true);
        this.dialog.getCloseButton().setVisible(true);
        this.dialog.getAmountLabel().setVisible(true);
        this.dialog.getDescriptionLabel().setVisible(true);
        this.dialog.getAmountField().setVisible(true);
        this.dialog.getParentCombo().setVisible(true);
        this.dialog.getDescriptionField().setVisible(true);
        this.dialog.getNameField().setVisible(true);
        this.dialog.getNameField().requestFocus();
        if (this.mode != null && this.mode.equals("Tower_Group")) {
            // The label reads "Category" or "Tower" depending on the membership mode.
            String group = FeatureFlags.isMembershipMode() ? "Category" : "Tower";
            this.dialog.getAmountLabel().setVisible(false);
            this.dialog.getNameLabel().setText(group + " Name");
            this.dialog.getAmountField().setVisible(false);
            this.dialog.getDescriptionField().setVisible(false);
            this.dialog.getDescriptionLabel().setVisible(false);
            this.dialog.getParentCombo().setItems(this.buildParentList());
            this.dialog.setTitle(group + " Creation : bookkeeper.example");
            this.dialog.getMainPanel().setBorder(SocietyMessageHandler.createTitledBorder(group + " Master"));
            this.dialog.setSize(this.dialog.getMainPanel().getSize());
            // pack sets the final size from the preferred sizes, overriding the setSize just
            // before it.
            this.dialog.pack();
        }
    }

    @Override
    public final void save() {
        if (this.mode != null) {
            if (this.mode.trim().equals("Tower_Group")) {
                // An empty parent selection blocks the save and returns focus to the combo; the
                // saved parent id still comes from "Sundry Debtors", not from the selection.
                if (this.dialog.getParentCombo().getSelectedText().isEmpty() || this.dialog.getParentCombo().getSelectedText().length() == 0) {
                    MessageDialogs.showMessage(this.dialog, "Please select Parent Name first.");
                    this.dialog.getParentCombo().requestFocus();
                    return;
                }
                // the new group takes its settings from "Sundry Debtors"
                AccountGroup towerGroup = new AccountGroup();
                AccountGroup society = this.session.getGroupByName("Sundry Debtors");
                towerGroup.setGroupType("T");
                towerGroup.setFlags(society.getFlags());
                towerGroup.setNature(society.getNature());
                towerGroup.setParentId(society.getId());
                towerGroup.setName(this.dialog.getNameField().getText());
                towerGroup.setDescription(this.dialog.getDescriptionField().getText());
                ClientDataCache.getInstance().getMenuState();
                towerGroup.setUserId(ClientDataCache.getInstance().getCurrentUser().getUserId());
                ClientDataCache.getInstance().sendRequest(towerGroup);
                // Fields are cleared after sending, so the dialog stays open for the next entry.
                this.dialog.resetFields();
            }
        }
    }

    @Override
    public final void modify() {
    }

    @Override
    public final void clearInstance() {
        instance = null;
    }

    public final void setParentName(String name) {
        this.dialog.getParentCombo().setSelectedText(name);
    }

    /**
     * Keeps the display name of each cached account group whose code is in none of the four
     * DropdownOptions lists and whose flags do not match code 8.
     */
    private ArrayList buildParentList() {
        ArrayList<Object> list = new ArrayList<Object>();
        Vector grps = ClientDataCache.getInstance().getAccountGroups();
        for (int i = 0; i < grps.size(); ++i) {
            AccountGroup group = (AccountGroup) grps.elementAt(i);
            DropdownOptions.getInstance();
            if (DropdownOptions.getGroupIdsFourth().contains(group.getGroupCode())) continue;
            DropdownOptions.getInstance();
            if (DropdownOptions.getExcludedGroupIds().contains(group.getGroupCode())) continue;
            DropdownOptions.getInstance();
            if (DropdownOptions.getExcludedGroupIdsMini().contains(group.getGroupCode())) continue;
            DropdownOptions.getInstance();
            if (DropdownOptions.getExcludedGroupIdsShort().contains(group.getGroupCode())) continue;
            ClientDataCache.getInstance().getMenuState();
            if (ValueFormatter.matchesCode(group.getFlags(), 8L))
                continue;
            list.add(group.getDisplayName());
        }
        return list;
    }

    public final void updateBarcodeAmount() {
        if (this.mode != null) {
            if (this.mode.equals("Generate Barcode")) {
                ClientDataCache.getInstance();
                // The item is found by the text selected in the parent combo.
                Item group = ClientDataCache.findItem(this.dialog.getParentCombo().getSelectedText());
                BigDecimal amount = BigDecimal.ZERO;
                Vector vec = null;
                for (Object e : vec) {
                    ClientDataCache.getInstance().getMenuState();
                    amount = amount.add(ValueFormatter.toBigDecimal(((InventoryLine) e).getQuantity()));
                }
                // A factor above 1 divides with six decimals, HALF_UP: 12 with factor 3 gives
                // 4.000000.
                if (group.getFactor().doubleValue() > 1.0) {
                    amount = amount.divide(group.getFactor(), 6, RoundingMode.HALF_UP);
                }
                // Unit types 7, 9, 12 and 13 halve the amount to a whole number, HALF_UP: 4 gives
                // 2, 5 gives 3.
                if (group.getUnitType() == 7) {
                    amount = amount.divide(new BigDecimal(2), 0, RoundingMode.HALF_UP);
                }
                if (group.getUnitType() == 9) {
                    amount = amount.divide(new BigDecimal(2), 0, RoundingMode.HALF_UP);
                }
                if (group.getUnitType() == 12 || group.getUnitType() == 13) {
                    amount = amount.divide(new BigDecimal(2), 0, RoundingMode.HALF_UP);
                }
                // longValue drops any fraction: 12 with factor 8 gives 1.500000, shown as "1".
                this.dialog.getAmountField().setText(String.valueOf(amount.longValue()));
            }
        }
    }

    @Override
    public final void delete() {
    }
}
