/*
 * Runnable queued on the Swing event thread that configures the shared HeadOfficeReportDialog for
 * FROZEN_REP.
 */
package com.as.actions;

import com.as.headoffice.HeadOfficeReportDialog;

final class FrozenItemReportTask implements Runnable
{

	FrozenItemReportTask(FrozenItemReportAction callableSystemAction) {
	}

	public final void run()
	{
		HeadOfficeReportDialog reportGroupDialog = HeadOfficeReportDialog.getInstance();
		reportGroupDialog.configure("FROZEN_REP");
	}
}
