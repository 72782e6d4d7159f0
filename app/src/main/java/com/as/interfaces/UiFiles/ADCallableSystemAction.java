package com.as.interfaces.UiFiles;

import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;

/**
 * Base of the modules' menu and toolbar actions: each names itself by an action id and shows its
 * tool tip text as the action's short description.
 */
public abstract class ADCallableSystemAction extends CallableSystemAction {

	public abstract String getActionId();

	public String getToolTipText() {
		return getName();
	}

	@Override
	protected void initialize() {
		super.initialize();
		putValue(SHORT_DESCRIPTION, getToolTipText());
	}

	@Override
	public HelpCtx getHelpCtx() {
		return HelpCtx.DEFAULT_HELP;
	}
}
