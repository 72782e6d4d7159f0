/*
 * Turns each right-click menu command from the cheque report into an action on the report's first
 * selected row. Every branch first checks that a row is selected, then reads it as a
 * WorkingMessage and checks its transaction and principal records. Depending on the command, it
 * then opens a dialog (assign, renew, modify, worker change, clear) or sends a message through the
 * report's handler (print, delete, return). All shared state is reached through the owning
 * report's view and windows fields, and isMatching on the report decides which documents may be
 * assigned, modified or deleted.
 */
package com.as.banker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JOptionPane;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.common.messages.TransactionMessage;
import com.as.common.messages.WorkingMessage;

/**
 * Handles the report's action menu; apart from flagging, every action works only on the first
 * selected row.
 */
final class ChequeActionListener implements ActionListener
{
	/**
	 * The report whose table selection, handler and matching rule every branch uses; it is set
	 * once in the constructor.
	 */
	private ChequeCollectionReport owner;
	/**
	 * The report builds this listener in a field initializer before its own constructor assigns
	 * view, so owner's fields are read only when an action fires, never here.
	 */
	ChequeActionListener(ChequeCollectionReport report)
	  {
		owner=report;
	  }
	@Override
	public void actionPerformed(ActionEvent arg)
	{
		  // A null command does nothing, and a command matching none of the strings below falls
		  // through every branch without effect.
		  if (arg.getActionCommand() != null)
		    {
		      // documentType only steers which record the two Show branches pass to the describer.
		      String documentType = "";
		      // Command names are compared without case, so the menu labels must match these
		      // strings apart from case.
		      if (arg.getActionCommand().equalsIgnoreCase("Assign Worker"))
		      {
		        if (this.owner.view.getTable().getSelectedRow() < 0)
		        {
		          MessageDialogs.showWarning(owner.view, "Please select a row first");
		          return;
		        }
		        // The cast relies on every table row being a WorkingMessage, as the report loads
		        // them; only element 0 of the selection is used.
		        WorkingMessage message = (WorkingMessage)this.owner.view.getTable().getSelectedRows().elementAt(0);
		        // A worker id above 0 marks an assigned worker; a null transaction skips this
		        // check and goes on to the principal test.
		        if (message.getTransaction() != null && message.getTransaction().getWorkerId() > 0L)
		        {
		          MessageDialogs.showWarning(this.owner.view,"Worker already assigned.");
		          return;
		        }
		        // Rows without a principal may still be assigned; rows with a principal must match
		        // it exactly.
		        if (message.getPrincipal() != null) {
		          if (!this.owner.isMatching(message.getPrincipal(), message.getTransaction()))
		          {
		            MessageDialogs.showWarning(this.owner.view,"Document not Valid to processed further.");
		            return;
		          }
		        }
		        // Assign and Renew share this dialog and differ only in the mode string passed
		        // before the row is loaded.
		        NewTransactionDialog assignDialog = this.owner.windows.getWindows().getAssignDialog(true);
		        assignDialog.setMode("DEFINE_WORKING");
		        assignDialog.loadWorkingMessage(message);
		        // Centering uses the dialog's current size, so it is placed before it is made
		        // visible.
		        assignDialog.setLocation(ClientUtils.centerInScreen(assignDialog.getSize()));
		        assignDialog.setVisible(true);
		      }
		      else if (arg.getActionCommand().equalsIgnoreCase("Show Principal"))
		      {
		        documentType = "Principal";
		        if (this.owner.view.getTable().getSelectedRow() < 0)
		        {
		          MessageDialogs.showWarning(this.owner.view,"Please select a row first");
		          return;
		        }
		        WorkingMessage message = (WorkingMessage)this.owner.view.getTable().getSelectedRows().elementAt(0);
		        String description = null;
		        // documentType has just been set to "Principal", so the principal is always the
		        // one described here; the transaction branch never runs.
		        if (documentType.equals("Principal")) {
		          description = ChequeDescriber.getInstance().describe(message.getPrincipal());
		        } else {
		          description = ChequeDescriber.getInstance().describe(message.getTransaction());
		        }
		        // A null description shows a warning instead of an empty message dialog.
		        if (description != null)
		        {
		          JOptionPane.showMessageDialog(this.owner.view,description);
		          return;
		        }
		        MessageDialogs.showWarning(this.owner.view,"No data to show.");
		      }
		      else if (arg.getActionCommand().equalsIgnoreCase("Show Document"))
		      {
		        documentType = "Document";
		        if (this.owner.view.getTable().getSelectedRow() < 0)
		        {
		          MessageDialogs.showWarning(this.owner.view,"Please select a row first");
		          return;
		        }
		        WorkingMessage message = (WorkingMessage)this.owner.view.getTable().getSelectedRows().elementAt(0);
		        String description = null;
		        // Here documentType is "Document", so the transaction is always the one described.
		        if (documentType.equals("Principal")) {
		          description = ChequeDescriber.getInstance().describe(message.getPrincipal());
		        } else {
		          description = ChequeDescriber.getInstance().describe(message.getTransaction());
		        }
		        if (description != null)
		        {
		          JOptionPane.showMessageDialog(this.owner.view,description);
		          return;
		        }
		        MessageDialogs.showWarning(this.owner.view,"No data to show.");
		      }
		      else if (arg.getActionCommand().equalsIgnoreCase("Print"))
		      {
		        if (this.owner.view.getTable().getSelectedRow() < 0)
		        {
		          MessageDialogs.showWarning(this.owner.view,"Please select a row first");
		          return;
		        }
		        WorkingMessage message = (WorkingMessage)this.owner.view.getTable().getSelectedRows().elementAt(0);
		        // A working id of 0 means no working exists for this document yet, so there is
		        // nothing to print.
		        if (message.getTransaction().getWorkingId() == 0L)
		        {
		          MessageDialogs.showWarning(this.owner.view,"This document not processed yet.");
		          return;
		        }
		        // The row object itself is tagged and sent, so the command and module name stay
		        // set on the table's WorkingMessage afterwards.
		        message.setCommand("PRINT_WORKING");
		        message.setModuleName("BANKER");
		        this.owner.windows.send(message);
		      }
		      else if (arg.getActionCommand().equalsIgnoreCase("Modify Worker"))
		      {
		        if (this.owner.view.getTable().getSelectedRow() < 0)
		        {
		          MessageDialogs.showWarning(this.owner.view,"Please select a row first");
		          return;
		        }
		        WorkingMessage message = (WorkingMessage)this.owner.view.getTable().getSelectedRows().elementAt(0);
		        // The dialog opens only when a worker is already assigned; otherwise the shown
		        // warning appears.
		        if (message.getTransaction().getWorkerId() > 0L)
		        {
		        	// The controller is a shared instance; it is opened with its mode first and
		        	// then given the selected row.
		        	WorkerAssignDialogController wdc=WorkerAssignDialogController.getInstance();
		        	wdc.open("MODIFY_WORKER");
		        	wdc.setWorkerMessage(message);
		        }
		        else
		        {
		          MessageDialogs.showWarning(this.owner.view,"Worker already specified.");
		        }
		      }
		      else if (arg.getActionCommand().equalsIgnoreCase("Modify"))
		      {
		        if (this.owner.view.getTable().getSelectedRow() < 0)
		        {
		          MessageDialogs.showWarning(this.owner.view,"Please select a row first");
		          return;
		        }
		        WorkingMessage message = (WorkingMessage)this.owner.view.getTable().getSelectedRows().elementAt(0);
		        // Editing is allowed only when the document does not match its principal, or has
		        // no principal at all; a matching document is refused.
		        if (!this.owner.isMatching(message.getPrincipal(), message.getTransaction()))
		        {
		          // The edit dialog is the same one the report's add button opens in
		          // ENTER_DOCUMENTS mode; here it is switched to MODIFY_DATA and filled from the
		          // row.
		          ChequeEntryDialog editDialog = (ChequeEntryDialog)this.owner.windows.getWindows().getEditDialog(true);
		          editDialog.setMode("MODIFY_DATA");
		          editDialog.loadModifyData(message);
		          editDialog.setTitle("Modify Documents : www.vendor.example");
		          editDialog.setLocation(ClientUtils.centerInScreen(editDialog.getSize()));
		          editDialog.setVisible(true);
		        }
		        else
		        {
		          MessageDialogs.showWarning(this.owner.view,"Modify Document not Allowed.");
		        }
		      }
		      else
		      {
		        if (arg.getActionCommand().equalsIgnoreCase("Delete"))
		        {
		          if (this.owner.view.getTable().getSelectedRow() < 0)
		          {
		            MessageDialogs.showWarning(this.owner.view,"Please select a row first");
		            return;
		          }
		          WorkingMessage message = (WorkingMessage)this.owner.view.getTable().getSelectedRows().elementAt(0);
		          // The same rule as Modify: deletion is allowed only for documents that do not
		          // match their principal.
		          if (!this.owner.isMatching(message.getPrincipal(), message.getTransaction()))
		          {
		            // Only the transaction is sent, not the whole WorkingMessage, and it carries
		            // both the delete command and the deletion flag; both changes stay on the
		            // row's transaction.
		            message.getTransaction().setCommand("DELETE_DOCUMENT");
		            message.getTransaction().setDeletionRequest(true);
		            this.owner.windows.send(message.getTransaction());
		          }
		          else
		          {
		            MessageDialogs.showWarning(this.owner.view,"Deletion not Allowed.");
		          }
		        }
		        else
		        {
		          // Used only by Renew as a yes/no flag, where 0 means refused.
		          int renewAllowed;
		          if (arg.getActionCommand().equalsIgnoreCase("Return"))
		          {
		            if (this.owner.view.getTable().getSelectedRow() < 0)
		            {
		              MessageDialogs.showWarning(this.owner.view,"Please select a row first");
		              return;
		            }
		            // The confirmation is asked before the row is read, so cancelling never
		            // touches the selection.
		            String question = "Do you want to give Return Effect to this Cheque?";
		            String dialogTitle = "Principal Return Dialog";
		            // A result of 0 is taken as confirmation.
		            if (MessageDialogs.confirm(this.owner.view, question, dialogTitle) == 0)
		            {
		              WorkingMessage message = (WorkingMessage)this.owner.view.getTable().getSelectedRows().elementAt(0);
		              // The return is applied to the principal record, not to the row's
		              // transaction.
		              TransactionMessage principal = message.getPrincipal();
		              // Without a principal record the action ends silently.
		              if (principal == null) {
		                return;
		              }
		              // Status "R" marks an already returned principal; a null status would throw
		              // here.
		              if (principal.getStatus().equals("R"))
		              {
		                MessageDialogs.showError(this.owner.view,"This Entry has already been Returned");
		                return;
		              }
		              // untouched only while both balances still equal their original amounts
		              if ((ValueFormatter.compare(principal.getDebitAmount(), principal.getDebitBalance()) == 0) && 
		                (ValueFormatter.compare(principal.getCreditAmount(), principal.getCreditBalance()) == 0))
		              {
		                // The principal is returned only while it is untouched; any change to
		                // either balance blocks the return.
		                principal.setCommand("RETURN_PRINCIPAL");
		                principal.setModuleName("BANKER");
		                // For example, debit amount 500.00 with balance 500.00 and credit 0 with
		                // balance 0 sends the return, while a debit balance of 300.00 shows the
		                // processed warning instead.
		                this.owner.windows.send(principal);
		              }
		              else
		              {
		                MessageDialogs.showWarning(this.owner.view,"This Entry is already Processed");
		              }
		            }
		          }
		          else if (arg.getActionCommand().equalsIgnoreCase("Renew"))
		          {
		            if (this.owner.view.getTable().getSelectedRow() < 0)
		            {
		              MessageDialogs.showWarning(this.owner.view,"Please select a row first");
		              return;
		            }
		            renewAllowed = 0;
		            // A null row leaves renewAllowed at 0, so the refusal warning appears.
		            WorkingMessage message = (WorkingMessage)this.owner.view.getTable().getSelectedRows().elementAt(0);
		            // Renewal needs an assigned worker and a principal with status "Y"; any other
		            // case leaves renewAllowed at 0.
		            if ((message != null) && (message.getTransaction().getWorkerId() > 0L))
		            {
		              renewAllowed = 1;
		              // For example, worker id 12 with principal status "Y" allows renewal; the
		              // same worker with no principal, or status "R", refuses it.
		              if (message.getPrincipal() == null || !message.getPrincipal().getStatus().equals("Y")) {
		                renewAllowed = 0;
		              }
		            }
		            if (renewAllowed != 0)
		            {
		              NewTransactionDialog assignDialog = this.owner.windows.getWindows().getAssignDialog(true);
		              assignDialog.setMode("RENEW");
		              assignDialog.loadWorkingMessage(message);
		              assignDialog.setLocation(ClientUtils.centerInScreen(assignDialog.getSize()));
		              assignDialog.setVisible(true);
		            }
		            else
		            {
		              MessageDialogs.showWarning(this.owner.view,"Document not Valid to processed further. Assign Boy First");
		            }
		          }
		          else if (arg.getActionCommand().equalsIgnoreCase("Clear"))
		          {
		            if (this.owner.view.getTable().getSelectedRow() < 0)
		            {
		              MessageDialogs.showWarning(this.owner.view,"Please select a row first");
		              return;
		            }
		            // The controller takes a list, so Clear passes a one-element vector holding
		            // the first selected row.
		            Vector messages = new Vector();
		            WorkingMessage message = (WorkingMessage)this.owner.view.getTable().getSelectedRows().elementAt(0);
		            messages.add(message);
		            // The list always holds the one selected message at this point, so the
		            // information message below never appears.
		            if (!messages.isEmpty())
		            {
		            	// Like the worker controller, this shared instance is opened with its mode
		            	// before it receives the messages.
		            	ClearDocDialogController cdc=ClearDocDialogController.getInstance();
		            	cdc.open("CLEAR_DOC");
		            	cdc.setMessages(messages);
		            }
		            else
		            {
		              MessageDialogs.showInfo(this.owner.view, "Please select Batches with Balance Quantity.");
		            }
		          }
		        }
		      }
		    }
	  }
	

}
