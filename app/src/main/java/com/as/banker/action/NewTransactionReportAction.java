/*
 * Action labelled TR, using the report icon, that queues a NewTransactionReportOpener on the Swing
 * event thread each time it fires; no rights check is made.
 */
package com.as.banker.action;

import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.UiFiles.IconFactory;

import javax.swing.SwingUtilities;

public final class NewTransactionReportAction
extends ADCallableSystemAction
{
    public final String getName()
    {
        return "TR";
    }
    
    protected final String iconResource()
    {
    	return IconFactory.getReportIconPath();
    }

    public final String getToolTipText()
    {
        return "Transaction Report";
    }

    /**
     * invokeLater keeps dialog creation on the event dispatch thread and lets this return at once.
     */
    public final void performAction()
    {
    	
     	SwingUtilities.invokeLater(new NewTransactionReportOpener(this));
    }
    
    
    public final String getActionId()
	{
		return "com.as.banker.action.NewTransactionReportAction";
	}


}
