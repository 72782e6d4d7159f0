/*
 * Action labelled DIR, using the report icon, that queues a DocumentReportOpener on the Swing
 * event thread without any rights check.
 */
package com.as.banker.action;

import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.UiFiles.IconFactory;

import javax.swing.SwingUtilities;

public final class DocumentReportAction
extends ADCallableSystemAction
{
    public final String getName()
    {
        return "DIR";
    }
    
    protected final String iconResource()
    {
    	return IconFactory.getReportIconPath();
    }

    public final String getToolTipText()
    {
        return "Document Inventory  Report";
    }

    /**
     * invokeLater hands the dialog work to the event dispatch thread, where Swing components are
     * meant to be touched, and this returns at once.
     */
    public final void performAction()
    {
     	SwingUtilities.invokeLater(new DocumentReportOpener(this));
    }
    
    
    public final String getActionId()
	{
		return "com.as.banker.action.DocumentReportAction";
	}


}
