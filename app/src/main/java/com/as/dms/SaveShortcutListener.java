/*
 * Registered by UserSecurityDialog for Ctrl+S on its submit button, and it keeps a reference to
 * that dialog.
 */
package com.as.dms;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveShortcutListener implements ActionListener {
   private UserSecurityDialog dialog;

   SaveShortcutListener(UserSecurityDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
   }
}
