/*
 * Clears DialogCache.approvalDialog when the approval dialog fires windowClosed, so
 * getApprovalDialog builds a new dialog with the callback of its next call.
 */
package com.as.dms;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ApprovalDialogCloseListener extends WindowAdapter {
   private DialogCache cache;

   ApprovalDialogCloseListener(DialogCache cache) {
      this.cache = cache;
   }

   @Override
   public final void windowClosed(WindowEvent event) {
      this.cache.approvalDialog = null;
   }
}
