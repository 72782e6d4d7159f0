/*
 * Handles the popup commands of DropBoxReportPanel's table by matching the action-command text
 * without regard to case; null or unknown commands do nothing. Every branch first requires a
 * selected row. Collection uses all selected rows, while the other commands act only on the first
 * one. A command either opens a dialog, shows a cheque description, or sends a message through the
 * panel's reportService.
 */
package com.as.banker;

import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.common.messages.WorkingMessage;
import com.as.common.messages.DropBoxMessage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JOptionPane;

final class ReportActionListener2 implements ActionListener {

	private DropBoxReportPanel panel;
	
	ReportActionListener2(
			DropBoxReportPanel panel) {
		this.panel = panel;
	}

	public final void actionPerformed(
			ActionEvent event) {
		if (event.getActionCommand() == null) {
			return;
		}
		
		
		if (event.getActionCommand().equalsIgnoreCase(
				"Assign Worker")) {
			if (panel.window.getTablePanel().getSelectedRow() < 0) {
				MessageDialogs.showWarning(
						panel.window,
						"Please select a row first");
				return;
			}
			WorkingMessage message =
				(WorkingMessage)panel.window.getTablePanel().getSelectedRows()
				.elementAt(0);
			// A row whose principal does not match its document is refused; a row with no
			// principal can still be assigned.
			if (message.getPrincipal() != null &&
					!panel.isMatchingPrincipal(
							message.getPrincipal(), message.getDocument())) {
				MessageDialogs.showWarning(
						panel.window,
						"Document not Valid to processed further.");
				return;
			}
			// The assign dialog is set to DEFINE_WORKING mode before the row is loaded into it and
			// before it is shown.
			NewTransactionDialog dialog = panel.reportService.getWindows()
			.getAssignDialog(true);
			dialog.setMode("DEFINE_WORKING");
			dialog.loadWorkingMessage(message);
			dialog.setLocation(
					ClientUtils.centerInScreen(dialog.getSize()));
			dialog.setVisible(true);
			
			
		} else if (event.getActionCommand().equalsIgnoreCase(
				"Show Principal")) {
			// The fixed type picks which record ChequeDescriber describes: the principal here, and
			// the document in the Show Document branch.
			String type = "Principal";
			if (panel.window.getTablePanel().getSelectedRow() < 0) {
				MessageDialogs.showWarning(
						panel.window,
						"Please select a row first");
				return;
			}
			WorkingMessage message =
				(WorkingMessage)panel.window.getTablePanel().getSelectedRows()
				.elementAt(0);
			String describe = null;
			if (type.equals("Principal")) {
				describe = ChequeDescriber.getInstance()
						.describe(message.getPrincipal());
			} else {
				describe = ChequeDescriber.getInstance()
						.describe(message.getDocument());
			}
			// A null description gives a warning instead of a message box.
			if (describe != null) {
				JOptionPane.showMessageDialog(
						panel.window, describe);
			} else {
				MessageDialogs.showWarning(
						panel.window,
						"No data to show.");
			}
			
			
		} else if (event.getActionCommand().equalsIgnoreCase(
				"Show Document")) {
			// Same flow as Show Principal, but the fixed type selects the row's document for
			// description.
			String type = "Document";
			if (panel.window.getTablePanel().getSelectedRow() < 0) {
				MessageDialogs.showWarning(
						panel.window,
						"Please select a row first");
				return;
			}
			WorkingMessage message =
				(WorkingMessage)panel.window.getTablePanel().getSelectedRows()
				.elementAt(0);
			String describe = null;
			if (type.equals("Principal")) {
				describe = ChequeDescriber.getInstance()
						.describe(message.getPrincipal());
			} else {
				describe = ChequeDescriber.getInstance()
						.describe(message.getDocument());
			}
			if (describe != null) {
				JOptionPane.showMessageDialog(
						panel.window, describe);
			} else {
				MessageDialogs.showWarning(
						panel.window,
						"No data to show.");
			}
		
		
		
		} else if (event.getActionCommand().equalsIgnoreCase(
				"Print")) {
			
			if (panel.window.getTablePanel().getSelectedRow() < 0) {
				MessageDialogs.showWarning(
						panel.window,
						"Please select a row first");
				return;
			}
			WorkingMessage message =
				(WorkingMessage)panel.window.getTablePanel().getSelectedRows()
				.elementAt(0);
			// Only documents with a non-zero process id can be printed.
			if (message.getDocument().getProcessId() == 0) {
				MessageDialogs.showWarning(
						panel.window,
						"This document not processed yet.");
				return;
			}
			// The command and module are set on the selected row's own WorkingMessage, which is
			// then sent as the request.
			message.setCommand(
					"PRINT_WORKING");
			message.setModuleName(
					"BANKER");
			panel.reportService.send(message);
			
		}
		else if (event.getActionCommand().equalsIgnoreCase(
				"Collection")) { 	
			if (panel.window.getTablePanel().getSelectedRow() < 0) {
				MessageDialogs.showInfo(
						panel.window,
						"Please select a row first");
				return;
			}
			Vector keys = new Vector();
			Vector working = panel.window.getTablePanel().getSelectedRows();
			// Collects the document id of every selected row; the assign controller is opened with
			// "BColl" before the ids are handed to it.
			for (int i = 0; i < working.size(); i++) {
				long transid = ((WorkingMessage)
				working.elementAt(i)).getDocument().getId();
				keys.add(transid);
			}
			if (!keys.isEmpty()) {
				WorkerAssignDialogController controller  =
					WorkerAssignDialogController.getInstance();
				controller.open("BColl");
				controller.setSelection(keys);
			}
			
		}
		else if (event.getActionCommand().equalsIgnoreCase(
				"Track")) {
			if (panel.window.getTablePanel().getSelectedRow() < 0) {
				MessageDialogs.showInfo(
						panel.window,
						"Please select a row first");
				return;
			}
			WorkingMessage message =
				(WorkingMessage)panel.window.getTablePanel().getSelectedRows()
				.elementAt(0);
			// The TRACK request carries only the document id; a TRACK DropBoxMessage that reaches
			// DropBoxReportPanel.onMessage is shown as the assignment-history popup.
			DropBoxMessage request = new DropBoxMessage();
			request.setCommand("TRACK");
			request.setTransactionId(
					message.getDocument().getId());
			panel.reportService.send(request);
			
		}
		
	}// END OF METHOD.
}
