/*
 * Nulls DialogCache.documentTypeDialog when that dialog closes, so getDocumentTypeDialog
 * constructs a new DmsPanel on its next call.
 */
package com.as.dms;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class DocumentTypeCloseListener extends WindowAdapter {
   private DialogCache cache;

   DocumentTypeCloseListener(DialogCache cache) {
      this.cache = cache;
   }

   @Override
   public final void windowClosed(WindowEvent event) {
      this.cache.documentTypeDialog = null;
   }
}
