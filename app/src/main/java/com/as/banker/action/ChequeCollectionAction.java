/*
 * Action labelled CC that opens the cheque collection entry dialog only when the cached client
 * rights include 320. When the right is present, a ChequeCollectionOpener is queued on the Swing
 * event thread; otherwise the user gets a message to contact the administrator, with no parent
 * component.
 */
package com.as.banker.action;

import com.as.client.asui.common.ClientDataCache;
import com.as.banker.BankerHandler;
import com.as.client.asui.common.MessageDialogs;
import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.UiFiles.IconFactory;

import javax.swing.SwingUtilities;

public final class ChequeCollectionAction
extends ADCallableSystemAction
{
    public final String getName()
    {
        return "CC";
    }
    
    protected final String iconResource()
    {
    	return IconFactory.getInputIconPath();
    }

    public final String getToolTipText()
    {
        return "Cheque Collection  Report";
    }

    /**
     * The return right after queuing keeps an allowed user from also getting the refusal message
     * below.
     */
    public final void performAction()
    {
    	final BankerHandler bankerHandler=BankerHandler.getInstance();
    	final int permissionId=320;
    	 if(ClientDataCache.getInstance().hasRight(permissionId)){
         	
         	SwingUtilities.invokeLater(new ChequeCollectionOpener(this));
         	return;
         		
         	}
         
         MessageDialogs.showMessage(
                 null,
                 "Please Contact the Adminstrator");   
    }
    
    
    public final String getActionId()
	{
		return "com.as.banker.action.ChequeCollectionAction";
	}


}
