package com.as.dms;

import com.as.client.asui.common.MessageDialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handler for the Ctrl+W shortcut. It confirms and then closes, the same as the Cancel button.
 */
final class CancelShortcutListener2 implements ActionListener {
   private UserSecurityDialog dialog;

   CancelShortcutListener2(UserSecurityDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      int choice;
      // Only a return value of 0 from MessageDialogs.confirm disposes the dialog. Any other answer keeps
      // it open.
      if ((choice = MessageDialogs.confirm(this.dialog, "Do You want to close this Form ", "Cancel")) == 0) {
         this.dialog.dispose();
      }
   }
}
