/*
 * Handles the UserSecurityDialog cancel button by asking MessageDialogs.confirm whether to close;
 * only a result of 0 disposes the dialog, and that dispose also clears it from DialogCache through
 * UserSecurityCloseListener.
 */
package com.as.dms;

import com.as.client.asui.common.MessageDialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelActionListener implements ActionListener {
   private UserSecurityDialog dialog;

   CancelActionListener(UserSecurityDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      int choice;
      if ((choice = MessageDialogs.confirm(this.dialog, "Do You want to close this Form ", "Cancel")) == 0) {
         this.dialog.dispose();
      }
   }
}
