/*
 * Resets DialogCache.accessGroupDialog to null once that dialog has closed, so the next
 * getAccessGroupDialog call builds a fresh one.
 */
package com.as.dms;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class AccessGroupCloseListener extends WindowAdapter {
   private DialogCache cache;

   AccessGroupCloseListener(DialogCache cache) {
      this.cache = cache;
   }

   @Override
   public final void windowClosed(WindowEvent event) {
      this.cache.accessGroupDialog = null;
   }
}
