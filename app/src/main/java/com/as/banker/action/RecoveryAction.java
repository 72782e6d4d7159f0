/*
 * Action named Recovery, using the report icon, that queues a RecoveryOpener on the Swing event
 * thread with no rights check; unlike its siblings it defines no tooltip of its own.
 */
package com.as.banker.action;

import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.UiFiles.IconFactory;

import javax.swing.SwingUtilities;

public final class RecoveryAction
extends ADCallableSystemAction
{
    public final String getName()
    {
        return "Recovery";
    }
    
    protected final String iconResource()
    {
    	return IconFactory.getReportIconPath();
    }


    public final void performAction()
    {
     	SwingUtilities.invokeLater(new RecoveryOpener(this));
    }
    
    
    public final String getActionId()
	{
		return "com.as.banker.action.RecoveryAction";
	}


}
