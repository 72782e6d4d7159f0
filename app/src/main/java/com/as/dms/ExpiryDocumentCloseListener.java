/*
 * Nulls DialogCache.expiryDocumentDialog on windowClosed, so getExpiryDocumentDialog constructs a
 * new FolderSecurityDialog on its next call.
 */
package com.as.dms;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ExpiryDocumentCloseListener extends WindowAdapter {
   private DialogCache cache;

   ExpiryDocumentCloseListener(DialogCache cache) {
      this.cache = cache;
   }

   @Override
   public final void windowClosed(WindowEvent event) {
      this.cache.expiryDocumentDialog = null;
   }
}
