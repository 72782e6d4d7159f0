/*
 * Nulls DialogCache.reportDialog once the report dialog closes, so getReportDialog builds a new
 * one on its next call.
 */
package com.as.dms;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ReportDialogCloseListener extends WindowAdapter {
   private DialogCache cache;

   ReportDialogCloseListener(DialogCache cache) {
      this.cache = cache;
   }

   @Override
   public final void windowClosed(WindowEvent event) {
      this.cache.reportDialog = null;
   }
}
