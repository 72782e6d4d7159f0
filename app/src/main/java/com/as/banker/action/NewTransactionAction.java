/*
 * Action labelled NT that opens the new-transaction entry dialog through NewTransactionOpener,
 * gated by right 319 in the client data cache. Unlike the cheque and interest actions, its refusal
 * message gets the main frame from the client cache as its parent.
 */
package com.as.banker.action;

import com.as.client.asui.common.ClientDataCache;
import com.as.banker.BankerHandler;
import com.as.client.asui.common.MessageDialogs;
import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.UiFiles.IconFactory;

import javax.swing.SwingUtilities;

public final class NewTransactionAction
extends ADCallableSystemAction
{
    public final String getName()
    {
        return "NT";
    }
    
    protected final String iconResource()
    {
    	return IconFactory.getInputIconPath();
    }

    public final String getToolTipText()
    {
        return "New Transaction";
    }

    public final void performAction()
    {
    	final BankerHandler bankerHandler= BankerHandler.getInstance();
    	final int permissionId=319;
       
         // With the right present, the opener is queued on the event thread and the return skips
         // the refusal below.
         if(ClientDataCache.getInstance().hasRight(permissionId)){
         	
         	SwingUtilities.invokeLater(new NewTransactionOpener(this));
         	return;
         		
         	}
         BankerHandler.getInstance();
		MessageDialogs.showMessage(
                 ClientDataCache.getInstance().getMainFrame(),
                 "Please Contact Adminstrator");   
         
    }


	/**
	 * Adds nothing beyond the base class initialization.
	 */
	@Override
	protected final void initialize() {
		super.initialize();
	}
    
    
    public final String getActionId()
	{
		return "com.as.banker.action.NewTransactionAction";
	}


}
