/*
 * Handles the Attach User popup action for CallerContactReport's table. With no row selected it
 * shows a prompt and stops; otherwise it sets up the shared ConfigDialogController for the
 * caller-contact attach dialog and passes it the selected rows.
 */
package com.app.coordinator;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JMenuItem;

final class AttachUserListener implements ActionListener {
		
		   private CallerContactReport report;

		   AttachUserListener(CallerContactReport callerReport) {
		      this.report = callerReport;
		   }

		   @Override
		   public final void actionPerformed(ActionEvent e) {
		      // Other menu commands pass through untouched. The command is trimmed and compared
		      // without regard to case, so " attach user " also matches.
		      if(e.getSource() instanceof JMenuItem && e.getActionCommand() != null && e.getActionCommand().trim().equalsIgnoreCase("Attach User")) {
		    	  if(this.report.view.getTable().getSelectedRowIndex() < 0) {
		    		  MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select a row.");
		    		  return;
		    	  } 
		  		Vector selectedItems = this.report.view.getTable().getSelectedItems();
			    ConfigDialogController dialogController = ConfigDialogController.getInstance();
				dialogController.setupDialog("ATTACH_USER_CALLER_CONTACT");
				dialogController.setDataItems(selectedItems);
		      } 
		   }
		}
