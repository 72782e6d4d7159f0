/*
 * Acts on three popup menu items of the price list table, matched by item text ignoring case.
 * Block and unblock collect the item ids of selected rows whose blocked state allows the change,
 * and send them in a RateUpdateRequest through the owner's report service. Rename loads the
 * selected row's item into the rename dialog.
 */
package com.as.headoffice;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JMenuItem;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.Item;
import com.as.common.messages.RateUpdateRequest;

/**
 * Handles the block, unblock and rename part menu items of the price list.
 */
final class PriceListMenuListener implements ActionListener {

	/**
	 * Supplies the table selection and the report service; the listener reads the panel's
	 * package-private fields directly.
	 */
	private PriceListPanel owner;

	PriceListMenuListener(PriceListPanel sortedReport) {
		this.owner = sortedReport;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		if (e.getSource() instanceof JMenuItem) {
			JMenuItem item = (JMenuItem) e.getSource();
			if (item.getText().equalsIgnoreCase("Block Part")) {
				Vector<Item> sel_rows = owner.tablePanel.getTable().getSelectedRows();
				Vector ids = new Vector();
				for (Item itemRecord : sel_rows) {
					Item itemRec = itemRecord;

					// Parts that are already blocked are left out. A selection with only blocked
					// parts sends nothing and shows a message instead.
					if (!itemRec.isBlocked()) {
						ids.add(itemRec.getItemId());
					}
				}
				if (ids.isEmpty()) {
					MessageDialogs.showMessageWithTitle(owner.tablePanel, "Select atleast One Unblocked Parts", "Message");
					return;
				}
				// The request carries only item ids; the request type and module name tell the
				// receiver what to do with them.
				RateUpdateRequest req = new RateUpdateRequest();
				req.setItems(ids);
				req.setRequestType("BLOCKED_PART");
				req.setModuleName("HEADOFFICE");
				owner.reportService.handleUpdateResponse(req);
			} else if (item.getText().equalsIgnoreCase("UnBlock Part")) {
				Vector<Item> sel_rows = owner.tablePanel.getTable().getSelectedRows();
				Vector ids = new Vector();
				for (Item itemRecord : sel_rows) {
					Item itemRec = itemRecord;

					// Only blocked parts are collected for unblocking.
					if (itemRec.isBlocked()) {
						ids.add(itemRec.getItemId());
					}
				}
				if (ids.isEmpty()) {
					MessageDialogs.showMessageWithTitle(owner.tablePanel, "Select atleast One Blocked Parts", "Message");
					return;
				}
				RateUpdateRequest req = new RateUpdateRequest();
				req.setItems(ids);
				req.setRequestType("UNBLOCKED_PART");
				req.setModuleName("HEADOFFICE");
				owner.reportService.handleUpdateResponse(req);
			} else if (item.getText().equalsIgnoreCase("Rename Part")) {
				if (owner.tablePanel.getTable().getJTable().getSelectedRowCount() <= 0) {
					MessageDialogs.showAlert(owner.tablePanel, "Please select atleast one row");
					return;
				}

				// Only the row at the selected row index is renamed, even when several rows are
				// selected.
				Item itemrec = (Item) owner.tablePanel.getTable().getRows()
						.elementAt(owner.tablePanel.getTable().getSelectedRowIndex());

				RenameDialogController rc = RenameDialogController.getInstance();
				rc.setItemId(itemrec.getItemId());

				// The dialog gets the item id and the current part number before configure is
				// called.
				rc.setOldName(itemrec.getPartNo());
				rc.applyDefaultCode(27);
				rc.configure("Change_Item_Name");

			}
		}
	}
}
