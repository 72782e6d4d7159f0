/*
 * Handles the popup menu commands of ItemReservoirReport, reading the selection from its table
 * panel and opening a head office dialog for the chosen items. "Modify Item Group" collects the id
 * of every selected Item and configures the select dialog for item groups. "Rename Item" takes
 * only the first selected Item and configures the report dialog with its name. Both commands show
 * a warning and stop when no row is selected.
 */
package com.as.headoffice;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JMenuItem;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.Item;

final class ItemMenuActionListener implements ActionListener {

	/**
	 * Reaches the report's package-private view field directly to read the table selection.
	 */
	private ItemReservoirReport reservoirView;

	
	ItemMenuActionListener(ItemReservoirReport reservoirView) {
		this.reservoirView = reservoirView;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		
		if (e.getSource() instanceof JMenuItem) {
			if (e.getActionCommand() != null) {
				// Commands are compared after trimming and ignoring case, so " rename item" also
				// matches.
				String command = e.getActionCommand().trim();
				
				if (command.equalsIgnoreCase("Modify Item Group")) {
					if(reservoirView.view.getTablePanel().getSelectedRow() < 0) {
						 MessageDialogs.showWarning(reservoirView.view, "Please Select row first");
						 return;
					 }

					Vector idVec = new Vector();
					Vector rows = reservoirView.view.getTablePanel().getSelectedRows();
					for(int i=0 ; i<rows.size() ; i++) {
						idVec.add(((Item)rows.elementAt(i)).getId());
					}
					
					if (idVec.size() > 0) {
						HeadOfficeSelectDialog dlg = HeadOfficeSelectDialog
								.getInstance();
						dlg.setItems(idVec);
						dlg.configure("ITEM_GROUP");
					}
				}else if (command.equalsIgnoreCase("Rename Item")) {
					if(reservoirView.view.getTablePanel().getSelectedRow() < 0) {
						 MessageDialogs.showWarning(reservoirView.view, "Please Select row first");
						 return;
					 }
					
					Item selItemRecord = null;
					Vector idVec = new Vector();
					
					selItemRecord = (Item)reservoirView.view.getTablePanel().getSelectedRows().elementAt(0);
					idVec.add(selItemRecord);
					
					if (idVec.size() > 0) {
						HeadOfficeReportDialog dlg = HeadOfficeReportDialog
								.getInstance();
						dlg.setItemName(selItemRecord.getName());
						dlg.setClaims(idVec);
						dlg.configure("ITEM_NAME_RES");
					}
				} 

			}
		}

	}
}
