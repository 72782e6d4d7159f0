/*
 * Routes popup-menu commands from the item list to the matching ItemListReport operation. Each
 * command is compared case-insensitively, and handling stops at the first match. A null command,
 * or one that matches no branch, is ignored. Most branches only delegate. "Modify Input Type" is
 * handled here: it checks every selected StockItem and only then passes their ids to the shared
 * ActionDialog.
 */
package com.daltavo.finance;
import com.as.finance.ItemListReport;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.StockItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public final class ItemMenuListener implements ActionListener {
	private ItemListReport owner;

	public ItemMenuListener(ItemListReport itmPnl) {
		this.owner = itmPnl;
	}

	public final void actionPerformed(ActionEvent e) {
		if (e.getActionCommand() == null) {
			return;
		}
		if (e.getActionCommand().equalsIgnoreCase("Delete")) {
			this.owner.deleteItems();
			return;
		}

		if (e.getActionCommand().equalsIgnoreCase("Show Consumption")) {
			this.owner.showConsumption();
			return;
		}
		if (e.getActionCommand().equalsIgnoreCase("Purchase Item Detail")) {
			this.owner.showPurchaseItemDetail();
			return;
		}
		if (e.getActionCommand().equalsIgnoreCase("Item Track")) {
			this.owner.showItemTrack();
			return;
		}
		if (e.getActionCommand().equalsIgnoreCase("Print Sticker")) {
			this.owner.printSticker();
			return;
		}
		if (e.getActionCommand().equalsIgnoreCase("Generate Barcode")) {
			this.owner.generateBarcode();
			return;
		}
		if (e.getActionCommand().equalsIgnoreCase("Stock Issue")) {
			this.owner.stockIssue();
			return;
		}
		if (e.getActionCommand().equalsIgnoreCase("Change Item Group")) {
			this.owner.changeItemGroupForSelection();
			return;
		}
		if (e.getActionCommand().equalsIgnoreCase("Change MRP")) {
			this.owner.changeMrp();
			return;
		}
		if (e.getActionCommand().equalsIgnoreCase("Rename Item")) {
			this.owner.renameItem();
			return;
		}
		if (e.getActionCommand().equalsIgnoreCase("Set Reorder Level")) {
			this.owner.setReorderLevel();
			return;
		}
		if (e.getActionCommand().equalsIgnoreCase("Modify Description")) {
			this.owner.modifyDescription();
			return;
		}
		if (e.getActionCommand().equalsIgnoreCase("Modify Comments")) {
			this.owner.modifyComments();
			return;
		}
		if (e.getActionCommand().equalsIgnoreCase("Modify Unit")) {
			this.owner.modifyUnit();
			return;
		}
		if (e.getActionCommand().equalsIgnoreCase("Specify Grades")) {
			this.owner.specifyGrades();
			return;
		}
		if (e.getActionCommand().equalsIgnoreCase("Modify/Delete Item Grade")) {
			this.owner.modifyItemGrade();
			return;
		}
		if (e.getActionCommand().equalsIgnoreCase("Attach Picture")) {
			this.owner.attachPicture();
			return;
		}
		if (e.getActionCommand().equalsIgnoreCase("Remove Picture")) {
			this.owner.removePicture();
			return;
		}
		if (e.getActionCommand().equalsIgnoreCase("Set Max. Level")) {
			this.owner.setMaxLevel();
			return;
		}
		if (e.getActionCommand().equalsIgnoreCase("Modify Nature")) {
			this.owner.modifyNature();
			return;
		}
		if (e.getActionCommand().equalsIgnoreCase("Change Pur Rate")) {
			this.owner.changePurRate();
			return;
		}
		if (e.getActionCommand().equalsIgnoreCase("Attach Barcode")) {
			this.owner.attachBarcode();
			return;
		}
		if (e.getActionCommand().equalsIgnoreCase("Modify Pack Size")) {
			this.owner.modifyPackSize();
			return;
		}
		// Commands from "Block" onward are trimmed before comparison. Those above are compared as
		// given, so surrounding spaces make them miss.
		if (e.getActionCommand().trim().equalsIgnoreCase("Block")) {
			this.owner.setBlocked(true);
			return;
		}
		if (e.getActionCommand().trim().equalsIgnoreCase("Un Block")) {
			this.owner.setBlocked(false);
			return;
		}
		if (e.getActionCommand().trim().equalsIgnoreCase("MOQ Level")) {
			this.owner.setMoqLevel();
			return;
		}
		if (e.getActionCommand().trim().equalsIgnoreCase("Modify HSN")) {
			this.owner.modifyHsn();
			return;
		}
		if (e.getActionCommand().trim().equalsIgnoreCase("Remove HSN")) {
			this.owner.removeHsn();
			return;
		}
		if (e.getActionCommand().trim().equalsIgnoreCase("Merge Item")) {
			this.owner.mergeItem();
			return;
		}
		if (e.getActionCommand().trim().equalsIgnoreCase("Reset Balances")) {
			this.owner.resetBalances();
			return;
		}
		if (e.getActionCommand().trim().equalsIgnoreCase("Add Supplier")) {
			this.owner.addSupplier();
			return;
		}

		// "True" and "False" do not name an action: they set the perishable flag to the matching
		// boolean.
		if (e.getActionCommand().trim().equalsIgnoreCase("True")) {
			this.owner.setPerishable(true);
			return;
		}

		if (e.getActionCommand().trim().equalsIgnoreCase("False")) {
			this.owner.setPerishable(false);
			return;
		}

		if (e.getActionCommand().trim().equalsIgnoreCase("Modify Barcode")) {
			this.owner.modifyBarcode();
			return;
		}
		if (e.getActionCommand().trim().equalsIgnoreCase("Modify Input Type")) {
			// A selected-row index below zero means nothing is selected, so the command stops with
			// a warning.
			if (owner.reportPanel.getTablePanel().getSelectedRow() < 0) {
				MessageDialogs.showWarning(owner.reportPanel,
						"Please select a row first");
				return;
			}
			Vector<StockItem> vec = owner.reportPanel.getTablePanel().getSelectedRows();
			Vector<Long> items = new Vector<Long>();
			String searchString = "";
			// Validation is all-or-nothing. The first flagged item, or the first with negative
			// stock, shows a warning and returns before the dialog is touched. For example, A with
			// stock 3 and B with stock -1 gives a warning naming B and no dialog.
			for (int i = 0; i < vec.size(); i++) {
				StockItem selectedItem = vec.elementAt(i);
				if (owner.isUnflagged(selectedItem)) {
					// The stock is turned into a string and parsed back by the amount formatter.
					// Only its sign is tested, so zero stock passes.
					if (owner.amountFormatter.parseAmount(
							selectedItem.getStock().toString()).signum() < 0) {
						MessageDialogs.showWarning(owner.reportPanel,
								"Stock Less than Zero for " + selectedItem.getName());
						return;
					} else {
						// searchString is overwritten on each pass, so it ends up holding the last
						// selected item's text.
						searchString = selectedItem.getSearchText();
						items.add(selectedItem.getId());
					}
				} else {
					MessageDialogs.showWarning(owner.reportPanel,
							"Cannot  Modify Flagged Item");
					return;
				}
			}
			if (!items.isEmpty()) {
				// The dialog is a shared instance. It is switched to the INPUT_TYPE mode and then
				// given all collected ids and that last search text.
				ActionDialog actFrame = ActionDialog.getInstance();
				actFrame.configure("INPUT_TYPE");
				actFrame.setSelectedItems(items);
				actFrame.setSearchText(searchString);
			}
		}
	}
}
