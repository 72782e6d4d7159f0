/*
 * Added to each popup check item by FileMenuListener; when an item fires, it sets the dialog's
 * shared popupMenu visible again.
 */
package com.as.dms;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PopupShowListener implements ActionListener {
   private UserSecurityDialog dialog;

   PopupShowListener(UserSecurityDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      this.dialog.popupMenu.setVisible(true);
   }
}
