/*
 * Drives one shared ModifyDialog that either applies one tower, type or occupancy to a Vector of
 * ChargeItem records or renames an account group. The singleton is built on the first getInstance,
 * which also creates and shows the dialog. Callers hand in data with setItems, setGroupId,
 * setOldName or setTypeCode, and pick a mode with setMode, which reconfigures the dialog's fields
 * and list. submit reads the dialog by that same mode, sends either a BulkUpdateMessage with
 * command UPDATE_APPART or a GroupRenameMessage through ClientDataCache, and then closes the
 * dialog.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DropdownOptions;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.commonUI.ModifyDialog;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.BulkUpdateMessage;
import com.as.common.messages.ChargeItem;
import com.as.common.messages.GroupRenameMessage;

import java.util.ArrayList;
import java.util.Vector;

public final class ModifyController implements com.as.interfaces.ModifyDialogHandler {
	private final SocietyMessageHandler context;
	private final ModifyDialog dialog;
	private String mode;
	/**
	 * The single shared controller; only clearInstance resets it to null.
	 */
	private static ModifyController instance = null;

	/**
	 * ChargeItem records supplied by setItems; submit edits them in place and then sends the whole
	 * Vector in one bulk update.
	 */
	private Vector items;

	/**
	 * groupId, oldName and typeCode are read only by the Change_Group branch of submit.
	 */
	private long groupId;
	private String oldName;
	private int typeCode;

	/**
	 * Builds the controller, and with it a visible dialog, on the first call; later calls return
	 * that same object until clearInstance is called.
	 */
	public static ModifyController getInstance() {
		if (instance == null) {
			instance = new ModifyController(
					SocietyMessageHandler.getInstance());
		}
		return instance;
	}

	/**
	 * The dialog comes from the handler's helper with this controller as its handler, and it is
	 * shown before any mode has been set.
	 */
	private ModifyController(SocietyMessageHandler context) {
		this.context = context;
		ClientDataCache cManager = ClientDataCache.getInstance();
		dialog = context.getHelper().getListDialog(this);
		dialog.setLocation(ClientUtils.centerLocation(dialog.getSize()));
		dialog.setVisible(true);
	}

	/**
	 * For every mode, this first hides the extra and option rows and makes the name field
	 * editable, then adjusts the rest by mode. An unknown mode keeps these defaults and only
	 * repacks, while a null mode makes the string switch throw a NullPointerException.
	 */
	public void setMode(String mode) {
		this.mode = mode;
		dialog.getExtraLabel().setVisible(false);
		dialog.getExtraField().setVisible(false);
		dialog.getOptionLabel().setVisible(false);
		dialog.getOptionField().setVisible(false);
		dialog.getNameField().setEditable(true);

		switch (mode) {
		case "ModTower":
			dialog.getNameLabel().setVisible(false);
			dialog.getListLabel().setText("Tower");
			dialog.getNameNote().setVisible(false);
			dialog.getNameField().setVisible(false);
			LookupField pPanel = dialog.getListPanel();
			SocietyMessageHandler scd = context;
			ArrayList towers = new ArrayList();
			// Only account groups whose trimmed group type equals T are listed; with no cached
			// groups, the list is set empty.
			if (ClientDataCache.getInstance().getAccountGroups() != null) {
				Vector allTowers = ClientDataCache.getInstance().getAccountGroups();
				for (int i = 0; allTowers.size() > i; i++) {
					AccountGroup tower = (AccountGroup) allTowers
							.elementAt(i);
					if (tower.getGroupType() != null
							&& tower.getGroupType().trim().equals("T"))
						towers.add(tower.getName());
				}
			}
			pPanel.setItems(towers);
			dialog.setTitle("Modify Tower : www.societyledger.example");
			dialog.setHeading("Modify Tower");
			break;
		// Keeps the name field visible so the new name can be typed; setOldName pre-fills it.
		case "Change_Group":
			dialog.getNameLabel().setText("New Name :");
			dialog.setTitle("Tower Rename : www.societyledger.example");
			dialog.setHeading("Tower Rename");
			break;
		case "ModType":
			dialog.getNameLabel().setVisible(false);
			dialog.getNameNote().setVisible(false);
			dialog.getNameField().setVisible(false);
			pPanel = dialog.getListPanel();
			scd = context;
			pPanel.setItems(scd.getAppartmentTypeNames());
			dialog.getListLabel().setText(" Type");
			dialog.setTitle("Modify Type : www.societyledger.example");
			dialog.setHeading("Modify Type");
			break;
		case "ModOccupancy":
			dialog.getNameLabel().setVisible(false);
			dialog.getNameNote().setVisible(false);
			dialog.getNameField().setVisible(false);
			pPanel = dialog.getListPanel();
			pPanel.setItems(DropdownOptions.getPropertyOccupancyOptions());
			dialog.getListLabel().setText("Occupancy");
			dialog.setTitle("Modify Occupancy : www.societyledger.example");
			dialog.setHeading("Modify Occupancy");
			break;
		}

		// Repacks so the dialog's size follows the components that were just shown or hidden.
		dialog.pack();
	}

	/**
	 * Branches on the mode last given to setMode. In each of the four branches, invalid input
	 * shows a message and returns with the dialog still open, while valid input submits one
	 * request and closes the dialog. An unknown mode does nothing.
	 */
	public void submit() {
		switch (mode) {
		case "ModTower":
			AccountGroup tower;
			if (dialog.getListPanel().getSelectedText().isEmpty()) {
				MessageDialogs.showMessage(dialog, "Please select valid Tower ");
				dialog.getNameField().requestFocus();
				dialog.getNameField().selectAll();
				return;
			} else {
				// A name that matches no group in the handler is rejected in the same way as an
				// empty selection.
				tower = context.getGroupByName(dialog
						.getListPanel().getSelectedText());
				if (tower == null) {
					MessageDialogs.showMessage(dialog, "Please select valid Tower ");
					dialog.getNameField().requestFocus();
					dialog.getNameField().selectAll();
					return;
				}
			}
			// Each item gets the chosen tower's id before the whole Vector is sent, so setItems
			// must have been called before this branch.
			for (int i = 0; i < items.size(); i++) {
				ChargeItem item = (ChargeItem) items
						.elementAt(i);
				item.setTowerId(tower.getId());
			}
			BulkUpdateMessage update = new BulkUpdateMessage();
			update.setCommand("UPDATE_APPART");
			update.setItems(items);
			update.setModuleName("SOC");
			ClientDataCache.getInstance().submitRequest(update);
			dialog.closeDialog();
			break;
		case "Change_Group":
			// Only a null or empty text is rejected; a text made of spaces is sent untrimmed,
			// exactly as typed.
			if (dialog.getNameField().getText() == null
					|| dialog.getNameField().getText().isEmpty()) {
				MessageDialogs
						.showMessage(dialog, "Change Group can't be left empty");
				dialog.getNameField().requestFocus();
				dialog.getNameField().selectAll();
				return;
			}

			GroupRenameMessage editGroup = new GroupRenameMessage();
			editGroup.setGroupId(groupId);
			editGroup.setNewName(dialog.getNameField().getText());
			editGroup.setTypeCode(typeCode);
			editGroup.setOldName(oldName);
			ClientDataCache.getInstance().submitRequest(editGroup);
			dialog.closeDialog();
			break;
		case "ModType":
			if (dialog.getListPanel().getSelectedText().isEmpty()) {
				MessageDialogs.showMessage(dialog, "Please select valid Type ");
				dialog.getNameField().requestFocus();
				dialog.getNameField().selectAll();
				return;
			} else {
				for (int i = 0; i < items.size(); i++) {
					ChargeItem item = (ChargeItem) items
							.elementAt(i);
					// The type is looked up by the trimmed selected text for each item, and its id
					// is written into that item.
					item.setTypeId(context
							.getAppartmentTypeByName(
									dialog.getListPanel().getSelectedText()
											.trim()).getId());
				}
				update = new BulkUpdateMessage();
				update.setCommand("UPDATE_APPART");
				update.setItems(items);
				update.setModuleName("SOC");
				ClientDataCache.getInstance().submitRequest(update);
				dialog.closeDialog();
			}
			break;
		case "ModOccupancy":
			if (dialog.getListPanel().getSelectedText().isEmpty()) {
				MessageDialogs.showMessage(dialog, "Please select valid Occupancy ");
				dialog.getNameField().requestFocus();
				dialog.getNameField().selectAll();
				return;
			} else {
				// Unlike the tower and type branches, this branch checks for missing items and
				// reports No Data Found instead.
				if (items == null) {
					MessageDialogs.showMessage(dialog, "No Data Found");
					return;
				}
				long ocid = DropdownOptions.getOccupancyCode(dialog.getListPanel().getSelectedText());
				// A code of 0 from getOccupancyCode is treated as no valid occupancy, and the user
				// is asked to choose again.
				if (ocid == 0) {
					MessageDialogs.showMessage(null,
							"Please select occupancy");
					dialog.getNameField().requestFocus();
					dialog.getNameField().selectAll();
					return;
				}

				for (int i = 0; i < items.size(); i++) {
					ChargeItem item = (ChargeItem) items
							.elementAt(i);
					item.setOccupancyId(ocid);
				}
				update = new BulkUpdateMessage();
				update.setCommand("UPDATE_APPART");
				update.setItems(items);
				update.setModuleName("SOC");
				ClientDataCache.getInstance().submitRequest(update);
				dialog.closeDialog();
			}
		}
	}

	public String getMode() {
		return mode;
	}

	@Override
	public void onClose() {
	}

	/**
	 * The next getInstance then builds a new controller and a new dialog; nothing here closes the
	 * current dialog.
	 */
	public void clearInstance() {
		instance = null;
	}

	public void setItems(Vector items) {
		this.items = items;
	}

	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}

	/**
	 * Also copies the name into the dialog's name field, where Change_Group mode shows it for
	 * editing.
	 */
	public void setOldName(String oldName) {
		this.oldName = oldName;
		dialog.getNameField().setText(this.oldName);
	}

	// the argument is ignored; the stored type code is always 43
	public void setTypeCode(int typeCode) {
		this.typeCode = 43;
	}
}
