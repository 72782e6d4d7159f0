/*
 * Runnable queued on the Swing event thread that points the shared HeadOfficeReportDialog at the
 * PART_AGE_REP report.
 */
package com.as.actions;

import com.as.headoffice.HeadOfficeReportDialog;

final class PartwiseAgeingReportTask implements Runnable
{

	PartwiseAgeingReportTask(PartwiseAgeingReportAction callableSystemAction) {
	}

	public final void run()
	{
		HeadOfficeReportDialog reportGroupDialog = HeadOfficeReportDialog.getInstance();
		reportGroupDialog.configure("PART_AGE_REP");
	}
}
