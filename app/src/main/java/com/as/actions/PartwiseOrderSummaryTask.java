/*
 * Runnable queued on the Swing event thread that configures the shared PartOrderSummaryReport, not
 * the general report dialog, for PART_ORDER_SUMMARY.
 */
package com.as.actions;

import com.as.headoffice.PartOrderSummaryReport;

final class PartwiseOrderSummaryTask implements Runnable
{

	PartwiseOrderSummaryTask(PartwiseOrderSummaryAction callableSystemAction) {
	}

	public final void run()
	{
		PartOrderSummaryReport reportGroupDialog = PartOrderSummaryReport.getInstance();
		reportGroupDialog.configureForReport("PART_ORDER_SUMMARY");
	}
}
