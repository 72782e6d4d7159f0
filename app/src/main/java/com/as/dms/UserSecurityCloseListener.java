/*
 * Nulls DialogCache.userSecurityDialog on windowClosed, which follows the dispose done by either
 * cancel path, so a fresh dialog is built next time.
 */
package com.as.dms;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class UserSecurityCloseListener extends WindowAdapter {
   private DialogCache cache;

   UserSecurityCloseListener(DialogCache cache) {
      this.cache = cache;
   }

   @Override
   public final void windowClosed(WindowEvent event) {
      this.cache.userSecurityDialog = null;
   }
}
