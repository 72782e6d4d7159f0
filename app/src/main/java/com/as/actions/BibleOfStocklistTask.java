/*
 * Runnable queued on the Swing event thread that points the shared HeadOfficeReportDialog at the
 * BIBLE_STOCKIST report.
 */
package com.as.actions;

import com.as.headoffice.HeadOfficeReportDialog;

final class BibleOfStocklistTask implements Runnable
{

	BibleOfStocklistTask(BibleOfStocklistAction callableSystemAction) {
	}

	public final void run()
	{
		HeadOfficeReportDialog reportGroupDialog = HeadOfficeReportDialog.getInstance();
		reportGroupDialog.configure("BIBLE_STOCKIST");
	}
}
