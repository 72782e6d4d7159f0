/*
 * Runnable queued on the Swing event thread that configures the shared HeadOfficeSelectDialog for
 * PENDING_ORDER.
 */
package com.as.actions;

import com.as.headoffice.HeadOfficeSelectDialog;

final class ProcessOrderTask implements Runnable
{

	ProcessOrderTask(ProcessOrderAction callableSystemAction) {
	}

	public final void run()
	{
		HeadOfficeSelectDialog reportGroupDialog = HeadOfficeSelectDialog.getInstance();
		reportGroupDialog.configure("PENDING_ORDER");
	}
}
