/*
 * Listener attached to the time dialog's close button; it keeps the dialog passed in, and its
 * handler body is empty.
 */
package com.as.crm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseActionListener implements ActionListener {
   CloseActionListener(TimeChangeDialog ref) {
      dialog = ref;
   }

   @Override
   public final void actionPerformed(ActionEvent ae) {

   }
   private TimeChangeDialog dialog;
}
