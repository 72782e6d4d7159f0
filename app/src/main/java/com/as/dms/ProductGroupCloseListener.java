/*
 * Nulls DialogCache.productGroupDialog on windowClosed, so the next getProductGroupDialog call
 * builds a dialog with that call's callback.
 */
package com.as.dms;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ProductGroupCloseListener extends WindowAdapter {
   private DialogCache cache;

   ProductGroupCloseListener(DialogCache cache) {
      this.cache = cache;
   }

   @Override
   public final void windowClosed(WindowEvent event) {
      this.cache.productGroupDialog = null;
   }
}
