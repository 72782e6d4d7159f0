/*
 * Guards the price list behind two checks: the client's user rights must grant access, and its
 * access level must equal "A". When both pass, PriceListTask is queued on the Swing event thread.
 * Otherwise an error dialog appears over the client frame. Unlike the report actions, it uses the
 * input icon.
 */
package com.as.actions;

import com.as.client.asui.common.MessageDialogs;
import com.as.headoffice.MainApp;
import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.UiFiles.IconFactory;

import javax.swing.SwingUtilities;

public class PriceListAction 
									extends ADCallableSystemAction 
									{

	@Override
	public void performAction() {
		if(MainApp.getInstance().getClient().getUserRights().hasAccess())
		{
		// This is an exact, case-sensitive string match, so any other level gets the error.
		if(MainApp.getInstance().getClient().getAccessLevel().equals("A"))
			SwingUtilities.invokeLater(new PriceListTask(this));
		else
			MessageDialogs.showError(
					MainApp.getInstance().getClient().getFrame(),
					"Not Authorized. Please contact Administrator.");
		}
		else
		{
			MessageDialogs.showError(
					MainApp.getInstance().getClient().getFrame(),
					"Not Authorized. Please contact Administrator.");
		}
	}

	@Override
	public String getName() {
		return "PL";
	}

	@Override
	protected String iconResource() {
		return IconFactory.getInputIconPath();
	}

	@Override
	public String getToolTipText() {
		return "Price List";
	}

	@Override
	protected void initialize() {
		super.initialize();
		// The flag is cleared after the superclass setup, so the action starts disabled.
		setEnabled(false);
	}
	
	@Override
    public String getActionId() {
        return "com.as.actions.PriceListAction";
    }

    
}
