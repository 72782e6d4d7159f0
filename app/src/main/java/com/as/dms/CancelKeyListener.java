package com.as.dms;

import com.as.client.asui.common.MessageDialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * this class hadles the events of cancel key
 * of the DocOwner dialog
 */
final class CancelKeyListener implements ActionListener {

   private DmsTypeDialog dialog;

   CancelKeyListener(DmsTypeDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void actionPerformed(ActionEvent e) {
      // Same confirmation as the Cancel button, reached through Ctrl+W. Only a response of 0
      // closes the dialog.
      int response = MessageDialogs.showConfirm(dialog, "Do You want to close this Form ", "Cancel");
      if (response == 0) {
         dialog.dispose();
      }
   }
}
