/*
 * Runnable queued on the Swing event thread that points the shared HeadOfficeReportDialog at the
 * BACK_ORDER_REP report.
 */
package com.as.actions;

import com.as.headoffice.HeadOfficeReportDialog;

final class BackOrderReportTask implements Runnable
{

	BackOrderReportTask(BackOrderReportAction callableSystemAction) {
	}

	public final void run()
	{
		HeadOfficeReportDialog reportGroupDialog = HeadOfficeReportDialog.getInstance();
		reportGroupDialog.configure("BACK_ORDER_REP");
	}
}
