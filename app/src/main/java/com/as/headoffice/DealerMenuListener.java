/*
 * Dispatches popup-menu commands from the dealer reservoir table, acting only for JMenuItem
 * sources whose non-null command matches, after trimming and ignoring case, one of six labels.
 * Rename and description edits pass the first selected account's id to the RenameDialogController
 * singleton; group and address edits call back into the owning report; tax details open a modal
 * dialog; attaching a branch collects all selected ids for HeadOfficeSelectDialog. The selection
 * is read through the owner's package-visible view field.
 */
package com.as.headoffice;

import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.commonUI.TaxDetailsDialog;
import com.as.common.messages.LedgerAccount;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JMenuItem;

final class DealerMenuListener implements ActionListener  
{

	/**
	 * Report whose view and table selection these commands use.
	 */
	private DealerReservoirReport owner;

	DealerMenuListener(DealerReservoirReport reservoirReport) {
		this.owner = reservoirReport;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		if (e.getSource() instanceof JMenuItem){
			if (e.getActionCommand() != null){
				if (e.getActionCommand().trim().equalsIgnoreCase("Rename Account")){
					RenameDialogController dialogController;
					LedgerAccount acc;
					if (owner.view.getTablePanel().getSelectedRow() >=0){
						// Only the first selected row is used; its LedgerAccount id selects the
						// account to rename.
						acc = (LedgerAccount)ClientUtils
						.copyOf(owner.view.getTablePanel().getSelectedRows()).elementAt(0);
						dialogController = RenameDialogController.getInstance();
						dialogController.configure("Rename_Account");
						dialogController.setItemId(acc.getId());
					}
					else{
						MessageDialogs.showWarning(owner.view,"Please Select a row first");
					}

				}
				else if (e.getActionCommand().trim()
						.equalsIgnoreCase("Modify Description")) {
					RenameDialogController dialogController;
					LedgerAccount acc;
					if (owner.view.getTablePanel().getSelectedRow() >=0){
						acc = (LedgerAccount)owner.view.getTablePanel().getSelectedRows().elementAt(0);
						dialogController = RenameDialogController.getInstance();
						dialogController.configure("Modify_Description");
						dialogController.setItemId(acc.getId());
					}
					else{
						MessageDialogs.showWarning(owner.view,"Please Select a row first");
					}

				}
				
				else if (e.getActionCommand().trim()
						.equalsIgnoreCase("Modify Group")) {
					owner.modifyGroup();
				}
				else if (e.getActionCommand().trim()
						.equalsIgnoreCase("Modify Address")) {
					owner.modifyAddress();
				}
				else if (e.getActionCommand().trim()
						.equalsIgnoreCase("Modify Tax Details")) {
					
					// The dialog is given the owning report, which implements TaxDetailsOwner, and
					// is shown centred and modal, so this call returns only after it closes.
					TaxDetailsDialog taxDialog = MainApp.getClient()
											.getDialogFactory().createTaxDetailsDialog(owner);
					taxDialog.setFormName("Dealer");
					taxDialog.setLocation(ClientUtils
							.getCenteredLocation(taxDialog.getSize()));
					taxDialog.setModal(true);
					taxDialog.setVisible(true);
				}
				else if (e.getActionCommand().trim()
						.equalsIgnoreCase("Attach Branch")) {
						if (owner.view.getTablePanel().getSelectedRow() >=0){
						Vector accInfoDialog = owner.view.getTablePanel().getSelectedRows();
						Vector selectedRow =new Vector();
						StringBuffer  sb=new StringBuffer();
						for (int j = 0; j < accInfoDialog.size(); j++) {
							LedgerAccount acc=(LedgerAccount)accInfoDialog.elementAt(j);
							// Accounts with a positive branch id count as already attached; their
							// codes are joined as e.g. "D01,D07," for the warning, while every
							// selected id is still collected.
							if(acc.getBranchId()>0){
								sb=sb.append(acc.getCode()+",");								
							}							
							selectedRow.add(acc.getId());
						}
						// Stays 0 when no selected account was already attached, so the select
						// dialog opens without asking; otherwise it opens only if the confirm call
						// returns 0.
						int cofirm=0;
						if(sb.length()>0){
							cofirm= MessageDialogs.showConfirmDialog((Component) owner.view,(Object) (sb.toString()+"\n This Account is already Attached "+
									"\n Do You want to continue with These Accounts"),"Warning");
						}
						if(cofirm==0){
							HeadOfficeSelectDialog selectDialog = 
								HeadOfficeSelectDialog.getInstance();
							selectDialog.configure("Attach_Reservior");
							selectDialog.setItems(selectedRow);
						}
					}
					else{
						MessageDialogs.showWarning(owner.view,"Please Select a row first");
					}

				}
			
			}
		}
	}
	
}
