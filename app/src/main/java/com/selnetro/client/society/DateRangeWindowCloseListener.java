/*
 * Handles the title-bar close of the date dialog, which does nothing by itself, by asking for
 * confirmation and disposing only on a 0 answer.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class DateRangeWindowCloseListener extends WindowAdapter {
   private DateRangeDialog dialog;

   DateRangeWindowCloseListener(DateRangeDialog dialogArg0) {
      this.dialog = dialogArg0;
   }

   public final void windowClosing(WindowEvent evtArg0) {
      DateRangeDialog dateDialog = this.dialog;
      // Same message as the Cancel button's prompt, under the title "Cancel" instead of
      // "Information".
      int choice = MessageDialogs.showConfirm(ClientDataCache.getInstance().getFrame(), "Do you want to Close this form. ", "Cancel");
      if(choice == 0) {
         dateDialog.dispose();
      }
   }
}
