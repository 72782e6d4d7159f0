/*
 * Routes popup menu commands, matched by label with case ignored, to the matching method on the
 * MedicineReport passed in. A null command, an unknown label or Merge Medicine does nothing.
 */
package com.renvirio.clinic;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Dispatches popup menu commands to the medicine controller.
 */
final class MenuActionListener implements ActionListener {
	
	/**
	 * Report that receives every routed command; set once by the constructor.
	 */
	private MedicineReport parent;

/**
 * Instantiates a new menu action listener.
 *
 * @param controller the controller
 */
	MenuActionListener(MedicineReport controller) {
		parent = controller;
	}

	
	@Override
	public final void actionPerformed(ActionEvent e) {
		// A null action command is skipped, so the chained comparisons never run on null.
		if (e.getActionCommand() != null) {
			// Each label maps to exactly one report method, and the first match wins.
			if (e.getActionCommand().equalsIgnoreCase("Approved")) {
				parent.approve();
			} else if (e.getActionCommand().equalsIgnoreCase("Replace Medicine")) {
				parent.replaceMedicine();
			} else if (e.getActionCommand().equalsIgnoreCase("Rename Medicine")) {
				parent.renameMedicine();
			} else if (e.getActionCommand().equalsIgnoreCase("Modify")) {
				parent.modify();
			} else if (e.getActionCommand().equalsIgnoreCase("Modify Medicine Type")) {
				parent.modifyMedicineType();
			} else if (e.getActionCommand().equalsIgnoreCase("Modify Description")) {
				parent.modifyDescription();
			} else if (e.getActionCommand().equalsIgnoreCase("Modify Supplier")) {
				parent.modifySupplier();
			} else if (e.getActionCommand().equalsIgnoreCase("Patent")) {
				parent.patent();
			} else if (e.getActionCommand().equalsIgnoreCase("Create Item")) {
				parent.createItem();
			} else if (e.getActionCommand().equalsIgnoreCase("Merge Medicine")) {
				// merging has no action here
			}
		}
	}
}
