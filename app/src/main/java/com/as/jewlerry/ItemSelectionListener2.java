/*
 * Responds to an item being chosen in AllocationDialog2. It replaces the dialog's rows with copies
 * of every owner item-list entry whose item id matches the chosen item, shows them, and sets the
 * description. It then offers every session item except the chosen one as a constituent. The
 * owner's product lookup, its item list and the client data cache together drive both the rows and
 * the choices.
 */
package com.as.jewlerry;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.StockEntry;
import com.as.common.messages.ItemRecord;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

final class ItemSelectionListener2 implements ActionListener {
    private AllocationDialog2 dialog;

    ItemSelectionListener2(AllocationDialog2 dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent ae) {
        ItemRecord nItemRecord;
        ArrayList arrayList = new ArrayList();
        StockEntry manualEntry;
        // The rows are cleared in place, so the table and the other listeners keep sharing the
        // same vector.
        if (dialog.rows != null) {
            dialog.rows.clear();
        }
        // Constituent choices are emptied first and rebuilt at the end from the session items.
        dialog.constituentField.setItems((ArrayList) null);
        nItemRecord = dialog.owner.getProductByName(dialog.itemField.getSelectedText());
        // A null description shows as empty; any other description is trimmed.
        dialog.descriptionField.setText(nItemRecord.getDescription() == null ? "" : nItemRecord.getDescription().trim());
        // Each matching entry is copied field by field into a new StockEntry, so deleting rows in
        // the dialog does not remove entries from the owner's list.
        for (int i = 0; i < dialog.owner.getItemList().size(); i++) {
            StockEntry purchEntry = (StockEntry) dialog.owner.getItemList().elementAt(i);
            if (nItemRecord.getId() == purchEntry.getItemId()) {

                manualEntry = new StockEntry();
                manualEntry.setQuantity(purchEntry.getQuantity());
                manualEntry.setWeight(purchEntry.getWeight());
                manualEntry.setConstituentId(purchEntry.getConstituentId());
                manualEntry.setMaking(purchEntry.getMaking());
                manualEntry.setPolish(purchEntry.getPolish());
                manualEntry.setItemId(purchEntry.getItemId());
                manualEntry.setDescription(purchEntry.getDescription());
                manualEntry.setFlexibleRate(purchEntry.isFlexibleRate());
                dialog.rows.add(manualEntry);
            }
        }
        dialog.itemTable.setRows(dialog.rows);

        // Names are compared with compareTo, so only an exact, case-sensitive match is skipped;
        // for example, items A, B and C with B chosen give A and C.
        for (int i = 0; i < ClientDataCache.getInstance().getSessionInfo().getItems().size(); i++) {

            if (((ItemRecord) ClientDataCache.getInstance().getSessionInfo().getItems().get(i)).getName().compareTo(dialog.itemField.getSelectedText()) == 0) {
                continue;
            }
            arrayList.add(((ItemRecord) ClientDataCache.getInstance().getSessionInfo().getItems().get(i)).getName());
        }
        dialog.constituentField.setItems(arrayList);
    }
}
