/*
 * Sets DialogCache.folderDialog back to null when that dialog closes, letting getFolderDialog
 * build a new one next time.
 */
package com.as.dms;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class FolderDialogCloseListener extends WindowAdapter {
   private DialogCache cache;

   FolderDialogCloseListener(DialogCache cache) {
      this.cache = cache;
   }

   @Override
   public final void windowClosed(WindowEvent event) {
      this.cache.folderDialog = null;
   }
}
