/*
 * Holds one lazily created instance of each dialog the banker module uses, so repeated requests
 * reuse the open dialog. Each getter builds its dialog on the first call and adds a window
 * listener that clears the field on windowClosed, so the next call after closing builds a new one.
 * Dialogs built from the BankerHandler get the owner from the constructor. The others take the
 * handler passed in the call that creates them, and later calls ignore that argument while the
 * dialog is still cached.
 */
package com.as.banker;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import com.as.client.asui.commonUI.ModifyEntryDialog;
import com.as.client.asui.commonUI.ClearDocDialog;
import com.as.client.asui.commonUI.ReportDialog;
import com.as.client.asui.commonUI.WorkerAssignDialog;
import com.as.interfaces.EntryModifier;
import com.as.interfaces.ClearDocDialogHandler;
import com.as.interfaces.ReportDialogHandler;
import com.as.interfaces.WorkerAssignDialogHandler;

public final class DialogManager {
	/**
	 * The BankerHandler passed to the dialogs that are built from it.
	 */
	private BankerHandler owner;
	ReportDialog paramDialog;
	ModifyEntryDialog formDialog;
	NewTransactionDialog assignDialog;
	ChequeEntryDialog editDialog;
	ListDialog listDialog;
	CashEntryDialog mainDialog;
	WorkerAssignDialog partyDialog;
	ClearDocDialog infoDialog = null;
	public DialogManager(BankerHandler handler)
	{
		owner=handler;
	}
	/**
	 * @return the mainDialog
	 */
	public CashEntryDialog getMainDialog() {
		if(mainDialog==null)
		{
			mainDialog=new CashEntryDialog(owner);
			mainDialog.addWindowListener(new WindowAdapter()
			{
				public void windowClosed(WindowEvent event)
				{
					// Swing fires windowClosed when a window is disposed, so a dialog that is only
					// hidden stays cached and is reused.
					mainDialog=null;
				}
			});
		}
		return mainDialog;
	}
	public ModifyEntryDialog getFormDialog(EntryModifier defHandler)
	  {
		if (formDialog == null) {
			formDialog = new ModifyEntryDialog(defHandler);
			formDialog.addWindowListener(new WindowAdapter()
			{
			public void windowClosed(WindowEvent event)
			{
			formDialog = null;
			}
			});
		}
	    return formDialog;
	  }
	/**
	 * @return the assignDialog
	 */
	public NewTransactionDialog getAssignDialog(boolean autoCreate) {
		if(assignDialog==null)
		{
			// With autoCreate false this returns null when no dialog is open, so callers can look
			// for an existing dialog without creating one.
			if(autoCreate)
			{
				assignDialog=new NewTransactionDialog(owner);
				assignDialog.addWindowListener(new WindowAdapter()
				{
					public void windowClosed(WindowEvent event)
					{
						assignDialog=null;
					}
				});
			}
		}
		return assignDialog;
	}
	public ListDialog getListDialog(boolean autoCreate) {
		// Unlike the assign and edit getters, this one builds the dialog whatever autoCreate is.
		if(listDialog==null)
		{
			listDialog=new ListDialog(owner);
			listDialog.addWindowListener(new WindowAdapter()
			{
				public void windowClosed(WindowEvent event)
				{
					listDialog=null;
				}
			});
		}
		return listDialog;
	}
	public ChequeEntryDialog getEditDialog(boolean autoCreate) {
		if(editDialog==null)
		{
			// Same rule as getAssignDialog: without autoCreate the result is null until a dialog
			// exists.
			if(autoCreate)
			{
				editDialog=new ChequeEntryDialog(owner);
				editDialog.addWindowListener(new WindowAdapter()
				{
					public void windowClosed(WindowEvent event)
					{
						editDialog=null;
					}
				});
			}
		}
		return editDialog;
	}
	 public ReportDialog getParamDialog(ReportDialogHandler def)
	  {
	    if (paramDialog == null)
	    {
	      paramDialog = new ReportDialog(def);
	      paramDialog.addWindowListener(new WindowAdapter()
	      {
	        public void windowClosed(WindowEvent event)
	        {
	          paramDialog = null;
	        }
	      });
	    }
	    return paramDialog;
	  }
	public WorkerAssignDialog getPartyDialog(WorkerAssignDialogHandler defHandler) {
		if (partyDialog == null)
		{
		partyDialog = new WorkerAssignDialog(defHandler);
		partyDialog.addWindowListener(new WindowAdapter()
		{
		public void windowClosed(WindowEvent event)
		{
		partyDialog = null;
		}
		});
		}
		return partyDialog;
	}
	public ClearDocDialog getInfoDialog(ClearDocDialogHandler infoData)
	  {
	    if (infoDialog == null)
	    {
	      infoDialog = new ClearDocDialog(infoData);
	      infoDialog.addWindowListener(new WindowAdapter()
	      {
	        public void windowClosed(WindowEvent event)
	        {
	          infoDialog = null;
	        }
	      });
	    }
	    return infoDialog;
	  }
}
