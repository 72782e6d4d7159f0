/*
 * Registered by DateRangeDialog on its Cancel button as the Ctrl+W action, it shows the same
 * confirmation text and title as DateRangeCancelListener, so the key and the button close the
 * dialog in the same way.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handles Ctrl+W. The dialog is disposed only when the confirmation returns 0; otherwise it stays
 * open.
 */
final class DateRangeCancelKeyAction implements ActionListener {
   private DateRangeDialog dialog;

   DateRangeCancelKeyAction(DateRangeDialog dialogArg0) {
      this.dialog = dialogArg0;
   }

   public final void actionPerformed(ActionEvent evtArg0) {
      DateRangeDialog dateDialog = this.dialog;
      // The confirmation is owned by the cached main frame, not by this dialog.
      int choice = MessageDialogs.showConfirm(ClientDataCache.getInstance().getFrame(), "Do you want to Close this form. ", "Information");
      if(choice == 0) {
         dateDialog.dispose();
      }
   }
}
