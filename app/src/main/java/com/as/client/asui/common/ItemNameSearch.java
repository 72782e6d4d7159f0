package com.as.client.asui.common;

import java.util.Date;

import com.as.client.asui.commonUI.PeriodSelectionDialog;
import com.as.common.FinancialYear;
import com.as.common.messages.Item;
import com.as.common.messages.ItemTrackRequest;
import com.as.common.utils.AppHelper;
import com.as.interfaces.SelectionController;

/**
 * The item track search (004 item list report's "Item Track" with the selected item's name, the
 * Reports menu's Item Track with none): the item is picked by name with the period, and its
 * transactions are asked of the server with an ItemTrackRequest built as the item movement report
 * builds it (items of category 21 go by code only). The finance context opens an item track window
 * for the reply.
 */
public final class ItemNameSearch implements SelectionController {

    private static ItemNameSearch instance;

    private PeriodSelectionDialog dialog;

    private ItemNameSearch() {
    }

    public static synchronized ItemNameSearch getInstance() {
        if (instance == null) {
            instance = new ItemNameSearch();
        }
        return instance;
    }

    /** Shows the search with the item name filled in (empty for none), over the financial year up to the working date. */
    public void search(String itemName) {
        if (dialog == null) {
            dialog = new PeriodSelectionDialog(this);
            dialog.setTitle("Item Track");
            dialog.getHeaderLabel().setText("< Item Track >");
            dialog.getSelectionLabel().setText("Item");
        }
        dialog.getSelectionCombo().setItems(AccountListProvider.getInstance().getItemNames(0L));
        dialog.getSelectionCombo().setSelectedText(itemName == null ? "" : itemName);
        Date to = ClientDataCache.getInstance().getDate();
        FinancialYear year = ClientDataCache.getInstance().getFinancialYear();
        dialog.getFromDateField().setDate(year != null && year.getStartDate() != null ? year.getStartDate() : to);
        dialog.getToDateField().setDate(to);
        dialog.pack();
        dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
        dialog.setVisible(true);
    }

    @Override
    public void submit() {
        String name = dialog.getSelectionCombo().getSelectedText();
        Item item = findItem(name);
        if (item == null) {
            MessageDialogs.showMessage(dialog, "Please select a valid item.");
            dialog.getSelectionCombo().requestFocus();
            return;
        }
        Date from = dialog.getFromDateField().getDate();
        Date to = dialog.getToDateField().getDate();
        if (from == null || to == null) {
            MessageDialogs.showMessage(dialog, "Please enter the period.");
            return;
        }
        ItemTrackRequest request = new ItemTrackRequest();
        if (item.getCategoryId() != 21L) {
            request.setItemId(item.getId());
            request.setItemName(item.getName());
            request.setUnit(item.getUnit());
            request.setVariantCode(BillCalculator.getInstance().getVariantCode(item.getId(), 0L, 0L));
        }
        request.setCode(item.getCode());
        request.setFromDate(AppHelper.toSqlDate(from));
        request.setToDate(AppHelper.toSqlDate(to));
        ClientDataCache.getInstance().submitRequest(request);
        dialog.closeDialog();
    }

    @Override
    public void releaseInstance() {
        dialog = null;
    }

    private static Item findItem(String name) {
        if (name == null || name.trim().isEmpty()) {
            return null;
        }
        Item item = ClientDataCache.findItem(name.trim());
        if (item != null) {
            return item;
        }
        for (Item candidate : ClientDataCache.getInstance().getItemsById().values()) {
            if (name.trim().equals(candidate.getName())) {
                return candidate;
            }
        }
        return null;
    }
}
