package com.as.banker;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import com.as.client.asui.commonUI.FormDialog;
import com.as.client.asui.commonUI.InfoDialog;
import com.as.client.asui.commonUI.ParameterDialog;
import com.as.client.asui.commonUI.PartyDialog;
import com.as.interfaces.FormHandler;
import com.as.interfaces.InfoSource;
import com.as.interfaces.ParameterDefinition;
import com.as.interfaces.PartyHandler;

/**
 * Caches one instance of each dialog and creates it on demand; each close listener clears its
 * field so the next request builds a new dialog.
 */
public final class DialogManager {
	private BankerHandler owner;
	ParameterDialog paramDialog;
	FormDialog formDialog;
	NewTransactionDialog assignDialog;
	ChequeEntryDialog editDialog;
	ListDialog listDialog;
	CashEntryDialog mainDialog;
	PartyDialog partyDialog;
	InfoDialog infoDialog = null;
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
			// windowClosed fires only after dispose; a dialog that is just hidden stays cached and
			// is reused along with its state.
			mainDialog.addWindowListener(new WindowAdapter()
			{
				public void windowClosed(WindowEvent event)
				{
					mainDialog=null;
				}
			});
		}
		return mainDialog;
	}
	/**
	 * The handler is used only when the dialog is first created; later calls return the cached
	 * dialog and ignore the argument.
	 */
	public FormDialog getFormDialog(FormHandler defHandler)
	  {
		if (formDialog == null) {
			formDialog = new FormDialog(defHandler);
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
	/**
	 * autoCreate is ignored; a dialog is always created when none is cached.
	 */
	public ListDialog getListDialog(boolean autoCreate) {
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
	 public ParameterDialog getParamDialog(ParameterDefinition paramDef)
	  {
	    if (paramDialog == null)
	    {
	      paramDialog = new ParameterDialog(paramDef);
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
	public PartyDialog getPartyDialog(PartyHandler defHandler) {
		if (partyDialog == null)
		{
		partyDialog = new PartyDialog(defHandler);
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
	public InfoDialog getInfoDialog(InfoSource infoData)
	  {
	    if (infoDialog == null)
	    {
	      infoDialog = new InfoDialog(infoData);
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
