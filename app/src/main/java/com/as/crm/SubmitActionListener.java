/*
 * Forwards a click on the time dialog's submit button to submitTime, which validates the field,
 * sends the message and closes the dialog.
 */
package com.as.crm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitActionListener implements ActionListener {
   SubmitActionListener(TimeChangeDialog ref) {
      dialog = ref;
   }

   @Override
   public final void actionPerformed(ActionEvent ae) {
      dialog.submitTime();
   }
   private TimeChangeDialog dialog;
}
