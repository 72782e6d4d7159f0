/*
 * Action named and tooltipped Drop Box, using the report icon, that queues a DropBoxOpener on the
 * Swing event thread with no rights check.
 */
package com.as.banker.action;

import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.UiFiles.IconFactory;

import javax.swing.SwingUtilities;

public final class DropBoxAction
extends ADCallableSystemAction
{
    public final String getName()
    {
        return "Drop Box";
    }
    
    protected final String iconResource()
    {
    	return IconFactory.getReportIconPath();
    }

    public final String getToolTipText()
    {
        return "Drop Box";
    }

    /**
     * The opener runs later on the event dispatch thread, so this returns before any dialog
     * appears.
     */
    public final void performAction()
    {
     	SwingUtilities.invokeLater(new DropBoxOpener(this));
    }
    
    
    public final String getActionId()
	{
		return "com.as.banker.action.DropBoxAction";
	}


}
