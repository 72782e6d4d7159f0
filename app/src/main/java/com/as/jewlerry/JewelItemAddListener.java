/*
 * Handles the item type dialog's add button. It takes the picked item record and the chosen type,
 * builds an ItemTypeMessage for module "JEWEL" and sends it through the dialog's message handler,
 * then disables the add button.
 */
package com.as.jewlerry;

import com.as.common.ItemTypeMessage;
import com.as.common.messages.ItemRecord;
import com.as.client.asui.common.MessageDialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class JewelItemAddListener implements ActionListener {

	private JewelItemTypeDialog dialog;

	JewelItemAddListener(JewelItemTypeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
		ItemRecord item = (ItemRecord) this.dialog.itemPicker.getSelectedObject();
		// Rejects an empty pick, and also an item that already has an entry in the handler's item
		// type map, so one item cannot be sent twice.
		if (item == null || this.dialog.context.getItemTypes().get(item.getId()) != null) {
			MessageDialogs.showMessage(null, "Select Item Again.");
			return;
		}
		ItemTypeMessage ji = new ItemTypeMessage();
		ji.setItemId(item.getId());
		// The combo holds only "Main Metal" and "Secondary", which map to types 1 and 2.
		String type = this.dialog.typeCombo.getSelectedItem().toString();
		if (type.equalsIgnoreCase("Main Metal")) {
			ji.setItemType(1L);
		} else if (type.equalsIgnoreCase("Secondary")) {
			ji.setItemType(2L);
		}
		ji.setModuleName("JEWEL");
		this.dialog.context.sendMessage(ji);
		this.dialog.addButton.setEnabled(false);
	}
}
