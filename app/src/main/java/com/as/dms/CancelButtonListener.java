/*
 * Asks the user to confirm closing when the cancel button of a DmsTypeDialog is pressed, and
 * disposes the dialog only when the confirm call returns 0.
 */
package com.as.dms;

import com.as.client.asui.common.MessageDialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * this class handles the cancel button 
 * of a doc owner dialog
 */
final class CancelButtonListener implements ActionListener {

   private DmsTypeDialog dialog;

   CancelButtonListener(DmsTypeDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void actionPerformed(ActionEvent e) {
      int response = MessageDialogs.showConfirm(dialog, "Do You want to close this Form ", "Cancel");
      if (response == 0) {
         dialog.dispose();
      }
   }
}
