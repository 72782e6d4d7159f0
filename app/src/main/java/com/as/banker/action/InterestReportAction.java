/*
 * Action labelled IR that opens the interest report through InterestReportOpener only when the
 * cached client rights include 327. Allowed users get the opener queued on the Swing event thread;
 * everyone else gets a message to contact the administrator, shown with no parent component.
 */
package com.as.banker.action;

import com.as.client.asui.common.ClientDataCache;
import com.as.banker.BankerHandler;
import com.as.client.asui.common.MessageDialogs;
import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.UiFiles.IconFactory;

import javax.swing.SwingUtilities;

public final class InterestReportAction
extends ADCallableSystemAction
{
    public final String getName()
    {
        return "IR";
    }
    
    protected final String iconResource()
    {
    	return IconFactory.getReportIconPath();
    }

    public final String getToolTipText()
    {
        return "Interest Report";
    }

    public final void performAction()
    {
    	final BankerHandler bankerHandler= BankerHandler.getInstance();
    	final int permissionId=327;
    	 // Returning right after queuing stops an allowed user from also getting the refusal
    	 // message.
    	 if(ClientDataCache.getInstance().hasRight(permissionId)){
         	
         	SwingUtilities.invokeLater(new InterestReportOpener(this));
         	return;
         		
         	}
         
         MessageDialogs.showMessage(
                 null,
                 "Please Contact the Adminstrator");   
    	
    }
    
    
    public final String getActionId()
	{
		return "com.as.banker.action.InterestReportAction";
	}


}
